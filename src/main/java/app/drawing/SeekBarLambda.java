package app.drawing;

import kotlin.Unit;

import android.util.Log;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless callbacks. Kinds 0 and 1 log seek bar values; any other kind logs a completed
 * save and is used as the upload success listener.
 */
public final class SeekBarLambda extends Lambda implements Function1 {
    public static final SeekBarLambda CHANGE_LISTENER;
    public static final SeekBarLambda PRESS_LISTENER;
    public static final SeekBarLambda SAVE_LISTENER;
    public final int kind;

    static {
        SeekBarLambda seekBarLambda = new SeekBarLambda(0);
        CHANGE_LISTENER = seekBarLambda;
        PRESS_LISTENER = new SeekBarLambda(1);
        SAVE_LISTENER = new SeekBarLambda(2);
    }

    public SeekBarLambda(int i) {
        super(1);
        this.kind = i;
    }

    /**
     * Any kind other than 0 is logged as a press.
     */
    public final void logValue(int i) {
        String str;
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
                // The argument is ignored; reaching this means the database write succeeded.
                Log.d("FirebaseDB", "Bitmap saved successfully");
                return unit;
        }
    }
}
