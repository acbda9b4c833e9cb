/*
 * A one-argument Kotlin callback that ignores its argument, starts a write of true under
 * IsConnected of the friend entry it was built with, and returns Unit.
 */
package app.codeshare.clicks;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.manageConnection.ScanQrAddConnectionActivity;
import com.google.firebase.database.DatabaseReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Once this device is linked into the friend's connections, marks that entry connected.
 */
public final class FriendLinkAction extends Lambda implements Function1 {
    public final DatabaseReference friendRef;
    public final int variant;
    public final ScanQrAddConnectionActivity activity;

    public FriendLinkAction(DatabaseReference friendRef, int variant, ScanQrAddConnectionActivity activity) {
        super(1);
        this.friendRef = friendRef;
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        // The write is started but not awaited, and its success or failure is not observed here.
        friendRef.child("IsConnected").setValue(true);
        return Unit.INSTANCE;
    }
}
