package com.spire.pdf.packages;

/**
 * A chart data provider that can look data up by formula: where the drawing's data provider is
 * one, a series whose cache is empty takes its points from the cells its formula names.
 */
public interface FormulaDataSource {
    /** The points in the cells the formula names (sheet!cells), or null where it has none. */
    PageTreeNode findData(String formula);
}
