package app.drawing;

import M2.q_2;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import binding.EditorBaseBinding;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.imgeDrawTest.canvas.DrawingView;

/**
 * Bottom-sheet item callback with two modes. eventType 0 handles the image-source list; any other
 * value handles the brush-size grid. It always returns unit.
 */
public final class ImagePickerLambda extends N2.j_2 implements q_2 {
    public final int eventType;
    public final DrawingFragment owner;

    public ImagePickerLambda(DrawingFragment drawingFragment, int i) {
        super(3);
        this.eventType = i;
        this.owner = drawingFragment;
    }

    public final B2.j_2 c(m0.d_2 bottomSheet, Integer index, Object item) {
        B2.j_2 unit = B2.j_2.a;
        switch (this.eventType) {
            case 0:
                int intValue = index.intValue();
                CharSequence str = (CharSequence) item;
                e1.j_2.h(bottomSheet, "<anonymous parameter 0>");
                e1.j_2.h(str, "<anonymous parameter 2>");
                // Position 0 picks a gallery image and 1 clears the toolIconB image; other
                // positions do nothing.
                if (intValue != 0) {
                    if (intValue == 1) {
                        EditorBaseBinding editorBaseBinding = this.owner.binding;
                        e1.j_2.d(editorBaseBinding);
                        editorBaseBinding.toolIconB.setImageURI(null);
                    }
                } else {
                    boolean z2 = DrawingFragment.menuInitialized;
                    // The picker launches only with read permission. Otherwise both storage
                    // permissions are requested with request code 1, and nothing is launched here
                    // after the grant.
                    if (F0.b_2.n(this.owner.J(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                        try {
                            // The picked image comes back to the fragment under request code 2.
                            this.owner.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
                        } catch (Exception unused) {
                            View requireView = this.owner.K();
                            String string = this.owner.n(2131886206);
                            e1.j_2.g(string, "getString(...)");
                            F0.b_2.o0(requireView, string);
                        }
                    } else {
                        z.d_2.C0(this.owner.I(), new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    }
                }
                return unit;
            default:
                DrawingView drawingView;
                float f;
                int intValue2 = index.intValue();
                n0.a_2 gridItem = (n0.a_2) item;
                e1.j_2.h(bottomSheet, "<anonymous parameter 0>");
                e1.j_2.h(gridItem, "<anonymous parameter 2>");
                // Grid positions 0, 1 and 2 give brush sizes 5, 10 and 20; any other position
                // leaves the size unchanged.
                if (intValue2 != 0) {
                    if (intValue2 != 1) {
                        if (intValue2 != 2) {
                            return unit;
                        }
                        EditorBaseBinding editorBaseBinding2 = this.owner.binding;
                        e1.j_2.d(editorBaseBinding2);
                        drawingView = editorBaseBinding2.drawingView;
                        f = 20.0f;
                    } else {
                        EditorBaseBinding editorBaseBinding3 = this.owner.binding;
                        e1.j_2.d(editorBaseBinding3);
                        drawingView = editorBaseBinding3.drawingView;
                        f = 10.0f;
                    }
                } else {
                    EditorBaseBinding editorBaseBinding4 = this.owner.binding;
                    e1.j_2.d(editorBaseBinding4);
                    drawingView = editorBaseBinding4.drawingView;
                    f = 5.0f;
                }
                drawingView.setBrushSize(f);
                return unit;
        }
    }
}
