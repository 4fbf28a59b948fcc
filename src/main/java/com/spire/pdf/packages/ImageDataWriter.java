/*
 * Prepares one image for a tagged command stream. setSource stores the target size and loads the
 * bytes: JPEG input is kept as is, while other formats, or any input with a positive crop, are
 * decoded into a PdfBitmap2, given a white background if transparent, and re-encoded at quality
 * 100. The write methods then emit header, command and data records through the given
 * TaggedStreamWriter, reading the size, state and bytes that loading set, so setSource must run
 * before any of them.
 */
package com.spire.pdf.packages;

public class ImageDataWriter {

    private IntegerSize destinationSize;
    private TaggedStreamWriter writer;

    private int width;
    private int height;
    private ImageStateCompression state;

    private byte[] imageData;

    public void setSource(byte[] source, CropMargins crop, IntegerSize destinationSize) {
        this.destinationSize = destinationSize;
        loadImage(source, crop);
    }

    private int getHeight() {
        return NumberConverter.toUnsigned(height);
    }

    /**
     * Width and height are first read from the image header and are replaced by the bitmap's own
     * size after re-encoding, which can differ once a crop is applied.
     */
    private void loadImage(byte[] source, CropMargins crop) {
        PixelBounds info = ImageUtils.getImageSize(source);

        boolean acceptable = ImageUtils.detectImageType(source) == ColorMode.JPEG;
        // For non-JPEG input imageData stays null until re-encoding fills it.
        imageData = acceptable ? source : null;

        // A crop counts only when hasPositive is true; otherwise JPEG bytes pass through
        // unchanged.
        boolean recompress = (crop != null && crop.hasPositive());

        width = info.getWidth();
        height = info.getHeight();

        if (!acceptable || recompress) {
            PdfBitmap2 image = null;
            try {
                if (recompress == true)
                    image = crop.cropPage(source);
                else
                    image = new PdfBitmap2(source);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                try (ByteBuffer2 ss = new ByteBuffer2()) {
                    if (image.isTransparent() == true)
                        image.setBackgroundColor(Color3.white);
                    image.writeWithQuality(ss, 100);
                    imageData = ss.toByteArray();
                }

                width = image.getWidth();
                height = image.getHeight();
            } finally {
                // The bitmap is disposed even when encoding throws.
                if (image != null)
                    image.dispose();
            }
        }

        // writeImageHeader writes this state's code.
        state = ImageStateCompression.LOADED;
    }

    /**
     * Each value follows its group marker: a zero code, the default kind, width, height and the
     * destination size as one int pair, all sizes passed through toUnsigned.
     */
    public void writeImageCommands() {
        getWriter().writeCode((byte) 0);
        getWriter().writeGroup(CommandGroup.IMAGE_BEGIN);
        getWriter().writeCode(ImageKind.DEFAULT.getCode());
        getWriter().writeGroup(CommandGroup.IMAGE_WIDTH);
        getWriter().writeTaggedInt(getWidth());
        getWriter().writeGroup(CommandGroup.IMAGE_HEIGHT);
        getWriter().writeTaggedInt(getHeight());
        getWriter().writeGroup(CommandGroup.IMAGE_DATA_START);
        getWriter().writeIntPair(getDestinationWidth(), getDestinationHeight());
        getWriter().writeGroup(CommandGroup.IMAGE_END);
    }

    public ImageDataWriter(TaggedStreamWriter writer) {
        this.writer = writer;
    }

    // Decodes a string masked with two alternating XOR keys, working from the end.
    public static String unscramble(String text) {
        int spareKey = 5 << 4 ^ 3;
        int len = text.length();
        char[] chars = new char[len];
        int xorKey = 4 << 3 ^ 4;
        int rr = len - 1;
        int rl = 5 << 4 ^ 1;
        while (rr >= 0) {
            char val = 0;
            val = text.charAt(rr--);
            chars[rr + 1] = (char) (val ^ rl);
            if (rr < 0)
                break;
            val = text.charAt(rr--);
            chars[rr + 1] = (char) (val ^ xorKey);
        }
        return new String(chars);
    }

    /**
     * Writes the raw height field, not the toUnsigned getter that writeImageCommands uses.
     */
    public void writeImageHeader() {
        getWriter().writeCode(state.getCode());
        getWriter().writeGroup(CommandGroup.HEADER_BEGIN);
        getWriter().writeTaggedInt(0);
        getWriter().writeGroup(CommandGroup.HEADER_SIZE);
        getWriter().writeTaggedInt(height);
        getWriter().writeGroup(CommandGroup.HEADER_END);
    }

    public boolean hasValidSize() {
        int mmsf = 0xffff;
        // The 0xffff mask tests only the low 16 bits, so a size of 65536 counts as zero and fails
        // while 65537 passes.
        return ((getWidth() & mmsf) != 0 && (getHeight() & mmsf) != 0 && (getDestinationHeight() & mmsf) != 0
                && (getDestinationWidth() & mmsf) != 0);
    }

    private int getWidth() {
        return NumberConverter.toUnsigned(width);
    }

    public TaggedStreamWriter getWriter() {
        return writer;
    }

    private int getDestinationWidth() {
        return NumberConverter.toUnsigned(destinationSize.getWidth());
    }

    /**
     * Writes the source itself for an uncropped JPEG, otherwise the re-encoded bytes.
     */
    public void writeImageData() {
        getWriter().writeByteArray(imageData);
    }

    private int getDestinationHeight() {
        return NumberConverter.toUnsigned(destinationSize.getHeight());
    }

}
