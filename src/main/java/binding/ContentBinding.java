package binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the back icon and the feedback, guide, share, battery and notifications rows. All fields
 * are final, so a binding cannot be pointed at other views after construction.
 */
public final class ContentBinding {

    public final ConstraintLayout feedbackRow;
    public final ImageView backIcon;
    public final ConstraintLayout guideRow;
    public final ConstraintLayout shareRow;
    public final ConstraintLayout batteryRow;
    public final ConstraintLayout notificationsRow;

    public ContentBinding(RelativeLayout rootLayout,
                          ConstraintLayout feedbackRow,
                          ImageView backIcon,
                          ConstraintLayout guideRow,
                          ConstraintLayout shareRow,
                          ConstraintLayout batteryRow,
                          ConstraintLayout notificationsRow) {
        this.feedbackRow = feedbackRow;
        this.backIcon = backIcon;
        this.guideRow = guideRow;
        this.shareRow = shareRow;
        this.batteryRow = batteryRow;
        this.notificationsRow = notificationsRow;
    }

}
