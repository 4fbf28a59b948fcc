package com.spire.pdf.packages;

/**
 * The format a presenter is asked to draw an image in ({@link ImageOptions2}); DEFAULT leaves it
 * to the presenter.
 */
public enum ImageFormat {
    /**
     * This is the only constant, so every request leaves the format to the presenter.
     */
    DEFAULT
}
