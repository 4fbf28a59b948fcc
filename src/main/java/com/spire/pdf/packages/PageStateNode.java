/*
 * Scans a marker-delimited region with a single TextCollector2 child. Each time that child
 * completes, its text becomes an EventRecord of type TEXT appended to the definitions of the
 * current state holder. A parent can then take that holder through getState. reset swaps in an
 * empty holder, so records gather only between resets.
 */
package com.spire.pdf.packages;

public class PageStateNode extends StreamFilter2
{

    public PageStateNode(FilterContext context, StreamFilter2 parent)
    {
        super(context, parent);

        startMarkers = new byte[1][];
        startMarkers[0] = CharsetDecoder2.getDefault().getBytes(
            CorePropertiesWriter.decodeString(""));

        endMarkers = new byte[3][];
        endMarkers[0] = CharsetDecoder2.getDefault().getBytes(
            FormulaSupport.decodeString(""));
        endMarkers[1] = CharsetDecoder2.getDefault().getBytes(
            CorePropertiesWriter.decodeString(""));
        endMarkers[2] = CharsetDecoder2.getDefault().getBytes(
            FormulaSupport.decodeString(""));

        // Only a TextCollector2 is registered, so only its completion adds records here.
        setScanners(new MarkerScanner[] {new TextCollector2(context, this)});
    }

    private DefinitionHolder state;

/**
     * Gets the state.
     */
    public DefinitionHolder getState()
    {
        return state;
    }

/**
     * Sets the state.
     */
    public void setState(DefinitionHolder value)
    {
        this.state = value;
    }

@Override
    public void reset()
    {
        // A new holder is assigned rather than the old one being emptied, so a holder handed to a
        // parent before the reset keeps its records.
        state = new DefinitionHolder();
        super.reset();
    }

@Override
    public void onChildCompleted(Object sender)
    {
        TextCollector2 od = VariantConverter.tryCast(sender, TextCollector2.class);
        if (od != null)
        {
            EventRecord record = new EventRecord();
            record.setText(od.getText());
            record.setType(ActionType.TEXT);
            // Records are appended to whatever holder state refers to at this moment, so they
            // accumulate across several child completions until reset or setState replaces it.
            getState().getDefinitions().add(record);
        }
        super.onChildCompleted(sender);
    }

@Override
    public void advance(int currentPosition)
    {
        super.advance(currentPosition);
    }
}
