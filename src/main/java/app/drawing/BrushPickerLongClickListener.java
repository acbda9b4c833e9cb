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
    public final DrawingFragment owner;

    public BrushPickerLongClickListener(DrawingFragment drawingFragment) {
        this.owner = drawingFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean z = DrawingFragment.menuInitialized;
        // The order of these items decides which size each position selects, so keep it aligned
        // with BottomSheetItemListener.
        BasicGridItem[] gridItemArr = new BasicGridItem[3];
        DrawingFragment drawingFragment = this.owner;
        Intrinsics.checkNotNullParameter(drawingFragment, "this$0");
        String string = drawingFragment.getString(2131886130);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        gridItemArr[0] = new BasicGridItem(2131230901, string);
        String string2 = drawingFragment.getString(2131886129);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        gridItemArr[1] = new BasicGridItem(2131230900, string2);
        String string3 = drawingFragment.getString(2131886128);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        gridItemArr[2] = new BasicGridItem(2131230899, string3);
        List asList = ArraysKt.asList(gridItemArr);
        Context requireContext = drawingFragment.requireContext();
        BottomSheet config = new BottomSheet();
        MaterialDialog bottomSheetBuilder = new MaterialDialog(requireContext, config);
        bottomSheetBuilder.title(2131886173, null);
        BottomSheetItemListener brushSizeListener = new BottomSheetItemListener(drawingFragment, 1);
        // If the dialog already has a dialog, only its items are replaced (when it is a DialogAdapter), and
        // the picker lambda is not reattached. Otherwise a new grid is configured, with its column
        // count read from an integer resource.
        if (DialogListExtKt.getListAdapter(bottomSheetBuilder) != null) {
            RecyclerView.Adapter findGridDialog = DialogListExtKt.getListAdapter(bottomSheetBuilder);
            if (findGridDialog == null) {
                String message = "updateGridItems(...) can't be used before you've created a bottom sheet grid dialog.".toString();
                throw new IllegalStateException(message);
            } else if (findGridDialog instanceof DialogAdapter) {
                ((DialogAdapter) findGridDialog).replaceItems(asList, null);
            }
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(bottomSheetBuilder.getWindowContext(), bottomSheetBuilder.getWindowContext().getResources().getInteger(2131427375));
            GridIconDialogAdapter gridSettings = new GridIconDialogAdapter(bottomSheetBuilder, asList, new int[0], true, brushSizeListener);
            DialogListExtKt.customListAdapter(bottomSheetBuilder, gridSettings, gridLayoutManager);
        }
        bottomSheetBuilder.show();
        EditorBaseBinding editorBaseBinding = drawingFragment.binding;
        Intrinsics.checkNotNull(editorBaseBinding);
        // Opening the picker also resets the brush colour to opaque white.
        editorBaseBinding.drawingView.setBrushColor(Color.WHITE);
        return true;
    }
}
