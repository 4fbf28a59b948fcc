package com.spire.pdf.packages;

/** What registers with a Transport. */
public interface ReportBarManager {
}
