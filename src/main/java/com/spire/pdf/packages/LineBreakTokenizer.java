package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Stack;

public class LineBreakTokenizer extends StreamFilter2 implements StackHolder {

	private TokenizerState state;
    private Stack stack;

    public TokenizerState getState() {
        return this.state;
    }

    public void setState(final TokenizerState value) {
        this.state = value;
    }

    @Override
    public Stack getStack() {
        return this.stack;
    }

    @Override
    public void setStack(final Stack value) {
        this.stack = value;
    }

    public LineBreakTokenizer(FilterContext context, StreamFilter2 parentFilter) {
        super(context, parentFilter);

        boundaries = new byte[0][];
        
        lineEndings = new byte[][] {
                CodePage2.getDefault().encode("\r\n"), CodePage2.getDefault().encode("\r"), CodePage2.getDefault().encode("\n")};

        final MarkerScanner[] array = {
            new LineEndMarker(this, context.getSettings()), 
            new WhiteSpaceMarker(context, this),  
        };
        
        ArrayList markers = new ArrayList();
        markers.add(array);
        markers.add(new WhiteSpaceMarker(context, this));
        super.setMarkers((MarkerScanner[])(MarkerScanner[])markers.toArray(new MarkerScanner[0]));
    }


    @Override
    public void handleEvent(final Object sender) {
        final LineEndMarker lineEndMarker = VariantConverter.castTo(sender, LineEndMarker.class);
        if (lineEndMarker != null) {
            this.state.setLineEnd(lineEndMarker.getLineEnd());
        }
        else {
            final WhiteSpaceMarker whiteSpaceMarker = VariantConverter.castTo(sender, WhiteSpaceMarker.class);
            if (whiteSpaceMarker != null) {
                this.state.setText(whiteSpaceMarker.getText());
                this.state.setKind(TokenKind.WHITESPACE);
            }
        }
        super.handleEvent(sender);
    }
    @Override
    public void setCurrentPosition(int currentPosition){
        super.setCurrentPosition(currentPosition);
    }
    @Override
    public boolean findBodyStart(int startCondition, byte[][] nmb, int[] bt){
        bt[0] = startCondition;
        nmb[0] = new byte[0];
        return true;
    }

    @Override
    public void initialize() {
        this.state = new TokenizerState();
        this.stack = new Stack();
        ((LineEndMarker)super.getMarkers()[0]).setActive(true);
        super.initialize();
    }

}
