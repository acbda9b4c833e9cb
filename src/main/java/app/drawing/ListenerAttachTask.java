package app.drawing;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import preferences.AppPreferences;

/**
 * Runs once the editor's view is up: listens to the room's shared drawing (kept for onDestroyView
 * to remove) and, while the view lives, to the friend's IsConnected entry in this device's
 * connections.
 */
public final class ListenerAttachTask implements Runnable {
    public final int variant;
    public final DrawingFragment owner;

    public ListenerAttachTask(int variant, DrawingFragment owner) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.getView() == null) {
            return;
        }
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference drawing = database.getReference("ALL USERS/Rooms/Room_Id/" + AppPreferences.roomConnectionId + "/RoomDrawing");
        owner.drawingListener = drawing.addValueEventListener(new FirebaseValueListener(owner, 1));
        owner.drawingRef = drawing;
        DatabaseReference isConnected = database.getReference("ALL USERS/Drawing Friends/" + AppPreferences.locationId + "/Connections/" + AppPreferences.friendId + "/IsConnected");
        ValueEventListener friend = isConnected.addValueEventListener(new FirebaseValueListener(owner, 0));
        // Goes with the view, as onDestroyView removes the drawing listener.
        owner.getViewLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                isConnected.removeEventListener(friend);
            }
        });
    }
}
