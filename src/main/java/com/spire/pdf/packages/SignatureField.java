/*
 * Scans a stream between one start marker and three end markers, using a single SignatureHandler5
 * as its child scanner. It records each completed handler's value as a SCRIPT EventRecord in the
 * current DefinitionHolder.
 */
package com.spire.pdf.packages;

public class SignatureField extends StreamFilter2 {
    private DefinitionHolder state;

    @Override // com.spire.pdf.packages.StreamFilter2
    public void onChildCompleted(Object sender) {
        // Other senders are only passed on to the parent; state must first be set through reset or
        // setState, since the constructor leaves it null.
        SignatureHandler5 scriptHandler = VariantConverter.castTo(sender, SignatureHandler5.class);
        if (scriptHandler != null) {
            EventRecord scriptEvent = new EventRecord();
            scriptEvent.setValue(scriptHandler.getValue());
            scriptEvent.setType(ActionType.SCRIPT);
            getState().getDefinitions().add(scriptEvent);
        }
        super.onChildCompleted(sender);
    }

    public void setState(DefinitionHolder value) {
        this.state = value;
    }

    @Override // com.spire.pdf.packages.StreamFilter2
    public void advance(int position) {
        super.advance(position);
    }

    @Override // com.spire.pdf.packages.StreamFilter2
    public void reset() {
        // A fresh holder is created before the parent reset, so definitions from an earlier pass
        // are not kept.
        this.state = new DefinitionHolder();
        super.reset();
    }

    public DefinitionHolder getState() {
        return this.state;
    }

    public SignatureField(FilterContext context, StreamFilter2 parent) {
        super(context, parent);
        this.startMarkers = new byte[][]{CodePage2.getAsciiEncoding().encode(FormatTokens.decode(""))};
        this.endMarkers = new byte[][]{CodePage2.getAsciiEncoding().encode(Messages4.decode("")), CodePage2.getAsciiEncoding().encode(FormatTokens.decode("")), CodePage2.getAsciiEncoding().encode(Messages4.decode(""))};
        MarkerScanner[] markerScanners = {new SignatureHandler5(context, this)};
        super.setScanners(markerScanners);
    }
}
