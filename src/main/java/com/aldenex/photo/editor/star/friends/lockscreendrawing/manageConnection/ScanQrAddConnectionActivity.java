/*
 * Lets the user enter a friend's connection code by typing it, by scanning a QR code, or from a
 * value passed through preferences or the starting intent. onCreate binds the views and fills the
 * code field, first from the stored qrcodeLocationId and then, in update mode, from the
 * firebaseIdForUpdate extra, and wires three ScanButtonListener clicks. Scan results come back
 * through onActivityResult, which writes the decoded text into the same field. The update flag and
 * the record id live in Kotlin notNull delegates keyed by the static delegates array.
 */
package com.aldenex.photo.editor.star.friends.lockscreendrawing.manageConnection;

import preferences.AppPreferences;

import androidx.activity.EdgeToEdge;
import binding.ActivityScanQrBinding;

import com.google.zxing.integration.android.IntentIntegrator;

import com.google.zxing.integration.android.IntentResult;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import kotlin.jvm.internal.Reflection;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import kotlin.properties.Delegates;

import kotlin.properties.ReadWriteProperty;

import kotlin.jvm.internal.Intrinsics;

import app.codeshare.clicks.ScanButtonListener;
import kotlin.reflect.KProperty;

public final class ScanQrAddConnectionActivity extends AppCompatActivity {

    public AppPreferences mySharedPreferences;

    /**
     * notNull delegates throw IllegalStateException when read before the first write, so onCreate
     * writes both before it reads updateBoolean.
     */
    public final ReadWriteProperty updateBooleanProperty = Delegates.INSTANCE.notNull();
    public final ReadWriteProperty updateRecordIdProperty = Delegates.INSTANCE.notNull();

    static {
        // delegates[0] describes updateBoolean and delegates[1] describes updateRecordId; these
        // KProperty objects are passed as the property key on every getValue and setValue call.
        KProperty updateBoolean = Reflection.mutableProperty1(new MutablePropertyReference1Impl(ScanQrAddConnectionActivity.class, "updateBoolean", "getUpdateBoolean()Z", 0));
        delegates = new KProperty[]{updateBoolean,
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(ScanQrAddConnectionActivity.class, "updateRecordId", "getUpdateRecordId()J", 0))};
    }

    public ActivityScanQrBinding binding;

    public final ActivityScanQrBinding getBinding() {
        return this.binding;

    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131558428, null, false);
        // Every required view is looked up in turn; the first missing one ends in the exception below
        int id;
        bind: {
            id = 2131361961;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131362014;
            EditText connectionIdInput = ViewBindings.findChildViewById(view, id);
            if (connectionIdInput == null) {
                break bind;
            }
            id = 2131362098;
            ImageView homeButton = ViewBindings.findChildViewById(view, id);
            if (homeButton == null) {
                break bind;
            }
            id = 2131362310;
            ImageView qrImage = ViewBindings.findChildViewById(view, id);
            if (qrImage == null) {
                break bind;
            }
            id = 2131362322;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break bind;
            }
            id = 2131362337;
            ImageView scanButton = ViewBindings.findChildViewById(view, id);
            if (scanButton == null) {
                break bind;
            }
            id = 2131362478;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            // The last TextView is checked for presence but not kept in the binding.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            ActivityScanQrBinding viewHolder = new ActivityScanQrBinding();
            viewHolder.root = rootLayout;
            viewHolder.codeInput = connectionIdInput;
            viewHolder.homeButton = homeButton;
            viewHolder.qrImage = qrImage;
            viewHolder.contentLayout = contentLayout;
            viewHolder.scanButton = scanButton;
            binding = viewHolder;
            setContentView(getBinding().root);

            EdgeToEdge.enable(this);

            mySharedPreferences = new AppPreferences(this);
            mySharedPreferences.sharedPreferences.getString("tagName", "");
            mySharedPreferences.sharedPreferences.getString("notificationTime", "");

            getBinding().codeInput.setText("");

            // When the extras are absent, update defaults to false and recordId to 0.
            updateBooleanProperty.setValue(this, delegates[0], Boolean.valueOf(getIntent().getBooleanExtra("update", false)));
            updateRecordIdProperty.setValue(this, delegates[1], Long.valueOf(getIntent().getLongExtra("recordId", 0L)));

            Intrinsics.areEqual(mySharedPreferences.sharedPreferences.getBoolean("qrcodeLocationIdCheck", false), false);

            qrcodeValue = String.valueOf(mySharedPreferences.sharedPreferences.getString("qrcodeLocationId", ""));
            // getStringExtra gives null for a missing extra, and String.valueOf turns that into
            // the text "null", which the update check below treats as absent.
            firebaseIdForUpdate = String.valueOf(getIntent().getStringExtra("firebaseIdForUpdate"));

            // A stored code is shown only once: the key is then overwritten with an empty string,
            // so a later opening does not show that code again.
            if (!Intrinsics.areEqual(qrcodeValue, "null")) {
                getBinding().codeInput.setText(qrcodeValue);
                SharedPreferences.Editor editor = mySharedPreferences.editor;
                editor.putString("qrcodeLocationId", "");
                editor.apply();
            }

            // This runs after the stored-code step, so in update mode the intent's id replaces any
            // code placed in the field there.
            if ((Boolean) updateBooleanProperty.getValue(this, delegates[0]) && !Intrinsics.areEqual(firebaseIdForUpdate, "null")) {
                getBinding().codeInput.setText(firebaseIdForUpdate);
            }

            Log.d("TAGRoommm", "onCreate: boolean first " + ((Boolean) updateBooleanProperty.getValue(this, delegates[0])).booleanValue());

            // The QR image and the scan button get indices 0 and 1, and the home button gets 2;
            // each listener also receives this activity.
            getBinding().qrImage.setOnClickListener(new ScanButtonListener(this, 0));
            getBinding().scanButton.setOnClickListener(new ScanButtonListener(this, 1));
            getBinding().homeButton.setOnClickListener(new ScanButtonListener(this, 2));
            return;
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Static entry point that runs the back-press handling on the given activity from outside the
     * class.
     */
    public static void invokeBackPressed(ScanQrAddConnectionActivity activity) {
     activity.onBackPressed();
   }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Scan results arrive with request code 49374; a result code other than -1 carries only the intent
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        // parseActivityResult returns null for results the scanner did not start, and those go to
        // the superclass.
        if (result != null) {
            String contents = result.getContents();
            // Null contents means the scan ended without a code, and the field keeps its current
            // text.
            if (contents != null) {
                Toast.makeText(this, contents, Toast.LENGTH_SHORT).show();
                getBinding().codeInput.setText(contents);
            } else {
                Toast.makeText(this, "Scan Cancelled", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final String getMyLocationId() {
        return myLocationId;
    }

    public final String getScannedFriendId() {
        return scannedFriendId;
    }


    public static final KProperty[] delegates;

    public String myLocationId;
    public String qrcodeValue;

    public String firebaseIdForUpdate;
    public String scannedFriendId;

}
