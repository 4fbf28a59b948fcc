/*
 * Builds a stroke path from three points and two joins. prepare connects the two edges, adjusts
 * the end points, makes a join from the last node of the first and last edge, and links the path's
 * first and last segments to those joins. appendOutline draws start, middle and end as one
 * polyline, and appendJoins adds each join point that is set.
 */
package com.spire.pdf.packages;

public class ColorTransformPass extends LayoutBase {

    @Override
    public void appendJoins() {
        if (startJoin.getPoint() != null) {
            path.lineTo(startJoin.getPoint().getX(),
                    startJoin.getPoint().getY());
        }

        if (endJoin.getPoint() != null) {
            path.insertPoint(endJoin.getPoint().getX(), endJoin.getPoint().getY());
        }
    }

    @Override
    public void appendOutline() {
        path.moveTo(startPoint.getX(), startPoint.getY());
        path.lineTo(middlePoint.getX(), middlePoint.getY());
        path.lineTo(endPoint.getX(), endPoint.getY());
    }

    public ColorTransformPass(float width, PathPainter4 dash,
                                                        PathNode path2, PathNode path4, PathNode path3, PathNode path1) {
        super(width, dash, path2, path4, path3, path1);

    }

    @Override
    public void prepare() {
        connect(firstEdge, secondEdge);
        adjustPoints(startPoint, endPoint);
        startJoin = createJoin(edges.getFirst().getLast());
        endJoin = createJoin(edges.getLast().getLast());
        link(path.getSegments().getFirst(), startJoin.getSegment());
        link(path.getSegments().getLast(), endJoin.getSegment());
    }
}
