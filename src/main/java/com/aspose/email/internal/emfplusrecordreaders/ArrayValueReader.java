/*
 * Reads a points record body: a 32-bit point count, then that many points in one of three
 * encodings chosen by the record's flags.
 */
package com.aspose.email.internal.emfplusrecordreaders;

import com.aspose.email.internal.emf.IntPointArrayReader;
import com.aspose.email.internal.emf.PointReader;
import com.aspose.email.internal.emf.ShortPointArrayReader;
import com.aspose.email.internal.emfplusreading.EntryReader;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.emfplusrecords.PointsRecord;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.Array;
import com.aspose.email.system.io.Stream;

public class ArrayValueReader extends EntryReader
{
    @Override
    public boolean read(final EmfPlusRecord[] entry, final Stream stream)
    {
        final PointsRecord av = new PointsRecord(entry[0]);
        final MapiStreamReader reader = new MapiStreamReader(stream);
        av.setCount(reader.readInt32());
        // The relative flag is checked first, so it takes precedence when both flags are set. Only
        // when it is clear does the compressed flag choose 16-bit points over the default point
        // reader.
        if (av.isRelative())
        {
            av.setPoints(Array.boxing(IntPointArrayReader.readIntPointArray(av.getCount(), reader)));
        }
        else
        {
            if (av.isCompressed())
            {
                av.setPoints(Array.boxing(ShortPointArrayReader.readShortPointArray(av.getCount(), reader)));
            }
            else
            {
                av.setPoints(Array.boxing(PointReader.readPointArray(av.getCount(), reader)));
            }
        }
        entry[0] = av;
        return true;
    }
}
