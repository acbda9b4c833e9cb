/*
 * Sets up an edge-to-edge screen with a ViewPager of slides built from PageData.pages() and a
 * single action button. onCreate assigns viewPager before it installs the adapter, and
 * getViewPager throws if it is read while viewPager is still null.
 */
package com.aldenex.photo.editor.star.friends.lockscreendrawing;

import androidx.activity.EdgeToEdge;
import compat.ViewListener;
import androidx.appcompat.app.AppCompatActivity;

import androidx.core.view.ViewCompat;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import listeners.ActivityClickListener;

import kotlin.jvm.internal.Intrinsics;

import adapters.SlidesAdapter;

public final class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX;
    public ViewPager viewPager;
    public AppCompatButton actionButton;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onCreate has assigned
     * viewPager. The throw null line is never reached.
     */
    public final ViewPager getViewPager() {
        ViewPager pager = this.viewPager;
        if (pager != null) {
            return pager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Called before setContentView so that the layout is laid out behind the system bars from
        // the start.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);
        View mainView = findViewById(R.id.main);
        ViewListener viewListener = new ViewListener(15);
        // Window insets for the root view R.id.main go to this listener.
        ViewCompat.setOnApplyWindowInsetsListener(mainView, viewListener);
        View pagerView = findViewById(R.id.viewpager);
        // Throws a NullPointerException naming findViewById if the layout lacks this id, so the
        // cast below never sees null.
        Intrinsics.checkNotNullExpressionValue(pagerView, "findViewById(...)");
        this.viewPager = (ViewPager) pagerView;
        View buttonView = findViewById(R.id.action_button);
        Intrinsics.checkNotNullExpressionValue(buttonView, "findViewById(...)");
        AppCompatButton button = (AppCompatButton) buttonView;
        this.actionButton = button;
        // The listener receives this activity and a fixed index.
        button.setOnClickListener(new ActivityClickListener(5, this));
        SlidesAdapter slidesAdapter = new SlidesAdapter(PageData.pages());
        // This must run after viewPager is assigned, or getViewPager would throw.
        getViewPager().setAdapter(slidesAdapter);
    }
}
