package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * A collection of points.
 */
@PublicApi
public class PathPoints {
    private ArrayList drawTypes;
    private ArrayList points;
    private boolean closed;


    @PublicApi
    public PathPoints() {
        points = new ArrayList();
        drawTypes = new ArrayList();
    }

    /**
     * Makes a path closed/unclosed
     */
    @PublicApi
    public void setClosed(boolean value) {
        closed = value;
    }

    /**
     * Gets the point's draw types.
     */
    @PublicApi
    public int[] getDrawTypes() {
        int[] arrDrawTypes = new int[drawTypes.size()];
        for (int i = 0; i < drawTypes.size(); ++i) arrDrawTypes[i] = (int) drawTypes.get(i);
        return arrDrawTypes;
    }

    /**
     * Tells whether the path is closed/unclosed.
     */
    @PublicApi
    public boolean isClosed() {
        return closed;
    }

    /**
     * Adds a new point with its draw type.
     */
    @PublicApi
    public void addPoint(PathPoint point, int drawType) {
        msArrayList.add(points, point);
        msArrayList.add(drawTypes, drawType);
    }

    /**
     * Gets the points details.
     */
    @PublicApi
    public PathPoint[] getPoints() {
        return (PathPoint[]) ArrayList.toJava(points).toArray(new PathPoint[0]);
    }
}
