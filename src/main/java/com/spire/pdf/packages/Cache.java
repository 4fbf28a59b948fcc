package com.spire.pdf.packages;

/**
 * What a record reader keeps for its renderer ({@link NumericFieldReader#getCache}, made by the
 * reader's createCache on first use and dropped by reset); its users call no member of it.
 */
public interface Cache {
}
