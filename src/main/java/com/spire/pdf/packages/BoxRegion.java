/*
 * Models an axis-aligned rectangular region that carries two colors and two paint flags, and
 * subtracts one region from another to leave rectangular pieces. A region is built from a page, a
 * rect, another region or a closed four-point path shape. Its corners and sides are derived from
 * the rect on first use and then cached. subtract counts how many of the second region's corners
 * lie inside the first, then hands off to one of several split routines that build the pieces and
 * copy the second region's styles and flags onto them. apply paints a region with a fill when it
 * is marked and an outline when it is modified.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class BoxRegion extends PropertyHolder {
    /**
     * Covers the whole page from the origin and is marked, so apply fills it with white.
     */
    public BoxRegion(Page2 page) {
        super();
        borderStyle = ArgbColor.empty();
        distance = 0;
        this.rect = new FloatRect((float) 0, (float) 0, page.getWidth(), page.getHeight());
        this.marked = true;
        borderStyle = ArgbColor.white();
    }

    /**
     * Leaves marked and modified false, so apply paints nothing until a style setter is called.
     */
    public BoxRegion(FloatRect rect) {
        super();
        borderStyle = ArgbColor.empty();
        distance = 0;
        this.rect = rect;
    }

    /**
     * The region is marked only when the shape has a solid brush, because styleOf returns the
     * empty color for any other brush.
     */
    public BoxRegion(BorderLine shape) {
        borderStyle = ArgbColor.empty();
        distance = 0;
        this.rect = rectFromShape(shape);
        this.borderStyle = styleOf(shape);
        if (!ArgbColor.empty().equals(this.borderStyle)) {
            this.marked = true;
        }
    }

    /**
     * copyFrom brings over styles and flags, while the rect object and the anchor are shared with
     * the source. The cached corners and sides are not copied, so they are rebuilt from the shared
     * rect on first use.
     */
    public BoxRegion(BoxRegion box) {
        borderStyle = ArgbColor.empty();
        distance = 0;
        this.copyFrom(box);
        this.rect = box.rect;
        this.anchor = box.getAnchor();
    }

    /**
     * Copies both styles and both paint flags, but not the rect, distance or anchor. The split
     * routines use it to give every piece the styles of the region it was cut from.
     */
    public void copyFrom(BoxRegion box) {
        this.borderStyle = box.getBorderStyle();
        this.marked = box.isMarked();
        this.fillStyle = box.getFillStyle();
        this.modified = box.isModified();
    }

    /**
     * Setting the fill style also sets modified, which makes apply draw the outline.
     */
    public void setFillStyle(ArgbColor value) {
        this.fillStyle = value;
        this.modified = true;
    }

    /**
     * Writes a new region into other[0] and returns true only when there is an anchor and
     * isNearlySameRect accepts the two rects. The copy's distance is set to the smallest edge gap,
     * its fill comes from the anchor's border style and its border comes from this region. Because
     * both setters run, the copy ends up both marked and modified.
     */
    public boolean findOverlap(BoxRegion[] other) {
        boolean result = false;
        other[0] = null;

        // the anchor's rect differs from this one by less than the minimum side length
        double[] error = {0};
        boolean isSame = false;
        if (getAnchor() != null) {
            isSame = BoxRegion.isNearlySameRect(getRect(), getAnchor().getRect(), error);
        }
        // thickness is the smallest of the four edge gaps. For example, rects (0,0,10,10) and
        // (1,0,10,10) give 0, because three of the edges match exactly.
        double thickness = error[0];
        if (isSame) {
            other[0] = new BoxRegion(getAnchor());
            other[0].distance = (float) thickness;

            // use fill style from the node
            other[0].setFillStyle(getAnchor().getBorderStyle());
            other[0].setBorderStyle(getBorderStyle());
            result = true;
        }
        return result;
    }

    /**
     * Accepts only a closed shape with a solid brush, no pen and exactly one child. That child
     * must be a PathFigure whose first child is a LineSegment2 holding four points. rectFromShape
     * then checks that the four points really form an axis-aligned box.
     */
    public static boolean isRectangleShape(BorderLine shape) {
        if (shape.getShading() != null && shape.getShading().getBrushType() == BrushType.SOLID && shape.getPen() == null && shape.isClosed() && shape.childCount() == 1 && shape.getChild(0) instanceof PathFigure && ((PathFigure) shape.getChild(0)).getChild(0) instanceof LineSegment2 && ((LineSegment2) ((PathFigure) shape.getChild(0)).getChild(0)).getPoints().size() == 4) {
            return true;
        }
        return false;
    }

    /**
     * Setting the border style also sets marked, which makes apply fill the rect.
     */
    public void setBorderStyle(ArgbColor value) {
        this.borderStyle = value;
        this.marked = true;
    }

    /**
     * Compares with a tolerance of about 0.01, the float value 0.01 widened to double. equals uses
     * it on each of the four edges.
     */
    private static boolean nearlyEqual(float a, float b) {
        return FloatComparer.isWithin(a, b, 0.009999999776482582);
    }

    /**
     * The test is inclusive, so a point on an edge counts as inside. With rect (0,0)-(10,10), both
     * (10,5) and (0,0) return true.
     */
    public static boolean isPointInside(FloatPoint p, BoxRegion box) {
        if (p.getX() >= box.getRect().getMinX() && p.getX() <= box.getRect().getMaxX() && p.getY() >= box.getRect().getMinY() && p.getY() <= box.getRect().getMaxY()) {
            return true;
        }
        return false;
    }

    /**
     * Builds a segment along the long axis through the middle of the short axis, with the short
     * dimension as its length. For a rect at (0,0) that is 10 wide and 4 tall, it runs from (0,2)
     * to (10,2) with length 4. When width equals height, the vertical case is used.
     */
    public Side2 makeMidSide() {
        FloatPoint orgin = getRect().getLocation();
        FloatPoint other;
        float length = 0;
        if (getRect().getWidth() > getRect().getHeight()) {
            length = getRect().getHeight();
            orgin.setY(orgin.getY() + length / 2);
            other = new FloatPoint(getRect().getMaxX(), orgin.getY());
        } else {
            length = getRect().getWidth();
            orgin.setX(orgin.getX() + length / 2);
            other = new FloatPoint(orgin.getX(), getRect().getMaxY());
        }
        Side2 result = new Side2(orgin, other);
        result.setStyle(getBorderStyle());
        result.setOwner(getValue());
        result.setLength(length);
        return result;
    }

    /**
     * Checks the four cached sides in order and stops at the first one that touches the point.
     */
    public boolean touchesAnySide(FloatPoint pt) {
        boolean result = false;
        int x = 0;
        for (int i = 0; i < 4; i++) {
            if (getSides()[x].touches(pt)) {
                result = true;
                break;
            }
            x++;
        }
        return result;
    }

    /**
     * Matches corner coordinates exactly, with no tolerance. side1 receives the side that starts
     * at the vertex and side2 the side that ends there. Because sides run corner i to corner i+1,
     * these are the outgoing and incoming sides of that corner. Both stay null when the point is
     * not exactly a corner.
     */
    public void findSidesAtVertex(FloatPoint vertex, Side2[] side1, Side2[] side2) {
        side1[0] = null;
        side2[0] = null;
        for (int i = 0; i <= 1; i++) {
            int y = 0;
            for (int j = 0; j < 4; j++) {
                if (i == 0) {
                    if (getSides()[y].getStart().getY() == vertex.getY() && getSides()[y].getStart().getX() == vertex.getX()) {
                        side1[0] = getSides()[y];
                        break;
                    }
                } else {
                    if (getSides()[y].getEnd().getY() == vertex.getY() && getSides()[y].getEnd().getX() == vertex.getX()) {
                        side2[0] = getSides()[y];
                        break;
                    }
                }
                y++;
            }
        }
    }

    /**
     * Null-safe comparison that uses the tolerant equals, so two regions whose edges differ by
     * under about 0.01 and whose styles match count as the same.
     */
    public static boolean sameBox(BoxRegion a, BoxRegion b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean differs(BoxRegion a, BoxRegion b) {
        return !sameBox(a, b);
    }

    /**
     * Adds both sides found by findSidesAtVertex to the set, including a null when no side starts
     * or ends at the point.
     */
    public SideSet getSidesAtVertex(FloatPoint cand) {
        SideSet result = new SideSet();
        Side2 s1 = null;
        Side2 s2 = null;
        Side2[] tempVector0 = {s1};
        Side2[] tempVector1 = {s2};
        findSidesAtVertex(cand, tempVector0, tempVector1);
        s1 = tempVector0[0];
        s2 = tempVector1[0];
        result.add(s1);
        result.add(s2);
        return result;
    }

    /**
     * Returns a fresh set, so callers such as splitAcrossPoints and splitBySides can remove sides
     * without touching the cached array.
     */
    public SideSet listSides() {
        SideSet result = new SideSet();
        int x = 0;
        for (int i = 0; i < getSides().length; i++) {
            result.add(getSides()[x++]);
        }
        return result;
    }

    /**
     * True when this rect is contained in the other. The union with a containing rect is the
     * containing rect itself, so areEqual succeeds only in that case.
     */
    public boolean isInside(BoxRegion other) {
        return FloatRect.areEqual(FloatRect.union(getRect(), other.getRect()), other.getRect());
    }

    /**
     * Fills twelve values, three per side in side order: one end coordinate, the center coordinate
     * that crosses that side, and the other end coordinate. Four rects are then assembled from
     * those values. Every piece copies the main region's styles and flags.
     */
    public static BoxList splitAroundPoint(BoxRegion main, FloatPoint center) {
        BoxList result = new BoxList(4);
        Side2[] sides = main.getSides();
        float[] dim = new float[12];
        int x = 0;
        int y = 0;
        for (int i = 0; i < 4; i++) {
            if (sides[y].isUpright()) {
                dim[x++] = sides[y].getTopEnd().getY();
                dim[x++] = center.getX();
                dim[x++] = sides[y].getBottomEnd().getY();
            } else {
                dim[x++] = sides[y].getLeftEnd().getX();
                dim[x++] = center.getY();
                dim[x++] = sides[y].getRightEnd().getX();
            }
            y++;
        }
        result.add(new BoxRegion(FloatRect.fromLTRB(dim[11], dim[0], dim[1], dim[10])));
        result.add(new BoxRegion(FloatRect.fromLTRB(dim[1], dim[2], dim[3], dim[4])));
        result.add(new BoxRegion(FloatRect.fromLTRB(dim[7], dim[4], dim[5], dim[6])));
        result.add(new BoxRegion(FloatRect.fromLTRB(dim[9], dim[10], dim[7], dim[8])));
        int z = 0;
        for (int j = 0; j < result.size(); j++) {
            result.get(z++).copyFrom(main);
        }
        return result;
    }

    public ArgbColor getFillStyle() {
        return fillStyle;
    }

    public ArgbColor getBorderStyle() {
        return borderStyle;
    }

    public boolean isModified() {
        return modified;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setAnchor(NodeGroup value) {
        this.anchor = value;
    }

    // a plain region holds no children; NodeGroup answers true
    public boolean isContainer() {
        return false;
    }

    public NodeGroup getAnchor() {
        return this.anchor;
    }

    /**
     * Compares the four edges with a tolerance of about 0.01 and compares both styles exactly. Any
     * object that VariantConverter does not turn into a BoxRegion gives false.
     */
    @Override
    public boolean equals(Object other) {
        boolean result = false;
        BoxRegion br = VariantConverter.castTo(other, BoxRegion.class);
        if (br != null) {
            result = BoxRegion.nearlyEqual(getRect().getMinX(), br.getRect().getMinX()) && BoxRegion.nearlyEqual(getRect().getMaxX(), br.getRect().getMaxX()) && BoxRegion.nearlyEqual(getRect().getMinY(), br.getRect().getMinY()) && BoxRegion.nearlyEqual(getRect().getMaxY(), br.getRect().getMaxY()) && java.util.Objects.equals(getFillStyle(), br.getFillStyle()) && java.util.Objects.equals(getBorderStyle(), br.getBorderStyle());
        }
        return result;
    }

    /**
     * Used when none of other's corners lie inside main. If main lies wholly within other, the
     * result is an empty list. Otherwise collectOverlaps counts the sides of other that cross
     * main, and splitByOverlap cuts other using that count.
     */
    private static BoxList splitOutside(BoxRegion main, BoxRegion other) {
        if (main.isInside(other)) {
            return new BoxList(0);
        }
        SideSet sideListA = null;
        SideSet sideListB = null;
        FloatPoint[] pointList = null;
        SideSet[] tempVector0 = {sideListA};
        SideSet[] tempVector1 = {sideListB};
        FloatPoint[][] tempVector2 = {pointList};
        int nSidesOverlapped = BoxRegion.collectOverlaps(main, other, tempVector0, tempVector1, tempVector2);
        sideListA = tempVector0[0];
        sideListB = tempVector1[0];
        pointList = tempVector2[0];
        return BoxRegion.splitByOverlap((byte) nSidesOverlapped, other, sideListA, sideListB, pointList);
    }

    /**
     * Handles the case where exactly one corner of other lies inside main. It cuts other into four
     * chunks around that corner, then drops the last chunk that is contained in main. The break
     * means at most one chunk is removed.
     */
    private static BoxList splitAtInsidePoint(BoxRegion main, BoxRegion other, FloatPoint inside) {

        // split the big rect into chunks around the interior point
        BoxList result = BoxRegion.splitAroundPoint(other, inside);

        // remove the chunk which lies inside the inner shape
        for (int x = result.size() - 1; x >= 0; x--) {
            if (result.get(x).isInside(main)) {
                result.removeAt(x);
                break;
            }
        }
        return result;
    }

    /**
     * In this class isSplittable is always false, so a region counts as too small when either side
     * is at most 3. For example, a 2.5 by 100 rect is too small, while 3.5 by 3.5 is not.
     */
    public boolean isTooSmall() {
        if (!isSplittable() && (getRect().getWidth() <= BoxRegion.minSideLength || getRect().getHeight() <= BoxRegion.minSideLength)) {
            return true;
        }
        return false;
    }

    /**
     * Returns the pieces of b left after removing a, and each piece carries b's styles and flags.
     * When the two rects overlap by no more than minSideLength in either direction, the result is
     * null. With a = (0,0)-(10,10) and b = (5,5)-(20,20), the overlap is 5 by 5, only b's corner
     * (5,5) lies in a, and the one-corner split runs.
     */
    public static BoxList subtract(BoxRegion a, BoxRegion b) {
        BoxList result = null;
        FloatRect i = FloatRect.intersection(a.getRect(), b.getRect());
        // Both dimensions of the overlap must exceed minSideLength, so a 2-unit sliver leaves
        // result null. removeDegenerate accepts that null.
        if (i.getWidth() > BoxRegion.minSideLength && i.getHeight() > BoxRegion.minSideLength) {
            // which of b's corners lie inside a?
            result = new BoxList();
            ArrayList sideList = new ArrayList(4);
            FloatPoint[] points = b.getCorners();
            int x = 0;
            for (int i1 = 0; i1 < 4; i1++) {
                if (isPointInside(points[x], a)) {
                    msArrayList.add(sideList, points[x]);
                }
                x++;
            }
            // Branches on how many of b's corners lie inside a, with edges counted as inside by
            // isPointInside.
            switch (sideList.size()) {
                // no corners
                case 0:
                    result = splitOutside(a, b);
                    break;

                // one corner
                case 1:
                    result = splitAtInsidePoint(a, b, (FloatPoint) sideList.get(0));
                    break;

                // two corners
                case 2:
                    // If the first inside corner touches one of a's sides, splitAcrossPoints
                    // builds the piece from b's remaining side. Otherwise splitAcrossInside builds
                    // it from where b's sides cross a.
                    result = a.touchesAnySide((FloatPoint) sideList.get(0)) ? splitAcrossPoints(a, b, (FloatPoint) sideList.get(0), (FloatPoint) sideList.get(1)) : splitAcrossInside(a, b, (FloatPoint) sideList.get(0), (FloatPoint) sideList.get(1));
                    break;

                // three corners
                case 3:
                    throw new IllegalArgumentException(ErrorStrings.getText(""));

                // four corners
                case 4:
                    // With all four corners inside, b lies wholly within a, and the result is left
                    // as the empty list.
                    break;

                default:
                    throw new IllegalArgumentException(ErrorText7.getText(""));
            }
        }
        // Pieces with zero width or zero height are dropped after any split.
        BoxRegion.removeDegenerate(result);
        return result;
    }

    /**
     * Wraps the three points in a list so boundsOf can compute their bounding rect. Three points
     * is the minimum boundsOf accepts.
     */
    public static FloatRect boundsOfThree(FloatPoint pt1, FloatPoint pt2, FloatPoint pt3) {
        ArrayList pntList = new ArrayList(3);
        msArrayList.add(pntList, pt1);
        msArrayList.add(pntList, pt2);
        msArrayList.add(pntList, pt3);
        return BoxRegion.boundsOf(pntList);
    }

    /**
     * Here main is the region being cut. sideA holds the two crossed sides of the other region and
     * sideB the one side of main that crosses them. pointB holds the crossing points. Any other
     * sizes raise IllegalArgumentException. Three pieces result: two corner chunks, one at each
     * end of the crossing side, and one chunk along the side of main that lies parallel to it.
     */
    private static BoxList splitByOneSide(BoxRegion main, SideSet sideA, SideSet sideB, FloatPoint[] pointB) {
        if (sideA.size() != 2 || sideB.size() != 1) {
            throw new IllegalArgumentException(ErrorText7.getText(""));
        }
        int numRectangles = 1 + 2;
        BoxList result = new BoxList(numRectangles);

        // endpoints of the crossing sides that lie inside the box
        FloatPoint[] pointList = new FloatPoint[2];
        FloatPoint[] pointA = new FloatPoint[2];
        for (int x = 0; x < 2; x++) {
            // Keeps the endpoint of each crossed side that lies within main. A start point on the
            // boundary counts, because containsPoint is inclusive.
            pointA[x] = main.containsPoint(sideA.get(x).getStart()) ? sideA.get(x).getStart() : sideA.get(x).getEnd();
            pointList[x] = pointB[x];
        }
        for (int z = 0; z <= 1; z++) {
            // Each corner chunk is bounded by an end of the crossing side, the crossing point
            // nearest that end, and the inside endpoint nearest that crossing point.
            FloatPoint c1 = z == 0 ? sideB.get(0).getStart() : sideB.get(0).getEnd();
            FloatPoint c2 = nearestPoint(c1, pointList);
            FloatPoint c3 = nearestPoint(c2, pointA);
            BoxRegion rect = new BoxRegion(boundsOfThree(c1, c2, c3));
            rect.copyFrom(main);
            result.add(rect);
        }

        // the last chunk spans the overlapped side of the box
        Side2 side = main.findMatchingSide(sideB.get(0));
        // Moves a corner of the parallel side onto the first inside endpoint's line, so the last
        // chunk spans from that side up to the other region's edge.
        FloatPoint outsidePnt = side.getStart();
        if (side.isVertical()) {
            outsidePnt.setX(pointA[0].getX());
        } else {
            outsidePnt.setY(pointA[0].getY());
        }
        BoxRegion inside = new BoxRegion(boundsOfThree(side.getStart(), side.getEnd(), outsidePnt));
        inside.copyFrom(main);
        result.add(inside);
        return result;
    }

    /**
     * Only one or two crossing sides can be split. Any other count raises IllegalStateException.
     */
    private static BoxList splitByOverlap(byte nSidesOverlapped, BoxRegion r1, SideSet sideA, SideSet sideB, FloatPoint[] pointB) {
        BoxList result;
        switch (nSidesOverlapped) {
            case 1:
                result = BoxRegion.splitByOneSide(r1, sideA, sideB, pointB);
                break;

            case 2:
                result = BoxRegion.splitBySides(r1, sideB, pointB);
                break;

            default:
                throw new IllegalStateException(ErrorStrings.getText(""));
        }
        return result;
    }

    /**
     * Linear scan by distance. The strict comparison keeps the first candidate when two are
     * equally near. An empty array returns the zero point.
     */
    private static FloatPoint nearestPoint(FloatPoint from, FloatPoint[] candidate) {
        FloatPoint result = FloatPoint.zero();
        double bestChoice = Double.POSITIVE_INFINITY;
        FloatPoint[] tempVector0 = candidate;
        int tempVector1 = candidate.length;
        for (int i = 0; i < tempVector1; i++) {
            FloatPoint check = tempVector0[i];
            double choice = FloatComparer.getDistance(from, check);
            if (choice < bestChoice) {
                bestChoice = choice;
                result = check;
            }
        }
        return result;
    }

    /**
     * Base regions report false, which isTooSmall relies on.
     */
    public boolean isSplittable() {
        return false;
    }

    /**
     * Handles two corners of other inside main where the first touches a side of main. Removing
     * the sides meeting at both corners must leave exactly one side. For adjacent corners 0 and 1,
     * sides 3, 0 and 1 are removed and side 2 remains. For opposite corners 0 and 2, all four
     * sides are removed and the method throws.
     */
    private static BoxList splitAcrossPoints(BoxRegion main, BoxRegion other, FloatPoint vert1, FloatPoint vert2) {
        SideSet sideList = other.listSides();
        sideList.removeAll(other.getSidesAtVertex(vert1));
        sideList.removeAll(other.getSidesAtVertex(vert2));

        // exactly one side should be left
        if (sideList.size() != 1) {
            throw new IllegalStateException("");
        }
        int nPoints = 0;
        FloatPoint[] pointList = new FloatPoint[4];
        int y = 0;
        for (int z = 0; z < main.getSides().length; z++) {
            // Collects the endpoints of main's sides that run across the remaining side. One of
            // these, nearest the side's start, closes the single leftover piece.
            if (sideList.get(0).isUpright() != main.getSides()[y].isUpright()) {
                pointList[nPoints++] = main.getSides()[y].getStart();
                pointList[nPoints++] = main.getSides()[y].getEnd();
            }
            y++;
        }
        BoxRegion bt = new BoxRegion(boundsOfThree(sideList.get(0).getEnd(), sideList.get(0).getStart(), nearestPoint(sideList.get(0).getStart(), pointList)));
        bt.copyFrom(other);
        BoxList result = new BoxList(1);
        result.add(bt);
        return result;
    }

    /**
     * For each inside corner, it tries the outgoing side first, then the incoming side if the
     * outgoing side crosses nothing. From the side that crosses, it takes the far endpoint and the
     * first crossing point. The four collected points bound the single piece. If neither side at a
     * corner crosses main, IllegalStateException is raised.
     */
    private static BoxList splitAcrossInside(BoxRegion main, BoxRegion other, FloatPoint insidePt1, FloatPoint insidePt2) {
        ArrayList pointList = new ArrayList(4);
        for (int z = 0; z <= 1; z++) {
            FloatPoint vertex = z == 0 ? insidePt1 : insidePt2;
            Side2 s1 = null;
            Side2 s2 = null;
            Side2[] tempVector0 = {s1};
            Side2[] tempVector1 = {s2};
            other.findSidesAtVertex(vertex, tempVector0, tempVector1);
            s1 = tempVector0[0];
            s2 = tempVector1[0];
            FloatPoint[] crossing = null;
            FloatPoint[][] tempVector2 = {crossing};
            SideSet crossed = main.collectSidesOn(s1, tempVector2);
            crossing = tempVector2[0];
            if (crossed.size() >= 1) {
                msArrayList.add(pointList, FloatPoint.isEqual(s1.getStart(), vertex) ? s1.getEnd() : s1.getStart());
                msArrayList.add(pointList, crossing[0]);
            } else if (crossed.size() == 0) {
                // try the other side meeting at this vertex
                tempVector2[0] = crossing;
                crossed = main.collectSidesOn(s2, tempVector2);
                crossing = tempVector2[0];
                if (crossed.size() < 1) {
                    throw new IllegalStateException("");
                }
                msArrayList.add(pointList, FloatPoint.isEqual(s2.getStart(), vertex) ? s2.getEnd() : s2.getStart());
                msArrayList.add(pointList, crossing[0]);
            }
        }
        BoxRegion bt = new BoxRegion(boundsOf(pointList));
        bt.copyFrom(other);
        BoxList result = new BoxList();
        result.add(bt);
        return result;
    }

    /**
     * margin receives the smallest of the four edge gaps, and the result is true when that gap is
     * under minSideLength. So a single close edge is enough. For (0,0,10,10) against (1,5,10,20),
     * the gaps are 1, 0, 5 and 10, so the margin is 0 and the result is true.
     */
    private static boolean isNearlySameRect(FloatRect a, FloatRect b, double[] margin) {
        ArrayList errors = new ArrayList(4);
        msArrayList.add(errors, Double.valueOf(Math.abs(a.getMinX() - b.getMinX())));
        msArrayList.add(errors, Double.valueOf(Math.abs(a.getMaxX() - b.getMaxX())));
        msArrayList.add(errors, Double.valueOf(Math.abs(a.getMinY() - b.getMinY())));
        msArrayList.add(errors, Double.valueOf(Math.abs(a.getMaxY() - b.getMaxY())));
        margin[0] = ArrayStatistics.min(errors);
        if (margin[0] < BoxRegion.minSideLength) {
            return true;
        }
        return false;
    }

    /**
     * Only a solid brush yields a color, from its payload converted by toColorSpace. Every other
     * brush type gives the empty color.
     */
    public static ArgbColor styleOf(BorderLine shape) {
        return shape.getShading().getBrushType() == BrushType.SOLID ? ((Brush2) shape.getShading()).getPayload().toColorSpace() : ArgbColor.empty();
    }

    /**
     * Walks the four edges, including the closing edge from the last point back to the first. Each
     * edge must change exactly one coordinate, and the orientation must alternate. For
     * (0,0),(10,0),(10,5),(0,5), the edges alternate horizontal and vertical, giving bounds
     * (0,0)-(10,5). A diagonal edge, or two horizontal edges in a row, returns a copy of the empty
     * rect.
     */
    public static FloatRect rectFromShape(BorderLine shape) {
        FloatRect result = FloatRect.EMPTY.Clone();
        LineSegment2 seg = VariantConverter.castTo(VariantConverter.castTo(shape.getChild(0), PathFigure.class).getChild(0), LineSegment2.class);
        if (seg != null && seg.getPoints().size() == 4) {
            int errorLevel = 1;
            boolean firstFound = true;
            boolean firstBarFound = false;
            boolean secondBarFound = false;
            int x = 0;
            for (int i = 0; i < 4; i++) {
                int next = x == 3 ? 0 : x + 1;
                boolean lastFirst = firstBarFound;
                boolean lastSecond = secondBarFound;
                firstBarFound = !FloatComparer.isWithin(((FloatPoint) seg.getPoints().get(x)).getX(), ((FloatPoint) seg.getPoints().get(next)).getX(), 0.009999999776482582);
                secondBarFound = !FloatComparer.isWithin(((FloatPoint) seg.getPoints().get(x)).getY(), ((FloatPoint) seg.getPoints().get(next)).getY(), 0.009999999776482582);
                // each edge must be either horizontal or vertical, alternating with the previous one
                if (firstBarFound == secondBarFound || (firstFound == false && ((lastFirst && firstBarFound) || (lastSecond && secondBarFound)))) {
                    errorLevel = 0;
                    return result;
                }
                firstFound = false;
                x++;
            }
            if (errorLevel != 0) {
                result = BoxRegion.boundsOf(seg.getPoints());
            }
        }
        return result;
    }

    /**
     * For each side of b, it records in hArray the side if any side of a crosses it, records those
     * crossed sides of a in dArray, and records the crossing points in pnts. The crossing points
     * go in the same order as the sides in dArray. pnts has room for four points. The return value
     * is the number of b's sides that crossed something.
     */
    private static byte collectOverlaps(BoxRegion a, BoxRegion b, SideSet[] dArray, SideSet[] hArray, FloatPoint[][] pnts) {
        dArray[0] = new SideSet();
        hArray[0] = new SideSet();
        pnts[0] = new FloatPoint[4];
        byte nSidesOverlapped = 0;
        int nPnts = 0;
        int x = 0;
        for (int i = 0; i < b.getSides().length; i++) {
            FloatPoint[] ptsB = null;
            FloatPoint[][] tempVector0 = {ptsB};
            SideSet sidesA = a.collectSidesOn(b.getSides()[x], tempVector0);
            ptsB = tempVector0[0];
            if (sidesA.size() != 0) {
                hArray[0].add(b.getSides()[x]);
                nSidesOverlapped++;
                int y = 0;
                for (int j = 0; j < sidesA.size(); j++) {
                    dArray[0].add(sidesA.get(y));
                    pnts[0][nPnts++] = ptsB[y++];
                }
            }
            x++;
        }
        return nSidesOverlapped;
    }

    /**
     * Needs at least three points, otherwise IllegalArgumentException. It tracks the min and max x
     * and y separately. For (1,2),(5,0),(3,7), the result is left 1, top 0, right 5, bottom 7.
     */
    private static FloatRect boundsOf(ArrayList candidates) {
        if (candidates.size() < 3) {
            throw new IllegalArgumentException(ErrorText7.getText(""));
        }
        float left = Float.POSITIVE_INFINITY;
        float right = Float.NEGATIVE_INFINITY;
        float top = Float.POSITIVE_INFINITY;
        float bottom = Float.NEGATIVE_INFINITY;
        for (int x = 0; x < candidates.size(); x++) {
            FloatPoint pt = (FloatPoint) candidates.get(x);
            if (pt.getX() < left) {
                left = pt.getX();
            }
            if (pt.getX() > right) {
                right = pt.getX();
            }
            if (pt.getY() < top) {
                top = pt.getY();
            }
            if (pt.getY() > bottom) {
                bottom = pt.getY();
            }
        }
        return FloatRect.fromLTRB(left, top, right, bottom);
    }

    /**
     * The crossing point takes its fixed coordinate from the given side and its other coordinate
     * from the crossed side's start. For a vertical side at x=4 crossing the top side that starts
     * at (0,0), the point is (4,0). intersection[0] is set to null when nothing crosses.
     */
    public SideSet collectSidesOn(Side2 side, FloatPoint[][] intersection) {
        SideSet result = new SideSet();
        int x = 0;
        for (int i = 0; i < 4; i++) {
            if (getSides()[x].crosses(side)) {
                result.add(getSides()[x]);
            }
            x++;
        }

        // create a list of intersecting points along that side
        intersection[0] = result.size() > 0 ? new FloatPoint[result.size()] : null;
        int y = 0;
        for (int z = 0; z < result.size(); z++) {
            intersection[0][y] = new FloatPoint(0.0F, 0.0F);
            if (side.isVertical()) {
                intersection[0][y].setX(side.getStart().getX());
                intersection[0][y].setY(result.get(y).getStart().getY());
            } else {
                intersection[0][y].setY(side.getStart().getY());
                intersection[0][y].setX(result.get(y).getStart().getX());
            }
            y++;
        }
        return result;
    }

    /**
     * Built once from the rect and then cached. The order is (minX,minY), (maxX,minY),
     * (maxX,maxY), (minX,maxY). getSides and subtract depend on this order.
     */
    public FloatPoint[] getCorners() {
        if (this.corners == null) {
            corners = new FloatPoint[4];
            for (int i = 0; i < corners.length; i++) {
                corners[i] = new FloatPoint(0.0F, 0.0F);
            }
            corners[0].setX(getRect().getMinX());
            corners[0].setY(getRect().getMinY());
            corners[1].setX(getRect().getMaxX());
            corners[1].setY(getRect().getMinY());
            corners[2].setX(getRect().getMaxX());
            corners[2].setY(getRect().getMaxY());
            corners[3].setX(getRect().getMinX());
            corners[3].setY(getRect().getMaxY());
        }
        return this.corners;
    }

    /**
     * Side i runs from corner i to corner i+1, with side 3 closing back to corner 0. Each side
     * takes the fill style and distance current at its first call. Later setter calls do not
     * update the cached sides.
     */
    public Side2[] getSides() {
        if (this.sides == null) {
            sides = new Side2[4];
            int x = 0;
            for (int i = 0; i < sides.length; i++) {
                int next = x < sides.length - 1 ? x + 1 : 0;
                sides[x] = new Side2(getCorners()[x], getCorners()[next]);
                sides[x].setStyle(getFillStyle());
                sides[x].setLength(getDistance());
                sides[x++].setOwner(getValue());
            }
        }
        return sides;
    }

    public float getDistance() {
        return this.distance;
    }

    public FloatRect getRect() {
        return this.rect;
    }

    public boolean containsPoint(FloatPoint cand) {
        if (cand.getX() >= getRect().getMinX() && cand.getX() <= getRect().getMaxX() && cand.getY() >= getRect().getMinY() && cand.getY() <= getRect().getMaxY()) {
            return true;
        }
        return false;
    }

    /**
     * Offsets the rect by pnt0 before drawing. It fills with the border style when marked, then
     * outlines with the fill style and distance when modified. The brush and stroke are disposed
     * in finally blocks even if drawing throws.
     */
    @Override
    public void apply(PdfGraphics dc, FloatPoint pnt0) {
        FloatRect r = getRect();
        r.setX(r.getX() - pnt0.getX());
        r.setY(r.getY() - pnt0.getY());
        if (isMarked()) {
            Brush4 br = new Brush4(getBorderStyle());
            try {
                dc.fillRectangleInF(br, r);
            } finally {
                br.dispose();
            }
        }
        if (isModified()) {
            StrokeStyle2 s = new StrokeStyle2(this.getFillStyle(), this.getDistance());
            try {
                MessageHelper.paint(dc, s, r);
            } finally {
                s.dispose();
            }
        }
    }

    /**
     * Returns the first side that is not the given side and has the same orientation. Returns null
     * if none is found.
     */
    public Side2 findMatchingSide(Side2 side) {
        Side2 side1 = null;
        for (int i = 0; i < 4; i++) {
            if (!Side2.isSameSide(getSides()[i], side) && getSides()[i].isVertical() == side.isVertical()) {
                side1 = getSides()[i];
                break;
            }
        }
        return side1;
    }

    /**
     * Mixes the rect and both style hash codes with XOR.
     */
    @Override
    public int hashCode() {
        return (this.rect.hashCode() ^ getFillStyle().hashCode()) ^ getBorderStyle().hashCode();
    }

    /**
     * Iterates backwards so that removing an entry does not skip the next one. A null list is
     * ignored.
     */
    private static void removeDegenerate(BoxList l) {
        if (l != null) {
            for (int x = l.size() - 1; x >= 0; x--) {
                if (l.get(x).getRect().getWidth() == 0 || l.get(x).getRect().getHeight() == 0) {
                    l.removeAt(x);
                }
            }
        }
    }

    /**
     * Here main is the region being cut and sideB holds its sides that cross the other region, at
     * least two of them. After removing the first two crossing sides, each of the two remaining
     * sides is bounded together with the crossing points nearest its ends. This gives two pieces.
     */
    private static BoxList splitBySides(BoxRegion main, SideSet sideB, FloatPoint[] pointB) {
        if (sideB.size() < 2) {
            throw new IllegalArgumentException(ErrorStrings.getText(""));
        }
        BoxList result = new BoxList();
        SideSet overlapSides = main.listSides();
        overlapSides.remove(sideB.get(0));
        overlapSides.remove(sideB.get(1));

        // one rectangle for each remaining side
        for (int z = 0; z < 2; z++) {
            ArrayList possiblePoint = new ArrayList(4);
            msArrayList.add(possiblePoint, overlapSides.get(z).getStart());
            msArrayList.add(possiblePoint, nearestPoint(overlapSides.get(z).getStart(), pointB));
            msArrayList.add(possiblePoint, overlapSides.get(z).getEnd());
            msArrayList.add(possiblePoint, nearestPoint(overlapSides.get(z).getEnd(), pointB));
            BoxRegion rect = new BoxRegion(boundsOf(possiblePoint));
            rect.copyFrom(main);
            result.add(rect);
        }
        return result;
    }

    private Side2[] sides;
    /**
     * Used as the length of each cached side and passed with the fill style to StrokeStyle2 in
     * apply. findOverlap sets it to the edge gap.
     */
    private float distance;
    private FloatRect rect;
    private FloatPoint[] corners;
    private ArgbColor fillStyle = ArgbColor.empty();
    private ArgbColor borderStyle;
    /**
     * Set by setBorderStyle and by the page constructor. When true, apply fills the rect.
     */
    private boolean marked;
    /**
     * Set by setFillStyle. When true, apply draws the outline.
     */
    private boolean modified;
    /**
     * Set through setAnchor. findOverlap compares against its rect and copies it.
     */
    private NodeGroup anchor;
    /**
     * Threshold for overlaps in subtract, for tiny sides in isTooSmall, and for edge gaps in
     * isNearlySameRect.
     */
    public static final float minSideLength = (float) 3;
    private static final float epsilon = 0.01F;
}
