/*
 * Runs the main menu: five ConstraintLayout buttons each get a MainMenuClickListener with the
 * activity and a distinct index from 0 to 4. Pressing back shows a custom confirmation dialog
 * instead of the default back handling. onCreate also settles myDeviceId from the stored
 * locationId preference. When that preference is empty, it falls back to the Android ID and writes
 * to a Firebase Realtime Database node keyed by that id.
 */
package com.aldenex.photo.editor.star.friends.lockscreendrawing;

import android.graphics.Color;
import preferences.AppPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.DatabaseReference;

import listeners.IndexedClickListener;
import listeners.ResultCallback;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.database.FirebaseDatabase;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

import ui.listeners.DialogDismissListener;
import ui.listeners.MainMenuClickListener;
import ui.listeners.ResultForwarder;

public final class MainMenuActivity extends AppCompatActivity {
    /**
     * Either the stored locationId or, when that is empty, the Settings.Secure Android ID.
     */
    public String myDeviceId;
    public AppPreferences prefs;

    @Override
    public final void onBackPressed() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        // Throws if the dialog has no window, before any styling is applied.
        Intrinsics.checkNotNull(window);
        // Only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.custom_dialog_sc_view);
        dialog.show();
        // The two buttons get separate listener types, and both hold the dialog they act on.
        dialog.findViewById(R.id.dialog_close_positive).setOnClickListener(new IndexedClickListener(dialog, 1, this));
        dialog.findViewById(R.id.dialog_close_negative).setOnClickListener(new DialogDismissListener(dialog, 0));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_menu);
        View newDrawingButton = findViewById(R.id.btn_create_new_drawing);
        Intrinsics.checkNotNullExpressionValue(newDrawingButton, "findViewById(...)");
        ((ConstraintLayout) newDrawingButton).setOnClickListener(new MainMenuClickListener(this, 0));
        View aboutButton = findViewById(R.id.btn_about);
        Intrinsics.checkNotNullExpressionValue(aboutButton, "findViewById(...)");
        ((ConstraintLayout) aboutButton).setOnClickListener(new MainMenuClickListener(this, 1));
        View instructionButton = findViewById(R.id.btn_instruction);
        Intrinsics.checkNotNullExpressionValue(instructionButton, "findViewById(...)");
        ((ConstraintLayout) instructionButton).setOnClickListener(new MainMenuClickListener(this, 2));
        View feedbackButton = findViewById(R.id.btn_feedback_suggestion);
        Intrinsics.checkNotNullExpressionValue(feedbackButton, "findViewById(...)");
        ((ConstraintLayout) feedbackButton).setOnClickListener(new MainMenuClickListener(this, 3));
        View inviteButton = findViewById(R.id.btn_invite);
        Intrinsics.checkNotNullExpressionValue(inviteButton, "findViewById(...)");
        ((ConstraintLayout) inviteButton).setOnClickListener(new MainMenuClickListener(this, 4));
        AppPreferences appPreferences = new AppPreferences(this);
        this.prefs = appPreferences;
        // The empty default means a missing key yields "", which triggers the fallback below.
        String storedId = appPreferences.sharedPreferences.getString("locationId", "");
        String deviceId = String.valueOf(storedId);
        this.myDeviceId = deviceId;
        // Without a stored location, use the device id and fetch its room drawing
        if (Intrinsics.areEqual(deviceId, "")) {
            // The "android_id" key is Settings.Secure.ANDROID_ID. checkNotNull throws if the
            // platform returns null.
            String androidId = Settings.Secure.getString(getContentResolver(), "android_id");
            Intrinsics.checkNotNull(androidId);
            this.myDeviceId = androidId;
            // Together with the child calls, the write targets ALL
            // USERS/Rooms/Room_Id/<androidId>/RoomDrawing.
            DatabaseReference roomReference = FirebaseDatabase.getInstance().getReference("ALL USERS/Rooms/Room_Id");
            String id = this.myDeviceId;
            // The id was assigned just above, so this check passes and the else branch throws only
            // if it were null.
            if (id != null) {
                // This stores the literal text "base64String" at that node and returns a Task that
                // completes asynchronously.
                Task<Void> pendingResult = roomReference.child(id).child("RoomDrawing").setValue("base64String");
                ResultForwarder resultForwarder = new ResultForwarder(new ResultCallback(2, this), 0);
                // TaskExecutors.MAIN_THREAD makes the success callback run on the UI thread.
                // ResultCallback(2, this) reaches it through ResultForwarder.
                pendingResult.addOnSuccessListener(TaskExecutors.MAIN_THREAD, resultForwarder);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("myDeviceId");
                throw null;
            }
        }
    }
}
