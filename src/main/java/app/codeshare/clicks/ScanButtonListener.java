/*
 * Handles clicks on ScanQrAddConnectionActivity's buttons, with the mode fixed per instance. The
 * scan path builds the ZXing capture intent by hand, copies each extra with a typed putExtra, and
 * launches it for a result. The typed-code path reads the user's own id from shared preferences
 * and the code from the input into the activity's myLocationId and scannedFriendId fields, which
 * RoomConnector reads later. It then starts a single read of the room's database location, whose
 * outcome flows through ReferenceExistenceListener to RoomConnector.
 */
package app.codeshare.clicks;

import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.manageConnection.ScanQrAddConnectionActivity;

import java.io.Serializable;
import java.util.Arrays;
import com.google.firebase.database.DatabaseReference;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import preferences.AppPreferences;

import com.google.firebase.database.FirebaseDatabase;
import com.google.zxing.integration.android.IntentIntegrator;
import kotlin.reflect.KProperty;

/**
 * Mode 0 starts the QR scanner once camera permission is granted. Mode 1 checks a typed room code
 * against the database. Any other mode goes back, as the back key does.
 */
public final class ScanButtonListener implements View.OnClickListener {

    /**
     * Chosen by the code that creates the listener; 0 and 1 are the only values with their own
     * branch.
     */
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
                    // Only a granted permission launches the scanner. Otherwise CAMERA is requested
                    // with request code 1, and this click starts no scan.
                    if (ContextCompat.checkSelfPermission(this.activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                        // Build and launch the QR scanner intent
                        IntentIntegrator integrator = new IntentIntegrator(this.activity);
                        // Only QR codes are requested; this list becomes the comma-joined
                        // SCAN_FORMATS extra.
                        List desiredFormats = Arrays.asList(new String[]{"QR_CODE"});
                        Boolean beepEnabled = Boolean.FALSE;
                        // Extras added to this map are copied into the intent by the loop further
                        // down; here beeping is turned off and the scan orientation is locked.
                        Map extras = integrator.getMoreExtras();
                        extras.put("BEEP_ENABLED", beepEnabled);
                        extras.put("SCAN_ORIENTATION_LOCKED", Boolean.TRUE);
                        // The integrator's configured capture activity is the intent's target,
                        // started from the host activity.
                        Class captureActivity = integrator.getCaptureActivity();
                        Activity scanActivity = this.activity;
                        Intent intent = new Intent(scanActivity, captureActivity);
                        intent.setAction("com.google.zxing.client.android.SCAN");
                        // Always true here, since the list is built just above. Joining puts a
                        // comma between entries: one format gives "QR_CODE", and two would give
                        // "QR_CODE,EAN_13".
                        if (desiredFormats != null) {
                            StringBuilder builder = new StringBuilder();
                            for (String format : (List<String>) desiredFormats) {
                                if (builder.length() > 0) {
                                    builder.append(',');
                                }
                                builder.append(format);
                            }
                            intent.putExtra("SCAN_FORMATS", builder.toString());
                        }
                        // CLEAR_TOP brings a capture activity already in the task back to the top
                        // by closing those above it, instead of stacking a second scanner.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                        // Each value is matched to an Intent overload. Boxed Integer, Long,
                        // Boolean, Double and Float go through the Serializable one. Bundles and
                        // int, long, boolean, double, float or String arrays use their own
                        // overloads, and any other value is sent as its toString() text. The two
                        // extras set above are Booleans, so both take the Serializable path.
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
                                // A Float skips the checks below and joins the boxed scalars at
                                // the shared putExtra.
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
                                    // Fallback: a Character or custom object, for example, reaches
                                    // the scanner as a String.
                                    intent.putExtra(key, value.toString());
                                    continue;
                                }
                                serializable = (Float) value;
                            }
                            intent.putExtra(key, serializable);
                        }
                        // The scan result comes back to scanActivity with request code
                        // IntentIntegrator.REQUEST_CODE.
                        scanActivity.startActivityForResult(intent, IntentIntegrator.REQUEST_CODE);
                    } else {
                        // The user's answer is delivered to the activity's permission-result
                        // callback with request code 1.
                        ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CAMERA"}, 1);
                    }
                    return;
                }
            case 1:
                {
                    AppPreferences prefs = this.activity.mySharedPreferences;
                    // A missing "locationId" key yields "", so the own-code check in RoomConnector
                    // cannot match any non-empty code.
                    this.activity.myLocationId = String.valueOf(prefs.sharedPreferences.getString("locationId", ""));
                    String code = this.activity.getBinding().codeInput.getText().toString();
                    // Stored on the activity because RoomConnector reads the code back from there
                    // once the database answers, after the input has been cleared below.
                    this.activity.scannedFriendId = code;
                    String message;
                    // An empty field shows "Please Enter Code First" and queries nothing.
                    if (!this.activity.getScannedFriendId().equals("")) {
                        String enteredCode = this.activity.getScannedFriendId();
                        // The pattern needs one or more characters and rejects '[', ']', '.', '$'
                        // and '#', which Firebase Realtime Database forbids in keys. Example:
                        // "room42" passes and is looked up, while "room.42" shows "Not valid key".
                        Pattern pattern = Pattern.compile("^[^\\[\\].$#]+$");
                        if (pattern.matcher(enteredCode).matches()) {
                            KProperty property = ScanQrAddConnectionActivity.delegates[0];
                            // Only logs the activity's delegated Boolean property; its value does
                            // not change what happens next.
                            Log.d("TAGRoommm", "onCreate: boolean if  " + ((Boolean) this.activity.updateBooleanProperty.getValue(this.activity, property)).booleanValue());
                            RoomConnector connector = new RoomConnector(this.activity);
                            // Example: the code "room42" reads "ALL USERS/Rooms/Room_Id/room42".
                            DatabaseReference roomRef = FirebaseDatabase.getInstance().getReference("ALL USERS/Rooms/Room_Id").child(this.activity.getScannedFriendId());
                            ReferenceExistenceListener listener = new ReferenceExistenceListener(connector);
                            // Check once whether the entered room exists
                            roomRef.addListenerForSingleValueEvent(listener);
                        } else {
                            message = "Not valid key";
                            Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        message = "Please Enter Code First";
                        Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
                    }
                    // Runs on every mode-1 path, valid or not. The pending database check is
                    // unaffected because the code was already copied into scannedFriendId.
                    this.activity.getBinding().codeInput.setText("");
                    return;
                }
            default:
                ScanQrAddConnectionActivity.invokeBackPressed(this.activity);
                return;
        }
    }
}
