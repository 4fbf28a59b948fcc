package com.spire.pdf.packages;

import java.io.IOException;

import com.github.jaiimageio.jpeg2000.impl.Box;
import com.github.jaiimageio.jpeg2000.impl.ChannelDefinitionBox;
import com.github.jaiimageio.jpeg2000.impl.ColorSpecificationBox;
import com.github.jaiimageio.jpeg2000.impl.J2KMetadata;
import com.github.jaiimageio.jpeg2000.impl.PaletteBox;

import jj2000.j2k.fileformat.reader.FileFormatReader;
import jj2000.j2k.io.RandomAccessIO;

/**
 * The color specification of a JPEG 2000 image as its color-space mappers read it: the channel
 * definitions, which say which image component holds each color channel. Without definitions
 * component c is channel c.
 */
public class ColorSpaceMap {
    private final int[] channels;

    /** The JP2 header's color specification and palette boxes (null where absent). */
    private ColorSpecificationBox colorSpecification;
    private PaletteBox palette;

    public ColorSpaceMap() {
        this(null);
    }

    /** channels[c] is the image component that holds channel c. */
    public ColorSpaceMap(int[] channels) {
        this.channels = channels;
    }

    /**
     * The color specification of the JP2 file that the reader reads: its JP2 header boxes, read by
     * the served JP2 file format reader (FileFormatReader, jai-imageio-jpeg2000). The reader is
     * left where it was.
     */
    public ColorSpaceMap(RandomAccessSource reader, CodestreamDecoder headerDecoder, Pipeline pl) throws IOException {
        RandomAccessIO input = StreamDataReader2.inputOf(reader);
        int position = input.getPos();
        J2KMetadata boxes = new J2KMetadata();
        input.seek(0);
        new FileFormatReader(input, boxes).readFileFormat();
        input.seek(position);
        this.colorSpecification = (ColorSpecificationBox) boxes.getElement(Box.getName(0x636f6c72));
        this.palette = (PaletteBox) boxes.getElement(Box.getName(0x70636c72));
        ChannelDefinitionBox definitions = (ChannelDefinitionBox) boxes.getElement(Box.getName(0x63646566));
        int[] map = null;
        if (definitions != null) {
            short[] component = definitions.getChannel();
            short[] type = definitions.getTypes();
            short[] association = definitions.getAssociation();
            map = new int[component.length];
            for (int c = 0; c < map.length; c++) {
                map[c] = c;
            }
            for (int i = 0; i < component.length; i++) {
                // a color channel (type 0) holds the color its association names
                if (type[i] == 0 && association[i] > 0 && association[i] <= map.length) {
                    map[association[i] - 1] = component[i];
                }
            }
        }
        this.channels = map;
    }

    /** The image component that holds channel c. */
    public int map(int c) {
        return this.channels == null || c < 0 || c >= this.channels.length ? c : this.channels[c];
    }

    /**
     * The components at the image's full size. Components that are subsampled are not enlarged
     * here: they are refused.
     */
    public PointMapping resample(PointMapping source) {
        for (int c = source.getIvLength() - 1; c >= 0; c--) {
            if (source.readWord(c) != 1 || source.substitute(c) != 1) {
                throw new IllegalArgumentException("subsampled component " + c);
            }
        }
        return source;
    }

    /** The palette's colors for the index component: images with a palette are refused. */
    public PointMapping applyPalette(PointMapping source) {
        if (palette != null) {
            throw new IllegalArgumentException("palette");
        }
        return source;
    }

    /**
     * The color space mapper for the image's color specification: YCbCr to RGB for sYCC, the
     * samples as they are for the other enumerated spaces and ICC profiles; null without a color
     * specification.
     */
    public PointMapping mapColors(PointMapping source) {
        if (colorSpecification == null) {
            return null;
        }
        if (colorSpecification.getMethod() == 1 && colorSpecification.getEnumeratedColorSpace() == ColorSpecificationBox.ECS_YCC) {
            return YCbCrColorSpace.createFrom(source, this);
        }
        return ColorMapper2.wrap(source, this);
    }
}
