// Stand-in: embedded workbook reader (a chart's external data part), not rebuilt; the chart draws from the caches its series keep.
package com.spire.pdf.packages;

/** Loads the external data of a chart space: the workbook its series formulas name. */
public class ChartDataHelper extends ReaderContext {
    /**
     * The context goes straight to ReaderContext; this class keeps no state of its own.
     */
    public ChartDataHelper(ResourceProvider3 context) {
        super(context);
    }

    /**
     * Loads the workbook the relationship id names for the chart; the stand-in reads none, so the
     * series keep the values cached in the chart part.
     */
    public void loadExternalData(ChartSpace chart, String relationshipId) {
    }
}
