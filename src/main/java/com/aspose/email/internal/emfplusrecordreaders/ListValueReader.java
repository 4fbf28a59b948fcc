/*
 * Reads an arc record body: start and sweep angles as 32-bit floats, then a bounding rectangle
 * whose encoding depends on the compressed flag.
 */
package com.aspose.email.internal.emfplusrecordreaders;

import com.aspose.email.internal.geometry.RectangleF;
import com.aspose.email.internal.emf.RectangleReader;
import com.aspose.email.internal.emf.ShortRectangleReader;
import com.aspose.email.internal.emfplusreading.EntryReader;
import com.aspose.email.internal.emfplusrecords.ArcRecord;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.io.Stream;

public class ListValueReader extends EntryReader
{
    @Override
    public boolean read(final EmfPlusRecord[] entry, final Stream stream)
    {
        final ArcRecord prl = new ArcRecord(entry[0]);
        final MapiStreamReader reader = new MapiStreamReader(stream);
        // The two angles come before the rectangle in the stream, so these reads must stay first.
        prl.setStartAngle(reader.readSingle());
        prl.setSweepAngle(reader.readSingle());
        final RectangleF rectange = new RectangleF();
        // Compressed records take the rectangle from ShortRectangleReader and others from
        // RectangleReader. Both results go into one RectangleF, so the code after the branch is
        // the same either way.
        if (prl.isCompressed())
        {
            ShortRectangleReader.readShortRectangle(reader).cloneTo(rectange);
        }
        else
        {
            RectangleReader.readRectangle(reader).cloneTo(rectange);
        }
        prl.setRectangle(rectange.cloneValue());
        entry[0] = prl;
        return true;
    }
}
