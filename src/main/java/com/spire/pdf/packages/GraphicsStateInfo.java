package com.spire.pdf.packages;

/**
 * The graphics state (ISO 32000, 8.4) a page's content is at. A page keeps one; no member of it is called yet.
 */
public class GraphicsStateInfo {
}
