/*
 * Places guidelines through ConstraintDependencyRun inside a parent resolved to 0–375 horizontally
 * and 0–600 vertically. The second test checks SlackCalculator's earliest and latest times for a
 * run with margins and dependencies.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ConstraintDependencyRunTest {
    /**
     * A begin or end of -1 leaves that setting unused. The run is applied before the parent's
     * bounds are resolved, and applyToWidget then writes the position.
     */
    private ConstraintLayoutParams place(int orientation, int begin, int end) {
        ConstraintLayoutParams guide = new ConstraintLayoutParams();
        ConstraintWidgetHost parent = guide.parent = new ConstraintWidgetHost();
        guide.orientation = orientation;
        guide.relativeBegin = begin;
        guide.relativeEnd = end;
        guide.relativePercent = 0.5f;
        ConstraintDependencyRun run = new ConstraintDependencyRun(guide);
        run.apply();
        parent.horizontalRun.start.resolve(0);
        parent.horizontalRun.end.resolve(375);
        parent.verticalRun.start.resolve(0);
        parent.verticalRun.end.resolve(600);
        run.applyToWidget();
        return guide;
    }

    @Test
    public void placesGuidelineByPercentEndOrBegin() {
        // 0.5 of 375 is 187.5, giving 188; an end of 20 gives 375 − 20 = 355. With orientation 0,
        // a begin of 30 wins over the end and gives y = 30.
        assertEquals(188, place(1, -1, -1).x);
        assertEquals(355, place(1, -1, 20).x);
        assertEquals(30, place(0, 30, 20).y);
    }

    @Test
    public void slackFollowsDependenciesAndRunSize() {
        ConstraintWidgetHost widget = new ConstraintWidgetHost();
        ConstraintRun run = widget.horizontalRun;
        run.dimension = 30;
        run.start.margin = 8;
        run.end.margin = -8;
        // For the run with size 30 and margins ±8, the expected times are 62, which is 100 − 30 −
        // 8, and 138, which is 100 + 30 + 8.
        assertEquals(62, SlackCalculator.findEarliestTime(run.end, 100));
        assertEquals(138, SlackCalculator.findLatestTime(run.start, 100));
        run.start.dependencies.add(widget.verticalRun.start);
        widget.verticalRun.start.margin = -50;
        // Once the start depends on a vertical start with margin −50, the earliest time for the
        // end drops to 20. A new ChainRun's end returns the given 7.
        assertEquals(20, SlackCalculator.findEarliestTime(run.end, 100));
        assertEquals(7, SlackCalculator.findEarliestTime(new ChainRun(widget).end, 7));
    }
}
