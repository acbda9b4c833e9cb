package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.emojipicker.EmojiPickerView;

import com.google.android.material.datepicker.u_2;
import com.lukelorusso.verticalseekbar.VerticalSeekBar;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.R;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.imgeDrawTest.canvas.DrawingView;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.imgeDrawTest.canvas.sticker.StickerView;

import handlers.ClickHandlerHost;

public final class EditorBindingImpl extends EditorBaseBinding implements ClickHandlerHost {

    /**
     * Maps layout ids to slots 12 to 25 of the bindings array. Slots 0 to 11 are not listed here.
     */
    public static final SparseIntArray IDS_TO_VIEWS = new SparseIntArray();

    static {
        IDS_TO_VIEWS.put(R.id.opacity_seekbar, 12);
        IDS_TO_VIEWS.put(R.id.emoji_container, 13);
        IDS_TO_VIEWS.put(R.id.drawing_view, 14);
        IDS_TO_VIEWS.put(R.id.sticker_view, 15);
        IDS_TO_VIEWS.put(R.id.sticker_overlay, 16);
        IDS_TO_VIEWS.put(R.id.sticker_icon, 17);
        IDS_TO_VIEWS.put(R.id.bottom_panel, 18);
        IDS_TO_VIEWS.put(R.id.emoji_picker, 19);
        IDS_TO_VIEWS.put(R.id.card_panel, 20);
        IDS_TO_VIEWS.put(R.id.panel_container, 21);
        IDS_TO_VIEWS.put(R.id.top_bar, 22);
        IDS_TO_VIEWS.put(R.id.top_card, 23);
        IDS_TO_VIEWS.put(R.id.top_card_panel, 24);
        IDS_TO_VIEWS.put(R.id.background_image, 25);
    }

    public final u_2 undoClickHandler;
    public final u_2 redoClickHandler;
    public final u_2 saveClickHandler;
    public final u_2 stickerClickHandler;
    public final u_2 textClickHandler;
    public final u_2 brushClickHandler;
    public final u_2 eraserClickHandler;
    public final u_2 shareClickHandler;
    public final u_2 toolClickHandler;
    public final u_2 previewClickHandler;
    public final u_2 iconClickHandler;

    public long pendingFlags = -1L;

    public EditorBindingImpl(View view) {
        this(view, mapBindings(view));
    }

    private EditorBindingImpl(View view, Object[] bindings) {
        // Views are taken by slot index and cast. A slot holding another view type throws
        // ClassCastException here, and a missing view arrives as null.
        super(view,(ConstraintLayout) bindings[22],(ConstraintLayout) bindings[20],(CardView) bindings[25],(DrawingView) bindings[14],(EmojiPickerView) bindings[19],(FrameLayout) bindings[13],(ImageButton) bindings[8],(ImageButton) bindings[7],(ImageButton) bindings[5],(ImageView) bindings[2],(ImageButton) bindings[6],(ImageButton) bindings[4],(ImageButton) bindings[11],(ImageButton) bindings[10],(ImageView) bindings[3],(ImageButton) bindings[9],(ImageView) bindings[1],(ImageView) bindings[12],(ImageView) bindings[24],(ImageView) bindings[18],(ImageView) bindings[23],(ConstraintLayout) bindings[16],(ImageView) bindings[17],(StickerView) bindings[15],(VerticalSeekBar) bindings[21]);
        // Clears tags on the views in slots 1 to 11, plus the root in slot 0. Slots 12 to 25 are
        // left alone.
        undoButton.setTag(null);
        redoButton.setTag(null);
        saveButton.setTag(null);
        previewImage.setTag(null);
        stickerButton.setTag(null);
        textButton.setTag(null);
        brushButton.setTag(null);
        eraserButton.setTag(null);
        backgroundImage.setTag(null);
        shareButton.setTag(null);
        toolIconA.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be found from the
        // view.
        view.setTag(R.id.dataBinding, this);
        // Each handler gets a distinct first number, 1 to 11, and this binding as its host.
        undoClickHandler = new u_2(11, 1, this);
        redoClickHandler = new u_2(8, 1, this);
        saveClickHandler = new u_2(6, 1, this);
        stickerClickHandler = new u_2(4, 1, this);
        textClickHandler = new u_2(2, 1, this);
        brushClickHandler = new u_2(10, 1, this);
        eraserClickHandler = new u_2(9, 1, this);
        shareClickHandler = new u_2(7, 1, this);
        toolClickHandler = new u_2(5, 1, this);
        previewClickHandler = new u_2(3, 1, this);
        iconClickHandler = new u_2(1, 1, this);
        // Written under the lock on this, replacing the initial -1, and before f0 is called.
        synchronized (this) {
            pendingFlags = 4L;
        } 
        f0();
    }

    // Fills the view array for the layout before the super constructor runs
    private static Object[] mapBindings(View view) {
        // 26 slots cover indices 0 to 25, the highest slot used by IDS_TO_VIEWS and the
        // constructor.
        Object[] bindings = new Object[26];
        e0(view, bindings, IDS_TO_VIEWS, true);
        return bindings;
    }

}
