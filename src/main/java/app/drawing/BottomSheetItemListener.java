/*
 * One Function3 class serves two bottom sheets of the drawing fragment, and the constructor's
 * eventType picks which. invoke receives the sheet, the clicked position and the item. It casts
 * the position to Integer and the item to CharSequence in mode 0 or to BasicGridItem otherwise. It
 * then acts on the owner's binding, changing either the background picture or the brush size of
 * the drawing view. The sheet argument is only null-checked.
 */
package app.drawing;

import android.content.pm.PackageManager;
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
    /**
     * The callbacks use this fragment's binding, context and activity; binding must be non-null
     * when an item is clicked, or checkNotNull throws.
     */
    public final DrawingFragment owner;

    public BottomSheetItemListener(DrawingFragment drawingFragment, int eventType) {
        // An arity of 3 matches invoke's sheet, position and item arguments.
        super(3);
        this.eventType = eventType;
        this.owner = drawingFragment;
    }

    @Override
    public final Object invoke(Object bottomSheet, Object position, Object item) {
        // The cast comes before the mode switch, so a non-Integer position throws
        // ClassCastException in either mode.
        Integer index = (Integer) position;
        Unit unit = Unit.INSTANCE;
        switch (this.eventType) {
            case 0:
                int intValue = index.intValue();
                CharSequence str = (CharSequence) item;
                // Kotlin's parameter checks make a null sheet or item throw before any action is
                // taken.
                Intrinsics.checkNotNullParameter(bottomSheet, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(str, "<anonymous parameter 2>");
                // Position 0 picks a gallery image and 1 clears the background picture; other
                // positions do nothing.
                if (intValue != 0) {
                    if (intValue == 1) {
                        EditorBaseBinding editorBaseBinding = this.owner.binding;
                        Intrinsics.checkNotNull(editorBaseBinding);
                        // A null URI empties the ImageView, which removes the picture behind the
                        // drawing.
                        editorBaseBinding.backgroundPicture.setImageURI(null);
                    }
                } else {
                    // The picker launches only with read permission. Otherwise both storage
                    // permissions are requested with request code 1, and nothing is launched here
                    // after the grant.
                    if (ContextCompat.checkSelfPermission(this.owner.requireContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        try {
                            // The picked image comes back to the fragment under request code 2.
                            this.owner.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
                        } catch (Exception exception) {
                            // Reached when starting the picker throws, for example when no app
                            // handles ACTION_PICK; a short snackbar with a string resource is
                            // shown over the fragment's view instead.
                            View requireView = this.owner.requireView();
                            String string = this.owner.getString(2131886206);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            Snackbar.make(requireView, string, Snackbar.LENGTH_SHORT).show();
                        }
                    } else {
                        // The request goes through the host activity, so the grant result reaches
                        // the activity's permission callback, not this listener.
                        ActivityCompat.requestPermissions(this.owner.requireActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    }
                }
                return unit;
            default:
                DrawingView drawingView;
                float brushSize;
                int intValue2 = index.intValue();
                BasicGridItem gridItem = (BasicGridItem) item;
                Intrinsics.checkNotNullParameter(bottomSheet, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(gridItem, "<anonymous parameter 2>");
                // Grid positions 0, 1 and 2 give brush sizes 5, 10 and 20; any other position
                // leaves the size unchanged.
                if (intValue2 != 0) {
                    if (intValue2 != 1) {
                        if (intValue2 != 2) {
                            // Returns before the binding is read, so an unknown position needs no
                            // live binding.
                            return unit;
                        }
                        EditorBaseBinding editorBaseBinding2 = this.owner.binding;
                        Intrinsics.checkNotNull(editorBaseBinding2);
                        drawingView = editorBaseBinding2.drawingView;
                        brushSize = 20.0f;
                    } else {
                        EditorBaseBinding editorBaseBinding3 = this.owner.binding;
                        Intrinsics.checkNotNull(editorBaseBinding3);
                        drawingView = editorBaseBinding3.drawingView;
                        brushSize = 10.0f;
                    }
                } else {
                    EditorBaseBinding editorBaseBinding4 = this.owner.binding;
                    Intrinsics.checkNotNull(editorBaseBinding4);
                    drawingView = editorBaseBinding4.drawingView;
                    brushSize = 5.0f;
                }
                // A single call serves all three positions; for example, position 1 arrives here
                // with brushSize 10.0f and the binding's drawingView.
                drawingView.setBrushSize(brushSize);
                return unit;
        }
    }
}
