/*
 * Evaluating at fraction 0.5 from 0 to 0.18 gives 0.09, which is below 0.1 and snaps to 0, while
 * the same fraction toward 0.2 gives exactly 0.1, which is kept.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ClampedFloatEvaluatorTest {

    @Test
    public void snapsValuesBelowTenthToZero() {
        ClampedFloatEvaluator evaluator = new ClampedFloatEvaluator();
        assertEquals(0f, (Float) evaluator.evaluate(0.5f, 0f, 0.18f), 0f);
        assertEquals(0.1f, (Float) evaluator.evaluate(0.5f, 0f, 0.2f), 1e-6f);
    }
}
