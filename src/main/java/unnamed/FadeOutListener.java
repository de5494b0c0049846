/*
 * An animation listener that acts only when the animation ends, setting the view to GONE so that
 * the faded view no longer takes layout space.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the faded view when its fade-out ends.
 */
public final class FadeOutListener implements Animation.AnimationListener {
    public final View view;

    public FadeOutListener(View view, int mode) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
