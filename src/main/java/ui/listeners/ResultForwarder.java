package ui.listeners;

import checks.NullChecks;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.MainMenuActivity;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.manageConnection.ScanQrAddConnectionActivity;

import app.drawing.DrawingFragment;

import functions.Callback;

import observers.ChangeObserver;

import reflection.PropertyRef;

/**
 * An observer that passes each changed value straight to a callback.
 */
public final class ResultForwarder implements ChangeObserver {

    public final int variant;
    public final Callback callback;

    public ResultForwarder(Callback callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        int variant = this.variant;
        Callback callback = this.callback;
        // Every variant forwards obj to callback unchanged. The cases differ only in which static
        // field is read beforehand. Such a read can trigger initialization of that field's class
        // if it has not happened yet.
        switch (variant) {
            case 0: {
                int flags = MainMenuActivity.NO_FLAGS;
                // A null callback fails here, before call is reached.
                NullChecks.checkParameterNotNull(callback, "$tmp0");
                callback.call(obj);
                return;
            }
            case 1: {
                boolean active = DrawingFragment.active;
                NullChecks.checkParameterNotNull(callback, "$tmp0");
                callback.call(obj);
                return;
            }
            case 2: {
                NullChecks.checkParameterNotNull(callback, "$tmp0");
                callback.call(obj);
                return;
            }
            case 3: {
                PropertyRef[] delegates = ScanQrAddConnectionActivity.delegates;
                NullChecks.checkParameterNotNull(callback, "$tmp0");
                callback.call(obj);
                return;
            }
            default: {
                PropertyRef[] delegates = ScanQrAddConnectionActivity.delegates;
                NullChecks.checkParameterNotNull(callback, "$tmp0");
                callback.call(obj);
                return;
            }
        }
    }
}
