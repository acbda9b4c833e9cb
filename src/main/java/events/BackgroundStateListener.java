/*
 * Mirrors the app's background state onto the AttributeTracker given at construction. Going into
 * the background adds the flag "app_in_background", and coming back to the foreground removes it.
 * The field is typed as AttributeTarget, so the handler casts it back.
 */
package events;

import com.google.android.gms.common.api.internal.BackgroundDetector.BackgroundStateChangeListener;

import tracing.AttributeTarget;
import tracing.AttributeTracker;

public final class BackgroundStateListener implements BackgroundStateChangeListener {
    public final AttributeTarget target;

    public BackgroundStateListener(AttributeTracker target) {
        this.target = target;
    }

    @Override
    public final void onBackgroundStateChanged(boolean inBackground) {
        AttributeTracker tracker = (AttributeTracker) this.target;
        if (inBackground) {
            tracker.addFlag("app_in_background");
        } else {
            tracker.removeFlag("app_in_background");
        }
    }
}
