/*
 * Shows this device's connection id as text and as a QR code, and watches that device's
 * Connections node in Firebase Realtime Database for a friend who has connected. onCreate binds
 * the views, reads the id from AppPreferences, renders the QR bitmap, wires the click listeners
 * and registers a ConnectionsListener on the node. onDestroy removes that listener.
 * handleChildSnapshot takes one child of the node; when the child marks IsConnected as true, it
 * stores the friend and room ids in AppPreferences static fields and in the preferences file, then
 * replaces the connect button with the draw controls. The ids on AppPreferences are static, so
 * they outlive this screen.
 */
package com.aldenex.photo.editor.star.friends.lockscreendrawing.manageConnection;

import android.graphics.Color;
import preferences.AppPreferences;

import com.google.firebase.database.DataSnapshot;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.zxing.BarcodeFormat;

import com.google.zxing.EncodeHintType;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import binding.ActivityCodeShareBinding;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.R;

import com.google.zxing.MultiFormatWriter;

import kotlin.jvm.internal.Intrinsics;

import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import androidx.activity.EdgeToEdge;

import app.codeshare.clicks.ConnectionsListener;
import app.codeshare.clicks.CodeShareClickListener;
import app.codeshare.clicks.RoomExitTask;

import java.util.Hashtable;

public final class CodeShareActivity extends AppCompatActivity {
    public AppPreferences mySharedPreferences;
    public String myDeviceId;
    public String friendId;
    public String copyText;
    public boolean connected;
    /**
     * Kept together with connectionsListener so onDestroy can detach the same listener that
     * onCreate registered; both stay null if onCreate threw before the registration.
     */
    public DatabaseReference connectionsRef;
    public ConnectionsListener connectionsListener;

    public ActivityCodeShareBinding binding;

    /**
     * Accessor for a late-set field: the Intrinsics call throws while binding is still unset, so
     * the null below is never returned.
     */
    public final ActivityCodeShareBinding getBinding() {
        ActivityCodeShareBinding views = this.binding;
        if (views != null) {
            return views;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent; the root must be a ConstraintLayout, since it is cast to one
        // when the binding is built.
        View view = getLayoutInflater().inflate(2131558429, null, false);
        // Every required view is looked up in turn; the first missing one ends in the exception below
        int id;
        bind: {
            id = 2131361961;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131361968;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break bind;
            }
            id = 2131362098;
            ImageView homeButton = ViewBindings.findChildViewById(view, id);
            if (homeButton == null) {
                break bind;
            }
            id = 2131362103;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131362117;
            ImageView drawButton = ViewBindings.findChildViewById(view, id);
            if (drawButton == null) {
                break bind;
            }
            id = 2131362242;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131362261;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131362310;
            ImageView qrCodeImage = ViewBindings.findChildViewById(view, id);
            if (qrCodeImage == null) {
                break bind;
            }
            id = 2131362322;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131362325;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131362363;
            ImageView connectButton = ViewBindings.findChildViewById(view, id);
            if (connectButton == null) {
                break bind;
            }
            id = 2131362364;
            TextView drawText = ViewBindings.findChildViewById(view, id);
            if (drawText == null) {
                break bind;
            }
            id = 2131362367;
            ImageView shareButton = ViewBindings.findChildViewById(view, id);
            if (shareButton == null) {
                break bind;
            }
            id = 2131362368;
            TextView deviceIdText = ViewBindings.findChildViewById(view, id);
            if (deviceIdText == null) {
                break bind;
            }
            id = 2131362369;
            TextView deviceIdCodeText = ViewBindings.findChildViewById(view, id);
            if (deviceIdCodeText == null) {
                break bind;
            }
            id = 2131362439;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131362440;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131362474;
            ImageView copyButton = ViewBindings.findChildViewById(view, id);
            if (copyButton == null) {
                break bind;
            }
            // Ten child views plus the root are kept; the other eight lookups only check that the
            // view exists.
            this.binding = new ActivityCodeShareBinding((ConstraintLayout) view, backButton, homeButton, drawButton,
                    qrCodeImage, connectButton, drawText, shareButton, deviceIdText, deviceIdCodeText, copyButton);
            // binding was just assigned, so getBinding returns it here and in every later call
            // instead of throwing.
            ConstraintLayout root = getBinding().root;
            setContentView(root);
            EdgeToEdge.enable(this);
            // Initialization should happen before using the shared preferences
            mySharedPreferences = new AppPreferences(this);

            AppPreferences appPreferences = this.mySharedPreferences;
            // mySharedPreferences was assigned just above, so this check cannot throw here; the
            // same guard repeats before each later read of the field.
            if (appPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mySharedPreferences");
                appPreferences = null;
            }
            // String.valueOf turns a stored null into the text "null" rather than leaving a null
            // reference.
            myDeviceId = String.valueOf(appPreferences.sharedPreferences.getString("locationId", ""));

            // The same id goes to both text views and, below, into the QR code, so the text and
            // the code show one value.
            getBinding().deviceIdText.setText(myDeviceId);
            getBinding().deviceIdCodeText.setText(myDeviceId);

            // Each CodeShareClickListener gets this activity and an index; indices 0 to 6 are
            // spread over the seven clickable views wired in this class.
            getBinding().backButton.setOnClickListener(new CodeShareClickListener(this, 0));
            getBinding().shareButton.setOnClickListener(new CodeShareClickListener(this, 1));
            getBinding().connectButton.setOnClickListener(new CodeShareClickListener(this, 2));


            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // CHARACTER_SET makes the writer encode the id's characters as UTF-8 bytes.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");

            Bitmap qrBitmap = null;
            try {
                // Asks for a 500 by 500 matrix, the exact size the pixel loop below reads.
                BitMatrix matrix = new MultiFormatWriter().encode(myDeviceId, BarcodeFormat.QR_CODE, 500, 500, hints);
                Intrinsics.checkNotNullExpressionValue(matrix, "encode(...)");
                // Render the QR matrix as black and white pixels of a 500x500 bitmap
                int[] pixels = new int[250000];
                // Index is row * 500 + column, and get takes (x, y), so y is the row; row 1,
                // column 2 lands at 502. The matrix must answer get for every coordinate from 0 to
                // 499 on both axes.
                for (int y = 0; y < 500; y++) {
                    for (int x = 0; x < 500; x++) {
                        pixels[(y * 500) + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }
                // ARGB_8888 stores the full Color.BLACK and Color.WHITE values; setPixels copies
                // them with a stride of 500, so each 500 ints form one row.
                qrBitmap = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(qrBitmap, "createBitmap(...)");
                qrBitmap.setPixels(pixels, 0, 500, 0, 0, 500, 500);
            } catch (WriterException e) {
                e.printStackTrace();
                // After an encode failure the image view receives null, so it shows no bitmap.
                qrBitmap = null;
            }


            getBinding().qrCodeImage.setImageBitmap(qrBitmap);

            getBinding().copyButton.setOnClickListener(new CodeShareClickListener(this, 3));
            getBinding().homeButton.setOnClickListener(new CodeShareClickListener(this, 4));

            AppPreferences storedPreferences = this.mySharedPreferences;
            if (storedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mySharedPreferences");
                storedPreferences = null;
            }
            // friendConnectionId and deviceId are static on AppPreferences. deviceId must be set
            // before the path below is built, because the path contains it.
            AppPreferences.friendConnectionId = String.valueOf(storedPreferences.sharedPreferences.getString("FriendConnectionId", ""));
            AppPreferences.deviceId = myDeviceId;

            // For device id D the listener watches ALL USERS/Drawing Friends/D/Connections and is
            // called once with the current data and again after each change.
            DatabaseReference ref = FirebaseDatabase.getInstance().getReference("ALL USERS/Drawing Friends/" + AppPreferences.deviceId + "/Connections");
            ConnectionsListener listener = new ConnectionsListener(this);
            ref.addValueEventListener(listener);
            connectionsRef = ref;
            connectionsListener = listener;
            return;
        }
        // id still holds the id of the last lookup, so the message names the first view that was
        // missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Stops the Connections listener that onCreate added, so a closed screen gets no more calls. */
    @Override
    public final void onDestroy() {
        // The listener field is null when onCreate stopped at a missing view, and then there is
        // nothing to remove.
        if (connectionsListener != null) {
            connectionsRef.removeEventListener(connectionsListener);
        }
        super.onDestroy();
    }

    /**
     * Handles one child of the Connections node and updates the preferences and views of the
     * activity it is given. A child counts only when its key is not IsConnected and its own
     * IsConnected child equals Boolean true. For a child with key F and RoomDrawing R, the method
     * stores room id R and friend id F in AppPreferences statics and in the preferences file, then
     * shows the draw controls.
     */
    public static final void handleChildSnapshot(CodeShareActivity codeShareActivity, DataSnapshot childEvent) {
        String key = childEvent.getKey();
        if (key == null || !key.equals("IsConnected")) {
            if (childEvent.hasChild("IsConnected")) {
                // areEqual compares against a boxed true, so a stored string "true" or a number
                // does not count as connected.
                if (Intrinsics.areEqual(childEvent.child("IsConnected").getValue(), true)) {
                    // A missing RoomDrawing child gives a null value, which String.valueOf turns
                    // into the text "null"; the check below filters out that text.
                    AppPreferences.roomConnectionId = String.valueOf(childEvent.child("RoomDrawing").getValue());
                    AppPreferences.friendConnectionId = String.valueOf(key);
                    Log.d("iaminct", "childSnapshot FriendConnectionID: " + AppPreferences.friendConnectionId + " MySharedPreferences.RoomConnectionID = " + AppPreferences.roomConnectionId);
                    // A real room id is saved under RoomUniqueId; when the text is "null", the
                    // value saved earlier stays.
                    if (!Intrinsics.areEqual(AppPreferences.roomConnectionId, "null")) {
                        AppPreferences appPreferences = codeShareActivity.mySharedPreferences;
                        if (appPreferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mySharedPreferences");
                            appPreferences = null;
                        }
                        String roomId = AppPreferences.roomConnectionId;
                        // roomId comes from String.valueOf, so it is never null and this check
                        // passes.
                        Intrinsics.checkNotNullParameter(roomId, "qrcodeLocationId");
                        SharedPreferences.Editor editor = appPreferences.editor;
                        editor.putString("RoomUniqueId", roomId);
                        editor.apply();
                    }
                    AppPreferences friendPreferences = codeShareActivity.mySharedPreferences;
                    if (friendPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mySharedPreferences");
                        friendPreferences = null;
                    }
                    // The friend id is saved every time, even when the room id was "null".
                    String friendId = AppPreferences.friendConnectionId;
                    Intrinsics.checkNotNullParameter(friendId, "qrcodeLocationId");
                    SharedPreferences.Editor friendEditor = friendPreferences.editor;
                    friendEditor.putString("FriendConnectionId", friendId);
                    friendEditor.apply();
                    AppPreferences flagPreferences = codeShareActivity.mySharedPreferences;
                    if (flagPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mySharedPreferences");
                        flagPreferences = null;
                    }
                    SharedPreferences.Editor flagEditor = flagPreferences.editor;
                    // apply updates the in-memory preferences at once, so the getBoolean below
                    // reads this true.
                    flagEditor.putBoolean("locationTagName", true);
                    flagEditor.apply();
                    AppPreferences readPreferences = codeShareActivity.mySharedPreferences;
                    if (readPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mySharedPreferences");
                        readPreferences = null;
                    }
                    if (readPreferences.sharedPreferences.getBoolean("locationTagName", false)) {
                        codeShareActivity.getBinding().drawButton.setVisibility(View.VISIBLE);
                        // draw_button_word is looked up on the root because the binding has no
                        // field for it.
                        codeShareActivity.getBinding().root.findViewById(R.id.draw_button_word).setVisibility(View.VISIBLE);
                        // INVISIBLE, unlike GONE, keeps the connect button's space in the layout,
                        // so the views around it do not move.
                        codeShareActivity.getBinding().connectButton.setVisibility(View.INVISIBLE);
                        codeShareActivity.getBinding().drawText.setVisibility(View.VISIBLE);
                        // Indices 5 and 6 are attached only here, so this class gives the draw
                        // button and draw text a listener only after a connected child arrives.
                        codeShareActivity.getBinding().drawButton.setOnClickListener(new CodeShareClickListener(codeShareActivity, 5));
                        codeShareActivity.getBinding().drawText.setOnClickListener(new CodeShareClickListener(codeShareActivity, 6));
                    } else {
                        codeShareActivity.runOnUiThread(new RoomExitTask(codeShareActivity, 0));
                    }
                }
            }
        }
    }



}
