/*
 * Token holding a single boolean value, fixed at construction and read through getFlag.
 */
package com.spire.pdf.packages;

public class FlagOperand extends TokenBase {
    private boolean flag;

    public boolean getFlag() {
        return flag;
    }

    public FlagOperand(boolean flag) {
        this.flag = flag;
    }

}
