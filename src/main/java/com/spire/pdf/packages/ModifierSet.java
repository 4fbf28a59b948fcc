package com.spire.pdf.packages;

/**
 * The run's colour given as a COLORREF (sprmCCv: red, green, blue, then fAuto), the one character
 * property the reader's own switch leaves to it. Written as one attribute, the colour as six
 * hexadecimal digits; an automatic colour is not set.
 */
public class ModifierSet implements ItemSource2 {

    private String color;

    /** Takes the property from the operation when it is the run's colour; says whether it did. */
    public boolean parse(CharacterRun param) {
        // Any other operation is left to other handlers, and false tells the caller so.
        if (param.getSprm().getCode() != Keys.COLOR.getCode()) {
            return false;
        }
        byte[] operand = param.getOperand();
        // Only a colour whose fourth byte (fAuto) is zero is kept. An automatic or short operand
        // leaves the colour unset but still counts as handled. For example, 12 34 56 00 gives
        // "123456".
        if (operand.length >= 4 && (operand[3] & 0xFF) == 0) {
            color = String.format("%02X%02X%02X", operand[0] & 0xFF, operand[1] & 0xFF, operand[2] & 0xFF);
        }
        return true;
    }

    public String toAttributeValue() {
        return color;
    }

    @Override
    public Attribute2[] getSegments() {
        return new Attribute2[] {
                new Attribute2(KeyStrings.of(""), color),
        };
    }

    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[] {

        };
    }
}
