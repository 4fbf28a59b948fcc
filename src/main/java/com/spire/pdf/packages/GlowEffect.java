/*
 * Builds a glow layer from a layout tree. As a visitor it copies each path without its fill and
 * outlines each image's bounds, strokes both with the glow colour, and adds them to a tree of
 * empty canvas copies that mirrors the source's nesting. applyGlow drives the walk. Outside mode 0
 * it then applies the colour's alpha to the whole layer and resizes the layer with an ImageFitter.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Stack;

public class GlowEffect extends ContentVisitor2 {
    /**
     * The top entry is the canvas new strokes go into; endCanvas pushes and visitCanvas pops,
     * while the root pushed by the constructor stays at the bottom.
     */
    private Stack canvasStack = new Stack();
    private int renderMode = 0;
    private LayoutNode rootCanvas;
    private double baseCanvas;
    private Color3 glowColor;

    @Override
    public void visitImage(Image2 image) {
        // Outline the image bounds with the glow pen
        BorderLine a = BorderLine.createFromRect(image.getBounds());
        a.setPen(new ObjectDrawContext(this.glowColor, (float) this.baseCanvas));
        a.getPen().setWidth(2);
        
        // Mode 0 turns each stroke into a rendered glow at once; other modes add the plain stroke
        // and leave the layer to applyGlow's alpha and fitting steps.
        if (this.renderMode == 0) {
            this.currentCanvas().addChild(Renderer4.renderGlow(a, this.baseCanvas, this.glowColor));
        } else {
            this.currentCanvas().addChild(a);
        }
    }

    private LayoutNode currentCanvas() {
        return (LayoutNode) this.canvasStack.peek();
    }

    private GlowEffect(double glowRadius, Color3 glowColor, int effectsRenderingMode) {
        this.baseCanvas = glowRadius;
        this.glowColor = glowColor;
        this.renderMode = effectsRenderingMode;
        this.rootCanvas = new LayoutNode();
        this.canvasStack.push(this.rootCanvas);
    }

    private void popCanvas() {
        this.canvasStack.pop();
    }

    public static LayoutNode applyGlow(LayoutNode source, UnitConverter2 glow, ResourceProvider3 serviceLocator) throws Exception {
        int renderMode = serviceLocator.getBody().getPageCount();
        Color3 glowColor = glow.getTargetUnit().resolve(serviceLocator.getMetadata(), null);
        // Alpha is read before mode 2 replaces the colour with an opaque one, so the original
        // transparency can still be applied once to the finished layer.
        int alpha = glowColor.getAlpha();
        if (renderMode == 2) {
            glowColor = new Color3(255, glowColor);
        }
        GlowEffect effect = new GlowEffect(glow.getScale3(), glowColor, renderMode);
        source.accept(effect);
        if (renderMode == 0) {
            return effect.currentCanvas();
        }
        LayoutNode glowLayer = alpha == 255 ? effect.currentCanvas() : Renderer4.applyAlpha(effect.currentCanvas(), alpha, Units.DEFAULT);
        ImageFitter fitter = new ImageFitter(serviceLocator);
        // Half the radius after truncating it to an int: a radius of 9.7 gives 9 / 2 = 4, so the
        // zoom is 4.0.
        fitter.setZoom(MathExtensions.toDouble((int) glow.getScale3() / 2));
        return fitter.transform(glowLayer);
    }

    @Override
    public void visitCanvas(LayoutNode canvas) {
        popCanvas();
    }

    private LayoutNode cloneCanvas(LayoutNode src) {
        // Keeps the canvas's own settings but drops its parent and children; the visit itself
        // supplies the children.
        LayoutNode a = (LayoutNode) src.deepCopy();
        a.setParent(null);
        a.clearChildren();
        return a;
    }

    @Override
    public void visitPath(BorderLine path) {
        // Create a glow path based on the original 
        BorderLine a = path.copy(true);
        // With the shading cleared, only the stroke carries the glow.
        a.setShading(null);
        a.setPen(new ObjectDrawContext(this.glowColor, (float) this.baseCanvas));
        a.getPen().setWidth(2);
        // Add glow path
        if (this.renderMode == 0) {
            this.currentCanvas().addChild(Renderer4.renderGlow(a, this.baseCanvas, this.glowColor));
        } else {
            this.currentCanvas().addChild(a);
        }
    }

    private void saveCanvas(LayoutNode src) {
        LayoutNode a = cloneCanvas(src);
        this.currentCanvas().addChild(a);
        this.canvasStack.push(a);
    }

    @Override
    public void endCanvas(LayoutNode canvas) {
        saveCanvas(canvas);
    }
}
