/*
 * Resamples an image with a 7-by-7 Lanczos kernel of radius 3 and passes the resized pixels to a
 * parent PixelTransformer. transformPixels either gets the whole image at once and samples it in
 * place, or gets it in pieces. In that case scanlines go into a seven-row ring buffer, held in an
 * int array or in native memory if the array allocation runs out of memory. Source row y is
 * resampled once row y + 3 has arrived. resampleSlice maps a row to target pixels, samples each
 * one through sampleColor and sends the results to the parent in blocks.
 */
package com.spire.pdf.packages;

import java.awt.Color;

public class LanczosResampler extends RectangleMapper {

    /**
     * Ring buffer for the piecewise path, created on the first such call and reused by later ones;
     * the whole-image path does not use it.
     */
    private ResampleBuffer buffer;
    /**
     * Kernel weights indexed [dx + KERNEL_RADIUS][dy + KERNEL_RADIUS] for offsets dx and dy in
     * -3..3, built once from the scale factors.
     */
    private final double weights[][];
    /**
     * Width and height of the source image, as given to the base class; slices and ring-buffer
     * rows span this width.
     */
    private final int blockWidth;
    private final int blockHeight;
    private static final int KERNEL_RADIUS = 3;

    /**
     * Takes the whole-image path only when the region is exactly blockWidth by blockHeight at the
     * origin; any other region goes through the streaming ring buffer.
     */
    @Override
    public void transformPixels(
            Rect srcRegion, int[] pixels, BlockOptions image_width, BlockOptions image_height) {
        //重新采样原始图像的目标区域
        if (srcRegion.getWidth() != blockWidth
                || srcRegion.getHeight() != blockHeight
                || srcRegion.getX() != 0
                || srcRegion.getY() != 0) {
            // Seven rows of blockWidth pixels cover the full vertical kernel window; for
            // blockWidth 100 that is 700 pixels.
            if (buffer == null) {
                // 必要时创建一个像素缓冲区
                int bufferSize = blockWidth * (2 * KERNEL_RADIUS + 1);

                // 创建基于数组的缓冲区
                buffer = new ResampleBuffer(blockWidth, blockHeight, weights) {
                    // writeIndex is the next slot to fill; nextRow is the source row number of the
                    // most recently pushed scanline, which sampleColor uses to find rows.
                    private int writeIndex, nextRow;

                    private int[] pixels;

                    @Override
                    public void allocate(int size_value) {
                        this.pixels = ArrayUtils.newIntArray(size_value);
                    }

                    @Override
                    public void pushScanline(
                            int[] scanline, int start_index, int length, int offset_value) {
                        // Wraps only at the start of a scanline, so each row stays contiguous as
                        // long as pushed rows are width pixels long and the capacity is a whole
                        // number of rows.
                        if (writeIndex == this.pixels.length) {
                            writeIndex = 0;
                        }
                        for (int pixelsI = 0; pixelsI < length; pixelsI++) {
                            pixels[writeIndex++] = scanline[start_index++];
                        }
                        nextRow = offset_value;
                    }

                    public void setBuffer(int[] value_pixels) {
                        pixels = value_pixels;
                        // Treats a complete image array as a full buffer: the last row number is
                        // the row count minus one and writeIndex sits past the end, so
                        // sampleColor's offset math reaches every row.
                        nextRow = pixels.length / width - 1;
                        writeIndex = pixels.length;
                    }

                    @Override
                    public Color sampleColor(int x_value, int y_value) {
                        // Clamps the window to the image, so edge pixels use fewer taps and the
                        // later division by wd renormalizes the remaining weights.
                        int minX = MathExtensions.max(0, x_value - KERNEL_RADIUS);
                        int maxX = MathExtensions.min(width - 1, x_value + KERNEL_RADIUS);
                        int minY = MathExtensions.max(0, y_value - KERNEL_RADIUS);
                        int maxY = MathExtensions.min(height - 1, y_value + KERNEL_RADIUS);

                        // Points just past the end of row maxY, since each row after it up to
                        // nextRow takes width slots. Example with width 100, capacity 700,
                        // writeIndex 300, nextRow 10 and maxY 8: pos is 100, the first step back
                        // gives 0 for row 8, and row 7 wraps from -100 to 600.
                        int pos = writeIndex - (nextRow - maxY) * width;
                        double wa = 0, wr = 0, wg = 0, wb = 0, wd = 0;

                        // 使用像素值和每个像素的权重计算总权重
                        for (int y = maxY; y >= minY; y--) {
                            // 移至上一行的开头
                            if ((pos -= width) < 0) {
                                // Rows are walked from bottom to top; stepping back below zero
                                // wraps to the last row slot of the ring.
                                pos = pixels.length - width;
                            }

                            // 沿着扫描线对像素块取样
                            for (int x = minX; x <= maxX; x++) {
                                // Indexes the kernel by the offset from the target pixel, so the
                                // centre tap is weights[3][3].
                                double wt = weights[x - x_value + KERNEL_RADIUS][y - y_value + KERNEL_RADIUS];

                                // 累计加权RGB和alpha通道值
                                int c = pixels[pos + x];
                                // Unpacks ARGB; masking with 0xff turns the signed bytes into
                                // values from 0 to 255.
                                byte a = (byte) (c >> 24);
                                byte r = (byte) (c >> 16 & 0xff);
                                byte g = (byte) (c >> 8 & 0xff);
                                byte b = (byte) (c & 0xff);
                                wa += wt * (a & 0xff);
                                wr += wt * (r & 0xff);
                                wg += wt * (g & 0xff);
                                wb += wt * (b & 0xff);
                                wd += wt;
                            }
                        }

                        // /将新像素颜色标准化为像素强度值
                        int r = (int) (wr / wd + 0.5);
                        // Each channel is the weighted sum divided by the total weight used,
                        // rounded by adding 0.5 before truncation.
                        int g = (int) (wg / wd + 0.5);
                        int b = (int) (wb / wd + 0.5);
                        int a = (int) (wa / wd + 0.5);

                        // Lanczos weights have negative lobes, so averages near sharp edges can
                        // fall below 0 or rise above 255; they are clamped into range.
                        if (r < 0) r = 0;
                        if (g < 0) g = 0;
                        if (b < 0) b = 0;
                        if (a < 0) a = 0;
                        if (r > 255) r = 255;
                        if (g > 255) g = 255;
                        if (b > 255) b = 255;
                        if (a > 255) a = 255;
                        return new Color(r, g, b, a);
                    }
                };

                // An OutOfMemoryError from the array allocation is caught and leads to the
                // stream-based buffer below.
                boolean success = false;
                try {
                    //第一次尝试在内存中分配一个缓冲区
                    buffer.allocate(bufferSize);
                    success = true;
                } catch (OutOfMemoryError e1) {
                    // 第二次尝试改用基于流的临时缓冲区
                }
                if (!success) {
                    buffer = new ResampleBuffer(blockWidth, blockHeight, weights) {
                        private int writeIndex, nextRow;

                        private StreamHandler stream;

                        @Override
                        public Color sampleColor(int x, int y) {
                            int minX = MathExtensions.max(0, x - KERNEL_RADIUS);
                            int maxX = MathExtensions.min(width - 1, x + KERNEL_RADIUS);
                            int minY = MathExtensions.max(0, y - KERNEL_RADIUS);
                            int maxY = MathExtensions.min(height - 1, y + KERNEL_RADIUS);

                            // Same row arithmetic as the array buffer, with pos counted in pixels;
                            // each pixel takes four bytes in the stream, which is why seeks use 4
                            // times the pixel offset.
                            long pos = writeIndex - (nextRow - maxY) * width;
                            double wa = 0, wr = 0, wg = 0, wb = 0, wd = 0;

                            // 使用像素值和每个像素的权重计算总权重
                            for (int y1 = maxY; y1 >= minY; y1--) {
                                // Move to the beginning of the previous row
                                if ((pos -= width) < 0) {
                                    pos = stream.getLength() - width;
                                }

                                // Sample the pixel block along the scan line
                                stream.seek(4 * (pos + minX), 0);
                                // Seeks once per row to the window's first column, then reads maxX
                                // - minX + 1 consecutive four-byte pixels.
                                byte[] pixelBytes = new byte[4];
                                for (int x1 = minX; x1 <= maxX; x1++) {
                                    double wt = weights[x1 - x + KERNEL_RADIUS][y1 - y + KERNEL_RADIUS];

                                    // 累计加权RGB和alpha通道值
                                    stream.read(pixelBytes);
                                    byte a = pixelBytes[0];
                                    byte r = pixelBytes[1];
                                    byte g = pixelBytes[2];
                                    byte b = pixelBytes[3];
                                    wa += wt * (a & 0xff);
                                    wr += wt * (r & 0xff);
                                    wg += wt * (g & 0xff);
                                    wb += wt * (b & 0xff);
                                    wd += wt;
                                }
                            }

                            // 将像素颜色标准化为像素强度值
                            int r = (int) (wr / wd + 0.5);
                            int g = (int) (wg / wd + 0.5);
                            int b = (int) (wb / wd + 0.5);
                            int a = (int) (wa / wd + 0.5);
                            if (r < 0) r = 0;
                            if (g < 0) g = 0;
                            if (b < 0) b = 0;
                            if (a < 0) a = 0;
                            if (r > 255) r = 255;
                            if (g > 255) g = 255;
                            if (b > 255) b = 255;
                            if (a > 255) a = 255;
                            return new Color(r, g, b, a);
                        }

                        @Override
                        public void allocate(int size_value) {
                            // Reserves four bytes per pixel, stored as alpha, red, green, blue.
                            stream = NativeMemory.create(size_value * 4);
                        }

                        @Override
                        public void close() {
                            // Disposes the native stream before the base class closes.
                            stream.dispose();
                            super.close();
                        }

                        @Override
                        public void pushScanline(
                                int[] scanline, int start_index, int Scanline_length, int nextRow_val) {
                            if (writeIndex == stream.getLength()) {
                                writeIndex = 0;
                            }

                            // 将指定的扫描行写入流
                            stream.seek(4 * (writeIndex), 0);
                            // Writes each pixel as four bytes in alpha, red, green, blue order,
                            // the order sampleColor reads them back in.
                            byte[] pixelBytes = new byte[4];
                            for (int i = 0; i < Scanline_length; i++) {
                                int pixel = scanline[start_index++];
                                pixelBytes[0] = (byte) (pixel >> 24);
                                pixelBytes[1] = (byte) (pixel >> 16 & 0xff);
                                pixelBytes[2] = (byte) (pixel >> 8 & 0xff);
                                pixelBytes[3] = (byte) (pixel & 0xff);
                                stream.write(pixelBytes);
                                writeIndex++;
                            }

                            // 记录当前扫描线的行号
                            nextRow = nextRow_val;
                        }
                    };
                    //分配基于流的临时缓冲区
                    buffer.allocate(bufferSize);
                }
            }
            //对将要进行视觉修改的行进行取样
            for (int offset = 0; offset < srcRegion.getHeight(); offset++) {
                //将扫描线推入样本缓冲区
                buffer.pushScanline(
                        pixels, offset * srcRegion.getWidth(), srcRegion.getWidth(), srcRegion.getY() + offset);

                //检查当前扫描线中是否有足够的数据来重新采样样本
                if (srcRegion.getRight() % blockWidth == 0) {
                    // 检查当前扫描线是否为最后一条扫描线
                    boolean last = srcRegion.getBottom() == blockHeight && offset == srcRegion.getHeight() - 1;

                    // Resamples only when the region ends at a right edge that is a multiple of
                    // blockWidth, meaning the row is complete. A complete row y allows row y - 3,
                    // whose vertical window reaches y. On the image's last row, rows y - 3 through
                    // y are all resampled because no more rows will come. Example: after row 10,
                    // row 7 is done; if row 10 is the last, rows 7 to 10 are.
                    if (last) {
                        //对缓冲区中剩余的行进行取样
                        for (int index = 0; index <= KERNEL_RADIUS; index++) {
                            // Row numbers below zero, near the top of the image, are skipped
                            // inside resampleSlice.
                            resampleSlice(buffer, (srcRegion.getY() + offset + index) - KERNEL_RADIUS);
                        }
                    } else {
                        // 重新采样核半径之前的一行
                        resampleSlice(buffer, (srcRegion.getY() + offset) - KERNEL_RADIUS);
                    }
                }
            }
        } else {
            //重新取样整个表面
            var buffer = new ResampleBuffer(blockWidth, blockHeight, weights) {
                private int writeIndex, nextRow;

                private int[] pixels;


                @Override
                public void allocate(int size_value) {
                    this.pixels = ArrayUtils.newIntArray(size_value);
                }

                @Override
                public void pushScanline(
                        int[] scanline, int start_index, int value_length, int offset_value) {
                    if (writeIndex == this.pixels.length) {
                        writeIndex = 0;
                    }
                    for (int pixelsI = 0; pixelsI < value_length; pixelsI++) {
                        pixels[writeIndex++] = scanline[start_index++];
                    }
                    nextRow = offset_value;
                }

                public void setBuffer(int[] value_pixels) {
                    pixels = value_pixels;
                    nextRow = pixels.length / width - 1;
                    writeIndex = pixels.length;
                }

                @Override
                public Color sampleColor(int x_value, int y_value) {
                    int minX = MathExtensions.max(0, x_value - KERNEL_RADIUS);
                    int maxX = MathExtensions.min(width - 1, x_value + KERNEL_RADIUS);
                    int minY = MathExtensions.max(0, y_value - KERNEL_RADIUS);
                    int maxY = MathExtensions.min(height - 1, y_value + KERNEL_RADIUS);

                    int pos = writeIndex - (nextRow - maxY) * width;
                    double wa = 0, wr = 0, wg = 0, wb = 0, wd = 0;

                    // Calculate the total weight using the pixel value and weight of each pixel
                    for (int y = maxY; y >= minY; y--) {
                        // Move to the beginning of the previous row
                        if ((pos -= width) < 0) {
                            pos = pixels.length - width;
                        }

                        // Sample the pixel block along the scan line
                        for (int x = minX; x <= maxX; x++) {
                            double wt = weights[x - x_value + KERNEL_RADIUS][y - y_value + KERNEL_RADIUS];

                            // Accumulate the weighted RGB and alpha-channel values
                            int c = pixels[pos + x];
                            byte a = (byte) (c >> 24);
                            byte r = (byte) (c >> 16 & 0xff);
                            byte g = (byte) (c >> 8 & 0xff);
                            byte b = (byte) (c & 0xff);
                            wa += wt * (a & 0xff);
                            wr += wt * (r & 0xff);
                            wg += wt * (g & 0xff);
                            wb += wt * (b & 0xff);
                            wd += wt;
                        }
                    }

                    // Normalize the new pixel colour into a pixel intensity value
                    int r = (int) (wr / wd + 0.5);
                    int g = (int) (wg / wd + 0.5);
                    int b = (int) (wb / wd + 0.5);
                    int a = (int) (wa / wd + 0.5);
                    if (r < 0) r = 0;
                    if (g < 0) g = 0;
                    if (b < 0) b = 0;
                    if (a < 0) a = 0;
                    if (r > 255) r = 255;
                    if (g > 255) g = 255;
                    if (b > 255) b = 255;
                    if (a > 255) a = 255;
                    return new Color(r, g, b, a);
                }
            };
            // This buffer is a local that refers to the caller's pixel array directly and is not
            // stored in the field, so releaseResources does not dispose it.
            buffer.setBuffer(pixels);

            // 对所有扫描线进行采样
            for (int i = 0; i < srcRegion.getHeight(); i++) {
                // Every source row is already present, so each row is resampled in order without
                // delay.
                resampleSlice(buffer, i);
            }
        }
    }

    @Override
    public void releaseResources() {
        // Disposes the ring buffer only if the streaming path created one.
        if (buffer != null) buffer.dispose();
        super.releaseResources();
    }

    /**
     * Builds separable Lanczos weights L(t) = 3 sin(πt) sin(πt/3) / (π²t²), sampled at each offset
     * times the scale factor. At t = 0 the formula is 0/0, giving NaN, which is replaced by its
     * limit 1.0. Example with scale 0.5 and offset 1: t = 0.5, giving 3 × 1 × 0.5 / (π² × 0.25) ≈
     * 0.61.
     */
    private static double[][] buildKernel(double scaleX, double scaleY) {
        // 创建内核（二维矢量核）
        double[][] matrix = new double[(2 * KERNEL_RADIUS + 1)][(2 * KERNEL_RADIUS + 1)];

        for (int y = -KERNEL_RADIUS; y <= KERNEL_RADIUS; y++) {
            double yValue = y * scaleY;
            double sinY = MathExtensions.sin(Math.PI * yValue);
            double sincY = KERNEL_RADIUS * sinY * MathExtensions.sin(Math.PI * yValue / KERNEL_RADIUS)
                    / (Math.PI * Math.PI * yValue * yValue);
            if (DecimalFormatter2.isNaN(sincY)) sincY = 1.0;

            // 计算当前行的权重
            for (int x = -KERNEL_RADIUS; x <= KERNEL_RADIUS; x++) {
                double xValue = x * scaleX;
                double sinX = MathExtensions.sin(Math.PI * xValue);
                double sincX = KERNEL_RADIUS * sinX * MathExtensions.sin(Math.PI * xValue / KERNEL_RADIUS)
                        / (Math.PI * Math.PI * xValue * xValue);
                if (DecimalFormatter2.isNaN(sincX)) sincX = 1.0;

                // The 2D weight is the product of the horizontal and vertical 1D weights.
                double weight = sincX * sincY;

                // 将权重添加到内核
                matrix[x + KERNEL_RADIUS][y + KERNEL_RADIUS] = weight;
            }
        }
        return matrix;
    }

    private void resampleSlice(ResampleBuffer buffer, int y) {

        //验证传入的切片是否在目标图像的边界内，以及具有潜在的目标重叠
        if (y < 0) return;
        // Rows above the image, which the y - 3 offset produces near the top, are ignored.
        // snapToPixels turns the one-row source strip into the slice to produce, and an empty
        // result means there is nothing to write for this row.
        Rect srcSlice = snapToPixels(new Rect(0, y, blockWidth, 1));
        srcSlice = srcSlice.Clone();
        if (srcSlice.getWidth() <= 0
                || srcSlice.getHeight() <= 0) return;

        //重新采样切片
        int srcX = srcSlice.getX();
        int srcY = srcSlice.getY();

        // 创建要处理的块
        CloneableBuffer block = BufferFactory.createBuffer(srcSlice.Clone());
        // The block buffer's size sets the tile that the slice is cut into, and its width is also
        // the stride of the values array.
        int blockStride = block.getBuffer().getWidth();

        //计算此切片中所有像素的总数
        int pixelCount = 0;
        // The loop ends once as many pixels as the slice holds have been sent.
        int maxPixels = srcSlice.getWidth() * srcSlice.getHeight();

        // 跟踪下块图像
        int blockWidth = block.getBuffer().getWidth();
        // These locals shadow the image-size fields and shrink when tiles are clipped at the
        // slice's right and bottom edges.
        int blockHeight = block.getBuffer().getHeight();
        int blockX = 0;
        int blockY = 0;

        // 反向缩放比例
        double invScaleX = getInverseScaleX();
        double invScaleY = getInverseScaleY();

        //从上到下、从左到右重新采样图像
        PixelTransformer targetImage = getParent();
        while (pixelCount < maxPixels) {
            // 将当前块裁剪到切片边界内
            if (srcX + blockX + blockWidth > srcSlice.getRight()) {
                // Clips the tile so it does not run past the slice.
                blockWidth -= ((srcX + blockX + blockWidth) - srcSlice.getRight());
            }
            if (srcY + blockY + blockHeight > srcSlice.getBottom()) {
                blockHeight -= ((srcY + blockY + blockHeight) - srcSlice.getBottom());
            }
            for (int j = 0; j < blockHeight; j++) {
                // Maps the centre of each target pixel back to source coordinates and truncates.
                // Example: inverse scale 2 and target x 3 give (int)(2 × 3.5) = 7.
                for (int i = 0; i < blockWidth; i++) {
                    // 采样该位置的像素颜色
                    Color color = buffer.sampleColor(
                            (int) (invScaleX * (srcX + blockX + i + 0.5)),
                            (int) (invScaleY * (srcY + blockY + j + 0.5)));
                    // 将颜色写入块图像
                    block.getValues()[i + j * blockStride] = color.getRGB();
                }
            }

            Rect blockRegion = new Rect(srcX + blockX, srcY + blockY, blockWidth, blockHeight);

            // 将区块交给目标图像处理
            int[] blockPixels = block.getValues();
            // The parent gets the tile's region, its pixels, and the tile's right and bottom
            // edges.
            targetImage.transformPixels(blockRegion.Clone(), blockPixels, blockRegion.getRegion().Clone(),
                    new BlockOptions(blockRegion.getRight(), blockRegion.getBottom()));

            //更新所有已采样像素的计数
            pixelCount += blockWidth * blockHeight;

            // 跟踪下一个块图像
            if (blockHeight > 1) {
                // Tiles taller than one row advance downward. A one-row tile advances right, and
                // once past the slice width it moves to the next row with its full width restored.
                blockY += blockHeight;
            } else {
                blockX += blockWidth;
                if (blockX >= srcSlice.getWidth()) {
                    blockX = 0;
                    blockY++;
                    blockWidth = block.getBuffer().getWidth();
                }
            }
        }
    }

    public LanczosResampler(
            int blockWidth, int blockHeight, int left, int top, PixelTransformer parent) {
        super(blockWidth, blockHeight, left, top, parent);
        // The kernel depends on the base class scale factors, so it is built after super() and
        // stays fixed for this instance.
        this.blockWidth = blockWidth;
        this.blockHeight = blockHeight;

        //根据比例因子计算Lanczos内核权重
        this.weights = buildKernel(getScaleX(), getScaleY());
    }
}
