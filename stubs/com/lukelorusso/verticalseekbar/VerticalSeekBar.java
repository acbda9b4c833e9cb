// Stand-in for com.lukelorusso:verticalseekbar's VerticalSeekBar (not served by any registry here):
// a vertical bar from 0 at the bottom to maxValue at the top, reporting press, progress changes and
// release to Function1<Integer, Unit> listeners.
package com.lukelorusso.verticalseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class VerticalSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxValue = 100;
    private int progress = 50;
    private Function1<? super Integer, Unit> onProgressChangeListener;
    private Function1<? super Integer, Unit> onPressListener;
    private Function1<? super Integer, Unit> onReleaseListener;

    /**
     * The attributes only reach View. Unlike the library, this stub reads none of the bar's own
     * attributes, so maxValue stays 100 and progress starts at 50.
     */
    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int value) {
        int clamped = Math.max(0, Math.min(maxValue, value));
        if (clamped != progress) {
            progress = clamped;
            invalidate();
            if (onProgressChangeListener != null) {
                onProgressChangeListener.invoke(progress);
            }
        }
    }

    public void setOnProgressChangeListener(Function1<? super Integer, Unit> listener) {
        onProgressChangeListener = listener;
    }

    public void setOnPressListener(Function1<? super Integer, Unit> listener) {
        onPressListener = listener;
    }

    public void setOnReleaseListener(Function1<? super Integer, Unit> listener) {
        onReleaseListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getHeight() > 0) {
            setProgress(Math.round((1f - event.getY() / getHeight()) * maxValue));
        }
        Function1<? super Integer, Unit> listener = null;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            listener = onPressListener;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            listener = onReleaseListener;
        }
        if (listener != null) {
            listener.invoke(progress);
        }
        return true;
    }

    /**
     * Draws a fixed grey track, filled part and thumb, where the library draws them from its
     * configurable colours and drawables.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f;
        float top = getHeight() * (1f - progress / (float) maxValue);
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(centre - 4, 0, centre + 4, getHeight(), paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(centre - 4, top, centre + 4, getHeight(), paint);
        canvas.drawCircle(centre, top, Math.min(centre, 24f), paint);
    }
}
