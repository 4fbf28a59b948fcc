/*
 * Holds segments in a hashtable keyed by an insertion counter and splits them at a coordinate.
 * splitAt asks each stored SvgSegment to split itself at the given value. Bottom pieces go into
 * one new list and top pieces into another, and both lists are returned through a SegmentSplit.
 * Segments enter through addSegment or the GeneralPath constructor, and segmentIterator walks the
 * same table as entries.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Hashtable;

import java.awt.geom.GeneralPath;
import java.util.Iterator;

public class SegmentList {
    public Hashtable segments = new Hashtable();

    public SegmentList() {
    }

    public void addSegment(SvgSegment svgSegment) {
        // The key is the count before insertion, so the first segment gets key 0, the second key
        // 1, and so on.
        segments.addItem(segments.size(), svgSegment);
    }

    public FloatRect combine() {
        Iterator i = segmentIterator();
        // With no segments, combine returns an empty FloatRect without entering the loop.
        if (!i.hasNext()) {
            return new FloatRect();
        }

        FloatRect rect = new FloatRect();
        while (i.hasNext()) {
            EllipseGeometry element = (EllipseGeometry) i.next();

            FloatRect v = new FloatRect();
            v.inflate(rect.getWidth(), rect.getHeight());
        }
        return rect;
    }

    public Iterator segmentIterator() {
        // Yields table entries rather than bare segments, so callers must take each entry's value.
        return segments.entrySet().iterator();
    }

    public SegmentList(GeneralPath segment) {
        // The path is stored under key 0, because the table is still empty here.
        segments.addItem(segments.size(), segment);
    }

    public int segmentCount() {
        return segments.size();
    }

    /**
     * Each value in the table must be an SvgSegment, or the cast inside the loop throws
     * ClassCastException.
     */
    public SegmentSplit splitAt(float part) {

        Iterator keys = segments.entrySet().iterator();
        final SegmentList first = new SegmentList();
        final SegmentList second = new SegmentList();
        ArrayPair arr;
        while (keys.hasNext()) {
            final SvgSegment temp = (SvgSegment) ((DictionaryEntry) keys.next()).getValue();
            arr = temp.split(part);
            // A null result means split did not cut the segment, so the whole segment is placed on
            // one side.
            if (arr == null) {
                FloatRect r = new FloatRect();
                if (r.getY() > part) {
                    second.addSegment(temp);
                } else if (r.getY() == part) {
                    if (r.getHeight() != 0) {
                        second.addSegment(temp);
                    } else {
                        first.addSegment(temp);
                    }
                }
            } else {
                // The bottom pieces of a cut segment go into the first list and the top pieces
                // into the second.
                final SvgSegment[] _first = arr.getBottom();
                for (int i = 0; i <  _first.length; i++) {
                    first.addSegment(_first[i]);
                }
                final SvgSegment[] _second = arr.getTop();
                for (int i = 0; i < _second.length; i++) {
                    second.addSegment(_second[i]);
                }
            }
        }

        return new SegmentSplit() {
            public SegmentList s, f;

            {
                // A side that received no segments is returned as null rather than as an empty
                // list, so callers must check for null.
                if (first != null && first.segmentCount() > 0 ) {
                    f = first;
                } else {
                    f = null;
                }

                if (second != null && second.segmentCount() > 0 ) {
                    s = second;
                } else {
                    s = null;
                }
            }

            public SegmentList getSecond() {
                return s;
            }

            public SegmentList getFirst() {
                return f;
            }
        };
    }

    /**
     * The two parts of a split segment list.
     */
    public interface SegmentSplit {
        SegmentList getSecond();

        SegmentList getFirst();
    }
}
