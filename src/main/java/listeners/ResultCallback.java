package listeners;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.MainMenuActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once the device's room is written: stores the device id as "locationId", so later starts
 * skip the registration.
 */
public final class ResultCallback extends Lambda implements Function1 {
    public final int variant;
    public final MainMenuActivity activity;

    public ResultCallback(int variant, MainMenuActivity activity) {
        super(1);
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        activity.prefs.editor.putString("locationId", activity.myDeviceId).apply();
        return Unit.INSTANCE;
    }
}
