package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A range of the spans of a paragraph (ShapeInfo items), as a line takes them: the spans from a
 * start, with a cursor that walks them. size and get count from the cursor; iterator gives a new
 * range over the same spans from the cursor, leaving this one where it is.
 */
public class SpanList
{
    private final ArrayList spans;
    private final int start;
    private final int end;
    private int position;

    public SpanList(ArrayList spans, int start, int count)
    {
        this.spans = spans;
        this.start = start;
        this.position = start;
        // end is exclusive: a range with start 3 and count 2 covers indices 3 and 4.
        this.end = start + count;
    }

    /** The spans of the paragraph the range is taken from. */
    public ArrayList getList()
    {
        return spans;
    }

    /** Where the range starts in the paragraph's spans. */
    public int getStart()
    {
        return start;
    }

    public SpanList iterator()
    {
        // The new range starts at this cursor and shares the spans list, but moving one cursor
        // leaves the other where it is.
        return new SpanList(spans, position, end - position);
    }

    public boolean hasNext()
    {
        return position < end;
    }

    public Object current()
    {
        return spans.get(position);
    }

    public void advance(int count)
    {
        // Clamped at end, so advancing past the range leaves hasNext false.
        position = Math.min(end, position + count);
    }

    public int size()
    {
        return end - position;
    }

    public Object get(int index)
    {
        // index counts from the cursor, not from start: after advance(2), get(0) is the span at
        // start + 2.
        return spans.get(position + index);
    }
}
