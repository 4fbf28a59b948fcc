/*
 * Gives a view of one subtree of an outer reader while sharing its position: each move here moves
 * the outer reader, and each query is forwarded to it while the view is reading. The state field
 * drives this. The first next reports the node already current, later calls advance the outer
 * reader until atSubtreeEnd, and skipToken or closeReader drain what is left. Outside the reading
 * state, queries answer 0, false, null or the empty string instead of consulting the outer reader.
 */
package com.spire.pdf.packages;

/**
 * Reads one element and its descendants from another reader: it starts on the element the other
 * reader stands on and ends after that element's end. Depths are given from that element.
 */
public class PeekReader extends PrefixLookup {
    private final PrefixLookup reader;
    private final int startDepth;
    /**
     * 0 before the first next, 1 while reading, 3 after the end, 4 once closed; only 1 forwards
     * queries.
     */
    private int state;

    public PeekReader(PrefixLookup reader) {
        this.reader = reader;
        reader.atArrayStart();
        // Taken after atArrayStart; this is the depth that getPosition reports as 0.
        this.startDepth = reader.getPosition();
    }

    private boolean isActive() {
        return state == 1;
    }

    // Whether the outer reader stands on the last node of the subtree.
    private boolean atSubtreeEnd() {
        if (reader.getPosition() != startDepth) {
            return false;
        }
        // Type 15, or type 1 with isNullToken, at the start depth is a node after which nothing of
        // the subtree remains.
        return reader.getType() == 15 || reader.getType() == 1 && reader.isNullToken();
    }

    @Override
    public boolean next() {
        switch (state) {
            case 0:
                // The outer reader is not moved: the element it stands on becomes this reader's
                // first node.
                state = 1;
                return true;
            case 1:
                reader.atArrayStart();
                // The end is tested before moving, so the outer reader stays on the subtree's last
                // node rather than stepping past it; running out of input also ends reading.
                if (atSubtreeEnd() || !reader.next()) {
                    state = 3;
                    return false;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void closeReader() {
        skipToken();
    }

    // Closes the subtree reader, leaving the outer reader on the last node of the subtree.
    @Override
    public void skipToken() {
        // The outer reader is drained only while this one is reading; from state 0 or 3 it stays
        // where it is.
        if (state == 1) {
            reader.atArrayStart();
            while (!atSubtreeEnd() && reader.next()) {
                ;
            }
        }
        state = 4;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public boolean atEnd() {
        return state == 3;
    }

    @Override
    public int getPosition() {
        // Relative depth: an outer depth of 5 with a start depth of 3 gives 2.
        return isActive() ? reader.getPosition() - startDepth : 0;
    }

    @Override
    public int getType() {
        return isActive() ? reader.getType() : 0;
    }

    @Override
    public boolean isNullToken() {
        return isActive() && reader.isNullToken();
    }

    @Override
    public boolean isComplete() {
        return isActive() && reader.isComplete();
    }

    @Override
    public boolean atArrayStart() {
        return isActive() && reader.atArrayStart();
    }

    @Override
    public boolean isArrayOpen() {
        return isActive() && reader.isArrayOpen();
    }

    @Override
    public boolean moveToFirst() {
        return isActive() && reader.moveToFirst();
    }

    @Override
    public boolean moveToNext() {
        return isActive() && reader.moveToNext();
    }

    @Override
    public boolean moveTo(String name) {
        return isActive() && reader.moveTo(name);
    }

    @Override
    public boolean moveTo(String name, String namespace) {
        return isActive() && reader.moveTo(name, namespace);
    }

    @Override
    public int size() {
        return isActive() ? reader.size() : 0;
    }

    @Override
    public String getNameAt(int index) {
        if (!isActive()) {
            // Unlike the other queries, this throws instead of answering a neutral value.
            throw new ArgumentOutOfRangeException2();
        }
        return reader.getNameAt(index);
    }

    @Override
    public String readNamedText(String name) {
        return isActive() ? reader.readNamedText(name) : null;
    }

    @Override
    public String readPairText(String name, String namespace) {
        return isActive() ? reader.readPairText(name, namespace) : null;
    }

    @Override
    public void skipAll() {
        if (isActive()) {
            reader.skipAll();
        }
    }

    @Override
    public String getPrefix() {
        return isActive() ? reader.getPrefix() : StringUtils.EMPTY_STRING;
    }

    @Override
    public String getSourceUri() {
        // Forwarded in every state, as are lookupNamespace, getDepth and getCodec.
        return reader.getSourceUri();
    }

    @Override
    public String readCurrentText() {
        return isActive() ? reader.readCurrentText() : StringUtils.EMPTY_STRING;
    }

    @Override
    public String getCurrentName() {
        return isActive() ? reader.getCurrentName() : StringUtils.EMPTY_STRING;
    }

    @Override
    public String lookupNamespace(String prefix) {
        return reader.lookupNamespace(prefix);
    }

    @Override
    public String getValueText() {
        return isActive() ? reader.getValueText() : StringUtils.EMPTY_STRING;
    }

    @Override
    public boolean skipElement() {
        if (!isActive()) {
            return false;
        }
        // On the start element itself, skipping means passing the whole subtree, so the outer
        // reader is drained and reading ends.
        if (reader.getType() == 1 && !reader.isNullToken() && reader.getPosition() == startDepth) {
            skipToken();
            state = 3;
            return false;
        }
        return reader.skipElement();
    }

    @Override
    public String getEmptyValue() {
        return isActive() ? reader.getEmptyValue() : StringUtils.EMPTY_STRING;
    }

    @Override
    public String nextToken() {
        return isActive() ? reader.nextToken() : StringUtils.EMPTY_STRING;
    }

    @Override
    public String getRawText() {
        return isActive() ? reader.getRawText() : StringUtils.EMPTY_STRING;
    }

    @Override
    public int getDepth() {
        // Not made relative, unlike getPosition.
        return reader.getDepth();
    }

    @Override
    public AbstractTextCodec getCodec() {
        return reader.getCodec();
    }
}
