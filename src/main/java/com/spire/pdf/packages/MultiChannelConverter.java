package com.spire.pdf.packages;

import java.awt.color.ICC_Profile;
import java.awt.image.ColorConvertOp;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.IOException;

/**
 * The JPEG encoder's filter for the YCCK colour mode (3): each pixel goes from the RGB profile to
 * the CMYK profile (the ICC colour management of the JDK), then is stored as Adobe YCCK: the
 * inverted cyan, magenta and yellow turned into YCbCr as RGB would be, and the inverted black.
 */
public class MultiChannelConverter extends ImageConverterBase {
    private final ColorConvertOp toCmyk;
    private final RgbToYccConverter toYcc;

    public MultiChannelConverter(CipherHandler cipher, StreamBase rgbProfile, StreamBase cmykProfile) {
        this.delegate = cipher;
        settings = DataType.ofQuadCustom();
        // Both profiles are read once, here, and converting between them maps RGB to CMYK.
        this.toCmyk = new ColorConvertOp(new ICC_Profile[] {readProfile(rgbProfile), readProfile(cmykProfile)}, null);
        this.toYcc = new RgbToYccConverter(cipher);
    }

    private static ICC_Profile readProfile(StreamBase stream) {
        try {
            return ICC_Profile.getInstance(stream.toJavaStream());
        } catch (IOException e) {
            // An unreadable profile fails construction with a FileOperationException that wraps
            // the IOException.
            throw new FileOperationException(e.getMessage(), e);
        }
    }

    @Override
    public void encodeBlocks(int[] argb, byte[] port) {
        int count = argb.length;
        // One row of count pixels at three bytes each, so the whole block converts in one filter
        // call.
        WritableRaster rgb = Raster.createInterleavedRaster(DataBuffer.TYPE_BYTE, count, 1, 3, null);
        byte[] rgbBytes = new byte[count * 3];
        for (int i = 0, j = 0; i < count; i++) {
            // Alpha is dropped; only red, green and blue go through the profile conversion.
            rgbBytes[j++] = (byte) ((argb[i] >> 16) & 0xFF);
            rgbBytes[j++] = (byte) ((argb[i] >> 8) & 0xFF);
            rgbBytes[j++] = (byte) (argb[i] & 0xFF);
        }
        rgb.setDataElements(0, 0, count, 1, rgbBytes);
        WritableRaster cmyk = Raster.createInterleavedRaster(DataBuffer.TYPE_BYTE, count, 1, 4, null);
        this.toCmyk.filter(rgb, cmyk);
        byte[] inks = (byte[]) cmyk.getDataElements(0, 0, count, 1, null);

        // the inverted inks as an RGB pixel, for the YCbCr transform
        int[] inverted = new int[count];
        for (int i = 0; i < count; i++) {
            // Inverted because YCCK stores 255 minus each ink, so no ink becomes white.
            int c = 255 - (inks[i * 4] & 0xFF);
            int m = 255 - (inks[i * 4 + 1] & 0xFF);
            int y = 255 - (inks[i * 4 + 2] & 0xFF);
            inverted[i] = (c << 16) | (m << 8) | y;
        }
        byte[] ycc = new byte[count * 3];
        this.toYcc.encodeBlocks(inverted, ycc);
        for (int i = 0, index = 0; i < count; i++) {
            port[index++] = ycc[i * 3];
            port[index++] = ycc[i * 3 + 1];
            port[index++] = ycc[i * 3 + 2];
            // Black is inverted but bypasses YCbCr. Four bytes go out per pixel, so port must hold
            // count * 4.
            port[index++] = (byte) (255 - (inks[i * 4 + 3] & 0xFF));
        }
    }
}
