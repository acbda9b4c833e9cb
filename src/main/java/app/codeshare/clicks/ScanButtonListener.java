package app.codeshare.clicks;

import A1.h_2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.manageConnection.ScanQrAddConnectionActivity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import preferences.AppPreferences;

import v1.J_2;
import v1.o_2;

/**
 * Mode 0 starts the QR scanner once camera permission is granted. Mode 1 checks a typed room code
 * against the database. Any other mode hands off to setContentView$lambda$7.
 */
public final class ScanButtonListener implements View.OnClickListener {

    public final int mode;
    public final ScanQrAddConnectionActivity activity;

    public ScanButtonListener(ScanQrAddConnectionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    // Only a result of 0 launches the scanner. Otherwise CAMERA is requested with
                    // request code 1, and this click starts no scan.
                    if (F0.b_2.n(this.activity, "android.permission.CAMERA") == 0) {
                        // Build and launch the QR scanner intent
                        Y1.a_2 integrator = new Y1.a_2(this.activity);
                        // Limits scanning to QR codes; the list is joined into SCAN_FORMATS below.
                        integrator.c = Arrays.asList(new String[]{"QR_CODE"});
                        Boolean beepEnabled = Boolean.FALSE;
                        HashMap extras = integrator.b;
                        extras.put("BEEP_ENABLED", beepEnabled);
                        extras.put("SCAN_ORIENTATION_LOCKED", Boolean.TRUE);
                        // Uses the library's CaptureActivity when no capture activity has been
                        // chosen.
                        if (integrator.d == null) {
                            integrator.d = CaptureActivity.class;
                        }
                        Class captureActivity = integrator.d;
                        Activity scanActivity = integrator.a;
                        Intent intent = new Intent(scanActivity, captureActivity);
                        intent.setAction("com.google.zxing.client.android.SCAN");
                        if (integrator.c != null) {
                            // A comma goes in only once the builder is non-empty. For example,
                            // ["QR_CODE","EAN_13"] becomes "QR_CODE,EAN_13", with no leading or
                            // trailing comma.
                            StringBuilder builder = new StringBuilder();
                            for (String format : (List<String>) integrator.c) {
                                if (builder.length() > 0) {
                                    builder.append(',');
                                }
                                builder.append(format);
                            }
                            intent.putExtra("SCAN_FORMATS", builder.toString());
                        }
                        // 67108864 is 0x04000000 (FLAG_ACTIVITY_CLEAR_TOP). 524288 is 0x00080000
                        // (FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET).
                        intent.addFlags(67108864);
                        intent.addFlags(524288);
                        // Each extra is copied with the putExtra overload for its runtime type.
                        // Types with no match fall back to toString(), so every value must be
                        // non-null or that call throws.
                        for (Map.Entry entry : (Set<Map.Entry>) extras.entrySet()) {
                            String key = (String) entry.getKey();
                            Object value = entry.getValue();
                            Serializable serializable;
                            if (value instanceof Integer) {
                                serializable = (Integer) value;
                            } else if (value instanceof Long) {
                                serializable = (Long) value;
                            } else if (value instanceof Boolean) {
                                serializable = (Boolean) value;
                            } else if (value instanceof Double) {
                                serializable = (Double) value;
                            } else {
                                // Boxed numbers and Boolean all reach the Serializable overload
                                // below. Bundles and arrays keep their typed overloads.
                                if (!(value instanceof Float)) {
                                    if (value instanceof Bundle) {
                                        intent.putExtra(key, (Bundle) value);
                                        continue;
                                    }
                                    if (value instanceof int[]) {
                                        intent.putExtra(key, (int[]) value);
                                        continue;
                                    }
                                    if (value instanceof long[]) {
                                        intent.putExtra(key, (long[]) value);
                                        continue;
                                    }
                                    if (value instanceof boolean[]) {
                                        intent.putExtra(key, (boolean[]) value);
                                        continue;
                                    }
                                    if (value instanceof double[]) {
                                        intent.putExtra(key, (double[]) value);
                                        continue;
                                    }
                                    if (value instanceof float[]) {
                                        intent.putExtra(key, (float[]) value);
                                        continue;
                                    }
                                    if (value instanceof String[]) {
                                        intent.putExtra(key, (String[]) value);
                                        continue;
                                    }
                                    intent.putExtra(key, value.toString());
                                    continue;
                                }
                                serializable = (Float) value;
                            }
                            intent.putExtra(key, serializable);
                        }
                        // The scan result comes back to scanActivity with request code
                        // integrator.e.
                        scanActivity.startActivityForResult(intent, integrator.e);
                    } else {
                        z.d_2.C0(this.activity, new String[]{"android.permission.CAMERA"}, 1);
                    }
                    return;
                }
            case 1:
                {
                    AppPreferences prefs = this.activity.mySharedPreferences;
                    // The empty default means a missing locationId compares as "" in
                    // RoomConnector.
                    this.activity.myLocationId = String.valueOf(prefs.preferences.getString("locationId", ""));
                    String code = ((EditText) this.activity.getBinding().codeInput).getText().toString();
                    this.activity.scannedFriendId = code;
                    String message;
                    // An empty code only shows a toast; no lookup is made.
                    if (!this.activity.getScannedFriendId().equals("")) {
                        String enteredCode = this.activity.getScannedFriendId();
                        // The code becomes a path segment below. It must have at least one
                        // character and none of '[', ']', '.', '$' or '#'.
                        Pattern pattern = Pattern.compile("^[^\\[\\].$#]+$");
                        if (pattern.matcher(enteredCode).matches()) {
                            S2.g_2 property = ScanQrAddConnectionActivity.delegates[0];
                            Log.d("TAGRoommm", "onCreate: boolean if  " + ((Boolean) this.activity.roomCheckDelegate.getValue(property)).booleanValue());
                            RoomConnector connector = new RoomConnector(this.activity);
                            // Reads the child named by the code once, under "ALL
                            // USERS/Rooms/Room_Id". The answer goes through
                            // ReferenceExistenceListener to RoomConnector.onReferenceChecked.
                            q1.d_2 roomRef = q1.f_2.b().c("ALL USERS/Rooms/Room_Id").f(this.activity.getScannedFriendId());
                            ReferenceExistenceListener listener = new ReferenceExistenceListener(connector);
                            // Check once whether the entered room exists
                            o_2 repo = (o_2) roomRef.a;
                            q1.j_2 registration = new q1.j_2(roomRef, listener);
                            h_2 querySpec = roomRef.d();
                            roomRef.b(new J_2(repo, registration, querySpec));
                        } else {
                            message = "Not valid key";
                            Toast.makeText(this.activity, message, 1).show();
                        }
                    } else {
                        message = "Please Enter Code First";
                        Toast.makeText(this.activity, message, 1).show();
                    }
                    ((EditText) this.activity.getBinding().codeInput).setText("");
                    return;
                }
            default:
                ScanQrAddConnectionActivity.setContentView$lambda$7(this.activity);
                return;
        }
    }
}
