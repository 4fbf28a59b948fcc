/*
 * Filters record headers on four fields. Each list holds the allowed values for one header field
 * (kind, timestamp, index, version), and an empty list lets any value through. The add methods
 * widen a list; the set methods replace it with one value. matches checks a header that is already
 * read, while readAndMatch reads one from a stream, steps back and matches it without consuming
 * it. build goes the other way and turns lists of at most one value into a new header.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class AttributeMatcher {
    private ArrayList primaryShorts = new ArrayList();
    /**
     * Compared against the header version in matches; the constructor creates it, so it is
     * non-null before any other method can run.
     */
    private ArrayList secondaryShorts;
    private ArrayList longValues = new ArrayList();
    private ArrayList intValues = new ArrayList();

    public void addSecondaryShort(short value) {
        msArrayList.add(secondaryShorts, Short.valueOf(value));
    }

    /**
     * Each field check starts true only when its list is empty, then ORs in one equality per
     * listed value. The method returns false at the first field that fails. For example,
     * primaryShorts {1, 2} with header kind 2 passes that check.
     */
    public boolean matches(RecordHeader header) {
        boolean match = primaryShorts.size() == 0;
        for (Iterator it = primaryShorts.iterator(); it.hasNext(); ) {
            match |= ((Short) it.next()).shortValue() == header.getKind();
        }
        if (!match) return false;

        match = longValues.size() == 0;
        for (Iterator it = longValues.iterator(); it.hasNext(); ) {
            match |= ((Long) it.next()).longValue() == header.getTimestamp();
        }
        if (!match) return false;

        match = intValues.size() == 0;
        for (Iterator it = intValues.iterator(); it.hasNext(); ) {
            match |= ((Integer) it.next()).intValue() == header.getIndex();
        }
        if (!match) return false;

        match = secondaryShorts.size() == 0;
        for (Iterator it = secondaryShorts.iterator(); it.hasNext(); ) {
            match |= ((Short) it.next()).shortValue() == header.getVersion();
        }
        return match;
    }

    public RecordHeader build() {
        // A header field holds one value, so a list with two or more choices cannot become a
        // header and is rejected.
        if (primaryShorts.size() > 1 || longValues.size() > 1 || intValues.size() > 1 || secondaryShorts.size() > 1) {
            throw new IllegalArgumentException(com.spire.ms.System.Exception.decodeString(""));
        }
        RecordHeader header = new RecordHeader();
        // An empty list leaves that field as a new RecordHeader has it.
        if (primaryShorts.size() != 0) {
            header.setKind((Short) primaryShorts.get(0));
        }
        if (longValues.size() != 0) {
            header.setTimestamp((Long) longValues.get(0));
        }
        if (intValues.size() != 0) {
            header.setIndex((Integer) intValues.get(0));
        }
        if (secondaryShorts.size() != 0) {
            header.setVersion((Short) secondaryShorts.get(0));
        }
        return header;
    }

    public void addPrimaryShort(short value) {
        msArrayList.add(primaryShorts, Short.valueOf(value));
    }

    public void setLongValue(long value) {
        longValues.clear();
        msArrayList.add(longValues, Long.valueOf(value));
    }

    public void setIntValue(int value) {
        intValues.clear();
        msArrayList.add(intValues, Integer.valueOf(value));
    }

    public void addLongValue(long value) {
        msArrayList.add(longValues, Long.valueOf(value));
    }

    public void addIntValue(int value) {
        msArrayList.add(intValues, Integer.valueOf(value));
    }

    public void setPrimaryShort(short value) {
        primaryShorts.clear();
        msArrayList.add(primaryShorts, Short.valueOf(value));
    }

    public void setSecondaryShort(short value) {
        secondaryShorts.clear();
        msArrayList.add(secondaryShorts, Short.valueOf(value));
    }

    public AttributeMatcher() {
        secondaryShorts = new ArrayList();
    }

    // Reads the next header and rewinds the stream so the header is not consumed.
    public static boolean readAndMatch(AttributeMatcher attributeMatcher, ByteStreamReader reader) {
        // At the end of the source there is no header to peek at, so the result is false and
        // nothing is read.
        if (reader.getSource().getPosition() == reader.getSource().getLength()) {
            return false;
        }
        RecordHeader header = new RecordHeader();
        header.read(reader);
        // The step back of 8 bytes must equal what RecordHeader.read consumes, or the stream is
        // left at the wrong position.
        reader.getSource().setPosition(reader.getSource().getPosition() - 8L);
        return attributeMatcher.matches(header);
    }

    /**
     * Every list holds only -1, so the result matches just headers whose four fields are all -1,
     * and build yields such a header.
     */
    public static AttributeMatcher createUnset() {
        AttributeMatcher matcher = new AttributeMatcher();
        matcher.setPrimaryShort((short) -1);
        matcher.setLongValue(-1L);
        matcher.setIntValue(-1);
        matcher.setSecondaryShort((short) -1);
        return matcher;
    }
}
