/*
 * Reads the single value of a primitive-value record through PrimitiveReader.readInt and returns
 * the typed record in slot 0 of the entry array.
 */
package com.aspose.email.internal.emfplusrecordreaders;

import com.aspose.email.internal.emf.PrimitiveReader;
import com.aspose.email.internal.emfplusreading.EntryReader;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.emfplusrecords.PrimitiveValueRecord;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.io.Stream;

public class BinaryValueReader extends EntryReader
{
    @Override
    public boolean read(final EmfPlusRecord[] entry, final Stream stream)
    {
        final PrimitiveValueRecord sv = new PrimitiveValueRecord(entry[0]);
        final MapiStreamReader reader = new MapiStreamReader(stream);
        sv.setValue(PrimitiveReader.readInt(reader));
        // The caller takes the result from entry[0]; the boolean returned here is always true.
        entry[0] = sv;
        return true;
    }
}
