package app.drawing;

import android.content.Context;
import android.view.View;


import binding.EditorBaseBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.bottomsheets.BasicGridItem;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.afollestad.materialdialogs.bottomsheets.BottomSheetsKt;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BrushPickerLongClickListener implements View.OnLongClickListener {
    public final DrawingFragment owner;

    public BrushPickerLongClickListener(DrawingFragment drawingFragment) {
        this.owner = drawingFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean z = DrawingFragment.menuInitialized;
        // The order of these items decides which size each position selects, so keep it aligned
        // with ImagePickerLambda.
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
        ImagePickerLambda imagePickerLambda = new ImagePickerLambda(drawingFragment, 1);
        // The grid's column count is read from the integer resource passed here.
        BottomSheetsKt.gridItems(bottomSheetBuilder, asList, 2131427375, null, true, imagePickerLambda);
        bottomSheetBuilder.show();
        EditorBaseBinding editorBaseBinding = drawingFragment.binding;
        Intrinsics.checkNotNull(editorBaseBinding);
        // Opening the picker also resets the brush colour. As an ARGB int, -1 is opaque white.
        editorBaseBinding.drawingView.setBrushColor(-1);
        return true;
    }
}
