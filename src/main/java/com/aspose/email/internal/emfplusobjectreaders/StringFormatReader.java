/*
 * Fills a StringFormat from a fixed run of fifteen values, then reads a variable tail whose
 * lengths come from the last two: tab stops first, then character ranges. The counts are stored as
 * read even when negative, so array lengths can differ from them.
 */
package com.aspose.email.internal.emfplusobjectreaders;

import com.aspose.email.internal.emfplusobjects.StringFormat;
import com.aspose.email.internal.io.MapiStreamReader;

/**
 * Reads a string format object: the fixed layout values, then the tab stops and the character
 * ranges that the counts announce.
 */
public final class StringFormatReader
{
    private StringFormatReader()
    {
    }

    public static StringFormat read(final MapiStreamReader reader)
    {
        final StringFormat format = new StringFormat();
        format.setVersion(reader.readInt32());
        format.setFlags(reader.readInt32());
        format.setLanguage(reader.readInt32());
        format.setStringAlignment(reader.readInt32());
        format.setLineAlign(reader.readInt32());
        format.setDigitSubstitution(reader.readInt32());
        format.setDigitLanguage(reader.readInt32());
        format.setFirstTabOffset(reader.readSingle());
        format.setHotkeyPrefix(reader.readInt32());
        format.setLeadingMargin(reader.readSingle());
        format.setTrailingMargin(reader.readSingle());
        format.setTracking(reader.readSingle());
        format.setTrimming(reader.readInt32());
        format.setTabStopCount(reader.readInt32());
        // Both counts must be read before either array, because the tab stops and ranges follow
        // only after all fixed fields.
        format.setRangeCount(reader.readInt32());

        final float[] tabStops = new float[Math.max(format.getTabStopCount(), 0)];
        for (int i = 0; i < tabStops.length; i++)
        {
            tabStops[i] = reader.readSingle();
        }
        format.setTabStops(tabStops);

        // Two integers per range: a range count of 3 reads 6 integers, and a negative count reads
        // none.
        final int[] ranges = new int[2 * Math.max(format.getRangeCount(), 0)];
        for (int i = 0; i < ranges.length; i++)
        {
            ranges[i] = reader.readInt32();
        }
        format.setCharacterRanges(ranges);
        return format;
    }
}
