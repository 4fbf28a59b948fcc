/*
 * Builds a rendered layout node from the path figures that ShadowPathEffect derives from a source
 * node. Each figure is combined with a rectangle covering padded bounds and rendered. The result
 * is grouped under a copy of the figure moved by an offset matrix. transform relies on the stroke
 * width and brush set beforehand, and on the page count from the services body, which picks direct
 * path rendering or an ImageFitter pass. The brush's alpha is applied once, to the combined
 * result.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

import java.util.Iterator;

public class PathStroker extends ImageRenderer {
   /**
    * transform uses this as bounds padding, as the line width for direct rendering and, truncated
    * to an int, as the ImageFitter zoom.
    */
   private double strokeWidth;
   private double scale;
   /**
    * Starts as Angle(0.0) until setOffset replaces it.
    */
   private Angle offset = new Angle(0.0);
   private ColorStyle brush;
   @Override
   public int getPriority() {
      return 1;
   }

   public void setStrokeWidth(double value) {
      this.strokeWidth = value;
   }

   public PathStroker(ResourceProvider3 serviceLocator) {
      this(serviceLocator, Units.DEFAULT);
   }

   public void setOffset(Angle value) {
      this.offset = value;
   }

   public void setScale(double value) {
      this.scale = value;
   }

   @Override
   public boolean isEnabled() {
      return true;
   }

   public Angle getOffset() {
      return this.offset;
   }

   public void setBrush(ColorStyle value) {
      this.brush = value;
   }

   public ColorStyle getBrush() {
      return this.brush;
   }

   @Override
   public LayoutNode transform(LayoutNode source) {
      StrokeContext context = new StrokeContext(this, this.services.getMetadata());
      ArrayList figures = new ShadowPathEffect(context).computeShadowFigures(source);
      LayoutPolicy offsetMatrix = new LayoutPolicy();
      // The translation x comes from getScaleAt(0) and y from getOffsetAt(0). The same matrix
      // moves both the bounds and every figure copy.
      offsetMatrix.setTranslation((float)context.getScaleAt(0), (float)context.getOffsetAt(0));
      FloatRect bounds = this.getCache().computeBounds(source);
      // The union covers both the original and the shifted position: (0,0,10,10) shifted by (5,5)
      // gives (0,0,15,15).
      bounds = FloatRect.union(bounds, offsetMatrix.transformBounds(bounds));
      // With a page count of 2 the bounds grow by the stroke width on every side, so a width of 3
      // turns (0,0,100,50) into (-3,-3,106,56).
      if (this.services.getBody().getPageCount() == 2) {
         float width = (float)this.getStrokeWidth();
         bounds = new FloatRect(bounds.getX() - width, bounds.getY() - width, bounds.getWidth() + 2.0F * width, bounds.getHeight() + 2.0F * width);
      }

      // Render opaque first; the brush's alpha is applied to the whole result at the end.
      Color3 paint = this.getBrush().resolve(this.services.getMetadata(), null);
      int alpha = paint.getAlpha();
      paint = new Color3(255, paint);
      LayoutNode result = new LayoutNode();
      Iterator iterator = figures.iterator();

      while(iterator.hasNext()) {
         BorderLine path = (BorderLine)iterator.next();
         // The shifted copy is taken before the bounds rectangle is added to path, so it holds
         // only the figure's own outlines.
         BorderLine shifted = this.copyWithOffset(path, offsetMatrix);
         PathFigure boundsFigure = PathFigure.fromRectangle(bounds);
         path.addFigure(boundsFigure);
         path.setFillMode(0);
         LayoutNode rendered;
         // A page count of 0 draws the path directly with the stroke width. Any other count fills
         // the path with the opaque paint and passes it through an ImageFitter whose layer colour
         // has alpha 1.
         if (this.services.getBody().getPageCount() == 0) {
            rendered = Renderer4.renderPath(path, this.getStrokeWidth(), paint, Units.DEFAULT, true);
         } else {
            path.setShading(new Brush2(paint));
            LayoutNode pathCanvas = new LayoutNode();
            pathCanvas.addChild(path);
            ImageFitter fitter = new ImageFitter(this.services);
            // The cast drops the fractional part, so a width of 2.7 gives a zoom of 2.0.
            fitter.setZoom(MathExtensions.toDouble((int)this.getStrokeWidth()));
            fitter.setLayer(new Color3(1, paint));
            rendered = fitter.transform(pathCanvas);
         }

         LayoutNode group = new LayoutNode();
         // Each group pairs the rendered output with its shifted figure copy as parent, one group
         // per figure.
         group.setParent(shifted);
         group.addChild(rendered);
         result.addChild(group);
      }

      // A fully opaque brush skips the alpha pass.
      if (alpha == 255) {
         return result;
      } else {
         return Renderer4.applyAlpha(result, alpha, Units.DEFAULT);
      }
   }

   /**
    * Transforms each child's copy by a clone of offsetMatrix and collects the copies into a new
    * BorderLine, in child order.
    */
   private BorderLine copyWithOffset(BorderLine source, LayoutPolicy offsetMatrix) {
      LayoutPolicy matrix = offsetMatrix.clone();
      BorderLine copy = new BorderLine();
      int index = 0;

      while(index < source.childCount()) {
         PathFigure figure = (PathFigure)source.getChild(index++).copy();
         figure.transform(matrix);
         copy.addFigure(figure);
      }

      return copy;
   }

   public double getStrokeWidth() {
      return this.strokeWidth;
   }

   // The value setScale sets; ImageRenderer.getScale is the unit scale the renderer draws with.
   public double getScaleValue() {
      return this.scale;
   }

   public PathStroker(ResourceProvider3 serviceLocator, Units units) {
      super(serviceLocator, units);
   }
}
