/*
 * Holds the drawing attributes used while a stream of graphics records is played back: colors,
 * text alignment and spacing, fill and stretch modes, the selected paint, stroke and font records,
 * and a painter that keeps the clip. It also holds a surface whose transform maps world
 * coordinates to device coordinates. The constructor stores the handle table and image info, then
 * initialize fills in defaults and builds the surface. selectObject swaps in records from the
 * handle table and clears the matching derived stroke, paint or font, so the getters rebuild them
 * lazily on next use. Text and glyph transforms combine the surface transform with alignment
 * offsets, font rotation and scale.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

@PublicApi
public class DrawingState implements Cloneable {
   private Painter2 canvas;
   private ObjectDrawContext clipRegion;
   private PolygonRecord pathTable;
   private SimpleRecord palette;
   private Surface displayContext;
   private int drawingMode;
   private int textAlignFlag;
   private int textAlign;
   private int textCharExtra;
   private int textBreakExtra;
   private int bkMode;
   private Color3 backgroundColor;
   private Color3 foregroundColor;
   private int textSpacing;
   private int polyFillMode;
   private int rop;
   private PdfImage2 metafileInfo;
   private boolean useAltMode;
   private int layoutMode;
   private TextFont font;
   private ObjectHandleTable objectTable;
   private int objectType;
   private PenRecord gdiTable;
   private int stretchMode;
   private int state;
   private int mapMode;
   private int icmMode;
   private BrushSource cachedPath;

   @PublicApi
   public Color3 getForegroundColor() {
      // In state 1 a new Color3 is built from 0 and the stored color on each call; every other
      // state returns the stored instance itself.
      return this.state == 1 ? new Color3(0, this.foregroundColor) : this.foregroundColor;
   }

   @PublicApi
   public SimpleRecord getPalette() {
      return this.palette;
   }

   public float getLineWidth() {
      // The absolute value keeps widths positive under mirrored transforms, so a scaleX of -2
      // gives 2.
      return MathExtensions.abs(this.getSurface().getTransform().getScaleX());
   }

   private void resetCachedPath() {
      // Only paint records of style 2 get their background changed: the foreground color in state
      // 2, transparent otherwise. Clearing the cache makes getCachedPath rebuild the paint with
      // the new background.
      if (this.pathTable != null && this.pathTable.getStyle() == 2) {
         this.pathTable.setBackground(this.getState() == 2 ? this.foregroundColor : Color3.transparent);
      }

      this.cachedPath = null;
   }

   @PublicApi
   public int getTextBreakExtra() {
      return this.textBreakExtra;
   }

   @PublicApi
   public void setForegroundColor(Color3 value) {
      this.foregroundColor = value;
      this.resetCachedPath();
   }

   @PublicApi
   public int getStretchMode() {
      return this.stretchMode;
   }

   @PublicApi
   public void setTextAlignFlag(int value) {
      this.textAlignFlag = value;
   }

   private LayoutPolicy createViewportTransform() {
      // The surface transform is cloned so scaling by the image size in inches leaves the
      // surface's own transform unchanged.
      LayoutPolicy transform = this.getSurface().getTransform().clone();
      transform.scale(this.metafileInfo.getWidthInches(), this.metafileInfo.getHeightInches());
      return transform;
   }

   @PublicApi
   public void selectObject(int handle) {
      Counter entry;
      // A handle that is not in the table is ignored and leaves the state unchanged.
      if ((entry = this.objectTable.getObject(handle)) == null) {
         return;
      }

      // The record's value picks its kind: 1 replaces the paint record, 2 replaces the stroke
      // record, and 6 replaces the font record. Kinds 4, 10 and 11 are accepted without any
      // change, and any other kind throws IllegalStateException.
      switch (entry.getValue()) {
         case 1:
            this.pathTable = (PolygonRecord)entry;
            this.resetCachedPath();
            break;
         case 2:
            this.gdiTable = (PenRecord)entry;
            this.clipRegion = null;
            break;
         case 4:
            return;
         case 6:
            this.palette = (SimpleRecord)entry;
            this.font = null;
            break;
         case 10:
            return;
         case 11:
            return;
         default:
            throw new IllegalStateException(ErrorMessages.decode(""));
      }

   }

   private void initialize() {
      // metafileInfo must already be set, since both the painter and the surface are built from it
      // below.
      this.state = 2;
      this.foregroundColor = Color3.black;
      this.backgroundColor = Color3.white;
      this.textAlign = 0;
      this.textCharExtra = 0;
      this.drawingMode = 1;
      this.mapMode = 1;
      this.objectType = 13;
      this.rop = 3;
      this.textAlignFlag = 0;
      this.stretchMode = 1;
      this.layoutMode = 0;
      this.textBreakExtra = 0;
      this.textSpacing = 0;
      this.bkMode = 4;
      this.polyFillMode = 1;
      this.canvas = new Painter2(this.metafileInfo.rect());
      this.gdiTable = new PenRecord();
      this.pathTable = new PolygonRecord();
      this.palette = new SimpleRecord();
      // backgroundColor is assigned above so the default stroke is built from it; the default
      // paint likewise uses foregroundColor.
      this.clipRegion = new ObjectDrawContext(this.backgroundColor);
      this.clipRegion.setStartCap(2);
      this.clipRegion.setEndCap(2);
      this.clipRegion.setLineJoin(2);
      this.cachedPath = new Brush2(this.foregroundColor);
      DrawingState self;
      // The default font comes from the page group when one exists and from the shared factory
      // otherwise. In both branches useAltMode chooses the surface type.
      if (this.metafileInfo.getPageGroup() != null) {
         self = this;
         self.font = this.metafileInfo.getPageGroup().createDefaultFont("Microsoft Sans Serif", 12.0F, 0);
         self.displayContext = this.useAltMode ? new SpecialFont(this.metafileInfo.getSize(), this.metafileInfo.getWidth(), this.metafileInfo.getHeight()) : new ViewportTransform(this.metafileInfo.getSize(), this.getImageOrigin(), this.metafileInfo.getBoundsSize(), this.metafileInfo.getWidthInches(), this.metafileInfo.getHeightInches());
      } else {
         self = this;
         self.font = FontFactory.getInstance().createDefaultFont("Microsoft Sans Serif", 12.0F, 0);
         self.displayContext = this.useAltMode ? new SpecialFont(this.metafileInfo.getSize(), this.metafileInfo.getWidth(), this.metafileInfo.getHeight()) : new ViewportTransform(this.metafileInfo.getSize(), this.getImageOrigin(), this.metafileInfo.getBoundsSize(), this.metafileInfo.getWidthInches(), this.metafileInfo.getHeightInches());
      }

   }

   @PublicApi
   public void setStretchMode(int value) {
      this.stretchMode = value;
   }

   @PublicApi
   public void setTextBreakExtra(int value) {
      this.textBreakExtra = value;
   }

   @PublicApi
   public BrushSource getStrokePaint(int handle) {
      // The handle must name a paint record. The result is built fresh on each call and does not
      // replace the cached paint.
      return ((PolygonRecord)this.objectTable.getObject(handle)).createPaint(this.createViewportTransform());
   }

   @PublicApi
   public int getTextAlign() {
      return this.textAlign;
   }

   @PublicApi
   public void setDrawingMode(int value) {
      this.drawingMode = value;
   }

   public static String unscrambleString(String s) {
      final int seed = 5 << 3 ^ (2 ^ 5);
      int length = s.length();
      char[] chars = new char[length];
      int otherKey = (2 ^ 5) << 4 ^ 4 << 1;
      int index = length - 1;
      int start = index;

      int key;
      // characters are decoded from the end, alternating between two keys
      for(key = (3 ^ 5) << 3 ^ 3; start >= 0; ) {
         int pos = index--;
         char currChar = s.charAt(pos);
         chars[pos] = (char)(currChar ^ key);
         if (index < 0) {
            break;
         }

         pos = index--;
         currChar = s.charAt(pos);
         chars[pos] = (char)(currChar ^ otherKey);
         start = index;
      }

      return new String(chars);
   }

   @PublicApi
   public void setRop(int value) {
      this.rop = value;
   }

   @PublicApi
   public int getBkMode() {
      return this.bkMode;
   }

   @PublicApi
   public LayoutPolicy createGlyphTransform(FloatPoint glyphOrigin, int graphicsMode, float exScale, float eyScale) {
      LayoutPolicy transform = new LayoutPolicy();
      // Scaling is added only in graphics mode 1. With exScale 2 and eyScale 3 the ratio is 1.5,
      // so an unflipped transform scales x by 2*1.5=3 and y by 3. A flipped transform scales x by
      // 1.5 and y by 1.
      if (graphicsMode == 1) {
         float ratio = Math.abs(eyScale / exScale);
         float x;
         float y;
         if (!this.isFlipped()) {
            x = MathExtensions.abs(exScale);
            y = ratio;
         } else {
            x = 1.0F;
            y = ratio;
         }

         transform.scaleWithOrder(x * y, !this.isFlipped() ? MathExtensions.abs(eyScale) : 1.0F, 1);
      }

      // The glyph origin translation is applied after any scaling.
      transform.translateWithOrder(glyphOrigin.getX(), glyphOrigin.getY(), 1);
      return transform;
   }

   @PublicApi
   public Color3 getBackgroundColor() {
      return this.backgroundColor;
   }

   @PublicApi
   public void flushDrawing() {
      this.canvas.flush();
   }

   @PublicApi
   public void setTextSpacing(int value) {
      this.textSpacing = value;
   }

   private FloatSize computeTextOffset(FloatSize textSize) {
      float dx;
      // Bits 2 and 4 choose the horizontal anchor. A value of 2 shifts the text left by its full
      // width and 6 shifts it by half, so a width of 40 with value 6 gives -20. Other values give
      // no shift.
      switch(6 & this.textAlign) {
      case 2:
         dx = -textSize.getWidth();
         break;
      case 6:
         dx = -textSize.getWidth() / 2.0F;
         break;
      default:
         dx = 0.0F;
      }

      float dy;
      // Bits 8 and 16 choose the vertical anchor. A value of 0 moves down by the ascent and 8
      // moves by minus the descent; 16 or 24 give no shift.
      switch(24 & this.textAlign) {
      case 0:
         dy = this.getFont().getAscent();
         break;
      case 8:
         dy = -this.getFont().getDescent();
         break;
      default:
         dy = 0.0F;
      }

      return new FloatSize(dx, dy);
   }

   @PublicApi
   public ObjectDrawContext getStroke() {
      // Object type 11 means nothing is stroked. Otherwise the stroke is built once from the
      // stroke record and the current foreground color, and reused until selectObject or
      // setObjectType clears it.
      if (this.objectType == 11) {
         return null;
      } else {
         if (this.clipRegion == null) {
            this.clipRegion = this.gdiTable.createStroke(this.getForegroundColor());
         }

         return this.clipRegion;
      }
   }

   @PublicApi
   public int getObjectType() {
      return this.objectType;
   }

   @PublicApi
   public void setTextCharExtra(int value) {
      this.textCharExtra = value;
   }

   @PublicApi
   public DrawingState copy() {
      // clone copies fields shallowly, so the surface and painter are copied explicitly to keep
      // transforms and clips independent. Records, font and handle table stay shared between the
      // two states.
      DrawingState clone = (DrawingState)this.cloneState();
      if (this.displayContext != null) {
         clone.displayContext = this.displayContext.copy();
      }

      clone.canvas = this.canvas.copy();
      return clone;
   }

   @PublicApi
   public void setTextAlign(int value) {
      this.textAlign = value;
   }

   @PublicApi
   public int getState() {
      return this.state;
   }

   @PublicApi
   public int getTextSpacing() {
      return this.textSpacing;
   }

   private boolean isFlipped() {
      // The transform counts as flipped when either axis scale is negative.
      return this.getSurface().getTransform().getScaleX() < 0.0F || this.getSurface().getTransform().getScaleY() < 0.0F;
   }

   @PublicApi
   public int getMapMode() {
      return this.mapMode;
   }

   public FloatSize measureText(String text) {
      FloatSize size = this.getFont().measureString(text);
      // Extra character spacing widens the measured text once per character, so 5 characters with
      // an extra of 2 add 10. The height is unchanged.
      return new FloatSize(size.getWidth() + TextUtil.characterCount(text) * this.textCharExtra, size.getHeight());
   }

   @PublicApi
   public void clipToRect(FloatRect rect) {
      PathResult imageData;
      (imageData = new PathResult(rect)).transform(ColorConverter.toAffineMatrix(this.getSurface().getTransform()));
      this.canvas.combineClip(imageData, 1);
   }

   public float getLineHeight() {
      return MathExtensions.abs(this.getSurface().getTransform().getScaleY());
   }

   @PublicApi
   public void resetPainter() {
      this.canvas.resetClip();
   }

   @PublicApi
   public void setIcmMode(int value) {
      this.icmMode = value;
   }

   @PublicApi
   public void setMapMode(int value) {
      this.mapMode = value;
   }

   @PublicApi
   public int getRop() {
      return this.rop;
   }

   @PublicApi
   public BorderLine getPath() {
      return this.canvas.getRegion();
   }

   @PublicApi
   public LayoutPolicy createTextTransform(FloatPoint referencePoint, FloatSize textSize, int graphicsMode, float exScale, float eyScale) {
      FloatSize offset = this.computeTextOffset(textSize);
      LayoutPolicy result;
      LayoutPolicy transform = result = new LayoutPolicy();
      result.translateWithOrder(offset.getWidth(), offset.getHeight(), 1);
      result.translateWithOrder(referencePoint.getX(), referencePoint.getY(), 1);
      transform.concatenateWithOrder(this.getSurface().getTransform(), 1);
      // The reference point in device space is the pivot. The steps below move it to the origin,
      // rotate by the negated font angle, optionally rescale, and move it back.
      FloatPoint localPoint = this.getSurface().getTransform().transformPoint(referencePoint);
      result.translateWithOrder(-localPoint.getX(), -localPoint.getY(), 1);
      result.rotateWithOrder(-this.palette.getAngle(), 1);
      if (graphicsMode == 1) {
         this.applyScale(result, exScale, eyScale);
      }

      result.translateWithOrder(localPoint.getX(), localPoint.getY(), 1);
      return result;
   }

   @PublicApi
   public void excludeClipRect(FloatRect rect) {
      PathResult imageData;
      (imageData = new PathResult(rect)).transform(ColorConverter.toAffineMatrix(this.getSurface().getTransform()));
      this.canvas.combineClip(imageData, 4);
   }

   private IntPoint getImageOrigin() {
      // Only JPEG image info uses the location of its rectangle as the origin; any other image
      // starts from a default IntPoint.
      return this.metafileInfo.isJpeg() ? IntPoint.fromFloatPoint(this.metafileInfo.rect().getLocation()) : new IntPoint();
   }

   @PublicApi
   public int getDrawingMode() {
      return this.drawingMode;
   }

   @PublicApi
   public void setOffset(FloatSize offset) {
      // The offset is mapped as a point, so the transform's translation is applied to it as well
      // as its scale.
      FloatPoint point = this.getSurface().getTransform().transformPoint(new FloatPoint(offset.getWidth(), offset.getHeight()));
      this.canvas.translateClip(point);
   }

   @PublicApi
   public BrushSource getCachedPath() {
      // The paint is built lazily from the selected paint record and cached until resetCachedPath
      // clears it.
      if (this.cachedPath == null) {
         this.cachedPath = this.pathTable.createPaint(this.createViewportTransform());
      }

      return this.cachedPath;
   }

   @PublicApi
   public int getTextCharExtra() {
      return this.textCharExtra;
   }

   @PublicApi
   public DrawingState(ObjectHandleTable objects, PdfImage2 metafileInfo, boolean useAltMode) {
      super();
      // These fields must be set before initialize runs, because it reads metafileInfo and
      // useAltMode.
      this.objectTable = objects;
      this.metafileInfo = metafileInfo;
      this.useAltMode = useAltMode;
      this.initialize();
   }

   @PublicApi
   public void setState(int value) {
      this.state = value;
      // resetCachedPath reads the state, so it has to run after the new value is stored.
      this.resetCachedPath();
   }

   @PublicApi
   public int getPolyFillMode() {
      return this.polyFillMode;
   }

   public Object cloneState() {
      try {
         // The class implements Cloneable, so the checked exception is not expected. If it does
         // occur, it is rethrown unchecked.
         return this.clone();
      } catch (CloneNotSupportedException e) {
         throw new IllegalStateException(e);
      }
   }

   @PublicApi
   public void setObjectType(int value) {
      // The cached stroke is dropped only when the type actually changes.
      if (value != this.objectType) {
         this.objectType = value;
         this.clipRegion = null;
      }

   }

   @PublicApi
   public int getTextAlignFlag() {
      return this.textAlignFlag;
   }

   public Surface getSurface() {
      return this.displayContext;
   }

   /** The current world-to-device transform, the one of the state's surface. */
   public LayoutPolicy getTransform() {
      return this.getSurface().getTransform();
   }

   /** The font text is drawn with, whose face reads glyph indexes back to characters. */
   public TextFont getFontInfo() {
      return this.getFont();
   }

   @PublicApi
   public TextFont getFont() {
      // The font is created lazily from the font record. Selecting a new font record sets it back
      // to null.
      if (this.font == null) {
         this.font = this.palette.createFont();
      }

      return this.font;
   }

   @PublicApi
   public int getLayoutMode() {
      return this.layoutMode;
   }

   private void applyScale(LayoutPolicy matrix, float exScale, float eyScale) {
      // Only flipped transforms get the absolute scale factors; unflipped ones are left unscaled
      // here.
      if (this.isFlipped()) {
         matrix.scaleWithOrder(MathExtensions.abs(exScale), MathExtensions.abs(eyScale), 1);
      }

   }

   @PublicApi
   public void setPolyFillMode(int value) {
      this.polyFillMode = value;
   }

   @PublicApi
   public void applyRegion(PathResult region, int mode) {
      this.canvas.combineClip(region, mode);
   }

   @PublicApi
   public void setBkMode(int value) {
      this.bkMode = value;
   }

   @PublicApi
   public void setBackgroundColor(Color3 value) {
      this.backgroundColor = value;
   }

   @PublicApi
   public void setLayoutMode(int value) {
      this.layoutMode = value;
   }

   @PublicApi
   public void applyPath(BorderLine path, int mode) {
      // A path with no children leaves the clip unchanged. Otherwise a visitor collects its
      // segments into a region, the path's own transform is applied when present, and the region
      // is combined with the clip using the given mode.
      if (path.childCount() > 0) {
         PathSegmentApplier applier = new PathSegmentApplier();
         path.accept(applier);
         PathResult imageRegion = new PathResult(applier.getBuilder());
         if (path.getTransform() != null) {
            imageRegion.transform(ColorConverter.toAffineMatrix(path.getTransform()));
         }

         this.canvas.combineClip(imageRegion, mode);
      }

   }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
