/*
 * Robolectric tests that walk the app's screens as a user reaches them: from the launcher activity
 * through the intro slides to the main menu, and from menu entries on to the settings, guide and
 * feedback screens. Robolectric records started activities without launching them, so click
 * returns the recorded intent and open builds the activity it names. Screens further in are
 * reached by chaining these two helpers. assertSharesApp is the shared check for the share entries
 * in the menu and in settings.
 */
package com.aldenex.photo.editor.star.friends.lockscreendrawing;

import static org.junit.Assert.*;
import static app.drawing.Editor.touch;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.activities.*;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.manageConnection.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPhoneWindow;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void deviceId() {
        // Gives each test a different android_id, built from nanoTime, so no two tests run as the
        // same device.
        Settings.Secure.putString(app.getContentResolver(), "android_id", "menu" + System.nanoTime());
    }

    private static Activity open(Intent intent) throws Exception {
        // The intent's component must name an Activity subclass that is on the classpath. A null
        // intent, which is what click returns when nothing was started, throws
        // NullPointerException here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns null when the click starts no activity. Because getNextStartedActivity consumes the
     * queue, one click never sees an intent left over from another.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A finger tap on the middle of the word, as the window hands it on. */
    private static void tapWord(Activity activity, int word) {
        // The first idle lets layout finish so the location and size are real, and the last one
        // runs whatever the click posted.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, activity.getString(word), View.FIND_VIEWS_WITH_TEXT);
        int[] at = new int[2];
        found.get(0).getLocationInWindow(at);
        // Tapping the centre of the first view holding the word: a view at (100, 200) that is 80 ×
        // 40 is tapped at (140, 220). The events go through the decor view so that normal
        // hit-testing picks the receiver.
        float x = at[0] + found.get(0).getWidth() / 2f, y = at[1] + found.get(0).getHeight() / 2f;
        root.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        root.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y));
        ShadowLooper.idleMainLooper();
    }

    private static void assertOpens(Class<?> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    private Activity intro() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The launcher activity is resolved from the manifest instead of being named, so the test
        // follows whatever activity the manifest declares as the launcher.
        return open(launch.setClassName(app, app.getPackageManager().resolveActivity(launch, 0).activityInfo.name));
    }

    private Activity screen(int menuEntry) throws Exception {
        // menuEntry is a view id on the main menu; the menu is opened, that view clicked, and the
        // resulting intent opened.
        return open(click(open(new Intent(app, MainMenuActivity.class)), menuEntry));
    }

    private void assertSharesApp(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text must contain that string resource and end with the store listing address
        // built from this package name.
        assertTrue(text, text.contains(app.getString(2131886112)));
        assertTrue(text, text.endsWith("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
    }

    @Test
    public void introSlidesLeadToMainMenu() throws Exception {
        Activity intro = intro();
        assertTrue(intro instanceof MainActivity);
        ViewPager pager = intro.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        View page = pager.getChildAt(0);
        assertEquals(app.getString(R.string.slide_1_title), ((TextView) page.findViewById(R.id.slide_title)).getText().toString());
        assertEquals(app.getString(R.string.slide_1_text), ((TextView) page.findViewById(R.id.slide_text)).getText().toString());
        // Each of the first two clicks advances the pager by one page (to 1, then 2) without
        // starting anything; the third click opens the main menu and finishes the intro.
        for (int slide = 1; slide < 3; slide++) {
            assertNull(click(intro, R.id.action_button));
            assertEquals(slide, pager.getCurrentItem());
        }
        assertOpens(MainMenuActivity.class, click(intro, R.id.action_button));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void introDrawsEdgeToEdgeAndPadsContentByTheSystemBars() throws Exception {
        Activity intro = intro();
        assertFalse(((ShadowPhoneWindow) Shadow.extract(intro.getWindow())).getDecorFitsSystemWindows());
        assertEquals(Color.TRANSPARENT, intro.getWindow().getStatusBarColor());
        View main = intro.findViewById(R.id.main);
        // The four inset values are all different, so a side copied into the wrong padding would
        // fail the array comparison.
        ViewCompat.dispatchApplyWindowInsets(main, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 24, 3, 48)).build());
        assertArrayEquals(new int[] {1, 24, 3, 48},
                new int[] {main.getPaddingLeft(), main.getPaddingTop(), main.getPaddingRight(), main.getPaddingBottom()});
    }

    @Test
    public void mainMenuEntriesOpenTheirScreens() throws Exception {
        Activity menu = open(new Intent(app, MainMenuActivity.class));
        assertOpens(CodeShareActivity.class, click(menu, R.id.btn_create_new_drawing));
        assertOpens(GuideReceiverDeviceActivity.class, click(menu, R.id.btn_about));
        assertOpens(SettingActivity.class, click(menu, R.id.btn_instruction));
        assertSharesApp(click(menu, R.id.btn_feedback_suggestion));
        assertOpens(PaintMainActivity.class, click(menu, R.id.btn_invite));
    }

    @Test
    public void backOnMainMenuAsksBeforeLeaving() throws Exception {
        Activity menu = open(new Intent(app, MainMenuActivity.class));
        // The first back press is cancelled with the negative button and must leave the menu open;
        // the second is confirmed with the positive button, which must finish it.
        menu.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_close_negative).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_close_positive).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void settingsRowsDoWhatTheySay() throws Exception {
        Activity settings = screen(R.id.btn_instruction);
        assertOpens(GuideReceiverDeviceActivity.class, click(settings, R.id.row_guide));
        Intent notifications = click(settings, R.id.row_notifications);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.getAction());
        assertEquals(app.getPackageName(), notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertEquals(Settings.ACTION_BATTERY_SAVER_SETTINGS, click(settings, R.id.row_battery).getAction());
        assertSharesApp(click(settings, R.id.row_share));
        assertOpens(ScreenDrawingFeedsBacksActivitys.class, click(settings, R.id.row_feedback));
        assertFalse(settings.isFinishing());
        // back_button starts nothing and only finishes the settings screen.
        assertNull(click(settings, R.id.back_button));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void settingsNameTheFirstMissingView() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class);
        // The factory turns every ImageView tag into a plain ImageView with no id and lets other
        // tags inflate normally. The binding's id lookup therefore fails, and the expected message
        // shows row_feedback_icon is the first such id it checks.
        controller.get().getLayoutInflater().setFactory((name, context, attrs) -> name.equals("ImageView") ? new ImageView(context) : null);
        Exception e = assertThrows(NullPointerException.class, controller::setup);
        assertEquals("Missing required view with ID: " + app.getPackageName() + ":id/row_feedback_icon", e.getMessage());
    }

    @Test
    public void guideGoesOnToTheFriendsCodeOrBack() throws Exception {
        Activity guide = screen(R.id.btn_about);
        assertOpens(ScanQrAddConnectionActivity.class, click(guide, R.id.guide_action));
        assertFalse(guide.isFinishing());
        // Back is reached by tapping the visible word rather than by clicking a known view id.
        tapWord(guide, R.string.word_back);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void feedbackSendsTheTypedText() throws Exception {
        Activity feedback = open(click(screen(R.id.btn_instruction), R.id.row_feedback));
        ((EditText) feedback.findViewById(R.id.feedback_input)).setText("Lovely app");
        // The click result carries the real send intent in EXTRA_INTENT; its subject is the same
        // string resource followed by " Feedback".
        Intent send = click(feedback, R.id.send_feedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("message/rfc822", send.getType());
        assertEquals(app.getString(2131886112) + " Feedback", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Lovely app", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void emptyFeedbackIsAnsweredAndNotSent() throws Exception {
        Activity feedback = open(click(screen(R.id.btn_instruction), R.id.row_feedback));
        // With the input left empty, no intent is started and only a toast appears.
        assertNull(click(feedback, R.id.send_feedback));
        assertEquals("Please write your feedback first", ShadowToast.getTextOfLatestToast());
    }
}
