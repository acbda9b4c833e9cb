package listeners;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.MainActivity;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.MainMenuActivity;

/**
 * The intro's action button: the next slide, and after the last one the main menu.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int variant;
    public final MainActivity activity;

    public ActivityClickListener(int variant, MainActivity activity) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ViewPager pager = activity.getViewPager();
        int next = pager.getCurrentItem() + 1;
        if (next < pager.getAdapter().getCount()) {
            pager.setCurrentItem(next);
        } else {
            activity.startActivity(new Intent(activity, MainMenuActivity.class));
            activity.finish();
        }
    }
}
