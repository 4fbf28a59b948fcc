package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The glyph positions of a run of text, as an XPS Indices attribute gives them: for each glyph an
 * advance width and, when not zero, a u offset, a v offset and a cluster mapping. A flag byte for
 * each glyph says which of them it has (1 advance, 2 u offset, 4 v offset, 8 mapping); each list
 * holds only the values present, in glyph order. A {@link Builder} collects them.
 */
public class GlyphPositioning {

    /** What collects the positions of a run, glyph by glyph. */
    public interface Builder {
        ArrayList getFlags();

        ArrayList getAdvances();

        ArrayList getUOffsets();

        ArrayList getVOffsets();

        ArrayList getMappings();
    }

    /** The cluster mapping of a glyph: which characters it stands for. */
    public static class GlyphMapping {
    }

    private final ArrayList flags;
    private final ArrayList advances;
    private final ArrayList uOffsets;
    private final ArrayList vOffsets;
    private final ArrayList mappings;
    private final int[] glyphIndices;

    /**
     * Takes the positions the builder collected.
     *
     * @param builder the collected positions
     * @param glyphIndices the font's glyph index of each glyph, or null when the text's characters name them
     */
    public GlyphPositioning(Builder builder, int[] glyphIndices) {
        // The builder's lists are kept by reference, not copied, so values it adds later show
        // through here.
        this.flags = builder.getFlags();
        this.advances = builder.getAdvances();
        this.uOffsets = builder.getUOffsets();
        this.vOffsets = builder.getVOffsets();
        this.mappings = builder.getMappings();
        // May be null, meaning the text's characters name the glyphs.
        this.glyphIndices = glyphIndices;
    }

    /** The flag byte of each glyph. */
    public ArrayList getFlags() {
        // A glyph flagged 3 has an advance and a u offset, so it adds one value to each of those
        // lists and none to the others.
        return flags;
    }

    public ArrayList getAdvances() {
        return advances;
    }

    public ArrayList getUOffsets() {
        return uOffsets;
    }

    public ArrayList getVOffsets() {
        return vOffsets;
    }
}
