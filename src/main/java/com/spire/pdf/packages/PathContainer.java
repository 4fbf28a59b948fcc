package com.spire.pdf.packages;

/**
 * What a run of path points (PathSegment2) belongs to. No caller uses a member of it (CompositePath
 * belongs to none), so it declares none.
 */
public interface PathContainer
{
}
