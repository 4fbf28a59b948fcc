package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * Reads the fields of a maker note (the camera maker's private block of the EXIF data): the
 * decoders of the maker-note layouts are tried in turn, the one that names its layout by a
 * signature first, then the plain field directory with its optional header; the fields of the
 * first that reads the block are given, none when no decoder reads it.
 */
public final class TiffEntryParser {
    private static final BlockDecoder[] DECODERS = { new StreamDecoder(), new TokenReader() };

    private TiffEntryParser() {
    }

    /** @param byteMode whether the values are read as they are stored (the decoders' byte mode) */
    public static TiffEntry[] parse(byte[] data, boolean byteMode) {
        // The first decoder that succeeds wins, so the one keyed by a signature is tried before
        // the plain directory.
        for (BlockDecoder decoder : DECODERS) {
            // A fresh list for each decoder, so fields from a failed attempt are never returned.
            List<TiffEntry>[] entries = new List[] { new List<TiffEntry>() };
            if (decoder.decodeBlocks(data, byteMode, entries)) {
                return entries[0].toArray(new TiffEntry[0]);
            }
        }
        // No decoder read the block: an empty array, never null.
        return new TiffEntry[0];
    }
}
