/*
 * Holds the image and title views of a header item; the root layout argument is accepted but not
 * stored.
 */
package binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderItemBinding {

    public final ImageView image;
    public final TextView title;

    public HeaderItemBinding(ConstraintLayout rootLayout, ImageView image, TextView title) {
        this.image = image;
        this.title = title;
    }

}
