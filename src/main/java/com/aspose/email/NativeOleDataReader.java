/*
 * Pulls the raw payload out of a matching OLE stream by skipping its fixed-size and
 * null-terminated header fields, falling back to the base reader's compound-file output when no
 * directory entry matches.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.io.Stream;

/**
 * Reads the native data stored after the header fields of an OLE stream.
 */
class NativeOleDataReader extends OleDocumentReader {
    @Override
    public byte[] getContent(DirectoryEntry rootDirectory, OleDirectoryEntries directorySet, PropertyDictionary storageSet) {
        for (DirectoryEntry dir : directorySet) {
            if (StringHelper.compare(dir.getName(), "", (short) 5) != 0) {
                continue;
            }

            byte[] zero8 = new byte[8];
            Stream stream = storageSet.getStream(dir.getName());
            stream.seek(0, 0);
            // Skips the first six header bytes; the eight-byte scratch buffer only absorbs skipped
            // bytes and is never returned.
            stream.read(zero8, 0, 6);

            // skip two null-terminated fields
            while (stream.readByte() > 0) {
                ;
            }

            while (stream.readByte() > 0) {
                ;
            }

            stream.read(zero8, 0, 8);

            // skip another null-terminated field
            while (stream.readByte() > 0) {
                ;
            }

            stream.read(zero8, 0, 4);

            // the rest of the stream is the data
            int streamLength = (int) (stream.getLength() - stream.getPosition());
            byte[] oleBuffer = new byte[streamLength];
            stream.read(oleBuffer, 0, streamLength);

            return oleBuffer;
        }

        // Reached only when no entry matches; the base class then re-serializes the whole storage
        // set.
        return super.getContent(rootDirectory, directorySet, storageSet);
    }

    @Override
    public OleDocumentFormat getFormat() {
        return OleDocumentFormat.getUnknown();
    }
}
