package com.spire.pdf.packages;

/**
 * The theme a ThemeHolder paint keeps; its users only store it and hand it on.
 */
public interface ThemeInfo {
}
