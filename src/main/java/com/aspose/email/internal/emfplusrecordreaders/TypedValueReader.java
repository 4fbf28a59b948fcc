/*
 * Reads a matrix record: the body goes whole to MatrixReader.read, and the result is stored on a
 * MatrixRecord placed in slot 0.
 */
package com.aspose.email.internal.emfplusrecordreaders;

import com.aspose.email.internal.emf.MatrixReader;
import com.aspose.email.internal.emfplusreading.EntryReader;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.emfplusrecords.MatrixRecord;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.io.Stream;

public class TypedValueReader extends EntryReader
{
    @Override
    public boolean read(final EmfPlusRecord[] entry, final Stream stream)
    {
        final MatrixRecord ev = new MatrixRecord(entry[0]);
        // MatrixReader decides how many bytes the matrix takes; the header's data size is not
        // consulted here.
        ev.setMatrix(MatrixReader.read(new MapiStreamReader(stream)));

        entry[0] = ev;
        return true;
    }
}
