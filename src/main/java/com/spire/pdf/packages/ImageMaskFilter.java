/*
 * Turns a layout into a single image whose transparency is limited by a second, flat-coloured
 * rendering of the same layout. transform renders the layout at 200 dpi, then renders it again on
 * a red background that is keyed out and run through ImageProcessor to form a mask. The mask is
 * stretched to the first image's size, and each pixel keeps the lower of the two alpha values. The
 * PNG result is placed at the layout's computed bounds inside a new LayoutNode. scaleFactor must
 * be set before transform, because the mask rendering scales the canvas by it.
 */
package com.spire.pdf.packages;

/***
 * Combines the alpha of a rendered image with the alpha of a mask image
 * rendered from the same canvas.
 *
 */
public class ImageMaskFilter extends ImageRenderer {

    private double scaleFactor;

    private byte[] renderAtDefaultDpi(LayoutNode canvas) throws Exception {

        // The mask is rendered at 48 dpi when the body has no pages and at 96 dpi otherwise.
        return services.getBody().getPageCount() == 0 ? renderAtDpi(canvas, 48.0f) : renderAtDpi(canvas, 96.0f);
    }

    private byte[] renderAtDpi(LayoutNode canvas, float imageDpi) throws Exception {
        LayoutNode copy = CanvasScaler.scale(canvas, (float)getScaleFactor());
        double toPdfScale = imageDpi / 96.0f;

        /*** relative to default 96 dpi */
        int sizeFactor = (int) MathExtensions.floorValue(((int) (getScaleFactor() * toPdfScale)));

        // sizeFactor is the scale relative to 96 dpi, truncated to an integer. With scaleFactor 4
        // at 48 dpi it comes to 2, so this branch switches to 96 dpi and sizeFactor becomes 4.
        if (sizeFactor <= 2 && !MathUtil3.isEqual((double)imageDpi, 96.0)) {
            imageDpi = 96.0f;
            sizeFactor = (int) MathExtensions.floorValue(((int) getScaleFactor()));
        }



        // Red is used as the background so that the chroma key set below matches exactly that
        // colour and removes it.
        byte[] rgbImage = renderPage(copy, imageDpi, Color3.red);

        PdfBitmap2 bitmap = new PdfBitmap2(rgbImage);

        try {
           ColorRange key = new ColorRange( Color3.red, 0);
           bitmap.setChromaKey(key);
           ImageProcessor processor = new ImageProcessor(bitmap);

           processor.process(sizeFactor, false, true);
           return processor.getResult();
        }
        finally {

           // The bitmap is disposed even when processing throws.
           if (bitmap != null)
               bitmap.dispose();
        }
     }


    public double getScaleFactor() {
        return scaleFactor;
    }

    public void setScaleFactor(double value) {
        scaleFactor = value;
    }

    public ImageMaskFilter(ResourceProvider3 locator) {
        this(locator, Units.DEFAULT);
    }

    public ImageMaskFilter(ResourceProvider3 locator, Units units) {
        super(locator, units);
    }

    /***
     * Draws the mask at the size of the main image and keeps, per pixel,
     * the smaller of both alpha values.
     */
    private static byte[] applyMask(byte[] mainImage, byte[] maskImage) throws Exception {

        byte[] result = null;

        PdfBitmap2 bitmap = new PdfBitmap2( mainImage);

        try {
            // This blank bitmap has the size of the main image and receives the mask stretched to
            // fit, so both can be read with the same x and y.
            PdfBitmap2 scaledMask = new PdfBitmap2(bitmap.getWidth(), bitmap.getHeight());

            try {
                PdfBitmap2  mask = new PdfBitmap2( maskImage);

                try {
                   Rect srcRect = new Rect(0, 0, mask.getWidth(), mask.getHeight());
                   Rect destRect = new Rect(0, 0, scaledMask.getWidth(), scaledMask.getHeight());

                   mask.drawTo(srcRect, scaledMask, destRect);
               }
               finally {

                    if (mask != null)
                        mask.dispose();
                }

                for (int x = 0; x < bitmap.getWidth(); x++) {

                    for (int y = 0; y < bitmap.getHeight(); y++) {

                       Color3 pixel = new Color3(bitmap.getPixelValue(x, y));
                       Color3 maskPixel = new Color3(scaledMask.getPixelValue(x, y));

                       // The main pixel's colour is kept with the smaller alpha, so a main alpha
                       // of 255 over a mask alpha of 0 becomes fully transparent.
                       Color3 combined = new Color3(Math.min(maskPixel.getAlpha(), pixel.getAlpha()), pixel);
                       bitmap.setPixel(x, y, combined);
                    }
                }
            }
            finally {

                if (scaledMask != null)
                    scaledMask.dispose();
            }

            ByteBuffer2 stream = new ByteBuffer2();
            
            try {
                bitmap.saveToStream(stream, ColorMode.PNG);
                // The encoded PNG bytes are read back from the stream and become the method's
                // result.
                result = StringUtils2.readAllBytes(stream);
            }
            finally {

                if (stream != null)
                    stream.close();
            }

         }
         finally {

             if (bitmap != null)
                 bitmap.dispose();
        }

        return result; 
    }

    @Override
    public LayoutNode transform(LayoutNode layout) {
        byte[] imageData = null;
        try {

            byte[] outputScaleImage = renderPage(layout, 200.0f, Color3.empty);
            byte[] flatColourImage = renderAtDefaultDpi(layout);

            imageData = applyMask(outputScaleImage, flatColourImage);

        } catch (Exception e) {
            // On any rendering failure the stack trace is printed and imageData stays null, so an
            // empty node is returned instead of an exception.
            e.printStackTrace();
        }
        LayoutNode ci = new LayoutNode();

        if (imageData != null) {
            // The image is placed at the bounds the cache computes for the source layout, so it
            // covers the same area the layout did.
            FloatRect rect = getCache().computeBounds(layout);
            Image2 image = new Image2(rect.getLocation(), rect.getSize(), imageData);
            ci.addChild(image);
        }
        return ci;
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
