/*
 * Handles three click actions on a DrawingFragment, chosen by the action value given at
 * construction. Action 0 opens CodeShareActivity and finishes the current activity, and action 1
 * opens GuideReceiverDeviceActivity on top of it. Any other value toggles the editor's tool views,
 * with the fragment's toolsVisible flag as the only record of their state.
 */
package app.drawing;

import android.content.Intent;
import android.view.View;

import binding.EditorBaseBinding;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.activities.GuideReceiverDeviceActivity;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.manageConnection.CodeShareActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ShareMenuClickListener implements View.OnClickListener {
    /**
     * 0 and 1 start activities; every other value toggles the tool views.
     */
    public final int action;
    public final DrawingFragment owner;

    public ShareMenuClickListener(DrawingFragment drawingFragment, int action) {
        this.action = action;
        this.owner = drawingFragment;
    }

    @Override
    public final void onClick(View view) {
        DrawingFragment drawingFragment = this.owner;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(drawingFragment, "this$0");
                drawingFragment.startActivity(new Intent(drawingFragment.requireActivity(), CodeShareActivity.class));
                // finish comes after startActivity, so the new screen is launched before this one
                // closes and the back stack no longer holds it.
                drawingFragment.requireActivity().finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(drawingFragment, "this$0");
                // The current activity stays open, so returning from the guide comes back to the
                // drawing screen.
                drawingFragment.startActivity(new Intent(drawingFragment.requireActivity(), GuideReceiverDeviceActivity.class));
                return;
            default:
                Intrinsics.checkNotNullParameter(drawingFragment, "this$0");
                // Hiding uses GONE for the card and bottom bar but INVISIBLE for the
                // panel, so the panel keeps its layout space. toolsVisible must stay in step with
                // what is actually shown, or the next tap toggles the wrong way.
                if (drawingFragment.toolsVisible) {
                    EditorBaseBinding views = drawingFragment.binding;
                    Intrinsics.checkNotNull(views);
                    // The binding is null-checked again before each view access; a cleared binding
                    // throws here.
                    views.cardPanel.setVisibility(View.GONE);
                    views = drawingFragment.binding;
                    Intrinsics.checkNotNull(views);
                    views.bottomLayout.setVisibility(View.GONE);
                    views = drawingFragment.binding;
                    Intrinsics.checkNotNull(views);
                    views.panelLayout.setVisibility(View.INVISIBLE);
                    drawingFragment.toolsVisible = false;
                    return;
                }
                EditorBaseBinding views = drawingFragment.binding;
                Intrinsics.checkNotNull(views);
                views.cardPanel.setVisibility(View.VISIBLE);
                views = drawingFragment.binding;
                Intrinsics.checkNotNull(views);
                views.bottomLayout.setVisibility(View.VISIBLE);
                views = drawingFragment.binding;
                Intrinsics.checkNotNull(views);
                views.panelLayout.setVisibility(View.VISIBLE);
                // Showing makes all three views VISIBLE, and in both branches the flag is updated
                // only after the views change.
                drawingFragment.toolsVisible = true;
                return;
        }
    }
}
