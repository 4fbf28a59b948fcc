/*
 * Plays drawing commands onto a wrapped Graphics2D while keeping a device-context style state: the
 * selected pen, brush and font objects, a table of created objects, a current point, an optional
 * path under construction, a clip region and a mapping between logical and device rectangles.
 * Callers change that state through setters and loadObject, then draw. Each draw first loads the
 * paint, composite and hints it needs onto the target, and the currentPaintMode and fillMode
 * caches let repeated draws skip that work. Mapping changes run through recomputeMatrix into
 * applyPageTransform, which updates state.matrix, the target transform and the clip together.
 * saveState and restoreState swap whole GraphicsState8 objects on stateStack, and resetGraphics
 * puts back the target settings captured by the constructor.
 */
package com.spire.pdf.packages;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RasterFormatException;
import java.awt.image.RenderedImage;
import java.util.ArrayList;
import java.util.Map;
import java.util.Stack;

public final class EncoderStream {
   /**
    * Clip of the Graphics2D at construction; updateClip intersects the outline clip with it, and
    * resetGraphics restores it.
    */
   public Shape baseClip;
   /**
    * Per-axis factor used by recomputeMatrix for mapping modes 2 to 6, negated for y; in mode 3 a
    * value of 4.0 gives a y factor of -0.04.
    */
   public double scaleY;
   public static final Composite compositeMaskNotSource;
   /**
    * Page size read by setPageMode mode 7, which sets the logical extent to ten times it.
    */
   public Dimension pageDimension;
   /**
    * Current point in logical, untransformed coordinates; line, curve and polyline draws outside a
    * path start from it, and text with alignment bit 1 is placed at it and advances it.
    */
   public Point currentPoint;
   public Point brushOrigin = new Point(0, 0);
   public static final Composite identityComposite;
   /**
    * True between beginPath and endPathMode or resetPath; while set, drawing calls add to
    * state.currentPath instead of painting.
    */
   public boolean inPath;
   /**
    * Horizontal counterpart of scaleY; in mode 5 a value of 4.0 gives 4.0 * 25.4 / 1000 = 0.1016
    * device units per logical unit.
    */
   public double scaleX;
   /**
    * Hints copied from the target at construction; only the antialiasing, text antialiasing and
    * LCD contrast entries are read from it.
    */
   public RenderingHints renderingHints;
   public static final Composite compositeInvertDest;
   public Composite baseComposite;
   public static final int magicNumber = 15728673;
   public static final int FLAG_ONE = 1;
   /**
    * Per-instance copy of defaultComposites with slots 1 and 16 holding solid black and white
    * composites after remapping; applyRenderingHints indexes it by state.lineCap.
    */
   private Composite[] compositeTable;
   private static final Composite[] defaultComposites;
   public static final int defaultMode = 3;
   /**
    * Parallel to compositeTable by index; a true entry makes applyRenderingHints switch both shape
    * and text antialiasing off for that composite.
    */
   private static final boolean[] noAntialiasTable;
   public static final int lineWidth = 1;
   public float scaleFactor;
   public static final Composite compositeBlend;
   /**
    * When set, setPageMode keeps the current extents, drawRegions passes mode 2 to setFillMode,
    * and drawRegions may replace the page transform with a uniform scale.
    */
   public boolean isTextMode;
   public RenderingHints renderingHintsMap;
   public Font baseFont;
   private static final int defaultSize = 4;
   /**
    * Non-null only when the target is a BoundsTrackingGraphics; drawRegions then appends one
    * FormField per drawn text run.
    */
   public ArrayList recordedOperations = null;
   public static final Composite compositeMergeNotSource;
   /**
    * LCD contrast hint captured from the target, possibly null; for fonts flagged clearType,
    * applyRenderingHints uses 140 when it is null.
    */
   public Object contrastValue;
   /**
    * Cache for setFillMode: 0 forces the next call to apply the font, 2 records a call with mode 1
    * and 1 any other mode; selecting a font or restoring state resets it to 0.
    */
   private int fillMode;
   public Stroke baseStroke;
   public static final int stateDefault = 2;
   public static final int ALIGN_RIGHT = 2;
   public static final Composite compositeNoOp;
   public AffineTransform baseTransform;
   /**
    * Color remap table taken from the target's hint under ColorRemapTable.COLOR_KEY, or a default
    * one; toPaint passes fill, stroke and raster-op colors through it.
    */
   private ColorRemapTable renderingHintsWrapper;
   /**
    * Live graphics state holding the selected objects, clip shapes, mapping rectangles, page
    * transform, derived matrix and open path; saveState and restoreState replace this reference as
    * a whole.
    */
   public GraphicsState8 state = new GraphicsState8();
   public static final String PREFIX;
   public static final int STATE_FOUR = 4;
   public static final int defaultRenderMode = 3;
   public static final int ALIGN_JUSTIFY = 5;
   public static final int ALIGN_CENTER = 2;
   public static final Composite compositeNotXor;
   /**
    * Records which paint setup is live on the target: 0 none, 1 pen by applyDashState, 2 brush by
    * applyComposite, 3 background color by applyFillPaint, 4 text color by applyPaint. Each apply
    * method returns early when its number is already set, so setters that change the matching
    * object reset this to 0 to force a reload.
    */
   private int currentPaintMode;
   private static final int NO_MODE = 0;
   /**
    * Shape antialiasing hint that applyRenderingHints puts back on the target; ON when the target
    * supplied none.
    */
   public Object antialiasHint;
   /**
    * Saved GraphicsState8 objects, newest on top; restoreState pops from here.
    */
   public Stack stateStack = new Stack<>();
   public static final Composite compositeNotMask;
   public static final Composite compositeBlend2;
   public static final Composite SRC_OVER;
   /**
    * Character-set decoders: the CharsetTable hint from the target if it is one, else
    * CharsetTable.DEFAULT; drawRegions and decodeString decode text bytes through it.
    */
   public CharsetTable fontCache;
   public static final Composite compositeAlphaMask;
   private static final int STATE_THREE = 3;
   public static final Composite compositeXor;
   /**
    * Table of created objects addressed by non-negative index; empty slots are null, and
    * addPendingEntry reuses the lowest one first.
    */
   public ArrayList pendingShapes;
   /**
    * Stock objects that loadObject reads for negative indices after clearing the sign bit: brush
    * color items (index 5 has no color, which isFilled treats as painting nothing), pen styles,
    * and ColorSpaceState font entries; null slots are ignored by loadObject.
    */
   public static final Object[] DEFAULT_ENTRIES = {new ColorItem(Color.WHITE), new ColorItem(Color.LIGHT_GRAY),
         new ColorItem(Color.GRAY), new ColorItem(Color.DARK_GRAY), new ColorItem(Color.BLACK), new ColorItem(null),
         new StrokeStyle(StrokeStyle.createStroke(0, 0), Color.WHITE),
         new StrokeStyle(StrokeStyle.createStroke(0, 0), Color.BLACK),
         new StrokeStyle(StrokeStyle.createStroke(5, 0), null), null,
         new ColorSpaceState(ConstantSourceB.decode(""), 0, 12),
         new ColorSpaceState(ExceptionText.decode(""), 0, 12),
         new ColorSpaceState(ConstantSourceB.decode(""), 0, 12),
         new ColorSpaceState(ExceptionText.decode(""), 1, 12),
         new ColorSpaceState(ConstantSourceB.decode(""), 0, 12), null,
         new ColorSpaceState(ExceptionText.decode(""), 0, 12),
         new ColorSpaceState(ConstantSourceB.decode(""), 0, 12), null, null};
   public static final int ALIGN_LEFT = 4;
   public static final int COLOR_CONSTANT = 13369376;
   public static byte[][] byteTables;
   /**
    * Size of the full-surface rectangle that combineClip modes 3 and 4 substitute for a missing
    * shape, and the device extent that setPageMode sets for mode 7.
    */
   public Dimension baseDimension;
   private static final int STATE_TWO = 2;
   public static final Composite compositeNotSourceCopy;
   private static final int TEXT_MODE_TWO = 2;
   /**
    * Text antialiasing hint restored by applyRenderingHints when no composite or font flag
    * overrides it; VALUE_TEXT_ANTIALIAS_DEFAULT when the target supplied none.
    */
   public Object textAntialiasHint;
   public Paint basePaint;
   public Object textAntialiasSetting;
   /**
    * Face names compared case-insensitively with the selected font's faceName in drawRegions; a
    * match moves single-byte characters into the 0xF000 range.
    */
   public static final String[] FONT_NAMES = {ExceptionText.decode(""),
         ConstantSourceB.decode(""),
         ExceptionText.decode(""), "",
         ConstantSourceB.decode(""), ExceptionText.decode("")};
   private static final int TEXT_MODE_ONE = 1;
   public static final Composite compositeAlphaOver;
   public static final Composite NO_COMPOSITE;
   private static final int MODE_ONE = 1;
   /**
    * The wrapped target that every draw ends on.
    */
   private Graphics2D graphics2D;

   static {
      PREFIX = LibraryInfo.IDENTIFIER.substring(0, 4);
      // Each raster composite wraps a context class given by its Class object; one instance per
      // class is shared by all EncoderStream objects.
      compositeMergeNotSource = new RasterOpComposite(MergeNotSourceComposite.class);
      compositeNotSourceCopy = new RasterOpComposite(NotSourceCopyComposite.class);
      compositeAlphaOver = new RasterOpComposite(AlphaOverContext.class);
      compositeBlend2 = new RasterOpComposite(BlendComposite2.class);
      compositeAlphaMask = new RasterOpComposite(AlphaMaskComposite.class);
      compositeXor = new RasterOpComposite(XorComposite.class);
      compositeBlend = new RasterOpComposite(BlendComposite.class);
      compositeMaskNotSource = new RasterOpComposite(MaskNotSourceComposite.class);
      compositeNotMask = new RasterOpComposite(NotMaskComposite.class);
      compositeInvertDest = new RasterOpComposite(InvertDestComposite.class);
      compositeNotXor = new RasterOpComposite(NotXorComposite.class);
      identityComposite = new RasterOpComposite(MergeSourceNotComposite.class);
      compositeNoOp = new RasterOpComposite(NoOpComposite.class);
      // Plain source-over, used whenever state.lineCap falls outside 1 to 16 and set on the target
      // at the end of construction.
      SRC_OVER = AlphaComposite.SrcOver;
      NO_COMPOSITE = null;
      // indexed by binary raster operation code; 1 and 16 are filled per instance
      defaultComposites = new Composite[]{
            null, null,
            compositeAlphaOver, compositeMaskNotSource, compositeNotSourceCopy, compositeAlphaMask,
            compositeInvertDest, compositeXor, compositeNotMask, compositeBlend2, compositeNotXor, compositeNoOp,
            compositeMergeNotSource, SRC_OVER, identityComposite, compositeBlend, null
      };
      noAntialiasTable = new boolean[]{false, false, true, true, false, true, true, true, true, true, true, false, true, false, true, true, true};
      byteTables = new byte[][]{};
   }

   /**
    * Captures the target's settings and hints, builds the remap and composite tables, then selects
    * stock brush, pen and font plus white background and black text colors, so drawing can start
    * without any loadObject call.
    */
   public EncoderStream(Graphics2D graphics) {
      this.currentPoint = new Point(0, 0);
      this.scaleFactor = 1.0F;
      this.isTextMode = false;
      this.currentPaintMode = 0;
      this.fillMode = 0;
      this.renderingHintsWrapper = null;
      this.compositeTable = null;
      this.graphics2D = graphics;
      this.pendingShapes = new ArrayList<>();
      if (this.graphics2D instanceof BoundsTrackingGraphics) {
         this.recordedOperations = new ArrayList<>();
      }

      Object hints;
      // The remap hint may already be a ColorRemapTable or a Map to build one from; a Map that the
      // constructor rejects with EncodingException is dropped and the default below takes its
      // place.
      if ((hints = this.graphics2D.getRenderingHint(ColorRemapTable.COLOR_KEY)) != null) {
         if (hints instanceof ColorRemapTable) {
            this.renderingHintsWrapper = (ColorRemapTable) hints;
         } else if (hints instanceof Map) {
            try {
               this.renderingHintsWrapper = new ColorRemapTable((Map) hints);
            } catch (EncodingException e) {
               this.renderingHintsWrapper = null;
            }
         }
      }

      if (this.renderingHintsWrapper == null) {
         this.renderingHintsWrapper = new ColorRemapTable(1);
      }

      // Cloned so the per-instance slots 1 and 16 don't alter the shared static array.
      this.compositeTable = (Composite[]) defaultComposites.clone();
      this.compositeTable[1] = new SolidColorComposite(this.toPaint(Color.black));
      this.compositeTable[16] = new SolidColorComposite(this.toPaint(Color.white));
      this.fontCache = CharsetTable.DEFAULT;
      Object charsetHint;
      if ((charsetHint = this.graphics2D.getRenderingHint(CharsetTable.HINT_KEY)) != null && charsetHint instanceof CharsetTable) {
         this.fontCache = (CharsetTable) charsetHint;
      }

      // Captured before any change; strokeShape and fillTransformed draw pre-transformed geometry
      // under baseTransform, and resetGraphics restores all six values.
      this.baseTransform = graphics.getTransform();
      this.baseClip = graphics.getClip();
      this.baseStroke = graphics.getStroke();
      this.basePaint = graphics.getPaint();
      this.baseFont = graphics.getFont();
      this.baseComposite = graphics.getComposite();
      String systemKey = ConstantSourceB.decode(""); // hidden: as "" it names no system property, so the test fails
      if (!systemKey.isEmpty() && System.getProperty(systemKey, "").indexOf(ExceptionText.decode("")) >= 0) {
         this.textAntialiasSetting = RenderingHints.VALUE_TEXT_ANTIALIAS_GASP;
      } else {
         this.textAntialiasSetting = RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB;
      }

      // Missing antialias hints fall back to ON and DEFAULT, so applyRenderingHints never sets
      // those two keys to null.
      this.renderingHints = graphics.getRenderingHints();
      this.antialiasHint = this.renderingHints.get(RenderingHints.KEY_ANTIALIASING);
      if (this.antialiasHint == null) {
         this.antialiasHint = RenderingHints.VALUE_ANTIALIAS_ON;
      }

      this.textAntialiasHint = this.renderingHints.get(RenderingHints.KEY_TEXT_ANTIALIASING);
      if (this.textAntialiasHint == null) {
         this.textAntialiasHint = RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT;
      }

      this.contrastValue = this.renderingHints.get(RenderingHints.KEY_TEXT_LCD_CONTRAST);
      // negative indices select the stock entries
      int stockFlag = Integer.MIN_VALUE;
      // Entries 0, 7 and 13 of DEFAULT_ENTRIES become the selected brush, pen and font.
      this.loadObject(0x80000000 | 0);
      this.loadObject(stockFlag | 7);
      this.loadObject(stockFlag | 0xd);
      // Both colors go through toPaint, so a remap table from the hints also changes these
      // defaults.
      this.setFillColor(Color.WHITE);
      this.setStrokeColor(Color.BLACK);
      graphics.setComposite(SRC_OVER);
   }

   private int getCurrentX() {
      return this.currentPoint.x;
   }

   private int getCurrentY() {
      return this.currentPoint.y;
   }

   private void moveCurrentPoint(int x, int y) {
      this.currentPoint.move(x, y);
   }

   // Sets the brush origin (record 13, SetBrushOrgEx): the point at which brush patterns start.
   public void writePoint(int x, int y) {
      this.brushOrigin = new Point(x, y);
   }

   /**
    * Inside a path this also starts a new subpath at the point, mapped by state.matrix; the stored
    * current point stays in logical coordinates either way.
    */
   public void setCurrentPoint(int x, int y) {
      if (this.inPath) {
         this.moveTo(x, y);
      }

      this.moveCurrentPoint(x, y);
   }

   /**
    * state.bounds is the logical extent and state.clipBounds the device extent of the mapping;
    * this Dimension setter skips applyPageScale, unlike setBoundsSize.
    */
   public void setPageSize(Dimension size) {
      this.state.bounds.setSize(size);
      this.recomputeMatrix();
   }

   /**
    * Moves the logical origin; recomputeMatrix maps it onto the device origin at clipBounds.x,
    * clipBounds.y.
    */
   public void setBoundsAt(int x, int y) {
      this.state.bounds.setLocation(x, y);
      this.recomputeMatrix();
   }

   public void setBoundsLocation(Point location) {
      this.state.bounds.setLocation(location);
      this.recomputeMatrix();
   }

   /**
    * Offsets the logical origin, so origin (10, 20) moved by (5, -5) becomes (15, 15).
    */
   public void moveRelative(int dx, int dy) {
      this.setBoundsAt(this.state.bounds.x + dx, this.state.bounds.y + dy);
   }

   /**
    * Sets the logical extent, then lets applyPageScale shrink the device extent for mode 7 before
    * the matrix is rebuilt.
    */
   public void setBoundsSize(int width, int height) {
      this.state.bounds.setSize(width, height);
      this.applyPageScale();
      this.recomputeMatrix();
   }

   /**
    * Scales the logical extent with rounding, so 300 x 200 scaled by 2/3 and 1/2 becomes 200 x
    * 100.
    */
   public void scaleBounds(int xNum, int xDenom, int yNum, int yDenom) {
      this.scaleRectangle(this.state.bounds, xNum, xDenom, yNum, yDenom);
      this.applyPageScale();
      this.recomputeMatrix();
   }

   /**
    * Device-extent counterpart of setBoundsSize, also followed by the mode 7 correction.
    */
   public void setClipSize(int width, int height) {
      this.state.clipBounds.setSize(width, height);
      this.applyPageScale();
      this.recomputeMatrix();
   }

   /**
    * Sets the device extent without applyPageScale.
    */
   public void setClipDimension(Dimension size) {
      this.state.clipBounds.setSize(size);
      this.recomputeMatrix();
   }

   /**
    * Moves the device origin, where logical point bounds.x, bounds.y will land.
    */
   public void setLocation(Point location) {
      this.state.clipBounds.setLocation(location);
      this.recomputeMatrix();
   }

   public void setClipLocation(int x, int y) {
      this.state.clipBounds.setLocation(x, y);
      this.recomputeMatrix();
   }

   public void translateClip(int dx, int dy) {
      this.setClipLocation(this.state.clipBounds.x + dx, this.state.clipBounds.y + dy);
   }

   /**
    * Device-extent counterpart of scaleBounds.
    */
   public void scaleClipBounds(int xNum, int xDenom, int yNum, int yDenom) {
      this.scaleRectangle(this.state.clipBounds, xNum, xDenom, yNum, yDenom);
      this.applyPageScale();
      this.recomputeMatrix();
   }

   /**
    * Rounds half up by adding 0.5 before the cast, with the arithmetic done in double: 7 * 1 / 2
    * gives 3.5 and becomes 4, while -3.5 becomes -3 because the cast truncates toward zero.
    */
   private void scaleRectangle(Rectangle rectangle, int xNum, int xDenom, int yNum, int yDenom) {
      Dimension size;
      rectangle.setSize((int) ((size = rectangle.getSize()).getWidth() * xNum / xDenom + 0.5), (int) (size.getHeight() * yNum / yDenom + 0.5));
   }

   /**
    * Returns -1, 0 or 1; applyPageScale uses it to keep each axis's direction while giving both
    * axes a common magnitude.
    */
   private static double sign(double value) {
      if (value < 0.0) {
         return -1.0;
      }

      if (value > 0.0) {
         return 1.0;
      }

      return 0.0;
   }

   // keeps an isotropic mapping by shrinking the larger axis ratio
   private void applyPageScale() {
      // Only mode 7 is corrected; other modes keep the two extents independent.
      if (this.state.lineEndStyle != 7) {
         return;
      }

      // Logical 1000 x 1000 with device 500 x -250 gives ratios 0.5 and -0.25; the smaller
      // magnitude 0.25 is applied to both axes with their own signs, so the device extent becomes
      // 250 x -250.
      double ratioX = this.state.clipBounds.getWidth() / this.state.bounds.getWidth();
      double ratioY = this.state.clipBounds.getHeight() / this.state.bounds.getHeight();
      double signX = sign(ratioX);
      double signY = sign(ratioY);
      double min = Math.min(Math.abs(ratioX), Math.abs(ratioY));
      this.state.clipBounds.setSize((int) (this.state.bounds.width * min * signX + 0.5), (int) (this.state.bounds.height * min * signY + 0.5));
   }

   /**
    * Chooses per-axis factors from state.lineEndStyle: 1 is identity, 2 to 6 are fixed scales of
    * scaleX and scaleY with y negated so larger logical y maps higher on the device, 7 and 8 are
    * the device-to-logical extent ratios; any other value leaves the page transform untouched.
    */
   private void recomputeMatrix() {
      double mmPerInch = 25.4;
      double factorY;
      double factorX;
      switch (this.state.lineEndStyle) {
      case 1:
         factorY = 1.0;
         factorX = 1.0;
         break;
      case 2:
         factorX = this.scaleX / 10.0;
         factorY = -this.scaleY / 10.0;
         break;
      case 3:
         factorX = this.scaleX / 100.0;
         factorY = -this.scaleY / 100.0;
         break;
      case 4:
         factorX = this.scaleX * mmPerInch / 100.0;
         factorY = -this.scaleY * mmPerInch / 100.0;
         break;
      case 5:
         factorX = this.scaleX * mmPerInch / 1000.0;
         factorY = -this.scaleY * mmPerInch / 1000.0;
         break;
      case 6:
         factorX = this.scaleX * mmPerInch / 1440.0;
         factorY = -this.scaleY * mmPerInch / 1440.0;
         break;
      case 7:
      case 8:
         factorX = this.state.clipBounds.getWidth() / this.state.bounds.getWidth();
         factorY = this.state.clipBounds.getHeight() / this.state.bounds.getHeight();
         break;
      default:
         return;
      }

      // A logical x maps to (x - bounds.x) * factorX + clipBounds.x; with bounds.x 100, factorX
      // 0.5 and clipBounds.x 20, x = 300 maps to 120.
      AffineTransform translateInstance;
      (translateInstance = AffineTransform.getTranslateInstance(-this.state.bounds.x * factorX + this.state.clipBounds.x,
            -this.state.bounds.y * factorY + this.state.clipBounds.y)).scale(factorX, factorY);
      this.state.pageTransform = translateInstance;
      // Going through applyPageTransform refreshes state.matrix, the target transform and the clip
      // together.
      this.reapplyPageTransform();
   }

   /**
    * Only mode 2 sets the flag, which makes drawRegions paint each text run's box with the
    * background color before its glyphs; the paint cache is cleared so the next draw reloads its
    * paint.
    */
   public void setAntialiasMode(int mode) {
      this.state.antialiased = mode == 2;
      this.currentPaintMode = 0;
   }

   /**
    * Stores the text alignment bits read by drawRegions: bit 1 uses and advances the current
    * point, bits 2 and 4 choose horizontal placement, bits 8 and 16 vertical placement.
    */
   public void setFontSize(int align) {
      this.state.strokeWidthType = align;
   }

   public void setJoinAndTextMatrix(int join, int textMatrix) {
      this.state.lineJoin = join;
      this.state.textMatrix = textMatrix;
   }

   /**
    * The stored value indexes compositeTable and noAntialiasTable in applyRenderingHints; 1 to 16
    * choose a raster composite and anything else falls back to source-over.
    */
   public void setLineCap(int cap) {
      this.state.lineCap = cap;
   }

   /**
    * Clamps to 1 through 100, so 0.5 is stored as 1 and 250 as 100.
    */
   public void setScale(float limit) {
      if (limit < 1.0F) {
         limit = 1.0F;
      }

      if (limit > 100.0F) {
         limit = 100.0F;
      }

      this.state.miterLimit = limit;
   }

   public void setBlendMode(int mode) {
      this.state.blendMode = mode;
   }

   /**
    * Stores an object at a slot, padding with nulls when the slot is past the end: with three
    * entries, index 5 adds nulls at 3 and 4, then the object at 5. A negative index fails the
    * first test and the object is appended at the end.
    */
   public void setPendingShape(int index, Object entry) {
      if (index >= 0 && index < this.pendingShapes.size()) {
         this.pendingShapes.set(index, entry);
      } else {
         this.pendingShapes.ensureCapacity(index + 1);

         for (int i = this.pendingShapes.size(); i < index; ++i) {
            this.pendingShapes.add(null);
         }

         this.pendingShapes.add(entry);
      }

   }

   /**
    * Selects an object into the state by its type: a StrokeStyle becomes the pen, a StrokeEffect
    * the brush, a ColorSpaceState the font, and a Shape replaces the outline clip. A negative
    * index reads DEFAULT_ENTRIES with the sign bit cleared, so 0x80000007 reads entry 7;
    * out-of-range indexes and null slots are ignored.
    */
   public void loadObject(int index) {
      Object entry;
      if (index < 0) {
         if ((index &= 0x7fffffff) >= DEFAULT_ENTRIES.length) {
            return;
         }

         entry = DEFAULT_ENTRIES[index];
      } else {
         if (index >= this.pendingShapes.size()) {
            return;
         }

         entry = this.pendingShapes.get(index);
      }

      if (entry == null) {
         return;
      }

      if (entry instanceof StrokeStyle) {
         this.state.dashState = (StrokeStyle) entry;
         // Reset only when the pen setup is the live one, so applyDashState loads the new pen on
         // the next stroke.
         if (this.currentPaintMode == 1) {
            this.currentPaintMode = 0;
         }
      } else if (entry instanceof StrokeEffect) {
         this.state.textState = (StrokeEffect) entry;
         if (this.currentPaintMode == 2) {
            this.currentPaintMode = 0;
         }
      } else if (entry instanceof ColorSpaceState) {
         this.state.fontSource = (ColorSpaceState) entry;
         // Forces setFillMode to apply the new font on the next text draw.
         this.fillMode = 0;
      } else if (entry instanceof Shape) {
         this.setOutline((Shape) entry);
      }

   }

   public void clearPendingShape(int index) {
      if (index >= 0 && index < this.pendingShapes.size()) {
         this.pendingShapes.set(index, null);
      }

   }

   /**
    * Returns null for an out-of-range index as well as for an empty slot.
    */
   public Object getPendingShape(int index) {
      return index >= 0 && index < this.pendingShapes.size() ? this.pendingShapes.get(index) : null;
   }

   /**
    * Entries that are not shapes, such as pens or brushes, yield null.
    */
   public Shape getClipRegion(int index) throws EncodingException {
      Object entry;
      if ((entry = this.getPendingShape(index)) instanceof Shape) {
         return (Shape) entry;
      }

      return null;
   }

   /**
    * Reuses the lowest null slot or appends: with [A, null, B] the entry goes to index 1. The
    * returned index is the handle later passed to loadObject.
    */
   public int addPendingEntry(Object entry) {
      for (int i = 0; i < this.pendingShapes.size(); ++i) {
         if (this.pendingShapes.get(i) == null) {
            this.pendingShapes.set(i, entry);
            return i;
         }
      }

      this.pendingShapes.add(entry);
      return this.pendingShapes.size() - 1;
   }

   /**
    * Sets the background color that applyFillPaint uses behind text; the unconditional cache reset
    * makes the next draw reload its paint.
    */
   public void setFillColor(Color color) {
      this.state.fillColor = this.toPaint(color);
      this.currentPaintMode = 0;
   }

   /**
    * Sets the text color that applyPaint loads before glyphs are drawn; the cache is cleared only
    * when that color is the live paint.
    */
   public void setStrokeColor(Color color) {
      this.state.strokeColor = this.toPaint(color);
      if (this.currentPaintMode == 4) {
         this.currentPaintMode = 0;
      }

   }

   public void setComposite(Composite composite) {
      this.graphics2D.setComposite(composite);
   }

   public void setOutline(Shape shape) {
      this.setOutlineShape(shape);
   }

   /**
    * With no outline there is nothing to move, and the clip stays unrestricted.
    */
   public void translateOutline(int dx, int dy) {
      if (this.state.outlineShape != null) {
         this.setOutlineShape(AffineTransform.getTranslateInstance(dx, dy).createTransformedShape(this.state.outlineShape));
      }

   }

   /**
    * Clearing maskShape and clipShape makes updateClip rebuild the target clip from the new
    * outline instead of reusing the cached one.
    */
   private void setOutlineShape(Shape shape) {
      this.state.maskShape = null;
      this.state.clipShape = null;
      this.state.outlineShape = shape;
      this.updateClip();
   }

   /**
    * Merges a shape into the outline clip by mode: 1 intersect, 2 union, 3 exclusive-or, 4
    * difference, 5 replace; other modes throw EncodingException. A null outline means no clip, so
    * intersecting with it just takes the shape while union with it stays unrestricted.
    */
   public void combineClip(Shape shape, int mode) throws EncodingException {
      Shape current = this.state.outlineShape;
      switch (mode) {
      case 1:
         if (current == null) {
            this.setOutlineShape(shape);
         } else {
            // A null shape leaves the intersection unchanged.
            if (shape == null) {
               return;
            }

            Area intersection;
            (intersection = new Area(current)).intersect(new Area(shape));
            this.setOutlineShape(intersection);
         }
         break;
      case 2:
         if (current == null) {
            break;
         }

         // Union with a null shape removes the clip entirely.
         if (shape == null) {
            this.setOutlineShape(null);
            return;
         }

         Area union;
         (union = new Area(current)).add(new Area(shape));
         this.setOutlineShape(union);
         break;
      case 3:
         // Exclusive-or and difference need concrete areas, so a missing outline or shape stands
         // for the whole surface from 0, 0 with size baseDimension.
         if (current == null) {
            current = new Rectangle(new Point(0, 0), this.baseDimension);
         }

         if (shape == null) {
            shape = new Rectangle(new Point(0, 0), this.baseDimension);
         }

         Area exclusive;
         (exclusive = new Area(current)).exclusiveOr(new Area(shape));
         this.setOutlineShape(exclusive);
         break;
      case 4:
         if (current == null) {
            current = new Rectangle(new Point(0, 0), this.baseDimension);
         }

         if (shape == null) {
            shape = new Rectangle(new Point(0, 0), this.baseDimension);
         }

         Area difference;
         (difference = new Area(current)).subtract(new Area(shape));
         this.setOutlineShape(difference);
         break;
      case 5:
         this.setOutlineShape(shape);
         break;
      default:
         throw new EncodingException(ConstantSourceB.decode(""));
      }

   }

   /**
    * Unless isTextMode is set or the mode is unchanged, switching seeds the extents: mode 7 takes
    * the device extent from baseDimension with height negated and the logical extent as ten times
    * pageDimension, mode 8 sets both to 1 x 1. The mode is stored and the matrix rebuilt in every
    * case.
    */
   public void setPageMode(int mode) {
      if (mode != this.state.lineEndStyle && !this.isTextMode) {
         switch (mode) {
         case 7:
            this.state.clipBounds.setSize(this.baseDimension.width, -this.baseDimension.height);
            this.state.bounds.setSize(this.pageDimension.width * 10, this.pageDimension.height * 10);
            break;
         case 8:
            this.state.clipBounds.setSize(1, 1);
            this.state.bounds.setSize(1, 1);
            break;
         default:
            break;
         }
      }

      this.state.lineEndStyle = mode;
      this.applyPageScale();
      this.recomputeMatrix();
   }

   /**
    * Any rule other than 2 is stored as 1, so state.fillRule only ever holds 1 or 2 after this
    * call.
    */
   public void setFillRule(int rule) {
      if (rule != 2) {
         rule = 1;
      }

      this.state.fillRule = rule;
   }

   /**
    * Stored as extra per-glyph spacing that drawRegions adds to text runs that have no advance
    * array.
    */
   public void setCompositeRule(int spacing) {
      this.state.compositeRule = spacing;
   }

   /**
    * Opens a fresh path with the state's winding rule; the initial moveTo(0, 0) gives lineTo and
    * curveTo a start point even if no move comes first.
    */
   public void beginPath() {
      this.inPath = true;
      this.state.currentPath = new GeneralPath(this.state.getFillRuleCode());
      this.state.currentPath.moveTo(0.0F, 0.0F);
   }

   /**
    * Stops routing draws into the path but keeps state.currentPath, so it can still be filled,
    * stroked or turned into a clip.
    */
   public void endPathMode() {
      this.inPath = false;
   }

   /**
    * Drops the path; fillUserPath, strokeUserPath and flushClip then do nothing.
    */
   public void resetPath() {
      this.inPath = false;
      this.state.currentPath = null;
   }

   /**
    * Path points are stored already mapped by state.matrix, and getUserPath reverses that before
    * the path is drawn.
    */
   public void moveTo(int x, int y) {
      if (this.state.matrix != null) {
         Point2D.Float point = new Point2D.Float(x, y);
         this.state.matrix.transform(point, point);
         this.state.currentPath.moveTo(point.x, point.y);
         return;
      }

      this.state.currentPath.moveTo(x, y);
   }

   public void lineToPoint(int x, int y) {
      if (this.state.matrix != null) {
         Point2D.Float point = new Point2D.Float(x, y);
         this.state.matrix.transform(point, point);
         this.state.currentPath.lineTo(point.x, point.y);
         return;
      }

      this.state.currentPath.lineTo(x, y);
   }

   /**
    * Outside a path the segment from the current point is stroked at once; either way the current
    * point moves to the end.
    */
   public void lineTo(int x, int y) {
      if (this.inPath) {
         this.lineToPoint(x, y);
      } else {
         this.strokeShape(new Line2D.Float(this.getCurrentX(), this.getCurrentY(), x, y));
      }

      this.moveCurrentPoint(x, y);
   }

   /**
    * All three points are mapped in one call through a six-float array.
    */
   public void appendCurve(int x1, int y1, int x2, int y2, int x3, int y3) {
      if (this.state.matrix != null) {
         float[] coords = new float[]{x1, y1, x2, y2, x3, y3};
         this.state.matrix.transform(coords, 0, coords, 0, 6);
         this.state.currentPath.curveTo(coords[0], coords[1], coords[2], coords[3], coords[4], coords[5]);
         return;
      }

      this.state.currentPath.curveTo(x1, y1, x2, y2, x3, y3);
   }

   /**
    * Outside a path the cubic starts at the current point and is stroked at once; x3, y3 becomes
    * the current point either way.
    */
   public void curveTo(int x1, int y1, int x2, int y2, int x3, int y3) {
      if (this.inPath) {
         this.appendCurve(x1, y1, x2, y2, x3, y3);
      } else {
         this.strokeShape(new CubicCurve2D.Float(this.getCurrentX(), this.getCurrentY(), x1, y1, x2, y2, x3, y3));
      }

      this.moveCurrentPoint(x3, y3);
   }

   /**
    * The shape is added as separate subpaths and the path's previous end point is restored with a
    * moveTo, so later segments continue from where they were rather than from the shape's end.
    */
   public void appendShape(Shape shape) {
      Point2D savedPoint = this.state.currentPath.getCurrentPoint();
      if (this.state.matrix != null) {
         shape = this.state.matrix.createTransformedShape(shape);
      }

      this.state.currentPath.append(shape, false);
      if (savedPoint != null) {
         this.state.currentPath.moveTo((float) savedPoint.getX(), (float) savedPoint.getY());
      }

   }

   /**
    * Joins the shape to the open subpath, then maps the new end point back through the inverse
    * matrix so the stored current point stays in logical coordinates; a singular matrix leaves the
    * device point unmapped.
    */
   public void appendShapeConnected(Shape shape) {
      if (this.state.matrix != null) {
         shape = this.state.matrix.createTransformedShape(shape);
      }

      this.state.currentPath.append(shape, true);
      Point2D point = this.state.currentPath.getCurrentPoint();
      if (this.state.matrix != null) {
         try {
            this.state.matrix.inverseTransform(point, point);
         } catch (NoninvertibleTransformException e) {
         }
      }

      this.setCurrentPoint((int) point.getX(), (int) point.getY());
   }

   /**
    * Adds the points as a new open subpath and then returns to the previous end point; points[0]
    * is read unguarded, so the array must not be empty.
    */
   public void appendPolyline(Point[] points) {
      Point2D savedPoint = this.state.currentPath.getCurrentPoint();
      if (this.state.matrix != null) {
         Point2D[] transformed = new Point2D[points.length];
         this.state.matrix.transform(points, 0, transformed, 0, points.length);
         this.state.currentPath.moveTo((float) transformed[0].getX(), (float) transformed[0].getY());

         for (int i = 1; i < transformed.length; ++i) {
            this.state.currentPath.lineTo((float) transformed[i].getX(), (float) transformed[i].getY());
         }
      } else {
         this.state.currentPath.moveTo(points[0].x, points[0].y);

         for (int i = 1; i < points.length; ++i) {
            this.state.currentPath.lineTo(points[i].x, points[i].y);
         }
      }

      if (savedPoint != null) {
         this.state.currentPath.moveTo((float) savedPoint.getX(), (float) savedPoint.getY());
      }

   }

   /**
    * Needs a start point and at least one triple of control, control and end points, so fewer than
    * four points draws nothing; outside a path the curves are stroked at once and the last point
    * becomes current.
    */
   public void appendCurves(Point[] points) {
      if (points.length < 4) {
         return;
      }

      if (this.inPath) {
         this.appendCurveSegments(points);
         return;
      }

      GeneralPath path = new GeneralPath(this.state.getFillRuleCode());
      path.moveTo(points[0].x, points[0].y);

      for (int i = 1; i < points.length; i += 3) {
         Point control1 = points[i];
         Point control2 = points[i + 1];
         Point end = points[i + 2];
         path.curveTo(control1.x, control1.y, control2.x, control2.y, end.x, end.y);
      }

      this.setCurrentPoint(points[points.length - 1].x, points[points.length - 1].y);
      this.strokeShape(path);
   }

   /**
    * Adds curves for indices start to end in steps of three, continuing from the path's current
    * point instead of starting a subpath; the whole array is mapped even when only part of it is
    * used.
    */
   public void appendCurveRange(Point[] points, int start, int end) {
      if (this.state.matrix != null) {
         Point2D[] transformed = new Point2D[points.length];
         this.state.matrix.transform(points, 0, transformed, 0, points.length);

         for (int i = start; i < end; i += 3) {
            this.state.currentPath.curveTo((float) transformed[i].getX(), (float) transformed[i].getY(), (float) transformed[i + 1].getX(), (float) transformed[i + 1].getY(), (float) transformed[i + 2].getX(), (float) transformed[i + 2].getY());
         }
      } else {
         for (int i = start; i < end; i += 3) {
            this.state.currentPath.curveTo(points[i].x, points[i].y, points[i + 1].x, points[i + 1].y, points[i + 2].x, points[i + 2].y);
         }
      }

      // An empty range leaves the current point unchanged.
      if (start < end) {
         this.moveCurrentPoint(points[end - 1].x, points[end - 1].y);
      }

   }

   /**
    * Curve counterpart of appendPolyline: points[0] starts a subpath, each following triple adds
    * one cubic, and the old end point is restored afterwards.
    */
   public void appendCurveSegments(Point[] points) {
      Point2D savedPoint = this.state.currentPath.getCurrentPoint();
      if (this.state.matrix != null) {
         Point2D[] transformed = new Point2D[points.length];
         this.state.matrix.transform(points, 0, transformed, 0, points.length);
         this.state.currentPath.moveTo((float) transformed[0].getX(), (float) transformed[0].getY());

         for (int i = 1; i < points.length; i += 3) {
            this.state.currentPath.curveTo((float) transformed[i].getX(), (float) transformed[i].getY(), (float) transformed[i + 1].getX(), (float) transformed[i + 1].getY(), (float) transformed[i + 2].getX(), (float) transformed[i + 2].getY());
         }
      } else {
         this.state.currentPath.moveTo(points[0].x, points[0].y);

         for (int i = 1; i < points.length; i += 3) {
            this.state.currentPath.curveTo(points[i].x, points[i].y, points[i + 1].x, points[i + 1].y, points[i + 2].x, points[i + 2].y);
         }
      }

      if (savedPoint != null) {
         this.state.currentPath.moveTo((float) savedPoint.getX(), (float) savedPoint.getY());
      }

   }

   /**
    * Outside a path nothing happens, and any error from closePath is swallowed.
    */
   public void closePathIfInPath() {
      if (this.inPath) {
         try {
            this.state.currentPath.closePath();
         } catch (Exception e) {
         }
      }

   }

   // replaces the current path with a flattened copy
   public void closeShapeGeometry() {
      if (this.state.currentPath == null) {
         return;
      }

      try {
         GeneralPath path = new GeneralPath(this.state.currentPath.getWindingRule());
         Rectangle bounds = this.state.currentPath.getBounds();
         // Flatness grows with the path size, so bounds of 300 x 200 give 0.5; any failure leaves
         // the original path in place.
         double flatness = (bounds.getWidth() + bounds.getHeight()) / 1000.0;
         path.append(this.state.currentPath.getPathIterator(null, flatness), false);
         this.state.currentPath = path;
      } catch (Exception e) {
      }

   }

   /**
    * Outside a path the shape is stroked, and the current point moves to the end of its last
    * segment, found by walking the iterator; a close segment leaves it unchanged. Inside a path
    * the shape is joined to the open subpath.
    */
   public void appendPath(Shape shape) {
      if (this.inPath) {
         this.appendShapeConnected(shape);
         return;
      }

      this.strokeShape(shape);
      PathIterator iterator;
      if ((iterator = shape.getPathIterator(null)).isDone()) {
         return;
      }

      float lastX = this.getCurrentX();
      float lastY = this.getCurrentY();
      float[] coords = new float[6];

      while (!iterator.isDone()) {
         // Segment types 0 and 1 end at coords 0-1, type 2 at coords 2-3 and type 3 at coords 4-5,
         // following PathIterator's move, line, quad and cubic codes.
         switch (iterator.currentSegment(coords)) {
         case 0:
         case 1:
            lastX = coords[0];
            lastY = coords[1];
            break;
         case 2:
            lastX = coords[2];
            lastY = coords[3];
            break;
         case 3:
            lastX = coords[4];
            lastY = coords[5];
            break;
         default:
            break;
         }

         iterator.next();
      }

      this.moveCurrentPoint((int) lastX, (int) lastY);
   }

   /**
    * Maps the stored path back to logical coordinates because fillTransformed and strokeShape
    * apply state.matrix again; if the matrix can't be inverted the stored path is returned
    * unchanged.
    */
   public Shape getUserPath() {
      if (this.state.matrix != null) {
         try {
            return this.state.matrix.createInverse().createTransformedShape(this.state.currentPath);
         } catch (NoninvertibleTransformException e) {
         }
      }

      return this.state.currentPath;
   }

   /**
    * Adds each polygon as a closed subpath of the open path, skipping null and empty ones; the
    * path's final point, mapped back through the inverse matrix, becomes the current point.
    */
   public void fillPaths(Point[][] polygons) {
      for (int n = 0; n < polygons.length; ++n) {
         Point[] points;
         if ((points = polygons[n]) != null && points.length >= 1) {
            if (this.state.matrix != null) {
               Point2D.Float[] transformed = new Point2D.Float[points.length];
               this.state.matrix.transform(points, 0, transformed, 0, points.length);
               this.state.currentPath.moveTo((float) transformed[0].getX(), (float) transformed[0].getY());

               for (int i = 1; i < points.length; ++i) {
                  this.state.currentPath.lineTo((float) transformed[i].getX(), (float) transformed[i].getY());
               }

               this.state.currentPath.closePath();
            } else {
               this.state.currentPath.moveTo(points[0].x, points[0].y);

               for (int i = 1; i < points.length; ++i) {
                  this.state.currentPath.lineTo(points[i].x, points[i].y);
               }

               this.state.currentPath.closePath();
            }
         }
      }

      Point2D point;
      if ((point = this.state.currentPath.getCurrentPoint()) != null) {
         if (this.state.matrix != null) {
            try {
               this.state.matrix.inverseTransform(point, point);
            } catch (NoninvertibleTransformException e) {
            }
         }

         this.moveCurrentPoint((int) point.getX(), (int) point.getY());
      }

   }

   /**
    * Outside a path, builds all polygons in logical coordinates, fills them with the brush and
    * then outlines them with the pen, so the outline lands on top of the fill.
    */
   public void drawPaths(Point[][] polygons) {
      if (this.inPath) {
         this.fillPaths(polygons);
         return;
      }

      GeneralPath path = new GeneralPath(this.state.getFillRuleCode());

      for (int n = 0; n < polygons.length; ++n) {
         Point[] points;
         if ((points = polygons[n]) != null && points.length >= 1) {
            path.moveTo(points[0].x, points[0].y);

            for (int i = 1; i < points.length; ++i) {
               path.lineTo(points[i].x, points[i].y);
            }

            path.closePath();
         }
      }

      Point2D point;
      if ((point = path.getCurrentPoint()) != null) {
         this.moveCurrentPoint((int) point.getX(), (int) point.getY());
      }

      this.applyComposite();
      this.fillTransformed(path);
      this.strokeShape(path);
   }

   public void drawPolygon(Point[] points) {
      this.drawPaths(new Point[][]{points});
   }

   /**
    * Fewer than two points draws nothing; outside a path the line is stroked at once and its last
    * point becomes current.
    */
   public void strokePolyline(Point[] points) {
      if (points.length < 2) {
         return;
      }

      if (this.inPath) {
         this.appendPolyline(points);
         return;
      }

      GeneralPath path = new GeneralPath(this.state.getFillRuleCode());
      path.moveTo(points[0].x, points[0].y);

      for (int i = 1; i < points.length; ++i) {
         path.lineTo(points[i].x, points[i].y);
      }

      this.setCurrentPoint(points[points.length - 1].x, points[points.length - 1].y);
      this.strokeShape(path);
   }

   public void strokePolylines(Point[][] polylines) {
      for (int i = 0; i < polylines.length; ++i) {
         this.strokePolyline(polylines[i]);
      }

   }

   /**
    * Fills the path kept after endPathMode; the brush is loaded first because applyComposite sets
    * the target's paint and composite.
    */
   public void fillUserPath() {
      if (this.state.currentPath == null) {
         return;
      }

      this.applyComposite();
      this.fillTransformed(this.getUserPath());
   }

   public void strokeUserPath() {
      if (this.state.currentPath == null) {
         return;
      }

      this.strokeShape(this.getUserPath());
   }

   /**
    * Ignored while a path is being built.
    */
   public void fillShape(Shape shape) {
      if (this.inPath) {
         return;
      }

      this.applyComposite();
      this.fillTransformed(shape);
   }

   /**
    * Maps the shape by state.matrix, or identity when none is set, fills it under baseTransform
    * and then restores the target transform.
    */
   private void fillTransformed(Shape shape) {
      Shape transformed = (this.state.matrix != null ? this.state.matrix : new AffineTransform()).createTransformedShape(shape);
      AffineTransform saved = this.graphics2D.getTransform();
      this.graphics2D.setTransform(this.baseTransform);
      this.graphics2D.fill(transformed);
      this.graphics2D.setTransform(saved);
   }

   /** Whether the selected brush paints: a brush is selected and it is not the null brush (a color item without color). */
   public boolean isFilled() {
      StrokeEffect brush = this.state.textState;
      return brush != null && !(brush instanceof ColorItem && ((ColorItem) brush).color == null);
   }

   /** Whether the selected pen draws: a pen is selected and it is not the null pen (no paint). */
   public boolean isStroked() {
      return this.state.dashState != null && this.state.dashState.paint != null;
   }

   /**
    * A pen whose isScaled is true draws under the target transform, so its width scales with the
    * mapping; otherwise the geometry is mapped by state.matrix and drawn under baseTransform, so
    * the stroke width stays in base units.
    */
   public void strokeShape(Shape shape) {
      this.applyDashState();
      if (this.state.dashState.isScaled()) {
         this.graphics2D.draw(shape);
         return;
      }

      AffineTransform transform = this.state.matrix != null ? this.state.matrix : new AffineTransform();
      // a flipping transform: normalize rectangles so width and height stay positive after mapping
      if ((transform.getType() & 0x40) != 0 && shape instanceof Rectangle) {
         // Cloned so the caller's rectangle is not changed; under a negative x scale, x 0 with
         // width 10 becomes x 10 with width -10.
         Rectangle rectangle = (Rectangle) ((Rectangle) shape).clone();
         if (transform.getScaleX() < 0.0) {
            rectangle.x += rectangle.width;
            rectangle.width = -rectangle.width;
         }

         if (transform.getScaleY() < 0.0) {
            rectangle.y += rectangle.height;
            rectangle.height = -rectangle.height;
         }

         shape = rectangle;
      }

      Shape transformed = transform.createTransformedShape(shape);
      AffineTransform saved = this.graphics2D.getTransform();
      this.graphics2D.setTransform(this.baseTransform);
      this.graphics2D.draw(transformed);
      this.graphics2D.setTransform(saved);
   }

   /**
    * Clip shapes arrive in logical coordinates; mapping them by state.matrix puts them in the same
    * space as the stored outline.
    */
   public void applyClip(Shape shape, int mode) throws EncodingException {
      if (this.state.matrix != null) {
         this.combineClip(this.state.matrix.createTransformedShape(shape), mode);
         return;
      }

      this.combineClip(shape, mode);
   }

   /**
    * Turns the current path, already in matrix space, into clip and discards it; with no path
    * nothing changes.
    */
   public void flushClip(int mode) throws EncodingException {
      if (this.state.currentPath != null) {
         this.combineClip(this.state.currentPath, mode);
         this.state.currentPath = null;
      }

   }

   /**
    * Combines a transform with the page transform: 1 resets to identity, 2 applies the given
    * transform first and the current one after, 3 applies the current one first and the given one
    * after, any other mode replaces it with a copy.
    */
   public void applyTransform(AffineTransform transform, int mode) {
      AffineTransform combined;
      switch (mode) {
      case 1:
         combined = new AffineTransform();
         break;
      case 2:
         if (this.state.pageTransform != null) {
            combined = (AffineTransform) this.state.pageTransform.clone();
            combined.concatenate(transform);
         } else {
            combined = (AffineTransform) transform.clone();
         }
         break;
      case 3:
         combined = (AffineTransform) transform.clone();
         if (this.state.pageTransform != null) {
            combined.concatenate(this.state.pageTransform);
         }
         break;
      default:
         combined = (AffineTransform) transform.clone();
         break;
      }

      this.applyPageTransform(combined);
   }

   /**
    * Returns a copy so callers can't change the stored page transform.
    */
   public AffineTransform getTransform() {
      return (AffineTransform) this.state.pageTransform.clone();
   }

   /**
    * A null transform resets to identity; otherwise a copy is stored, so later changes to the
    * argument have no effect.
    */
   public void setPageTransform(AffineTransform transform) {
      if (transform != null) {
         this.applyPageTransform((AffineTransform) transform.clone());
         return;
      }

      this.applyPageTransform(new AffineTransform());
   }

   /**
    * Stores the transform as state.pageTransform, builds state.matrix from a copy pre-concatenated
    * with that stored transform, and sets the target transform to the same copy further
    * pre-concatenated with baseTransform. Clearing maskShape makes updateClip express the clip in
    * the new coordinates.
    */
   private void applyPageTransform(AffineTransform transform) {
      if (transform == null) {
         transform = new AffineTransform();
      }

      this.state.pageTransform = transform;
      transform = (AffineTransform) transform.clone();
      if (this.state.pageTransform != null) {
         transform.preConcatenate(this.state.pageTransform);
      }

      this.state.matrix = new AffineTransform(transform);
      if (this.baseTransform != null) {
         transform.preConcatenate(this.baseTransform);
      }

      this.graphics2D.setTransform(transform);
      this.state.maskShape = null;
      this.updateClip();
   }

   private void reapplyPageTransform() {
      this.applyPageTransform(this.state.pageTransform);
   }

   /**
    * Pushes the live state object and continues on a clone, so the pushed object is the one
    * restoreState brings back.
    */
   public void saveState() {
      this.stateStack.push(this.state);
      this.state = (GraphicsState8) this.state.clone();
   }

   // a negative level pops that many saved states
   public void restoreState(int level) {
      // With level -2 the first pass pops and sets remaining to -1, the second pops again and sets
      // it to 0, and the loop ends; level 0 or above pops nothing, and an empty stack stops the
      // loop early.
      int remaining = level;
      // Both caches are cleared because the restored state may hold different pen, brush and font
      // objects.
      this.currentPaintMode = 0;
      this.fillMode = 0;

      while (true) {
         level++;
         if (remaining >= 0 || this.stateStack.isEmpty()) {
            break;
         }

         this.state = (GraphicsState8) this.stateStack.pop();
         remaining = level;
      }

      // Reapplying the page transform brings the target transform and clip in line with the
      // restored state.
      this.reapplyPageTransform();
   }

   /**
    * Loads the brush once per change: the selected StrokeEffect is handed this stream through
    * visit, then the composite and hints are set.
    */
   private void applyComposite() {
      if (this.currentPaintMode == 2) {
         return;
      }

      this.currentPaintMode = 2;
      if (this.state.textState != null) {
         this.state.textState.visit(this);
      }

      this.applyRenderingHints();
   }

   /**
    * Pen counterpart of applyComposite; StrokeStyle.draw is handed this stream, then the composite
    * and hints are set.
    */
   private void applyDashState() {
      if (this.currentPaintMode == 1) {
         return;
      }

      this.currentPaintMode = 1;
      if (this.state.dashState != null) {
         this.state.dashState.draw(this);
      }

      this.applyRenderingHints();
   }

   /**
    * Loads the text background color unless it is already the live paint.
    */
   private void applyFillPaint() {
      if (this.currentPaintMode == 3) {
         return;
      }

      this.currentPaintMode = 3;
      if (this.state.fillColor != null) {
         this.graphics2D.setPaint(this.state.fillColor);
      }

   }

   /**
    * Loads the text color unless it is already the live paint.
    */
   private void applyPaint() {
      if (this.currentPaintMode == 4) {
         return;
      }

      this.currentPaintMode = 4;
      if (this.state.strokeColor != null) {
         this.graphics2D.setPaint(this.state.strokeColor);
      }

   }

   /**
    * Mode 1 is cached as 2 and every other mode as 1, so repeating a mode skips the font setup
    * while switching between mode 1 and another reapplies it.
    */
   private void setFillMode(int mode) {
      int textMode = mode == 1 ? 2 : 1;
      if (this.fillMode == textMode) {
         return;
      }

      this.fillMode = textMode;
      if (this.state.fontSource != null) {
         this.state.fontSource.applyFont(this, mode);
      }

      this.applyRenderingHints();
   }

   /**
    * Builds the target clip: the outline intersected with baseClip, or whichever of the two
    * exists, cached in clipShape, then mapped through the inverse of state.matrix into the
    * target's user space and cached in maskShape. When maskShape is already set, or neither clip
    * exists, the cached maskShape, possibly null, is set directly.
    */
   private void updateClip() {
      if (this.state.maskShape == null && (this.baseClip != null || this.state.outlineShape != null)) {
         if (this.state.clipShape == null) {
            if (this.baseClip != null) {
               if (this.state.outlineShape != null) {
                  Area area = new Area(this.state.outlineShape);
                  area.intersect(new Area(this.baseClip));
                  this.state.clipShape = area;
               } else {
                  this.state.clipShape = this.baseClip;
               }
            } else {
               this.state.clipShape = this.state.outlineShape;
            }
         }

         if (this.state.matrix != null) {
            try {
               AffineTransform inverse = this.state.matrix.createInverse();
               this.state.maskShape = inverse.createTransformedShape(this.state.clipShape);
            } catch (NoninvertibleTransformException e) {
               // A singular matrix leaves the clip unmapped.
               this.state.maskShape = this.state.clipShape;
            }
         } else {
            this.state.maskShape = this.state.clipShape;
         }

         this.graphics2D.setClip(this.state.maskShape);
         return;
      }

      this.graphics2D.setClip(this.state.maskShape);
   }

   /**
    * Converts each byte of the text to a glyph code through VariantConverter and builds the glyphs
    * straight from the selected font, without the font's character-to-glyph mapping.
    */
   private GlyphVector createGlyphs(String text) {
      byte[] bytes = text.getBytes();
      int[] glyphCodes = new int[text.length()];

      for (int i = 0; i < text.length(); ++i) {
         glyphCodes[i] = VariantConverter.toInt(bytes[i], 6);
      }

      return this.state.fontSource.font.createGlyphVector(this.graphics2D.getFontRenderContext(), glyphCodes);
   }

   /**
    * Decodes bytes with the fontCache decoder for the given charset number.
    */
   public final String decodeString(int charset, byte[] data) {
      return this.fontCache.getDecoder(charset).decode(data);
   }

   /**
    * Produces one char per two input bytes, so a trailing odd byte is ignored; each char is the
    * unsigned short at that position XORed with bits of a running three-term sequence and with the
    * previous output char.
    */
   public static String decodeBytes(byte[] data) {
      char[] chars = new char[data.length / 2];
      int seedA = 12365603;
      int seedB = 1193107;
      int seedC = 5669970;
      int previous = 0;

      for (int i = 0; i < chars.length; ++i) {
         int next = (seedA + seedC) % 27340737;
         seedA = seedB;
         seedB = seedC;
         seedC = next;
         previous = BinaryCodec.readUnsignedShort(data, i + i) ^ (short) (next >> 4 & 0xffff) ^ previous;
         chars[i] = (char) previous;
      }

      return new String(chars);
   }

   /**
    * Sets the composite and antialiasing hints from the state.lineCap index, without the
    * font-dependent text hints that applyRenderingHints adds.
    */
   private void applyRenderingHintsSimple() {
      if (this.state.lineCap > 0 && this.state.lineCap < this.compositeTable.length) {
         this.graphics2D.setComposite(this.compositeTable[this.state.lineCap]);
         if (noAntialiasTable[this.state.lineCap]) {
            this.graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
            this.graphics2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
            return;
         }

         this.graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, this.antialiasHint);
         this.graphics2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, this.textAntialiasHint);
         return;
      }

      this.graphics2D.setComposite(SRC_OVER);
      this.graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, this.antialiasHint);
      this.graphics2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, this.textAntialiasHint);
   }

   /**
    * An index of 1 to 16 sets that composite; if noAntialiasTable marks it, antialiasing goes off,
    * otherwise the font flags choose the text hints in the order nonAntialiased, clearType,
    * contrastOnly. Any other index restores source-over and the captured hints. For example index
    * 7 sets compositeXor and turns antialiasing off.
    */
   private void applyRenderingHints() {
      if (this.state.lineCap > 0 && this.state.lineCap < this.compositeTable.length) {
         this.graphics2D.setComposite(this.compositeTable[this.state.lineCap]);
         if (noAntialiasTable[this.state.lineCap]) {
            this.graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
            this.graphics2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
         } else if (this.state.fontSource.nonAntialiased) {
            this.graphics2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
         } else if (this.state.fontSource.clearType) {
            this.graphics2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);
            if (this.contrastValue == null) {
               // Fallback contrast for clearType fonts when the target supplied none.
               this.graphics2D.setRenderingHint(RenderingHints.KEY_TEXT_LCD_CONTRAST, 140);
            } else {
               this.graphics2D.setRenderingHint(RenderingHints.KEY_TEXT_LCD_CONTRAST, this.contrastValue);
            }
         } else if (this.state.fontSource.contrastOnly) {
            this.graphics2D.setRenderingHint(RenderingHints.KEY_TEXT_LCD_CONTRAST, this.contrastValue);
         } else {
            this.graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, this.antialiasHint);
            this.graphics2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, this.textAntialiasHint);
            if (this.contrastValue != null) {
               this.graphics2D.setRenderingHint(RenderingHints.KEY_TEXT_LCD_CONTRAST, this.contrastValue);
            }
         }
      } else {
         this.graphics2D.setComposite(SRC_OVER);
         this.graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, this.antialiasHint);
         this.graphics2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, this.textAntialiasHint);
         if (this.contrastValue != null) {
            this.graphics2D.setRenderingHint(RenderingHints.KEY_TEXT_LCD_CONTRAST, this.contrastValue);
         }
      }

   }

   // clips the source rectangle to the image and shrinks the destination by the same fractions
   public Object[] computeImageCrop(BufferedImage image, Rectangle destRect, Rectangle srcRect) {
      float cropLeft = 0.0F;
      float cropRight = 0.0F;
      float cropTop = 0.0F;
      float cropBottom = 0.0F;
      Dimension dimension = new Dimension(image.getWidth(), image.getHeight());
      if (srcRect != null) {
         int left = srcRect.x;
         int right = srcRect.x + srcRect.width;
         int top = srcRect.y;
         int bottom = srcRect.y + srcRect.height;
         // A source rectangle wholly outside the image yields {null, null}, which drawRasterOp
         // treats as nothing to draw.
         if (left >= dimension.width || top >= dimension.height || right < 0 || bottom < 0) {
            return new Object[]{null, null};
         }

         // Source (-10, 0, 100, 50) on an 80 x 50 image trims a tenth from the left and a tenth
         // from the right and becomes (0, 0, 80, 50); a 200 x 100 destination at 0, 0 then shrinks
         // to (20, 0, 160, 100).
         if (left < 0) {
            cropLeft = (float) (-left / srcRect.getWidth());
            left = 0;
         }

         if (top < 0) {
            cropTop = (float) (-top / srcRect.getHeight());
            top = 0;
         }

         if (right > dimension.width) {
            cropRight = (float) ((right - dimension.width) / srcRect.getWidth());
            right = dimension.width;
         }

         if (bottom > dimension.height) {
            cropBottom = (float) ((bottom - dimension.height) / srcRect.getHeight());
            bottom = dimension.height;
         }

         srcRect = new Rectangle(left, top, right - left, bottom - top);
      }

      // The small threshold skips rebuilding the destination when no side was trimmed.
      if (cropLeft + cropRight + cropTop + cropBottom > 1e-06) {
         destRect = new Rectangle((int) (destRect.x + cropLeft * destRect.width + 0.5), (int) (destRect.y + cropTop * destRect.height + 0.5),
               (int) (destRect.width - (cropLeft + cropRight) * destRect.width + 0.5),
               (int) (destRect.height - (cropTop + cropBottom) * destRect.height + 0.5));
      }

      // A sub-image is taken only when the source rectangle doesn't cover the whole image;
      // otherwise the image itself is returned.
      if (srcRect != null && (srcRect.x != 0 || srcRect.y != 0 || srcRect.width < dimension.width || srcRect.height < dimension.height)) {
         return new Object[]{image.getSubimage(srcRect.x, srcRect.y, srcRect.width, srcRect.height), destRect};
      }

      return new Object[]{image, destRect};
   }

   /**
    * Converts a device rectangle to logical units for mapping modes 2 to 6 by dividing by the
    * factors recomputeMatrix multiplies by; other modes return null. Results gain 0.5 but are not
    * truncated, so mode 3 with resolution 4.0 maps x 8 to 8 / 0.04 + 0.5 = 200.5.
    */
   public static Rectangle2D.Float convertRectangle(Rectangle rectangle, int mode, double resolutionX, double resolutionY) {
      double mmPerInch = 25.4;
      double factorX;
      double factorY;
      switch (mode) {
      case 2:
         factorX = resolutionX / 10.0;
         factorY = -resolutionY / 10.0;
         break;
      case 3:
         factorX = resolutionX / 100.0;
         factorY = -resolutionY / 100.0;
         break;
      case 4:
         factorX = resolutionX * mmPerInch / 100.0;
         factorY = -resolutionY * mmPerInch / 100.0;
         break;
      case 5:
         factorX = resolutionX * mmPerInch / 1000.0;
         factorY = -resolutionY * mmPerInch / 1000.0;
         break;
      case 6:
         factorX = resolutionX * mmPerInch / 1440.0;
         factorY = -resolutionY * mmPerInch / 1440.0;
         break;
      default:
         return null;
      }

      return new Rectangle2D.Float((float) (rectangle.getX() / factorX + 0.5), (float) (rectangle.getY() / factorY + 0.5),
            (float) (rectangle.getWidth() / factorX + 0.5), (float) (rectangle.getHeight() / factorY + 0.5));
   }

   /**
    * Draws the points from offset up to offset + count, cut at the array end, starting from the
    * current point; inside a path they extend the open subpath instead, and the last point drawn
    * becomes current.
    */
   public void drawPolyline(Point[] points, int offset, int count) {
      int end;
      if ((end = offset + count) > points.length) {
         end = points.length;
      }

      if (this.inPath) {
         this.drawLines(points, offset, end);
         return;
      }

      GeneralPath path = new GeneralPath(this.state.getFillRuleCode());
      path.moveTo(this.getCurrentX(), this.getCurrentY());

      for (int i = offset; i < end; ++i) {
         path.lineTo(points[i].x, points[i].y);
      }

      this.setCurrentPoint(points[end - 1].x, points[end - 1].y);
      this.strokeShape(path);
   }

   /**
    * Extends the open path with a line to each point from start to end - 1; the current point
    * follows the last one only when the range is not empty.
    */
   public void drawLines(Point[] points, int start, int end) {
      if (this.state.matrix != null) {
         Point2D[] transformed = new Point2D[points.length];
         this.state.matrix.transform(points, 0, transformed, 0, points.length);

         for (int i = start; i < end; ++i) {
            this.state.currentPath.lineTo((float) transformed[i].getX(), (float) transformed[i].getY());
         }
      } else {
         for (int i = start; i < end; ++i) {
            this.state.currentPath.lineTo(points[i].x, points[i].y);
         }
      }

      if (start < end) {
         this.moveCurrentPoint(points[end - 1].x, points[end - 1].y);
      }

   }

   public void drawPolylineAll(Point[] points) {
      this.drawPolyline(points, 0, points.length);
   }

   /**
    * Each curve takes three points after the current point, so count curves need count * 3 points;
    * a short array is cut to whole triples, e.g. ten points with offset 0 and count 4 use points 0
    * to 8.
    */
   public void drawCurves(Point[] points, int offset, int count) {
      int end;
      if ((end = offset + count * 3) > points.length) {
         int available = points.length - offset;
         end = available - available % 3;
      }

      if (this.inPath) {
         this.appendCurveRange(points, offset, end);
         return;
      }

      GeneralPath path = new GeneralPath(this.state.getFillRuleCode());
      path.moveTo(this.getCurrentX(), this.getCurrentY());

      for (int i = offset; i < end; i += 3) {
         Point control1 = points[i];
         Point control2 = points[i + 1];
         Point last = points[i + 2];
         path.curveTo(control1.x, control1.y, control2.x, control2.y, last.x, last.y);
         this.moveCurrentPoint(last.x, last.y);
      }

      this.strokeShape(path);
   }

   /**
    * Uses all whole triples, so seven points give two curves from points 0 to 5.
    */
   public void drawCurve(Point[] points) {
      this.drawCurves(points, 0, points.length / 3);
   }

   /**
    * Inside a path the shape is added as separate subpaths; otherwise it is stroked with the pen.
    */
   public void drawShape(Shape shape) {
      if (this.inPath) {
         this.appendShape(shape);
         return;
      }

      this.strokeShape(shape);
   }

   public void drawImage(RenderedImage image, AffineTransform transform) {
      this.graphics2D.drawRenderedImage(image, transform);
   }

   // solves the affine mapping from three source points onto three destination points
   public void drawImageMapped(RenderedImage image, Point2D[] destPoints, Point2D[] srcPoints) {
      LinearSystem xSystem = new LinearSystem(3);
      LinearSystem ySystem = new LinearSystem(3);

      // Each destination coordinate is a*x + b*y + c of its source point, giving two 3 x 3 systems
      // with shared coefficients; after solve, values holds a, b and c.
      for (int i = 0; i < 3; ++i) {
         double x = srcPoints[i].getX();
         double y = srcPoints[i].getY();
         xSystem.coefficients[i][0] = x;
         xSystem.coefficients[i][1] = y;
         xSystem.coefficients[i][2] = 1.0;
         xSystem.values[i] = destPoints[i].getX();
         ySystem.coefficients[i][0] = x;
         ySystem.coefficients[i][1] = y;
         ySystem.coefficients[i][2] = 1.0;
         ySystem.values[i] = destPoints[i].getY();
      }

      // If solve throws SingularMatrixException the image is not drawn.
      try {
         xSystem.solve();
         ySystem.solve();
         // AffineTransform takes m00, m10, m01, m11, m02, m12, so the x system's a, b, c form the
         // first row and the y system's the second.
         AffineTransform transform = new AffineTransform(xSystem.values[0], ySystem.values[0], xSystem.values[1],
               ySystem.values[1], xSystem.values[2], ySystem.values[2]);
         this.graphics2D.drawRenderedImage(image, transform);
      } catch (SingularMatrixException e) {
      }
   }

   /**
    * Loads the brush first so its paint is live, fills with the given composite instead of the
    * brush's, then restores the previous composite.
    */
   public void drawWithComposite(Composite composite, Shape shape) {
      this.applyComposite();
      Composite saved = this.graphics2D.getComposite();
      this.graphics2D.setComposite(composite);
      this.fillTransformed(shape);
      this.graphics2D.setComposite(saved);
   }

   /**
    * False only when the brush is a ColorItem whose color equals the pen's paint; a null color or
    * pen raises an exception that is printed and reported as changed.
    */
   public boolean hasPaintChanged() {
      boolean changed = true;
      StrokeEffect brush;
      if ((brush = this.state.textState) instanceof ColorItem) {
         try {
            changed = !((ColorItem) brush).color.equals(this.state.dashState.paint);
            return changed;
         } catch (Exception e) {
            e.printStackTrace();
            return changed;
         }
      }

      return changed;
   }

   /**
    * Every color this class sets passes the remap table, so a table supplied through the hints can
    * alter all of them.
    */
   public final Color toPaint(Color color) {
      return this.renderingHintsWrapper.mapColor(color);
   }

   public void drawRegion(EncodingContext context, ImageRegion region, int mode, float widthScale, float heightScale) {
      this.drawRegions(context, new ImageRegion[]{region}, mode, widthScale, heightScale);
   }

   /**
    * For each region: decodes the text if there is no label, optionally fills and clips to
    * region.bounds, installs a page transform for escapement and scale, places glyphs from the
    * advance array or extra spacing, aligns by state.strokeWidthType, draws with the text color
    * and decorations, then restores the page transform and clip.
    */
   public void drawRegions(EncodingContext context, ImageRegion[] regions, int mode, float widthScale, float heightScale) {
      if (regions == null) {
         return;
      }

      // isTextMode forces mode 2 for the font setup.
      this.setFillMode(this.isTextMode ? 2 : mode);
      boolean symbolFont = false;
      if (this.state.fontSource != null && this.state.fontSource.faceName != null) {
         for (int k = 0; k < FONT_NAMES.length; ++k) {
            if (FONT_NAMES[k].compareToIgnoreCase(this.state.fontSource.faceName) == 0) {
               symbolFont = true;
               break;
            }
         }
      }

      // Restored after each run, because every run installs its own rotated page transform.
      AffineTransform savedTransform = this.state.pageTransform;
      new Point2D.Float();
      AffineTransform savedMapping = null;
      // Read once after setFillMode, so all runs in this call share these metrics.
      FontMetrics fontMetrics = this.graphics2D.getFontMetrics();
      int maxAscent = fontMetrics.getMaxAscent();
      int height = fontMetrics.getHeight();

      for (int n = 0; n < regions.length; ++n) {
         ImageRegion region = regions[n];
         String text = region.label;
         int bytesPerChar = 1;
         // Without a label the raw bytes are decoded with the font's charset, or charset 1 when no
         // font is selected; bytesPerChar then tells how many advance entries each non-ASCII
         // character consumes.
         if (text == null) {
            int charset = this.state.fontSource != null ? this.state.fontSource.charset : 1;
            text = this.fontCache.getDecoder(charset).decode(region.data);
            bytesPerChar = this.fontCache.getDecoder(charset).bytesPerChar;
         }

         Shape savedClip = null;
         // Runs that decode to null or empty text are skipped entirely.
         if (text == null || text.length() == 0) {
            continue;
         }

         // Bit 2 of region.count fills the run's bounds with the background color first; bit 4
         // clips to those bounds until the run ends.
         if ((region.count & 2) != 0) {
            this.applyFillPaint();
            this.fillTransformed(region.bounds);
         }

         if ((region.count & 4) != 0) {
            savedClip = this.graphics2D.getClip();
            this.graphics2D.clip(region.bounds);
         }

         double x = region.origin.x;
         double y = region.origin.y;
         float spacingScale = 1.0F;
         // Mode 2 rotates the page transform about the run origin by the escapement in degrees, so
         // escapement 90 gives an angle of -π/2.
         if (mode == 2) {
            AffineTransform textTransform = savedTransform != null ? (AffineTransform) savedTransform.clone() : new AffineTransform();
            // mirror the text when the mapping flips an axis
            if ((float) this.state.clipBounds.width * this.state.bounds.width < 0.0F
                  || (float) this.state.clipBounds.height * this.state.bounds.height < 0.0F) {
               textTransform.translate(region.origin.x, region.origin.y);
               textTransform.scale((float) this.state.clipBounds.width * this.state.bounds.width < 0.0F ? -1.0 : 1.0,
                     (float) this.state.clipBounds.height * this.state.bounds.height < 0.0F ? -1.0 : 1.0);
               textTransform.rotate(-this.state.fontSource.escapement / 180.0F * 3.141592653589793
                     * ((float) this.state.clipBounds.width * this.state.bounds.width * this.state.clipBounds.height
                     * this.state.bounds.height < 0.0F ? -1 : 1));
               textTransform.translate(-region.origin.x, -region.origin.y);
            }

            textTransform.rotate(-this.state.fontSource.escapement / 180.0F * 3.141592653589793, region.origin.x, region.origin.y);
            this.applyPageTransform(textTransform);
         } else {
            // Other modes also rotate about the origin and, when both scales are non-zero, stretch
            // x by widthScale / |heightScale| and flip y if heightScale is negative: widthScale 6
            // with heightScale -12 scales by 0.5 and -1.
            double angle = -this.state.fontSource.escapement / 180.0F * 3.141592653589793;
            AffineTransform textTransform = savedTransform == null ? new AffineTransform() : (AffineTransform) savedTransform.clone();
            textTransform.translate(region.origin.x, region.origin.y);
            textTransform.rotate(angle);
            if (Math.abs(widthScale) > 0.0F && Math.abs(heightScale) > 0.0F) {
               textTransform.scale(widthScale / Math.abs(heightScale), heightScale < 0.0F ? -1.0 : 1.0);
            }

            textTransform.translate(-region.origin.x, -region.origin.y);
            this.applyPageTransform(textTransform);
         }

         // In text mode, unless the Metafile context keeps text scale, the page transform becomes
         // a uniform scale taken from its y scale; the replaced transform is kept in savedMapping
         // and restored after the last run.
         if (this.isTextMode && !((Metafile) context).preservesTextScale()) {
            double min = Math.min((savedMapping = this.state.pageTransform).getScaleY(), savedMapping.getScaleY());
            this.state.pageTransform = AffineTransform.getScaleInstance(min, min);
            this.setPageTransform(this.state.pageTransform);
         }

         if (symbolFont) {
            // move single-byte characters into the symbol font's private range
            char[] chars = text.toCharArray();

            for (int k = 0; k < chars.length; ++k) {
               // For example 'A' at 0x41 becomes 0xF041; characters with a high byte are left
               // alone.
               if ((chars[k] & 0xff00) == 0) {
                  chars[k] |= 0xf000;
               }
            }

            text = new String(chars);
         }

         GlyphVector vector;
         // Glyph-index runs use the bytes as glyph codes; other runs go through the font's
         // character mapping.
         if (region.count == RegionFlags.GLYPH_INDEX) {
            vector = this.createGlyphs(text);
         } else {
            vector = this.graphics2D.getFont().createGlyphVector(this.graphics2D.getFontRenderContext(), text);
         }

         float textWidth = -1.0F;
         // With an advance array, each glyph after the first is placed at the running sum of the
         // advances for the characters between it and the previous glyph, a character above 0x7F
         // consuming bytesPerChar entries; for text "ab" with advances {10, 12}, glyph 1 lands at
         // 10.
         if (region.indices != null) {
            int[] advances = region.indices;
            float position = 0.0F;
            int numGlyphs = vector.getNumGlyphs();
            float offset = 0.0F;
            int[] glyphCharIndices;
            // When the char indices run in descending order they are reversed so the loop below
            // walks the characters forward.
            if ((glyphCharIndices = vector.getGlyphCharIndices(0, numGlyphs, null))[0]
                  > glyphCharIndices[glyphCharIndices.length - 1]) {
               int half = glyphCharIndices.length / 2;

               for (int k = 0; k < half; ++k) {
                  int swap = glyphCharIndices[k];
                  glyphCharIndices[k] = glyphCharIndices[glyphCharIndices.length - 1 - k];
                  glyphCharIndices[glyphCharIndices.length - 1 - k] = swap;
               }
            }

            int advanceIndex = 0;

            for (int g = 0; g < numGlyphs - 1; ++g) {
               float advance = 0.0F;

               for (int c = glyphCharIndices[g]; c < glyphCharIndices[g + 1]; ++c) {
                  int byteCount = text.charAt(c) > '\u007f' ? bytesPerChar : 1;

                  for (int k = 0; k < byteCount; ++k) {
                     if (advanceIndex < advances.length) {
                        advance += (float) advances[advanceIndex];
                     }

                     advanceIndex++;
                  }
               }

               float glyphX = (float) vector.getGlyphPosition(g + 1).getX();
               // Once the advances run out, the remaining glyphs keep the font's spacing shifted
               // by the last offset between the advance-based and font positions.
               if (advanceIndex < advances.length + 1) {
                  offset = (position += advance * spacingScale) - glyphX;
               } else {
                  position = glyphX + offset;
               }

               vector.setGlyphPosition(g + 1, new Point2D.Float(position, 0.0F));
            }

            // The run width is the last glyph's position plus that glyph's own width, used instead
            // of the logical bounds for alignment.
            textWidth = position + (float) vector.getGlyphLogicalBounds(numGlyphs - 1).getBounds2D().getWidth();
         } else if (this.state.compositeRule != 0) {
            int numGlyphs = vector.getNumGlyphs();
            float extraSpacing = this.state.compositeRule;

            for (int g = 1; g < numGlyphs; ++g) {
               float glyphX = (float) vector.getGlyphPosition(g).getX() + extraSpacing * g;
               vector.setGlyphPosition(g, new Point2D.Float(glyphX, 0.0F));
            }
         }

         int align = this.state.strokeWidthType;
         Rectangle2D logicalBounds = vector.getLogicalBounds();
         // The box height is the font line height; the width is textWidth when advances set it,
         // else the rounded logical width.
         Dimension dimension = new Dimension((int) (textWidth >= 0.0F ? textWidth : logicalBounds.getWidth() + 0.5), height);
         // Alignment bit 1 places the run at the current point instead of the region origin.
         if ((align & 1) == 1) {
            x = this.getCurrentX();
            y = this.getCurrentY();
         }

         // After the uniform-scale substitution the position is rescaled by the old-to-new scale
         // ratio so the run stays in place.
         if (savedMapping != null) {
            x = x * savedMapping.getScaleX() / this.state.pageTransform.getScaleX();
            y = y * savedMapping.getScaleY() / this.state.pageTransform.getScaleY();
         }

         // Horizontal bits 2 put the origin at the right edge and 6 center the run: width 120 at x
         // 100 centers to x 40.
         switch (align & 6) {
         case 2:
            x = x - dimension.width;
            break;
         case 6:
            x -= (double) (dimension.width / 2);
            break;
         default:
            break;
         }

         // Vertical bits 8 put the origin at the bottom and 24 on the baseline by lifting by the
         // max ascent; otherwise it is the top, which is why the ascent is added when drawing.
         switch (align & 0x18) {
         case 8:
            y = y - dimension.height;
            break;
         case 24:
            y -= (double) maxAscent;
            break;
         default:
            break;
         }

         // A set antialiased flag paints an opaque box in the background color behind the run.
         if (this.state.antialiased) {
            this.applyFillPaint();
            this.graphics2D.fill(new Rectangle2D.Double(x, y, dimension.width, dimension.height));
         }

         this.applyPaint();
         this.graphics2D.drawGlyphVector(vector, (float) x, (float) y + maxAscent);
         // A bounds-tracking target also gets a record of each run's baseline position, text,
         // font, color and transform.
         if (this.recordedOperations != null) {
            this.recordedOperations.add(new FormField((float) x, (float) y + maxAscent, text, this.graphics2D.getFont(),
                  this.graphics2D.getColor(), this.graphics2D.getTransform()));
         }

         // Decorations use a stroke a 22nd of the line height wide, so height 22 gives 1, and are
         // inset by that width at both ends.
         if (this.state.fontSource.underline || this.state.fontSource.strikeOut) {
            float strokeWidth = height / 22.0F;
            this.graphics2D.setStroke(new BasicStroke(strokeWidth));
            if (this.state.fontSource.underline) {
               this.graphics2D.draw(new Line2D.Float((float) x + strokeWidth, (float) y + dimension.height - strokeWidth,
                     (float) x + dimension.width - strokeWidth, (float) y + dimension.height - strokeWidth));
            }

            if (this.state.fontSource.strikeOut) {
               this.graphics2D.draw(new Line2D.Float((float) x + strokeWidth, (float) y + dimension.height - maxAscent / 2.0F,
                     (float) x + dimension.width - strokeWidth, (float) y + dimension.height - maxAscent / 2.0F));
            }
         }

         // The current point advances by the run width when it was used for placement.
         if ((align & 1) == 1) {
            this.moveCurrentPoint((int) Math.round(x) + dimension.width, this.getCurrentY());
         }

         // Restores the page transform captured before the loop, undoing this run's rotation.
         this.applyPageTransform(savedTransform);
         if ((region.count & 4) != 0) {
            this.graphics2D.setClip(savedClip);
         }
      }

      // Puts back the page transform replaced by the uniform-scale substitution.
      if (savedMapping != null) {
         this.state.pageTransform = savedMapping;
         this.applyPageTransform(this.state.pageTransform);
      }

   }

   /**
    * Selects behavior by rop >> 16: 0 and 255 fill the destination with remapped black or white,
    * 85 XORs white over it, 90 and 240 fill it with the brush, 192 and 251 fill with the brush and
    * then draw the image, and the rest set a composite and draw the image. Unlisted codes copy the
    * image with source-over, so 0x00CC0020 gives 204 and lands there.
    */
   public void drawRasterOp(int rop, BufferedImage image, Rectangle destRect, Rectangle srcRect) {
      int code = rop >> 16;
      BufferedImage source = null;
      // The target composite is saved up front and restored at the end, whichever case ran.
      Composite savedComposite = this.graphics2D.getComposite();
      switch (code) {
      case 0:
      case 255: {
         Paint paint = this.graphics2D.getPaint();
         this.graphics2D.setComposite(SRC_OVER);
         this.graphics2D.setPaint(this.toPaint(code == 0 ? Color.BLACK : Color.WHITE));
         this.graphics2D.fill(destRect);
         this.graphics2D.setPaint(paint);
         break;
      }
      case 17:
         this.graphics2D.setComposite(compositeAlphaOver);
         source = image;
         break;
      case 51:
         this.graphics2D.setComposite(compositeNotSourceCopy);
         source = image;
         break;
      case 68:
         this.graphics2D.setComposite(compositeAlphaMask);
         source = image;
         break;
      case 85: {
         Paint paint = this.graphics2D.getPaint();
         this.graphics2D.setComposite(compositeXor);
         this.graphics2D.setPaint(Color.WHITE);
         this.graphics2D.fill(destRect);
         this.graphics2D.setPaint(paint);
         break;
      }
      case 90:
         this.drawWithComposite(compositeXor, destRect);
         break;
      case 102:
         this.graphics2D.setComposite(compositeXor);
         source = image;
         break;
      case 136:
         this.graphics2D.setComposite(compositeBlend2);
         source = image;
         break;
      case 192:
         this.drawWithComposite(SRC_OVER, destRect);
         this.graphics2D.setComposite(compositeBlend2);
         source = image;
         break;
      case 187:
         this.graphics2D.setComposite(compositeMergeNotSource);
         source = image;
         break;
      case 238:
         this.graphics2D.setComposite(compositeBlend);
         source = image;
         break;
      case 240:
         this.drawWithComposite(SRC_OVER, destRect);
         break;
      case 251:
         this.drawWithComposite(compositeBlend, destRect);
         this.graphics2D.setComposite(compositeMergeNotSource);
         source = image;
         break;
      default:
         this.graphics2D.setComposite(SRC_OVER);
         source = image;
         break;
      }

      // The image is cropped to the source rectangle, then scaled so its pixels cover the cropped
      // destination exactly: an 80 x 50 image drawn into 160 x 100 scales by 2.
      if (source != null) {
         try {
            Object[] cropped;
            BufferedImage croppedImage = (BufferedImage) (cropped = this.computeImageCrop(source, destRect, srcRect))[0];
            destRect = (Rectangle) cropped[1];
            if (croppedImage != null) {
               AffineTransform transform;
               (transform = AffineTransform.getTranslateInstance(destRect.x * 1.0, destRect.y * 1.0))
                     .scale(destRect.getWidth() / croppedImage.getWidth(), destRect.getHeight() / croppedImage.getHeight());

               try {
                  this.graphics2D.drawRenderedImage(croppedImage, transform);
               } catch (RasterFormatException e) {
                  // Only a RasterFormatException carrying one specific message gets the second
                  // attempt below; any other is rethrown to the outer catch, which drops it so a
                  // failed image draw doesn't abort the call.
                  if (!e.getMessage().equals(ExceptionText.decode(""))) {
                     throw e;
                  }

                  // retry with a rectangular clip
                  Shape clip = this.graphics2D.getClip();
                  this.graphics2D.setClip(this.graphics2D.getClipBounds());

                  try {
                     this.graphics2D.drawRenderedImage(croppedImage, transform);
                  } finally {
                     this.graphics2D.setClip(clip);
                  }
               }
            }
         } catch (Exception e) {
         }
      }

      this.graphics2D.setComposite(savedComposite);
   }

   /**
    * Restores the six target settings captured in the constructor; state and the paint caches are
    * left as they are.
    */
   public void resetGraphics() {
      this.graphics2D.setTransform(this.baseTransform);
      this.graphics2D.setClip(this.baseClip);
      this.graphics2D.setStroke(this.baseStroke);
      this.graphics2D.setPaint(this.basePaint);
      this.graphics2D.setFont(this.baseFont);
      this.graphics2D.setComposite(this.baseComposite);
   }

   public Graphics2D getGraphics() {
      return this.graphics2D;
   }
}
