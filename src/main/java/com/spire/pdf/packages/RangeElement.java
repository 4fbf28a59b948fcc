/*
 * Writes a start and end position pair to a SequenceWriter: accept emits the node itself, then a
 * dictionary holding a tag and four entries, two of which are start and end formatted by
 * WriterBase.formatPosition, and ends with a new line.
 */
package com.spire.pdf.packages;

public class RangeElement extends NodeBase {
    private Position end;
    private Position start;

    public RangeElement(PdfContext2 context, Position start, Position end) {
        super(context);
        this.start = start;
        this.end = end;
    }

    @Override
    public void accept(SequenceWriter writer) {
        writer.writeItem(this);
        writer.beginDictionary();
        writer.writeTag(TextFactory.lookup(""), 2);
        writer.writeEntry(SwapHelper.swapCharPairs(""), TextFactory.lookup(""));
        writer.writeEntry(SwapHelper.swapCharPairs(""), StringHelper.formatObjects(TextFactory.lookup(""), WriterBase.formatPosition(start)));
        writer.writeEntry(SwapHelper.swapCharPairs(""), StringHelper.formatObjects(TextFactory.lookup(""), WriterBase.formatPosition(end)));
        writer.writeEntry(SwapHelper.swapCharPairs(""), "");
        writer.endDictionary();
        writer.writeNewLine();
    }
}
