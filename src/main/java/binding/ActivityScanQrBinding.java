package binding;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The add-connection screen's views: the code field and its three controls.
 */
public final class ActivityScanQrBinding {
    public ConstraintLayout root;
    public EditText codeInput;
    public ImageView homeButton;
    public ImageView qrImage;
    public ConstraintLayout contentLayout;
    public ImageView scanButton;
}
