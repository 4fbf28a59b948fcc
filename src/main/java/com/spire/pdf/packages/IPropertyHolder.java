package com.spire.pdf.packages;

/**
 * Something with text properties (a chart's labels, titles, axes): the run properties (font and
 * fill) its text is measured and drawn with.
 */
public interface IPropertyHolder {
    History getTextProperties();
}
