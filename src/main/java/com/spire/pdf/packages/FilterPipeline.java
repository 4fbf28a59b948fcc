/*
 * Both directions share the parameters object: decoding reads its decode transform and encoding
 * reads its quality. applyTo copies the whole stream into memory and hands it to an ImageIO reader
 * as a single raster. It then picks the colour transform from the image metadata and drives the
 * sink in order: image info, allocate, one writeRow per row, finish. encode scales the rows into
 * an 8-bit BufferedImage, writes the JPEG file into a memory buffer and only then copies it to the
 * output.
 */
package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The JPEG codec of an image data, handing on to the JDK's JPEG reader and writer. Decoding takes
 * the raw components, applies the decode transform (for each component a factor over 256 and an
 * offset, as a PDF Decode array gives them), converts YCbCr to RGB and YCCK to CMYK as the JFIF
 * or Adobe markers say (ITU T.872), and CMYK to RGB, and hands gray or RGB rows to a sink.
 * An Adobe transform other than 0 on four components is YCCK, as libjpeg takes it. Encoding
 * writes 8-bit gray or RGB rows at the quality of the parameters.
 */
public class FilterPipeline {
    /**
     * The native metadata format of the JDK JPEG plugin, whose tree holds the app14Adobe, sof and
     * app0JFIF nodes that getColorTransform looks for.
     */
    private static final String FORMAT = "javax_imageio_jpeg_image_1.0";

    private ImageOptions parameters = new ImageOptions();

    public ImageOptions getParameters() {
        return parameters;
    }

    public void setParameters(ImageOptions value) {
        parameters = value;
    }

    /** Decodes the JPEG data of the stream and writes its rows to the sink. */
    public void applyTo(StreamBase source, RasterSink sink) {
        // Reads from the start of the stream until read returns 0 or less, then seeks back, so the
        // caller's position is left as it was.
        long position = source.getPosition();
        source.seek(0L, 0);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int read;
        while ((read = source.read(chunk, 0, chunk.length)) > 0) {
            buffer.write(chunk, 0, read);
        }
        source.seek(position, 0);

        Raster raster;
        int transform;
        try {
            ImageInputStream input = ImageIO.createImageInputStream(new ByteArrayInputStream(buffer.toByteArray()));
            Iterator<ImageReader> readers = ImageIO.getImageReaders(input);
            if (!readers.hasNext()) {
                input.close();
                // The reader's finally block is not reached here, so the input is closed before
                // throwing.
                throw new IllegalArgumentException("Not JPEG data");
            }
            ImageReader reader = readers.next();
            try {
                reader.setInput(input);
                raster = reader.readRaster(0, null);
                // The metadata is read while the reader is still live, because dispose in the
                // finally block releases it.
                transform = getColorTransform(reader.getImageMetadata(0), raster.getNumBands());
            } finally {
                reader.dispose();
                input.close();
            }
        } catch (IOException ex) {
            throw new com.spire.ms.System.Exception(ex.getMessage(), ex);
        }

        int width = raster.getWidth();
        int height = raster.getHeight();
        int bands = raster.getNumBands();
        // Three- and four-component data both come out as RGB, and one component stays gray.
        int outChannels = bands == 1 ? 1 : 3;
        ImageInfo info = new ImageInfo();
        info.setWidth(width);
        info.setHeight(height);
        info.setChannels(outChannels);
        info.setColorSpace(outChannels == 1 ? ColorSpace3.GRAY : ColorSpace3.RGB);
        sink.setImageInfo(info);
        sink.allocate();

        int[] decode = parameters.getDecodeTransform();
        int[] samples = new int[width * bands];
        int[] pixel = new int[4];
        for (int y = 0; y < height; y++) {
            raster.getPixels(raster.getMinX(), raster.getMinY() + y, width, 1, samples);
            byte[] row = new byte[width * outChannels];
            for (int x = 0; x < width; x++) {
                for (int c = 0; c < bands; c++) {
                    int value = samples[x * bands + c];
                    // Each component c uses pair 2c, 2c+1, and a component with no pair passes
                    // through unchanged. Example: sample 200, factor 128, offset 10 gives
                    // (200*128)>>8 = 100, plus 10 is 110; clamp then keeps the result in 0..255.
                    if (decode != null && 2 * c + 1 < decode.length) {
                        value = ((value * decode[2 * c]) >> 8) + decode[2 * c + 1];
                    }
                    pixel[c] = clamp(value);
                }
                if (bands == 1) {
                    row[x] = (byte) pixel[0];
                    continue;
                }
                if (bands == 3 && transform == 1) {
                    toRgb(pixel);
                }
                if (bands == 4) {
                    if (transform != 0) {
                        // YCCK: the colour components are YCbCr of 255 - CMY.
                        toRgb(pixel);
                        pixel[0] = 255 - pixel[0];
                        pixel[1] = 255 - pixel[1];
                        pixel[2] = 255 - pixel[2];
                    }
                    // CMYK to RGB, with each colour scaled by the remaining black. Example: C =
                    // 55, K = 51 gives k = 204 and (255-55)*204/255 = 160; with K = 0 the red
                    // stays 200.
                    int k = 255 - pixel[3];
                    pixel[0] = (255 - pixel[0]) * k / 255;
                    pixel[1] = (255 - pixel[1]) * k / 255;
                    pixel[2] = (255 - pixel[2]) * k / 255;
                }
                row[x * 3] = (byte) pixel[0];
                row[x * 3 + 1] = (byte) pixel[1];
                row[x * 3 + 2] = (byte) pixel[2];
            }
            sink.writeRow(row);
        }
        sink.finish();
    }

    /** Encodes the source's rows as a JPEG file on the output. */
    public void encode(ImageRowSource source, StreamBase output) {
        int width = source.getWidth();
        int height = source.getHeight();
        int count = source.getComponentCount();
        boolean gray = count < 3;
        // The largest sample at the source depth, used to stretch samples to 8 bits. Example: at 4
        // bits max is 15, so 15 becomes 255 and 8 becomes 8*255/15 = 136.
        int max = (1 << source.getBitsPerComponent()) - 1;
        BufferedImage image = new BufferedImage(width, height,
                gray ? BufferedImage.TYPE_BYTE_GRAY : BufferedImage.TYPE_3BYTE_BGR);
        int[] pixels = new int[width * (gray ? 1 : 3)];
        for (int y = 0; y < height; y++) {
            short[] row = source.getRow(y);
            for (int x = 0; x < width; x++) {
                for (int c = 0; c < (gray ? 1 : 3); c++) {
                    // The mask reads the short as unsigned, so 16-bit samples above 32767 do not
                    // turn negative. Only the first one or three components of each pixel are
                    // taken.
                    int value = row[x * count + c] & 0xFFFF;
                    pixels[x * (gray ? 1 : 3) + c] = max == 255 ? value : value * 255 / max;
                }
            }
            image.getRaster().setPixels(0, y, width, 1, pixels);
        }

        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            ImageOutputStream out = ImageIO.createImageOutputStream(buffer);
            try {
                writer.setOutput(out);
                ImageWriteParam param = writer.getDefaultWriteParam();
                param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
                // Quality is clamped to 0..100 and then scaled to the writer's 0..1 range: 75
                // gives 0.75, and 150 gives 1.0.
                param.setCompressionQuality(Math.max(0, Math.min(100, parameters.getQuality())) / 100f);
                writer.write(null, new IIOImage(image, null, null), param);
            } finally {
                out.close();
                writer.dispose();
            }
        } catch (IOException ex) {
            throw new com.spire.ms.System.Exception(ex.getMessage(), ex);
        }
        // The output is written only after the whole file is encoded, so a failed encode leaves it
        // untouched.
        byte[] data = buffer.toByteArray();
        output.write(data, 0, data.length);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : value > 255 ? 255 : value;
    }

    // YCbCr to RGB in place (T.872, 7).
    private static void toRgb(int[] pixel) {
        double luma = pixel[0];
        double cb = pixel[1] - 128;
        double cr = pixel[2] - 128;
        // Chroma is centred on 128: Y = 128 with Cb = Cr = 128 gives the gray 128, 128, 128.
        pixel[0] = clamp((int) Math.round(luma + 1.402 * cr));
        pixel[1] = clamp((int) Math.round(luma - 0.344136 * cb - 0.714136 * cr));
        pixel[2] = clamp((int) Math.round(luma + 1.772 * cb));
    }

    /**
     * The colour transform of the components: 0 none, 1 YCbCr, 2 YCCK. The Adobe marker says it;
     * otherwise three components are YCbCr unless their identifiers are R, G and B.
     */
    private static int getColorTransform(IIOMetadata metadata, int bands) {
        // One or two components never take a colour transform.
        if (bands < 3) {
            return 0;
        }
        Node adobe = null;
        Node sof = null;
        boolean jfif = false;
        if (metadata != null) {
            Node root = metadata.getAsTree(FORMAT);
            adobe = find(root, "app14Adobe");
            sof = find(root, "sof");
            jfif = find(root, "app0JFIF") != null;
        }
        if (adobe != null) {
            Node value = adobe.getAttributes().getNamedItem("transform");
            // The Adobe value is taken as written; a marker without the attribute means no
            // transform.
            return value == null ? 0 : Integer.parseInt(value.getNodeValue());
        }
        // Four components without an Adobe marker are plain CMYK.
        if (bands == 4) {
            return 0;
        }
        // Without a JFIF marker, component identifiers whose characters spell "RGB" mark
        // untransformed RGB. With a JFIF marker, three components are always YCbCr.
        if (!jfif && sof != null) {
            StringBuilder ids = new StringBuilder();
            for (Node child = sof.getFirstChild(); child != null; child = child.getNextSibling()) {
                NamedNodeMap attributes = child.getAttributes();
                Node id = attributes == null ? null : attributes.getNamedItem("componentId");
                if (id != null) {
                    ids.append((char) Integer.parseInt(id.getNodeValue()));
                }
            }
            if ("RGB".equals(ids.toString())) {
                return 0;
            }
        }
        return 1;
    }

    /**
     * Depth-first search, returning the first node of the name in document order, or null when
     * there is none.
     */
    private static Node find(Node node, String name) {
        if (node == null) {
            return null;
        }
        if (name.equals(node.getNodeName())) {
            return node;
        }
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            Node found = find(child, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
