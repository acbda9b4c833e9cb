/*
 * Test helpers that start PaintMainActivity under Robolectric with seeded "MyPref" values, find
 * its DrawingFragment, and drive it through touches, bottom-sheet picks and Firebase Realtime
 * Database reads and writes. Every helper that acts idles the main looper afterwards, so posted
 * work and listener callbacks have run before the caller checks anything. controller must run
 * first, because it writes the preferences and clears the static DrawingFragment.menuInitialized
 * flag before the activity is created. The other helpers then work on the activity or fragment it
 * returns.
 */
package app.drawing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.activities.PaintMainActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import java.io.ByteArrayOutputStream;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Opens the paint screen as the app does and drives it. */
public final class Editor {
    /**
     * Mode 0 is Context.MODE_PRIVATE, and this is the same file that controller fills before the
     * activity starts.
     */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0);
    }

    /** Saves the given "MyPref" key/value pairs, then opens PaintMainActivity with notifications allowed. */
    static DrawingFragment open(Object... pairs) {
        return fragment(controller(pairs).get());
    }

    /**
     * pairs alternate key and value, so ("a", true, "b", "x") stores boolean a and string b. Any
     * value that is not a Boolean is cast to String, so other types throw ClassCastException, and
     * an odd count throws ArrayIndexOutOfBoundsException when pairs[i + 1] is read.
     */
    static ActivityController<PaintMainActivity> controller(Object... pairs) {
        SharedPreferences.Editor e = prefs().edit();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof Boolean) e.putBoolean((String) pairs[i], (Boolean) pairs[i + 1]);
            else e.putString((String) pairs[i], (String) pairs[i + 1]);
        }
        // commit writes synchronously, so the values are in place before setup lets the activity
        // read them.
        e.commit();
        // A static flag outlives a single activity, so it is reset here so that a value left by an
        // earlier start in the same JVM does not carry over.
        DrawingFragment.menuInitialized = false;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // setup takes the activity through create, start and resume and makes it visible, and the
        // idle then runs whatever those steps posted.
        ActivityController<PaintMainActivity> c = Robolectric.buildActivity(PaintMainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return c;
    }

    static DrawingFragment fragment(PaintMainActivity a) {
        // The cast fails if the fragment in that container is of another type, and the method
        // returns null if the container holds no fragment.
        return (DrawingFragment) a.getSupportFragmentManager().findFragmentById(2131362054);
    }

    public static MotionEvent touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, x, y, 0);
    }

    /** A finger stroke on the drawing's container, as the window hands it on. */
    static void stroke(DrawingFragment f, float x, float y) {
        View container = f.binding.emojiContainer;
        container.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        container.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x + 40, y));
        container.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x + 40, y));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Uses a one-element array because the anonymous listener may only capture effectively final
     * locals. The result stays null if the callback did not run during the idle, if the read was
     * cancelled, or if no value exists at path.
     */
    public static Object read(String path) {
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot s) { value[0] = s.getValue(); }
            public void onCancelled(DatabaseError e) { }
        });
        ShadowLooper.idleMainLooper();
        return value[0];
    }

    static void write(String path, Object value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns a Base64 PNG of a 2×2 bitmap filled with color, which gives a small image in a
     * single known colour.
     */
    static String png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), 0);
    }

    static String started(Activity a) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees the
        // next start; with nothing started, getComponent throws NullPointerException.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static RecyclerView sheetList() {
        // Idles first so a dialog shown by posted work already exists, then searches the most
        // recent dialog's window.
        ShadowLooper.idleMainLooper();
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
    }

    static void pick(RecyclerView list, int position) {
        // The item at position must already be laid out; otherwise
        // findViewHolderForAdapterPosition returns null and this throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first, pre-order search that checks root itself first and returns the first match or
     * null. The loop condition stops at views that are not ViewGroups.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
