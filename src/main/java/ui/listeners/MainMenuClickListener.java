/*
 * Routes main-menu clicks to screens of the MainMenuActivity held at construction, chosen by the
 * variant given then. 0 opens CodeShareActivity, 1 opens GuideReceiverDeviceActivity, 2 opens
 * SettingActivity, 3 shares the app, and any other value opens PaintMainActivity. Each branch
 * first checks the stored activity through Kotlin's intrinsics, so a null activity throws before
 * any intent is built.
 */
package ui.listeners;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.MainMenuActivity;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.activities.GuideReceiverDeviceActivity;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.activities.PaintMainActivity;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.activities.SettingActivity;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.manageConnection.CodeShareActivity;

public final class MainMenuClickListener implements View.OnClickListener {
    public final MainMenuActivity activity;

    public final int variant;

    public MainMenuClickListener(MainMenuActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        MainMenuActivity mainMenuActivity = this.activity;
        switch (variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(mainMenuActivity, "this$0");
                mainMenuActivity.startActivity(new Intent(mainMenuActivity, CodeShareActivity.class));
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(mainMenuActivity, "this$0");
                mainMenuActivity.startActivity(new Intent(mainMenuActivity, GuideReceiverDeviceActivity.class));
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(mainMenuActivity, "this$0");
                mainMenuActivity.startActivity(new Intent(mainMenuActivity, SettingActivity.class));
                break;
            }
            // Builds a plain-text SEND intent whose text joins the app name, read from a string
            // resource, with a Google Play store link for this package. It then shows the intent
            // in a chooser titled with the same name.
            case 3: {
                Intrinsics.checkNotNullParameter(mainMenuActivity, "this$0");
                String packageName = mainMenuActivity.getPackageName();
                // The resource string is checked for null before it is joined into the message
                // text.
                String appName = mainMenuActivity.getString(2131886112);
                Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", "Check out " + appName + " on Google Play Store: https://play.google.com/store/apps/details?id=" + packageName);
                // Any exception from starting the chooser is swallowed, so a failed share leaves
                // the menu as it was instead of crashing it.
                try {
                    mainMenuActivity.startActivity(Intent.createChooser(intent, "Share " + appName));
                } catch (Exception ignored) {
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(mainMenuActivity, "this$0");
                mainMenuActivity.startActivity(new Intent(mainMenuActivity, PaintMainActivity.class));
                break;
            }
        }
    }
}
