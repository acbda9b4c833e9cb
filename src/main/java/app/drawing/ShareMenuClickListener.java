package app.drawing;

import android.content.Intent;
import android.view.View;

import binding.EditorBaseBinding;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.activities.GuideReceiverDeviceActivity;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.manageConnection.CodeShareActivity;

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
                e1.j_2.h(drawingFragment, "this$0");
                drawingFragment.Q(new Intent(drawingFragment.I(), CodeShareActivity.class));
                // Finishing after the start means back navigation does not return to this editor.
                drawingFragment.I().finish();
                return;
            case 1:
                boolean z2 = DrawingFragment.menuInitialized;
                e1.j_2.h(drawingFragment, "this$0");
                drawingFragment.Q(new Intent(drawingFragment.I(), GuideReceiverDeviceActivity.class));
                return;
            default:
                boolean z3 = DrawingFragment.menuInitialized;
                e1.j_2.h(drawingFragment, "this$0");
                // Hiding uses GONE (8) for the card and bottom bar but INVISIBLE (4) for the
                // panel, so the panel keeps its layout space. toolsVisible must stay in step with
                // what is actually shown, or the next tap toggles the wrong way.
                if (drawingFragment.toolsVisible) {
                    EditorBaseBinding editorBaseBinding = drawingFragment.binding;
                    e1.j_2.d(editorBaseBinding);
                    editorBaseBinding.cardPanel.setVisibility(8);
                    EditorBaseBinding editorBaseBinding2 = drawingFragment.binding;
                    e1.j_2.d(editorBaseBinding2);
                    editorBaseBinding2.bottomLayout.setVisibility(8);
                    EditorBaseBinding editorBaseBinding3 = drawingFragment.binding;
                    e1.j_2.d(editorBaseBinding3);
                    editorBaseBinding3.panelLayout.setVisibility(4);
                    drawingFragment.toolsVisible = false;
                    return;
                }
                EditorBaseBinding editorBaseBinding4 = drawingFragment.binding;
                e1.j_2.d(editorBaseBinding4);
                editorBaseBinding4.cardPanel.setVisibility(0);
                EditorBaseBinding editorBaseBinding5 = drawingFragment.binding;
                e1.j_2.d(editorBaseBinding5);
                editorBaseBinding5.bottomLayout.setVisibility(0);
                EditorBaseBinding editorBaseBinding6 = drawingFragment.binding;
                e1.j_2.d(editorBaseBinding6);
                editorBaseBinding6.panelLayout.setVisibility(0);
                drawingFragment.toolsVisible = true;
                return;
        }
    }
}
