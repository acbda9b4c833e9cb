package com.aldenex.photo.editor.star.friends.lockscreendrawing.activities;

import android.content.pm.PackageManager;
import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.drawing.DrawingFragment;

/**
 * Entry screen for drawing. It shows DrawingFragment once notifications may be posted, and it
 * applies the saved night-mode choice.
 */
public final class PaintMainActivity extends AppCompatActivity {
    // This function can be used to check the status of notification manager
    public final boolean areNotificationsEnabled() {
        // Read fresh on every call, never cached, so it reflects the user's current notification
        // setting.
        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(this);
        boolean areNotificationsEnabled = managerCompat.areNotificationsEnabled();
        Log.d("TAGValues", "onDataChange: boolean" + areNotificationsEnabled);
        return areNotificationsEnabled;
    }

    /**
     * Puts the given fragment in the empty container and records the change on the back stack; a
     * container that already holds an editor keeps it. onBackPressed finishes the activity
     * directly, so the back key never pops these entries.
     */
    public final void showFragment(DrawingFragment fragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager.findFragmentById(2131362054) != null) {
            return;
        }
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(2131362054, fragment, null);
        transaction.addToBackStack(null);
        // commit is asynchronous. It throws IllegalStateException if called after the activity
        // state has been saved.
        transaction.commit();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558434);
        // FromLockScreen is reset to false on every create. apply writes to disk in the
        // background, but readers of these preferences see the new value at once.
        SharedPreferences sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("FromLockScreen", false);
        edit.apply();

        // From API 33, posting notifications needs the POST_NOTIFICATIONS runtime permission, so
        // the fragment waits until that is allowed. Older versions show it straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Log.d("TAGValues", "Oncreate: boolean" + areNotificationsEnabled());
            if (areNotificationsEnabled()) {
                DrawingFragment playScreenFragment = new DrawingFragment();
                showFragment(playScreenFragment);

            } else {
                // for request notification permission,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    String[] permissions = new String[]{Manifest.permission.POST_NOTIFICATIONS};
                    // 103 must match the request code checked in onRequestPermissionsResult. On
                    // this path the fragment is shown from there, not here.
                    ActivityCompat.requestPermissions(
                            this, permissions, 103);
                }
                Log.d("TAGValues", "Oncreate: boolean" + areNotificationsEnabled());
            }
        } else {
            DrawingFragment playScreenFragment = new DrawingFragment();
            showFragment(playScreenFragment);
        }

        // The app's default shared preferences
        SharedPreferences themePreference = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        // The theme is stored as a string. "0" follows the system, "1" forces light and "2" forces
        // dark. Any other value leaves night mode unchanged. The returns only end onCreate, which
        // has nothing after the switch.
        String valueTheme = themePreference.getString("theme", "0");
        if (valueTheme != null) {
            switch (valueTheme) {
                case "0":
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                    return;
                case "1":
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    return;
                case "2":
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    return;
            }
        }

    }


    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request made in onCreate is handled. Other codes get just the super call.
        if (requestCode == 103) {
            // An empty results array means the request was interrupted before the user answered.
            if (grantResults.length != 0) {
                // 0 is PERMISSION_GRANTED.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    DrawingFragment playScreenFragment = new DrawingFragment();
                    // after user allow permission we can call the fragment
                    showFragment(playScreenFragment);
                } else {
                    // After a denial, no rationale to show means the system will not ask again.
                    // The user is sent to this app's notification settings, and this screen
                    // closes.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                        // user disable the permission, after that we
                        // go to permission setting screen by intent
                        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                        startActivity(intent);
                        finish();
                        return;
                    }
                    // A rationale is still allowed, so the next launch can ask again. The screen
                    // just closes and shows a hint.
                    finish();
                    Toast toast = Toast.makeText(this, "Please check your permission first allow", Toast.LENGTH_LONG);
                    toast.show();
                }
            } else {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    // user disable the permission, after that we
                    // go to permission setting screen by intent
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                    startActivity(intent);
                    finish();
                    return;
                }
                Toast toast = Toast.makeText(this, "Please check your permission first second", Toast.LENGTH_LONG);
                toast.show();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }


}
