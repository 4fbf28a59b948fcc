/*
 * Walks a content tree as a visitor and builds a new tree whose paths, images and text carry
 * coordinates already multiplied by the accumulated transform, which starts as a scale by the
 * builder options' size. Two stacks move together: transformStack holds the combined transform for
 * the current depth, and containerStack holds the node that receives new children. endCanvas
 * pushes onto both and visitCanvas pops both, so these calls must pair up for the stacks to stay
 * aligned. When y-flip is on, nodes also get a vertical flip whose offset is the page height
 * recorded by visitPage. With embedding enabled, images under shear or negative scale, and paths
 * with a transformed Brush3 shading, are drawn to bitmaps instead.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Stack;

public class PclGraphicsRenderer extends ContentVisitor2 {

    private boolean yFlip;
    /**
     * Taken from the latest visitPage and used as the offset of every flip transform; it stays 0
     * until a page is visited.
     */
    public float pageHeight;
    private Fonts stateTracker;
    private PclBuilderOptions builderOptions;
    private Stack transformStack;
    private Stack containerStack = new Stack();


    private LayoutPolicy currentTransform() {
        return (LayoutPolicy) transformStack.peek();
    }

    private PathElementBase peekContainer() {
        return (PathElementBase) containerStack.peek();
    }

    private void popTransform() {
        transformStack.pop();
    }

    public boolean isYFlip() {
        return yFlip;
    }

    public void setYFlip(boolean value) {
        yFlip = value;
    }

    /**
     * Pushes a clone of the top entry combined with the given transform using order 0, so the
     * entry below is never changed in place; a null transform pushes an unchanged copy.
     */
    private void pushTransform(LayoutPolicy transform) {
        LayoutPolicy currentTransform = currentTransform().clone();
        if (transform != null) {
            currentTransform.concatenateWithOrder(transform, 0);
        }
        transformStack.push(currentTransform);
    }

    private void popState() {
        containerStack.pop();
        transformStack.pop();
    }

    private PclGraphicsRenderer(PclBuilderOptions pclBuilderOptions) {
        transformStack = new Stack();
        builderOptions = pclBuilderOptions;
        // The base transform scales every coordinate by getSize(); the empty LayoutNode is the
        // root that is returned when no page is visited.
        transformStack.push(new LayoutPolicy(builderOptions.getSize(), 0, 0, builderOptions.getSize(), 0, 0));
        containerStack.push(new LayoutNode());
        stateTracker = new Fonts(builderOptions.getFormat(), false);
    }

    /**
     * The new canvas gets only a copy of the container's clip path, already mapped by the current
     * transform, and it receives later children until popState.
     */
    private void beginContainer(LayoutNode container) {
        pushTransform(container.getTransform());

        LayoutNode canvas = new LayoutNode();
        canvas.setParent(cloneClipWithTransform(container.getParent()));
        peekContainer().addChild(canvas);
        containerStack.push(canvas);
    }

    private BorderLine cloneClipWithTransform(BorderLine original) {

        if (original == null) {
            return null;
        }

        BorderLine result = original.copy(true);
        result.transform(currentTransform());
        return result;
    }

    /**
     * With endCanvas and visitCanvas calls matched, the container left on top is the Page2 from
     * the last visitPage, or the initial LayoutNode if no page was visited.
     */
    public static ContentNode convertNode(ContentNode node, PclBuilderOptions pclBuilderOptions, boolean IsNegative) {

        PclGraphicsRenderer result = new PclGraphicsRenderer(pclBuilderOptions);
        result.setYFlip(IsNegative);
        node.accept(result);
        return result.peekContainer();
    }

    @Override
    public void endCanvas(LayoutNode canvas) {
        if (isYFlip() && canvas.getTransform() != null && canvas.childCount() == 1 && canvas.getChild(0) instanceof Image2) {
            Image2 image = VariantConverter.castTo(canvas.getChild(0), Image2.class);
            // Normalise the image to unit space, then flip it onto the page
            canvas.getTransform().concatenateWithOrder(new LayoutPolicy(1.0F / image.getImageSize().getWidth(), 0.0F, 0.0F, -1.0F / image.getImageSize().getHeight(), 0.0F, 1.0F), 0);
            // The order-1 matrix flips y with pageHeight as its offset; for a 200 by 100 image the
            // preceding matrix scaled x by 1/200 and y by -1/100 and shifted by 1.
            canvas.getTransform().concatenateWithOrder(new LayoutPolicy(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, pageHeight), 1);
        }
        beginContainer(canvas);
    }

    @Override
    public void visitCanvas(LayoutNode canvas) {
        popState();
    }

    @Override
    public void visitPage(Page2 page) {

        // Clearing the container stack makes the new Page2 the root for everything after it; the
        // transform stack is not touched.
        pageHeight = (page.getHeight());
        Page2 file = new Page2(page.getSize(), page.getTray(), page.isLandscape());
        containerStack.clear();
        containerStack.push(file);
    }

    /**
     * Each dash entry and the dash offset are scaled by |scaleX| times the original pen width, and
     * the width by |scaleY|; with scaleX 2, width 0.5 and a dash of 3, the dash becomes 3.
     */
    private ObjectDrawContext scalePen(ObjectDrawContext originalPen) {

        if (originalPen == null) {
            return null;
        }

        ObjectDrawContext result = originalPen.copy();

        for (int i = 0; i < result.getDashPattern().length; i++) {
            result.getDashPattern()[i] = Math.abs(currentTransform().getScaleX() * result.getDashPattern()[i] * originalPen.getWidth());
        }

        result.setDashOffset(Math.abs(currentTransform().getScaleX() * result.getDashOffset() * originalPen.getWidth()));
        result.setWidth(Math.abs(currentTransform().getScaleY() * (result.getWidth())));
        return result;
    }

    @Override
    public void visitPath(BorderLine path) {

        // This changes the source path's own transform, first creating an identity transform if
        // the path has none.
        if (isYFlip() == true) {
            if (path.getTransform() == null) {
                path.setTransform(new LayoutPolicy(1f, 0f, 0f, 1f, 0f, 0f));
            }
            path.getTransform().concatenateWithOrder(new LayoutPolicy(1f, 0f, 0f, -1f, 0f, pageHeight), 1);
        }
        pushTransform(path.getTransform());
        BorderLine path1 = path.copy(true);

        // The copy's points are multiplied by the current transform below, so the copy keeps no
        // transform of its own.
        path1.setTransform(null);
        path1.setParent(cloneClipWithTransform(path1.getParent()));
        path1.setPen(scalePen(path1.getPen()));

        path1.transform(currentTransform());

        // A true result means a rasterized canvas was added in place of this path, so the vector
        // copy is dropped.
        if (emitStrokedPath(path1) == true) {
            return;
        }

        peekContainer().addChild(path1);
    }

    @Override
    public void endPath(BorderLine path) {
        popTransform();
    }

    @Override
    public void visitArcSegment(CubicBezier segment) {

    }

    @Override
    public void visitTextSegment(LineSegment2 segment) {

    }

    private void pushImageNode(Image2 node, boolean canTransform) {

        // Only the bounding box is mapped; when the caller passes false, the image keeps its
        // original size at the mapped location.
        FloatRect file = currentTransform().transformRect(node.getBounds());
        Image2 file1;

        if (canTransform == true) {
            file1 = new Image2(file.getLocation(), file.getSize(), node.getImageBytes(), node.getCropRegion());
        }
        else {
            file1 = new Image2(file.getLocation(), node.getBounds().getSize(), node.getImageBytes(), node.getCropRegion());
        }

        peekContainer().addChild(file1);
    }

    @Override
    public void visitImage(Image2 node) {
        if (node.prepare(this, stateTracker) == null)
            return;

        // True only when the transform has no shear and no negative scale, so mapping the box is
        // enough.
        boolean isSuccess = MathUtil3.isZero(currentTransform().getShearX()) && MathUtil3.isZero(currentTransform().getShearY()) && MathUtil3.isNonNegative(currentTransform().getScaleX()) && MathUtil3.isNonNegative(currentTransform().getScaleY());

        if (isSuccess == false && builderOptions.getEmbedded())
        {
            drawImageBitmap(node);
            return;
        }

        if (isSuccess == false) {
            resetState();
        }

        pushImageNode(node, isSuccess);
    }

    private void drawImageBitmap(Image2 node) {

        // All four corners are mapped so that rotation and shear are kept; the bitmap covers their
        // bounding box, and the corner polygon clips it.
        FloatPoint[] corners = currentTransform().transformRectCorners(node.getBounds());
        BorderLine clipPath = BorderLine.createPolygon(corners, true);
        emitRasterizedNode(node, GeometryUtil.getBounds(corners), clipPath, true);
    }

    private void emitRasterizedNode(ContentNode node, FloatRect bounds, BorderLine clipPath, boolean useCurrentTransform) {

        LayoutNode canvas = new LayoutNode();
        canvas.setTransform((useCurrentTransform == true) ? currentTransform().clone() : new LayoutPolicy());
        // The shift by the negative bounds origin moves content at (50, 80) to the bitmap's (0,
        // 0).
        canvas.getTransform().translateWithOrder(-bounds.getX(), -bounds.getY(), 1);
        canvas.addChild(node);
        rasterizeNode(canvas, bounds, clipPath);
    }

    private void rasterizeNode(ContentNode node, FloatRect bounds, BorderLine clipPath) {

        byte[] result = null;
        try {

            PdfBitmap2 image = new PdfBitmap2(MathExtensions.toInt(bounds.getWidth()), MathExtensions.toInt(bounds.getHeight()));
            try {
                image.setBackgroundColor(Color3.white);
                BitmapCanvas targetRenderer = new BitmapCanvas(image);
                try {
                    targetRenderer.initialize();

                    ContentRenderer contentRenderer = new ContentRenderer(null);
                    contentRenderer.render(node, targetRenderer.getGraphics());
                }
                finally {
                    if (targetRenderer != null) {
                        targetRenderer.close();
                    }
                }

                ByteBuffer2 stream = new ByteBuffer2();

                try {
                    image.writeWithQuality(stream, 100);
                    result = stream.toByteArray();
                }
                finally {
                    if (stream != null) {
                        stream.close();
                    }
                }
            }
            finally {
                if (image != null) {
                    image.dispose();
                }
            }

        }
        catch (Exception e) {
            // Any failure while drawing or encoding means nothing is added for this node.
            result = null;
        }

        if (result == null) {
            return;
        }

        // The bitmap, encoded at quality 100 on a white background, is placed back at the bounds,
        // inside a canvas whose parent is the clip path.
        Image2 rasterImage = new Image2(bounds.getLocation(), bounds.getSize(), result);
        LayoutNode canvas = new LayoutNode();
        canvas.setParent(clipPath);
        canvas.addChild(rasterImage);
        peekContainer().addChild(canvas);
    }

    @Override
    public void visitGlyphs(PdfTextFragment node) {

        if (isYFlip() == true) {
            if (node.getTransform() == null) {
                node.setTransform(new LayoutPolicy(1, 0, 0, 1, 0, 0));
            }
            // There are two flips: the first uses order 0 and no offset, the second uses order 1
            // with pageHeight as its offset.
            node.getTransform().concatenateWithOrder(new LayoutPolicy(1, 0, 0, -1, 0, 0), 0);
            node.getTransform().concatenateWithOrder(new LayoutPolicy(1, 0, 0, -1, 0, pageHeight), 1);
        }

        pushTransform(node.getTransform());
        PdfTextFragment result = (PdfTextFragment) node.clone();
        // The clone carries the full combined transform, and the entry is popped at once, so
        // nothing visited later inherits it.
        result.setTransform(currentTransform().clone());
        peekContainer().addChild(result);
        popTransform();
    }

    private boolean emitStrokedPath(BorderLine node) {

        Brush3 shading = VariantConverter.castTo(node.getShading(), Brush3.class);

        if (shading == null || shading.getTransform() == null || shading.getTransform().isIdentity()) {
            return false;
        }

        if (builderOptions.getEmbedded()) {

            if (isYFlip() == true) {
                if (shading.getTransform() == null) {
                    shading.setTransform(new LayoutPolicy(1, 0, 0, 1, 0, 0));
                }
                shading.getTransform().concatenateWithOrder(new LayoutPolicy(1, 0, 0, -1, 0, pageHeight), 1);
            }

            // The base size scale is added to the shading transform; the path's points already
            // include it from visitPath.
            shading.getTransform().concatenateWithOrder(new LayoutPolicy(builderOptions.getSize(), 0f, 0f, builderOptions.getSize(), 0f, 0f), 1);
            BoundsCalculator boundsTracker = new BoundsCalculator();
            FloatRect bounds = boundsTracker.computeBounds(node);
            // The node is already in page coordinates, so the current transform is not applied
            // again; a deep copy of the path serves as the clip.
            emitRasterizedNode(node, bounds, node.deepCopy(), false);
        }
        else {
            resetState();
            return false;
        }

        return true;
    }

    private void resetState() {

    }
}
