package com.spire.pdf.packages;

/**
 * What a document converter hands out while it renders (ConverterContext is one): page layouts,
 * paint renderers for pages and canvases, and the object cache they share.
 */
public interface RenderingContext2 {
    PageLayout createLayout();

    FillPaintRenderer createRenderer();

    FillPaintRenderer createCanvasRenderer();

    /**
     * The cache shared by the layouts and renderers this context hands out.
     */
    ObjectCache getCache();
}
