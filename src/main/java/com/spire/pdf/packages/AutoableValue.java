package com.spire.pdf.packages;

public class AutoableValue extends TokenBase {

    private boolean auto;

    private LengthValue value;

    public AutoableValue(Token token) {
        super(token);
        if (token.getEncodingType() == TokenType.AUTO)
            auto = true;
        else {
            LengthValue op = LengthValue.copyOf(new OperandParser(true).parseToken(token));
            setValue(op);
        }
    }

    /**
     * Gets the length value, can be null.
     */
    public LengthValue getValue() {
        return value;
    }

    private void setValue(LengthValue value) {
        this.value = value;
        auto = false;
    }

    /**
     * Gets a value indicating if this is an automatic length or not.
     */
    public boolean isAuto() {
        return auto;
    }

    /**
     * Creates a new automatic length specification of "auto".
     */
    public AutoableValue() {
        super(Token.createEmpty());
        auto = true;
    }

    /**
     * Creates an automatic length specification.
     */
    public static AutoableValue createAuto() {
        return new AutoableValue();
    }

    /**
     * Formats the information as CSS, either "auto" or the length value.
     */
    @Override
    public String format() {
        StringBuilder sb = new StringBuilder();
        if (isAuto())
            TextBuilder.appendText(sb, "auto");
        else
            TextBuilder.appendNullSafe(sb, getValue());
        return sb.toString();
    }
}
