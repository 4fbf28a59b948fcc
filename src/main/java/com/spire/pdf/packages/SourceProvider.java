package com.spire.pdf.packages;

//
// Summary:
// Base class for providers of source data.
public abstract class SourceProvider
{
    public abstract SourceData getSource();
}
