// Stand-in: MicroType Express compact table format (CTF) to TrueType reconstruction, not rebuilt; gives an empty font.
package com.spire.pdf.packages;

/**
 * Rebuilds a TrueType font from the three decompressed blocks of a MicroType Express font (the
 * font tables, the glyph data, the push and code data) ({@link BlockParser#unpack}).
 */
public final class BlockCombiner {
    /**
     * Holds only a static method; no instances.
     */
    private BlockCombiner() {
    }

    public static byte[] combine(byte[] tables, byte[] glyphData, byte[] codeData) {
        return new byte[0];
    }
}
