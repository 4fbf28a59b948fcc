package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * The data an axis is scaled to: the plot area hands each axis the points of the series and
 * trendlines drawn on it, and the axis layout takes them back sorted by value.
 */
public class AxisDataCollector {
    /**
     * The same point handed over twice is held twice.
     */
    private final ArrayList<AbstractTextItem> items = new ArrayList<AbstractTextItem>();

    /** Whether any point was handed to the axis yet. */
    public boolean hasContent() {
        return !items.isEmpty();
    }

    /**
     * Takes the first pointCount points of the data (those it has: a blank cell gives none).
     * Where the related data are the series' error bars, the ends of the bars are taken too, so
     * that the axis spans them; other related data (the values the x data go with) are not.
     */
    public void drawText(PageCollection data, Object related, int pointCount) {
        // Blank data give nothing, not even the error-bar ends.
        if (data == null || data.getPageTree() == null) {
            return;
        }
        addPoints(data, pointCount);
        // Related data of any other kind add no points.
        if (related instanceof ErrorBarSeries) {
            ErrorBarSeries errorBars = (ErrorBarSeries) related;
            addPoints(errorBars.getPrimaryPoints(), pointCount);
            addPoints(errorBars.getSecondaryPoints(), pointCount);
        }
    }

    private void addPoints(PageCollection data, int pointCount) {
        if (data == null || data.getPageTree() == null) {
            return;
        }
        Iterator it = data.getPageTree().getPoints().values().iterator();
        while (it.hasNext()) {
            AbstractTextItem point = (AbstractTextItem) it.next();
            // Points at index pointCount or above, flagged points and null entries are left out.
            if (point != null && point.getIndex() < pointCount && !point.getIsFlag()) {
                items.add(point);
            }
        }
    }

    /** The points handed to the axis, sorted by value. */
    public AbstractTextItem[] getItems() {
        AbstractTextItem[] sorted = items.toArray(new AbstractTextItem[items.size()]);
        // Sorts a copy by the items' natural order, so the held list keeps its handed order. Items
        // that compare equal stay in that order.
        Arrays.sort(sorted);
        return sorted;
    }
}
