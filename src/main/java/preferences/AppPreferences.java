package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences in the file "MyPref", and the ids of this device, its friend and their
 * room as the screens last read them.
 */
public final class AppPreferences {
    public static String locationId;
    public static String myLocationId;
    public static String myDeviceId;
    public static String deviceId;
    public static String roomConnectionId;
    public static String friendConnectionId;
    public static String friendId;

    public final SharedPreferences sharedPreferences;
    public final SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        this.sharedPreferences = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        this.editor = sharedPreferences.edit();
    }
}
