package app.drawing;

import androidx.core.util.Consumer;
import androidx.emoji2.emojipicker.EmojiViewItem;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.imgeDrawTest.canvas.sticker.StickerView;

/**
 * A picked emoji lands on the sticker view over the drawing; the open picker is the menu that the
 * next touch on the drawing closes.
 */
public final class EmojiPickedListener implements Consumer<EmojiViewItem> {
    public final int variant;
    public final DrawingFragment owner;

    public EmojiPickedListener(int variant, DrawingFragment owner) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void accept(EmojiViewItem item) {
        StickerView stickerView = owner.binding.stickerView;
        stickerView.addSticker(item.getEmoji());
        DrawingFragment.menuInitialized = true;
    }
}
