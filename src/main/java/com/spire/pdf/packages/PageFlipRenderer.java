/*
 * Visits a page's content and converts it from a top-down to a bottom-up y axis by mirroring y
 * around pageHeight. visitPage must be called first because the other visits read pageHeight.
 * Lines are turned into path segments and sent through this visitor, and canvases holding a single
 * image get their transform scaled to the image size.
 */
package com.spire.pdf.packages;

public class PageFlipRenderer extends ContentVisitor2 {
    private float pageHeight;

    @Override
    public void visitGlyphs(PdfTextFragment glyphs) {
        if(glyphs.getTransform() != null) {
            glyphs.getTransform().concatenateWithOrder(new LayoutPolicy(1.0f, 0, 0, -1.0f, 0, 0), 0);
            glyphs.getTransform().concatenateWithOrder(new LayoutPolicy(1.0f, 0, 0, -1.0f, 0, pageHeight), 1);
        } else {
            // Without a transform only the origin moves: on an 800-high page an origin at y 100
            // becomes y 700.
            glyphs.setOrigin(new FloatPoint(glyphs.getOrigin().getX(), pageHeight - glyphs.getOrigin().getY()));
        }
    }

    @Override
    public void visitPage(Page2 page) {
        pageHeight = page.getHeight();
    }

    @Override
    public void endCanvas(LayoutNode canvas) {
        if (canvas.getTransform() != null && canvas.childCount() == 1 && (canvas.getChild(0) instanceof Image2)) {
            Image2 image = VariantConverter.castTo(canvas.getChild(0), Image2.class);
            // For a 200 by 100 image this matrix maps x to x/200 and y to 1 - y/100, before the
            // page flip is added with order 1.
            canvas.getTransform().concatenateWithOrder(new LayoutPolicy(1.0f / image.getImageSize().getWidth(), 0, 0, -1.0f / image.getImageSize().getHeight(), 0, 1.0f), 0);
            canvas.getTransform().concatenateWithOrder(new LayoutPolicy(1.0f, 0, 0, -1.0f, 0, pageHeight), 1);
        }
    }

    @Override
    public void visitImage(Image2 image) {
        if (image != null && image.getImageSize().getHeight() < 0) {
            VariantConverter.castTo(image.getParent(), LayoutNode.class).getTransform()
                    .concatenate(new LayoutPolicy(1.0f, 0, 0, -1.0f, 0, 0));
        }
    }

    @Override
    public void visitNode(ContentNode node) {
        node.accept(this);
    }

    @Override
    public void visitPath(BorderLine path) {
        if (path.getTransform() == null) {
            path.setTransform(new LayoutPolicy(1.0f, 0, 0, 1.0f, 0, 0));
        }
        path.getTransform().concatenateWithOrder(new LayoutPolicy(1.0f, 0, 0, -1.0f, 0, pageHeight), 1);
    }

    @Override
    public void visitLine(Line line) {
        BorderLine path = BorderLine.createSegment(line.start, line.end);
        path.setPen(line.pen);
        path.accept(this);
        path = null;
    }
}
