package com.aldenex.photo.editor.star.friends.lockscreendrawing;

import compat.ViewHelper;
import compat.ViewListener;
import compat.ViewRegistry;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.E_2;
import androidx.activity.F_2;
import androidx.activity.o_2;
import androidx.activity.p_2;
import androidx.activity.q_2;
import androidx.activity.r_2;
import androidx.activity.s_2;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import app.BaseActivity;

import functions.UnaryFunction;

import listeners.ActivityClickListener;

import util.NullChecks;

import java.util.WeakHashMap;

import adapters.SlidesAdapter;

/**
 * Shows the slides in a ViewPager, with an action button handled by ActivityClickListener 5.
 */
public final class MainActivity extends BaseActivity {
    public static final int DEFAULT_INDEX;
    public ViewPager viewPager;
    public AppCompatButton actionButton;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Never returns null: an unassigned pager ends in an exception instead.
     */
    public final ViewPager getViewPager() {
        ViewPager viewPager2 = this.viewPager;
        if (viewPager2 != null) {
            return viewPager2;
        }
        NullChecks.throwUninitialized("viewPager");
        // Ensures the method cannot fall through; if the helper returns, this throws a
        // NullPointerException.
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int unusedScrim = o_2.a;
        UnaryFunction darkModeCheck = E_2.c;
        F_2 transparentStyle = new F_2(0, 0, darkModeCheck);
        F_2 scrimStyle = new F_2(o_2.a, o_2.b, darkModeCheck);
        View decorView = getWindow().getDecorView();
        NullChecks.checkValue(decorView, "window.decorView");
        Resources resources = decorView.getResources();
        NullChecks.checkValue(resources, "view.resources");
        // The same check runs on the decor view's resources twice, giving the two flags passed to
        // the bar setup below.
        boolean booleanValue = ((Boolean) darkModeCheck.apply(resources)).booleanValue();
        Resources resources2 = decorView.getResources();
        NullChecks.checkValue(resources2, "view.resources");
        boolean booleanValue2 = ((Boolean) darkModeCheck.apply(resources2)).booleanValue();
        // Pick the system bar setup matching the running API level
        s_2 edgeToEdge;
        if (Build.VERSION.SDK_INT >= 29) {
            edgeToEdge = new r_2();
        } else if (Build.VERSION.SDK_INT >= 26) {
            edgeToEdge = new q_2();
        } else {
            edgeToEdge = new p_2();
        }
        Window window = getWindow();
        NullChecks.checkValue(window, "window");
        // Bar styling runs on the window and decor view before any content view is set.
        edgeToEdge.a(transparentStyle, scrimStyle, window, decorView, booleanValue, booleanValue2);
        // The layout must be inflated first; findViewById returns null before that, and the checks
        // below would fail.
        setContentView((int) R.layout.activity_main);
        View findViewById = findViewById(R.id.main);
        ViewListener viewListener = new ViewListener(15);
        // Reading the field initializes the registry class before the listener is set
        WeakHashMap registry = ViewRegistry.views;
        ViewHelper.setListener(findViewById, viewListener);
        View findViewById2 = findViewById(R.id.viewpager);
        NullChecks.checkValue(findViewById2, "findViewById(...)");
        // Must be assigned before getViewPager is called below, or the getter throws.
        this.viewPager = (ViewPager) findViewById2;
        View findViewById3 = findViewById(R.id.action_button);
        NullChecks.checkValue(findViewById3, "findViewById(...)");
        AppCompatButton appCompatButton = (AppCompatButton) findViewById3;
        this.actionButton = appCompatButton;
        appCompatButton.setOnClickListener(new ActivityClickListener(5, this));
        // The adapter is set only after the pager field exists.
        SlidesAdapter slidesAdapter = new SlidesAdapter(PageData.pages());
        getViewPager().setAdapter(slidesAdapter);
    }
}
