/*
 * Robolectric tests of helper views inside a real ConstraintLayout. LayerHelper is checked for
 * passing its visibility and its elevation on to referenced views. BarrierView is checked for
 * mapping start and end types by a direction flag and for converting dp margins to pixels at
 * 440dpi.
 */
package helper;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import constraints.ConstraintContainer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HelperViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Makes LayerHelper concrete; its applyConstraints does nothing, so the checks see only what
     * attaching the layer does.
     */
    static class Layer extends LayerHelper {
        Layer(Activity activity, AttributeSet set) {
            super(activity, set);
        }

        @Override
        public void applyConstraints(ConstraintContainer container, int layoutDirectionFlags, int requestedHardwareMode) {
        }
    }

    private View[] attach(AttributeSet set, float elevation) {
        ConstraintLayout layout = new ConstraintLayout(activity);
        View[] views = {new View(activity), new View(activity)};
        views[0].setId(11);
        views[1].setId(12);
        layout.addView(views[0]);
        layout.addView(views[1]);
        Layer layer = new Layer(activity, set);
        layer.setElevation(elevation);
        // The list names 11, 13 and 12, but referencedCount 2 keeps only 11 and 13, and no view
        // has id 13, so only views[0] is referenced.
        layer.referencedIds = new int[] {11, 13, 12};
        layer.referencedCount = 2;
        layout.addView(layer);
        activity.setContentView(layout);
        return views;
    }

    @Test
    public void attachingForwardsVisibilityAndAddedElevationToReferencedViews() {
        // With elevation in the attributes, view 11 turns INVISIBLE and gets translationZ 4, the
        // layer's elevation; view 12, outside the count, stays VISIBLE.
        View[] views = attach(Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.visibility, "invisible")
                .addAttribute(android.R.attr.elevation, "4px").build(), 4);
        assertEquals(View.INVISIBLE, views[0].getVisibility());
        assertEquals(4f, views[0].getTranslationZ(), 0);
        assertEquals(View.VISIBLE, views[1].getVisibility());

        // Without the elevation attribute the visibility still passes on, but translationZ stays 0
        // even though setElevation(4) was called.
        views = attach(Robolectric.buildAttributeSet().addAttribute(android.R.attr.visibility, "invisible").build(), 4);
        assertEquals(View.INVISIBLE, views[0].getVisibility());
        assertEquals(0f, views[0].getTranslationZ(), 0);
    }

    @Test
    @Config(qualifiers = "440dpi")
    public void barrierResolvesStartEndByDirectionAndRoundsDpMargins() {
        BarrierView barrier = new BarrierView(activity);
        // Rows are {type, second argument as 0 or 1, expected barrierType}: type 5 gives 0 then 1,
        // type 6 the reverse, and type 2 stays 2.
        int[][] cases = {{5, 0, 0}, {5, 1, 1}, {6, 0, 1}, {6, 1, 0}, {2, 1, 2}};
        for (int[] c : cases) {
            barrier.setType(c[0]);
            barrier.applyBarrierType(barrier.constraintParams, c[1] == 1);
            assertEquals(c[2], barrier.constraintParams.barrierType);
        }
        // At 440dpi the density is 2.75, so 10dp is 27.5 and gives 28, and -10dp is -27.5 and
        // gives -27: halves round upward, as Math.round does.
        barrier.setDpMargin(10);
        assertEquals(28, barrier.getMargin());
        barrier.setDpMargin(-10);
        assertEquals(-27, barrier.getMargin());
    }
}
