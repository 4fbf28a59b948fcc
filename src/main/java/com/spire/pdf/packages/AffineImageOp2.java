/*
 * Applies an affine transform to a BufferedImage or a Raster, resampling with nearest-neighbour,
 * bilinear or bicubic interpolation as chosen by RenderingHints. Image filtering draws the source
 * through a Graphics2D that carries the stored transform and hints. Raster filtering takes the
 * same route when both rasters fit the default RGB color model. Otherwise it lists the coordinates
 * of every destination pixel and maps that list back through the inverse transform. It then hands
 * both coordinate arrays to one of three private resampling loops, which write into the
 * destination. The transform and hints are fixed at construction, where a zero determinant is
 * rejected.
 */
package com.spire.pdf.packages;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.ImagingOpException;
import java.awt.image.Raster;
import java.awt.image.RasterFormatException;
import java.awt.image.RasterOp;
import java.awt.image.WritableRaster;
import java.util.Arrays;

public class AffineImageOp2 implements BufferedImageOp, RasterOp {
    /**
     * Interpolation codes that the int constructor accepts and getInterpolationType returns; the
     * constructor maps any other value to nearest-neighbour hints.
     */
    public static final int INTERPOLATION_NEAREST = 1;
    public static final int INTERPOLATION_BILINEAR = 2;
    public static final int INTERPOLATION_BICUBIC = 3;


    // The AffineTransform associated with this op
    private AffineTransform xform;

    // The rendering hints that select the interpolation
    private RenderingHints hints;

    /**
     * Returns the rendering hints used in this operation.
     */
    public final RenderingHints getRenderingHints() {
        return hints;
    }

    /**
     * Returns the interpolation type used in this operation.
     */
    public final int getInterpolationType() {
        // containsValue looks at values under any key. If both bilinear and bicubic values are
        // present, bilinear wins. Hints with neither value, whether nearest-neighbour or no
        // interpolation value at all, report INTERPOLATION_NEAREST.
        if (hints.containsValue(RenderingHints.VALUE_INTERPOLATION_BILINEAR)) {
            return AffineImageOp2.INTERPOLATION_BILINEAR;
        } else if (hints.containsValue(RenderingHints.VALUE_INTERPOLATION_BICUBIC)) {
            return AffineImageOp2.INTERPOLATION_BICUBIC;
        } else {
            return AffineImageOp2.INTERPOLATION_NEAREST;
        }
    }

    /**
     * Java2D does the resampling here, through a Graphics2D that carries the stored hints and
     * transform; pixels of dst not covered by the transformed source keep their previous contents.
     */
    public final BufferedImage filter(BufferedImage src, BufferedImage dst) {
        // One image cannot be both read and drawn into by the same draw, since pixels would be
        // read after being overwritten, so the same object is refused.
        if (dst == src) {
            throw new IllegalArgumentException(UnicodeDecoder
                    .unscrambleString(""));
        }

        // A null dst gets a new image with the source's width and height rather than the
        // transformed bounds, so any part the transform moves beyond that area is clipped.
        if (dst == null) {
            dst = createCompatibleDestImage(src, null);
        }

        Graphics2D g = dst.createGraphics();
        g.setRenderingHints(hints);
        g.drawImage(src, xform, null);
        return dst;
    }

    /**
     * Returns the bounding box of the transformed destination.
     */
    public final Rectangle2D getBounds2D(BufferedImage src) {
        return getBounds2D(src.getRaster());
    }


    /**
     * Returns the BufferedImage region definition.
     */
    public BufferedImage createCompatibleDestImage(BufferedImage src, ColorModel destCM) {
        BufferedImage image;
        // With no color model, the three alpha types listed keep the source type; every other type
        // becomes TYPE_INT_ARGB. For example, a 640x480 TYPE_INT_RGB source gives a 640x480
        // TYPE_INT_ARGB image.
        if (destCM == null) {
            if ((src.getType() == BufferedImage.TYPE_INT_ARGB_PRE)
                    || (src.getType() == BufferedImage.TYPE_4BYTE_ABGR)
                    || (src.getType() == BufferedImage.TYPE_4BYTE_ABGR_PRE)) {
                image = new BufferedImage(src.getWidth(), src.getHeight(), src.getType());
            } else {
                image = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
            }
        } else {
            // With a color model, the raster comes from createCompatibleDestRaster, so it is sized
            // to the transformed bounds, unlike the branch above; the premultiplied flag follows
            // src.
            image = new BufferedImage(destCM, createCompatibleDestRaster(src.getRaster()),
                    src.isAlphaPremultiplied(), null);
        }
        return image;
    }

    /////// RASTER SUPPORT ///////

    private void filterBicubic(Raster src, WritableRaster dst,
                               double[] dstPixels, double[] xPixels) {
        int band, mx, my, sx = 0, sy = 0;
        double deltaX, deltaY;
        double weight, weightX, weightY;
        double totals[];
        Object srcPix = null;

        // The bounds of src include its origin, which is why every test below adds getMinX and
        // getMinY to the mapped coordinate.
        Raster srcBounded = src;
        Rectangle srcBounds = srcBounded.getBounds();

        // Holds one running sum per band; it is reused for every destination pixel and cleared
        // before each one.
        totals = new double[srcBounded.getNumBands()];

        // Both arrays hold interleaved x,y pairs, so each step of 2 visits one destination pixel.
        // That pixel maps to source position (xPixels[i], xPixels[i + 1]), measured from the
        // source origin.
        for (int i = 0; i < dstPixels.length; i += 2) {

            // A destination pixel whose rounded source position lies outside the source is skipped
            // and keeps its existing value.
            if (srcBounds.contains((int) Math.round(xPixels[i]) + src.getMinX(),
                    (int) Math.round(xPixels[i + 1]) + src.getMinY()) == false) {
                continue;
            }

            // sx,sy is the centre cell of the 4x4 neighbourhood and deltaX,deltaY the fractional
            // offset inside it; for xPixels[i] = 3.7 with origin 0, sx = 3 and deltaX is about
            // 0.7.
            sx = (int) Math.floor(xPixels[i] + src.getMinX());
            sy = (int) Math.floor(xPixels[i + 1] + src.getMinY());

            deltaX = xPixels[i] + src.getMinX() - sx;
            deltaY = xPixels[i + 1] + src.getMinY() - sy;

            Arrays.fill(totals, 0.0);

            // The 16 taps run from -1 to 2 around sx,sy, each weighted by a piecewise cubic whose
            // guards drop terms outside their interval. With deltaX = 0, mx = -1, 0, 1, 2 give x
            // weights 1/6, 2/3, 1/6 and 0, which sum to 1.
            for (mx = -1; mx < 3; mx++) {
                for (my = -1; my < 3; my++) {
                    weight = 0;
                    weightX = mx - deltaX;
                    weight += (weightX + 2) * (weightX + 2) * (weightX + 2);
                    weight -= (weightX <= -1) ? 0 : 4 * (weightX + 1) * (weightX + 1) * (weightX + 1);
                    weight += (weightX <= 0) ? 0 : 6 * weightX * weightX * weightX;
                    weight -= (weightX <= 1) ? 0 : 4 * (weightX - 1) * (weightX - 1) * (weightX - 1);
                    weightX = weight / 6;

                    weight = 0;
                    // The y weight takes the mirrored argument deltaY - my and gives the same
                    // values; with deltaY = 0, my = -1, 0, 1, 2 yield 1/6, 2/3, 1/6 and 0.
                    weightY = deltaY - my;
                    weight += (weightY <= -2) ? 0 : (weightY + 2) * (weightY + 2) * (weightY + 2);
                    weight -= (weightY <= -1) ? 0 : 4 * (weightY + 1) * (weightY + 1) * (weightY + 1);
                    weight += (weightY <= 0) ? 0 : 6 * weightY * weightY * weightY;
                    weight -= (weightY <= 1) ? 0 : 4 * (weightY - 1) * (weightY - 1) * (weightY - 1);
                    weightY = weight / 6;

                    // Taps past an edge are clamped to the nearest edge column or row below, so
                    // border pixels are repeated rather than read out of range.
                    int x = sx + mx;
                    int y = sy + my;


                    // Fix edge conditions
                    if (x >= src.getMinX() + src.getWidth()) {
                        x = src.getMinX() + src.getWidth() - 1;
                    } else if (x < src.getMinX()) {
                        x = src.getMinX();
                    }

                    if (y >= src.getMinY() + src.getHeight()) {
                        y = src.getMinY() + src.getHeight() - 1;
                    } else if (y < src.getMinY()) {
                        y = src.getMinY();
                    }


                    // Float and double rasters are read as double[] and all others as int[].
                    // srcPix is passed back in so that getPixel refills the same array. The
                    // transfer type never changes, so the cast stays consistent across taps.
                    if (src.getTransferType() == DataBuffer.TYPE_FLOAT ||
                            src.getTransferType() == DataBuffer.TYPE_DOUBLE) {

                        srcPix = src.getPixel(x, y, (double[]) srcPix);
                        for (band = 0; band < totals.length; band++) {
                            totals[band] += ((double[]) srcPix)[band] * weightX * weightY;
                        }
                    } else {
                        srcPix = src.getPixel(x, y, (int[]) srcPix);
                        for (band = 0; band < totals.length; band++) {
                            totals[band] += ((int[]) srcPix)[band] * weightX * weightY;
                        }
                    }
                }
            }
            // The sums are written back as doubles; the code here does no rounding or clamping
            // before the raster stores them.
            dst.setPixel((int) dstPixels[i] + dst.getMinX(), (int) dstPixels[i + 1] + dst.getMinY(), totals);
        }
    }

    /**
     * Weights the four source pixels around each mapped position; on the last source row or column
     * it copies the rounded pixel instead.
     */
    private void filterBilinear(Raster src, WritableRaster dst,
                                double[] dstPixels, double[] xPixels) {
        int band, sx = 0, sy = 0;
        double deltaX, deltaY;
        double upperLeft, upperRight, lowerLeft, lowerRight, mixTop, mixBot;
        double totals[];
        Object tempPix00 = null;
        Object tempPix10 = null;
        Object tempPix01 = null;
        Object tempPix11 = null;

        Raster srcBounded = src;
        Rectangle srcBounds = srcBounded.getBounds();

        totals = new double[src.getNumBands()];

        for (int i = 0; i < dstPixels.length; i += 2) {
            // xLeft is the rounded source column and xRight the rounded source row, both in the
            // source's absolute coordinates; they serve the bounds test and the edge copy below.
            int xLeft = (int) Math.round(xPixels[i]) + src.getMinX();
            int xRight = (int) Math.round(xPixels[i + 1]) + src.getMinY();

            if (srcBounds.contains(xLeft, xRight) == false) {
                continue;
            }

            // A position at or beyond width - 1 or height - 1 has no right or lower neighbour. In
            // that case the rounded pixel is copied as raw data elements.
            if ((xPixels[i] >= src.getWidth() - 1) ||
                    (xPixels[i + 1] >= src.getHeight() - 1)) {
                dst.setDataElements((int) dstPixels[i] + dst.getMinX(),
                        (int) dstPixels[i + 1] + dst.getMinY(),
                        src.getDataElements(xLeft,
                                xRight,
                                null));
            } else {

                // sx,sy is the upper-left of the four source pixels, and deltaX,deltaY is how far
                // the position lies toward the right and lower pixels.
                sx = (int) Math.floor(xPixels[i] + src.getMinX());
                sy = (int) Math.floor(xPixels[i + 1] + src.getMinY());

                deltaX = xPixels[i] + src.getMinX() - sx;
                deltaY = xPixels[i + 1] + src.getMinY() - sy;

                // Four reusable arrays, refilled for every destination pixel, hold the corners;
                // their type follows the transfer type as in the bicubic loop.
                if (src.getTransferType() == DataBuffer.TYPE_FLOAT ||
                        src.getTransferType() == DataBuffer.TYPE_DOUBLE) {
                    tempPix00 = src.getPixel(sx, sy, (double[]) tempPix00);
                    tempPix10 = src.getPixel(sx + 1, sy, (double[]) tempPix10);
                    tempPix01 = src.getPixel(sx, sy + 1, (double[]) tempPix01);
                    tempPix11 = src.getPixel(sx + 1, sy + 1, (double[]) tempPix11);
                } else {
                    tempPix00 = src.getPixel(sx, sy, (int[]) tempPix00);
                    tempPix10 = src.getPixel(sx + 1, sy, (int[]) tempPix10);
                    tempPix01 = src.getPixel(sx, sy + 1, (int[]) tempPix01);
                    tempPix11 = src.getPixel(sx + 1, sy + 1, (int[]) tempPix11);
                }

                for (band = 0; band < src.getNumBands(); band++) {
                    if (src.getTransferType() == DataBuffer.TYPE_FLOAT ||
                            src.getTransferType() == DataBuffer.TYPE_DOUBLE) {
                        upperLeft = ((double[]) tempPix00)[band];
                        lowerLeft = ((double[]) tempPix01)[band];
                        upperRight = ((double[]) tempPix10)[band];
                        lowerRight = ((double[]) tempPix11)[band];
                    } else {
                        upperLeft = ((int[]) tempPix00)[band];
                        lowerLeft = ((int[]) tempPix01)[band];
                        upperRight = ((int[]) tempPix10)[band];
                        lowerRight = ((int[]) tempPix11)[band];
                    }


                    // When all four corners agree, the value is taken as is and the blending is
                    // skipped.
                    if (upperLeft == upperRight && upperLeft == lowerLeft && upperLeft == lowerRight) {
                        totals[band] = upperLeft;
                    } else {
                        // Blends each horizontal pair, then the two results vertically. For top
                        // corners 10 and 20, bottom corners 30 and 40, deltaX = 0.25 and deltaY =
                        // 0.5: the top gives 12.5, the bottom 32.5, and the result is 22.5.
                        mixTop = 1 - deltaX;
                        mixBot = 1 - deltaY;
                        upperLeft *= mixTop;
                        upperLeft += upperRight * deltaX;
                        lowerLeft *= mixTop;
                        lowerLeft += lowerRight * deltaX;

                        upperLeft *= mixBot;
                        totals[band] = upperLeft + lowerLeft * deltaY;
                    }
                }
                dst.setPixel((int) dstPixels[i] + dst.getMinX(), (int) dstPixels[i + 1] + dst.getMinY(), totals);
            }
        }
    }


    // Nearest neighbour
    private void filterNearest(Raster src, WritableRaster dst,
                               double[] dstPixels, double[] xPixels) {

        Raster srcBounded = src;
        Rectangle srcBounds = srcBounded.getBounds();

        for (int i = 0; i < dstPixels.length; i += 2) {
            // Math.round picks the nearest source pixel and rounds halves up, so 3.4 maps to
            // column 3 and 3.5 to column 4.
            int xLeft = (int) Math.round(xPixels[i]) + src.getMinX();
            int xRight = (int) Math.round(xPixels[i + 1]) + src.getMinY();
            if (srcBounds.contains(xLeft, xRight) == false) {
                continue;
            }

            // Moves the pixel in the rasters' native element form, so no sample conversion or
            // blending happens.
            dst.setDataElements((int) dstPixels[i] + dst.getMinX(), (int) dstPixels[i + 1] + dst.getMinY(),
                    src.getDataElements(xLeft,
                            xRight,
                            null));
        }
    }

    /**
     * Constructs an AffineImageOp2 given a desired Transform.
     *
     * @param xform Transformation
     * @param interpolationType one of the INTERPOLATION_ constants
     * @throws ImagingOpException if the Transform is non-invertible
     */
    public AffineImageOp2(AffineTransform xform, int interpolationType) {
        // The transform is stored without copying, so later changes to the caller's object affect
        // this op. A zero determinant means the transform has no inverse, and the raster path
        // needs one.
        this.xform = xform;
        if (xform.getDeterminant() == 0) {
            throw new ImagingOpException(null);
        }

        // Assigned interpolationType and hints
        switch (interpolationType) {
            case AffineImageOp2.INTERPOLATION_BILINEAR:
                hints = new RenderingHints(RenderingHints.KEY_INTERPOLATION,
                        RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                break;

            case AffineImageOp2.INTERPOLATION_BICUBIC:
                hints = new RenderingHints(RenderingHints.KEY_INTERPOLATION,
                        RenderingHints.VALUE_INTERPOLATION_BICUBIC);
                break;
            // Any code other than bilinear or bicubic, including unknown values, gets
            // nearest-neighbour hints.
            default:
                hints = new RenderingHints(RenderingHints.KEY_INTERPOLATION,
                        RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
                break;
        }
    }

    /**
     * Constructs an AffineImageOp2 given a desired Transform and
     * RenderingHints.
     *
     * @param xform Transformation
     * @param hints RenderingHints describing the desired rendering methods
     * @throws ImagingOpException if the Transform is non-invertible
     */
    public AffineImageOp2(AffineTransform xform, RenderingHints hints) {
        this.xform = xform;
        // The hints object is kept as passed, not copied.
        this.hints = hints;
        if (xform.getDeterminant() == 0) {
            throw new ImagingOpException(null);
        }
    }

    public final Rectangle2D getBounds2D(Raster src) {
        // Takes the bounding box of the transformed raster rectangle; a 100x50 raster scaled by 2
        // gives a 200x100 box, and a 90-degree rotation gives a box 50 wide and 100 high.
        return xform.createTransformedShape(src.getBounds()).getBounds2D();
    }

    public WritableRaster createCompatibleDestRaster(Raster src) {
        Rectangle2D r = getBounds2D(src);
        // An empty box is rejected. Otherwise the casts below truncate fractional sizes, so a box
        // 10.6 wide gives a raster 10 pixels wide.
        if ((r.getWidth() == 0) || (r.getHeight() == 0)) {
            throw new RasterFormatException(ErrorMessages24.decode(""));
        }
        return src.createCompatibleWritableRaster((int) r.getWidth(),
                (int) r.getHeight());
    }

    public final WritableRaster filter(Raster src, WritableRaster dst) {
        // The same refusal as the image overload, for the same reason.
        if (dst == src) {
            throw new IllegalArgumentException(UnicodeDecoder
                    .unscrambleString(""));
        }

        if (dst == null) {
            dst = createCompatibleDestRaster(src);
        }
        // Samples are copied band for band, so both rasters need the same number of bands.
        if (src.getNumBands() != dst.getNumBands()) {
            throw new IllegalArgumentException(ErrorMessages24.decode(""));
        }

        if (ColorModel.getRGBdefault().isCompatibleSampleModel(src.getSampleModel()) &&
                ColorModel.getRGBdefault().isCompatibleSampleModel(dst.getSampleModel())) {

            // Both rasters fit the default RGB model, so draw them as images
            Point pt = new Point(src.getMinX(), src.getMinY());

            // BufferedImage needs a WritableRaster, so a writable view is built over the source's
            // own sample model and data buffer at the same origin; the pixels are shared, not
            // copied.
            WritableRaster cRasterSrc =
                    Raster.createWritableRaster(src.getSampleModel(), src.getDataBuffer(), pt);

            BufferedImage BSrc = new BufferedImage(ColorModel.getRGBdefault(), cRasterSrc, false, null);
            BufferedImage Bdst = new BufferedImage(ColorModel.getRGBdefault(), dst, false, null);
            // The raster returned is the one belonging to dst, now filled by the image path.
            return (filter(BSrc, Bdst).getRaster());
        }

        // Each array holds width * height x,y pairs. dstPixels lists destination coordinates
        // relative to its origin, column by column because x is the outer loop, and xPixels
        // receives the matching source positions.
        double dstPixels[] = new double[dst.getHeight() * dst.getWidth() * 2];
        double xPixels[] = new double[dst.getHeight() * dst.getWidth() * 2];
        int idx = 0, x, y;
        AffineTransform inverse;

        for (x = 0; x < dst.getWidth(); x++) {
            for (y = 0; y < dst.getHeight(); y++) {
                dstPixels[idx++] = x;
                dstPixels[idx++] = y;
            }
        }

        src.getBounds();
        try {
            // Maps every destination pixel back into the source; with a scale-by-2 transform,
            // destination pixel (10, 4) maps to source position (5, 2).
            inverse = xform.createInverse();
            inverse.transform(dstPixels, 0, xPixels, 0, dstPixels.length / 2);
        } catch (NoninvertibleTransformException e) {
            // Rethrown as ImagingOpException, the type the constructors also use for a transform
            // without an inverse.
            throw new ImagingOpException(e.getMessage());
        }

        // Nearest-neighbour is tested first, then bilinear; any other hints, including ones with
        // no interpolation value, take the bicubic path.
        if (hints.containsValue(RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR)) {
            filterNearest(src, dst, dstPixels, xPixels);
        } else if (hints.containsValue(RenderingHints.VALUE_INTERPOLATION_BILINEAR)) {
            filterBilinear(src, dst, dstPixels, xPixels);
        } else {
            filterBicubic(src, dst, dstPixels, xPixels);
        }

        return dst;
    }

    /**
     * Returns the affine transform.
     */
    public final AffineTransform getTransform() {
        return xform;
    }

    public final Point2D getPoint2D(Point2D srcPt, Point2D dstPt) {
        // Maps the point forward through the stored transform; a null dstPt makes AffineTransform
        // allocate the result.
        return xform.transform(srcPt, dstPt);
    }


}
