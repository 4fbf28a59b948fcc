/*
 * Builds small test images, encodes them with the jai-imageio JPEG 2000 writer in several modes,
 * decodes the bytes with J2kDecoder.readImageBytes and compares every pixel's RGB. The lossless
 * cases compare against the source image itself. The lossy case compares against what ImageIO's
 * own reader decodes from the same bytes, because the 9/7 wavelet changes pixel values. Both
 * encode and that comparison need a jpeg2000 writer and reader registered with ImageIO.
 */
package com.spire.pdf.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.github.jaiimageio.jpeg2000.J2KImageWriteParam;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import org.junit.jupiter.api.Test;

/** The JPXDecode filter's decoder: J2kDecoder's pipeline over a codestream and a JP2 file. */
class J2kDecoderTest {
    /**
     * Neither size is a multiple of 16, so the 16 x 16 tiling leaves partial tiles: 37 = 16 + 16 +
     * 5 across and 23 = 16 + 7 down.
     */
    private static final int W = 37;
    private static final int H = 23;

    @Test
    void decodesReversibleTiledCodestreamsAndJp2FilesToTheirPixels() throws Exception {
        BufferedImage source = new BufferedImage(W, H, BufferedImage.TYPE_3BYTE_BGR);
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                // Each channel is masked to 0..255, so green and blue wrap: at x=36, y=22 green is
                // 180 + 682 = 862, stored as 862 & 255 = 94.
                source.setRGB(x, y, ((x * 7) & 255) << 16 | ((x * 5 + y * 31) & 255) << 8 | ((y * 13) & 255));
            }
        }
        // a raw codestream (no file format) and a JP2 file (its color branch), in 16 x 16 tiles
        assertSamePixels(source, J2kDecoder.readImageBytes(encode(source, true, false, 16)));
        assertSamePixels(source, J2kDecoder.readImageBytes(encode(source, true, true, 16)));
        // the irreversible 9/7 wavelet: float dequantization, as the served reader decodes it
        byte[] lossy = encode(source, false, true, 0);
        assertSamePixels(ImageIO.read(new ByteArrayInputStream(lossy)), J2kDecoder.readImageBytes(lossy));
    }

    @Test
    void mapsTheIndexComponentThroughTheJp2Palette() throws Exception {
        byte[] r = new byte[16];
        byte[] g = new byte[16];
        byte[] b = new byte[16];
        for (int i = 0; i < 16; i++) {
            r[i] = (byte) (i * 16);
            g[i] = (byte) (255 - i * 9);
            b[i] = (byte) (i * 37);
        }
        BufferedImage indexed = new BufferedImage(W, H, BufferedImage.TYPE_BYTE_INDEXED, new IndexColorModel(8, 16, r, g, b));
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                // Index (x + y * 3) % 16 cycles through all 16 palette entries; at x=5, y=4 it is
                // 17 % 16 = 1.
                indexed.getRaster().setSample(x, y, 0, (x + y * 3) % 16);
            }
        }
        // jp2 is true because only the JP2 file format carries the palette that maps the index
        // component to colors.
        assertSamePixels(indexed, J2kDecoder.readImageBytes(encode(indexed, true, true, 0)));
    }

    private static void assertSamePixels(BufferedImage expected, BufferedImage actual) {
        assertEquals(W, actual.getWidth());
        assertEquals(H, actual.getHeight());
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                // Masking with 0xffffff drops alpha, so only the RGB channels are compared.
                assertEquals(expected.getRGB(x, y) & 0xffffff, actual.getRGB(x, y) & 0xffffff, "pixel " + x + "," + y);
            }
        }
    }

    /** The image written by the JPEG 2000 writer of jai-imageio-jpeg2000. */
    private static byte[] encode(BufferedImage image, boolean lossless, boolean jp2, int tile) throws Exception {
        // next() throws if no jpeg2000 writer is registered.
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg2000").next();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(bytes)) {
            writer.setOutput(out);
            J2KImageWriteParam param = (J2KImageWriteParam) writer.getDefaultWriteParam();
            param.setLossless(lossless);
            if (!lossless) {
                param.setFilter(J2KImageWriteParam.FILTER_97);
                param.setEncodingRate(4.0);
            }
            // Without a JP2 wrapper the writer emits a bare codestream.
            param.setWriteCodeStreamOnly(!jp2);
            if (tile > 0) {
                param.setTilingMode(ImageWriteParam.MODE_EXPLICIT);
                // Tiles start at the grid origin 0, 0.
                param.setTiling(tile, tile, 0, 0);
            }
            writer.write(null, new IIOImage(image, null, null), param);
        }
        return bytes.toByteArray();
    }
}
