/*
 * Wraps one float in a token tagged TokenType.DOUBLE_VALUE.
 */
package com.spire.pdf.packages;

public class FloatPrimitive extends ObjectHolder2
{
    private float value;

    public FloatPrimitive(float f) {
        super(TokenType.DOUBLE_VALUE);
        this.value = (f);
    }

    public float getValue()
    {
        return this.value;
    }

    @Override
    public String toString() {
        // Formats with Operand2.DEFAULT_CULTURE instead of the platform default locale.
        return StringHelper.formatWith(Operand2.DEFAULT_CULTURE, MessageDecoder.decode(""), this.value);
    }
}
