/*
 * Converts packed ARGB pixels into four output bytes each, so port must hold at least four bytes
 * per input pixel. Black is taken as the smallest inverted channel, and the other inks are
 * rescaled against it. Each ink is then written back as 255 times its coverage complement. The
 * alpha byte is never read.
 */
package com.spire.pdf.packages;

public class RgbToCmykConverter extends ImageConverterBase {
    public RgbToCmykConverter(CipherHandler cipher) {
        this.delegate = cipher;
        settings = DataType.ofCmyk();
    }

    @Override
    public void encodeBlocks(int []  argb,byte[]  port) {
        int inputIndex=0,index=0;

        while (inputIndex < argb.length)
        {
            byte r = (byte)((argb[inputIndex] >> 16) & 0xFF);
            byte green = (byte)((argb[inputIndex] >> 8) & 0xFF);
            byte bb = (byte)(argb[inputIndex] & 0xFF);


            // Convert RGB to CMYK
            double c = 1.0 - (r & 0xFF) / 255.0;
            double m = 1.0 - (green & 0xFF) / 255.0;
            double y = 1.0 - (bb & 0xFF) / 255.0;
            double k = 1.0;
            // k ends as min(1, c, m, y); starting from 1.0 never changes the result because c, m
            // and y cannot exceed 1.
            double r1 = MathExtensions.min(k, c);
            double r2 = MathExtensions.min(r1, m);
            k = MathExtensions.min(r2, y);

            // For a black or near-black pixel, 1 - k would be zero or nearly so in the division
            // below, so the inks are zeroed instead.
            if (MathExtensions.abs(k - 1.0) < 0.001)
            {
                c = 0;
                m = 0;
                y = 0;
            }
            else
            {
                c = (c - k) / (1.0 - k);
                m = (m - k) / (1.0 - k);
                y = (y - k) / (1.0 - k);
            }

            // For example, 0xFF336699 gives c, m, y = 0.8, 0.6, 0.4 and k = 0.4, so the inks
            // become 0.667, 0.333 and 0. The bytes then come out at about 51, 102, 153 and 153,
            // the last being 255 times (1 - k).
            port[index++] = (byte)(int)MathExtensions.max(0.0, MathExtensions.min(255.0, 255 * (1.0 - c) * (1.0 - k)));
            port[index++] = (byte)(int)MathExtensions.max(0.0, MathExtensions.min(255.0, 255 * (1.0 - m) * (1.0 - k)));
            port[index++] = (byte)(int)MathExtensions.max(0.0, MathExtensions.min(255.0, 255 * (1.0 - y) * (1.0 - k)));
            port[index++] = (byte)(int)MathExtensions.max(0.0, MathExtensions.min(255.0, 255 * (1.0 - k)));
            inputIndex++;
        }
    }
}
