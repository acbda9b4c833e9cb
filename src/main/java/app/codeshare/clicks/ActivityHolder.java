package app.codeshare.clicks;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.manageConnection.CodeShareActivity;

/**
 * Holds one activity reference that is set once, at construction.
 */
public final class ActivityHolder {
    public final CodeShareActivity activity;

    public ActivityHolder(CodeShareActivity activity) {
        this.activity = activity;
    }
}
