/*
 * Reverses PNG row filters: unfilter reads each row's leading filter byte, undoes the matching
 * filter in place and copies the row without that byte to the output. Rows go top to bottom, so
 * Up, Average and Paeth read the already restored row above. decodeString stands apart and undoes
 * an alternating XOR on a string.
 */
package com.spire.pdf.packages;

/**
 * 
 * REVERSE PNG PREDICTOR
 * 
 */
public class PngPredictor {

    private int bytesPerPixel;

    private int rowLength = 0;

    private void applyAverageFilter(byte[] data, int row, int length) {
        int i;
        int offs = 1;
        if (row == 0) {
            // Row 0 has an all-zero row above, so only half the left byte is added, rounded by
            // MathExtensions.roundValue; the first pixel, with no neighbours, is left as is.
            for (i = offs + bytesPerPixel; i < length; i++) {
                byte raw = data[row*length + i - bytesPerPixel];
                data[row*length + i] = (byte)((data[row*length + i]&0xff)+
                        MathExtensions.roundValue((raw&0xff)/2.0));
            }
        } else {
            // first pixel
            for (i = offs; i <= bytesPerPixel; i++) {
                // In later rows the first pixel has no left neighbour, so only the byte above
                // contributes.
                data[row*length + i] += 
                        MathExtensions.roundValue((data[(row-1)*length + i] & 0xff)/2.0);
            }
            // remaining pixels
            for (i = offs+bytesPerPixel; i < length; i++) {
                byte raw = data[row*length + i-bytesPerPixel];
                byte prior = data[(row-1)*length + i];
                // Both bytes are read unsigned, so 200 and 100 average to 150, and the byte +=
                // wraps the sum modulo 256.
                data[row*length + i] += (byte)(MathExtensions.roundValue(((raw&0xff)+(prior&0xff))/2.0));
            }
        }
    }

    /**
     * Walks from the last character backwards, XORing characters with key2 and key1 in turn; the
     * output has the input's length.
     */
    public static String decodeString(String str) {
        int f = (2 ^ 5) << 3 ^ 2;
        int len = str.length();
        char[] cs = new char[len];
        int key1 = 5 << 4 ^ (2 ^ 5);
        int key2 = 5 << 3 ^ (2 ^ 5);
        int i = len - 1;
        // walk backwards, alternating the two keys
        while (i >= 0) {
            char c = str.charAt(i);
            cs[i] = (char) (c ^ key2);
            i--;
            if (i < 0) {
                break;
            }
            char c2 = str.charAt(i);
            cs[i] = (char) (c2 ^ key1);
            i--;
        }
        return new String(cs);
    }

    /**
     * rowLength ignores bpc and colors, so columns 10 always gives 11-byte rows.
     */
    public PngPredictor(int columns, int bpc, int colors) {
        bytesPerPixel=0;
        // Bytes per sample times colors, with sub-byte samples counted as one byte: 8-bit RGB
        // gives 3, 16-bit RGB 6, 1-bit gray 1. This is how far back the left neighbour's matching
        // byte lies.
        bytesPerPixel = ((bpc>=8) ? bpc>>3 : 1) * colors;
        // add one to store the filter algorithm identifier with each row
        rowLength = columns+1;
    }

    private void applyPaethFilter(byte[] data, int row, int length) {
        int i;
        int offs = 1;
        if (row == 0) {
            data[0] = (byte)((data[0]&0xff) +
                    (FilterMath.predict((byte) 0, (byte) 0, (byte) 0)&0xff));
            // remaining first row
            for (i = offs + bytesPerPixel; i < length; i++) {
                // In row 0 the up and up-left bytes lie outside the image and are passed as 0.
                byte left = data[row*length + i-bytesPerPixel];
                data[row*length + i] = (byte)((data[row*length + i]&0xff) +
                        (FilterMath.predict(left, (byte) 0, (byte) 0)&0xff));
            }
        } else {
            // first pixel
            for (i = offs; i <= bytesPerPixel; i++) {
                // For the first pixel of a later row, left and up-left are passed as 0.
                byte up = data[(row-1)*length + i];
                data[row*length + i] = (byte)((data[row*length+i]&0xff) +
                        (FilterMath.predict((byte) 0, up, (byte) 0)&0xff));
            }
            // remaining pixels
            for (i = offs + bytesPerPixel; i < length; i++) {
                byte left = data[row*length + i-bytesPerPixel];
                byte up = data[(row-1)*length + i];
                byte upleft = data[(row-1)*length + i-bytesPerPixel];

                data[row*length + i] = (byte)((data[row*length + i]&0xff) +
                        (FilterMath.predict(left, up, upleft)&0xff));
            }
        }
    }

    /**
     * 
     * REVERSE PNG PREDICTOR
     */
    public byte[] unfilter(byte[] data) {
        ByteBuffer2 baos = new ByteBuffer2();
        // Integer division drops a partial trailing row: 25 bytes with rowLength 11 give 2 rows
        // and the last 3 bytes are ignored.
        int rowCount = data.length / rowLength;
        for (int i = 0; i < rowCount; i++) {
            // get the method's code
            int method = data[rowLength*i] & 0xFF;

            // for each method, apply method-specific logic.
            // rows are decoded in place, so the next row can
            // use the decoded values of this one.
            switch(method) {
            case 1:
                applySubFilter(data, i, rowLength);
                break;
            case 2:
                applyUpFilter(data, i, rowLength);
                break;
            case 3:
                applyAverageFilter(data, i, rowLength);
                break;
            case 4:
                applyPaethFilter(data, i, rowLength);
                break;
            case 0:
                break;
            default:
                throw new ArgumentException2();
            }

            // copy the row without its filter byte
            baos.write(data,rowLength*i+1,rowLength-1);
        }

        // the final size is the scanline size X the # of scanlines
        byte[] unfiltered = baos.toByteArray();

        // Length is rowCount times (rowLength minus 1), 20 bytes in that example.
        return unfiltered;
    }

    private void applyUpFilter(byte[] data, int row, int length) {
        // Row 0's row above counts as zero, so Up changes nothing there.
        if (row == 0) {
            return;
        }
        // this is simplest: add the prior row
        for (int i = 1; i < length; i++) {
            byte up = data[(row-1)*length + i];
            data[row*length + i] += up;
        }
    }

    private void applySubFilter(byte[] data, int row, int length) {
        int i;
        int offs = 1;

        // just add the prior byte
        for (i = offs+bytesPerPixel; i < length; i++) {
            // The first pixel is left as is; later bytes add values already restored earlier in
            // this loop, so it must run left to right.
            byte raw = data[row*length + i-bytesPerPixel];
            data[row*length + i] += raw;
        }
    }

}
