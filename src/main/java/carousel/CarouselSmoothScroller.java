package carousel;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Smooth scroller that moves a {@link CarouselLayoutManager} horizontally towards the scroll
 * offset of the target item.
 */
public final class CarouselSmoothScroller extends m_2 {

    public final CarouselLayoutManager layoutManager;

    public CarouselSmoothScroller(CarouselLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public final PointF a(int targetPosition) {
        com.google.android.material.carousel.b_2 carouselOrientationHelper = layoutManager.u;
        // Without an orientation helper no direction can be computed, so null is returned.
        if (carouselOrientationHelper == null) {
            return null;
        }

        float targetScrollPosition =
                layoutManager.M0(carouselOrientationHelper.a, targetPosition);
        // Positive when the target lies beyond the current offset; only the x axis is used, so y
        // stays zero.
        float offsetX = targetScrollPosition - layoutManager.p;

        return new PointF(offsetX, 0);
    }

    @Override
    public final int f(int snapPreference, View view) {
        // Unlike the vector lookup, this dereferences the orientation helper without a null check.
        float targetScrollPosition =
                layoutManager.M0(layoutManager.u.a,
                        RecyclerView.m_2.I(view));
        float currentScrollPosition = layoutManager.p;
        // Sign is the reverse of the vector above: current minus target, truncated toward zero,
        // e.g. 120.7 - 300.2 gives -179.
        int offsetX = (int) (currentScrollPosition - targetScrollPosition);

        return offsetX;
    }

}
