/*
 * Builds a brush from image bytes. render fetches the image data for the context's resolution and
 * returns an empty-color Brush2 when there is none. Otherwise it wraps the bytes in a Brush5,
 * applies effects through the renderer, sets the brush bounds and draws through the painter, then
 * appends the context's centered transform and scaling. The painter, renderer, image source and
 * transform are created by their getters when unset, and copy carries over the resolution, the
 * border flag and whichever of transform, painter and image source are set.
 */
package com.spire.pdf.packages;

/**
 * Element that renders image data into a brush.
 */
public class ImageElement extends PdfElement2 {

    /**
     * Starts non-null, but setTransform accepts any value, so getTransform recreates a default
     * when the field is null.
     */
    private PdfMargins2 transform = new PdfMargins2();
    private boolean drawBorder;
    private Renderer3 renderer;
    private Renderer2 painter;
    private ImageFillSource imageSource;
    /**
     * Used for both axes by scaleImageSize; a value whose low 32 bits are zero leaves the measured
     * image size unchanged.
     */
    private long resolution;

    /**
     * Created on first use, so a BrushPainter is the default when setPainter was never called.
     */
    public Renderer2 getPainter() {
        if (painter == null) {
            painter = new BrushPainter();
        }
        return painter;
    }

    /**
     * Gets the image source
     */
    public ImageFillSource getImageSource() {
        if (imageSource == null) {
            imageSource = new ImageFillSource();
        }
        return imageSource;
    }

    public void setImageSource(ImageFillSource value) {
        imageSource = value;
    }

    /**
     * Applies the set resolution to the image size.
     */
    private PixelBounds scaleImageSize(PixelBounds imageSize) {
        // Only the low 32 bits of the resolution are tested, so 0 keeps the measured size; any
        // other value rebuilds the bounds from the same edges with that resolution on both axes.
        if ((getResolution() & 0xFFFFFFFFL) == 0)
            return imageSize;

        return PixelBounds.fromEdges(
                imageSize.getLeft(),
                imageSize.getTop(),
                imageSize.getRight(),
                imageSize.getBottom(),
                getResolution(),
                getResolution());
    }

    /**
     * Draws an image on the specified brush.
     * @throws Exception
     */
    private void drawImage(Brush5 brush, RenderingContext brushRenderingContext, byte[] image) throws Exception {
        // Order matters: the measured size is scaled first, the brush bounds come from the scaled
        // width and height passed through the transform, and only then does the painter render
        // into the brush.
        PixelBounds bounds = scaleImageSize( ImageUtils.getImageSize(image) );
        brush.setBounds(getTransformedBounds(bounds.getWidth(), bounds.getHeight()));
        getPainter().render(brush, brushRenderingContext, bounds);
    }

    /**
     * Gets the transformed image bounds.
     */
    public FloatRect getTransformedBounds(float width, float height) {
        // The rectangle starts at the origin, so width 200 and height 100 give (0, 0, 200, 100)
        // before the transform maps it.
        FloatRect rect = new FloatRect(0, 0, width, height);
        return getTransform().applyTo(rect);
    }


    @Override
    public BrushSource render(RenderingContext brushRenderingContext) {
        byte[] imageData;

        // Draw stub.
        if ((imageData = getImageSource().getImageData(brushRenderingContext.getResolution())) == null)
            return new Brush2(Color3.empty);

        // Render content to brush.
        Brush5 brush = new Brush5(imageData);
        // Effects are applied before drawing and receive the source's bytes rather than the
        // resolution-specific data fetched above.
        getRenderer().applyEffects(brush, brushRenderingContext, getImageSource().getBytes());

        // A failure while drawing is printed and swallowed, so render still appends the transforms
        // and returns the brush.
        try {
            drawImage(brush, brushRenderingContext, imageData);
        }  catch (Exception e) {
            e.printStackTrace();
        }

        // Apply the context transforms.
        drawBorder(brush, brushRenderingContext);
        // Both helpers concatenate with order 1 onto the brush transform, and the centered
        // transform from drawBorder is added before this scaling.
        drawOutline(brush, brushRenderingContext);

        return brush;
    }

    public long getResolution() {
        return resolution;
    }

    @Override
    public Color3 getColor(RenderingContext brushRenderingContext) {
        return Color3.black;
    }

    public void setRenderer(Renderer3 value) {
        renderer = value;
    }

    public void setDrawBorder(boolean value) {
        drawBorder = value;
    }

    public Renderer3 getRenderer() {
        if (renderer == null) {
            renderer = new EffectRenderer();
        }
        return renderer;
    }

    /**
     * Adds the context transform around the center of the bounds, if enabled.
     */
    private void drawBorder(Brush5 brush, RenderingContext brushRenderingContext) {
        // Without the flag, no centered transform is added and only the scaling from drawOutline
        // applies.
        if (!isDrawBorder())
            return;

        // The center is relative to the bounds' own origin, so width 100 and height 50 give (50,
        // 25).
        FloatPoint center = new FloatPoint(
            brushRenderingContext.getBounds().getWidth() / 2,
            brushRenderingContext.getBounds().getHeight() / 2
        );
        LayoutPolicy matrix = PathFactory.createTransform(brushRenderingContext, center);

        brush.getTransform().concatenateWithOrder(matrix, 1);
    }

    /**
     * Adds the context scaling, shifted by the bounds size for negative scales.
     */
    private static void drawOutline(Brush5 brush, RenderingContext brushRenderingContext) {
        // A negative scale gets a shift by the full size: with scaleX -1 and width 100, x = 0 maps
        // to 100 and x = 100 maps to 0, so the flipped image stays within the bounds. Positive
        // scales get no shift.
        float a = brushRenderingContext.getScaleX() < 0 ? brushRenderingContext.getBounds().getWidth() : 0;
        float a2 = brushRenderingContext.getScaleY() < 0 ? brushRenderingContext.getBounds().getHeight() : 0;

        LayoutPolicy matrix = new LayoutPolicy(
            (float) brushRenderingContext.getScaleX(),
            0,
            0,
            (float) brushRenderingContext.getScaleY(),
            a,
            a2
        );
        brush.getTransform().concatenateWithOrder(matrix, 1);
    }

    @Override
    public void setStyleColor(ColorStyle styleColor) {

    }

    public void setPainter(Renderer2 value) {
        painter = value;
    }

    public void setTransform(PdfMargins2 value) {
        transform = value;
    }

    public PdfMargins2 getTransform() {
        if (transform == null) {
            transform = new PdfMargins2();
        }
        return transform;
    }

    public void setResolution(long value) {
        resolution = value;
    }

    public boolean isDrawBorder() {
        return drawBorder;
    }

    @Override
    public PdfElement2 copy() {
        // Fields are read directly rather than through the getters, so parts that were never set
        // stay unset in the copy instead of being created here.
        ImageElement copy = new ImageElement();

        copy.setResolution(getResolution());
        copy.setDrawBorder(isDrawBorder());

        if (transform != null)
            copy.setTransform(transform.copy());
        if (painter != null)
            copy.setPainter(painter.duplicate());
        if (imageSource != null)
            copy.setImageSource(imageSource.copy());

        return copy;
    }
}
