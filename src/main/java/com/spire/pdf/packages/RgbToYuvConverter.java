/*
 * Converts packed ARGB pixels to one luma byte each, so port needs one byte per input pixel, and
 * alpha is ignored. The constructor fills a table of 16.16 fixed-point products once, so each
 * pixel costs three lookups, two additions and a shift. The table holds eight 256-entry blocks,
 * one per coefficient. encodeBlocks reads only the red, green and blue luma blocks; the chroma
 * blocks, including the 128 bias, are built alongside them.
 */
package com.spire.pdf.packages;

public class RgbToYuvConverter extends ImageConverterBase {
    /**
     * Scales to 16.16 fixed point and rounds to nearest for non-negative input: for example, 0.299
     * gives 19595, 0.587 gives 38470 and 0.114 gives 7471.
     */
    private static int toFixedPoint(double value){
        return (int)(value * 65536.0 + 0.5);
    }
    private static final int zeroOffset = 0;
    private static final int tableSize = 256 * 8;

    private static final int offsetG = 256;

    private static final int offsetB = 256 * 2;

    private static final int offsetCb = 256 * 3;

    private static final int offsetCbNeg = 256 * 4;

    /**
     * Block offsets do not follow coefficient order: block 7 holds the 0.08131 term, which comes
     * after the Cr blocks at 5 and 6.
     */
    private static final int offsetCbNegAlt = 256 * 7;

    private static final int offsetCrBias = 256 * 5;

    private static final int offsetCr = 256 * 6;

    private final int[] yuvTable;
    private static final int shiftBits = 16;

    /**
     * 8 << 20 equals 128 << 16, so it adds 128 to a value once that value is shifted right by 16
     * bits.
     */
    private static final int chromaBias = 8 << 20;

    private static final int chromaOffset = 0x8000;
    public RgbToYuvConverter(CipherHandler cipher) {
        this.delegate = cipher;

        this.settings = DataType.ofByte();
        // fixed-point coefficient tables, one block of 256 entries per term
        yuvTable = new int[256 * 8];
        for (int x = 0; x <= 255; ++x)
        {
            yuvTable[zeroOffset + x] = toFixedPoint(0.299) * x;

            yuvTable[offsetG + x] = toFixedPoint(0.587) * x;

            yuvTable[offsetB + x] = toFixedPoint(0.114) * x + chromaOffset; // + 0x8000 rounds by 0.5

            yuvTable[offsetCb + x] = -toFixedPoint(0.16874) * x;

            yuvTable[offsetCbNeg + x] = -toFixedPoint(0.33126) * x;

            yuvTable[offsetCrBias + x] = toFixedPoint(0.5) * x + chromaBias + chromaOffset - 1;

            yuvTable[offsetCr + x] = -toFixedPoint(0.41869) * x;
            yuvTable[offsetCbNegAlt + x] = -toFixedPoint(0.08131) * x;
        }
    }
    @Override
    public void encodeBlocks(int[] argb,byte[] port){

        int inputIndex=0, index=0;
        while (inputIndex < argb.length){

            byte r = (byte)((argb[inputIndex] >> 16) & 0xFF);
            byte green = (byte)((argb[inputIndex] >> 8) & 0xFF);
            byte bb = (byte)(argb[inputIndex] & 0xFF);
            // The three luma coefficients sum to exactly 65536. White therefore gives 65536 * 255
            // + 0x8000, which shifts down to 255, and black gives 0x8000, which shifts down to 0.
            port[index++] = (byte)((yuvTable[zeroOffset + (r & 0xFF)] + yuvTable[offsetG + (green & 0xFF)] + yuvTable[offsetB + (bb & 0xFF)]) >> shiftBits);
            inputIndex++;
        }
    }
}
