package com.spire.pdf.packages;

public abstract class FontSource
{
    /**
     * The font files the source gives.
     */
    public abstract FontData[] getProviders();
}
