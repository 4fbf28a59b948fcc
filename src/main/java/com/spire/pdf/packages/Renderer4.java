// Stand-in: raster effect renderer (glow blur, soft path rendering, layer alpha), not rebuilt; it gives the vector content the effects draw in their other rendering mode.
package com.spire.pdf.packages;

/**
 * Renders effect paths for the glow, outline and text effects. The paths come back as vector
 * nodes: a glow path with the glow pen it was given, an effect path filled (or stroked with the
 * given width) in the paint, and a layer with its content as it is.
 */
public final class Renderer4 {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private Renderer4() {
    }

    /** The glow path, drawn with its own (glow-coloured) pen. */
    public static LayoutNode renderGlow(BorderLine path, double radius, Color3 color) {
        // Radius and colour are not read: the path is wrapped as given, with the pen it already
        // carries.
        LayoutNode node = new LayoutNode();
        node.addChild(path);
        return node;
    }

    /** The layer with its content; the alpha is not applied. */
    public static LayoutNode applyAlpha(LayoutNode layer, int alpha, Units units) {
        // The same node comes back, so changes to the result change the layer.
        return layer;
    }

    /** The path filled in the paint, or stroked in it with the given width. */
    public static LayoutNode renderPath(BorderLine path, double width, Color3 paint, Units units, boolean fill) {
        // The path is changed in place: filling replaces its shading and keeps its pen, and
        // stroking replaces its pen and keeps its shading.
        if (fill) {
            path.setShading(new Brush2(paint));
        } else {
            // The width is narrowed to float for the pen.
            path.setPen(new ObjectDrawContext(paint, (float) width));
        }
        LayoutNode node = new LayoutNode();
        node.addChild(path);
        return node;
    }

    /** As renderPath. */
    public static LayoutNode render(BorderLine path, double width, Color3 paint, Units units, boolean fill) {
        return renderPath(path, width, paint, units, fill);
    }
}
