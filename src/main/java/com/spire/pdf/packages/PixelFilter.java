/*
 * Decodes pixels of a TIFF image slice into int RGB buffers. process builds an anonymous
 * Decompressor whose accept finds the strip for each row from the strip offsets, reads its bytes
 * through ChunkReader, feeds them to a CodecSession and passes the filled buffer to the
 * LayoutOptions target. A static maxPixels, shared by every instance, caps buffer size. A palette
 * with a nonzero mode lets unreadable strips be filled with a fill colour instead of failing.
 */
package com.spire.pdf.packages;

import java.awt.Color;

public class PixelFilter extends BaseImageCodec
{
    private final CodecContext palette;
    /**
     * Static, so one setting applies to all instances; zero or less turns the limit off.
     */
    private static int maxPixels;


    public static void setMaxPixels(int maxPix)
    {
        maxPixels = maxPix;
    }


    public static int getMaxPixels()
    {
        return maxPixels;
    }


    @Override
    public void process(BinaryDataStream input, Rect slice, LayoutOptions target)
    {
        final Rect bounds = slice.copy();
        Decompressor decoder = new Decompressor()
        {
            private final LayoutOptions options;
            private final BinaryDataStream stream;
            private final long[] stripOffsets;
            private final ErrorText4 rowBuffer;
            private final CodecSession session;
            private int bytesPerRow;
            private final int bitsPerPixel;
            // White unless the palette's mode is nonzero, in which case the palette's fill colour
            // is used.
            private int fillColor = Color.WHITE.getRGB();
            // 上一次扫描到的行
            private int lastRow;
            // Rows below this index are filled with fillColor, not read; it starts at 0 and rises
            // to the next strip's first row after a failed read.
            private int sectionEnd;
            private final int left;
            private final int top;
            private final CodecContext palette;
            private final int lastByte;

            {
                left = bounds.getLeft();
                top = bounds.getRight();
                options = target;
                stream = input;
                stripOffsets = getDirectory().getStripOffsets();
                rowBuffer = new ErrorText4(getStartRow(), stripOffsets.length, getRowCount());
                int[][] bitTable = BaseImageCodec.buildTable(getDirectory());
                session = createSession(getDirectory(), bitTable, bounds.copy());
                bitsPerPixel = getDirectory().getTotalBitsPerPixel();
                bytesPerRow = (bitsPerPixel * getColumns() + 7) / 8;
                palette = getPalette(PixelFilter.this);
                // Index of the last row byte: with 1 bit per pixel and 10 columns bytesPerRow is
                // (10 + 7) / 8 = 2 and this is (10 - 1) / 8 = 1.
                lastByte = (bitsPerPixel * getColumns() - 1) / 8;
                
                if (palette != null && palette.getMode() != 0)
                {
                    fillColor = palette.getFillColor();
                }
            }


            // 填充像素
            private void fill(int[] out, int offset, int width, int[] result)
            {
                // Fills up to pixel index width * (sectionEnd - offset), stopping at the array
                // end. Example: width 10, sectionEnd 5, offset 2, result[0] 12 and a 100-entry
                // array give end 30 and limit 18, so entries 12 to 29 get fillColor.
                int end = width * (sectionEnd - offset);
                int limit = IntMath.min(out.length - result[0], end - result[0]);
                
                for (int i = 0; i < limit; i++)
                {
                    out[result[0]++] = fillColor;
                }
            }


            @Override
            public void accept(Rect bounds)
            {
                int width = bounds.getWidth();
                int left = bounds.getLeft();
                int bottom = bounds.getHeight();
                int top = bounds.getRight();
                int pixelIndex = bounds.getTop();
                int maxIndex = bounds.getBottom();
                int pixels = width * bottom;

                // Checked before allocating the width * height buffer, and only when a positive
                // limit is set.
                if (PixelFilter.getMaxPixels() > 0 && pixels > PixelFilter.getMaxPixels())
                {
                    // 内存错误
                    throw new ProgramMemoryError();
                }

                int bufferPos = 0;
                int[] buffer = ArrayUtils.newIntArray(pixels);

                // A request starting at the previous request's row first takes pixels the session
                // already holds.
                if (lastRow == pixelIndex)
                {
                    int[] result = new int[] {bufferPos};
                    this.session.readPixels(buffer, result);
                    bufferPos = result[0];
                }

                if (bufferPos < pixels)
                {
                    // 预先计算字节数
                    int start = bitsPerPixel * (left + bufferPos) / 8;
                    int stripIndex = 0;
                    int end = (bitsPerPixel * top - 1) / 8;
                    int length = end - start + 1;
                    
                    if (pixelIndex > 0)
                    {
                        stripIndex = this.rowBuffer.locate(pixelIndex);
                    }
                    
                    int rowIndex = pixelIndex;
                    
                    while (bufferPos < pixels && rowIndex < maxIndex)
                    {
                        // Reaching the next strip's first row moves to that strip, but only when
                        // the right edge matches the one captured from the original slice.
                        if (rowIndex == rowBuffer.getOffset(stripIndex + 1) && this.top == top)
                        {
                            //
                            // 我们有一个新的分块
                            stripIndex++;
                        }

                        // Rows under sectionEnd are filled, and rowIndex is then recomputed from
                        // the pixels now in the buffer.
                        if (rowIndex < sectionEnd)
                        {
                            int[] result = new int[] {bufferPos};
                            fill(buffer, pixelIndex, width, result);
                            bufferPos = result[0];
                            rowIndex = pixelIndex + bufferPos / width;
                            continue;
                        }

                        if (left == this.left)
                        {
                            //
                            // 标记我们正在扫描该行
                            this.session.seek(left, rowIndex);
                        }
                        
                        // The strip offset is read as unsigned 32-bit, then advanced by whole rows
                        // into the strip and by start bytes into the row.
                        long sourcePos = (stripOffsets[stripIndex] & 0xffffffffL) + (rowIndex - rowBuffer.getOffset(stripIndex)) * this.bytesPerRow + start;

                        // 设定解码行数
                        int rows = 1;

                        // Several rows are read at once only when the span covers the whole row,
                        // capped by rows left in the strip and by the request height.
                        if (start == 0 && end == this.lastByte)
                        {
                            rows = IntMath.min(rowBuffer.getOffset(stripIndex + 1) - rowIndex, bottom);
                        }

                        //
                        // 本次读取结束时应达到的像素位置
                        long bytePos = (rowIndex + rows - pixelIndex) * width;
                        // bytePos is the buffer position reached once these rows are decoded; the
                        // chunk is length * rows bytes from sourcePos.
                        ChunkReader in = new ChunkReader(this.stream.getStream(), sourcePos, length * rows);

                        // 解码数据
                        while (true)
                        {
                            StreamSlice readResult = in.read().copy();

                            // 输入流已经耗尽了，而且还没有达到输入流的最后一行。
                            if (readResult.status != 0)
                            {
                                // Without a palette, or with mode 0, a failed read throws;
                                // otherwise the rest of the strip is filled and reading of it
                                // stops.
                                if (palette == null || palette.getMode() == 0)
                                {
                                    throw new DecodeFailureException(StringHelper.concatAll(Messages.getMessage(""), IntegerHelper.toString(stripIndex), ErrorText1.decode(""), readResult.message));
                                }

                                sectionEnd = rowBuffer.getOffset(stripIndex + 1);
                                
                                int[] result = new int[] {bufferPos};
                                fill(buffer, pixelIndex, width, result);
                                bufferPos = result[0];
                                break;
                            }

                            int[] result = new int[] {bufferPos};
                            session.feed(readResult.buffer, readResult.count, buffer, result);
                            bufferPos = result[0];

                            // Chunks are fed until bufferPos reaches bytePos.
                            if (bufferPos >= bytePos)
                            {
                                break;
                            }
                        }

                        rowIndex += rows;
                    }
                }

                // Lets a later request at the same row resume from the session's pixels.
                this.lastRow = pixelIndex;
                this.options.accept(bounds.copy(), buffer, bounds.getRegion().copy(), new BlockOptions(bounds.getRight(), bounds.getBottom()));
            }
        };

        TileSplitter.process(slice.copy(), decoder);
    }


    /**
     * Returns the same static value as getMaxPixels.
     */
    public static int getLimit()
    {
        return maxPixels;
    }


    /**
     * Used by the anonymous decoder to reach the enclosing instance's palette.
     */
    public static CodecContext getPalette(PixelFilter codec)
    {
        return codec.palette;
    }


    public PixelFilter(TiffImageDirectory tiff, int bpc, int spp, CodecContext palette)
    {
        super(tiff, bpc, spp);
        this.palette = palette;
    }
}
