/*
 * Holds one intro slide's drawable id and two string resource ids, plus a factory for the three
 * fixed slides that SlidesAdapter can page through.
 */
package com.aldenex.photo.editor.star.friends.lockscreendrawing;

import java.util.Arrays;
import java.util.List;

/**
 * One intro slide: its picture, title and text resources.
 */
public final class PageData {
    public final int image;
    public final int title;
    public final int text;

    public PageData(int image, int title, int text) {
        this.image = image;
        this.title = title;
        this.text = text;
    }

    public static List<PageData> pages() {
        // Arrays.asList returns a fixed-size list, so set works but add or remove throws
        // UnsupportedOperationException.
        return Arrays.asList(
                new PageData(R.drawable.icon, R.string.slide_1_title, R.string.slide_1_text),
                new PageData(R.drawable.ic_qr, R.string.slide_2_title, R.string.slide_2_text),
                new PageData(R.drawable.toggle_service_active, R.string.slide_3_title, R.string.slide_3_text));
    }
}
