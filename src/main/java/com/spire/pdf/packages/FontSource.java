package com.spire.pdf.packages;

public abstract class FontSource
{
    public abstract FontProvider[] getProviders();
}
