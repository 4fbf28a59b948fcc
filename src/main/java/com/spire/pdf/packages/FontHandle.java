/*
 * Wraps a possibly multi-frame BitmapImage and, given a requested width and height, selects the
 * frame of exactly that size or else a best-fitting one. Constructors load from a stream, a file
 * name or a class resource, or reuse another handle's image. getStart, getEnd and getExtent report
 * the width, height and size of the selected frame.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public final class FontHandle implements DeepCloneable, Disposable {

    public FontHandle(BitmapImage buffer) {
        handle = buffer;
    }

    public FontHandle(StreamBase input, int maxSize, int minSize) {
        handle = new BitmapImage(input, false, TypeCode.getTertiaryKind());
        // Here maxSize is matched against frame width and minSize against frame height.
        selectClosestRange(maxSize, minSize);    
    }

    @PropertyFlags(enabled = false)
    public int getEnd() {
        return handle.getImageHeight();
    }
    
    public FontHandle(StreamBase input) {
        this(input, 0, 0);
    }

    public FontHandle(String fileName) {
        this(fileName, 0, 0);
    }

    public PdfSize getExtent() {
        return handle.getSize();    
    }

    public FontHandle(FontHandle backing, int maxSize, int minSize) {
        // Both handles share one image, and the frame selection that follows acts on that shared
        // image.
        handle = backing.handle;
        selectClosestRange(maxSize, minSize);    
    }

    @Override
    public String toString() {
        return FilterFactory3.wrapText("");
    }

    public FontHandle(String fileName, int maxSize, int minSize) {
        this(new FileStream2(checkNotNull(fileName), false, false), maxSize, minSize);
    }

    private void selectClosestRange(int maxSize, int minSize) {
        boolean sizeFound = false;

        // Each pass selects frame i before reading its size. A frame equal to the requested width
        // and height stops the loop with that frame still selected.
        int pageCount = handle.getFrameCount(CompressionType2.defaultType());

        for (int i = 0; i < pageCount; ++i)
        {
            handle.selectPageWithOption(CompressionType2.defaultType(), i);

            if (!sizeFound && (handle.getImageHeight() == minSize) && (handle.getImageWidth() == maxSize))
            {
                sizeFound = true;
                break;
            }
        }

        if (!sizeFound)
        {
            int prev = Integer.MAX_VALUE;
            int closest = 0, idx = 0, maxMinSize = 0, maxMinSizeIdx = 0;
            // The fallback weighs two candidates. One is the frame whose average side is nearest
            // the average requested side. The other is the frame with the largest smaller side
            // that fits within either requested dimension.
            int targetSize = (maxSize + minSize) / 2;
    
            for (int i = 0; i < pageCount; ++i)
            {
                handle.selectPageWithOption(CompressionType2.defaultType(), i);
    
                int thisSize = (handle.getImageHeight() + handle.getImageWidth()) / 2;
                int thisMinSize = Math.min(handle.getImageWidth(), handle.getImageHeight());
    
                // find largest min size
                if ((thisMinSize > maxMinSize) && (maxSize >= thisMinSize || minSize >= thisMinSize))
                {
                    maxMinSize = thisMinSize;
                    maxMinSizeIdx = i;
                }
    
                // pick the one that's closest to the middle size
                if (Math.abs(targetSize - thisSize) < Math.abs(targetSize - prev) ||
                    (closest < thisMinSize && Math.abs(targetSize - thisSize) == Math.abs(targetSize - prev)))
                {
                    prev = thisSize;
                    closest = thisMinSize;
                    idx = i;
                }
            }
    
            // The closest frame wins only if its smaller side beats the largest fitting one.
            // Example, request 32x32 with frames 16x16 and 48x48: both lie 16 from the target 32,
            // and the tie goes to 48x48 as closest. Only 16x16 fits, so 48 > 16 selects 48x48.
            idx = closest > maxMinSize ? idx : maxMinSizeIdx;
            handle.selectPageWithOption(CompressionType2.defaultType(), idx);    
        }
    }

    private static String checkNotNull(String name) {
        if (name == null) {
            throw new ArgumentException2(MessageTexts.text(""));
        }
        return name;
    }

    @Override
    public Object deepClone() {
        // The private constructor skips frame selection; the result then gets the image's deep
        // clone instead of the shared reference.
        FontHandle result = new FontHandle();
        result.handle = (BitmapImage) handle.deepClone();
        return result;
    }

    @PropertyFlags(enabled = false)
    public int getStart() {
        return handle.getImageWidth();
    }

    public FontHandle(FontHandle backing, PdfSize size) {
        this(backing, size.getWidth(), size.getHeight());
    }

    public FontHandle(RuntimeType2 component, String resourcePath) {
        if (component == null)
        {
            throw new NullArgumentException("");
        }

        // The resource is found through the component's Java class. A null buffer ends in
        // InvalidFileException naming the path, and this constructor does no frame selection.
        ByteBuffer2 input =  ByteBufferLoader.loadBuffer(component.getJavaClass().getResourceAsStream(resourcePath));

        if (input == null)
        {
            throw new InvalidFileException(FilterFactory3.wrapText("") + resourcePath + "");
        }

        handle = new BitmapImage(input, false, TypeCode.getTertiaryKind());
    }

    private FontHandle() { }

    public BitmapImage getHandle() {
        return handle;
    }

    @Override
    public void dispose() {

    }

    /**
     * Shared by every handle built from this one with the backing constructors.
     */
    private BitmapImage handle;

    public void loadFrom(StreamBase input) {
        handle.writeImage(input, TypeCode.getTertiaryKind());
    }
}
