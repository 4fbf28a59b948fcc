package com.spire.pdf.packages;

/**
 * The other kind of section a {@link FormStateNode} holds beside its {@link PageStateNode}: lines
 * of text from a start marker to an end marker (or to the next start marker), kept as TEXT
 * records in its definition. Written from FormStateNode's use; its markers, like its sibling's,
 * are hidden strings.
 */
public class OverlayStateNode extends StreamFilter2
{
    private DefinitionHolder definition;

    public OverlayStateNode(FilterContext context, StreamFilter2 parent)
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

        setScanners(new MarkerScanner[] {new TextCollector2(context, this)});
    }

    /**
     * The lines read from the section.
     */
    public DefinitionHolder getDefinition()
    {
        return definition;
    }

    @Override
    public void reset()
    {
        definition = new DefinitionHolder();
        super.reset();
    }

    @Override
    public void onChildCompleted(Object sender)
    {
        TextCollector2 line = VariantConverter.tryCast(sender, TextCollector2.class);
        if (line != null)
        {
            EventRecord record = new EventRecord();
            record.setText(line.getText());
            record.setType(ActionType.TEXT);
            definition.getDefinitions().add(record);
        }
        super.onChildCompleted(sender);
    }
}
