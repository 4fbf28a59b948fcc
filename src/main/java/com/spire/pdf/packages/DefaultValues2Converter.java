package com.spire.pdf.packages;

/**
 * Reads and writes the unit of a style length or number (DefaultValues2), the text Operand2 writes
 * after its value: as OperandParser reads it, a unit is the constant of its name, case aside, and
 * a number without a unit (NUMBER) has no text.
 */
public class DefaultValues2Converter extends KeywordEnumConverter<DefaultValues2> {
    public DefaultValues2Converter() {
        super(DefaultValues2.class);
    }

    @Override
    public String format(DefaultValues2 value) {
        // NUMBER writes nothing, so 12 has no unit text; other kinds write their lower-case name,
        // e.g. POINTS as "points".
        return value == DefaultValues2.NUMBER ? "" : value.name().toLowerCase();
    }
}
