/*
 * Acts on the result of a room-code existence check for ScanQrAddConnectionActivity. For an
 * existing code that differs from the user's own id, it stores the code as the room id in static
 * AppPreferences fields and in shared preferences under "RoomUniqueId". It then writes that id
 * under "RoomDrawing" in two connection entries: the friend's entry pointing at this user, and
 * this user's entry pointing at the friend. The two writes start together and complete
 * independently, and each has its own success and failure listeners on the main thread.
 */
package app.codeshare.clicks;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.callbacks.WriteFailureLogger;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.manageConnection.ScanQrAddConnectionActivity;

import preferences.AppPreferences;

import ui.listeners.ResultForwarder;

public final class RoomConnector {
    public final ScanQrAddConnectionActivity activity;

    public RoomConnector(ScanQrAddConnectionActivity activity) {
        this.activity = activity;
    }

    /**
     * exists false shows "Please Enter Valid Code.". exists true with the user's own id shows the
     * own-code hint. Any other true case writes both links and shows no toast.
     */
    public final void onReferenceChecked(boolean exists) {
        Toast toast;
        if (exists) {
            // The scanned code doubles as the room id, so it is compared with the user's own
            // location id; equal ids fall through to the own-code hint at the end.
            if (!this.activity.getScannedFriendId().equals(this.activity.getMyLocationId())) {
                AppPreferences.myLocationId = this.activity.getMyLocationId();
                String roomId = this.activity.getScannedFriendId();
                AppPreferences.roomConnectionId = roomId;
                AppPreferences appPreferences = this.activity.mySharedPreferences;
                SharedPreferences.Editor editor = appPreferences.editor;
                editor.putString("RoomUniqueId", roomId);
                // apply() writes the preference in the background without blocking this callback.
                editor.apply();
                Log.i("iaminct", " connectionFriendTopOnMe RoomConnectionID = " + AppPreferences.roomConnectionId);

                // Link the friend's connection entry to this room
                String friendId = this.activity.getScannedFriendId();
                String myLocationId = this.activity.getMyLocationId();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("ALL USERS/Drawing Friends/");
                stringBuilder.append(friendId);
                stringBuilder.append("/Connections/");
                stringBuilder.append(myLocationId);

                // Example: friend code "abc" and own id "xyz" give the path "ALL USERS/Drawing
                // Friends/abc/Connections/xyz", and "abc" is written to its RoomDrawing child.
                DatabaseReference friendRef = FirebaseDatabase.getInstance().getReference(stringBuilder.toString());
                Task<Void> friendTask = friendRef.child("RoomDrawing").setValue(roomId);
                FriendLinkAction successAction = new FriendLinkAction(friendRef, 1, this.activity);

                // Success and failure listeners are attached separately, both on the main thread.
                ResultForwarder forwarder = new ResultForwarder(successAction, 4);
                friendTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, forwarder);
                friendTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new WriteFailureLogger(18));

                // Link this user's connection entry to the same room
                String roomDrawingId = this.activity.getScannedFriendId();
                String scannedFriendId = this.activity.getScannedFriendId();
                String ownLocationId = this.activity.getMyLocationId();
                StringBuilder connectionPath = new StringBuilder();
                connectionPath.append("ALL USERS/Drawing Friends/");
                connectionPath.append(ownLocationId);
                connectionPath.append("/Connections/");
                connectionPath.append(scannedFriendId);

                // Mirror of the friend path: in the same example this is "ALL USERS/Drawing
                // Friends/xyz/Connections/abc", again storing "abc".
                DatabaseReference ownRef = FirebaseDatabase.getInstance().getReference(connectionPath.toString());
                Task<Void> ownTask = ownRef.child("RoomDrawing").setValue(roomDrawingId);
                OwnLinkContinuation continuation = new OwnLinkContinuation(4, ownRef);

                // continueWithTask runs the continuation once ownTask completes, whether it
                // succeeded or failed. continuedTask then succeeds or fails with the task the
                // continuation returns, so the listeners below follow that second task rather than
                // the write alone.
                Task<Void> continuedTask = ownTask.continueWithTask(TaskExecutors.MAIN_THREAD, continuation);
                RoomJoinedAction completionAction = new RoomJoinedAction(4, this.activity);
                continuedTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ResultForwarder(completionAction, 3));
                continuedTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new WriteFailureLogger(17));
                return;
            }
            this.activity.getBinding().codeInput.setHint("you cannot enter your own code");
            toast = Toast.makeText(this.activity, "you cannot enter your own code", Toast.LENGTH_LONG);
        } else {
            toast = Toast.makeText(this.activity, "Please Enter Valid Code.", Toast.LENGTH_LONG);
        }
        toast.show();
    }
}
