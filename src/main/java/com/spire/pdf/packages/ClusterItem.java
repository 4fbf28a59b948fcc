package com.spire.pdf.packages;

/**
 * One cluster of a page's ruling lines: horizontal and vertical sides that run across one another,
 * as the lines of one grid (a table) do, with the rectangle they span. ClusterCollection puts each
 * side into the cluster whose lines it crosses and merges clusters whose rectangles overlap.
 */
public class ClusterItem {
    private final SideSet horizontals = new SideSet();
    private final SideSet verticals = new SideSet();
    private FloatRect rect;

    public ClusterItem() {
        horizontals.link(true, verticals);
        verticals.link(false, horizontals);
    }

    /** Adds the side to the horizontal or vertical lines and grows the rectangle over it. */
    public void addSide(Side2 side) {
        (side.isVertical() ? verticals : horizontals).add(side);
        FloatRect sideRect = FloatRect.fromLTRB(side.getLeftEnd().getX(), side.getTopEnd().getY(),
                side.getRightEnd().getX(), side.getBottomEnd().getY());
        // The first side sets the rectangle, and later ones widen it by union, so it never shrinks
        // as sides are added.
        rect = rect == null ? sideRect : FloatRect.union(rect, sideRect);
    }

    /** Whether the side runs across one of the cluster's lines (within half their thicknesses). */
    public boolean matches(Side2 side) {
        // A side is checked only against the lines it could cross: a vertical side against
        // horizontals, and the other way round.
        SideSet crossing = side.isVertical() ? horizontals : verticals;
        for (int i = 0; i < crossing.size(); i++) {
            if (crossing.get(i).contains(side)) {
                return true;
            }
        }
        return false;
    }

    /** The rectangle the cluster's lines span; empty while it has none. */
    public FloatRect getRect() {
        // A clone is returned, so callers cannot change the cluster's rectangle.
        return rect == null ? new FloatRect() : rect.Clone();
    }

    /** Takes in the lines of the other cluster. */
    public void mergeWith(ClusterItem other) {
        // Going through addSide grows the rectangle too. Doubles are kept here and left for
        // mergeOverlaps.
        for (int i = 0; i < other.horizontals.size(); i++) {
            addSide(other.horizontals.get(i));
        }
        for (int i = 0; i < other.verticals.size(); i++) {
            addSide(other.verticals.get(i));
        }
    }

    /** Drops the lines that join the same two points as an earlier one (merging brings such doubles). */
    public void mergeOverlaps() {
        removeDoubles(horizontals);
        removeDoubles(verticals);
    }

    private static void removeDoubles(SideSet sides) {
        // Walking from the end and comparing only with earlier sides keeps the first of each
        // double. removeAt shifts only indices already visited.
        for (int i = sides.size() - 1; i > 0; i--) {
            for (int j = i - 1; j >= 0; j--) {
                if (Side2.isSameSide(sides.get(i), sides.get(j))) {
                    sides.removeAt(i);
                    break;
                }
            }
        }
    }

    /** Orders the horizontal lines top to bottom and the vertical ones left to right. */
    public void normalize() {
        horizontals.sortHorizontal();
        verticals.sortVertical();
    }
}
