// Stand-in: MicroType Express LZCOMP block decompression, not rebuilt; gives an empty block.
package com.spire.pdf.packages;

/**
 * Decompresses one LZCOMP-compressed block of a MicroType Express font ({@link BlockParser#unpack}).
 */
public final class BlockReader {
    /**
     * Holds only a static method; no instances.
     */
    private BlockReader() {
    }

    public static byte[] decodeBlock(byte[] compressed) {
        return new byte[0];
    }
}
