package com.spire.pdf.packages;

/**
 * The reader PrefixLookup's factories hand out when the reader state asks to leave out comments
 * (inverted), processing instructions (visible) or whitespace (ready): it passes every call on to
 * the wrapped reader and skips those nodes as it reads.
 */
public class StateWrapper extends DelegatingXmlReader {
    private GraphicsState7 state;

    public StateWrapper(PrefixLookup reader, GraphicsState7 state) {
        super(reader, null);
        this.state = state;
    }

    @Override
    public boolean next() {
        // Loops, so a run of skipped nodes is passed over in a single call; false only when the
        // wrapped reader has no more nodes.
        while (super.next()) {
            int type = getType();
            // && binds tighter than ||, so each node type is skipped only under its own flag.
            if (type == 13 && state.isReady() || type == 7 && state.isVisible()
                    || type == 8 && state.isInverted()) {
                continue;
            }
            return true;
        }
        return false;
    }
}
