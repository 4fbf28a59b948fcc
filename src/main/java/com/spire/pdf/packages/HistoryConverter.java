package com.spire.pdf.packages;

/**
 * Single-method contract that turns a History into a HistoryResult.
 */
public interface HistoryConverter {
   HistoryResult convert(History history);
}
