/*
 * Inflates a layout, confirms that 29 child views are present, and only then shows it and attaches
 * two click listeners. Each lookup is nested inside the previous one's success, so the first null
 * ends the chain and control falls through to a NullPointerException naming that view's resource.
 * Of all the views checked, only the root, one ImageView and one TextView are kept in a
 * HeaderItemBinding; the rest are tested for presence and dropped. Both listeners are
 * GuideClickListener instances built with this activity and a different integer, 0 for the title
 * and 1 for the image.
 */
package com.aldenex.photo.editor.star.friends.lockscreendrawing.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import binding.HeaderItemBinding;

import listeners.GuideClickListener;

/**
 * All setup happens in onCreate. The only instance state is the binding below.
 */
public final class GuideReceiverDeviceActivity extends AppCompatActivity {
    /**
     * Integer passed with the title's listener. The image's listener is given a literal 1 rather
     * than a named constant.
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * Null until onCreate passes every presence check. It stays null when the exception is thrown,
     * and nothing else in this class assigns it.
     */
    public HeaderItemBinding binding;

    /**
     * The steps run in a fixed order: inflate, check each required view, build the binding, show
     * the root, then attach listeners. Because of this order, no listener is ever created for a
     * layout that failed its checks.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and not attached, so the returned view is the layout's own root.
        // It reaches the screen later through setContentView, not through inflation.
        View rootView = getLayoutInflater().inflate(2131558431, null, false);
        // id always holds the view being looked up. When a check fails, the exception at the end
        // names the first missing view rather than the last one tried.
        int id = 2131361891;
        // Kept because the binding needs it. findChildViewById searches beneath rootView and
        // returns null when no view has the id, and that null is what each if tests.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131361891);
        if (imageView != null) {
            id = 2131361939;
            // Tested for presence and then dropped, like most later lookups. If a view with this
            // id exists but is not a ConstraintLayout, the cast throws ClassCastException, and the
            // missing-view message is never reached.
            if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361939)) != null) {
                id = 2131361940;
                if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361940)) != null) {
                    id = 2131361941;
                    if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361941)) != null) {
                        id = 2131361942;
                        if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361942)) != null) {
                            id = 2131361943;
                            if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361943)) != null) {
                                id = 2131361956;
                                // The second of the two views kept for the binding, and the
                                // seventh lookup in the chain.
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131361956);
                                if (textView != null) {
                                    id = 2131361961;
                                    if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361961)) != null) {
                                        id = 2131362120;
                                        // Ten ImageView checks follow in a row, and each result is
                                        // discarded after its null test.
                                        if (((ImageView) ViewBindings.findChildViewById(rootView, 2131362120)) != null) {
                                            id = 2131362121;
                                            if (((ImageView) ViewBindings.findChildViewById(rootView, 2131362121)) != null) {
                                                id = 2131362127;
                                                if (((ImageView) ViewBindings.findChildViewById(rootView, 2131362127)) != null) {
                                                    id = 2131362128;
                                                    if (((ImageView) ViewBindings.findChildViewById(rootView, 2131362128)) != null) {
                                                        id = 2131362129;
                                                        if (((ImageView) ViewBindings.findChildViewById(rootView, 2131362129)) != null) {
                                                            id = 2131362130;
                                                            if (((ImageView) ViewBindings.findChildViewById(rootView, 2131362130)) != null) {
                                                                id = 2131362131;
                                                                if (((ImageView) ViewBindings.findChildViewById(rootView, 2131362131)) != null) {
                                                                    id = 2131362132;
                                                                    if (((ImageView) ViewBindings.findChildViewById(rootView, 2131362132)) != null) {
                                                                        id = 2131362133;
                                                                        if (((ImageView) ViewBindings.findChildViewById(rootView, 2131362133)) != null) {
                                                                            id = 2131362136;
                                                                            if (((ImageView) ViewBindings.findChildViewById(rootView, 2131362136)) != null) {
                                                                                id = 2131362441;
                                                                                // Eleven TextView checks end the chain, and all of
                                                                                // them must pass before anything is built.
                                                                                if (((TextView) ViewBindings.findChildViewById(rootView, 2131362441)) != null) {
                                                                                    id = 2131362479;
                                                                                    if (((TextView) ViewBindings.findChildViewById(rootView, 2131362479)) != null) {
                                                                                        id = 2131362480;
                                                                                        if (((TextView) ViewBindings.findChildViewById(rootView, 2131362480)) != null) {
                                                                                            id = 2131362481;
                                                                                            if (((TextView) ViewBindings.findChildViewById(rootView, 2131362481)) != null) {
                                                                                                id = 2131362482;
                                                                                                if (((TextView) ViewBindings.findChildViewById(rootView, 2131362482)) != null) {
                                                                                                    id = 2131362483;
                                                                                                    if (((TextView) ViewBindings.findChildViewById(rootView, 2131362483)) != null) {
                                                                                                        id = 2131362484;
                                                                                                        if (((TextView) ViewBindings.findChildViewById(rootView, 2131362484)) != null) {
                                                                                                            id = 2131362485;
                                                                                                            if (((TextView) ViewBindings.findChildViewById(rootView, 2131362485)) != null) {
                                                                                                                id = 2131362486;
                                                                                                                if (((TextView) ViewBindings.findChildViewById(rootView, 2131362486)) != null) {
                                                                                                                    id = 2131362488;
                                                                                                                    if (((TextView) ViewBindings.findChildViewById(rootView, 2131362488)) != null) {
                                                                                                                        id = 2131362489;
                                                                                                                        if (((TextView) ViewBindings.findChildViewById(rootView, 2131362489)) != null) {
                                                                                                                            // The cast assumes the layout's root is a
                                                                                                                            // ConstraintLayout. Any other root type throws
                                                                                                                            // ClassCastException here, after all the child
                                                                                                                            // checks have passed.
                                                                                                                            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                                                                                            // Only three views reach the binding: the root, the
                                                                                                                            // ImageView from the first lookup and the TextView
                                                                                                                            // from the seventh. The listener setup below reads
                                                                                                                            // the binding's title and image fields.
                                                                                                                            this.binding = new HeaderItemBinding(rootLayout, imageView, textView);
                                                                                                                            // Shown only at this point, so a layout that is
                                                                                                                            // missing any required view never reaches the
                                                                                                                            // screen.
                                                                                                                            setContentView(rootLayout);
                                                                                                                            // Each listener receives this activity and an
                                                                                                                            // integer, and the title's integer is 0 through
                                                                                                                            // DEFAULT_STATE.
                                                                                                                            this.binding.title.setOnClickListener(new GuideClickListener(this, DEFAULT_STATE));
                                                                                                                            // Same listener type as the title's; only the
                                                                                                                            // integer 1 tells the two apart.
                                                                                                                            this.binding.image.setOnClickListener(new GuideClickListener(this, 1));
                                                                                                                            // This return is what skips the throw below. Every
                                                                                                                            // path that does not reach this line ends in the
                                                                                                                            // exception.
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, with id still holding that id.
        // getResourceName turns the id into a readable name, and it throws if the id is unknown to
        // the resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
