/*
 * Launches a single activity as a JUnit test so a screen can be looked at without a device. The
 * class name comes from the system property or from the manifest's launcher entry. After setup and
 * an idle, the decor view has its laid-out size for the configured w411dp-h891dp screen. That view
 * is rendered into a bitmap of the same size, written as PNG, and then walked to print the visible
 * texts.
 */
package com.aldenex.photo.editor.star.friends.lockscreendrawing;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app the way Android would, with Robolectric playing Android's part: the launcher
 * activity, or the one named by -Dactivity=..., is created, shown, drawn to target/screen.png,
 * and the texts on screen are printed. Another activity is opened after the main menu has
 * registered the device, as on a user's way there.
 * Run: mvn -q test -Dtest=StartApp [-Dactivity=.activities.SettingActivity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The id is "device" plus the current time modulo 100000: at a clock value ending in
        // 123456 it becomes "device23456", so the id usually changes between runs.
        Settings.Secure.putString(app.getContentResolver(), "android_id", "device" + System.currentTimeMillis() % 100000);
        String name = System.getProperty("activity", "");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        if (name.isEmpty()) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            name = info.activityInfo.name;
        } else {
            // A leading dot is expanded with the package name, so ".activities.SettingActivity"
            // becomes the full class name; any other name is used as given.
            name = name.startsWith(".") ? app.getPackageName() + name : name;
            // Only the side effects of creating the main menu matter; the activity instance itself
            // is discarded.
            Robolectric.buildActivity(MainMenuActivity.class).setup();
            ShadowLooper.idleMainLooper();
        }
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        // The launcher intent is reused with the class set, so the activity receives the MAIN
        // action and LAUNCHER category either way.
        Activity activity = Robolectric.buildActivity(type, intent.setClassName(app, name)).setup().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; createBitmap throws IllegalArgumentException if
        // either dimension is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist relative to the working directory;
        // try-with-resources closes the file even if compress fails.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + name + "; drawn to target/screen.png; texts on screen:");
        printTexts(root);
    }

    /**
     * Prints depth-first. A view that is not VISIBLE is skipped along with all its children, and a
     * TextView is printed only if its text is non-empty and some part of it lies inside the
     * visible area.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
