/*
 * Reads a record whose body is one matrix, parsed by MatrixReader.read and stored on a
 * SecondMatrixRecord that replaces the header record in slot 0.
 */
package com.aspose.email.internal.emfplusrecordreaders;

import com.aspose.email.internal.emf.MatrixReader;
import com.aspose.email.internal.emfplusreading.EntryReader;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.emfplusrecords.SecondMatrixRecord;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.io.Stream;

public class ValueHolderReader extends EntryReader
{
    @Override
    public boolean read(final EmfPlusRecord[] entry, final Stream stream)
    {
        final SecondMatrixRecord vh = new SecondMatrixRecord(entry[0]);
        // MatrixReader alone decides how many bytes are consumed; the header's data size is not
        // checked here.
        vh.setMatrix(MatrixReader.read(new MapiStreamReader(stream)));
        entry[0] = vh;
        return true;
    }
}
