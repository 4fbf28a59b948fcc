/*
 * Keeps a drawing surface's pixels in a MatrixStore sink and rebuilds that sink when the surface
 * is cropped, turned by any angle, or turned and flipped in right-angle steps. Each transform
 * reads the current surface into a PixelBuffer, which holds an int array, a byte array or native
 * memory as the static registryKey selects. renderInto then copies that buffer tile by tile into a
 * fresh MatrixStore. renderBitmap installs the new store as the sink, reports its size through
 * setDimensions and calls onRendered. writeRow and loadAll create the MatrixStore when the sink is
 * something else, BitmapWriter builds one through an accumulator that hands it over on close, and
 * the static pixelLimit, like registryKey, is shared by every renderer.
 */
package com.spire.pdf.packages;

/**
 * Base class for bitmap surfaces whose pixels are held in a
 * {@link MatrixStore}. Subclasses are told the size of every bitmap
 * deposited through {@link #renderBitmap} by {@link #setDimensions(int, int)}.
 */
public abstract class BitmapRenderer extends BitmapSurface {

    /**
     * Selects how a {@link PixelBuffer} stores its pixels: 0 tries an int
     * array, 1 tries a byte array, anything else uses native memory.
     */
    private static int registryKey = 0;
    /** Largest tile area accepted while rendering; 0 or less means no limit. */
    private static int pixelLimit = 0;

    /**
     * Returns the same value as getRegistryKeyValue. Each PixelBuffer constructor reads it, so a
     * change only affects buffers created afterwards.
     */
    public static int getRegistryKey() {
        return BitmapRenderer.registryKey;
    }

    /**
     * renderInto reads this for every tile, so a new limit applies from the next tile it copies.
     */
    public static int getPixelLimit() {
        return BitmapRenderer.pixelLimit;
    }

    /**
     * Shared by every renderer in the process. A 256 by 256 tile (65536 pixels) fails under a
     * limit of 60000 and passes under a limit of 0.
     */
    public static void setPixelLimit(int limit) {
        BitmapRenderer.pixelLimit = limit;
    }

    /**
     * Any value other than 0 or 1 sends every later PixelBuffer to native memory. With 0, a failed
     * int array allocation goes straight to native memory without trying a byte array.
     */
    public static void setRegistryKey(int key) {
        BitmapRenderer.registryKey = key;
    }

    public BitmapRenderer(Palette palette) {
        super(palette);
    }

    public BitmapRenderer() {
    }

    /**
     * Accumulation target whose writes are collected in a
     * {@link MatrixStore} that is handed to
     * {@link BitmapRenderer#renderBitmap(MatrixStore)} when the
     * accumulator is closed.
     */
    private static class BitmapWriter extends PixelAccumulator {

        /**
         * Set to null once close has handed the bitmap to the owner; onDispose uses that to tell
         * whether it still owns it.
         */
        private MatrixStore bitmap;
        private final BitmapRenderer owner;

        /**
         * The bitmap is allocated here at the full accumulated size, before any pixels arrive.
         */
        public BitmapWriter(BitmapRenderer owner, int width, int height) {
            this.bitmap = new MatrixStore(width, height);
            this.owner = owner;
        }

        /**
         * Stores a band of pixel samples in the bitmap at the place
         * described by {@code layout}.
         */
        @Override
        public void writePixels(int[] pixels, Rect layout,
                BlockOptions options1, BlockOptions options2) {
            // Only the region and the samples reach the bitmap. The region is measured in the
            // bitmap's own coordinates.
            this.bitmap.storeSamples(layout.Clone(), pixels);
        }

        /**
         * Releases the bitmap if it was not handed to the owner.
         */
        @Override
        public void onDispose() {
            // After close the field is null, so disposing the writer leaves alone the bitmap the
            // owner now uses as its sink.
            if (this.bitmap != null) {
                this.bitmap.dispose();
            }
            super.onDispose();
        }

        /**
         * Hands the collected bitmap to the owner.
         */
        @Override
        public void close() {
            // Ownership passes to the owner here, and clearing the field keeps onDispose from
            // releasing it. A second close would pass null, which renderBitmap accepts by clearing
            // the sink and skipping setDimensions.
            this.owner.renderBitmap(this.bitmap);
            this.bitmap = null;
        }

    }

    /**
     * Makes the given bitmap the backing store of this surface and reports
     * its size to the subclass.
     */
    public void renderBitmap(MatrixStore bitmap) {
        // The sink is replaced before the size is reported, so setDimensions and onRendered
        // already see the new bitmap.
        this.setSink(bitmap);
        // A null bitmap clears the sink and skips setDimensions, but onRendered still runs.
        if (bitmap != null) {
            this.setDimensions(bitmap.getWidth(), bitmap.getHeight());
        }
        this.onRendered();
    }

    /**
     * Hook invoked after the bitmap has been deposited. Default is
     * a no-op.
     */
    public void onRendered() {
    }

    /**
     * Receives the size of a newly deposited bitmap.
     *
     * @param width bitmap width in pixels
     * @param height bitmap height in pixels
     */
    public abstract void setDimensions(int width, int height);

    /**
     * Builds the {@link BitmapWriter} that collects written pixels into a
     * new bitmap of the given size.
     */
    public PixelAccumulator createAccumulator(int width, int height) {
        // Nothing changes on this surface until the returned accumulator is closed. Disposing it
        // without closing discards the collected bitmap.
        return new BitmapWriter(this, width, height);
    }

    /**
     * Delegates to {@link ImageResampler2}.
     */
    @Override
    public final void paintTo(int hDpi, int vDpi, int renderFlags) {
        ImageResampler2.paintTo(this, hDpi, vDpi, renderFlags);
    }

    /**
     * Replaces the bitmap with the pixels inside {@code inBounds}, which
     * must be non-empty, non-negative and lie within the current layout.
     */
    @Override
    public void setClip(Rect inBounds)
    {
        this.ensureOpen();
        MatrixStore eventInfo = null;
        int pixels[] = null;
        // Rejects an empty rectangle and any with a negative origin or size. For example, x = -1
        // fails here even when the width would fit.
        if (inBounds.isEmpty()
            || inBounds.getX() < 0 || inBounds.getY() < 0
            || inBounds.getWidth() < 0 || inBounds.getHeight() < 0) {
            throw new ArgumentException2(ErrorMessages.decode(""),
                MessageDecoder.decode(""));
        }

        // The rectangle must also lie inside getBounds. On a surface 100 wide, a 10 by 10 clip at
        // (95, 0) reaches x = 105 and is rejected.
        if (!this.getBounds().containsRect(inBounds.Clone())) {
            throw new ArgumentException2(ErrorMessages.decode(""),
                MessageDecoder.decode(""));
        }

        try {

            // The new bitmap is only as large as the clip, and its own origin is (0, 0).
            eventInfo = new MatrixStore (inBounds.getWidth(), inBounds.getHeight());
            // Samples are read from the clip's place in the current surface and then stored at the
            // origin of the new bitmap, so a clip at (20, 30) becomes pixel (0, 0).
            pixels = readAllSamples(inBounds.Clone());

            eventInfo.storeSamples(new Rect(new IntPoint(0, 0),
                                inBounds.getSize().Clone()), pixels);

        } catch (RuntimeException eex) {

            // Only the new bitmap is disposed. The existing sink is not touched before
            // renderBitmap, so a failed clip leaves the surface as it was.
            if (eventInfo != null) {
                eventInfo.dispose();
            }
            // Any runtime failure, including one from readAllSamples, is rethrown as a
            // ProcessingError with the original as its cause.
            throw new ProcessingError(ErrorMessages.decode(""), eex);
        }

        // Installs the cropped bitmap, and setDimensions then reports the clip's width and height.
        this.renderBitmap(eventInfo);
    }

    /**
     * Returns the storage mode used by {@link PixelBuffer}.
     */
    public static int getRegistryKeyValue() {
        return BitmapRenderer.registryKey;
    }

    /**
     * Renders a buffer built by {@link ToleranceHelper} into the bitmap;
     * does nothing when the resolved value is below {@link Float#MIN_VALUE}.
     * The buffer is disposed once rendering is complete.
     */
    @Override
    public void setTolerance(float tolerance, boolean hiddenTextMode, int renderFlags) {
        this.ensureOpen();
        PixelBuffer memBuffer = null;
        try {
            // Brings the angle into [0, 360): -90 becomes 270 and 720 becomes 0.
            float validatedTolerance = ToleranceHelper.resolve(tolerance);
            // Float.MIN_VALUE is the smallest positive float, so only a resolved angle of zero (a
            // whole number of turns) returns here. In that case the bitmap stays unchanged.
            if (validatedTolerance < Float.MIN_VALUE) {
                return;
            }


            // Argument order matters here. hiddenTextMode arrives as resizeProportionally, and
            // renderFlags arrives as the background colour of the area the turned image leaves
            // uncovered.
            memBuffer = ToleranceHelper.createPixelBuffer(
                this.getWidth(), 
                this.getHeight(), 
                validatedTolerance, 
                hiddenTextMode, 
                renderFlags);


            // readInto delivers the whole surface to the buffer's accept. The buffer turns itself
            // once it has counted every source pixel, so the turned image is ready before
            // renderInto reads it.
            this.readInto(getBounds().Clone(), memBuffer);

            // The new bitmap takes the buffer's size. This differs from the surface when resizing
            // is on: a 4 by 2 surface turned 90 degrees gives a 2 by 4 bitmap.
            this.renderInto (memBuffer.getWidth(), memBuffer.getHeight(), memBuffer);

        } finally {

            // The buffer is released on every path, including failures. On success renderInto has
            // already copied its pixels into the new bitmap; the early return leaves memBuffer
            // null.
            if (memBuffer != null) {
                memBuffer.dispose();
            }
        }
    }

    /**
     * Passes the new colour table to the backing bitmap, if there is one.
     */
    @Override
    public void setPalette(Palette original, Palette transformed) {

        // Only a MatrixStore sink carries its own palette. Any other sink receives only the base
        // class update.
        if (VariantConverter.isInstanceOf(this.getSink(), MatrixStore.class)) {
            MatrixStore previous = VariantConverter.castTo(this.getSink(), MatrixStore.class);
            // The bitmap gets the transformed palette, while the base class receives both
            // palettes.
            previous.setPalette(transformed);
        }
        super.setPalette(original, transformed);
    }

    /**
     * Redraws the bitmap rotated and/or flipped according to
     * {@code orientation}; 0 and 14 leave it unchanged.
     */
    @Override
    public final void applyOrientation(int orientation) {
        PixelBuffer tempBuffer = null;

        try {

            // Codes 0 and 14 return before any buffer is built, so the bitmap and its sink stay
            // exactly as they were.
            if (orientation == 14 ||
                orientation == 0) {

                return;
            }

            // For each pair of codes, accept writes every incoming pixel of the W by H surface,
            // (sx, sy) = (x + columnOffset, y + rowOffset), straight to its final place, so no
            // second pass is needed.
            switch (orientation) {
                case 1:
                case 15:
                    // The buffer has swapped size (H wide, W tall), with destination column H - 1
                    // - sy and row sx: a 90 degree clockwise turn. On a 3 by 2 surface, pixel (2,
                    // 0) lands at index 2 - 0 - 1 + 2 * 2 = 5, which is column 1, row 2 of the 2
                    // by 3 result.
                    tempBuffer = new PixelBuffer(this.getHeight(), this.getWidth()) {

                        @Override
                        public void accept(Rect vector, int[] pixels, BlockOptions colorOptions, BlockOptions maskOptions) {

                            // Inside these anonymous buffers, getWidth and getHeight give the
                            // buffer's own size, not the surface's.
                            int width = this.getWidth();
                            int imgWidth = vector.getWidth();
                            int imgHeight = vector.getHeight();
                            int srcIndex = 0;
                            int rowOffset = vector.getTop();
                            int columnOffset = vector.getLeft();

                            // Storage is checked in the order the constructor allocates it, and
                            // only the first kind found is written.
                            int[] pixelBuff = this.getPixels();
                            byte[] byteBuff = this.getBytes();

                            if (pixelBuff != null) {

                                for (int y = 0; y < imgHeight; y++) {
                                    for (int x = 0; x < imgWidth; x++) {
                                        // Tile pixels arrive row by row, so srcIndex just
                                        // increases while the destination index jumps across the
                                        // buffer.
                                        int destIndex = width - (y + rowOffset) - 1 + (x + columnOffset) * width;
                                        pixelBuff[destIndex] = pixels[srcIndex];
                                        srcIndex++;
                                    }
                                }
                            } else if (byteBuff != null) {
                                for (int y = 0; y < imgHeight; y++) {
                                    for (int x = 0; x < imgWidth; x++) {
                                        int destIndex = width - (y + rowOffset) - 1 + (x + columnOffset) * width;
                                        // Byte storage keeps four bytes per pixel, so the pixel
                                        // index times 4 gives the byte offset.
                                        BinaryCodec2.writeInt(pixels[srcIndex], byteBuff, destIndex * 4);
                                        srcIndex++;
                                    }
                                }
                            } else {
                                for (int y = 0; y < imgHeight; y++) {
                                    for (int x = 0; x < imgWidth; x++) {
                                        int destIndex = width - (y + rowOffset) - 1 + (x + columnOffset) * width;
                                        // Native storage is written one pixel at a time: seek to
                                        // the byte offset, then write the four encoded bytes.
                                        this.getNativeBuffer().seek(destIndex * 4, 0);
                                        OffsetStream buf = this.getNativeBuffer();

                                        byte[] addr = ByteConverter2.encodeInt(pixels[srcIndex]);
                                        buf.write(addr, 0, 4);

                                        srcIndex++;
                                    }
                                }
                            }

                        }
                    };
                    break;
                case 2:
                case 12:
                    // The buffer has the surface's size, with column W - 1 - sx and row H - 1 -
                    // sy: a 180 degree turn. On a 3 by 2 surface, pixel (0, 0) goes to index 2 + 1
                    // * 3 = 5, the last pixel.
                    tempBuffer = new PixelBuffer(this.getWidth(), this.getHeight()) {

                        @Override
                        public void accept(Rect vector, int[] pixels, BlockOptions colorOptions, BlockOptions maskOptions) {

                            int height = this.getHeight();
                            int width = this.getWidth();
                            int imgWidth = vector.getWidth();
                            int imgHeight = vector.getHeight();
                            int srcIndex = 0;
                            int rowOffset = vector.getTop();
                            int columnOffset = vector.getLeft();

                            int[] pixelBuff = this.getPixels();
                            byte[] byteBuff = this.getBytes();

                            if (pixelBuff != null) {

                                for (int y = 0; y < imgHeight; y++) {
                                    for (int x = 0; x < imgWidth; x++) {
                                        int destIndex = width - (x + columnOffset) - 1 + (height - (y + rowOffset) - 1) * width;
                                        pixelBuff[destIndex] = pixels[srcIndex];
                                        srcIndex++;
                                    }
                                }
                            } else if (byteBuff != null) {
                                for (int y = 0; y < imgHeight; y++) {
                                    for (int x = 0; x < imgWidth; x++) {
                                        int destIndex = width - (x + columnOffset) - 1 + (height - (y + rowOffset) - 1) * width;
                                        BinaryCodec2.writeInt(pixels[srcIndex], byteBuff, destIndex * 4);
                                        srcIndex++;
                                    }
                                }
                            } else {
                                for (int y = 0; y < imgHeight; y++) {
                                    for (int x = 0; x < imgWidth; x++) {
                                        int destIndex = width - (x + columnOffset) - 1 + (height - (y + rowOffset) - 1) * width;
                                        this.getNativeBuffer().seek(destIndex * 4, 0);
                                        OffsetStream buf = this.getNativeBuffer();

                                        byte[] addr = ByteConverter2.encodeInt(pixels[srcIndex]);
                                        buf.write(addr, 0, 4);

                                        srcIndex++;
                                    }
                                }
                            }
                        }

                    };


                    break;
                case 3:
                case 13:
                    // The buffer has swapped size, with column sy and row W - 1 - sx: a 90 degree
                    // counter-clockwise turn. On a 3 by 2 surface, pixel (2, 0) goes to index 0 +
                    // (3 - 2 - 1) * 2 = 0, the first pixel.
                    tempBuffer = new PixelBuffer(this.getHeight(), this.getWidth()) {

                        @Override
                        public void accept(Rect vector, int[] pixels, BlockOptions colorOptions, BlockOptions maskOptions) {

                            int height = this.getHeight();
                            int width = this.getWidth();
                            int imgWidth = vector.getWidth();
                            int imgHeight = vector.getHeight();
                            int srcIndex = 0;
                            int rowOffset = vector.getTop();
                            int columnOffset = vector.getLeft();

                            int[] pixelBuff = this.getPixels();
                            byte[] byteBuff = this.getBytes();

                            if (pixelBuff != null) {

                                for (int y = 0; y < imgHeight; y++) {
                                    for (int x = 0; x < imgWidth; x++) {
                                        int destIndex = y + rowOffset + (height - (x + columnOffset) - 1) * width;
                                        pixelBuff[destIndex] = pixels[srcIndex];
                                        srcIndex++;
                                    }
                                }
                            } else if (byteBuff != null) {
                                for (int y = 0; y < imgHeight; y++) {
                                    for (int x = 0; x < imgWidth; x++) {
                                        int destIndex = y + rowOffset + (height - (x + columnOffset) - 1) * width;
                                        BinaryCodec2.writeInt(pixels[srcIndex], byteBuff, destIndex * 4);
                                        srcIndex++;
                                    }
                                }
                            } else {
                                for (int y = 0; y < imgHeight; y++) {
                                    for (int x = 0; x < imgWidth; x++) {
                                        int destIndex = y + rowOffset + (height - (x + columnOffset) - 1) * width;
                                        this.getNativeBuffer().seek(destIndex * 4, 0);
                                        OffsetStream buf = this.getNativeBuffer();

                                        byte[] addr = ByteConverter2.encodeInt(pixels[srcIndex]);
                                        buf.write(addr, 0, 4);

                                        srcIndex++;
                                    }
                                }
                            }

                        }

                    };

                    break;
                case 4:
                case 10:
                    // The buffer has the surface's size, with column W - 1 - sx and row sy: a
                    // mirror across the vertical axis. On a 3 by 2 surface, pixel (0, 1) goes to
                    // index 2 + 1 * 3 = 5.
                    tempBuffer = new PixelBuffer(this.getWidth(), this.getHeight()) {

                        @Override
                        public void accept(Rect vector, int[] pixels, BlockOptions colorOptions, BlockOptions maskOptions) {

                            this.getHeight();
                            int width = this.getWidth();
                            int imgWidth = vector.getWidth();
                            int imgHeight = vector.getHeight();
                            int srcIndex = 0;
                            int rowOffset = vector.getTop();
                            int columnOffset = vector.getLeft();

                            int[] pixelBuff = this.getPixels();
                            byte[] byteBuff = this.getBytes();

                            if (pixelBuff != null) {

                                for (int y = 0; y < imgHeight; y++) {
                                    for (int x = 0; x < imgWidth; x++) {
                                        int destIndex = width - (x + columnOffset) - 1 + (y + rowOffset) * width;
                                        pixelBuff[destIndex] = pixels[srcIndex];
                                        srcIndex++;
                                    }
                                }
                            } else if (byteBuff != null) {
                                for (int y = 0; y < imgHeight; y++) {
                                    for (int x = 0; x < imgWidth; x++) {
                                        int destIndex = width - (x + columnOffset) - 1 + (y + rowOffset) * width;
                                        BinaryCodec2.writeInt(pixels[srcIndex], byteBuff, destIndex * 4);
                                        srcIndex++;
                                    }
                                }
                            } else {
                                for (int y = 0; y < imgHeight; y++) {
                                    for (int x = 0; x < imgWidth; x++) {
                                        int destIndex = width - (x + columnOffset) - 1 + (y + rowOffset) * width;
                                        this.getNativeBuffer().seek(destIndex * 4, 0);
                                        OffsetStream buf = this.getNativeBuffer();

                                        byte[] addr = ByteConverter2.encodeInt(pixels[srcIndex]);
                                        buf.write(addr, 0, 4);

                                        srcIndex++;
                                    }
                                }
                            }

                        }

                    };
                    break;
                case 5:
                case 11:
                    // The buffer has swapped size, with column sy and row sx: a transpose across
                    // the main diagonal. On a 3 by 2 surface, pixel (2, 1) goes to index 1 + 2 * 2
                    // = 5.
                    tempBuffer = new PixelBuffer(this.getHeight(), this.getWidth()) {

                        @Override
                        public void accept(Rect vector, int[] pixels, BlockOptions colorOptions, BlockOptions maskOptions) {

                            int width = this.getWidth();
                            int imgWidth = vector.getWidth();
                            int imgHeight = vector.getHeight();
                            int srcIndex = 0;
                            int rowOffset = vector.getTop();
                            int columnOffset = vector.getLeft();

                            int[] pixelBuff = this.getPixels();
                            byte[] byteBuff = this.getBytes();

                            if (pixelBuff != null) {

                                for (int y = 0; y < imgHeight; y++) {
                                    // The destination column depends only on the source row, so it
                                    // is worked out once per row.
                                    int column = y + rowOffset;
                                    for (int x = 0; x < imgWidth; x++) {
                                        int destIndex = column + (x + columnOffset) * width;
                                        pixelBuff[destIndex] = pixels[srcIndex];
                                        srcIndex++;
                                    }
                                }
                            } else if (byteBuff != null) {
                                for (int y = 0; y < imgHeight; y++) {
                                    int column = y + rowOffset;
                                    for (int x = 0; x < imgWidth; x++) {
                                        int destIndex = column + (x + columnOffset) * width;
                                        BinaryCodec2.writeInt(pixels[srcIndex], byteBuff, destIndex * 4);
                                        srcIndex++;
                                    }
                                }
                            } else {
                                for (int y = 0; y < imgHeight; y++) {
                                    int column = y + rowOffset;
                                    for (int x = 0; x < imgWidth; x++) {
                                        int destIndex = column + (x + columnOffset) * width;
                                        this.getNativeBuffer().seek(destIndex * 4, 0);
                                        OffsetStream buf = this.getNativeBuffer();

                                        byte[] addr = ByteConverter2.encodeInt(pixels[srcIndex]);
                                        buf.write(addr, 0, 4);

                                        srcIndex++;
                                    }
                                }
                            }

                        }

                    };
                    break;
                case 6:
                case 8:
                    // The buffer has the surface's size, with column sx and row H - 1 - sy: a
                    // mirror across the horizontal axis. On a 3 by 2 surface, pixel (0, 0) goes to
                    // index 0 + 1 * 3 = 3.
                    tempBuffer = new PixelBuffer(this.getWidth(), this.getHeight()) {

                        @Override
                        public void accept(Rect vector, int[] pixels, BlockOptions colorOptions, BlockOptions maskOptions) {

                            int height = this.getHeight();
                            int width = this.getWidth();
                            int imgWidth = vector.getWidth();
                            int imgHeight = vector.getHeight();
                            int srcIndex = 0;
                            int rowOffset = vector.getTop();
                            int columnOffset = vector.getLeft();

                            int[] pixelBuff = this.getPixels();
                            byte[] byteBuff = this.getBytes();

                            if (pixelBuff != null) {

                                for (int y = 0; y < imgHeight; y++) {
                                    for (int x = 0; x < imgWidth; x++) {
                                        int destIndex = x + columnOffset + (height - (y + rowOffset) - 1) * width;
                                        pixelBuff[destIndex] = pixels[srcIndex];
                                        srcIndex++;
                                    }
                                }
                            } else if (byteBuff != null) {
                                for (int y = 0; y < imgHeight; y++) {
                                    for (int x = 0; x < imgWidth; x++) {
                                        int destIndex = x + columnOffset + (height - (y + rowOffset) - 1) * width;
                                        BinaryCodec2.writeInt(pixels[srcIndex], byteBuff, destIndex * 4);
                                        srcIndex++;
                                    }
                                }
                            } else {
                                for (int y = 0; y < imgHeight; y++) {
                                    for (int x = 0; x < imgWidth; x++) {
                                        int destIndex = x + columnOffset + (height - (y + rowOffset) - 1) * width;
                                        this.getNativeBuffer().seek(destIndex * 4, 0);
                                        OffsetStream buf = this.getNativeBuffer();

                                        byte[] addr = ByteConverter2.encodeInt(pixels[srcIndex]);
                                        buf.write(addr, 0, 4);

                                        srcIndex++;
                                    }
                                }
                            }

                        }

                    };
                    break;
                case 7:
                case 9:
                    // The buffer has swapped size, with column H - 1 - sy and row W - 1 - sx: a
                    // transpose across the anti-diagonal. On a 3 by 2 surface, pixel (0, 0) goes
                    // to index 1 + (3 - 0 - 1) * 2 = 5, the last pixel.
                    tempBuffer = new PixelBuffer(this.getHeight(), this.getWidth()) {

                        @Override
                        public void accept(Rect vector, int[] pixels, BlockOptions colorOptions, BlockOptions maskOptions) {

                            int height = this.getHeight();
                            int width = this.getWidth();
                            int imgWidth = vector.getWidth();
                            int imgHeight = vector.getHeight();
                            int srcIndex = 0;
                            int rowOffset = vector.getTop();
                            int columnOffset = vector.getLeft();

                            int[] pixelBuff = this.getPixels();
                            byte[] byteBuff = this.getBytes();

                            if (pixelBuff != null) {

                                for (int y = 0; y < imgHeight; y++) {
                                    for (int x = 0; x < imgWidth; x++) {
                                        int destIndex = width - (y + rowOffset) - 1 + (height - (x + columnOffset) - 1) * width;
                                        pixelBuff[destIndex] = pixels[srcIndex];
                                        srcIndex++;
                                    }
                                }
                            } else if (byteBuff != null) {
                                for (int y = 0; y < imgHeight; y++) {
                                    for (int x = 0; x < imgWidth; x++) {
                                        int destIndex = width - (y + rowOffset) - 1 + (height - (x + columnOffset) - 1) * width;
                                        BinaryCodec2.writeInt(pixels[srcIndex], byteBuff, destIndex * 4);
                                        srcIndex++;
                                    }
                                }
                            } else {
                                for (int y = 0; y < imgHeight; y++) {
                                    for (int x = 0; x < imgWidth; x++) {
                                        int destIndex = width - (y + rowOffset) - 1 + (height - (x + columnOffset) - 1) * width;
                                        this.getNativeBuffer().seek(destIndex * 4, 0);
                                        OffsetStream buf = this.getNativeBuffer();

                                        byte[] addr = ByteConverter2.encodeInt(pixels[srcIndex]);
                                        buf.write(addr, 0, 4);

                                        srcIndex++;
                                    }
                                }
                            }

                        }

                    };
                    break;
                default:
                    // Any code not listed above, such as 16 or -1, ends here before readInto runs.
                    throw new ProcessingError(MessageDecoder.decode(""));
            }

            // Feeds every pixel of the surface through the chosen accept, which leaves the
            // transformed image in the buffer.
            this.readInto(this.getBounds().Clone(), tempBuffer);

            // A new bitmap of the buffer's size replaces the sink, so a quarter turn swaps the
            // reported width and height.
            this.renderInto(tempBuffer.getWidth(), tempBuffer.getHeight(), tempBuffer);

        } finally {
            // Disposed on every path. On success, renderInto has already copied the pixels out.
            if (tempBuffer != null) {
                tempBuffer.dispose();
            }
        }

    }

    /**
     * Makes sure the surface is backed by a {@link MatrixStore}, copying
     * the current contents into a new one when needed.
     */
    @Override
    public final void loadAll() {
        // An empty region with null pixels makes writeRow only ensure that a MatrixStore sink
        // exists. If one already exists, nothing happens.
        this.writeRow(Rect.empty().Clone(), null);
    }

    /**
     * Stores the given pixels in the backing bitmap. When no bitmap is
     * registered yet, a new one is created, filled from the current surface
     * unless the pixels cover the whole layout, and then deposited.
     *
     * @param vector The region the pixels belong to.
     * @param pixelBuffer The pixel values, or {@code null} to only set up the bitmap.
     */
    @Override
    public final void writeRow(Rect vector, int[] pixelBuffer) {

        // When the sink is already a MatrixStore, it takes the samples in place and nothing is
        // deposited, so setDimensions and onRendered are not called.
        if (VariantConverter.isInstanceOf(this.getSink(), MatrixStore.class)) {
            if (pixelBuffer != null) {
                VariantConverter.castTo(this.getSink(), MatrixStore.class)
                        .storeSamples(vector.Clone(), pixelBuffer);
            }
            return;
        }

        MatrixStore renderInfo = null;

        try {
            // A fresh bitmap the size of the whole surface, carrying the surface's current
            // palette.
            renderInfo = new MatrixStore(this.getWidth(), this.getHeight());
            renderInfo.setPalette(this.getPalette());

            // The existing content is read only when the pixels do not cover exactly the full
            // bounds. Skipping it for a partial region would leave the rest of the new bitmap
            // unfilled.
            if (!Rect.areEqual(vector, this.getBounds()) || pixelBuffer == null) {
                SurfaceSinkForwarder source = new SurfaceSinkForwarder(renderInfo);
                // Copies the whole surface into the new bitmap first, so the incoming pixels then
                // overwrite only their own region.
                this.readFromSink(this.getBounds().Clone(), source);

                if (pixelBuffer != null) {
                    renderInfo.storeSamples(vector.Clone(), pixelBuffer);
                }
            } else {
                renderInfo.storeSamples(vector.Clone(), pixelBuffer);
            }
        } catch (RuntimeException eex) {
            // The half-built bitmap is disposed and the same exception is rethrown unchanged,
            // leaving the old sink in place.
            if (renderInfo != null) {
                renderInfo.dispose();
            }
            throw eex;
        }

        // Once this bitmap is the sink, later writes take the in-place path above.
        this.renderBitmap(renderInfo);
    }

    /**
     * Copies the contents of {@code pixelBuffer} tile by tile into a new
     * bitmap of the given size and deposits it.
     */
    private void renderInto(int width, int height, PixelBuffer pixelBuffer) {
        final PixelBuffer source = pixelBuffer;
        // Source indexes below use the target's width as the row stride, so the buffer's rows must
        // be exactly width pixels long.
        MatrixStore target = new MatrixStore (width, height);

        try {
            target.setPalette(getPalette());

            final MatrixStore targetRef = target;

            // Receives each tile rectangle and copies that rectangle of the buffer into the same
            // place in the target.
            Decompressor renderFeeder = new Decompressor() {

                @Override
                public void accept(Rect vector) {

                    // The tile area is checked before any allocation. With a limit of 10000, a 128
                    // by 128 tile (16384 pixels) throws ProgramMemoryError; a limit of 0 or less
                    // turns the check off.
                    if (BitmapRenderer.getPixelLimit() > 0 && vector.getWidth() * vector.getHeight() > BitmapRenderer.getPixelLimit()) {
                        throw new ProgramMemoryError();
                    }

                    int width = vector.getWidth();
                    int height = vector.getHeight();
                    int destX = vector.getLeft();
                    int destY = vector.getTop();
                    int pixels[] = null;
                    int totalWidth = targetRef.getWidth();
                    int totalHeight = targetRef.getHeight();
                    int srcIndex = 0;
                    int destIndex = 0;
                    int fileIndex = 0;

                    if (source.getPixels() != null) {
                        // When a single tile spans the whole target, the buffer's int array
                        // already has the right layout and is passed as is, skipping the packed
                        // copy.
                        if (destX == 0 && destY == 0 && width == totalWidth && height == totalHeight) {
                            targetRef.storeSamples(vector.Clone(), source.getPixels());
                        } else {
                            // Otherwise the tile is packed row by row into its own array. For a
                            // tile at (2, 1) in a target 10 wide, its first pixel comes from index
                            // 2 + 1 * 10 = 12.
                            pixels = new int[width * height];

                            int[] pixelBuff = source.getPixels();
                            for (int y = 0; y < height; y++) {
                                destIndex = width * y;
                                fileIndex = (y + destY) * totalWidth;

                                for (int x = 0; x < width; x++) {
                                    srcIndex = (x + destX) + fileIndex;
                                    pixels[x + destIndex] = pixelBuff[srcIndex];
                                }
                            }
                            targetRef.storeSamples(vector.Clone(), pixels);

                        }
                    } else if (source.getBytes() != null) {

                        // Byte storage always needs the packed copy, decoding four bytes per
                        // pixel. In the example above, the first pixel starts at byte 48.
                        pixels = new int[width * height];

                        byte[] byteBuff = source.getBytes();
                        for (int y = 0; y < height; y++) {
                            destIndex = width * y;
                            fileIndex = (y + destY) * totalWidth;

                            for (int x = 0; x < width; x++) {
                                srcIndex = ((x + destX) + fileIndex) * 4;
                                pixels[x + destIndex] = BinaryCodec2.readInt(byteBuff, srcIndex);
                            }
                        }
                        targetRef.storeSamples(vector.Clone(), pixels);

                    } else {

                        // Holds the four bytes of one pixel.
                        byte[] address = new byte[4];
                        pixels = new int[width * height];
                        // For each tile, the whole native buffer is read with readAll and wrapped
                        // in a new stream, and pixels are fetched by seeking in that stream.
                        OffsetStream diskBuff =  new OffsetStream(new ByteBuffer2(source.getNativeBuffer().readAll()));
                        try {

                            for (int y = 0; y < height; y++) {
                                destIndex = width * y;
                                fileIndex = (y + destY ) * totalWidth;
                                for (int x = 0; x < width; x++) {
                                    srcIndex = (((x + destX) + fileIndex) * 4);
                                    diskBuff.seek(srcIndex , 0);

                                    int seenBytes = diskBuff.read(address);
                                    // A short read means the data ends before the tile does. It
                                    // fails with ProcessingError instead of storing partial
                                    // pixels.
                                    if (seenBytes != address.length) {
                                        throw new ProcessingError(StreamMessages.decode(""));
                                    }

                                    int color = ByteConverter2.decodeInt(address, 0);
                                    pixels[x + destIndex] = color;
                                }
                            }
                        } finally {
                            // The temporary stream is released even when a read fails.
                            if (diskBuff != null) {
                                diskBuff.dispose();
                            }
                        }
                        targetRef.storeSamples(vector.Clone(), pixels);

                    }
                }
            };

            // Drives the copy over the full target rectangle through renderFeeder's accept.
            TileSplitter.process(new Rect(0, 0, width, height), renderFeeder);

        } catch (RuntimeException eex) {
            // On a runtime exception the target is disposed before rethrowing. The current sink
            // stays untouched until renderBitmap below.
            target.dispose();
            throw eex;
        }

        this.renderBitmap(target);
    }

    /**
     * Read and write buffer for the tiling process.
     *
     * <p>Allocation preference is: (1) an {@code int[]} of size
     * {@code width*height} when {@link BitmapRenderer#getRegistryKeyValue()}
     * is 0; (2) a {@code byte[]} of {@code width*height*4} when it is 1;
     * (3) an {@link OffsetStream} from {@link NativeMemory} when the
     * previous choices are not selected or their allocation fails.
     */
    private abstract static class PixelBuffer extends DisposableResource implements LayoutOptions {

        private final int height;
        /**
         * Set only when registryKey is 1 and no int array is in use, with four bytes per pixel.
         */
        private byte [] bytes;
        /**
         * Allocated only when neither array is set.
         */
        private OffsetStream nativeBuffer = null;
        private final int width;
        private int[] pixels = null;

        public int getWidth() {
            return this.width;
        }

        @Override
        public abstract void accept(Rect vector, int[] pixelBuffer, BlockOptions colorOptions, BlockOptions maskOptions);

        public OffsetStream getNativeBuffer() {
            return this.nativeBuffer;
        }

        /**
         * Allocates a byte array, returning {@code null} instead of
         * throwing when memory runs out.
         */
        private static byte[] allocBytes(int size) {
            byte[] buffer = null;
            try {
                // Catching OutOfMemoryError turns a failed allocation into null, which the
                // constructor takes as the signal to use the next storage kind.
                buffer = new byte[size];
            } catch (OutOfMemoryError oom) {
                // caller falls back to native memory
            }
            return buffer;
        }

        public byte[] getBytes() {
            return this.bytes;
        }

        public int[] getPixels() {
            return this.pixels;
        }

        /**
         * Mirrors {@link #allocBytes(int)} for an int array.
         */
        private static int[] allocPixels(int size) {
            int[] buffer = null;
            try {
                buffer = new int[size];
            } catch (OutOfMemoryError oom) {
                // caller falls back to the next storage kind
            }
            return buffer;
        }

        public int getHeight() {
            return this.height;
        }

        public PixelBuffer(int width, int height) {

            this.bytes = null;
            this.width = width;
            this.height = height;
            // An int product of the two sides. A 2000 by 1000 buffer needs 2,000,000 pixels, which
            // is 8,000,000 bytes in the byte and native forms.
            int size = (width * height);

            // Key 0 tries an int array first. If that fails, pixels stays null and the code below
            // moves on.
            if (BitmapRenderer.getRegistryKeyValue() == 0) {
                this.pixels = allocPixels (size);
            }

            if (this.pixels == null) {
                // The byte array is tried only for key 1, so key 0 after a failed int allocation
                // goes straight to native memory.
                if (BitmapRenderer.getRegistryKeyValue() == 1) {
                    this.bytes = allocBytes (size * 4);
                }

                if (this.bytes == null) {
                    this.nativeBuffer = NativeMemory.allocate(size * 4);
                    // Rewound so the stream starts at offset 0; the writers seek to their own
                    // offsets in any case.
                    this.nativeBuffer.rewind();
                }
            }

        }

        @Override
        public void onDispose() {
            // Only the native stream is released explicitly. The arrays are left to the garbage
            // collector.
            if (this.nativeBuffer != null) {
                this.nativeBuffer.dispose();
            }
            super.onDispose();
        }
    }

    /**
     * Builds the buffer for {@link #setTolerance}, the rotate step: the angle in degrees
     * (clockwise), whether the result grows to hold the whole rotated image, and the colour
     * of the area the image no longer covers.
     */
    private static final class ToleranceHelper {

        /** The angle brought into [0, 360); a whole turn gives 0, which needs no rotation. */
        static float resolve(float angle) {
            // Java's float remainder keeps the sign of the angle, so -90 % 360 is -90, and the
            // next step adds 360 to give 270. An angle of 450 gives 90.
            float resolved = angle % 360.0F;
            if (resolved < 0.0F) {
                resolved += 360.0F;
            }
            return resolved;
        }

        /**
         * A buffer that gathers the source pixels and, once all of them are in, fills itself
         * with the image rotated about its centre (nearest pixel), the rest with the background.
         */
        static PixelBuffer createPixelBuffer(final int sourceWidth, final int sourceHeight, float angle,
                                             boolean resizeProportionally, final int background) {
            double radians = Math.toRadians(angle);
            final double cos = Math.cos(radians);
            final double sin = Math.sin(radians);
            int width = sourceWidth;
            int height = sourceHeight;
            // Without resizing, the result keeps the source size, and the corners that turn
            // outside it are cut off.
            if (resizeProportionally) {
                // Bounding box of the turned image. For a 4 by 2 image at 90 degrees, cos is
                // almost 0 and sin is 1, so width = ceil(2 - 1e-6) = 2 and height = ceil(4 - 1e-6)
                // = 4. The 1e-6 keeps rounding noise such as 4.0000000001 from growing the box to
                // 5, and max(1, ...) keeps it from reaching zero.
                width = Math.max(1, (int) Math.ceil(Math.abs(sourceWidth * cos) + Math.abs(sourceHeight * sin) - 1e-6));
                height = Math.max(1, (int) Math.ceil(Math.abs(sourceWidth * sin) + Math.abs(sourceHeight * cos) - 1e-6));
            }
            return new PixelBuffer(width, height) {
                // Holds the whole source image, since a target pixel can need a source pixel from
                // any tile.
                private int[] source = new int[sourceWidth * sourceHeight];
                // Counted in long, as is the total it is compared to, so an area above the int
                // range still compares correctly.
                private long received = 0;

                @Override
                public void accept(Rect vector, int[] pixels, BlockOptions colorOptions, BlockOptions maskOptions) {
                    int srcIndex = 0;
                    for (int y = 0; y < vector.getHeight(); y++) {
                        // Each tile is placed at its own offset in the source-sized array. A tile
                        // at (0, 3) in a source 100 wide starts at index 300.
                        int rowStart = (y + vector.getTop()) * sourceWidth + vector.getLeft();
                        for (int x = 0; x < vector.getWidth(); x++) {
                            this.source[rowStart + x] = pixels[srcIndex++];
                        }
                    }
                    this.received += (long) vector.getWidth() * vector.getHeight();
                    // Rotation starts as soon as the count reaches the source area. The count does
                    // not track which pixels arrived, so each source pixel is expected to be
                    // delivered exactly once.
                    if (this.received >= (long) sourceWidth * sourceHeight) {
                        this.rotate();
                    }
                }

                private void rotate() {
                    int width = this.getWidth();
                    int height = this.getHeight();
                    // Target centre and source centre map to each other, so the image turns about
                    // its middle.
                    double centerX = width / 2.0;
                    double centerY = height / 2.0;
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            // Each target pixel is sampled at its centre (x + 0.5, y + 0.5),
                            // measured from the target centre.
                            double u = x + 0.5 - centerX;
                            double v = y + 0.5 - centerY;
                            // Applies the inverse rotation from target to source, then floor to
                            // pick the source pixel containing that point. At 90 degrees, with a 4
                            // by 2 source and a 2 by 4 target, target (0, 0) gives u = -0.5 and v
                            // = -1.5, so sx = floor(-1.5 + 2) = 0 and sy = floor(0.5 + 1) = 1. The
                            // source's bottom-left pixel becomes the top-left one: a clockwise
                            // turn.
                            int sx = (int) Math.floor(u * cos + v * sin + sourceWidth / 2.0);
                            int sy = (int) Math.floor(-u * sin + v * cos + sourceHeight / 2.0);
                            int value = background;
                            // Points that fall outside the source take the background value.
                            if (sx >= 0 && sy >= 0 && sx < sourceWidth && sy < sourceHeight) {
                                value = this.source[sy * sourceWidth + sx];
                            }
                            this.store(y * width + x, value);
                        }
                    }
                    // The source copy is dropped once the turned image has been written.
                    this.source = null;
                }

                // Writes to whichever storage the constructor chose, checking the kinds in the
                // same order as the other buffers.
                private void store(int destIndex, int value) {
                    if (this.getPixels() != null) {
                        this.getPixels()[destIndex] = value;
                    } else if (this.getBytes() != null) {
                        BinaryCodec2.writeInt(value, this.getBytes(), destIndex * 4);
                    } else {
                        this.getNativeBuffer().seek(destIndex * 4, 0);
                        this.getNativeBuffer().write(ByteConverter2.encodeInt(value), 0, 4);
                    }
                }
            };
        }
    }

    @Override
    public final boolean isBitmapRegistered() {
        // True exactly when the sink is a MatrixStore. writeRow and setPalette use the same test
        // to decide whether to work on the bitmap directly.
        return VariantConverter.isInstanceOf(this.getSink(), MatrixStore.class);
    }
}
