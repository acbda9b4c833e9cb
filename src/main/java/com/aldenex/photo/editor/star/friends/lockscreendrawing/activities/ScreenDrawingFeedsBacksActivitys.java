/*
 * Shows a layout with a text field, stored in editText, and sends one view's clicks to a
 * ScreenClickListener built with the number 6 and this activity.
 */
package com.aldenex.photo.editor.star.friends.lockscreendrawing.activities;

import callbacks.ScreenClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public final class ScreenDrawingFeedsBacksActivitys extends AppCompatActivity {

    public EditText editText;
    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558459);
        View findViewById = findViewById(2131361900);
        // editText stays null if no view has this id. A view that is not an EditText throws
        // ClassCastException.
        this.editText = (EditText) findViewById;
        findViewById(2131362336).setOnClickListener(new ScreenClickListener(6, this));
    }
}
