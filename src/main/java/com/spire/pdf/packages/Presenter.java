package com.spire.pdf.packages;

import java.io.InputStream;

public interface Presenter extends DrawingSink {

    /**
     * Updates the current stroke paint.
     *
     * @param stroke paint descriptor
     */
    void setStrokePaint(Checkable stroke);

    /**
     * Draws an image.
     *
     * @param source image content stream
     * @param image  image parameters
     */
    void drawImage(InputStream source, ImageOptions2 image);

    /**
     * Returns the current save depth.
     *
     * @return save depth
     */
    int getSaveDepth();

    /**
     * Returns the current graphics state.
     *
     * @return graphics state
     */
    GraphicsState getGraphicsState();

    /**
     * Updates the current fill paint.
     *
     * @param fill paint descriptor
     */
    void setFillPaint(Checkable fill);

    /**
     * Draws a stream.
     *
     * @param stream content stream
     */
    void drawStream(InputStream stream);

    /**
     * Fills a path.
     *
     * @param path geometry to fill
     */
    void fillPath(GraphicsPath path);

    /**
     * Updates the line style.
     *
     * @param style line style payload
     */
    void setLineStyle(Checkable style);

    /**
     * Pushes the current state onto the stack.
     */
    void pushState();

    /**
     * Pops the current state from the stack.
     */
    void popState();

    /**
     * Draws text.
     *
     * @param text       text to draw
     * @param textParams text parameters
     */
    void drawText(String text, ImageOptions2 textParams);

    /**
     * Moves the current path point to the provided coordinates.
     *
     * @param x - x coordinate to move to
     * @param y - y coordinate to move to
     */
    void moveTo(float x, float y);

    /**
     * Closes the current path
     */
    void closePath();

    /**
     * Ends the current path
     */
    void endPath();

    /**
     * Adds a curve with the provided points
     *
     * @param c1x - first control point of the curve
     * @param c1y - first control point of the curve
     * @param c2x - second control point of the curve
     * @param c2y - second control point of the curve
     * @param x   - last point of the curve
     * @param y   - last point of the curve
     */
    void curveTo(float c1x, float c1y, float c2x, float c2y, float x, float y);


    /**
     * Sets the font for the current text state
     *
     * @param name - font name
     */
    void setFont(String name);

    /**
     * Strokes the content of the current path
     */
    void strokePath();

    /**
     * Strokes and fills the content of the current path
     */
    void fillAndStroke();

    /**
     * Returns the current path
     *
     * @return current path
     */
    GraphicsPath2 getPath();

    /**
     * Clips to the current path
     */
    void clip();

    /**
     * Sets the paints color
     */
    void setFillColor(Checkable paint);

    /**
     * Sets a current path to empty
     */
    void newPath();

    /**
     * Close the open subpath
     */
    void closeSubpath();

    /**
     * Strokes the path currently open
     */
    void strokeOnly();

    /**
     * Begins text mode for the text items
     */
    void beginText();

    /**
     * Adds a rectangle established by the location of a corner and its width and height
     *
     * @param x      - x coordinate of the corner
     * @param y      - y coordinate of the corner
     * @param width  - width of the rectangle
     * @param height - height of the rectangle
     */
    void appendRect(float x, float y, float width, float height);

    /**
     * Adds a line to the current path.
     *
     * @param x - x coordinate to draw to
     * @param y - y coordinate to draw to
     */
    void lineTo(float x, float y);

    /**
     * Saves the current state
     */
    void save();

    /**
     * Current context mode.
     *
     * @return paint context
     */
    Context2 getPaintMode();

    /**
     * Applies default paint flavor.
     */
    void restoreDefaults();

    /**
     * Resets the presenter.
     */
    void reset();

    /**
     * Access the default services available to painters.
     *
     * @return service registry
     */
    ServiceRegistry getServices();

    /**
     * Updates the full paint block in one step.
     *
     * @param paint paint contents
     */
    void setPaint(PaintState paint);

    /**
     * Applies default paint attributes.
     */
    void applyDefaults();

    /**
     * Returns whether antialiasing is enabled.
     *
     * @return true if antialiasing is enabled
     */
    boolean isAntialiased();

    /**
     * Stroke endpoint style.
     *
     * @return endpoint style
     */
    int getLineCap();

    /**
     * Flushes pending painter work.
     */
    void flush();

    /**
     * Draws a whole page.
     *
     * @param page page snapshot
     */
    void drawPage(PdfDocumentModel page);

    void concat(float a, float b, float c, float d, float e, float f);

    void beginLayer();

    void setClipRect(BoundsBox boundsBox);

    void endLayer();

    void finish();

    void clipReset();

    /**
     * Reset the current origin point of the path under construction.
     *
     * @param x x ordinate in user space
     * @param y y ordinate in user space
     */
    void setOrigin(float x, float y);

    /**
     * Current state snapshot.
     *
     * @return engine state view
     */
    GraphicsState4 getState();

    /**
     * Advance the text cursor to the next line.
     */
    void nextLine();

    /**
     * Returns the current paint descriptor.
     *
     * @return paint descriptor
     */
    PaintState getPaint();

    /**
     * Width of the presentation surface (page width in device space).
     *
     * @return surface width
     */
    float getWidth();

    /**
     * Height of the presentation surface (page height in device space).
     *
     * @return surface height
     */
    float getHeight();
}
