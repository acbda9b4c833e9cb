package listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.drawing.DrawingFragment;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.MainMenuActivity;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.lockservices.NextAppOverlayService;

import kotlin.jvm.internal.Ref;

/**
 * Variant 1 is the exit dialog's yes: it closes the dialog and leaves the app. Variant 2 is the
 * editor's service switch: it flips and saves "serviceOn", starts or stops the lock-screen
 * service and swaps the switch icon.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int variant;
    public final Object owner;

    public IndexedClickListener(Object target, int variant, Object owner) {
        this.target = target;
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 1: {
                ((Dialog) target).dismiss();
                ((MainMenuActivity) owner).finishAffinity();
                return;
            }
            default: {
                Ref.BooleanRef serviceOn = (Ref.BooleanRef) target;
                DrawingFragment fragment = (DrawingFragment) owner;
                serviceOn.element = !serviceOn.element;
                fragment.preferences.editor.putBoolean("serviceOn", serviceOn.element).apply();
                if (serviceOn.element) {
                    fragment.startOverlayService();
                    fragment.binding.lockScreenToggle.setImageResource(2131231137);
                } else {
                    fragment.requireActivity().stopService(new Intent(fragment.requireActivity(), NextAppOverlayService.class));
                    fragment.binding.lockScreenToggle.setImageResource(2131231138);
                }
            }
        }
    }
}
