/*
 * Represents a token holding either an Operand2 value or an ExpressionValue type, depending on
 * which constructor built it. The valueBased flag records which one, and describe prints the value
 * or formats the type through the registered handler.
 */
package com.spire.pdf.packages;

/**
 * Token that carries either a type or a numeric value.
 */
public class TypedToken extends TokenBase {
    private Operand2 value;
    /**
     * Set to true only by the value constructor; the field that doesn't match the flag stays null.
     */
    private boolean valueBased;
    private ExpressionValue type;

    public TypedToken(Token location, Operand2 value) {
        super(location);
        this.valueBased = true;
        this.value = value;
    }

    @Override
    public String describe() {
        if (isValueBased()) {
            return getValue().toString();
        }
        return TypeHandlerRegistry.getHandler(VariantConverter.typeOf(ExpressionValue.class)).format(getType());
    }

    public TypedToken(Token location, ExpressionValue type) {
        super(location);
        this.valueBased = false;
        this.type = type;
    }

    /**
     * Builds a type-only token holding NULL_VALUE at an empty location.
     */
    public static TypedToken createDefault() {
        return new TypedToken(Token.createEmpty(), ExpressionValue.NULL_VALUE);
    }

    public boolean isValueBased() {
        return this.valueBased;
    }

    public ExpressionValue getType() {
        return this.type;
    }

    public boolean isTypeOnly() {
        return !this.valueBased;
    }

    /**
     * Builds a value-based token holding a zero Operand2 at an empty location.
     */
    public static TypedToken createFloatValue() {
        return new TypedToken(Token.createEmpty(), new Operand2(0.0f, DefaultValues2.DEFAULT));
    }

    public Operand2 getValue() {
        return this.value;
    }
}
