/*
 * Pages a list of PageData in a ViewPager. instantiateItem inflates one page for a position, fills
 * its image, title and text from that slide, attaches it to the container and returns the view
 * itself as the page key. isViewFromObject and destroyItem both rely on that key being the view.
 * The list is kept as given, so its size is the page count.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.PageData;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.R;

import java.util.List;

/**
 * Shows each intro slide as one page.
 */
public final class SlidesAdapter extends PagerAdapter {
    public final List<PageData> pages;

    public SlidesAdapter(List<PageData> pages) {
        this.pages = pages;
    }

    @Override
    public final int getCount() {
        return pages.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so an identity check is all the pager
        // needs.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        PageData page = pages.get(position);
        // attachToRoot is false, so the view takes the container's layout params but is not added
        // yet; the addView below adds it exactly once.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_slide, container, false);
        ((ImageView) view.findViewById(R.id.slide_image)).setImageResource(page.image);
        ((TextView) view.findViewById(R.id.slide_title)).setText(page.title);
        ((TextView) view.findViewById(R.id.slide_text)).setText(page.text);
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
