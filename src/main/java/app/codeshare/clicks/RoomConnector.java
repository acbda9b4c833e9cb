package app.codeshare.clicks;

import J.h_2;

import L0.i_2;
import L0.k_2;
import L0.o_2;

import S.E_2;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.manageConnection.ScanQrAddConnectionActivity;

import preferences.AppPreferences;

import ui.listeners.ResultForwarder;

/**
 * Runs after the room check. For a room that exists, it links both users' connection entries to
 * that room.
 */
public final class RoomConnector {
    public final ScanQrAddConnectionActivity activity;

    public RoomConnector(ScanQrAddConnectionActivity scanQrAddConnectionActivity) {
        this.activity = scanQrAddConnectionActivity;
    }

    /**
     * z false shows "Please Enter Valid Code.". z true with the user's own id shows the own-code
     * hint. Any other true case writes both links and shows no toast.
     */
    public final void onReferenceChecked(boolean z) {
        Toast toast;
        if (z) {
            // Entering one's own location id is refused, so a user never links to themselves.
            if (!this.activity.getScannedFriendId().equals(this.activity.getMyLocationId())) {
                AppPreferences.myLocationId = this.activity.getMyLocationId();
                String roomId = this.activity.getScannedFriendId();
                AppPreferences.roomConnectionId = roomId;
                AppPreferences appPreferences = this.activity.mySharedPreferences;
                SharedPreferences.Editor editor = appPreferences.editor;
                editor.putString("RoomUniqueId", roomId);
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

                q1.d_2 friendRef = q1.f_2.b().c(stringBuilder.toString());
                L0.g_2 friendTask = friendRef.f("RoomDrawing").h(roomId);
                E_2 successAction = new E_2(friendRef, 1, this.activity);

                // Success and failure listeners are attached separately, both on i_2.a.
                ResultForwarder forwarder = new ResultForwarder(successAction, 4);
                o_2 firstTask = (o_2) friendTask;
                firstTask.b(i_2.a, forwarder);
                firstTask.a(i_2.a, new h_2(18));

                // Link this user's connection entry to the same room
                String roomDrawingId = this.activity.getScannedFriendId();
                String scannedFriendId = this.activity.getScannedFriendId();
                String ownLocationId = this.activity.getMyLocationId();
                StringBuilder connectionPath = new StringBuilder();
                connectionPath.append("ALL USERS/Drawing Friends/");
                connectionPath.append(ownLocationId);
                connectionPath.append("/Connections/");
                connectionPath.append(scannedFriendId);

                q1.d_2 ownRef = q1.f_2.b().c(connectionPath.toString());
                L0.g_2 ownTask = ownRef.f("RoomDrawing").h(roomDrawingId);
                // This write is not ordered against the friend's write above. completionAction
                // runs only after continuation finishes on continuedTask.
                O.d_2 continuation = new O.d_2(4, ownRef);

                o_2 secondTask = (o_2) ownTask;
                o_2 continuedTask = new o_2();
                k_2 continuationListener = new k_2(i_2.a, continuation, continuedTask);
                secondTask.b.a(continuationListener);
                secondTask.j();
                S.j_2 completionAction = new S.j_2(4, this.activity);
                continuedTask.b(i_2.a, new ResultForwarder(completionAction, 3));
                continuedTask.a(i_2.a, new h_2(17));
                // Returning here skips the error toast at the end.
                return;
            }
            ((EditText) this.activity.getBinding().codeInput).setHint("you cannot enter your own code");
            toast = Toast.makeText(this.activity, "you cannot enter your own code", 1);
        } else {
            toast = Toast.makeText(this.activity, "Please Enter Valid Code.", 1);
        }
        toast.show();
    }
}
