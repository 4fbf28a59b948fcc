/*
 * Holds a blend setting that is either the normal keyword or a length value copied from the
 * operand parsed out of a token. The no-argument constructor and create both yield normal over an
 * empty token.
 */
package com.spire.pdf.packages;

public class BlendMode2 extends TokenBase {
    private LengthValue value;
    private boolean normal;

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        if (this.isNormal()) {
            TextBuilder.appendString(result, "normal");
        } else {
            TextBuilder.appendNullSafe(result, this.getValue());
        }

        return result.toString();
    }

    public BlendMode2() {
        super(Token.createEmpty());
        this.normal = true;
    }

    public BlendMode2(Token encodedToken) {
        super(encodedToken);
        if (encodedToken.getEncodingType() == TokenType.NORMAL) {
            this.normal = true;
        } else {
            Operand2 op = (new OperandParser(true)).parse(encodedToken);
            this.value = LengthValue.copyOf(op);
        }

    }

    /**
     * This is null whenever the setting is normal, because only the non-normal branch assigns it,
     * so toString appends it through appendNullSafe.
     */
    public LengthValue getValue() {
        return this.value;
    }

    public boolean isNormal() {
        return this.normal;
    }

    public static BlendMode2 create() {
        return new BlendMode2();
    }
}
