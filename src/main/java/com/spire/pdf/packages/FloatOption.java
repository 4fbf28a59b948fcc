/*
 * Wraps a float as an OBJECT_VALUE holder and formats it as text using the default culture.
 */
package com.spire.pdf.packages;

public class FloatOption extends ObjectHolder2
{
    private float value;

    public FloatOption(float value) {
        super(TokenType.OBJECT_VALUE);
        this.value = value;
    }

    public float getFloatValue() {
        return value;
    }

    @Override
    public String toString() {
        // The format pattern comes from ValueText and the culture from Operand2.DEFAULT_CULTURE.
        return StringHelper.formatWith(Operand2.DEFAULT_CULTURE,ValueText.forText(""),getFloatValue());
    }
}
