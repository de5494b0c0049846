/*
 * Float evaluator that interpolates linearly through FloatEvaluator and then zeroes small results:
 * from 0 to 1 at fraction 0.05 it computes 0.05, so it returns 0; both ends must be Float.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class ClampedFloatEvaluator implements TypeEvaluator {
    public final FloatEvaluator floatEvaluator = new FloatEvaluator();

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        float value = this.floatEvaluator.evaluate(fraction, (Float) startValue, (Float) endValue);
        // Values below 0.1 snap to zero.
        return value < 0.1f ? Float.valueOf(0.0f) : Float.valueOf(value);
    }
}
