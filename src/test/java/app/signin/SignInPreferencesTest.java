/*
 * Checks that SignInPreferences.getInstance returns the same object on repeated calls, and that
 * getString reads the "com.google.android.gms.signin" preferences file, giving null for an absent
 * key.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInPreferencesTest {

    @Test
    public void oneSharedInstanceReadsStringsOrNull() {
        Context context = RuntimeEnvironment.getApplication();
        SignInPreferences prefs = SignInPreferences.getInstance(context);
        assertSame(prefs, SignInPreferences.getInstance(context));
        assertNull(prefs.getString("defaultGoogleSignInAccount"));
        // The value is written straight to the file rather than through prefs, so the next read
        // shows that prefs picks up stored values at call time instead of holding on to the
        // earlier null.
        context.getSharedPreferences("com.google.android.gms.signin", 0).edit().putString("defaultGoogleSignInAccount", "id").commit();
        assertEquals("id", prefs.getString("defaultGoogleSignInAccount"));
    }
}
