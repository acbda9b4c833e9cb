package app.codeshare.clicks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;

/**
 * Once the friend is linked into this device's connections, marks that entry connected.
 */
public final class OwnLinkContinuation implements Continuation<Void, Task<Void>> {
    public final int variant;
    public final DatabaseReference ownRef;

    public OwnLinkContinuation(int variant, DatabaseReference ownRef) {
        this.variant = variant;
        this.ownRef = ownRef;
    }

    @Override
    public final Task<Void> then(Task<Void> task) {
        return ownRef.child("IsConnected").setValue(true);
    }
}
