package com.spire.pdf.packages;

/**
 * Marks a source of segment breakpoints.
 */
public interface BreakpointSource
{
}
