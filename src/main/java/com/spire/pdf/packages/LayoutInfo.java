package com.spire.pdf.packages;

/**
 * A layout, as {@link StreamHandle2} holds it as its resources and the office area's
 * PageLayoutWrapper and TextRun give theirs (a ConverterContext, a TextLayout); no caller reads a
 * member of one.
 */
public interface LayoutInfo {
}
