package com.spire.pdf.packages;

/**
 * The cache SvgRenderer makes afresh for each rendering; the renderer reads nothing of it.
 */
public class RenderCache {
}
