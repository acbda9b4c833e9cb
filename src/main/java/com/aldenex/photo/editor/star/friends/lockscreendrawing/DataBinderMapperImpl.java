/*
 * Creates the data binding for one fragment layout and lists the library's base adapters mapper as
 * its only dependency mapper. getDataBinder checks that a view carries the expected layout tag and
 * then wraps it in EditorBindingImpl.
 */
package com.aldenex.photo.editor.star.friends.lockscreendrawing;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import binding.EditorBindingImpl;

import java.util.ArrayList;
import java.util.List;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Holds a single entry whose value 1 is the case getDataBinder handles.
     */
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        layoutIds = sparseIntArray;
        sparseIntArray.put(2131558460, 1);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int requestedLayoutId) {
        // SparseIntArray.get returns 0 for a missing key, so the > 0 test skips every branch in
        // that case.
        int layoutId = layoutIds.get(2131558460);
        if (layoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (layoutId == 1) {
                // The tag must match this text exactly, or an IllegalArgumentException reports the
                // tag it received.
                if ("layout/fragment_paint_canvas_0".equals(tag)) {
                    return new EditorBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_paint_canvas is invalid. Received: " + tag);
            }
        }
        // Reached only when the lookup gave no positive value or a value other than 1.
        return null;
    }
}
