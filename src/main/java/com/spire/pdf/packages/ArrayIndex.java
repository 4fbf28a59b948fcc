/*
 * Represents an array position read from a token: the initial marker, the last marker, or a
 * numeric index that OperandParser parses from the token. The token constructor picks exactly one
 * of these from the token's encoding type. The no-argument constructor and create both give the
 * last marker over an empty token.
 */
package com.spire.pdf.packages;

public class ArrayIndex extends TokenBase {
    private int index;
    private boolean last;
    private boolean initial;

    public boolean isInitial() {
        return this.initial;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        // initial is tested before last, and the index is printed only when neither flag is set.
        if (this.initial) {
            TextBuilder.appendString(result, "initial");
        } else if (this.last) {
            TextBuilder.appendString(result, "last");
        } else {
            result.append(this.index);
        }

        return result.toString();
    }

    public ArrayIndex(Token inner) {
        super(inner);
        if (inner.getEncodingType() == TokenType.INITIAL) {
            this.initial = true;
        } else if (inner.getEncodingType() == TokenType.LAST) {
            this.last = true;
        } else {
            OperandParser p = new OperandParser(true);
            Operand2 op = p.parse(inner);
            this.index = (int) op.getValue();
        }

    }

    public boolean isLast() {
        return this.last;
    }

    public ArrayIndex() {
        super(Token.createEmpty());
        this.last = true;
    }

    /**
     * This stays 0 for the initial and last markers, because only the numeric branch assigns it.
     */
    public int getIndex() {
        return this.index;
    }

    public static ArrayIndex create() {
        return new ArrayIndex();
    }
}
