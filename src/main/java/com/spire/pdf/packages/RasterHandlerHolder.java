package com.spire.pdf.packages;

/**
 * Holds the raster handlers of an object.
 */
public class RasterHandlerHolder implements AsyncHandler {

    public void setHandlers(RasterHandler[] value) {
        this.handlers = value;
    }

    public RasterHandler[] getHandlers() {
        return handlers;
    }

    public RasterHandler[] handlers = null;

}
