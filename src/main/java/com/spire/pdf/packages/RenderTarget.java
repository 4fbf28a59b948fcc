/*
 * Declares the drawing operations of a target that is tied to a MetafileRecorder. Subclasses
 * implement the state, clipping, path, text, image and shape routines. The base class only creates
 * the recorder and holds it. The recorder is made in the constructor with this target passed to
 * it, so it exists before any subclass constructor body runs, and it is then available through
 * getRecordPlayer.
 */
package com.spire.pdf.packages;

@FeatureToggle
public abstract class RenderTarget
{
   //#region Fields
   private MetafileRecorder recordPlayer;
   //#endregion

   //#region Properties

   public MetafileRecorder getRecordPlayer()
   {
      return this.recordPlayer;
   }

   //#endregion

   //#region Drawing Routines

   @FeatureToggle
   public abstract void setPenPosition(FloatPoint point);

   /**
    * State saving and restoring is left entirely to subclasses; the base class keeps no state
    * stack and does not check that pushState and popState are paired.
    */
   @FeatureToggle
   public abstract void pushState();

   @FeatureToggle
   public abstract void popState();

   @FeatureToggle
   public abstract void saveState();

   @FeatureToggle
   public abstract void setFillMode(int mode);

   public abstract void setStroking(boolean stroking);

   @FeatureToggle
   public abstract void setRop(int rop);

   /**
    * The default does nothing and is not abstract, so subclasses override it only when they need
    * setup.
    */
   @FeatureToggle
   public void onStart()
   {

   }

   @FeatureToggle
   public abstract void drawStringAt(FloatPoint point, Color3 color);

   @FeatureToggle
   public abstract void drawString(FloatPoint point, String text, FloatSize[] advances, int dx, float topLeftOffsetX, float topLeftOffsetY);

   @FeatureToggle
   public abstract void drawBitmap(FloatRect dstRect, FloatRect bounds, byte[] bits);

   @FeatureToggle
   public abstract void drawImage(FloatRect rect, FloatRect viewBox, LayoutPolicy worldTransform,
      byte[] data);

   @FeatureToggle
   public abstract void drawRectangle(FloatRect rect);

   /**
    * Path building is left to subclasses; the base class enforces no order among beginPath,
    * closePath and endPath.
    */
   @FeatureToggle
   public abstract void beginPath();

   @FeatureToggle
   public abstract void endPath();

   @FeatureToggle
   public abstract void closePath();

   @FeatureToggle
   public abstract void intersectClip(FloatRect clippingRect);

   @FeatureToggle
   public abstract void clipRect(FloatRect clippingRect);

   @FeatureToggle
   public abstract void drawPolyline(FloatPoint[] points);

   @FeatureToggle
   public abstract void drawPolygon(FloatPoint[] points);

   @FeatureToggle
   public abstract void drawBezier(FloatPoint[] beizerPoints);

   @FeatureToggle
   public abstract void drawPolyBeziers(FloatPoint[][] beziers);

   @FeatureToggle
   public abstract void drawPolyPolygons(FloatPoint[][] figurePoints);

   @FeatureToggle
   public abstract void drawArc(FloatRect r, FloatPoint start, FloatPoint s);

   @FeatureToggle
   public abstract void drawArcByPoints(FloatRect r, FloatPoint start, FloatPoint end);

   public abstract void drawEllipse(FloatRect r);

   @FeatureToggle
   public abstract void drawEllipseByPoints(FloatRect r, FloatPoint p1, FloatPoint p2);

   @FeatureToggle
   public abstract void fillRectWithBrush(FloatRect clip, FloatSize size);

   @FeatureToggle
   public abstract void fillRect(FloatRect clip);

   @FeatureToggle
   public abstract void drawObject(RectRegion dstRect, ObjectDrawContext renderRecord, BrushSource brushSource);

   //#endregion      

   //#region Public APIs

   @FeatureToggle
   public abstract void endRecord();

   //#endregion

   //#region Constructor

   public RenderTarget(PdfImage2 metafileInfo, boolean isEmf)
   {
      // The recorder is created once per target and is never replaced, since the field has no
      // setter.
      this.recordPlayer = new MetafileRecorder(metafileInfo, this, isEmf);
   }

   //#endregion
}
