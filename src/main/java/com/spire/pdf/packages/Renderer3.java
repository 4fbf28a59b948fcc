package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * Draws the effects of a shape (shadows, glows and the like) for a texture brush.
 */
public interface Renderer3 {
    /**
     * The effects in the list are drawn for the texture brush against the given context.
     */
    void applyEffects(Brush5 textureBrush, RenderingContext brushRenderingContext, ArrayList effects);
}
