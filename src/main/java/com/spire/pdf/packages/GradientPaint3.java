package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.GradientStop;

import java.awt.Rectangle;

/**
 * The {@link GradientPaint3} class fills a region with a gradient built
 * from a set of gradient stops.
 */
public final class GradientPaint3 extends GradientPaintBase {
    /**
     * Initializes a new instance of the {@link GradientPaint3}
     * class.
     */
    public GradientPaint3() {
    }

    /**
     * Initializes a new instance of the {@link GradientPaint3}
     * class with the specified stops and area.
     *
     * @param stops
     *            The gradient stops.
     * @param area
     *            The area that the gradient covers.
     */
    public GradientPaint3(final GradientStop[] stops, final Rectangle area) {
        super();
        this.stops = stops;
        this.style = 2;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.area = area;
    }

    /**
     * Retrieves a value that indicates the type of paint that the object uses.
     *
     * @return The type of this object.
     */
    @Override
    public int getKind() {
        return 97;
    }

    /**
     * Retrieves a value indicating whether the gradient is closed.
     *
     * @return Always {@code true}.
     */
    @Override
    public boolean getIsClosed() {
        return true;
    }

}
