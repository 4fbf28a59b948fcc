/*
 * Parses a packet lazily from the shared buffer in four sections: marks, then three lists of
 * OpenTypeTable entries, with counts taken from the header's depth, height, width and mode. The
 * sections lie one after another, so a single offset cursor, which starts at 12, is advanced by
 * each parse. Each getter first calls the getters of the earlier sections so that the cursor sits
 * at the right place. Results are cached until resetBuffer clears them.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.ObjectModel.ReadOnlyCollection;
import com.spire.pdf.exporting.xps.schema.TableRow;

import java.util.Iterator;

public class RecordSet extends DnsPacket
{
    private ReadOnlyCollection<Mark> marks;

    public ReadOnlyCollection<Mark> getMarks() {
        if(marks == null)
        {
            marks = createMarks(VariantConverter.toInt(getHeader().getDepth(), 8));
        }
        return marks;
    }
    private ReadOnlyCollection<OpenTypeTable> spans;

    public ReadOnlyCollection<OpenTypeTable> getSpans() {
        if(spans == null)
        {
            // Marks must be parsed first to move offset past them, so calling getSpans alone still
            // reads the right bytes.
            getMarks();
            spans = createEntries(VariantConverter.toInt(getHeader().getHeight(), 8));
        }
        return spans;
    }
    private ReadOnlyCollection<OpenTypeTable> pairs;

    public ReadOnlyCollection<OpenTypeTable> getPairs() {
        if(pairs == null)
        {
            getMarks();
            getSpans();
            pairs = createEntries(VariantConverter.toInt(getHeader().getWidth(), 8));
        }
        return pairs;
    }
    private ReadOnlyCollection<OpenTypeTable> terms;

    public ReadOnlyCollection<OpenTypeTable> getTerms() {
        if(terms == null)
        {
            getMarks();
            getSpans();
            getPairs();
            terms = createEntries(VariantConverter.toInt(getHeader().getMode(), 8));
        }
        return terms;
    }

    public RecordSet(final Byte[] buffer, int offset)
    {
        super(buffer, offset);
        // The cursor is set after the superclass constructor runs; the first section is read from
        // offset 12.
        this.offset = 12;
    }

    public String toString()
    {
        ArgumentBuilder tb = new ArgumentBuilder();
        tb.appendObject(getHeader());
        tb.append2(XorStringDecoder.decodeString(""));
        Mark mark;
        // The format call sits in the loop update, so it runs after the body assigns mark, and
        // each element is appended once, in order.
        for(Iterator markListEnumerator = getMarks().iterator(); markListEnumerator.hasNext(); tb.appendFormat(TableRow.xorDecode(""), mark))
            mark = (Mark)markListEnumerator.next();

        tb.append2(XorStringDecoder.decodeString(""));
        OpenTypeTable span;
        for(Iterator spanListEnumerator = getSpans().iterator(); spanListEnumerator.hasNext(); tb.appendFormat(TableRow.xorDecode(""), span))
            span = (OpenTypeTable)spanListEnumerator.next();

        tb.append2(XorStringDecoder.decodeString(""));
        OpenTypeTable kern;
        for(Iterator kernListEnumerator = getPairs().iterator(); kernListEnumerator.hasNext(); tb.appendFormat(TableRow.xorDecode(""), kern))
            kern = (OpenTypeTable)kernListEnumerator.next();

        tb.append2(XorStringDecoder.decodeString(""));
        OpenTypeTable code;
        for(Iterator codeListEnumerator = getTerms().iterator(); codeListEnumerator.hasNext(); tb.appendFormat(TableRow.xorDecode(""), code))
            code = (OpenTypeTable)codeListEnumerator.next();

        return tb.toString();
    }

    /**
     * Drops all four cached sections so they are parsed again on the next access, and zeroes every
     * byte of the buffer.
     */
    public void resetBuffer()
    {
        marks = null;
        spans = null;
        pairs = null;
        terms = null;
        for(int i = 0; i < ArrayUtil.toList(buffer).size(); i++)
            buffer[i] = VariantConverter.toByteChecked(0,9);

    }

    /**
     * A count of zero or less returns the shared EMPTY_MARKS. Otherwise each Mark.read returns the
     * offset just past that mark, which becomes the start of the next.
     */
    private ReadOnlyCollection<Mark> createMarks(int count)
    {
        if(count <= 0)
            return EMPTY_MARKS;
        List<Mark> markList = new List<Mark>(count);
        for(int i = 0; i < count; i++)
        {
            Mark mark = new Mark();
            offset = mark.read(this, offset);
            markList.addItem(mark);
        }

        return markList.asReadOnly();
    }

    private ReadOnlyCollection<OpenTypeTable> createEntries(int count)
    {
        if(count <= 0)
            return EMPTY_SPANS;
        ReadOnlyCollection<OpenTypeTable> entries = null;
        List<OpenTypeTable> entryList = new List<OpenTypeTable>(count);
        for(int i = 0; i < count; i++)
        {
            // The one-element array lets parse hand the advanced offset back.
            int[] intRef = {offset};
            OpenTypeTable entry = OpenTypeTable.parse(this, position, intRef);
            offset = intRef[0];
            entryList.addItem(entry);
        }

        entries = entryList.asReadOnly();
        return entries;
    }

    /**
     * Shared read-only empty results, returned for every empty section instead of new lists.
     */
    public static final ReadOnlyCollection<Mark> EMPTY_MARKS = new ReadOnlyCollection<Mark>(ArrayUtil.toList(new Mark[0]));
    private int offset;
    public static final ReadOnlyCollection<OpenTypeTable> EMPTY_SPANS = new ReadOnlyCollection<OpenTypeTable>(ArrayUtil.toList(new OpenTypeTable[0]));
}
