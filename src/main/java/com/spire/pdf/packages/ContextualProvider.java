/*
 * Builds a chart element whose root style comes from a class-wide registry keyed by the layout's
 * style id; only id 1 is registered, with all-null defaults.
 */
package com.spire.pdf.packages;

public class ContextualProvider extends ChartElement
{
    private static GlyphMap registry;
    
    static {
        ContextualProvider.registry = new GlyphMap();
        ContextualProvider.registry.register(1, new StyleDefaults(null, null, null));
    }
    
    public ContextualProvider(final RenderContext2 layout) {
        super(layout);
        this.setRoot(ContextualProvider.registry.get(layout.getStyleId()));
    }
}
