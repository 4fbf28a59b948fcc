package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.PaintContext;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.Raster;
import java.lang.ref.WeakReference;

public class LinearGradientContext implements PaintContext {

    // device position of the gradient start point
    public double startX;

    public double startY;

    // increase along the gradient line per pixel in the x direction
    public double gradientDx;

    // increase along the gradient line per pixel in the y direction
    public double gradientDy;

    // This specifies whether the color pattern cycles repeatedly along
    // the gradient, or instead sticks to the end colors past the end of
    // the cycle.
    public boolean cyclic;

    public int[] lookup;

    public ColorModel colorModel;

    public Raster raster;
    public static WeakReference cachedRaster;
    public static ColorModel cachedColorModel;

    public static ColorModel rgbColorModel;
    public static ColorModel bgrColorModel;

    static {
         rgbColorModel = new DirectColorModel(24, 0x00ff0000,
                                                         0x0000ff00,
                                                         0x000000ff);
        bgrColorModel = new DirectColorModel(24, 0x000000ff,
                                                         0x0000ff00,
                                                         0x00ff0000);
    }

    public LinearGradientContext(ColorModel dstCM, Point2D p1, Point2D p2, 
            AffineTransform t,
            Color c1, Color c2, 
            boolean cyclic)
    {
        Point2D dot1 = new Point2D.Double(1, 0);
        Point2D dotY = new Point2D.Double(0, 1);

        try {
            // get the linear transform directions in user space
            AffineTransform inverse = t.createInverse();
            inverse.deltaTransform(dot1, dot1);
            inverse.deltaTransform(dotY, dotY);
        } catch (NoninvertibleTransformException e) {
            // set to degenerate state, should degrade gracefully...
            dot1.setLocation(0, 0);
            dotY.setLocation(0, 0);
        }

        // determine the direction of gradient in user space
        double dx = p2.getX() - p1.getX();
        double dy = p2.getY() - p1.getY();

        double dsq = dx*dx+dy*dy;
        if (dsq <= Double.MIN_VALUE) {
            // initialize to degenerate state
            gradientDx = 0.0;
            gradientDy = 0.0;
        } else {
            // project the device unit vectors onto the gradient line
            gradientDx = (dot1.getX()*dx+dot1.getY()*dy)/dsq;
            gradientDy = (dotY.getX()*dx+dotY.getY()*dy)/dsq;

            if (cyclic) {
                gradientDx %= 1.0;
                gradientDy %= 1.0;
            } else {
                // order the endpoints so that we are always looking
                // toward increasing gradient values along x
                if (gradientDx < 0) {
                    Point2D tmp = p1; p1 = p2; p2 = tmp;
                    Color ctmp = c1; c1 = c2; c2 = ctmp;
                    gradientDx = -gradientDx;
                    gradientDy = -gradientDy;
                }
            }
        }

        // transform start point with t (t transforms to device)
        Point2D dst = t.transform(p1, null);
        startX = dst.getX();
        startY = dst.getY();

        this.cyclic = cyclic;

        // now prepare the stops
        int rgb1 = c1.getRGB();
        int rgb2 = c2.getRGB();

        int a1 = ((rgb1 >> 24) & 0xff);
        int r1 = ((rgb1 >> 16) & 0xff);
        int g1 = ((rgb1 >>  8) & 0xff);
        int b1 = ((rgb1 >>  0) & 0xff);

        int da = ((rgb2 >> 24) & 0xff) - a1;
        int dr = ((rgb2 >> 16) & 0xff) - r1;
        int dg = ((rgb2 >>  8) & 0xff) - g1;
        int db = ((rgb2 >>  0) & 0xff) - b1;

        if (a1 == 0xff && da == 0) {
            // fast path for gradients with opaque endpoint colors
            colorModel = rgbColorModel;

           
            if (dstCM instanceof DirectColorModel) {
                DirectColorModel dcm = (DirectColorModel) dstCM;
                // check whether the destination stores pixels as BGR
                int amask = dcm.getAlphaMask();
                if ((amask == 0 || amask == 0xff) && // world without alpha
                    dcm.getRedMask()   == 0xff &&
                    dcm.getGreenMask() == 0xff00 &&
                    dcm.getBlueMask()  == 0xff0000) {
                    // swap red and blue components and treat the result as BGR888
                    int temp = r1; r1 = b1; b1 = temp;
                    temp = dr; dr = db; db = temp;
                    colorModel = bgrColorModel;
                }
            }
        } else {
            colorModel = ColorModel.getRGBdefault();
        }
        // cyclic gradients use a mirrored table of double length
        int steps = (cyclic ? 512 : 256)+1;

        lookup = new int[steps];

        
        for (int i = 0; i <= 256; i++) {
            float f = i / 256.0f;
            int color = ((int) (a1 + da*f)) << 24 |
            ((int) (r1 + dr*f)) << 16 |
            ((int) (g1 + dg*f)) << 8  |
            ((int) (b1 + db*f));

            // in cyclic mode the second half of the table mirrors the first
            lookup[ i] = color;
            if (cyclic) {
                lookup[512 - i] = color;
            }
        }
    }

    public static synchronized void cacheRaster(ColorModel cm, Raster ras)
    {
        if (cachedRaster != null) {
            Raster cras = (Raster) cachedRaster.get();
            if (cras != null) {
                int cw = cras.getWidth();
                int ch = cras.getHeight();
                int iw = ras.getWidth();
                int ih = ras.getHeight();
                if (cw >= iw && ch >= ih) {
                    return;
                }
                if (cw * ch >= iw * ih) {
                    return;
                }
            }
        }
        cachedColorModel = cm;
        cachedRaster = new WeakReference(ras);
    }

    public static synchronized Raster obtainRaster(ColorModel cm, int w, int h)
    {
        Raster ras = null;
        if (cm == cachedColorModel && cachedRaster != null) {
            ras = (Raster) cachedRaster.get();
            if (ras != null) {
                if (ras.getWidth() >= w && ras.getHeight() >= h) {
                    cachedRaster = null;
                    return ras;
                }
            }
        }
        return cm.createCompatibleWritableRaster(w, h);
    }
    
    public void dispose() {
        if (raster != null) {
            cacheRaster(colorModel, raster);
            raster = null;
        }
    }

    public ColorModel getColorModel() {
        return colorModel;
    }

    // fills each row, clamping to the end colors outside the gradient
    public void fillClamped(int[] data, int off, int adjust, int nrows, int nrepl,
            double i, double di, double dj) { 
        while (--nrepl >= 0) {
            double j = i;
            int ncols = nrows;
            
            if (j <= 0.0) {
                // lt zero, fill cols until > 0
                int rgb = lookup[0];
                do {
                    data[off++] = rgb;
                    --ncols;
                    j += di;
                } while ((ncols > 0) && (j <= 0.0));
            }
            
            while ((j < 1.0) && (--ncols >= 0)) {
                data[off++]  = lookup[((int) (j * 256.0))];
                j += di;
            }
            
            if (ncols > 0) {
                // gt 1(255), fill remaining
                int rgb = lookup[256];
                do {
                    --ncols;
                    data[off++] = rgb;
                } while (ncols > 0);
            }
            
            off += adjust;
            i += dj;
        }
    }

    // cyclic version of fillClamped using fixed-point arithmetic
    public void fillCyclic(int[] data, int off, int adjust, int nrows, int nrepl,
            double i, double di, double dj) {
        i %= 2.0;
        
        int ix = (int) (i * ((1<<30)));
        int idi = (int) (-di * -((1<<31)));
        int idj = (int) (-dj * -((1<<31)));
        
        int t, j = ((ix)<<1);
        
        while (--nrepl >= 0) {
            t = j;
            
            int ncols = nrows;
            while (ncols > 0) {
                --ncols;
                data[off++] = lookup[(t >>> 23)];
                t = (t + idi);
            }
            
            off += adjust;
            j = j + idj;
        }
    }
    
    public Raster getRaster(int x, int y, int w, int h) {
       
        double i = (x - startX)*gradientDx + (y - startY)*gradientDy;
        Raster outRas = raster;
        if (outRas == null ||
            outRas.getWidth() < w ||
            outRas.getHeight() < h)
        {
            raster = outRas = obtainRaster(colorModel, w, h);
        }
        
        RasterPixelBuffer outputUtil = new RasterPixelBuffer(outRas.getSampleModel(),
                                outRas.getDataBuffer(), 
                                new Rectangle(0, 0,
                           outRas.getSampleModel().getWidth(),
                           outRas.getSampleModel().getHeight()),
                           new Point(0,0),
                           outRas);
        
        int off = outputUtil.getBandOffset(0);
        int adjust = outputUtil.getScanlineStride() - w;
        int[] pixels = outputUtil.getData();
        
        if (cyclic) {
            fillCyclic(pixels, off, adjust, w, h, i, gradientDx, gradientDy);
        } else {
            fillClamped(pixels, off, adjust, w, h, i, gradientDx, gradientDy);
        }
        return outRas;
        
    }
}
