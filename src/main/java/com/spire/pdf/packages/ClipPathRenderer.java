/*
 * Renders an element's shape onto a nested canvas, filled either with a clipped image or with a
 * path shaded by rendering the held ImageElement. render asks selectRenderMode for the fill based
 * on the image source type and puts that fill first on the canvas. Image fills come from
 * buildImageClip, whose nesting applyTransform later recognizes. setRenderContext must be called
 * before render, since every fill path reads the ImageElement.
 */
package com.spire.pdf.packages;

public class ClipPathRenderer extends NodeRenderer {
    private ImageElement renderContext;

    /**
     * Returns null when the shape yields no path, and render then inserts nothing. Otherwise
     * border drawing is forced on while the shading renders, then restored in finally even if
     * rendering throws.
     */
    private BorderLine renderGroup(DrawingContext context) {
        BorderLine clip = null;
        RenderingContext ctx = context.getRenderContext();
        clip = getShape().createPath(context);
        if (clip == null) {
            return null;
        }
        boolean oldDrawBorder = getRenderContext().isDrawBorder();
        try {
            getRenderContext().setDrawBorder(true);
            clip.setShading(getRenderContext().render(ctx));
            return clip;
        } finally {
            getRenderContext().setDrawBorder(oldDrawBorder);
        }
    }

    private ContentNode renderImage(DrawingContext context) {
        RenderingContext ctx = context.getRenderContext();
        byte[] data = getRenderContext().getImageSource().getImageData(ctx.getImageKey());
        FloatRect bounds = getElement().getBounds();
        Image2 img = new Image2(new FloatPoint(0F, 0F), bounds.getSize(), data);
        EffectRenderer2.applyEffects(img, getRenderContext().getImageSource().getEffects(), context.getRenderContext());
        BorderLine clip = BorderLine.createFromRect(img.getBounds());
        return buildImageClip(img, bounds, clip);
    }

    public ImageElement getRenderContext() {
        return renderContext;
    }

    public void setRenderContext(ImageElement renderContext) {
        this.renderContext = renderContext;
    }

    /**
     * Returns unless the node is a LayoutNode with one LayoutNode child, the outer shape
     * buildImageClip builds. Its parent, the clip path there, is transformed first. The inner
     * matrix is multiplied only when it holds one Image2, so image and clip move together.
     */
    @Override
    public void applyTransform(ContentNode psNode, NodeTransform transform) {
        if (!(psNode instanceof LayoutNode)) {
            return;
        }
        LayoutNode psCanvas = (LayoutNode) psNode;
        if (!(psCanvas.childCount() == 1 && psCanvas.getChild(0) instanceof LayoutNode)) {
            return;
        }
        if (psCanvas.getParent() != null) {
            transformNode(psCanvas.getParent(), transform);
        }
        LayoutNode child = (LayoutNode) psCanvas.getChild(0);
        if (child.childCount() == 1 && child.getChild(0) instanceof Image2) {
            child.getTransform().multiply(transform.getMatrix(), 1);
        }
    }

    /**
     * The push is paired with the pop in finally, so an exception cannot leave the element on the
     * render state.
     */
    @Override
    public ContentNode render(SeriesStatistics context) {
        context.getRenderState().push(getElement());
        try {
            DrawingContext nested = createDrawingContext(context);
            nested.setNested(true);
            LayoutNode canvas = getShape().createCanvas(nested);
            ContentNode shape = selectRenderMode(nested);
            // Only a path from a shape named rect is checked for a texture fill to turn into an
            // image clip.
            if (shape instanceof BorderLine && getShape().getName().equals("rect")) {
                shape = clipPath(nested, (BorderLine) shape);
            }
            if (shape != null) {
                canvas.insertChild(0, shape);
            }
            applyRenderState(context.getRenderState(), canvas);
            return getResultBuilder().build(canvas, context.getOptions());
        } finally {
            context.getRenderState().pop();
        }
    }

    /**
     * A texture brush in mode 4 becomes an image sized to the context bounds, and the path loses
     * its shading so it only clips. Any other brush or mode, or a missing shading, returns the
     * path unchanged.
     */
    private ContentNode clipPath(DrawingContext context, BorderLine path) {
        if (path.getShading() != null && path.getShading().getBrushType() == BrushType.TEXTURE) {
            Brush5 shading = (Brush5) path.getShading();
            if (shading.getMode() != 4) {
                return path;
            }
            FloatRect bounds = context.getRenderContext().getBounds();
            Image2 img = new Image2(new FloatPoint(0F, 0F), bounds.getSize(), shading.getImageBytes(), null);
            path.setShading(null);
            return buildImageClip(img, bounds, path);
        }
        return path;
    }

    private ContentNode selectRenderMode(DrawingContext context) {
        RenderingContext bchCtx = context.getRenderContext();
        switch (getRenderContext().getImageSource().getSourceType(bchCtx.getImageKey())) {
            case RASTER:
                return renderImage(context);
            case BITMAP:
                return renderImage(context);
            default:
                return renderGroup(context);
        }
    }

    private LayoutNode buildImageClip(Image2 img, FloatRect bounds, BorderLine clip) {
        LayoutNode au = new LayoutNode();
        au.addChild(img);
        au.setTransform(new LayoutPolicy());
        LayoutNode canvas = new LayoutNode();
        canvas.setParent(clip);
        canvas.addChild(au);
        FloatRect rect = getRenderContext().getTransformedBounds(img.getBitmap().getWidth(), img.getBitmap().getHeight());
        // The mapping is skipped only when both sizes are zero. Otherwise the bitmap's transformed
        // bounds, e.g. 200 by 100, are fitted onto a box at (0,0) of the element size, e.g. 100 by
        // 50.
        if (rect.getWidth() != 0.0f || rect.getHeight() != 0.0f) {
            LayoutPolicy matrix3 = LayoutPolicy.fromRectToRect(rect, new FloatRect(new FloatPoint(0.0f, 0.0f), bounds.getSize()));
            au.getTransform().concatenateWithOrder(matrix3, 1);
        }
        return canvas;
    }
}
