/*
 * Reduces 16-bit samples to 8 bits by reading each pair of bytes most significant first and
 * scaling the value from 0..65535 to 0..255, writing one output byte per input pair.
 */
package com.spire.pdf.packages;

/**
 * 16 -> 8 bit filter
 */
public class SixteenToEightBitFilter extends SampleFilterBase {

    public SixteenToEightBitFilter(final int colorComps, final int bitsPerComp) {
        super(colorComps, bitsPerComp, false);
    }

    /**
     * MSB first
     */
    @Override
    public byte[] filter(final byte[] data) {
        final ByteBuffer2 result = new ByteBuffer2();

        try {
            // Each step reads two bytes, so an input of 2n bytes yields n output bytes.
            for (int offset = 0; offset < data.length; offset += 2) {
                final int i1 = ((data[offset] & 0xFF) << 8) + (data[offset + 1] & 0xFF);

                // mapping data to 0..255
                final double d1 = (double) (i1 * 255) / (double) 65535;
                // i1 * 255 is at most 16,711,425, well inside int range; 65535 maps to exactly
                // 255.0 and 0 to 0.0 before 0.5 is added and the value is rounded.
                final double dRounded = NumberUtil.roundValue(d1 + 0.5);
                final int iRounded = (int) dRounded;
                // Levels above 127 become negative bytes when cast, but the low eight bits still
                // carry the 0..255 level unchanged.
                final byte v1 = (byte) iRounded;

                result.writeByte(v1);
            }

            return result.toByteArray();
        } finally {
            if (result != null) {
                result.dispose();
            }
        }
    }
}
