package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.emojipicker.EmojiPickerView;

import com.lukelorusso.verticalseekbar.VerticalSeekBar;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.imgeDrawTest.canvas.DrawingView;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.imgeDrawTest.canvas.sticker.StickerView;

import app.drawing.DrawingFragment;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the editor screen binding. Every view field is final and is set once, in constructor
 * parameter order.
 */
public abstract class EditorBaseBinding extends ViewDataBinding {

    public static final int NO_FLAGS;

    /**
     * The constructor does not set this, so it stays null until assigned elsewhere.
     */
    public DrawingFragment viewModel;

    public final ConstraintLayout toolbarLayout;
    public final ConstraintLayout panelLayout;
    public final CardView cardPanel;
    public final DrawingView drawingView;
    public final EmojiPickerView emojiPicker;
    public final FrameLayout emojiContainer;
    public final ImageButton undoButton;
    public final ImageButton redoButton;
    public final ImageButton saveButton;
    public final ImageView previewImage;
    public final ImageButton stickerButton;
    public final ImageButton textButton;
    public final ImageButton brushButton;
    public final ImageButton eraserButton;
    public final ImageView backgroundImage;
    public final ImageButton shareButton;
    public final ImageView toolIconA;
    public final ImageView toolIconB;
    public final ImageView toolIconC;
    public final ImageView toolIconD;
    public final ImageView toolIconE;
    public final ConstraintLayout bottomLayout;
    public final ImageView stickerIcon;
    public final StickerView stickerView;
    public final VerticalSeekBar opacitySeekBar;

    static {
        // Because this is assigned in a static block, it holds 0 but is not a compile-time
        // constant inlined into callers.
        NO_FLAGS = 0;
    }

    /**
     * Callers pass views by position. Eight ImageButton and eight ImageView parameters share
     * types, so swapping two of them still compiles but binds the wrong views.
     */
    public EditorBaseBinding(View view,ConstraintLayout toolbarLayout,ConstraintLayout panelLayout,CardView cardPanel,DrawingView drawingView,EmojiPickerView emojiPicker,FrameLayout emojiContainer,ImageButton undoButton,ImageButton redoButton,ImageButton saveButton,ImageView previewImage,ImageButton stickerButton,ImageButton textButton,ImageButton brushButton,ImageButton eraserButton,ImageView backgroundImage,ImageButton shareButton,ImageView toolIconA,ImageView toolIconB,ImageView toolIconC,ImageView toolIconD,ImageView toolIconE,ConstraintLayout bottomLayout,ImageView stickerIcon,StickerView stickerView,VerticalSeekBar opacitySeekBar) {
        // This must be the first statement, so every field below is still unset while the
        // superclass constructor runs.
        super(null, view, 0);
        this.toolbarLayout = toolbarLayout;
        this.panelLayout = panelLayout;
        this.cardPanel = cardPanel;
        this.drawingView = drawingView;
        this.emojiPicker = emojiPicker;
        this.emojiContainer = emojiContainer;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.saveButton = saveButton;
        this.previewImage = previewImage;
        this.stickerButton = stickerButton;
        this.textButton = textButton;
        this.brushButton = brushButton;
        this.eraserButton = eraserButton;
        this.backgroundImage = backgroundImage;
        this.shareButton = shareButton;
        this.toolIconA = toolIconA;
        this.toolIconB = toolIconB;
        this.toolIconC = toolIconC;
        this.toolIconD = toolIconD;
        this.toolIconE = toolIconE;
        this.bottomLayout = bottomLayout;
        this.stickerIcon = stickerIcon;
        this.stickerView = stickerView;
        this.opacitySeekBar = opacitySeekBar;
    }

}
