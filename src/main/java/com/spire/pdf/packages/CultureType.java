package com.spire.pdf.packages;

/**
 * Which culture of the running thread a culture setting changes: the one that formats
 * values (THREAD) or the one that picks resources for the user interface (UI).
 */
public enum CultureType {
    THREAD,
    UI
}
