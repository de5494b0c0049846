package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

/**
 * Interpolates boxed Float endpoints; both must be Float or the cast throws ClassCastException.
 */
public final class ClampedFloatEvaluator implements TypeEvaluator {
    public final FloatEvaluator floatEvaluator = new FloatEvaluator();

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        Float fValueOf = (Float) obj;
        Float fValueOf2 = (Float) obj2;
        float fEvaluate = this.floatEvaluator.evaluate(f, fValueOf, fValueOf2);
        // Values below 0.1 snap to zero.
        return fEvaluate < 0.1f ? Float.valueOf(0.0f) : Float.valueOf(fEvaluate);
    }
}
