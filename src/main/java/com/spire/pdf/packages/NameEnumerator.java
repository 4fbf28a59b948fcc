/*
 * A query function that gives a node's name. With no argument it gives the current node's name;
 * otherwise it gives the name of the first node its argument yields, or an empty string when that
 * yields none.
 */
package com.spire.pdf.packages;

public class NameEnumerator extends AbstractObjectHandler {
    private XPathValue source;

    public NameEnumerator(FunctionArguments cast) {
        super(cast);
        if (cast != null) {
            this.source = cast.getValue();
            // At most one argument is accepted; a second throws QueryException.
            if (cast.getNext() != null) {
                throw new QueryException(SprmFlags.decodeText(""));
            }
        }
    }

    @Override
    public String toString() {
        return StringHelper.concatAll(LeftDelimiter.decode(""), this.source != null ? this.source.toString() : StringHelper.EMPTY_STRING, SprmFlags.decodeText(""));
    }

    @Override
    public boolean isLiteral() {
        // No argument counts as literal; otherwise the argument decides.
        if (this.source == null) {
            return true;
        }
        return this.source.isLiteral();
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public Object evaluate(EvaluationContext state) {
        if (this.source == null) {
            return state.getCurrent().getName();
        }
        state = this.source.asNodeIterator(state);
        if (state != null && state.moveNext()) {
            return state.getCurrent().getName();
        }
        return "";
    }
}
