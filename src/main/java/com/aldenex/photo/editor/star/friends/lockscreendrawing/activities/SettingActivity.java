/*
 * Inflates the settings layout and confirms that 22 child views exist. It keeps six of them, with
 * the root, in a ContentBinding, then shows the layout. Each of the six gets a
 * SettingClickListener built with this activity and a distinct integer from 0 to 5. The lookups
 * are nested, so each one runs only if the one before found its view, and the first miss falls
 * through to a NullPointerException naming that id. Five of the kept views are ConstraintLayout
 * rows, and each row's lookup is followed by checks for two ImageViews and a TextView that are
 * then dropped.
 */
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
 * All setup happens in onCreate. The class holds only the binding and the listener tag constant.
 */
public final class SettingActivity extends AppCompatActivity {
    /**
     * Tag for the back icon listener. The other five listeners use 1 to 5, so all six must stay
     * distinct.
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * Assigned once, after all 22 checks pass. It stays null if onCreate throws.
     */
    public ContentBinding binding;
    /**
     * A missing child makes onCreate throw before setContentView, so the activity never shows a
     * partial settings screen.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent and not attached. setContentView installs this root later.
        View rootView = getLayoutInflater().inflate(2131558435, null, false);
        // id always holds the view currently being looked up. A failed check leaves it pointing at
        // the first missing view, and the exception at the end reports that view.
        int id = 2131361798;
        // The first kept view. Lookups search below rootView and return null for an id that is not
        // there, and that null is what each if tests.
        ConstraintLayout feedbackRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361798);
        if (feedbackRow != null) {
            id = 2131361799;
            // A presence-only check. A view of the wrong type fails the cast with
            // ClassCastException instead of producing the missing-view message.
            if (((ImageView) ViewBindings.findChildViewById(rootView, 2131361799)) != null) {
                id = 2131361800;
                if (((ImageView) ViewBindings.findChildViewById(rootView, 2131361800)) != null) {
                    id = 2131361801;
                    if (((TextView) ViewBindings.findChildViewById(rootView, 2131361801)) != null) {
                        // This back icon id and the ConstraintLayout id checked next are the same
                        // ids that GuideReceiverDeviceActivity checks first and eighth.
                        id = 2131361891;
                        ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131361891);
                        if (backIcon != null) {
                            id = 2131361961;
                            if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361961)) != null) {
                                id = 2131362036;
                                // Each row is held in a local before its three child checks,
                                // because the row goes into the binding while its children do not.
                                ConstraintLayout guideRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362036);
                                if (guideRow != null) {
                                    id = 2131362037;
                                    if (((ImageView) ViewBindings.findChildViewById(rootView, 2131362037)) != null) {
                                        id = 2131362038;
                                        if (((ImageView) ViewBindings.findChildViewById(rootView, 2131362038)) != null) {
                                            id = 2131362039;
                                            if (((TextView) ViewBindings.findChildViewById(rootView, 2131362039)) != null) {
                                                id = 2131362304;
                                                ConstraintLayout shareRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362304);
                                                if (shareRow != null) {
                                                    id = 2131362305;
                                                    if (((ImageView) ViewBindings.findChildViewById(rootView, 2131362305)) != null) {
                                                        id = 2131362306;
                                                        if (((ImageView) ViewBindings.findChildViewById(rootView, 2131362306)) != null) {
                                                            id = 2131362307;
                                                            if (((TextView) ViewBindings.findChildViewById(rootView, 2131362307)) != null) {
                                                                id = 2131362312;
                                                                ConstraintLayout batteryRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362312);
                                                                if (batteryRow != null) {
                                                                    id = 2131362313;
                                                                    if (((ImageView) ViewBindings.findChildViewById(rootView, 2131362313)) != null) {
                                                                        id = 2131362314;
                                                                        if (((ImageView) ViewBindings.findChildViewById(rootView, 2131362314)) != null) {
                                                                            id = 2131362315;
                                                                            if (((TextView) ViewBindings.findChildViewById(rootView, 2131362315)) != null) {
                                                                                id = 2131362366;
                                                                                ConstraintLayout notificationsRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362366);
                                                                                if (notificationsRow != null) {
                                                                                    id = 2131362372;
                                                                                    if (((ImageView) ViewBindings.findChildViewById(rootView, 2131362372)) != null) {
                                                                                        id = 2131362373;
                                                                                        if (((ImageView) ViewBindings.findChildViewById(rootView, 2131362373)) != null) {
                                                                                            id = 2131362374;
                                                                                            if (((TextView) ViewBindings.findChildViewById(rootView, 2131362374)) != null) {
                                                                                                // The cast assumes the layout root is a
                                                                                                // RelativeLayout, unlike the ConstraintLayout root
                                                                                                // in GuideReceiverDeviceActivity. Any other root
                                                                                                // type throws ClassCastException here.
                                                                                                RelativeLayout rootLayout = (RelativeLayout) rootView;
                                                                                                // Arguments follow lookup order: root, feedback,
                                                                                                // back, guide, share, battery, notifications. The
                                                                                                // listener setup below reads the binding's backIcon
                                                                                                // and row fields.
                                                                                                this.binding = new ContentBinding(rootLayout, feedbackRow, backIcon, guideRow, shareRow, batteryRow, notificationsRow);
                                                                                                setContentView(rootLayout);
                                                                                                // Tags do not follow lookup order. They run back 0,
                                                                                                // guide 1, notifications 2, battery 3, share 4,
                                                                                                // feedback 5. Changing a row's number changes which
                                                                                                // integer its listener receives.
                                                                                                this.binding.backIcon.setOnClickListener(new SettingClickListener(this, DEFAULT_STATE));
                                                                                                this.binding.guideRow.setOnClickListener(new SettingClickListener(this, 1));
                                                                                                // notificationsRow is looked up last but tagged 2,
                                                                                                // ahead of battery and share.
                                                                                                this.binding.notificationsRow.setOnClickListener(new SettingClickListener(this, 2));
                                                                                                this.binding.batteryRow.setOnClickListener(new SettingClickListener(this, 3));
                                                                                                this.binding.shareRow.setOnClickListener(new SettingClickListener(this, 4));
                                                                                                // feedbackRow, the first lookup, gets the highest
                                                                                                // tag, 5.
                                                                                                this.binding.feedbackRow.setOnClickListener(new SettingClickListener(this, 5));
                                                                                                // The only exit that avoids the exception below.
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

        // Reached only when a lookup returned null. getResourceName turns id into a readable name,
        // and it throws itself if the id is unknown.
        String resourceName = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the first missing view, which ties the
        // failure to a specific layout entry.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
