/*
 * Static walks over a graph of constraint anchors that find the smallest and largest position
 * reachable from a starting anchor and position. Each walk follows an anchor's dependent anchors
 * in other runs, shifting the position by each dependent's margin. It also crosses to the run's
 * opposite anchor by the run's computed size. Chain runs stop the walk and return the position
 * unchanged.
 */
package unnamed;

import java.util.ArrayList;

public final class SlackCalculator {
    public ConstraintRun chainRun = null;
    public final ArrayList entries = new ArrayList();

    public SlackCalculator(ConstraintRun horizontalRun) {
        this.chainRun = horizontalRun;
    }

    public static long findEarliestTime(ConstraintWidgetAnchor anchor, long position) {
        ConstraintRun constraintRun = anchor.run;
        if (constraintRun instanceof ChainRun) {
            return position;
        }
        ArrayList arrayList = anchor.dependencies;
        int size = arrayList.size();
        long earliest = position;
        for (int i = 0; i < size; i++) {
            ConstraintWidgetUpdate constraintWidgetUpdate = (ConstraintWidgetUpdate) arrayList.get(i);
            if (constraintWidgetUpdate instanceof ConstraintWidgetAnchor) {
                ConstraintWidgetAnchor constraintWidgetAnchor = (ConstraintWidgetAnchor) constraintWidgetUpdate;
                // Anchors of the same run are skipped, and the run's start is reached only through
                // the end-anchor step below.
                if (constraintWidgetAnchor.run != constraintRun) {
                    earliest = Math.min(earliest, findEarliestTime(constraintWidgetAnchor, constraintWidgetAnchor.margin + position));
                }
            }
        }
        // From the end anchor the walk steps back by the run's size: position 100, size 30 and
        // start margin 8 give startPosition 70 and a candidate of 62, weighed with whatever the
        // start anchor's own walk finds.
        if (anchor == constraintRun.end) {
            long startPosition = position - constraintRun.computeSize();
            ConstraintWidgetAnchor start = constraintRun.start;
            return Math.min(Math.min(earliest, findEarliestTime(start, startPosition)), startPosition - start.margin);
        }
        return earliest;
    }

    public static long findLatestTime(ConstraintWidgetAnchor anchor, long position) {
        ConstraintRun constraintRun = anchor.run;
        if (constraintRun instanceof ChainRun) {
            return position;
        }
        ArrayList arrayList = anchor.dependencies;
        int size = arrayList.size();
        long latest = position;
        for (int i = 0; i < size; i++) {
            ConstraintWidgetUpdate constraintWidgetUpdate = (ConstraintWidgetUpdate) arrayList.get(i);
            if (constraintWidgetUpdate instanceof ConstraintWidgetAnchor) {
                ConstraintWidgetAnchor constraintWidgetAnchor = (ConstraintWidgetAnchor) constraintWidgetUpdate;
                if (constraintWidgetAnchor.run != constraintRun) {
                    latest = Math.max(latest, findLatestTime(constraintWidgetAnchor, constraintWidgetAnchor.margin + position));
                }
            }
        }
        // Mirrors the end case: position 100, size 30 and end margin 8 give endPosition 130 and a
        // candidate of 122, weighed with the end anchor's own walk.
        if (anchor == constraintRun.start) {
            long endPosition = position + constraintRun.computeSize();
            ConstraintWidgetAnchor end = constraintRun.end;
            return Math.max(Math.max(latest, findLatestTime(end, endPosition)), endPosition - end.margin);
        }
        return latest;
    }
}
