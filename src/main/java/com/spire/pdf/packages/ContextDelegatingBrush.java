/*
 * Holds no paint of its own: each color or render call fetches the transformed brush from the
 * rendering context's style references and forwards to it. That is why copy needs no state.
 */
package com.spire.pdf.packages;

public class ContextDelegatingBrush extends PdfElement2 {
   @Override
   public Color3 getColor(RenderingContext context) {
      return context.getStyleReferences().getTransformedBrush(context).getColor(context);
   }

   @Override
   public BrushSource render(RenderingContext context) {
      return context.getStyleReferences().getTransformedBrush(context).render(context);
   }

   @Override
   public PdfElement2 copy() {
      return new ContextDelegatingBrush();
   }

   @Override
   public void setStyleColor(ColorStyle value) {
      // paint is taken from the rendering context, nothing is stored here
   }
}
