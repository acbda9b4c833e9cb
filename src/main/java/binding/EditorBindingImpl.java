/*
 * Connects the drawing editor layout to click handling. A static table gives the array slot of
 * each view found by ID, and mapBindings fills a 26-slot array. The private constructor casts the
 * slots into the base fields, creates eleven click callbacks and requests a first binding pass
 * with flag 4. That pass attaches each callback to its view. A click then comes back through
 * _internalCallbackOnClick with the callback's id and acts on the DrawingFragment held in
 * viewModel.
 */
package binding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.emojipicker.EmojiPickerView;

import app.drawing.DrawingFragment;
import app.drawing.BottomSheetItemListener;
import com.lukelorusso.verticalseekbar.VerticalSeekBar;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.R;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.imgeDrawTest.canvas.DrawingView;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.imgeDrawTest.canvas.sticker.StickerView;

import handlers.ClickHandlerHost;
import app.drawing.ShareMenuClickListener;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import handlers.ClickCallback;

import java.util.ArrayList;

public final class EditorBindingImpl extends EditorBaseBinding implements ClickHandlerHost {

    /**
     * Maps a layout resource ID to its slot in the view array. The IDs here take slots 12 to 25;
     * slot 0 is the root and slots 1 to 11 are the tagged views whose tags the constructor clears.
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

    public final ClickCallback undoClickHandler;
    public final ClickCallback backgroundClickHandler;
    public final ClickCallback brushClickHandler;
    public final ClickCallback eraserClickHandler;
    public final ClickCallback emojiClickHandler;
    public final ClickCallback secondTabClickHandler;
    public final ClickCallback firstTabClickHandler;
    public final ClickCallback clearClickHandler;
    public final ClickCallback guideClickHandler;
    public final ClickCallback shareCodeClickHandler;
    public final ClickCallback redoClickHandler;

    /**
     * Bit mask of binding work still to do, shared with executeBindings under the lock on this.
     * Bit 4 asks for the click listeners to be attached, and executeBindings resets the mask to 0.
     */
    public long pendingFlags = -1L;

    /**
     * The view array has to exist before the base constructor runs, so it is built by a static
     * call inside this(...).
     */
    public EditorBindingImpl(View view) {
        this(view, mapBindings(view));
    }

    private EditorBindingImpl(View view, Object[] bindings) {
        // Each slot is cast to the type of the base-constructor parameter in the same position.
        // For example, slot 22 becomes toolbarLayout and slot 1 becomes redoIcon.
        super(view,(ConstraintLayout) bindings[22],(ConstraintLayout) bindings[20],(CardView) bindings[25],(DrawingView) bindings[14],(EmojiPickerView) bindings[19],(FrameLayout) bindings[13],(ImageButton) bindings[8],(ImageButton) bindings[7],(ImageButton) bindings[5],(ImageView) bindings[2],(ImageButton) bindings[6],(ImageButton) bindings[4],(ImageButton) bindings[11],(ImageButton) bindings[10],(ImageView) bindings[3],(ImageButton) bindings[9],(ImageView) bindings[1],(ImageView) bindings[12],(ImageView) bindings[24],(ImageView) bindings[18],(ImageView) bindings[23],(ConstraintLayout) bindings[16],(ImageView) bindings[17],(StickerView) bindings[15],(VerticalSeekBar) bindings[21]);
        // Clears the layout tags these views carried, once the views have been stored.
        undoButton.setTag(null);
        backgroundButton.setTag(null);
        brushButton.setTag(null);
        shareCodeIcon.setTag(null);
        eraserButton.setTag(null);
        emojiButton.setTag(null);
        secondTabButton.setTag(null);
        firstTabButton.setTag(null);
        guideIcon.setTag(null);
        clearButton.setTag(null);
        redoIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, which is where data binding
        // looks it up for a given view.
        view.setTag(R.id.dataBinding, this);
        // The first argument is the source id that _internalCallbackOnClick switches on, so undo
        // is 11 and redo is 1.
        undoClickHandler = new ClickCallback(11, 1, this);
        backgroundClickHandler = new ClickCallback(8, 1, this);
        brushClickHandler = new ClickCallback(6, 1, this);
        eraserClickHandler = new ClickCallback(4, 1, this);
        emojiClickHandler = new ClickCallback(2, 1, this);
        secondTabClickHandler = new ClickCallback(10, 1, this);
        firstTabClickHandler = new ClickCallback(9, 1, this);
        clearClickHandler = new ClickCallback(7, 1, this);
        guideClickHandler = new ClickCallback(5, 1, this);
        shareCodeClickHandler = new ClickCallback(3, 1, this);
        redoClickHandler = new ClickCallback(1, 1, this);
        // Written under the lock on this, replacing the initial -1, and before requestRebind is called.
        synchronized (this) {
            pendingFlags = 4L;
        } 
        requestRebind();
    }

    // Fills the view array for the layout before the super constructor runs
    private static Object[] mapBindings(View view) {
        // 26 is the array length, one more than the highest slot, 25, in the table.
        return mapBindings(null, view, 26, null, IDS_TO_VIEWS);
    }

    /**
     * The first pass (flag 4) attaches each click callback to its view; the callbacks read the
     * fragment when clicked.
     */
    @Override
    protected final void executeBindings() {
        long flags;
        // Copying and clearing the mask under the lock means a rebind requested during this pass
        // sets fresh bits instead of being wiped afterwards.
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0L;
        }
        // Once the bit is cleared, later passes attach nothing unless bit 4 is set again.
        if ((flags & 4L) != 0) {
            redoIcon.setOnClickListener(redoClickHandler);
            shareCodeIcon.setOnClickListener(shareCodeClickHandler);
            guideIcon.setOnClickListener(guideClickHandler);
            emojiButton.setOnClickListener(emojiClickHandler);
            brushButton.setOnClickListener(brushClickHandler);
            eraserButton.setOnClickListener(eraserClickHandler);
            backgroundButton.setOnClickListener(backgroundClickHandler);
            undoButton.setOnClickListener(undoClickHandler);
            clearButton.setOnClickListener(clearClickHandler);
            firstTabButton.setOnClickListener(firstTabClickHandler);
            secondTabButton.setOnClickListener(secondTabClickHandler);
        }
    }

    /**
     * 11 and 1 move the newest snapshot from the undo to the redo list and back and show the
     * newest one left to undo, 7 clears the drawing; each change is saved and shared like a
     * stroke. 2 opens the emoji picker, 8 the background image list, 6 and 4 pick the brush and
     * the eraser, 9 and 10 show the first and second tab, 3 and 5 link to code sharing and the
     * guide as the editor's own listeners do.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Read once into a local. While viewModel is null every click is ignored, so it must be
        // set before any button works.
        DrawingFragment fragment = viewModel;
        if (fragment == null) {
            return;
        }
        switch (sourceId) {
            case 1:
            case 11: {
                ArrayList undo = fragment.getUndoBitmaps();
                ArrayList redo = fragment.getRedoBitmaps();
                // from is the list a snapshot leaves, and the other list receives it. With undo
                // [A, B, C] and redo empty, id 11 moves C to redo and shows B; id 1 then moves C
                // back and shows C. An empty source list makes the click do nothing.
                ArrayList from = sourceId == 11 ? undo : redo;
                if (!from.isEmpty()) {
                    (sourceId == 11 ? redo : undo).add(from.remove(from.size() - 1));
                    // The newest snapshot left in the undo list is the drawing now; none is an
                    // empty drawing.
                    drawingView.setCanvasBitmap(undo.isEmpty()
                            ? Bitmap.createBitmap(drawingView.getWidth(), drawingView.getHeight(), Bitmap.Config.ARGB_8888)
                            : (Bitmap) undo.get(undo.size() - 1));
                    fragment.restoringSnapshot = true;
                    fragment.launchInViewScope();
                }
                return;
            }
            // Clears the view and launches the same work as undo and redo, but leaves both lists
            // and restoringSnapshot unchanged.
            case 7:
                drawingView.clearDrawing();
                fragment.launchInViewScope();
                return;
            case 2:
                emojiPicker.setVisibility(View.VISIBLE);
                return;
            case 8: {
                // The bottom sheet lists the entries of the image_sources array, and
                // BottomSheetItemListener built with 0 receives the chosen entry.
                MaterialDialog dialog = new MaterialDialog(fragment.requireContext(), new BottomSheet());
                dialog.title(R.string.background_image, null);
                DialogListExtKt.listItems(dialog, R.array.image_sources, null, null, true, new BottomSheetItemListener(fragment, 0));
                dialog.show();
                return;
            }
            case 6:
                fragment.selectBrush();
                return;
            case 4:
                fragment.selectEraser();
                return;
            case 9:
            case 10:
                // Subtracting 9 gives the tab index: 9 shows tab 0 and 10 shows tab 1.
                fragment.showTab(sourceId - 9);
                return;
            default:
                // Among the ids the constructor creates, only 3 and 5 reach here. Id 3 passes 0
                // and id 5 passes 1 to ShareMenuClickListener, which gets the clicked view.
                new ShareMenuClickListener(fragment, sourceId == 3 ? 0 : 1).onClick(view);
        }
    }

}
