package app.drawing;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import binding.EditorBaseBinding;

import e0.I_2;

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
        n0.a_2[] gridItemArr = new n0.a_2[3];
        DrawingFragment drawingFragment = this.owner;
        e1.j_2.h(drawingFragment, "this$0");
        String string = drawingFragment.n(2131886130);
        e1.j_2.g(string, "getString(...)");
        gridItemArr[0] = new n0.a_2(string, 2131230901);
        String string2 = drawingFragment.n(2131886129);
        e1.j_2.g(string2, "getString(...)");
        gridItemArr[1] = new n0.a_2(string2, 2131230900);
        String string3 = drawingFragment.n(2131886128);
        e1.j_2.g(string3, "getString(...)");
        gridItemArr[2] = new n0.a_2(string3, 2131230899);
        List asList = e1.j_2.G(gridItemArr);
        Context requireContext = drawingFragment.J();
        n0.d_2 config = new n0.d_2();
        m0.d_2 bottomSheetBuilder = new m0.d_2(requireContext, config);
        m0.d_2.c(bottomSheetBuilder, 2131886173);
        ImagePickerLambda imagePickerLambda = new ImagePickerLambda(drawingFragment, 1);
        // If O() already yields a dialog, only its items are replaced (when it is an s0.a_2), and
        // the picker lambda is not reattached. Otherwise a new grid is configured, with its column
        // count read from an integer resource.
        if (F0.b_2.O(bottomSheetBuilder) != null) {
            I_2 findGridDialog = F0.b_2.O(bottomSheetBuilder);
            if (findGridDialog == null) {
                String message = "updateGridItems(...) can't be used before you've created a bottom sheet grid dialog.".toString();
                throw new IllegalStateException(message);
            } else if (findGridDialog instanceof s0.a_2) {
                ((s0.a_2) findGridDialog).b(asList, null);
            }
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(bottomSheetBuilder.t.getResources().getInteger(2131427375));
            n0.e_2 gridSettings = new n0.e_2();
            gridSettings.e = bottomSheetBuilder;
            gridSettings.f = asList;
            gridSettings.g = true;
            gridSettings.h = imagePickerLambda;
            gridSettings.d = new int[0];
            F0.b_2.A(bottomSheetBuilder, gridSettings, gridLayoutManager);
        }
        bottomSheetBuilder.show();
        EditorBaseBinding editorBaseBinding = drawingFragment.binding;
        e1.j_2.d(editorBaseBinding);
        // Opening the picker also resets the brush colour. As an ARGB int, -1 is opaque white.
        editorBaseBinding.drawingView.setBrushColor(-1);
        return true;
    }
}
