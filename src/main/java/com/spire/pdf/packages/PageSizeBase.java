package com.spire.pdf.packages;

/**
 * The base of a page-size setting: the unit its lengths are given in when they name none.
 */
public abstract class PageSizeBase {
    /**
     * Lengths given without a unit are read in this unit.
     */
    public abstract DefaultValues2 getDefaultUnit();
}
