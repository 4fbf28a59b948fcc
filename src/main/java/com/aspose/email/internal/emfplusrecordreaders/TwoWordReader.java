/*
 * Reads two consecutive 32-bit floats into the first and second values of a ThirdFloatPairRecord,
 * 8 bytes in total, and hands the record back through slot 0.
 */
package com.aspose.email.internal.emfplusrecordreaders;

import com.aspose.email.internal.emfplusreading.EntryReader;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.emfplusrecords.ThirdFloatPairRecord;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.io.Stream;

public class TwoWordReader extends EntryReader
{
    @Override
    public boolean read(final EmfPlusRecord[] entry, final Stream stream)
    {
        final ThirdFloatPairRecord tw = new ThirdFloatPairRecord(entry[0]);
        final MapiStreamReader reader = new MapiStreamReader(stream);
        // Stream order maps directly: the first float read becomes the first value.
        tw.setFirstValue(reader.readSingle());
        tw.setSecondValue(reader.readSingle());
        entry[0] = tw;
        return true;
    }

}
