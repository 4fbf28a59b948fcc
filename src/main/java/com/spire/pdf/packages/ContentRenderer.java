/*
 * Draws a tree of content nodes onto a PdfGraphics by visiting each node. render sets page unit 3
 * and page scale 1, installs a fresh resource cache and lets the root node accept this visitor.
 * Canvas, path and glyph nodes push copies of the current matrix and clip onto two stacks when
 * entered and pop them when left, so each visit must be matched by its end call. Path geometry
 * builds up in the shared pathRenderer and is filled or stroked in endPath, while lines, images
 * and glyph runs draw at once. renderFitted and renderScaled wrap render in a transform made from
 * the graphics' current matrix, an offset and a uniform scale.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Stack;

import java.util.Iterator;

public class ContentRenderer extends ContentVisitor2 {
   /**
    * Made fresh for each render call and disposed when the walk ends; handed to resolveFont.
    */
   private ResourceCache resourceCache;
   /**
    * Receives warnings through warn; it is never null after construction, because a null argument
    * is replaced by DefaultRecordSink.INSTANCE.
    */
   private RecordSink warningCallback;
   /**
    * Copies of the graphics path result, pushed by saveGraphicsState and popped by
    * restoreGraphicsState; each entry belongs to one node whose clip was saved.
    */
   private Stack clipStack = new Stack();
   /**
    * Copies of the current matrix, pushed before a node's transform is multiplied in, so popping
    * one undoes exactly that node's transform.
    */
   private Stack matrixStack = new Stack();
   /**
    * Collects the figures and segments of a path between visitPath and endPath; its builder is
    * also reused for clipping when clipMode is false.
    */
   public PathSegmentApplier pathRenderer;
   /**
    * Set by render; every visitor callback draws through it, so callbacks only work during a
    * render call.
    */
   private PdfGraphics graphics;
   /**
    * When true, clips are built by applyClip from the node's figures instead of through
    * pathRenderer.
    */
   public boolean clipMode;
   public boolean strokeOnly = false;
   /**
    * Shared by all instances and built once in the static initializer.
    */
   private static FontRenderContext2 fontRenderContext;

   /**
    * Divides each coordinate by what convertUnits gives for the point (1, 1), undoing the per-unit
    * factor of the current page unit and scale. Example: with unit 3 and page scale 2 the factor
    * is (2, 2), so (10, 6) becomes (5, 3).
    */
   private static FloatPoint toUserSpace(FloatPoint point, PdfGraphics graphics) {
      FloatPoint dpi = convertUnits(new FloatPoint(1.0F, 1.0F), graphics);
      return new FloatPoint(point.getX() / dpi.getX(), point.getY() / dpi.getY());
   }

   /**
    * The node's transform is multiplied into the current matrix with order flag 0, and a null
    * transform falls back to a new LayoutPolicy. Whatever is pushed here must be popped by
    * restoreGraphicsState with the same flags, or later nodes restore the wrong state.
    */
   private void saveGraphicsState(ContentNode node, boolean saveMatrix, boolean saveClip) {
      if (saveMatrix) {
         this.matrixStack.push(this.graphics.getCurrentMatrix().copy());
         LayoutPolicy transform = node.getTransform() == null ? new LayoutPolicy() : node.getTransform();
         AffineMatrix2 mat = ColorConverter.toAffineMatrix(transform);
         this.graphics.multiplyTransformOrdered(mat, 0);
      }

      if (saveClip) {
         // The copy is taken before the new clip is set, so popping it brings back the enclosing
         // clip.
         this.clipStack.push(this.graphics.getPathResult().copy());
         if (this.clipMode) {
            this.applyClip(node.getClip());
         } else {
            // The clip geometry goes through the shared pathRenderer, and its builder is set as
            // the clip with mode 1. The builder is disposed whether or not setting the clip
            // throws.
            node.getClip().accept(this.pathRenderer);
            PdfPath2 clipPath = this.pathRenderer.getBuilder();

            try {
               this.graphics.setClipPathMode(clipPath, 1);
            } catch (Throwable e) {
               if (clipPath != null) {
                  clipPath.dispose();
               }
               throw e;
            }

            if (clipPath != null) {
               clipPath.dispose();
            }
         }
      }

   }

   /**
    * Fits the content into a width-by-height box at (x, y) using the smaller of the two axis
    * ratios, which keeps the aspect ratio. Example: at unit 3 and scale 1, a 200 x 100 box and 400
    * x 100 points of content give xScale 0.5, yScale 1 and scale 0.5. The previous matrix is
    * applied again after render, and the scale is returned.
    */
   public float renderFitted(ContentNode ps, FloatSize sizeInPoints, PdfGraphics graphics, float x, float y, float width, float height) {
      if (ps == null) {
         throw new NullPointerException(Encoders.encode(""));
      } else if (graphics == null) {
         throw new NullPointerException(Numbers.unscramble(""));
      } else if (width <= 0.0F) {
         throw new IllegalArgumentException(Encoders.encode(""));
      } else if (height <= 0.0F) {
         throw new IllegalArgumentException(Numbers.unscramble(""));
      } else {
         AffineMatrix2 transform = buildTransform(graphics, x, y);
         FloatPoint targetSize = convertUnits(new FloatPoint(width, height), graphics);
         float xScale = targetSize.getX() / sizeInPoints.getWidth();
         float yScale = targetSize.getY() / sizeInPoints.getHeight();
         float scale = Math.min(xScale, yScale);
         transform.scaleWithMode(scale, scale, 0);
         AffineMatrix2 saved = graphics.getCurrentMatrix();
         graphics.applyMatrix(transform);
         render(ps, graphics);
         graphics.applyMatrix(saved);
         return scale;
      }
   }

   /**
    * Keeps the first four entries of toArray, the scale and shear values, as they are. The
    * translation goes through convertUnits, and then the converted (x, y) offset is added with
    * translateWithMode order 0.
    */
   private static AffineMatrix2 buildTransform(PdfGraphics graphics, float x, float y) {
      AffineMatrix2 transform = graphics.getCurrentMatrix();
      FloatPoint translate = convertUnits(new FloatPoint(transform.getTranslateX(), transform.getTranslateY()), graphics);
      float[] scaleShear = transform.toArray();
      AffineMatrix2 result = new AffineMatrix2(scaleShear[0], scaleShear[1], scaleShear[2], scaleShear[3], translate.getX(), translate.getY());
      FloatPoint pt = convertUnits(new FloatPoint(x, y), graphics);
      result.translateWithMode(pt.getX(), pt.getY(), 0);
      return result;
   }

   /**
    * Builds the clip straight from the figures: each segment's points, led by the figure's start
    * point, are set on one PdfPath2. A closed figure ends with finishPath, and after the last
    * figure the whole path becomes the clip with mode 1.
    */
   private void applyClip(BorderLine clip) {
      PdfPath2 path = new PdfPath2();
      Iterator figureIterator = clip.getChildren().iterator();

      while(true) {
         PathFigure figure;
         // This do-while walks one figure's segments and moves on to the next figure without
         // calling finishPath while figures stay open.
         do {
            if (!figureIterator.hasNext()) {
               this.graphics.setClipPathMode(path, 1);
               return;
            }

            figure = (PathFigure)figureIterator.next();
            Iterator segmentIterator = figure.getChildren().iterator();

            while(segmentIterator.hasNext()) {
               ContentNode cn = (ContentNode)segmentIterator.next();
               FloatPoint[] initialPoints;
               if (cn instanceof LineSegment2) {
                  LineSegment2 line = (LineSegment2)cn;
                  ArrayList list = ArrayList.fromJava(line.getPoints());
                  // A line segment with n points gives n + 1 path points, with the start point
                  // first.
                  initialPoints = new FloatPoint[list.size() + 1];
                  initialPoints[0] = figure.getStartPoint();

                  for(int i = 0; i < list.size(); ++i) {
                     initialPoints[i + 1] = (FloatPoint)list.get(i);
                  }

                  path.setPoints(initialPoints);
               } else if (cn instanceof CurveSegment4) {
                  CurveSegment4 bezier = (CurveSegment4)cn;
                  ErrorMessages9[] controlPoints = bezier.getControlPoints();
                  // Each control-point entry adds three points, so k entries give 3k + 1 points;
                  // for example, 2 entries fill indices 0 to 6.
                  initialPoints = new FloatPoint[controlPoints.length * 3 + 1];
                  initialPoints[0] = figure.getStartPoint();

                  for(int i = 0; i < controlPoints.length; ++i) {
                     ErrorMessages9 point = controlPoints[i];
                     initialPoints[i * 3 + 1] = point.getStartPoint();
                     initialPoints[i * 3 + 2] = point.getControlPoint2();
                     initialPoints[i * 3 + 3] = point.getEndPoint();
                  }

                  path.setPoints(initialPoints);
               } else if (cn instanceof PointSegment) {
                  PointSegment trans = (PointSegment)cn;
                  FloatPoint[] ps = new FloatPoint[3];
                  Iterator pointIterator = trans.getPointList().iterator();

                  while(pointIterator.hasNext()) {
                     ErrorMessages9 p2 = (ErrorMessages9)pointIterator.next();
                     ps[0] = p2.getStartPoint();
                     ps[1] = p2.getControlPoint2();
                     ps[2] = p2.getEndPoint();
                  }

                  // Uses the same 3k + 1 layout as the curve case, with one triple for each entry
                  // of the point list.
                  initialPoints = new FloatPoint[trans.getPointList().size() * 3 + 1];
                  initialPoints[0] = figure.getStartPoint();

                  for(int i = 0; i < trans.getPointList().size(); ++i) {
                     ErrorMessages9 list = (ErrorMessages9)trans.getPointList().get(i);
                     initialPoints[i * 3 + 1] = list.getStartPoint();
                     initialPoints[i * 3 + 2] = list.getControlPoint2();
                     initialPoints[i * 3 + 3] = list.getEndPoint();
                  }

                  path.setPoints(initialPoints);
               }
            }
         } while(!figure.isClosed());

         path.finishPath();
      }
   }

   /**
    * The flags come from NodeChecks, and restoreState recomputes them from the same node, so the
    * push and pop choices match as long as the node does not change between its visit and its end.
    */
   private void saveState(ContentNode node) {
      boolean saveClip = NodeChecks.shouldSaveClip(node);
      boolean saveMatrix = NodeChecks.shouldSaveMatrix(node);
      this.saveGraphicsState(node, saveMatrix, saveClip);
   }

   private void restoreState(ContentNode node) {
      boolean restoreClip = NodeChecks.shouldSaveClip(node);
      boolean restoreMatrix = NodeChecks.shouldSaveMatrix(node);
      this.restoreGraphicsState(restoreMatrix, restoreClip);
   }

   /**
    * Text always saves the matrix, because visitGlyphs may multiply in an italic transform.
    */
   private void saveTextState(PdfTextFragment node) {
      boolean saveClip = NodeChecks.shouldSaveClip(node);
      this.saveGraphicsState(node, true, saveClip);
   }

   private void restoreTextState(PdfTextFragment node) {
      boolean restoreClip = NodeChecks.shouldSaveClip(node);
      this.restoreGraphicsState(true, restoreClip);
   }

   /**
    * The clip is popped before the matrix. Each set flag pops one entry, so a flag that does not
    * match the save takes an entry that belongs to another node.
    */
   private void restoreGraphicsState(boolean restoreMatrix, boolean restoreClip) {
      if (restoreClip) {
         this.graphics.setClipRegion((PathResult)this.clipStack.pop());
      }

      if (restoreMatrix) {
         this.graphics.applyMatrix((AffineMatrix2)this.matrixStack.pop());
      }

   }

   public ContentRenderer() {
      this((RecordSink)null);
   }

   /**
    * Replaces a null callback with DefaultRecordSink.INSTANCE, so warn needs no null check.
    */
   public ContentRenderer(RecordSink warningCallback) {
      this.pathRenderer = new PathSegmentApplier();
      this.strokeOnly = false;
      this.clipMode = false;
      this.warningCallback = warningCallback != null ? warningCallback : DefaultRecordSink.INSTANCE;
   }

   /**
    * Switches the graphics to page unit 3 and scale 1 for the walk, so convertUnits takes its
    * unchanged branch while nodes draw. The resource cache is disposed whether or not the walk
    * throws, and the original unit and scale are set again after it returns.
    */
   public void render(ContentNode node, PdfGraphics graphics) {
      if (node == null) {
         throw new NullPointerException(Encoders.encode(""));
      } else if (graphics == null) {
         throw new NullPointerException(Numbers.unscramble(""));
      } else {
         int originalUnit = graphics.getPageUnit();
         graphics.setPageUnit(3);
         float originalScale = graphics.getPageScale();
         graphics.setPageScale(1.0F);
         this.graphics = graphics;
         ResourceCache cache = this.resourceCache = new ResourceCache();

         try {
            node.accept(this);
         } catch (Throwable e) {
            if (cache != null) {
               cache.dispose();
            }
            throw e;
         }

         if (cache != null) {
            cache.dispose();
         }

         graphics.setPageScale(originalScale);
         graphics.setPageUnit(originalUnit);
      }
   }

   /**
    * Maps a point by page unit. Units 0 and 3 leave it as it is. Units 1 and 2 pass each
    * coordinate to MathExtensions.min along with the DPI, and unit 1 uses 100 instead when both
    * DPIs are at least 300. Unit 4 uses roundToPixel, unit 5 uses 300 and unit 6 uses
    * inchesToPoints. The result is then multiplied by the page scale. The argument is changed in
    * place, so callers pass fresh points, and any other unit throws IllegalStateException.
    */
   private static FloatPoint convertUnits(FloatPoint point, PdfGraphics gr) {
      switch(gr.getPageUnit()) {
      case 0:
      case 3:
         break;
      case 1:
         if (gr.getDpiX() >= 300.0F && gr.getDpiY() >= 300.0F) {
            point.setX((float)MathExtensions.min(point.getX(), 100.0));
            point.setY((float)MathExtensions.min(point.getY(), 100.0));
            break;
         }

         point.setX((float)MathExtensions.min(point.getX(), gr.getDpiX()));
         point.setY((float)MathExtensions.min(point.getY(), gr.getDpiY()));
         break;
      case 2:
         point.setX((float)MathExtensions.min(point.getX(), gr.getDpiX()));
         point.setY((float)MathExtensions.min(point.getY(), gr.getDpiY()));
         break;
      case 4:
         point.setX((float)MathExtensions.roundToPixel(point.getX()));
         point.setY((float)MathExtensions.roundToPixel(point.getY()));
         break;
      case 5:
         point.setX((float)MathExtensions.min(point.getX(), 300.0));
         point.setY((float)MathExtensions.min(point.getY(), 300.0));
         break;
      case 6:
         point.setX((float)MathExtensions.inchesToPoints(point.getX()));
         point.setY((float)MathExtensions.inchesToPoints(point.getY()));
         break;
      default:
         throw new IllegalStateException(Encoders.encode(""));
      }

      return new FloatPoint(point.getX() * gr.getPageScale(), point.getY() * gr.getPageScale());
   }

   /**
    * Works like renderFitted with a scale the caller gives. The returned size is sizeInPoints
    * passed through toUserSpace after render has restored the unit and scale, then multiplied by
    * scale. Example: at unit 3 and scale 1, 100 x 50 points with scale 2 gives 200 x 100.
    */
   public FloatSize renderScaled(ContentNode ps, FloatSize sizeInPoints, PdfGraphics graphics, float x, float y, float scale) {
      if (ps == null) {
         throw new NullPointerException(Numbers.unscramble(""));
      } else if (graphics == null) {
         throw new NullPointerException(Encoders.encode(""));
      } else if (scale <= 0.0F) {
         throw new IllegalArgumentException(Numbers.unscramble(""));
      } else {
         AffineMatrix2 transform = buildTransform(graphics, x, y);
         transform.scaleWithMode(scale, scale, 0);
         AffineMatrix2 saved = graphics.getCurrentMatrix();
         graphics.applyMatrix(transform);
         render(ps, graphics);
         graphics.applyMatrix(saved);
         FloatPoint size = toUserSpace(sizeInPoints.toPointF(), graphics);
         return new FloatSize(size.getX() * scale, size.getY() * scale);
      }
   }

   /**
    * Fills before it strokes, so the outline is drawn over the fill. If the brush or pen cannot be
    * made, the exception is printed and null is passed on to fillPath or drawPath. The builder,
    * brush and pen are disposed whether or not drawing throws, and the state saved by visitPath is
    * restored last. Throwables go out through rethrow.
    */
   @Override
   public void endPath(BorderLine path) {
      try {
         this.pathRenderer.endPath(path);
         PdfPath2 pathRenderer = this.pathRenderer.getBuilder();

         try {
            if (path.getShading() != null) {
               TransformablePaint brush = null;

               try {
                  brush = BrushConverter.toNativeBrush(path.getShading());
               } catch (Exception e) {
                  e.printStackTrace();
               }

               try {
                  this.graphics.fillPath(brush, pathRenderer);
               } catch (Throwable e) {
                  if (brush != null) {
                     brush.dispose();
                  }
                  throw e;
               }

               if (brush != null) {
                  brush.dispose();
               }
            }

            if (path.getPen() != null) {
               StrokeStyle2 pen = null;

               try {
                  pen = ObjectDrawContext.createStrokeStyle(path.getPen());
               } catch (Exception e) {
                  e.printStackTrace();
               }

               try {
                  this.graphics.drawPath(pen, pathRenderer);
               } catch (Throwable e) {
                  if (pen != null) {
                     pen.dispose();
                  }
                  throw e;
               }

               if (pen != null) {
                  pen.dispose();
               }
            }
         } catch (Throwable e) {
            if (pathRenderer != null) {
               pathRenderer.dispose();
            }
            throw e;
         }

         if (pathRenderer != null) {
            pathRenderer.dispose();
         }

         this.restoreState(path);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * The segment and figure callbacks forward to pathRenderer, which holds the geometry until
    * endPath draws it.
    */
   @Override
   public void visitSegment(CurveSegment4 segment) {
      this.pathRenderer.visitSegment(segment);
   }

   @Override
   public void visitArcSegment(CubicBezier segment) {
      this.pathRenderer.visitArcSegment(segment);
   }

   @Override
   public void endPathFigure(PathFigure pathFigure) {
      this.pathRenderer.endPathFigure(pathFigure);
   }

   /**
    * Canvas state is saved here and popped by endCanvas with the same NodeChecks flags.
    */
   @Override
   public void visitCanvas(LayoutNode canvas) {
      this.saveState(canvas);
   }

   @Override
   public void endCanvas(LayoutNode canvas) {
      this.restoreState(canvas);
   }

   @Override
   public void visitTextSegment(LineSegment2 segment) {
      this.pathRenderer.visitTextSegment(segment);
   }

   /**
    * A null line, or a line with no pen, draws nothing; the pen is disposed after drawLineF
    * whether or not it throws.
    */
   @Override
   public void visitLine(Line line) {
      if (line != null) {
         if (line.pen != null) {
            StrokeStyle2 bodyPen = ObjectDrawContext.createStrokeStyle(line.pen);

            try {
               this.graphics.drawLineF(bodyPen, line.start, line.end);
            } catch (Throwable e) {
               if (bodyPen != null) {
                  bodyPen.dispose();
               }
               throw e;
            }

            if (bodyPen != null) {
               bodyPen.dispose();
            }

         }
      }
   }

   @Override
   public void visitCurveSegment(PointSegment segment) {
      this.pathRenderer.visitCurveSegment(segment);
   }

   /**
    * If drawing fails with an Exception, the empty copy from Image2.createEmptyCopy is drawn
    * instead, and a failure there is only printed.
    */
   @Override
   public void visitImage(Image2 imageNode) {
      try {
         this.drawImageNode(imageNode);
      } catch (Exception e) {
         try {
            this.drawImageNode(Image2.createEmptyCopy(imageNode));
         } catch (Exception fallbackError) {
            fallbackError.printStackTrace();
         }
      }

   }

   /**
    * Decodes the image from the node's bytes. The source rectangle comes from getClipRect and is
    * narrowed by cropRect when crop margins are set. The bounds become three points, top-left,
    * top-right and bottom-left, which fix the drawn position and size. With metadata present, a
    * color key range from low to high is set on the attributes.
    */
   private void drawImageNode(Image2 imageNode) throws Exception {
      ImageValidator.validateImage(imageNode, imageNode.getFrameIndex());
      AbstractImage ri = AbstractImage.fromStream(new ByteBuffer2(imageNode.getImageBytes()));

      try {
         CropMargins clip = imageNode.getCropRegion();
         ImageAttributes att = null;
         if (imageNode.getImageMetadata() != null) {
            att = new ImageAttributes();
            att.setColorKeyRange(imageNode.getImageMetadata().getLow().toColorSpace(), imageNode.getImageMetadata().getHigh().toColorSpace());
         }

         // The holder receives a copy of the unit, so the unit passed on below stays 2.
         int unit = 2;
         int[] unitRef = {unit};
         FloatRect rect = ri.getClipRect(new ByteArrayHolder2<>(unitRef[0]));
         unit = unitRef[0];
         FloatRect ir = imageNode.getBounds();
         FloatPoint[] ps = new FloatPoint[]{ir.getLocation(), new FloatPoint(ir.getX() + ir.getWidth(), ir.getY()), new FloatPoint(ir.getX(), ir.getY() + ir.getHeight())};
         if (!CropMargins.isNullOrEmpty(clip)) {
            rect = clip.cropRect(rect);
         }

         this.graphics.drawImagePartToPointsWithAttributesF(ri, ps, rect, unit, att);
      } catch (Throwable e) {
         if (ri != null) {
            ri.dispose();
         }
         throw e;
      }

      if (ri != null) {
         ri.dispose();
      }

   }

   /**
    * State is saved before pathRenderer starts the path, so the restoreState at the end of endPath
    * pops the matching entries.
    */
   @Override
   public void visitPath(BorderLine path) {
      this.saveState(path);
      this.pathRenderer.visitPath(path);
   }

   @Override
   public void visitPathFigure(PathFigure pathFigure) {
      this.pathRenderer.visitPathFigure(pathFigure);
   }

   /**
    * Fonts smaller than 0.1 skip everything, even the state save, so no restore is owed. A
    * non-empty color draws the string with a solid brush. Otherwise a non-empty outline color
    * strokes the glyph outlines. With both empty, nothing is drawn, but the state is still saved
    * and restored.
    */
   @Override
   public void visitGlyphs(PdfTextFragment glyphs) {
      try {
         if (!(glyphs.getFont().getSize() < 0.1F)) {
            this.saveTextState(glyphs);
            FloatPoint point = this.computeTextOrigin(glyphs);
            if (glyphs.getFont().isItalic()) {
               AffineMatrix2 matrix = ColorConverter.toAffineMatrix(glyphs.createItalicTransform());
               this.graphics.multiplyTransformOrdered(matrix, 0);
            }

            if (Color3.notEquals(glyphs.getColor(), Color3.empty)) {
               Brush2 fill = new Brush2(glyphs.getColor());
               TransformablePaint brush = null;

               try {
                  brush = BrushConverter.toNativeBrush(fill);
               } catch (Exception e) {
                  e.printStackTrace();
               }

               try {
                  FontMatch font = resolveFont(glyphs.getFont(), this.resourceCache);

                  try {
                     this.graphics.drawStringAtPointFormatted(glyphs.getDisplayText(), font, brush, point, fontRenderContext);
                  } catch (Throwable e) {
                     if (font != null) {
                        font.dispose();
                     }
                     throw e;
                  }

                  if (font != null) {
                     font.dispose();
                  }
               } catch (Throwable e) {
                  if (brush != null) {
                     brush.dispose();
                  }
                  throw e;
               }

               if (brush != null) {
                  brush.dispose();
               }
            } else if (Color3.notEquals(glyphs.getOutlineColor(), Color3.empty)) {
               // The glyph outlines are laid out as a path at the text origin and stroked with a
               // pen made from the outline color; the path is disposed whether or not this throws.
               PdfPath2 textPath = new PdfPath2();

               try {
                  FontMatch f = resolveFont(glyphs.getFont(), this.resourceCache);

                  try {
                     textPath.drawTextAt(glyphs.getText(), f.getFamily2(), f.getStyle(), glyphs.getFont().getSize(), point, fontRenderContext);
                  } finally {
                     if (f != null) {
                        f.dispose();
                     }
                  }

                  ObjectDrawContext bodyPen = new ObjectDrawContext(glyphs.getOutlineColor());
                  StrokeStyle2 pen = null;

                  try {
                     pen = ObjectDrawContext.createStrokeStyle(bodyPen);
                  } catch (Exception e) {
                     e.printStackTrace();
                  }

                  try {
                     this.graphics.drawPath(pen, textPath);
                  } catch (Throwable e) {
                     if (pen != null) {
                        pen.dispose();
                     }
                     throw e;
                  }

                  if (pen != null) {
                     pen.dispose();
                  }
               } catch (Throwable e) {
                  textPath.dispose();
                  throw e;
               }

               textPath.dispose();
            }

            this.restoreTextState(glyphs);
            if (glyphs.getFont().getEmbedded()) {
            }

         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // A drawing font for a text font: its family, its size in points and its style flags; the caller disposes it.
   private static FontMatch resolveFont(PdfFont font, ResourceCache cache) {
      return new FontMatch(font.getFontName(), font.getSize(), font.getStyle(), 3, (char)1);
   }

   /**
    * When the font's encoding name matches the value from Numbers.unscramble, Y is set to minus
    * (size + 2 × descent − line height). For example, size 10, descent 2 and line height 12 give
    * −2.
    */
   private FloatPoint computeTextOrigin(PdfTextFragment glyphs) {
      FloatPoint point = new FloatPoint(glyphs.getX(), glyphs.getWidth());
      if (Numbers.unscramble("").equals(glyphs.getFont().getEncodingName())) {
         point.setY(-(glyphs.getFont().getSize() + glyphs.getFont().getDescent() * 2.0F - glyphs.getFont().getLineHeight()));
      }

      return point;
   }

   /**
    * Sends the message to the callback at WARNING level.
    */
   private void warn(LogCategory warningType, String formtat, String argument) {
      this.warningCallback.log(warningType, LogLevel.WARNING, formtat, argument);
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // Built once for all instances; flag 0x800 is ORed into the default flags, and the other
      // flags are kept.
      fontRenderContext = new FontRenderContext2(FontRenderContext2.createDefault());
      fontRenderContext.setFlags(fontRenderContext.getFlags() | 0x800);
   }
}
