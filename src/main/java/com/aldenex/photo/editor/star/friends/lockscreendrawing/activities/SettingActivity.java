package com.aldenex.photo.editor.star.friends.lockscreendrawing.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import binding.ContentBinding;

import listeners.SettingClickListener;

/**
 * Settings screen inflated by hand with view-binding style checks. Every required child must be
 * present before the content is set.
 */
public final class SettingActivity extends AppCompatActivity {
    /**
     * Tag for the icon listener. The other five listeners use 1 to 5, so all six must stay
     * distinct.
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * Assigned only after every lookup succeeds. It stays null if onCreate throws.
     */
    public ContentBinding binding;
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with a null parent and attachToRoot false, so the root's layout_ attributes are
        // ignored here. setContentView supplies the root's layout params later.
        View viewInflate = getLayoutInflater().inflate(2131558435, null, false);
        // i always holds the id currently being looked up. A failed check leaves it pointing at
        // the first missing view, and the exception at the end reports that view.
        int i = 2131361798;
        // This layout, the image below and four more ConstraintLayouts are kept for the binding.
        // Every other child is looked up only to prove it exists.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131361798);
        if (constraintLayout != null) {
            i = 2131361799;
            // These casts only give the null check a type. A view of a different class under this
            // id throws ClassCastException instead of the missing-view error.
            if (((ImageView) ViewBindings.findChildViewById(viewInflate, 2131361799)) != null) {
                i = 2131361800;
                if (((ImageView) ViewBindings.findChildViewById(viewInflate, 2131361800)) != null) {
                    i = 2131361801;
                    if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131361801)) != null) {
                        i = 2131361891;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131361891);
                        if (imageView != null) {
                            i = 2131361961;
                            if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131361961)) != null) {
                                i = 2131362036;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131362036);
                                if (constraintLayout2 != null) {
                                    i = 2131362037;
                                    if (((ImageView) ViewBindings.findChildViewById(viewInflate, 2131362037)) != null) {
                                        i = 2131362038;
                                        if (((ImageView) ViewBindings.findChildViewById(viewInflate, 2131362038)) != null) {
                                            i = 2131362039;
                                            if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131362039)) != null) {
                                                i = 2131362304;
                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131362304);
                                                if (constraintLayout3 != null) {
                                                    i = 2131362305;
                                                    if (((ImageView) ViewBindings.findChildViewById(viewInflate, 2131362305)) != null) {
                                                        i = 2131362306;
                                                        if (((ImageView) ViewBindings.findChildViewById(viewInflate, 2131362306)) != null) {
                                                            i = 2131362307;
                                                            if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131362307)) != null) {
                                                                i = 2131362312;
                                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131362312);
                                                                if (constraintLayout4 != null) {
                                                                    i = 2131362313;
                                                                    if (((ImageView) ViewBindings.findChildViewById(viewInflate, 2131362313)) != null) {
                                                                        i = 2131362314;
                                                                        if (((ImageView) ViewBindings.findChildViewById(viewInflate, 2131362314)) != null) {
                                                                            i = 2131362315;
                                                                            if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131362315)) != null) {
                                                                                i = 2131362366;
                                                                                ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131362366);
                                                                                if (constraintLayout5 != null) {
                                                                                    i = 2131362372;
                                                                                    if (((ImageView) ViewBindings.findChildViewById(viewInflate, 2131362372)) != null) {
                                                                                        i = 2131362373;
                                                                                        if (((ImageView) ViewBindings.findChildViewById(viewInflate, 2131362373)) != null) {
                                                                                            i = 2131362374;
                                                                                            if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131362374)) != null) {
                                                                                                // The root must be a RelativeLayout. Any other root
                                                                                                // type fails here with ClassCastException.
                                                                                                RelativeLayout relativeLayout = (RelativeLayout) viewInflate;
                                                                                                // The root comes first, then the six kept views in
                                                                                                // lookup order. Swapping two ConstraintLayout
                                                                                                // arguments would still compile but would attach
                                                                                                // listeners to the wrong views.
                                                                                                this.binding = new ContentBinding(relativeLayout, constraintLayout, imageView, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5);
                                                                                                // The binding exists before the layout is attached,
                                                                                                // so every listener below can be set immediately.
                                                                                                setContentView(relativeLayout);
                                                                                                ContentBinding contentBinding = this.binding;
                                                                                                // All six listeners share one class and differ only
                                                                                                // in the view they sit on and their int tag, 0 to 5.
                                                                                                contentBinding.icon.setOnClickListener(new SettingClickListener(this, DEFAULT_STATE));
                                                                                                ContentBinding contentBinding2 = this.binding;
                                                                                                contentBinding2.headerLayout.setOnClickListener(new SettingClickListener(this, 1));
                                                                                                ContentBinding contentBinding3 = this.binding;
                                                                                                contentBinding3.overlayLayout.setOnClickListener(new SettingClickListener(this, 2));
                                                                                                ContentBinding contentBinding4 = this.binding;
                                                                                                contentBinding4.bodyLayout.setOnClickListener(new SettingClickListener(this, 3));
                                                                                                ContentBinding contentBinding5 = this.binding;
                                                                                                contentBinding5.footerLayout.setOnClickListener(new SettingClickListener(this, 4));
                                                                                                ContentBinding contentBinding6 = this.binding;
                                                                                                contentBinding6.contentLayout.setOnClickListener(new SettingClickListener(this, 5));
                                                                                                return;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns i into a readable name,
        // and it throws itself if the id is unknown.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
