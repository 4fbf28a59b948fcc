package com.spire.pdf.packages;

/**
 * The brush holds no paint of its own. Each fill or stroke asks the context's source for the brush
 * to use right now.
 */
public class ContextDelegatingBrush extends PdfElement2 {
   @Override
   public FillPaint resolveFill(BrushRenderingContext context) {
      return context.getContextSource().resolveBrush(context).resolveFill(context);
   }

   @Override
   public BrushSource resolveStroke(BrushRenderingContext context) {
      return context.getContextSource().resolveBrush(context).resolveStroke(context);
   }

   @Override
   public PdfElement2 copy() {
      // No state is kept, so a fresh instance is a complete copy.
      return new ContextDelegatingBrush();
   }

   @Override
   public void setStyleColor(StyleColor value) {
      // paint is taken from the rendering context, nothing is stored here
   }
}
