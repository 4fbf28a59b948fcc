package com.spire.pdf.packages;

import jj2000.j2k.codestream.HeaderInfo;

/**
 * What the JPEG 2000 header decoder reads from the codestream's marker segments (J2kDecoder's
 * decode state): the served JJ2000 header information (HeaderInfo, jai-imageio-jpeg2000), which
 * {@link CodestreamDecoder} and {@link TileDecoder4} fill. bits is its image and tile size segment
 * (SIZ); finish gives the number of tiles. (DecodeState is the patch mesh shading's patch.)
 */
public class DecodeState2 extends HeaderInfo {

    public Size bits;

    /**
     * Each call makes a new segment object that bits then refers to; bits is null before the first
     * call.
     */
    @Override
    public SIZ getNewSIZ() {
        bits = new Size();
        return bits;
    }

    /** The image and tile size segment. */
    public class Size extends SIZ {

        /** The number of tiles. */
        public int finish() {
            return getNumTiles();
        }
    }
}
