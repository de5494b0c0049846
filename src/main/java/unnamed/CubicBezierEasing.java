/*
 * Evaluates a cubic Bézier easing curve whose end points are fixed at (0,0) and (1,1), with the
 * two control points read from a textual definition. getInterpolation and getSlope both bisect on
 * the curve parameter t until sampleX(t) is close to the requested x. They then use the points a
 * small step on either side of t, one to interpolate linearly and the other to give a
 * finite-difference slope. The bisection assumes x grows with t, which holds when x1 and x2 lie in
 * [0, 1].
 */
package unnamed;

public final class CubicBezierEasing extends TimingFunction {
    public final double x1;
    public final double y1;
    public final double x2;
    public final double y2;

    // Parses "name(x1, y1, x2, y2)".
    public CubicBezierEasing(String str) {
        // Keeps the raw text in the inherited definition field. Parsing needs one opening
        // parenthesis, three commas and a closing parenthesis after the last value; if a comma is
        // missing, substring gets index -1 and throws, and a non-numeric value makes parseDouble
        // throw NumberFormatException.
        this.definition = str;
        int openParen = str.indexOf('(');
        int firstComma = str.indexOf(',', openParen);
        String trim = str.substring(openParen + 1, firstComma).trim();
        this.x1 = Double.parseDouble(trim);
        int secondStart = firstComma + 1;
        int secondComma = str.indexOf(',', secondStart);
        this.y1 = Double.parseDouble(str.substring(secondStart, secondComma).trim());
        int thirdStart = secondComma + 1;
        int thirdComma = str.indexOf(',', thirdStart);
        this.x2 = Double.parseDouble(str.substring(thirdStart, thirdComma).trim());
        int fourthStart = thirdComma + 1;
        this.y2 = Double.parseDouble(str.substring(fourthStart, str.indexOf(')', fourthStart)).trim());
    }

    @Override
    public final double getInterpolation(double v) {
        if (v <= 0.0) {
            return 0.0;
        }
        if (v >= 1.0) {
            return 1.0;
        }
        // Bisect for the curve parameter whose x matches v, then interpolate y linearly.
        double step = 0.5;
        double t = 0.5;
        // The step starts at 0.5 and halves each pass: 0.25, 0.125, ..., 0.0078125, so the loop
        // runs 6 times and the bracket ends about 0.016 wide in t.
        while (step > 0.01) {
            double sampleX = sampleX(t);
            step *= 0.5;
            if (sampleX < v) {
                t += step;
            } else {
                t -= step;
            }
        }
        double lowT = t - step;
        double lowX = sampleX(lowT);
        double highX = sampleX(t + step);
        double lowY = sampleY(lowT);
        return (((v - lowX) * (sampleY(t + step) - lowY)) / (highX - lowX)) + lowY;
    }

    @Override
    public final double getSlope(double v) {
        double step = 0.5;
        double t = 0.5;
        // With the tighter 0.0001 limit the step halves 14 times, down to 2^-15, so the slope is a
        // difference quotient over a bracket of about 0.00006 in t. Unlike getInterpolation, input
        // outside 0 to 1 is not clamped.
        while (step > 0.0001) {
            double sampleX = sampleX(t);
            step *= 0.5;
            if (sampleX < v) {
                t += step;
            } else {
                t -= step;
            }
        }
        double lowT = t - step;
        double lowX = sampleX(lowT);
        double highX = sampleX(t + step);
        double lowY = sampleY(lowT);
        return (sampleY(t + step) - lowY) / (highX - lowX);
    }

    /**
     * Bernstein form with P0 = 0 and P3 = 1: 3(1-t)^2 t x1 + 3(1-t) t^2 x2 + t^3. For x1 = x2 =
     * 0.25 at t = 0.5 this gives 0.09375 + 0.09375 + 0.125 = 0.3125.
     */
    public final double sampleX(double v) {
        double inverse = 1.0 - v;
        double tripleInverse = 3.0 * inverse;
        double first = this.x1 * (inverse * tripleInverse * v);
        return this.x2 * (tripleInverse * v * v) + first + v * v * v;
    }

    /**
     * Same polynomial as sampleX, using y1 and y2.
     */
    public final double sampleY(double v) {
        double inverse = 1.0 - v;
        double tripleInverse = 3.0 * inverse;
        double first = this.y1 * (inverse * tripleInverse * v);
        return this.y2 * (tripleInverse * v * v) + first + v * v * v;
    }
}
