/*
 * Lays out runs one after another along a line. addRun places each new run at the running total
 * and then grows that total by the run's height. getBounds gathers the runs' non-null styles into
 * one LayoutNode shifted by minY.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public abstract class LineBox implements ShapeInfo {

    /**
     * Kept in insertion order. addRun also adds each run to runFill.
     */
    private ArrayList runs;

    private double width;

    private double runsWidth;

    private double lineHeight;

    private RunFill runFill;

    public LineBox() {
        runs = new ArrayList();
        runFill = new RunFill();
    }


    @Override
    public abstract SpanType getStroke();

    @Override
    public LayoutNode getBounds() {
        LayoutNode boundsNode = new LayoutNode();
        Iterator iterator = runs.iterator();
        while (iterator.hasNext()) {
            PdfTextFragment textNode = ((Dimensions) iterator.next()).getStyle();
            if (textNode != null) {
                boundsNode.addChild(textNode);
            }
        }
        boundsNode.setTransform(new LayoutPolicy());
        // The x offset comes from minY (lineHeight). The y offset is 0.
        boundsNode.getTransform().translate((float) (getMinY()), 0);
        return boundsNode;
    }

    @Override
    public Fill getFill() {
        return runFill;
    }

    @Override
    public double getMinX() {
        return width;
    }

    @Override
    public double getMinY() {
        return lineHeight;
    }

    @Override
    public double getMaxX() {
        return runsWidth;
    }

    @Override
    public void setMinX(double value) {
        width = value;
    }

    @Override
    public void setMinY(double value) {
        lineHeight = value;
    }

    public ArrayList getRuns() {
        return runs;
    }

    /**
     * For runs of height 10 and then 5: the first is set to 0 and the total becomes 10; the second
     * is set to 10 and the total becomes 15. minX also ends at 15, replacing any value from
     * setMinX.
     */
    public void addRun(Dimensions renderableRun) {
        renderableRun.setWidth(getMaxX());
        runsWidth += renderableRun.getHeight();
        width = runsWidth;
        runFill.add(renderableRun);
        msArrayList.add(runs, renderableRun);

    }

    public String toString() {
        return StringHelper.joinObjects(getRuns().toArray());
    }

}
