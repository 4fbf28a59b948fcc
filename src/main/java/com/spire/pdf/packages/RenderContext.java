package com.spire.pdf.packages;

/**
 * What a glyph run with text effects is rendered with: the drawing context whose rendering
 * context its fill and outline are made in, and the services its effects are applied with.
 */
public class RenderContext {
    private final DrawingContext graphics;
    private final ResourceProvider3 options;

    /**
     * Both are kept as given, with no null check.
     */
    public RenderContext(DrawingContext graphics, ResourceProvider3 options) {
        this.graphics = graphics;
        this.options = options;
    }

    public DrawingContext getGraphics() {
        return graphics;
    }

    public ResourceProvider3 getOptions() {
        return options;
    }
}
