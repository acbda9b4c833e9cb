package ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.MainMenuActivity;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.manageConnection.ScanQrAddConnectionActivity;

import app.drawing.DrawingFragment;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.KProperty;

/**
 * An observer that passes each changed value straight to a callback.
 */
public final class ResultForwarder implements OnSuccessListener {

    public final int variant;
    public final Function1 callback;

    public ResultForwarder(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        int variant = this.variant;
        Function1 callback = this.callback;
        // Every variant forwards obj to callback unchanged. The cases differ only in which static
        // field is read beforehand. Such a read can trigger initialization of that field's class
        // if it has not happened yet.
        switch (variant) {
            case 0: {
                int flags = MainMenuActivity.NO_FLAGS;
                // A null callback fails here, before invoke is reached.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 1: {
                boolean active = DrawingFragment.menuInitialized;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 3: {
                KProperty[] delegates = ScanQrAddConnectionActivity.delegates;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            default: {
                KProperty[] delegates = ScanQrAddConnectionActivity.delegates;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
        }
    }
}
