/*
 * Reads one 32-bit value and returns it unchanged, moving the reader four bytes on.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.io.MapiStreamReader;

class OffsetReader {

    /**
     * Reads a 32-bit offset.
     */
    public static int readOffset(MapiStreamReader reader) {
        return reader.readInt32();
    }
}
