/*
 * Describes a tile brush effect that holds an Angle and a shape-relative flag, and builds a Brush8
 * for a given tile rectangle. apply first asks createBrushMatrix for a rotation about the
 * rectangle's centre; if it gets one, getBoundsAfterTransform grows the rectangle to the box
 * around its rotated corners. The brush is built on those bounds. When rotateWithShape is set, the
 * brush's transform is then joined with the rendering matrix taken from the context.
 */
package com.spire.pdf.packages;

public class TileBrush implements Effect
{

  private boolean shapeRelative;

  public boolean isShapeRelative()
  {
    return shapeRelative;
  }

  public void setShapeRelative(boolean shapeRelative)
  {
    this.shapeRelative = shapeRelative;
  }
  
  /**
   * Starts as a fresh Angle, so getTransform is not null unless a caller passes null to
   * setTransform.
   */
  private Angle transform = new Angle();

  public Angle getTransform()
  {
    return transform;
  }

  public void setTransform(Angle transform)
  {
    this.transform = transform; 
  }
  
  @Override
  public Effect copy()
  {
    // setTransform stores the reference it is given, so the copy and this brush share one Angle
    // object.
    TileBrush brush = new TileBrush();
    brush.setTransform(getTransform());
    brush.setShapeRelative(isShapeRelative());
    return brush;
  }

  @Override
  public boolean isEnabled()
  {
    // Always reports the effect as disabled, whatever the stored fields hold.
    return false;
  }
  
  @Override
  public GradientBrush apply(FloatRect tileRectangle,  RenderingContext brushRenderingContext, boolean rotateWithShape)
  {
    // brushMatrix is null when the Angle's cosine() is zero. The bounds then stay as the input
    // rectangle, and the brush gets a null transform.
    LayoutPolicy brushMatrix = createBrushMatrix(tileRectangle);
    FloatRect bounds = getBoundsAfterTransform(tileRectangle, brushMatrix);
    Brush8 brush = new Brush8(bounds, 0, isShapeRelative());
    brush.setTransform(brushMatrix);
  

    if (rotateWithShape)
    {
      LayoutPolicy gdiRenderingMatrix = PathFactory.createRenderingMatrix(brushRenderingContext);

      // Covers the case where no rotation matrix was built: the rendering matrix becomes the whole
      // transform. Otherwise it is concatenated onto the rotation.
      if (brush.getTransform() == null)
      {
        brush.setTransform(gdiRenderingMatrix);
      }
      else
      {
        brush.getTransform().concatenate(gdiRenderingMatrix);
      }
    }

    return brush;

  }

  /**
   * Returns a rotation about the rectangle's centre, or null when cosine() is zero. The cosine()
   * value itself is what gets passed as the rotation argument.
   */
  private LayoutPolicy createBrushMatrix(FloatRect targetRect)
  {
    if (!MathUtil3.isZero(getTransform().cosine()))
    {
      LayoutPolicy transformMatrix = new LayoutPolicy();
      // The centre is the midpoint of each axis. For example, minX 0, maxX 10, minY 0, maxY 4
      // gives (5, 2).
      FloatPoint centerPoint = new FloatPoint((targetRect.getMinX() + targetRect.getMaxX()) / 2, (targetRect.getMinY() + targetRect.getMaxY()) / 2);
      transformMatrix.rotateAboutPoint((float)getTransform().cosine(), centerPoint);           
      return transformMatrix;           
    }    
    return null;
  }

  private static FloatRect getBoundsAfterTransform(FloatRect tileRectangle, LayoutPolicy brushTransformMatrix)
  {
    // With no matrix there is nothing to rotate, so the input rectangle itself is returned
    // unchanged.
    if (brushTransformMatrix == null)
    {
      return tileRectangle;
    }  
    // The four corners in order: top-left, top-right, bottom-right, bottom-left. transformPoints
    // updates them in this array.
    FloatPoint[] transformPoints = {                                                     
        new FloatPoint(tileRectangle.getMinX(), tileRectangle.getMinY()),                                                
        new FloatPoint(tileRectangle.getMaxX(), tileRectangle.getMinY()),                                                
        new FloatPoint(tileRectangle.getMaxX(), tileRectangle.getMaxY()),                                                
        new FloatPoint(tileRectangle.getMinX(), tileRectangle.getMaxY())                                                 
     };
    brushTransformMatrix.transformPoints(transformPoints);
    float left = transformPoints[0].getX();
    float right = transformPoints[0].getX();
    float top = transformPoints[0].getY();
    float bottom = transformPoints[0].getY();
    // Takes the extreme coordinates of the moved corners. For example, x values 3, 7, 7, 3 and y
    // values 1, 1, 9, 9 give left 3, right 7, top 1, bottom 9.
    for (FloatPoint r : transformPoints)
    {
      left = Math.min(r.getX(), left);
      right = Math.max(r.getX(), right);
      top = Math.min(r.getY(), top);
      bottom = Math.max(r.getY(), bottom); 
    }
    return FloatRect.fromLTRB(left, top, right, bottom);
  }
}
