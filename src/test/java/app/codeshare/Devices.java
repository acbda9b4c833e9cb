package app.codeshare;

import static app.drawing.Editor.prefs;

import android.content.SharedPreferences;
import android.provider.Settings;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.MainMenuActivity;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Two devices in one Robolectric app share the database stand-in but not their preferences:
 * use(id) sets the android id and swaps in that device's "MyPref" values (keeping the last
 * device's). A device's screens act while its values are in.
 */
final class Devices {
    private final Map<String, Map<String, ?>> stored = new HashMap<>();
    private String current;

    String use(String name) {
        String id = name + System.nanoTime();
        switchTo(id);
        return id;
    }

    void switchTo(String id) {
        if (current != null) stored.put(current, new HashMap<>(prefs().getAll()));
        SharedPreferences.Editor editor = prefs().edit().clear();
        stored.getOrDefault(id, Map.of()).forEach((k, v) -> {
            if (v instanceof Boolean) editor.putBoolean(k, (Boolean) v);
            else editor.putString(k, (String) v);
        });
        editor.commit();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", id);
        current = id;
    }

    /** A new device that has been through the main menu's registration. */
    String register(String name) {
        String id = use(name);
        Robolectric.buildActivity(MainMenuActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return id;
    }

    static DatabaseReference ref(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }
}
