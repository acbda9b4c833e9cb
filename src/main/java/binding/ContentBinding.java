package binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the icon and the content, header, footer, body and overlay layouts. All fields are final,
 * so a binding cannot be pointed at other views after construction.
 */
public final class ContentBinding {

    public final ConstraintLayout contentLayout;
    public final ImageView icon;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout bodyLayout;
    public final ConstraintLayout overlayLayout;

    public ContentBinding(RelativeLayout rootLayout,
                          ConstraintLayout contentLayout,
                          ImageView icon,
                          ConstraintLayout headerLayout,
                          ConstraintLayout footerLayout,
                          ConstraintLayout bodyLayout,
                          ConstraintLayout overlayLayout) {
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.bodyLayout = bodyLayout;
        this.overlayLayout = overlayLayout;
    }

}
