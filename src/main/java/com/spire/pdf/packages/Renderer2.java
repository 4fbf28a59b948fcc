/*
 * Contract to render a brush within pixel bounds and to duplicate the renderer.
 */
package com.spire.pdf.packages;

public abstract interface Renderer2
{
  public abstract void render(Brush5 brush, RenderingContext context, PixelBounds bounds);

  public abstract Renderer2 duplicate();
}
