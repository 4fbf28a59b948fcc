/*
 * Reads two offsets from the stream and attaches the offset given at construction, which is stored
 * as is and never read from the stream.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfdata.OffsetPair;
import com.aspose.email.internal.io.MapiStreamReader;

class OffsetPairReader {

    private final int offset;

    public OffsetPairReader(int offset) {
        this.offset = offset;
    }

    public final OffsetPair read(MapiStreamReader reader) {
        OffsetPair offsetPair = new OffsetPair();
        offsetPair.setFirst(OffsetReader.readOffset(reader));
        offsetPair.setSecond(OffsetReader.readOffset(reader));
        offsetPair.setOffset(offset);
        return offsetPair;
    }
}
