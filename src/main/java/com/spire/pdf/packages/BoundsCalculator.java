/*
 * Computes the bounding rectangle of a content tree by visiting its nodes and merging each leaf's
 * bounds into one running union. Entering a node pushes its clip rectangle and render transform
 * onto two lists indexed by nesting depth, and leaving the node pops them. Before a leaf's bounds
 * are merged, they are widened by half the current pen width, then clipped and transformed level
 * by level from the innermost level outwards. A separate path turns DmlShape boxes into their four
 * flipped corners and takes the min/max box of all the points.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Stack;
import com.spire.ms.System.Collections.msArrayList;

public class BoundsCalculator extends ContentVisitor2 implements BoundsSource {
    /**
     * Holds one transform per open level and stays in step with clipBounds, so the same index
     * gives one level's clip and its transform.
     */
    private ArrayList transforms;
    /**
     * Union of all bounds seen since the last computeBounds call; it stays EMPTY until the first
     * leaf is added.
     */
    private FloatRect currentBounds;
    private ArrayList clipBounds = new ArrayList();
    private CurveBoundsHelper pathTransform;
    private int depth;
    /**
     * Holds half the pen width of each open path, with the innermost path on top; a 4-unit pen
     * pushes 2.
     */
    private Stack widthStack = new Stack();
    /**
     * False until the first bounds of a run are stored, so those first bounds replace
     * currentBounds instead of being unioned with it.
     */
    private boolean hasClip;

    /**
     * Pushes the fragment's own level so that its clip and transform apply, adds its bounds, and
     * pops the level straight away.
     */
    @Override
    public void visitGlyphs(PdfTextFragment glyphs) {
        pushState(glyphs);
        addBounds(glyphs.getBounds());
        popState();
    }

    /**
     * Each push adds one clip entry and one transform entry and raises depth, so depth matches
     * both list sizes as long as every push is paired with a pop.
     */
    private void pushState(ContentNode provider) {
        pushClip(provider);
        recordRenderTransform(provider);
        ++depth;
    }

    @Override
    public void visitAnnotationField(AnnotationField field) {
        addBounds(field.getBounds());
    }

    /**
     * A point becomes a zero-size rectangle, so an origin still extends the union through the same
     * clip and transform chain.
     */
    private void addElementBounds(FloatPoint p) {
        addBounds(new FloatRect(p, new FloatSize()));
    }

    /**
     * Opens a level here, and visitCanvas closes it; the two calls must pair up for the stacks to
     * stay aligned.
     */
    @Override
    public void endCanvas(LayoutNode canvas) {
        pushState(canvas);
    }

    @Override
    public void visitOutlineItem(OutlineItem outlineItem) {
        addElementBounds(outlineItem.getOrigin());
    }

    @Override
    public void endPathFigure(PathFigure pathFigure) {
    }

    /**
     * Removes the entries at depth - 1 before lowering depth; decrementing first would drop the
     * wrong level.
     */
    private void popState() {
        popClip();
        popTransform();
        --depth;
    }

    /**
     * Grows the rectangle by the innermost open path's half pen width so that stroked edges are
     * covered, then passes it through the clip and transform chain.
     */
    private void addBounds(FloatRect bounds) {
        if (widthStack.size() > 0) {
            float width = (Float) widthStack.peek();
            bounds = FloatRect.copyInflated(bounds, width, width);
        }
        applyClipBounds(bounds);
    }

    @Override
    public void visitCanvas(LayoutNode canvas) {
        popState();
    }

    @Override
    public void visitPathFigure(PathFigure pathFigure) {
    }

    /**
     * Pushes the path's level and its half pen width, which is 0 when the path has no pen; endPath
     * removes both.
     */
    @Override
    public void visitPath(BorderLine path) {
        pushState(path);
        if (path.getPen() != null) {
            widthStack.push(path.getPen().getWidth() / 2.0F);
        } else {
            widthStack.push(0.0F);
        }

    }

    /**
     * A node without a transform still gets a default LayoutPolicy entry, so the transform and
     * clip lists keep the same length.
     */
    private void recordRenderTransform(ContentNode renderTransformProvider) {
        LayoutPolicy transform;
        if ((transform = renderTransformProvider.getTransform()) == null) {
            transform = new LayoutPolicy();
        }
        msArrayList.add(this.transforms, transform);
    }

    @Override
    public void visitImage(Image2 image) {
        addBounds(image.getBounds());
    }

    @Override
    public void visitField(TextBlock3 field) {
        addBounds(field.getBounds());
    }

    @Override
    public void visitBookmark(Bookmark bookmark) {
        addElementBounds(bookmark.getOrigin());
    }

    @Override
    public void visitPage(Page2 page) {
    }

    public BoundsCalculator() {
        transforms = new ArrayList();
        currentBounds = FloatRect.EMPTY;
    }

    private void popTransform() {
        if (depth > 0) {
            transforms.remove(depth - 1);
        }

    }

    /**
     * Measures the clip node with a fresh calculator so that this instance's running bounds and
     * stacks are left untouched; EMPTY stands for no clip at this level.
     */
    private void pushClip(ContentNode clipProvider) {
        BoundsCalculator calculator = new BoundsCalculator();
        FloatRect clip = clipProvider.getClip() == null ? FloatRect.EMPTY : calculator.computeBounds(clipProvider.getClip());
        msArrayList.add(this.clipBounds, clip);
    }

    /**
     * Intersects the bounds with the level's clip unless the clip is the EMPTY marker, then maps
     * the result through that level's transform.
     */
    private FloatRect applyStackedTransform(FloatRect bounds, int index) {
        FloatRect clip;
        if (!FloatRect.areEqual(clip = (FloatRect) clipBounds.get(index), FloatRect.EMPTY)) {
            bounds = FloatRect.intersection(bounds, clip);
        }
        return bounds = ((LayoutPolicy) transforms.get(index)).transformBounds(bounds);
    }

    @Override
    public void endPage(Page2 page) {
    }

    @Override
    public void endPath(BorderLine path) {
        // Reverses visitPath: the width comes off first, then the level.
        widthStack.pop();
        popState();
    }

    /**
     * Created on first use and then reused for every arc segment.
     */
    private CurveBoundsHelper getPathTransform() {
        if (pathTransform == null) {
            pathTransform = new CurveBoundsHelper();
        }
        return pathTransform;
    }

    /**
     * With depth 2, the bounds pass through index 1 and then index 0. The first result of a run is
     * stored even if it is empty; later results replace an EMPTY union, and otherwise only
     * non-empty results are unioned in.
     */
    private void applyClipBounds(FloatRect bounds) {
        int last;
        // apply clips and transforms from the innermost level outwards
        for (int i = last = depth - 1; i >= 0; i = last) {
            bounds = applyStackedTransform(bounds, last--);
        }
        if (hasClip) {
            if (FloatRect.areEqual(currentBounds, FloatRect.EMPTY)) {
                currentBounds = bounds;
                return;
            }

            if (!FloatRect.areEqual(bounds, FloatRect.EMPTY)) {
                currentBounds = FloatRect.union(currentBounds, bounds);
            }
        } else {
            currentBounds = bounds;
            hasClip = true;
        }

    }

    private void popClip() {
        if (depth > 0) {
            clipBounds.remove(depth - 1);
        }

    }

    @Override
    public void visitTextSegment(LineSegment2 segment) {
        // Converts the segment's point list to an array and measures the rectangle around those
        // points.
        addBounds(BoundsUtil.boundingRect((FloatPoint[]) ArrayList.toJava(segment.getPoints()).toArray(new FloatPoint[0])));
    }

    @Override
    public void visitFormField(FormField2 field) {
        addBounds(field.getBounds());
    }

    /**
     * Resets the running union and the first-bounds flag before visiting, so one instance can be
     * reused; a null node returns a copy of EMPTY without any visit.
     */
    public FloatRect computeBounds(ContentNode psNode) {
        currentBounds = FloatRect.EMPTY.Clone();
        hasClip = false;
        if (psNode == null) {
            return FloatRect.EMPTY.Clone();
        } else {
            psNode.accept(this);
            return currentBounds;
        }
    }

    @Override
    public boolean visitGroup(PathElementBase group) {
        return true;
    }

    @Override
    public void visitArcSegment(CubicBezier segment) {
        addBounds(getPathTransform().getBounds(segment));
    }

   /**
    * An empty list yields a default FloatRect; otherwise every shape contributes four corner
    * points.
    */
   public FloatRect computeBounds(ArrayList dmlNodes)
   {
      if (dmlNodes.size() == 0)
      {
         return new FloatRect();
      }

      FloatPoint[] boundPoints = collectCornerPoints(dmlNodes);

      return computeBoundsFromPoints(boundPoints);
   }

   /**
    * Seeds min and max from the first point, then widens them; for example, (0,0), (10,0), (10,5),
    * (0,5) give x 0, y 0, width 10, height 5.
    */
   private FloatRect computeBoundsFromPoints(FloatPoint[] boundPoints)
   {
      if (boundPoints.length == 0)
      {
         return new FloatRect();
      }

      float minX = boundPoints[0].getX(), maxX = boundPoints[0].getX();
      float minY = boundPoints[0].getY(), maxY = boundPoints[0].getY();

      FloatPoint point;

      for (int i = 0; i < boundPoints.length; i++)
      {
         point = boundPoints[i];

         if (point.getX() < minX)
         {
            minX = point.getX();
         }
         else if (point.getX() > maxX)
         {
            maxX = point.getX();
         }

         if (point.getY() < minY)
         {
            minY = point.getY();
         }
         else if (point.getY() > maxY)
         {
            maxY = point.getY();
         }
      }

      return new FloatRect(minX, minY, maxX - minX, maxY - minY);
   }

   private FloatPoint[] collectCornerPoints(ArrayList dmlNodes)
   {
      // Reserves four slots per shape, with shape i filling indexes i*4 to i*4+3; every item must
      // be a DmlShape or the cast fails.
      FloatPoint[] points = new FloatPoint[dmlNodes.size() * 4];

      DmlShape node;

      for (int i = 0; i < dmlNodes.size(); i++)
      {
         node = (DmlShape)(dmlNodes.get(i));

         fillCorners(points, i * 4, node.getBox());
      }

      return points;
   }

   /**
    * Writes the box corners clockwise from top-left, so left 2, top 3, width 4, height 5 gives
    * (2,3), (6,3), (6,8), (2,8). It then applies the box's flip transform in place to just those
    * four slots.
    */
   private static void fillCorners(FloatPoint[] points, int startIndex, FlippableRect dmlTransform)
   {
      points[startIndex + 0] = new FloatPoint((float)dmlTransform.getLeft(),
         (float)dmlTransform.getTop());

      points[startIndex + 1] = new FloatPoint((float)(dmlTransform.getLeft() + dmlTransform.getWidth()),
         (float)dmlTransform.getTop());

      points[startIndex + 2] = new FloatPoint((float)(dmlTransform.getLeft() + dmlTransform.getWidth()),
         (float)(dmlTransform.getTop() + dmlTransform.getHeight()));

      points[startIndex + 3] = new FloatPoint((float)dmlTransform.getLeft(),
         (float)(dmlTransform.getTop() + dmlTransform.getHeight()));

      dmlTransform.getFlipTransform().transformPointsRange(points, startIndex, 4);
   }

   /**
    * Returns the bounds of a single flipped box, built the same way as one shape in the list
    * overload.
    */
   @Override
   public FloatRect convert(FlippableRect dmlTransform)
   {
      FloatPoint[] boundPoints = new FloatPoint[4];

      fillCorners(boundPoints, 0, dmlTransform);

      return computeBoundsFromPoints(boundPoints);
   }
}
