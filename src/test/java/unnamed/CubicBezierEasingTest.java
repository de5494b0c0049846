/*
 * Tests CubicBezierEasing for its end points, rising curve and slope, and UniqueIdGenerator for
 * its id format. The easing is built by parsing a cubic(x1, y1, x2, y2) string.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CubicBezierEasingTest {
    @Test
    public void easesFromZeroToOneAndRises() {
        CubicBezierEasing easing = new CubicBezierEasing("cubic(0.4, 0, 0.2, 1)");
        assertEquals(0.0, easing.getInterpolation(0), 0);
        assertEquals(1.0, easing.getInterpolation(1), 0);
        double last = 0;
        // Sampling 0.1 to 0.9 checks that each value is strictly above the last and below 1, so
        // the curve rises without overshooting.
        for (int i = 1; i < 10; i++) {
            double y = easing.getInterpolation(i / 10.0);
            assertTrue(y > last && y < 1);
            last = y;
        }
        assertTrue(easing.getSlope(0.2) > easing.getSlope(0.9));
        // With both control points at (0.5, 0.5) the curve is the straight line y = x, so its
        // slope is 1 everywhere.
        assertEquals(1.0, new CubicBezierEasing("cubic(0.5,0.5,0.5,0.5)").getSlope(0.3), 1e-3);
        // A string holding only two numbers must make the constructor throw while parsing.
        assertThrows(RuntimeException.class, () -> new CubicBezierEasing("cubic(0.4, 0)"));
    }

    @Test
    public void generatesUrlSafeIdsStartingWithCToF() {
        String id = UniqueIdGenerator.generateId();
        // Twenty-two characters: the first from c to f, then 21 from the URL-safe base64 alphabet.
        assertTrue(id, id.matches("[c-f][A-Za-z0-9_-]{21}"));
        assertNotEquals(id, UniqueIdGenerator.generateId());
    }
}
