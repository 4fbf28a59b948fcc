/*
 * Holds a token's value in one of three states: null, an integer reference read from a
 * keyword-like token, or a parsed LengthValue object. The token constructor picks the state from
 * the token's encoding type. describe renders the state that applies, checking null first, then
 * the object, then the reference. objectSet tells whether the object or the reference is the live
 * value.
 */
package com.spire.pdf.packages;

public class NullableReference extends TokenBase {
    private int reference;
    private boolean nullFlag;
    private LengthValue objectValue;
    private boolean objectSet;

    public static NullableReference createNull() {
        return new NullableReference();
    }

    public boolean isObjectSet() {
        return this.objectSet;
    }

    /**
     * Clearing objectSet stops describe from showing an object once another state is chosen.
     */
    private void setNull(boolean value) {
        this.nullFlag = value;
        this.objectSet = false;
    }

    /**
     * Clearing objectSet makes describe print the reference through the keyword type handler
     * instead of an object.
     */
    private void setReference(int reference) {
        this.reference = reference;
        this.objectSet = false;
    }

    @Override
    public String describe() {
        StringBuilder builder = new StringBuilder();
        if (isNull()) {
            TextBuilder.append(builder, "none");
        } else if (isObjectSet()) {
            TextBuilder.append(builder, getObject().toString());
        } else {
            // Converts the stored integer back to text with the same keyword type handler that
            // read it in the constructor.
            TextBuilder.append(builder, TypeHandlerRegistry.getHandler(VariantConverter.typeOf(KeywordValueType.class)).toText(getReference()));
        }
        return builder.toString();
    }

    public boolean isNull() {
        return this.nullFlag;
    }

    /**
     * The default state is null, backed by an empty token; createNull returns this form.
     */
    public NullableReference() {
        super(Token.createEmpty());
        this.nullFlag = true;
    }

    public NullableReference(Token token) {
        super(token);
        // Here nullFlag starts false and is set true only for tokens with no encoding.
        switch (token.getEncodingType()) {
            case NONE:
                setNull(true);
                return;
            case KEYWORD:
            case NAMED_VALUE:
            case PREDEFINED_VALUE:
            case CONSTANT:
            case SYMBOL:
                // keyword tokens are converted to the enum value they name
                setReference(((Integer) TypeHandlerRegistry.getHandler(VariantConverter.typeOf(KeywordValueType.class)).read(token)).intValue());
                return;
            default:
                // Any other encoding is parsed by an OperandParser built with false, and a copy of
                // the result becomes the object.
                setObject(LengthValue.copyOf(new OperandParser(false).parse(token)));
                return;
        }
    }

    private void setObject(LengthValue objectValue) {
        this.objectValue = objectValue;
        this.objectSet = true;
    }

    public LengthValue getObject() {
        return this.objectValue;
    }

    public int getReference() {
        return this.reference;
    }
}
