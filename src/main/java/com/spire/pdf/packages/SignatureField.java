package com.spire.pdf.packages;

public class SignatureField extends StreamFilter2 {
    private DefinitionHolder state;

    @Override // com.spire.pdf.packages.StreamFilter2
    public void onSenderEvent(Object sender) {
        SignatureHandler5 scriptHandler = VariantConverter.castTo(sender, SignatureHandler5.class);
        if (scriptHandler != null) {
            EventRecord scriptEvent = new EventRecord();
            scriptEvent.setValue(scriptHandler.getValue());
            scriptEvent.setType(ActionType.SCRIPT);
            getState().getDefinitions().add(scriptEvent);
        }
        super.onSenderEvent(sender);
    }

    public void setState(DefinitionHolder value) {
        this.state = value;
    }

    @Override // com.spire.pdf.packages.StreamFilter2
    public void onPositionChanged(int position) {
        super.onPositionChanged(position);
    }

    @Override // com.spire.pdf.packages.StreamFilter2
    public void resetState() {
        this.state = new DefinitionHolder();
        super.resetState();
    }

    public DefinitionHolder getState() {
        return this.state;
    }

    public SignatureField(FilterContext context, StreamFilter2 parent) {
        super(context, parent);
        this.primaryNames = new byte[][]{CodePage2.getAsciiEncoding().encode(FormatTokens.decode(""))};
        this.secondaryNames = new byte[][]{CodePage2.getAsciiEncoding().encode(Messages4.decode("")), CodePage2.getAsciiEncoding().encode(FormatTokens.decode("")), CodePage2.getAsciiEncoding().encode(Messages4.decode(""))};
        MarkerScanner[] markerScanners = {new SignatureHandler5(context, this)};
        super.setScanners(markerScanners);
    }
}
