/*
 * Applies and reverses PNG-style row predictors on byte buffers. applyPredictor encodes
 * fixed-width rows through one of four static RowFilter hooks and writes a type byte before each
 * row. decodeRowFilter reverses this by reading each row's type byte and sending the row to the
 * matching unfilter routine. decodePredictor is a separate decoder for boxed Byte rows that places
 * left neighbours one whole pixel back. The hook fields are filled only as a side effect of the
 * static initializer.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.lang.Event;
import com.spire.pdf.graphics.PdfStringLayoutResult;

public class PngPredictor2 {
    private static final byte DEFAULT_TYPE = 0;

    /**
     * Encoding hook that applyPredictor uses for UP. Each hook field is set by the static
     * initializer, and the paired Event fields are not read anywhere else in this class.
     */
    private static RowFilter upFilter;
    private static Event<RowFilter> upFilterChanged;

    private static RowFilter subFilter;
    private static Event<RowFilter> subFilterChanged;

    private static RowFilter averageFilter;
    private static Event<RowFilter> averageFilterChanged;

    private static RowFilter paethFilter;
    private static Event<RowFilter> paethFilterChanged;

    /**
     * Decoding hook used by decodeRowFilter, which forwards each row to unfilterRow.
     */
    private static RowFilter rowDecoder;
    private static Event<RowFilter> rowDecoderChanged;

    public PngPredictor2() {
    }

    /**
     * Writes type byte 4, then each byte minus its Paeth prediction. The prediction uses the
     * preceding byte of the row, the byte one input row above, and the byte before that one, with
     * 0 for any neighbour before the start of the data. The loop header advances up while the body
     * advances i, inIndex and resIndex. The difference wraps to a byte: 5 minus a prediction of
     * 200 is stored as 61.
     */
    private static void encodePaeth(byte[] data, long inIndex, int inBPR, byte[] result, long resIndex, int resBPR) {
        long up = inIndex - (long)inBPR;
        result[(int)resIndex] = 4;
        ++resIndex;

        for(int i = 0; i < inBPR; up += 1L) {
            int value = data[(int)inIndex] & 255;
            int left = (byte)(i > 0 ? data[(int)(inIndex - 1L)] & 255 : 0);
            int above = (byte)(up < 0L ? 0 : data[(int)up] & 255);
            int upperLeft = (byte)(up < 1L ? 0 : data[(int)(up - 1L)] & 255);
            int predicted = paethValue((byte)left, (byte)above, (byte)upperLeft);
            result[(int)resIndex] = (byte)(value - (predicted & 255));
            ++resIndex;
            ++inIndex;
            ++i;
        }

    }

    /**
     * Estimates left + above - upperLeft and returns the neighbour nearest that estimate, with
     * ties going first to left and then to above. For example, 100, 50 and 60 give an estimate of
     * 90 and distances of 10, 40 and 30, so left wins.
     */
    private static byte paethValue(byte left, byte above, byte upperLeft) {
        int estimate = (left & 255) + (above & 255) - (upperLeft & 255);
        int leftDistance = Math.abs(estimate - (left & 255));
        int aboveDistance = Math.abs(estimate - (above & 255));
        int upperLeftDistance = Math.abs(estimate - (upperLeft & 255));
        return (byte)(leftDistance <= aboveDistance && leftDistance <= upperLeftDistance ? left : (aboveDistance <= upperLeftDistance ? above : upperLeft));
    }

    /**
     * Reverses Sub in place by adding the already restored byte one pixel to the left. Bytes per
     * pixel round up, so 8-bit RGB gives 3 and 1-bit gray gives 1. Bytes of the first pixel stay
     * unchanged, and the left-to-right order is what lets each addition see a restored value.
     */
    public static void unfilterHorizontal(Byte[] curLine, int colors, int bitsPerComponent) {
        int bytesPerPixel = (int)Math.ceil((double)(bitsPerComponent * colors) / 8.0);

        for(int i = 0; i < curLine.length; ++i) {
            int leftIndex;
            if ((leftIndex = i - bytesPerPixel) >= 0) {
                curLine[i] = (byte)((curLine[i] & 255) + (curLine[leftIndex] & 255));
            }
        }
    }

    /**
     * Adds the restored byte from one output row earlier in result, so rows must be decoded top to
     * bottom into the same array. In the first output row up is negative and the bytes are copied
     * unchanged.
     */
    private static byte[] unfilterUp(byte[] data, long inIndex, int inBPR, byte[] result, long resIndex, int resBPR) {
        long up = resIndex - (long)resBPR;

        for(int i = 0; i < resBPR; ++i) {
            result[(int)resIndex] = (byte)((data[(int)inIndex] & 255) + (up < 0L ? 0 : result[(int)up] & 255));
            ++resIndex;
            ++inIndex;
            ++up;
        }

        return result;
    }

    /**
     * Writes type byte 1, then each byte minus the byte just before it in the row, using 0 for the
     * first byte.
     */
    private static void encodeSub(byte[] data, long inIndex, int inBPR, byte[] result, long resIndex, int resBPR) {
        result[(int)resIndex] = 1;
        ++resIndex;

        for(int i = 0; i < inBPR; ++i) {
            int value = data[(int)inIndex] & 255;
            int left = i > 0 ? data[(int)(inIndex - 1L)] & 255 : 0;
            result[(int)resIndex] = (byte)(value - left);
            ++resIndex;
            ++inIndex;
        }

    }

    /**
     * Writes type byte 2, then each byte minus the byte at the same position one input row
     * earlier; the first row passes through unchanged.
     */
    private static void encodeUp(byte[] data, long inIndex, int inBPR, byte[] result, long resIndex, int resBPR) {
        long up = inIndex - (long)inBPR;
        result[(int)resIndex] = 2;
        ++resIndex;

        for(int i = 0; i < inBPR; ++i) {
            result[(int)resIndex] = (byte)((data[(int)inIndex] & 255) - (up < 0L ? 0 : data[(int)up] & 255));
            ++resIndex;
            ++inIndex;
            ++up;
        }

    }

    /**
     * Writes type byte 3, then each byte minus the floor of the mean of its left and above
     * neighbours. For example, left 7 and above 10 predict 8, so the byte 20 is stored as 12.
     */
    private static void encodeAverage(byte[] data, long inIndex, int inBPR, byte[] result, long resIndex, int resBPR) {
        long up = inIndex - (long)inBPR;
        result[(int)resIndex] = 3;
        ++resIndex;

        for(int i = 0; i < inBPR; ++i) {
            int value = data[(int)inIndex] & 255;
            int left = i > 0 ? data[(int)(inIndex - 1L)] & 255 : 0;
            int above = up < 0L ? 0 : data[(int)up] & 255;
            result[(int)resIndex] = (byte)(value - ((left + above) >> 1));
            ++resIndex;
            ++inIndex;
            ++up;
        }

    }

    /**
     * Inverse of encodeAverage, with both neighbours read from result: left is the byte just
     * restored in this row and above comes from the previous output row.
     */
    private static void unfilterAverage(byte[] data, long inIndex, int inBPR, byte[] result, long resIndex, int resBPR) {
        long up = resIndex - (long)resBPR;

        for(int i = 0; i < resBPR; ++i) {
            int value = data[(int)inIndex] & 255;
            int left = i > 0 ? result[(int)(resIndex - 1L)] & 255 : 0;
            int above = up < 0L ? 0 : result[(int)up] & 255;
            result[(int)resIndex] = (byte)(value + ((left + above) >> 1));
            ++resIndex;
            ++inIndex;
            ++up;
        }

    }

    /**
     * Inverse of encodePaeth: it takes the three neighbours from bytes already restored in result
     * and adds the same paethValue choice back, modulo 256.
     */
    private static void unfilterPaeth(byte[] data, long inIndex, int inBPR, byte[] result, long resIndex, int resBPR) {
        long up = resIndex - (long)resBPR;

        for(int i = 0; i < resBPR; ++i) {
            int left = (byte)(i > 0 ? result[(int)(resIndex - 1L)] & 255 : 0);
            int above = (byte)(up < 0L ? 0 : result[(int)up] & 255);
            int upperLeft = (byte)(up < 1L ? 0 : result[(int)(up - 1L)] & 255);
            int predicted = paethValue((byte)left, (byte)above, (byte)upperLeft);
            result[(int)resIndex] = (byte)((data[(int)inIndex] & 255) + (predicted & 255));
            ++resIndex;
            ++inIndex;
            ++up;
        }

    }

    /**
     * Adds each filtered byte to the byte just restored before it in this output row; the first
     * byte is copied as is.
     */
    private static void unfilterSub(byte[] data, long inIndex, int inBPR, byte[] result, long resIndex, int resBPR) {
        for(int i = 0; i < resBPR; ++i) {
            result[(int)resIndex] = (byte)((data[(int)inIndex] & 255) + (i > 0 ? result[(int)(resIndex - 1L)] & 255 : 0));
            ++resIndex;
            ++inIndex;
        }

    }

    /**
     * Copies inBPR - 1 bytes. This matches decoding, where inBPR counts the type byte and inIndex
     * already points past it.
     */
    private static void copyRawRow(byte[] data, long inIndex, int inBPR, byte[] result, long resIndex, int resBPR) {
        for(int i = 1; i < inBPR; ++i) {
            result[(int)resIndex] = data[(int)inIndex];
            ++resIndex;
            ++inIndex;
        }

    }

    /**
     * Applies the same nearest-neighbour rule as paethValue, but to plain ints already masked to
     * 0..255. For example, 10, 20 and 15 give an estimate of 15, and upLeft wins with a distance
     * of 0.
     */
    public static int paethPredictor(int left, int up, int upLeft) {
        int estimate = left + up - upLeft;
        int leftDistance = Math.abs(estimate - left);
        int upDistance = Math.abs(estimate - up);
        int upLeftDistance = Math.abs(estimate - upLeft);
        return leftDistance <= upDistance && leftDistance <= upLeftDistance ? left : (upDistance <= upLeftDistance ? up : upLeft);
    }

    /**
     * Reverses Paeth in place: left and upper-left sit one pixel back, above and upper-left come
     * from prevLine, and any missing neighbour is 0. With a null prevLine the first row therefore
     * decodes as Sub, and a non-null prevLine must be at least as long as curLine.
     */
    public static void unfilterPaethLine(Byte[] curLine, Byte[] prevLine, int colors, int bitsPerComponent) {
        int bytesPerPixel = (int)Math.ceil((double)(bitsPerComponent * colors) / 8.0);

        for(int i = 0; i < curLine.length; ++i) {
            int left = 0;
            int above = 0;
            int upperLeft = 0;
            int leftIndex;
            if ((leftIndex = i - bytesPerPixel) >= 0) {
                left = curLine[leftIndex] & 255 & 0xFF;
            }

            if (prevLine != null) {
                above = prevLine[i] & 255 & 0xFF;
            }

            if (leftIndex >= 0 && prevLine != null) {
                upperLeft = prevLine[leftIndex] & 255 & 0xFF;
            }

            int predicted = paethPredictor(left, above, upperLeft);
            curLine[i] = (byte)((curLine[i] & 255) + ((byte)predicted & 255));
        }

    }

    /**
     * Adds half the sum of the left byte one pixel back and the byte above, using 0 for whichever
     * is missing. Integer division halves the sum, so left 5 and above 8 add 6.
     */
    public static void unfilterAverageLine(Byte[] curLine, Byte[] prevLine, int colors, int bitsPerComponent) {
        int bytesPerPixel = (int)Math.ceil((double)(bitsPerComponent * colors) / 8.0);

        for(int i = 0; i < curLine.length; ++i) {
            int left = 0;
            int above = 0;
            int leftIndex;
            if ((leftIndex = i - bytesPerPixel) >= 0) {
                left = curLine[leftIndex] & 255 & 0xFF;
            }

            if (prevLine != null) {
                above = prevLine[i] & 255 & 0xFF;
            }

            int average = (byte)(int)MathExtensions.floor((left + above) / 2);
            curLine[i] = (byte)((curLine[i] & 255) + ((byte)average & 255));
        }

    }

    /**
     * With no previous row the line is left as read, which is what Up decoding gives when the
     * bytes above count as 0.
     */
    public static void unfilterUpLine(Byte[] curLine, Byte[] prevLine) {
        if (prevLine == null) {
            return;
        } else {
            for(int i = 0; i < curLine.length; ++i) {
                curLine[i] = (byte)((curLine[i] & 255) + (prevLine[i] & 255));
            }

        }
    }

    /**
     * rowLength is the packed row size, rounded up. For example, 3 columns of 3 colours at 8 bits
     * give 9 bytes, so each record takes 10 bytes including its predictor byte. A trailing partial
     * record is ignored, and any predictor other than 1 to 4 leaves the row as read. The first row
     * is decoded against a null previous line.
     */
    public static byte[] decodePredictor(byte[] data, int colors, int columns, int bitsPerComponent) {
        List rows = new List();
        Byte[] line = null;
        Byte[] previousLine = null;
        int offset = 0;
        int rowLength = (int)Math.ceil((double)(columns * colors * bitsPerComponent) / 8.0);

        // Each row is preceded by one byte naming its predictor.
        while(data.length - offset >= rowLength + 1) {
            int predictor = data[offset++] & 255 & 0xFF;
            int rowStart = offset;
            line = new Byte[rowLength];

            int i;
            for(i = 0; i < rowLength; ++offset) {
                line[i++] = data[offset];
            }

            offset = rowStart;
            offset = rowStart + line.length;
            switch(predictor) {
            case 1:
                unfilterHorizontal(line, colors, bitsPerComponent);
                break;
            case 2:
                unfilterUpLine(line, previousLine);
                break;
            case 3:
                unfilterAverageLine(line, previousLine, colors, bitsPerComponent);
                break;
            case 4:
                unfilterPaethLine(line, previousLine, colors, bitsPerComponent);
            }

            rows.addRange(line);
            previousLine = line;
        }

        // The collected boxed bytes are converted by ArrayJoiner.toBytes into a primitive array of
        // the same length.
        byte[] bytes = new byte[rows.toArray().length];
        return ArrayJoiner.toBytes(rows.toArray(), bytes);
    }

    /**
     * Encodes rows of bpr bytes, giving each output row a leading type byte. For example, 10 bytes
     * with bpr 4 become 2 rows of 5 bytes, and the 2 leftover bytes are dropped. NONE returns the
     * input array itself, with no type bytes added.
     */
    public static byte[] applyPredictor(byte[] data, int bpr, FilterType type) {
        if (data == null) {
            throw new NullPointerException("data");
        } else if (bpr <= 0) {
            throw new IllegalArgumentException(NamedKey.decodeString(""));
        } else {
            RowFilter filter;
            switch(type) {
            case NONE:
                return data;
            case SUB:
                filter = subFilter;
                break;
            case UP:
                filter = upFilter;
                break;
            case AVERAGE:
                filter = averageFilter;
                break;
            case PAETH:
                filter = paethFilter;
                break;
            default:
                throw new IllegalArgumentException((new StringBuilder(PdfStringLayoutResult.xorString(""))).append(type.getValue()).append(NamedKey.decodeString("")).append("type").toString());
            }

            return filterRows(data, bpr, filter, true);
        }
    }

    /**
     * bpr is the unfiltered row width, so each input row is read as bpr + 1 bytes including its
     * type byte; for example, 10 input bytes with bpr 4 give an 8-byte result. Rows may mix filter
     * types.
     */
    public static byte[] decodeRowFilter(byte[] data, int bpr) {
        if (data == null) {
            throw new NullPointerException("data");
        } else if (bpr <= 0) {
            throw new IllegalArgumentException(PdfStringLayoutResult.xorString(""));
        } else {
            return filterRows(data, bpr + 1, rowDecoder, false);
        }
    }

    // Runs the filter over every full row; packing adds a type byte per row, unpacking removes it.
    private static byte[] filterRows(byte[] data, int bpr, RowFilter filter, boolean pack) {
        long inIndex = 0L;
        long length = (long)data.length;
        long rowCount = length / (long)bpr;
        // resBPR is bpr + 1 when packing and bpr - 1 when unpacking, and the result holds rowCount
        // rows of that width.
        int resBPR = bpr - (pack ? -1 : 1);
        long size = pack?rowCount * (long)resBPR:rowCount * (long)resBPR;
        byte[] result = new byte[(int)size];
        int resIndex = 0;

        // Rows are written back to back, which is how the unfilter routines find the previous row
        // at resIndex - resBPR. The bound stops before a trailing partial row.
        for(long position = inIndex; position + (long)bpr <= length; position = inIndex += (long)bpr) {
            filter.filterRow(data, inIndex, bpr, result, (long)resIndex, resBPR);
            resIndex += resBPR;
        }

        return result;
    }

    /**
     * Public entry point that the rowDecoder hook calls.
     */
    public static void unfilterRow(byte[] data, long inIndex, int inBPR, byte[] result, long resIndex, int resBPR) {
        unfilterRowByType(data, inIndex, inBPR, result, resIndex, resBPR);
    }

    /**
     * The row's first byte names its filter, so every branch passes inIndex + 1 as the start of
     * the data bytes. Any type outside the five handled cases throws.
     */
    private static void unfilterRowByType(byte[] data, long inIndex, int inBPR, byte[] result, long resIndex, int resBPR) {
        switch(FilterType.fromValue(data[(int)inIndex] & 255)) {
        case NONE:
            copyRawRow(data, inIndex + 1L, inBPR, result, resIndex, resBPR);
            return;
        case SUB:
            unfilterSub(data, inIndex + 1L, inBPR, result, resIndex, resBPR);
            return;
        case UP:
            unfilterUp(data, inIndex + 1L, inBPR, result, resIndex, resBPR);
            return;
        case AVERAGE:
            unfilterAverage(data, inIndex + 1L, inBPR, result, resIndex, resBPR);
            return;
        case PAETH:
            unfilterPaeth(data, inIndex + 1L, inBPR, result, resIndex, resBPR);
            return;
        default:
            throw new IllegalArgumentException((new StringBuilder(NamedKey.decodeString(""))).append(Byte.toString(data[(int)inIndex])).append(PdfStringLayoutResult.xorString("")).append("type").toString());
        }
    }

    /**
     * Public forwarders that let the RowFilter hooks reach the private encoders.
     */
    public static void applyPaeth(byte[] data, long inIndex, int inBPR, byte[] result, long resIndex, int resBPR) {
        encodePaeth(data, inIndex, inBPR, result, resIndex, resBPR);
    }

    public static void applySub(byte[] data, long inIndex, int inBPR, byte[] result, long resIndex, int resBPR) {
        encodeSub(data, inIndex, inBPR, result, resIndex, resBPR);
    }

    public static void applyUpFilter(byte[] data, long inIndex, int inBPR, byte[] result, long resIndex, int resBPR) {
        encodeUp(data, inIndex, inBPR, result, resIndex, resBPR);
    }

    public static void applyAverage(byte[] data, long inIndex, int inBPR, byte[] result, long resIndex, int resBPR) {
        encodeAverage(data, inIndex, inBPR, result, resIndex, resBPR);
    }

    /**
     * Each setter stores the hook and returns the same filter it was given.
     */
    public static RowFilter setUpFilter(RowFilter filter) {
        upFilter = filter;
        return filter;
    }

    public static RowFilter setSubFilter(RowFilter filter) {
        subFilter = filter;
        return filter;
    }

    public static RowFilter setAverageFilter(RowFilter filter) {
        averageFilter = filter;
        return filter;
    }

    public static RowFilter setPaethFilter(RowFilter filter) {
        paethFilter = filter;
        return filter;
    }

    public static RowFilter setRowDecoder(RowFilter filter) {
        rowDecoder = filter;
        return filter;
    }

    static {
        // Each anonymous Event subclass installs its RowFilter from an instance initializer, so
        // building these objects fills all five hook fields. Without this block, filterRows would
        // call filterRow on null.
        upFilterChanged = new Event<RowFilter>() {
            {
                PngPredictor2.setUpFilter(new RowFilter() {
                    @Override
                    public void filterRow(byte[] data, long inIndex, int inBPR, byte[] result, long resIndex, int resBPR) {
                        PngPredictor2.applyUpFilter(data, inIndex, inBPR, result, resIndex, resBPR);
                    }
                });
            }
        };
        subFilterChanged = new Event<RowFilter>() {
            {
                PngPredictor2.setSubFilter(new RowFilter() {
                    @Override
                    public void filterRow(byte[] data, long inIndex, int inBPR, byte[] result, long resIndex, int resBPR) {
                        PngPredictor2.applySub(data, inIndex, inBPR, result, resIndex, resBPR);
                    }
                });
            }
        };
        averageFilterChanged = new Event<RowFilter>() {
            {
                PngPredictor2.setAverageFilter(new RowFilter() {
                    @Override
                    public void filterRow(byte[] data, long inIndex, int inBPR, byte[] result, long resIndex, int resBPR) {
                        PngPredictor2.applyAverage(data, inIndex, inBPR, result, resIndex, resBPR);
                    }
                });
            }
        };
        paethFilterChanged = new Event<RowFilter>() {
            {
                PngPredictor2.setPaethFilter(new RowFilter() {
                    @Override
                    public void filterRow(byte[] data, long inIndex, int inBPR, byte[] result, long resIndex, int resBPR) {
                        PngPredictor2.applyPaeth(data, inIndex, inBPR, result, resIndex, resBPR);
                    }
                });
            }
        };
        rowDecoderChanged = new Event<RowFilter>() {
            {
                PngPredictor2.setRowDecoder(new RowFilter() {
                    @Override
                    public void filterRow(byte[] data, long inIndex, int inBPR, byte[] result, long resIndex, int resBPR) {
                        PngPredictor2.unfilterRow(data, inIndex, inBPR, result, resIndex, resBPR);
                    }
                });
            }
        };
    }
}
