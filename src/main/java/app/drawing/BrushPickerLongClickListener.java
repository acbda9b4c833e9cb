/*
 * Handles a long press by showing a bottom-sheet grid dialog with three brush-size choices, then
 * setting the brush colour. The items are built in a fixed small, medium, large order from string
 * and drawable resources and wrapped in a list. That list goes either to an existing list adapter
 * or to a new GridIconDialogAdapter whose selection callback is a BottomSheetItemListener. The
 * owning DrawingFragment supplies the resources, the context and the binding. Each call that
 * completes reports the press as handled.
 */
package app.drawing;

import android.graphics.Color;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.EditorBaseBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.bottomsheets.BasicGridItem;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.afollestad.materialdialogs.bottomsheets.GridIconDialogAdapter;
import com.afollestad.materialdialogs.internal.list.DialogAdapter;
import com.afollestad.materialdialogs.list.DialogListExtKt;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class BrushPickerLongClickListener implements View.OnLongClickListener {
    /**
     * Fragment whose resources, context and binding every long press uses; it is set once in the
     * constructor.
     */
    public final DrawingFragment owner;

    public BrushPickerLongClickListener(DrawingFragment drawingFragment) {
        this.owner = drawingFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The order of these items decides which size each position selects, so keep it aligned
        // with BottomSheetItemListener.
        BasicGridItem[] sizeItems = new BasicGridItem[3];
        DrawingFragment drawingFragment = this.owner;
        // Throws if the listener was built with a null fragment, before any dialog work starts.
        Intrinsics.checkNotNullParameter(drawingFragment, "this$0");
        String smallLabel = drawingFragment.getString(2131886130);
        Intrinsics.checkNotNullExpressionValue(smallLabel, "getString(...)");
        sizeItems[0] = new BasicGridItem(2131230901, smallLabel);
        String mediumLabel = drawingFragment.getString(2131886129);
        Intrinsics.checkNotNullExpressionValue(mediumLabel, "getString(...)");
        sizeItems[1] = new BasicGridItem(2131230900, mediumLabel);
        String largeLabel = drawingFragment.getString(2131886128);
        Intrinsics.checkNotNullExpressionValue(largeLabel, "getString(...)");
        sizeItems[2] = new BasicGridItem(2131230899, largeLabel);
        // Fixed-size list view over the array, so positions 0, 1 and 2 carry the small, medium and
        // large labels.
        List items = ArraysKt.asList(sizeItems);
        // requireContext throws IllegalStateException when the fragment is not attached, so a long
        // press after detaching fails here.
        Context context = drawingFragment.requireContext();
        BottomSheet config = new BottomSheet();
        MaterialDialog dialog = new MaterialDialog(context, config);
        dialog.title(2131886173, null);
        // Selection callback given to the new grid adapter in the else branch.
        BottomSheetItemListener brushSizeListener = new BottomSheetItemListener(drawingFragment, 1);
        // If the dialog already has a list, only its items are replaced (when it is a DialogAdapter), and
        // the size listener is not reattached. Otherwise a new grid is configured, with its column
        // count read from an integer resource.
        if (DialogListExtKt.getListAdapter(dialog) != null) {
            RecyclerView.Adapter adapter = DialogListExtKt.getListAdapter(dialog);
            if (adapter == null) {
                String message = "updateGridItems(...) can't be used before you've created a bottom sheet grid dialog.".toString();
                throw new IllegalStateException(message);
            } else if (adapter instanceof DialogAdapter) {
                ((DialogAdapter) adapter).replaceItems(items, null);
            }
        } else {
            // The column count is read from an integer resource through the dialog's window
            // context.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(dialog.getWindowContext(), dialog.getWindowContext().getResources().getInteger(2131427375));
            GridIconDialogAdapter gridAdapter = new GridIconDialogAdapter(dialog, items, new int[0], true, brushSizeListener);
            DialogListExtKt.customListAdapter(dialog, gridAdapter, gridLayoutManager);
        }
        dialog.show();
        EditorBaseBinding views = drawingFragment.binding;
        // Throws if the fragment's binding has already been cleared; by then the dialog is already
        // shown.
        Intrinsics.checkNotNull(views);
        // Opening the picker also resets the brush colour to opaque white.
        views.drawingView.setBrushColor(Color.WHITE);
        // Returning true consumes the long press.
        return true;
    }
}
