/*
 * Holds the code-share screen's root layout and ten child views, each set once through the
 * constructor. It looks nothing up itself, so whoever builds it must pass views that belong to
 * root.
 */
package binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The code-share screen's views that its listeners use.
 */
public final class ActivityCodeShareBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final ImageView homeButton;
    public final ImageView drawButton;
    public final ImageView qrCodeImage;
    public final ImageView connectButton;
    public final TextView drawText;
    public final ImageView shareButton;
    public final TextView deviceIdText;
    public final TextView deviceIdCodeText;
    public final ImageView copyButton;

    /**
     * Arguments are matched by position only. Swapping two ImageViews or two TextViews still
     * compiles, and any listener attached through a field would then go to the wrong view.
     */
    public ActivityCodeShareBinding(ConstraintLayout root, ImageView backButton, ImageView homeButton, ImageView drawButton,
                                    ImageView qrCodeImage, ImageView connectButton, TextView drawText, ImageView shareButton,
                                    TextView deviceIdText, TextView deviceIdCodeText, ImageView copyButton) {
        this.root = root;
        this.backButton = backButton;
        this.homeButton = homeButton;
        this.drawButton = drawButton;
        this.qrCodeImage = qrCodeImage;
        this.connectButton = connectButton;
        this.drawText = drawText;
        this.shareButton = shareButton;
        this.deviceIdText = deviceIdText;
        this.deviceIdCodeText = deviceIdCodeText;
        this.copyButton = copyButton;
    }
}
