package app.drawing;

import androidx.core.app.ActivityCompat;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import binding.EditorBaseBinding;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.imgeDrawTest.canvas.DrawingView;
import androidx.core.content.ContextCompat;
import com.afollestad.materialdialogs.bottomsheets.BasicGridItem;
import com.google.android.material.snackbar.Snackbar;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Bottom-sheet item callback with two modes. eventType 0 handles the image-source list; any other
 * value handles the brush-size grid. It always returns unit.
 */
public final class BottomSheetItemListener extends Lambda implements Function3 {
    public final int eventType;
    public final DrawingFragment owner;

    public BottomSheetItemListener(DrawingFragment drawingFragment, int eventType) {
        super(3);
        this.eventType = eventType;
        this.owner = drawingFragment;
    }

    @Override
    public final Object invoke(Object bottomSheet, Object position, Object item) {
        Integer index = (Integer) position;
        Unit unit = Unit.INSTANCE;
        switch (this.eventType) {
            case 0:
                int sourceIndex = index.intValue();
                CharSequence label = (CharSequence) item;
                Intrinsics.checkNotNullParameter(bottomSheet, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(label, "<anonymous parameter 2>");
                // Position 0 picks a gallery image and 1 clears the background picture; other
                // positions do nothing.
                if (sourceIndex != 0) {
                    if (sourceIndex == 1) {
                        EditorBaseBinding views = this.owner.binding;
                        Intrinsics.checkNotNull(views);
                        views.backgroundPicture.setImageURI(null);
                    }
                } else {
                    // The picker launches only with read permission. Otherwise both storage
                    // permissions are requested with request code 1, and nothing is launched here
                    // after the grant.
                    if (ContextCompat.checkSelfPermission(this.owner.requireContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                        try {
                            // The picked image comes back to the fragment under request code 2.
                            this.owner.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
                        } catch (Exception exception) {
                            View view = this.owner.requireView();
                            String message = this.owner.getString(2131886206);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
                        }
                    } else {
                        ActivityCompat.requestPermissions(this.owner.requireActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    }
                }
                return unit;
            default:
                DrawingView drawingView;
                float brushSize;
                int sizeIndex = index.intValue();
                BasicGridItem gridItem = (BasicGridItem) item;
                Intrinsics.checkNotNullParameter(bottomSheet, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(gridItem, "<anonymous parameter 2>");
                // Grid positions 0, 1 and 2 give brush sizes 5, 10 and 20; any other position
                // leaves the size unchanged.
                if (sizeIndex != 0) {
                    if (sizeIndex != 1) {
                        if (sizeIndex != 2) {
                            return unit;
                        }
                        EditorBaseBinding views = this.owner.binding;
                        Intrinsics.checkNotNull(views);
                        drawingView = views.drawingView;
                        brushSize = 20.0f;
                    } else {
                        EditorBaseBinding views = this.owner.binding;
                        Intrinsics.checkNotNull(views);
                        drawingView = views.drawingView;
                        brushSize = 10.0f;
                    }
                } else {
                    EditorBaseBinding views = this.owner.binding;
                    Intrinsics.checkNotNull(views);
                    drawingView = views.drawingView;
                    brushSize = 5.0f;
                }
                drawingView.setBrushSize(brushSize);
                return unit;
        }
    }
}
