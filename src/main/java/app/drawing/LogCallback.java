/*
 * Provides three shared one-argument callbacks whose kind field picks what gets logged.
 * CHANGE_LISTENER and PRESS_LISTENER log the integer they receive under the VerticalSeekBar tag.
 * SAVE_LISTENER logs a fixed success line under FirebaseDB and ignores its argument. Every call
 * returns Unit.
 */
package app.drawing;

import kotlin.Unit;

import android.util.Log;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogCallback extends Lambda implements Function1 {
    public static final LogCallback CHANGE_LISTENER;
    public static final LogCallback PRESS_LISTENER;
    public static final LogCallback SAVE_LISTENER;
    public final int kind;

    static {
        CHANGE_LISTENER = new LogCallback(0);
        PRESS_LISTENER = new LogCallback(1);
        SAVE_LISTENER = new LogCallback(2);
    }

    public LogCallback(int kind) {
        // Declares an arity of one for the Kotlin function machinery.
        super(1);
        this.kind = kind;
    }

    public final void logValue(int i) {
        String str;
        // Only kind 0 logs as a progress change; every other kind logs as a press.
        switch (this.kind) {
            case 0:
                str = "PROGRESS CHANGED at value: " + i;
                break;
            default:
                str = "PRESSED at value: " + i;
                break;
        }
        Log.d("VerticalSeekBar", str);
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                logValue(((Number) obj).intValue());
                return unit;
            case 1:
                logValue(((Number) obj).intValue());
                return unit;
            default:
                Log.d("FirebaseDB", "Bitmap saved successfully");
                return unit;
        }
    }
}
