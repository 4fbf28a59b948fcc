/*
 * Resamples an image or raster through a fixed, invertible affine transform, so it can serve as a
 * standard Java 2D BufferedImageOp or RasterOp. Both filter methods check their arguments and
 * build a destination sized from getBounds2D when none is given. They then hand the pixel work to
 * transformRaster, which walks destination pixels and maps each one back into the source with the
 * inverse matrix in fixed point. The transform is cloned on the way in and on the way out, so it
 * never changes after construction. The interpolation type is chosen at construction and here
 * steers three things: how indexed images are converted, the destination colour model and the
 * hints reported.
 */
package com.spire.pdf.packages;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ColorModel;
import java.awt.image.ImagingOpException;
import java.awt.image.IndexColorModel;
import java.awt.image.Raster;
import java.awt.image.RasterFormatException;
import java.awt.image.RasterOp;
import java.awt.image.WritableRaster;

public class AffineImageFilter implements BufferedImageOp, RasterOp
{

	  public static final int INTERP_NEAREST = 1;

	  public static final int INTERP_BILINEAR = 2;

	  public static final int INTERP_BICUBIC = 3;

	  /**
	   * Private copy of the forward transform. Sampling uses only its inverse, while getBounds2D
	   * and getPoint2D use it forward.
	   */
	  private AffineTransform transform;

	  /**
	   * One of the three INTERP_ constants, checked by the first constructor.
	   */
	  private int type;

	  /**
	   * Null after the first constructor until getRenderingHints fills it. Otherwise it is the
	   * object passed to the second constructor.
	   */
	  private RenderingHints hints;

	  public AffineImageFilter(AffineTransform xform, int interpolationType)
	  {
	    // Transforms with a determinant this close to zero cannot be inverted, so they are
	    // rejected before anything is stored.
	    if (Math.abs(xform.getDeterminant()) <= Double.MIN_VALUE)
	      throw new ImagingOpException(MessageStore.decode("") + xform);
	    // Cloning means later changes to the caller's transform have no effect here.
	    transform = (AffineTransform) xform.clone();
	    if (interpolationType != INTERP_NEAREST && interpolationType != INTERP_BILINEAR && interpolationType != INTERP_BICUBIC)
	      throw new IllegalArgumentException(MessageCatalog4.decode("") + interpolationType);
	    type = interpolationType;
	  }

	  /**
	   * A KEY_INTERPOLATION value of bilinear or bicubic picks that type, and any other value
	   * keeps nearest. Only when that key is absent can KEY_RENDERING with VALUE_RENDER_QUALITY
	   * select bilinear. Null hints leave nearest.
	   */
	  public AffineImageFilter(AffineTransform transform, RenderingHints hints)
	  {
	    this(transform, INTERP_NEAREST);
	    this.hints = hints;
	    if (hints == null)
	      return;
	    Object value = hints.get(RenderingHints.KEY_INTERPOLATION);
	    if (value != null)
	    {
	      if (value == RenderingHints.VALUE_INTERPOLATION_BILINEAR)
	      {
	        type = INTERP_BILINEAR;
	      }
	      else if (value == RenderingHints.VALUE_INTERPOLATION_BICUBIC)
	      {
	        type = INTERP_BICUBIC;
	      }
	    }
	    else
	    {
	      value = hints.get(RenderingHints.KEY_RENDERING);
	      if (value == RenderingHints.VALUE_RENDER_QUALITY)
	        type = INTERP_BILINEAR;
	    }
	  }

	  public BufferedImage filter(BufferedImage src, BufferedImage dst)
	  {
	    // Pixels are read from one raster while they are written to the other, so sharing one
	    // image would overwrite pixels that have not been read yet.
	    if (src == dst)
	      throw new IllegalArgumentException(MessageCatalog4.decode(""));
	    ColorModel colorModel = src.getColorModel();
	    IndexColorModel cm = null;
	    if (colorModel instanceof IndexColorModel)
	    {
	      cm = (IndexColorModel) colorModel;
	      // Indexed images are expanded to direct colour, with alpha forced on, when interpolation
	      // is not nearest or pixels are not whole bytes. The expanded image then replaces src,
	      // and its colour model decides the destination's.
	      if (type != INTERP_NEAREST || colorModel.getPixelSize() % 8 != 0)
	      {
	        src = cm.convertToIntDiscrete(src.getRaster(), true);
	        colorModel = src.getColorModel();
	      }
	    }
	    BufferedImage origDst = null;
	    if (dst == null)
	    {
	      dst = createCompatibleDestImage(src, colorModel);
	    }
	    else
	    {
	      if (!colorModel.equals(dst.getColorModel()))
	      {
	    	  // The local type is the BufferedImage type code and hides the interpolation field
	    	  // inside this block.
	    	  int type = src.getType();
	          int dstType = dst.getType();
	          // Unless both images are INT_RGB or INT_ARGB, the transform is done into a temporary
	          // image that matches src. That image is drawn into the caller's image afterwards, so
	          // Java 2D converts between the colour models.
	          if (type != BufferedImage.TYPE_INT_RGB && type != BufferedImage.TYPE_INT_ARGB
	              || dstType != BufferedImage.TYPE_INT_RGB && dstType != BufferedImage.TYPE_INT_ARGB)
	          {
	            origDst = dst;
	            dst = createCompatibleDestImage(src, colorModel);
	          }
	      }
	    }
	    int result = transformRaster(src.getRaster(), dst.getRaster());
	    if (result != 0)
	      throw new ImagingOpException(MessageStore.decode(""));
	    if (origDst != null)
	    {
	      Graphics2D g = origDst.createGraphics();
	      // The Src composite replaces destination pixels, alpha included, instead of blending
	      // over what was there.
	      g.setComposite(AlphaComposite.Src);
	      g.drawImage(dst, 0, 0, null);

	      return origDst;
	    }

	    return dst;
	  }

	  /**
	   * Fills the part of dstRaster covered by the transformed source by copying the nearest
	   * source pixel, then returns 0. It returns -1 if the transform has no inverse. Destination
	   * pixels that map outside the source are left as they were.
	   */
	  private int transformRaster(Raster srcRaster, WritableRaster dstRaster)
	  {
	    int dstRX = dstRaster.getHeight();
	    int dstRY = dstRaster.getWidth();
	    Rectangle srcBounds = srcRaster.getBounds();
	    Rectangle dstBounds = dstRaster.getBounds();
	    // This spans the destination's width by height from the origin. Intersecting it with the
	    // transformed source bounds gives diff, the only region worth visiting.
	    Rectangle bounds = new Rectangle(0, 0, dstRY, dstRX);
	    Rectangle2D rect = getBounds2D(srcRaster);
	    Rectangle diff = rect.getBounds().intersection(bounds);

	    int sminX = srcBounds.x;
	    int sminY = srcBounds.y;
	    int smaxX = sminX + srcBounds.width;
	    int smaxY = sminY + srcBounds.height;
	    // diff is relative to the origin, so the destination raster's own offset is added.
	    int dminX = dstBounds.x + diff.x;
	    int dminY = dstBounds.y + diff.y;
	    int dmaxX = dminX + diff.width;
	    int dmaxY = dminY + diff.height;

	    AffineTransform iT;
	    try
	    {
	      iT = transform.createInverse();
	    }
	    catch (NoninvertibleTransformException e)
	    {
	      return -1;
	    }

	    double[] iMatrix = new double[6];
	    // getMatrix fills m00, m10, m01, m11, m02, m12 in that order. So mx0 and mx1 are the
	    // source step per destination column, mx2 and mx3 the step per destination row, and mx4
	    // and mx5 the translation.
	    iT.getMatrix(iMatrix);

	    // inverse matrix in 24.8 fixed point
	    int mx0 = (int) (256.0 * iMatrix[0]);
	    // The cast truncates toward zero, so matrix parts finer than 1/256 are lost, and the error
	    // grows along a row. Any source coordinate times 256 must also fit in an int.
	    int mx1 = (int) (256.0 * iMatrix[1]);
	    int mx2 = (int) (256.0 * iMatrix[2]);
	    int mx3 = (int) (256.0 * iMatrix[3]);
	    int mx4 = (int) (256.0 * iMatrix[4]);
	    int mx5 = (int) (256.0 * iMatrix[5]);

	    // Source position of diff's first pixel, in 1/256-pixel units. Example: a scale of 2
	    // inverts to 0.5, so mx0 is 128, and destination column 3 gives src_x 384, which is source
	    // column 1.
	    int src_x = mx0 * diff.x + mx2 * diff.y + srcBounds.x * 256 + mx4;
	    int src_y = mx1 * diff.x + mx3 * diff.y + srcBounds.y * 256 + mx5;

	    // After diff.width column steps, these undo that row's travel and add one destination
	    // row's step, so each row starts at the right source point without being recomputed.
	    int xdelta = mx2 - mx0 * diff.width;
	    int ydelta = mx3 - mx1 * diff.width;

	    int sx = 0;
	    int sy = 0;
	    float[] samples = null;
	    // When both rasters share a transfer type, raw data elements are copied unchanged.
	    // Otherwise each pixel passes through per-band float samples, reusing one array.
	    if (srcRaster.getTransferType() == dstRaster.getTransferType())
	    {
	      for (int y = dminY; y < dmaxY; src_x += xdelta, src_y += ydelta, y++)
	      {
	        for (int x = dminX; x < dmaxX; src_x += mx0, src_y += mx1, x++)
	        {
	          // The arithmetic shift rounds toward negative infinity, so a point just left of or
	          // above the source becomes -1 and fails the bounds test instead of landing on row or
	          // column 0.
	          sx = src_x >> 8;
	          sy = src_y >> 8;
	          if (sx >= sminX && sy >= sminY && sx < smaxX && sy < smaxY)
	          {
	            Object data = srcRaster.getDataElements(sx, sy, null);
	            dstRaster.setDataElements(x, y, data);
	          }
	        }
	      }
	    }
	    else
	    {
	      for (int y = dminY; y < dmaxY; src_x += xdelta, src_y += ydelta, y++)
	      {
	        for (int x = dminX; x < dmaxX; src_x += mx0, src_y += mx1, x++)
	        {
	          sx = src_x >> 8;
	          sy = src_y >> 8;

	          if (sx >= sminX && sy >= sminY && sx < smaxX && sy < smaxY)
	          {
	            samples = srcRaster.getPixel(sx, sy, samples);
	            dstRaster.setPixel(x, y, samples);
	          }
	        }
	      }
	    }
	    return 0;
	  }

	  /**
	   * Sizes the image from the origin to the far right and bottom edges of the transformed
	   * bounds, so anything mapped to negative coordinates is clipped. Example: scaling a 10 by 5
	   * image by 2 gives 20 by 10. Translating a 10-wide image by -15 gives an x extent of -5,
	   * which throws.
	   */
	  public BufferedImage createCompatibleDestImage(BufferedImage src, ColorModel dstCM)
	  {
	    Rectangle2D r = getBounds2D(src);
	    double width = r.getX() + r.getWidth();
	    double len = r.getY() + r.getHeight();
	    if (width <= 0.0D || len <= 0.0D)
	      throw new RasterFormatException(String.format(MessageCatalog4.decode(""), width, len));
	    if (dstCM != null)
	    {
	      return new BufferedImage(dstCM, dstCM.createCompatibleWritableRaster((int) width, (int) len), dstCM.isAlphaPremultiplied(), null);
	    }

	    ColorModel cm = src.getColorModel();
	    // An indexed source with non-nearest interpolation gets TYPE_INT_ARGB (2), the
	    // direct-colour form that filter converts such images to.
	    if (type != 1 && (cm instanceof IndexColorModel))
	      return new BufferedImage((int) width, (int) len, 2);

	    // Otherwise the new image copies the source's colour model and raster layout.
	    BufferedImage result = new BufferedImage(cm, src.getRaster().createCompatibleWritableRaster((int) width, (int) len), cm.isAlphaPremultiplied(), null);

	    return result;
	  }

	  /**
	   * After the first constructor, hints are built from type once and then cached. Hints given
	   * to the second constructor are returned as passed.
	   */
	  public final RenderingHints getRenderingHints()
	  {
	    Object value = null;
	    if (hints == null)
	    {
	      switch (type)
	      {
	        case INTERP_NEAREST:
	          value = RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR;
	          break;
	        case INTERP_BILINEAR:
	          value = RenderingHints.VALUE_INTERPOLATION_BILINEAR;
	          break;
	        case INTERP_BICUBIC:
	          value = RenderingHints.VALUE_INTERPOLATION_BICUBIC;
	          break;
	        default:
	          value = RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR;
	      }
	      hints = new RenderingHints(RenderingHints.KEY_INTERPOLATION, value);
	    }
	    return hints;
	  }

	  public final AffineTransform getTransform()
	  {
	    // The clone keeps callers from changing the internal transform.
	    return (AffineTransform) transform.clone();
	  }

	  public final int getType()
	  {
	    return type;
	  }

	  /**
	   * Unlike createCompatibleDestImage, this raster starts at the corner of the transformed
	   * bounds, which may be negative, and its sizes are truncated to whole pixels.
	   */
	  public WritableRaster createCompatibleDestRaster(Raster src)
	  {
	    Rectangle2D rect = getBounds2D(src);
	    WritableRaster dest = src.createCompatibleWritableRaster((int) rect.getX(), (int) rect.getY(), (int) rect.getWidth(), (int) rect.getHeight());
	    return dest;
	  }

	  public final WritableRaster filter(Raster src, WritableRaster dst)
	  {
	    if (src == dst)
	      throw new IllegalArgumentException(MessageStore.decode(""));

	    if (dst == null)
	      dst = createCompatibleDestRaster(src);
	    else if (src.getNumBands() != dst.getNumBands())
	      throw new IllegalArgumentException(MessageCatalog4.decode(""));

	    int result = transformRaster(src, dst);
	    if (result != 0)
	      throw new ImagingOpException(MessageStore.decode(""));

	    return dst;
	  }

	  /**
	   * Maps a point forward through the transform. As with AffineTransform.transform, a null dst
	   * gets a newly allocated point.
	   */
	  public final Point2D getPoint2D(Point2D src, Point2D dst)
	  {
	    return transform.transform(src, dst);
	  }

	  public final Rectangle2D getBounds2D(BufferedImage src)
	  {
	    return getBounds2D(src.getRaster());
	  }

	  /**
	   * Transforms all four corners and takes the rectangle that encloses them, so rotations and
	   * flips give the correct extent. Example: a 90 degree rotation of a 10 by 4 raster about the
	   * origin gives x from -4 to 0 and y from 0 to 10.
	   */
	  public final Rectangle2D getBounds2D(Raster src)
	  {
	    int w = src.getWidth();
	    int h = src.getHeight();

	    float[] pts = new float[8];

	    pts[0] = 0.0f;
	    pts[1] = 0.0f;
	    pts[2] = w;
	    pts[3] = 0.0f;
	    pts[4] = w;
	    pts[5] = h;
	    pts[6] = 0.0f;
	    pts[7] = h;

	    transform.transform(pts, 0, pts, 0, 4);

	    Rectangle2D.Float result = new Rectangle2D.Float(pts[0], pts[1], 0.0f, 0.0f);

	    result.add(pts[2], pts[3]);
	    result.add(pts[4], pts[5]);
	    result.add(pts[6], pts[7]);

	    return result;
	  }
}
