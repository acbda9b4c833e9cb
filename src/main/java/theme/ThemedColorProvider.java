/*
 * A no-argument Kotlin function that resolves the theme's colorPrimary attribute against the
 * stored Context through ColorResolver; invoke delegates to themeColor for every variant. Variant
 * 0 returns the resolved colour as it is. Other variants keep red, green and blue but set alpha to
 * 30 out of 255, since 0.12 × 255 = 30.6 and the int cast truncates it.
 */
package theme;

import android.content.Context;
import android.graphics.Color;

import colors.ColorResolver;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ThemedColorProvider extends Lambda implements Function0 {

    public final int variant;

    public final Context context;

    public ThemedColorProvider(Context context, int variant) {
        super(0);
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return themeColor();
            default:
                return themeColor();
        }
    }

    public final int themeColor() {
        Integer num = com.aldenex.photo.editor.star.friends.lockscreendrawing.R.attr.colorPrimary;
        Context context = this.context;
        switch (this.variant) {
            case 0:
                return ColorResolver.resolve(context, null, num, null, 10);
            default:
                int color = ColorResolver.resolve(context, null, num, null, 10);
                // same color at 12% opacity
                return Color.argb((int) (0.12f * 255), Color.red(color), Color.green(color), Color.blue(color));
        }
    }
}
