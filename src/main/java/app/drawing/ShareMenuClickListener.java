package app.drawing;

import android.content.Intent;
import android.view.View;

import binding.EditorBaseBinding;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.activities.GuideReceiverDeviceActivity;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.manageConnection.CodeShareActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves three buttons, and action picks the behaviour. 0 opens code sharing
 * and closes the host activity, 1 opens the receiver guide, and any other value toggles the tool
 * panels.
 */
public final class ShareMenuClickListener implements View.OnClickListener {
    public final int action;
    public final DrawingFragment owner;

    public ShareMenuClickListener(DrawingFragment drawingFragment, int i) {
        this.action = i;
        this.owner = drawingFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        DrawingFragment drawingFragment = this.owner;
        switch (i) {
            case 0:
                boolean z = DrawingFragment.menuInitialized;
                Intrinsics.checkNotNullParameter(drawingFragment, "this$0");
                drawingFragment.startActivity(new Intent(drawingFragment.requireActivity(), CodeShareActivity.class));
                // Finishing after the start means back navigation does not return to this editor.
                drawingFragment.requireActivity().finish();
                return;
            case 1:
                boolean z2 = DrawingFragment.menuInitialized;
                Intrinsics.checkNotNullParameter(drawingFragment, "this$0");
                drawingFragment.startActivity(new Intent(drawingFragment.requireActivity(), GuideReceiverDeviceActivity.class));
                return;
            default:
                boolean z3 = DrawingFragment.menuInitialized;
                Intrinsics.checkNotNullParameter(drawingFragment, "this$0");
                // Hiding uses GONE (8) for the card and bottom bar but INVISIBLE (4) for the
                // panel, so the panel keeps its layout space. toolsVisible must stay in step with
                // what is actually shown, or the next tap toggles the wrong way.
                if (drawingFragment.toolsVisible) {
                    EditorBaseBinding editorBaseBinding = drawingFragment.binding;
                    Intrinsics.checkNotNull(editorBaseBinding);
                    editorBaseBinding.cardPanel.setVisibility(View.GONE);
                    EditorBaseBinding editorBaseBinding2 = drawingFragment.binding;
                    Intrinsics.checkNotNull(editorBaseBinding2);
                    editorBaseBinding2.bottomLayout.setVisibility(View.GONE);
                    EditorBaseBinding editorBaseBinding3 = drawingFragment.binding;
                    Intrinsics.checkNotNull(editorBaseBinding3);
                    editorBaseBinding3.panelLayout.setVisibility(View.INVISIBLE);
                    drawingFragment.toolsVisible = false;
                    return;
                }
                EditorBaseBinding editorBaseBinding4 = drawingFragment.binding;
                Intrinsics.checkNotNull(editorBaseBinding4);
                editorBaseBinding4.cardPanel.setVisibility(View.VISIBLE);
                EditorBaseBinding editorBaseBinding5 = drawingFragment.binding;
                Intrinsics.checkNotNull(editorBaseBinding5);
                editorBaseBinding5.bottomLayout.setVisibility(View.VISIBLE);
                EditorBaseBinding editorBaseBinding6 = drawingFragment.binding;
                Intrinsics.checkNotNull(editorBaseBinding6);
                editorBaseBinding6.panelLayout.setVisibility(View.VISIBLE);
                drawingFragment.toolsVisible = true;
                return;
        }
    }
}
