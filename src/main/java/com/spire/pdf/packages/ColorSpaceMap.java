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
 * component c is channel c. Read from a JP2 file's header, it also gives the decoder's color stages
 * after the channel definitions (J2kDecoder's mask composer): resampling, the palette and the color
 * space mapper.
 */
public class ColorSpaceMap {
    /**
     * null means there are no channel definitions, and map then returns c itself.
     */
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
        // The position is saved and restored, so the caller's reader is left where it was.
        int position = input.getPos();
        J2KMetadata boxes = new J2KMetadata();
        // The boxes are read from the start of the file, whatever the reader's position.
        input.seek(0);
        new FileFormatReader(input, boxes).readFileFormat();
        input.seek(position);
        // A missing box leaves its field null, and the later stages skip it.
        this.colorSpecification = (ColorSpecificationBox) boxes.getElement(Box.getName(0x636f6c72));
        this.palette = (PaletteBox) boxes.getElement(Box.getName(0x70636c72));
        ChannelDefinitionBox definitions = (ChannelDefinitionBox) boxes.getElement(Box.getName(0x63646566));
        int[] map = null;
        if (definitions != null) {
            // Parallel arrays: entry i gives a component, its type and its association.
            short[] component = definitions.getChannel();
            short[] type = definitions.getTypes();
            short[] association = definitions.getAssociation();
            // One slot per definition, starting as the identity, so channels with no colour
            // definition keep their own component.
            map = new int[component.length];
            for (int c = 0; c < map.length; c++) {
                map[c] = c;
            }
            for (int i = 0; i < component.length; i++) {
                // a color channel (type 0) holds the color its association names
                if (type[i] == 0 && association[i] > 0 && association[i] <= map.length) {
                    // Associations count from 1. Example: component 2 of type 0 with association 1
                    // makes channel 0 read component 2. Association 0 and other types leave the
                    // map as it is.
                    map[association[i] - 1] = component[i];
                }
            }
        }
        this.channels = map;
    }

    /** The image component that holds channel c. */
    public int map(int c) {
        // Channels out of range, negative ones included, fall back to c itself.
        return this.channels == null || c < 0 || c >= this.channels.length ? c : this.channels[c];
    }

    /**
     * The components at the size of the least subsampled one (the resampling stage): a subsampled
     * component's samples are repeated over the places they cover.
     */
    public PointMapping resample(PointMapping source) {
        // The reference has the smallest product of the two factors. Only a strictly smaller
        // product replaces it, so component 0 is kept on a tie with it. Otherwise the
        // highest-numbered component with the least product wins.
        int reference = 0;
        boolean subsampled = false;
        for (int c = source.getIvLength() - 1; c >= 0; c--) {
            // If every factor of every component is 1, the source is returned unchanged.
            subsampled |= source.readWord(c) != 1 || source.substitute(c) != 1;
            if (source.readWord(c) * source.substitute(c) < source.readWord(reference) * source.substitute(reference)) {
                reference = c;
            }
        }
        return subsampled ? new Resampled(source, this, reference) : source;
    }

    /**
     * The palette's colors for the index component (the palette stage), where the image has a
     * palette and its source one component.
     */
    public PointMapping applyPalette(PointMapping source) {
        // Only a one-component source with a palette box is palettized. Anything else passes
        // through.
        if (palette == null || source.getIvLength() != 1) {
            return source;
        }
        return new Palettized(source, this, palette.getContent());
    }

    /**
     * The color space mapper for the image's color specification: YCbCr to RGB for sYCC, the
     * samples as they are for the other enumerated spaces and ICC profiles; null without a color
     * specification.
     */
    public PointMapping mapColors(PointMapping source) {
        // Without a colour specification there is no mapper. Callers get null, not the source.
        if (colorSpecification == null) {
            return null;
        }
        // Method 1 is the enumerated colour space, and of those only sYCC is converted.
        if (colorSpecification.getMethod() == 1 && colorSpecification.getEnumeratedColorSpace() == ColorSpecificationBox.ECS_YCC) {
            return YCbCrColorSpace.createFrom(source, this);
        }
        return ColorMapper2.wrap(source, this);
    }

    /** Makes out (an int block, as the decoder asks for) a block of its place and size with a fresh row layout. */
    private static int[] prepare(ColorOutput out) {
        int[] data = (int[]) out.getData();
        // The existing array is reused when it is large enough. A null or short one is replaced
        // and stored in out.
        if (data == null || data.length < out.width * out.height) {
            data = new int[out.width * out.height];
            out.setData(data);
        }
        // Rewritten packed: sample (i, j) is at data[j * width + i].
        out.offset = 0;
        out.stride = out.width;
        return data;
    }

    /** The components at the size of one reference component, subsampled ones repeated. */
    static class Resampled extends ColorFilter3 {
        private final int reference;

        Resampled(PointMapping source, ColorSpaceMap colorSpace, int reference) {
            super(source, colorSpace);
            this.reference = reference;
        }

        @Override
        public ColorOutput applyTo(ColorOutput out, int c) {
            return convertBlock(out, c);
        }

        @Override
        public ColorOutput convertBlock(ColorOutput out, int c) {
            int fx = source.readWord(c);
            int fy = source.substitute(c);
            int rx = source.readWord(reference);
            int ry = source.substitute(reference);
            // The same factors as the reference leave nothing to resample, so the source block is
            // returned as it is.
            if (fx == rx && fy == ry) {
                return source.applyTo(out, c);
            }
            // the canvas places of the block's corners, and the component's samples that cover them
            int tile = source.getState();
            // Places are scaled from the reference grid to component c's grid. mixWord and
            // lookupSbox are added before scaling and taken off after. floorDiv rounds down for
            // negative places too. Example with those at 0, rx 1 and fx 2: x 5 maps to floor(5 /
            // 2) = 2.
            int x0 = Math.floorDiv((source.mixWord(reference) + out.x) * rx, fx) - source.mixWord(c);
            int y0 = Math.floorDiv((source.lookupSbox(reference) + out.y) * ry, fy) - source.lookupSbox(c);
            int x1 = Math.floorDiv((source.mixWord(reference) + out.x + out.width - 1) * rx, fx) - source.mixWord(c);
            int y1 = Math.floorDiv((source.lookupSbox(reference) + out.y + out.height - 1) * ry, fy) - source.lookupSbox(c);
            DefaultColorOutput in = this.blocks[c];
            // The request is clipped to the component's tile: not below 0, and not past xorWords
            // or combine of the tile less one.
            in.x = Math.max(x0, 0);
            in.y = Math.max(y0, 0);
            in.width = Math.min(x1, source.xorWords(tile, c) - 1) - in.x + 1;
            in.height = Math.min(y1, source.combine(tile, c) - 1) - in.y + 1;
            ColorOutput got = source.applyTo(in, c);
            int[] samples = (int[]) got.getData();
            int[] data = prepare(out);
            for (int j = 0; j < out.height; j++) {
                int y = Math.floorDiv((source.lookupSbox(reference) + out.y + j) * ry, fy) - source.lookupSbox(c);
                // Rows and columns outside the block returned are clamped to its edge, so edge
                // samples repeat instead of being read from outside.
                int row = got.offset + (Math.min(Math.max(y, got.y), got.y + got.height - 1) - got.y) * got.stride;
                for (int i = 0; i < out.width; i++) {
                    int x = Math.floorDiv((source.mixWord(reference) + out.x + i) * rx, fx) - source.mixWord(c);
                    // Each output sample copies the sample covering it. With a factor of 2 each
                    // sample appears twice.
                    data[j * out.width + i] = samples[row + Math.min(Math.max(x, got.x), got.x + got.width - 1) - got.x];
                }
            }
            // The source block's progressive flag carries over.
            out.extra = got.extra;
            return out;
        }

        /**
         * Every component now shares the reference's grid, so each query answers for the
         * reference.
         */
        @Override
        public int readWord(int c) {
            return source.readWord(reference);
        }

        @Override
        public int substitute(int c) {
            return source.substitute(reference);
        }

        @Override
        public int xorWords(int t, int c) {
            return source.xorWords(t, reference);
        }

        @Override
        public int combine(int t, int c) {
            return source.combine(t, reference);
        }

        @Override
        public int mixWord(int c) {
            return source.mixWord(reference);
        }

        @Override
        public int lookupSbox(int c) {
            return source.lookupSbox(reference);
        }

        @Override
        public int shiftLeft(int c) {
            return source.shiftLeft(reference);
        }

        @Override
        public int shiftRight(int c) {
            return source.shiftRight(reference);
        }
    }

    /**
     * The palette's columns for the index component: each sample is the palette entry its index
     * names (the box's entries as the JP2 format stores them: per column a bit depth, less one,
     * with the sign in its high bit, and as many bytes as that depth needs).
     */
    static class Palettized extends ColorFilter3 {
        private final int[][] entries;
        private final int[] depths;

        Palettized(PointMapping source, ColorSpaceMap colorSpace, byte[] box) {
            super(source, colorSpace);
            // Two bytes of entry count, high byte first, then one byte of column count, then one
            // depth byte per column.
            int count = ((box[0] & 0xff) << 8) | (box[1] & 0xff);
            int columns = box[2] & 0xff;
            this.depths = new int[columns];
            // Indexed by column, then entry, so each column becomes one output component.
            this.entries = new int[columns][count];
            boolean[] signed = new boolean[columns];
            for (int i = 0; i < columns; i++) {
                // The low seven bits hold the depth less one and the high bit the sign. Example:
                // 0x87 is a signed 8-bit column.
                depths[i] = (box[3 + i] & 0x7f) + 1;
                signed[i] = (box[3 + i] & 0x80) != 0;
            }
            int k = 3 + columns;
            // Values are stored entry by entry with the columns interleaved. Each is then moved
            // down by half its range, so an unsigned 8-bit 200 is kept as 72.
            for (int e = 0; e < count; e++) {
                for (int i = 0; i < columns; i++) {
                    int value = 0;
                    // Each value takes ceil(depth / 8) bytes, high byte first, so a 10-bit column
                    // uses 2.
                    for (int b = (depths[i] + 7) / 8; b > 0; b--) {
                        value = (value << 8) | (box[k++] & 0xff);
                    }
                    // Sign extension: in a signed 8-bit column 0xFF becomes -1.
                    if (signed[i] && (value & (1 << (depths[i] - 1))) != 0) {
                        value -= 1 << depths[i];
                    }
                    // the later stages take samples shifted to be centered on zero
                    entries[i][e] = value - (1 << (depths[i] - 1));
                }
            }
        }

        @Override
        public ColorOutput applyTo(ColorOutput out, int c) {
            return convertBlock(out, c);
        }

        @Override
        public ColorOutput convertBlock(ColorOutput out, int c) {
            // Every output component reads index component 0, so the index block is fetched again
            // for each c.
            DefaultColorOutput in = this.blocks[0];
            in.x = out.x;
            in.y = out.y;
            in.width = out.width;
            in.height = out.height;
            ColorOutput got = source.applyTo(in, 0);
            int[] samples = (int[]) got.getData();
            int[] data = prepare(out);
            int[] column = entries[c];
            for (int j = 0; j < out.height; j++) {
                for (int i = 0; i < out.width; i++) {
                    // The index is shifted and offset by the base class's values for component 0
                    // before the lookup.
                    int index = (samples[got.offset + j * got.stride + i] >> this.channelModes[0]) + this.inputChannels[0];
                    // An index outside the palette is clamped to its first or last entry instead
                    // of throwing.
                    data[j * out.width + i] = column[Math.min(Math.max(index, 0), column.length - 1)];
                }
            }
            out.extra = got.extra;
            return out;
        }

        @Override
        public int getIvLength() {
            // One output component per palette column, however many the source had.
            return entries.length;
        }

        @Override
        public int getIndex(int c) {
            // The bit depth comes from the palette box, not from the source.
            return depths[c];
        }

        @Override
        public int mapIndex(int c) {
            return 0;
        }

        @Override
        public int readWord(int c) {
            // All columns share the index component's grid, so every query goes to component 0.
            return source.readWord(0);
        }

        @Override
        public int substitute(int c) {
            return source.substitute(0);
        }

        @Override
        public int xorWords(int t, int c) {
            return source.xorWords(t, 0);
        }

        @Override
        public int combine(int t, int c) {
            return source.combine(t, 0);
        }

        @Override
        public int mixWord(int c) {
            return source.mixWord(0);
        }

        @Override
        public int lookupSbox(int c) {
            return source.lookupSbox(0);
        }

        @Override
        public int shiftLeft(int c) {
            return source.shiftLeft(0);
        }

        @Override
        public int shiftRight(int c) {
            return source.shiftRight(0);
        }
    }
}
