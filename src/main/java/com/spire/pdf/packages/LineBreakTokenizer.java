/*
 * Line-break filter that runs two marker scanners over the context data, one for line endings and
 * one for whitespace, and records what they find in a TokenizerState. When a scanner completes,
 * onChildCompleted copies its result into the state and then hands control to the base filter.
 * reset creates a fresh state and stack and reactivates the first scanner. Because the state only
 * exists after reset, reset must run before any scanner completes.
 */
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

        startMarkers = new byte[0][];
        
        // End markers are listed with the two-byte "\r\n" sequence before the single "\r" and "\n"
        // bytes.
        endMarkers = new byte[][] {
                CodePage2.getDefault().encode("\r\n"), CodePage2.getDefault().encode("\r"), CodePage2.getDefault().encode("\n")};

        final MarkerScanner[] array = {
            new LineEndMarker(this, context.getData()), 
            new WhiteSpaceMarker(context, this),  
        };
        
        ArrayList markers = new ArrayList();
        markers.add(array);
        markers.add(new WhiteSpaceMarker(context, this));
        super.setScanners((MarkerScanner[])(MarkerScanner[])markers.toArray(new MarkerScanner[0]));
    }


    @Override
    public void onChildCompleted(final Object sender) {
        // The sender is tried as a LineEndMarker first, then as a WhiteSpaceMarker. Any other
        // sender changes no state and goes straight to the base handler.
        final LineEndMarker lineEndMarker = VariantConverter.castTo(sender, LineEndMarker.class);
        if (lineEndMarker != null) {
            this.state.setLineEnd(lineEndMarker.getLineEnd());
        }
        else {
            final WhiteSpaceMarker whiteSpaceMarker = VariantConverter.castTo(sender, WhiteSpaceMarker.class);
            if (whiteSpaceMarker != null) {
                this.state.setText(whiteSpaceMarker.getText());
                // Whitespace completion sets both the matched text and the token kind, whereas a
                // line end only records the line-end value.
                this.state.setKind(TokenKind.WHITESPACE);
            }
        }
        super.onChildCompleted(sender);
    }
    @Override
    public void advance(int currentPosition){
        super.advance(currentPosition);
    }
    @Override
    public boolean matchStart(int startCondition, byte[][] nmb, int[] bt){
        // A start always matches: the start position is the given condition and the matched marker
        // is empty, so the filter begins at whatever position it is asked to.
        bt[0] = startCondition;
        nmb[0] = new byte[0];
        return true;
    }

    @Override
    public void reset() {
        this.state = new TokenizerState();
        this.stack = new Stack();
        ((LineEndMarker)super.getScanners()[0]).setActive(true);
        super.reset();
    }

}
