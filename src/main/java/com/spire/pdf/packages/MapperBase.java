package com.spire.pdf.packages;

/**
 * Common supertype of the mappers that carry JPEG 2000 sample blocks from one decoding stage to
 * the next.
 */
public interface MapperBase
{
}
