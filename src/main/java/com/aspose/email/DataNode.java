/*
 * Pairs a start and end index, held by IntPair, with a fixed text string.
 */
package com.aspose.email;

class DataNode extends IntPair {
    private final String text;

    public DataNode(int startIndex, int endIndex, String text)
    {
        super(startIndex, endIndex);

        this.text = text;
    }

    public final String getText()
    {
        return text;
    }
}
