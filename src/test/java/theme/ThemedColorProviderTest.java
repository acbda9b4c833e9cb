/*
 * Checks ThemedColorProvider against primary_material_dark under Theme_AppCompat: variant 0
 * returns the theme colour unchanged, and variant 1 returns the same red, green and blue with
 * alpha 30 out of 255.
 */
package theme;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemedColorProviderTest {

    @Test
    public void variantZeroIsTheThemeColourOthersItAtAlpha30() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat);
        int primary = context.getColor(R.color.primary_material_dark);
        assertEquals(primary, new ThemedColorProvider(context, 0).invoke());
        // Color.argb rebuilds the colour from its channels, so only the alpha byte may differ from
        // the primary colour.
        assertEquals(Color.argb(30, Color.red(primary), Color.green(primary), Color.blue(primary)),
                new ThemedColorProvider(context, 1).invoke());
    }
}
