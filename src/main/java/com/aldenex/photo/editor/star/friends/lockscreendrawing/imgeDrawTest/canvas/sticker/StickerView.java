/*
 * A custom view that keeps emoji strings in the order they were added and draws them as text in
 * onDraw. addSticker appends an emoji and invalidates the view to schedule a redraw. showBorder is
 * read only during drawing, so changing it shows only after the next invalidate.
 */
package com.aldenex.photo.editor.star.friends.lockscreendrawing.imgeDrawTest.canvas.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Emoji stickers over the drawing, each one step further down and right of the last; showBorder
 * frames the newest one.
 */
public final class StickerView extends View {
    public final ArrayList<String> stickers = new ArrayList<>();
    public boolean showBorder;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint borderPaint = new Paint();

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(96f);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4f);
        borderPaint.setColor(Color.BLUE);
    }

    public final void addSticker(String emoji) {
        stickers.add(emoji);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect bounds = new Rect();
        for (int i = 0; i < stickers.size(); i++) {
            String emoji = stickers.get(i);
            // Positions start at one third of the view's width and height and move 48 px per
            // index; for example, in a 300x600 view the third sticker (i 2) is drawn at x 196, y
            // 296.
            float x = getWidth() / 3f + i * 48f;
            float y = getHeight() / 3f + i * 48f;
            canvas.drawText(emoji, x, y, textPaint);
            if (showBorder && i == stickers.size() - 1) {
                // getTextBounds measures relative to the baseline origin, so offsetting by the
                // draw point frames the glyph where it was drawn; the int casts drop any fraction.
                textPaint.getTextBounds(emoji, 0, emoji.length(), bounds);
                bounds.offset((int) x, (int) y);
                canvas.drawRect(bounds, borderPaint);
            }
        }
    }
}
