package com.aldenex.photo.editor.star.friends.lockscreendrawing.manageConnection;

import prefs.AppPreferences;

import reflection.PropertyReference;
import reflection.Reflection;

import delegate.PropertyDelegate;

import properties.KProperty;

import scan.ScanConstants;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.media.b_2;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import scanresult.IntentResult;

import edgetoedge.EdgeToEdge;

import kotlin.jvm.internal.Intrinsics;

import app.codeshare.clicks.ScanButtonListener;

public final class ScanQrAddConnectionActivity extends AppCompatActivity {

    public AppPreferences mySharedPreferences;

    public final PropertyDelegate updateBooleanProperty = new PropertyDelegate();
    public final PropertyDelegate updateRecordIdProperty = new PropertyDelegate();

    static {
        PropertyReference updateBoolean = new PropertyReference("updateBoolean", "getUpdateBoolean()Z");
        Reflection.factory.getClass();
        // Array order is a contract: index 0 must stay updateBoolean and index 1 updateRecordId,
        // matching the delegates indexes used in onCreate.
        delegates = new KProperty[]{updateBoolean,
                new PropertyReference("updateRecordId", "getUpdateRecordId()J")};
    }

    public b_2 binding;

    /**
     * Returns null until onCreate has assigned binding; there is no uninitialized check here.
     */
    public final b_2 getBinding() {
        b_2 scanQrBinding = this.binding;
       return scanQrBinding;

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
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            b_2 viewHolder = new b_2();
            viewHolder.a = rootLayout;
            viewHolder.c = connectionIdInput;
            viewHolder.d = homeButton;
            viewHolder.e = qrImage;
            viewHolder.f = contentLayout;
            viewHolder.g = scanButton;
            binding = viewHolder;
            setContentView((ConstraintLayout) getBinding().a);

            EdgeToEdge.enable(this);

            mySharedPreferences = new AppPreferences(this);
            mySharedPreferences.sharedPreferences.getString("tagName", "");
            mySharedPreferences.sharedPreferences.getString("notificationTime", "");

            ((EditText) getBinding().c).setText("");

            // A missing "update" extra reads as false and a missing "recordId" as 0.
            updateBooleanProperty.setValue(delegates[0], Boolean.valueOf(getIntent().getBooleanExtra("update", false)));
            updateRecordIdProperty.setValue(delegates[1], Long.valueOf(getIntent().getLongExtra("recordId", 0L)));

            Intrinsics.areEqual(mySharedPreferences.sharedPreferences.getBoolean("qrcodeLocationIdCheck", false), false);

            qrcodeValue = String.valueOf(mySharedPreferences.sharedPreferences.getString("qrcodeLocationId", ""));
            // An absent extra becomes the text "null" through String.valueOf, which is why the
            // check below compares against "null".
            firebaseIdForUpdate = String.valueOf(getIntent().getStringExtra("firebaseIdForUpdate"));

            if (!Intrinsics.areEqual(qrcodeValue, "null")) {
                ((EditText) getBinding().c).setText(qrcodeValue);
                SharedPreferences.Editor editor = mySharedPreferences.editor;
                // Clears the stored value so a scanned id fills the field on one launch only.
                editor.putString("qrcodeLocationId", "");
                editor.apply();
            }

            // Runs after the stored-value step, so in update mode a present firebaseIdForUpdate
            // replaces the text set above.
            if ((Boolean) updateBooleanProperty.getValue(delegates[0]) && !Intrinsics.areEqual(firebaseIdForUpdate, "null")) {
                ((EditText) getBinding().c).setText(firebaseIdForUpdate);
            }

            Log.d("TAGRoommm", "onCreate: boolean first " + ((Boolean) updateBooleanProperty.getValue(delegates[0])).booleanValue());

            ((ImageView) getBinding().e).setOnClickListener(new ScanButtonListener(this, 0));
            ((ImageView) getBinding().g).setOnClickListener(new ScanButtonListener(this, 1));
            ((ImageView) getBinding().d).setOnClickListener(new ScanButtonListener(this, 2));
            return;
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    public static void invokeBackPressed(ScanQrAddConnectionActivity scanQrAddConnectionActivity) {
     scanQrAddConnectionActivity.onBackPressed();
   }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        int flag = ScanConstants.FLAG;
        // Scan results arrive with request code 49374; a result code other than -1 carries only the intent
        IntentResult parseActivityResult = (requestCode == 49374) ?
                (resultCode == -1 ?
                        new IntentResult(data.getStringExtra("SCAN_RESULT"),
                                data.getStringExtra("SCAN_RESULT_FORMAT"),
                                data.getByteArrayExtra("SCAN_RESULT_BYTES"),
                                data.getIntExtra("SCAN_RESULT_ORIENTATION", Integer.MIN_VALUE) == Integer.MIN_VALUE
                                        ? null
                                        : Integer.valueOf(data.getIntExtra("SCAN_RESULT_ORIENTATION", Integer.MIN_VALUE)),
                                data.getStringExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL"),
                                data.getStringExtra("SCAN_RESULT_IMAGE_PATH"),
                                data
                        ) :
                        new IntentResult(data))
                : null;

        if (parseActivityResult != null) {
            String str = (String) parseActivityResult.contents;
            // Null contents is treated as a cancelled scan and leaves the text field unchanged;
            // otherwise the scanned text replaces it.
            if (str != null) {
                Toast.makeText(this, str, 0).show();
                ((EditText) getBinding().c).setText(str);
            } else {
                Toast.makeText(this, "Scan Cancelled", 0).show();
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
