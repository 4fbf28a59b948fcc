package com.spire.pdf.packages;

/**
 * Flags option that stores the external combination operator taken from the flags.
 */
public class FlagsOperator extends FlagsOption {

    public final static String EXTERNAL_COMBINATION_OPERATOR_KEY = "EXTERNAL_COMBINATION_OPERATOR";

    public FlagsOperator() {
    }

    @Override
    public void setFlags(int flagsAsInt) {
        flags = flagsAsInt;
        // the operator is kept in the lowest three bits
        options.addItem(EXTERNAL_COMBINATION_OPERATOR_KEY, flagsAsInt & 0x07);
    }

}
