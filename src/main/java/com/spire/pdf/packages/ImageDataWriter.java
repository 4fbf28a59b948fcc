package com.spire.pdf.packages;

public class ImageDataWriter {

    private IntegerSize destinationSize;
    private ContentWriter writer;

    private int width;
    private int height;
    private ImageState state;

    private byte[] imageData;

    public void setSource(byte[] source, CropMargins crop, IntegerSize destinationSize) {
        this.destinationSize = destinationSize;
        loadImage(source, crop);
    }

    private int getHeight() {
        return NumberConverter.toUnsigned(height);
    }

    private void loadImage(byte[] source, CropMargins crop) {
        PixelBounds info = ImageUtils.getImageSize(source);

        boolean acceptable = ImageUtils.detectImageType(source) == ColorMode.JPEG;
        imageData = acceptable ? source : null;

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
                if (image != null)
                    image.dispose();
            }
        }

        state = ImageState.LOADED;
    }

    public void writeImageCommands() {
        getWriter().writeByte((byte) 0);
        getWriter().writeOperator(OpCodes.IMAGE_BEGIN);
        getWriter().writeByte(ImageKind.DEFAULT.getCode());
        getWriter().writeOperator(OpCodes.IMAGE_WIDTH);
        getWriter().writeInt(getWidth());
        getWriter().writeOperator(OpCodes.IMAGE_HEIGHT);
        getWriter().writeInt(getHeight());
        getWriter().writeOperator(OpCodes.IMAGE_DATA_START);
        getWriter().writeSize(getDestinationHeight(), getDestinationWidth());
        getWriter().writeOperator(OpCodes.IMAGE_END);
    }

    public ImageDataWriter(ContentWriter writer) {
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

    public void writeImageHeader() {
        getWriter().writeByte(state.getCode());
        getWriter().writeOperator(OpCodes.HEADER_BEGIN);
        getWriter().writeInt(0);
        getWriter().writeOperator(OpCodes.HEADER_SIZE);
        getWriter().writeInt(height);
        getWriter().writeOperator(OpCodes.HEADER_END);
    }

    public boolean hasValidSize() {
        int mmsf = 0xffff;
        return ((getWidth() & mmsf) != 0 && (getHeight() & mmsf) != 0 && (getDestinationHeight() & mmsf) != 0
                && (getDestinationWidth() & mmsf) != 0);
    }

    private int getWidth() {
        return NumberConverter.toUnsigned(width);
    }

    public ContentWriter getWriter() {
        return writer;
    }

    private int getDestinationWidth() {
        return NumberConverter.toUnsigned(destinationSize.getWidth());
    }

    public void writeImageData() {
        getWriter().writeBytes(imageData);
    }

    private int getDestinationHeight() {
        return NumberConverter.toUnsigned(destinationSize.getHeight());
    }

}
