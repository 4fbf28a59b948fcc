package com.spire.pdf.packages;

/**
 * Where a chart reader's cursor (PageCursor) hands what it has read; the cursor only holds one, and
 * nothing in the tree calls a member of it.
 */
public interface ResultSink {
}
