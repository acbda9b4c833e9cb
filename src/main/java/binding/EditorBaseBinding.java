/*
 * Declares the views of the drawing editor screen for data binding, plus the fragment that click
 * handling reads. A subclass finds the views in the inflated layout and passes them to the one
 * constructor, which stores each in a final field. The set of views is therefore fixed for each
 * binding, while viewModel can be set and replaced afterwards.
 */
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
 * Abstract because executeBindings and the work of finding the views are left to a subclass such
 * as EditorBindingImpl; this class only holds the references.
 */
public abstract class EditorBaseBinding extends ViewDataBinding {

    public static final int NO_FLAGS;

    /**
     * Not final and not set by the constructor, so it is null until assigned. EditorBindingImpl
     * reads it on every click and ignores the click while it is null.
     */
    public DrawingFragment viewModel;

    public final ConstraintLayout toolbarLayout;
    public final ConstraintLayout panelLayout;
    public final CardView cardPanel;
    public final DrawingView drawingView;
    public final EmojiPickerView emojiPicker;
    public final FrameLayout emojiContainer;
    public final ImageButton undoButton;
    public final ImageButton backgroundButton;
    public final ImageButton brushButton;
    public final ImageView shareCodeIcon;
    public final ImageButton eraserButton;
    public final ImageButton emojiButton;
    public final ImageButton secondTabButton;
    public final ImageButton firstTabButton;
    public final ImageView guideIcon;
    public final ImageButton clearButton;
    public final ImageView redoIcon;
    public final ImageView backgroundPicture;
    public final ImageView firstTabMarker;
    public final ImageView secondTabMarker;
    public final ImageView toolsToggle;
    public final ConstraintLayout bottomLayout;
    public final ImageView lockScreenToggle;
    public final StickerView stickerView;
    public final VerticalSeekBar opacitySeekBar;

    static {
        NO_FLAGS = 0;
    }

    /**
     * The parameter order fixes which view lands in which field, so a subclass must pass its views
     * in exactly this order.
     */
    public EditorBaseBinding(View view,ConstraintLayout toolbarLayout,ConstraintLayout panelLayout,CardView cardPanel,DrawingView drawingView,EmojiPickerView emojiPicker,FrameLayout emojiContainer,ImageButton undoButton,ImageButton backgroundButton,ImageButton brushButton,ImageView shareCodeIcon,ImageButton eraserButton,ImageButton emojiButton,ImageButton secondTabButton,ImageButton firstTabButton,ImageView guideIcon,ImageButton clearButton,ImageView redoIcon,ImageView backgroundPicture,ImageView firstTabMarker,ImageView secondTabMarker,ImageView toolsToggle,ConstraintLayout bottomLayout,ImageView lockScreenToggle,StickerView stickerView,VerticalSeekBar opacitySeekBar) {
        // Passes no binding component, the root view, and zero local fields, so there are no
        // observable fields for the base class to track for changes.
        super(null, view, 0);
        this.toolbarLayout = toolbarLayout;
        this.panelLayout = panelLayout;
        this.cardPanel = cardPanel;
        this.drawingView = drawingView;
        this.emojiPicker = emojiPicker;
        this.emojiContainer = emojiContainer;
        this.undoButton = undoButton;
        this.backgroundButton = backgroundButton;
        this.brushButton = brushButton;
        this.shareCodeIcon = shareCodeIcon;
        this.eraserButton = eraserButton;
        this.emojiButton = emojiButton;
        this.secondTabButton = secondTabButton;
        this.firstTabButton = firstTabButton;
        this.guideIcon = guideIcon;
        this.clearButton = clearButton;
        this.redoIcon = redoIcon;
        this.backgroundPicture = backgroundPicture;
        this.firstTabMarker = firstTabMarker;
        this.secondTabMarker = secondTabMarker;
        this.toolsToggle = toolsToggle;
        this.bottomLayout = bottomLayout;
        this.lockScreenToggle = lockScreenToggle;
        this.stickerView = stickerView;
        this.opacitySeekBar = opacitySeekBar;
    }

}
