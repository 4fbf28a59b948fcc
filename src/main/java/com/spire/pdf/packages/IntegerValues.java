/*
 * Holds three int constants and, in a static initializer run when the class is first loaded,
 * registers them with EnumBase, pairing each value, widened to long, with a string key.
 */
package com.spire.pdf.packages;

public final class IntegerValues {

    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;


    static {
        EnumBase.register(new EnumRegistration(IntegerValues.class, Integer.class) {
            {
                this.addMapping(ErrorMessages39.get(""), (long)IntegerValues.ZERO);
                this.addMapping("", (long)IntegerValues.ONE);
                this.addMapping(ErrorMessages7.get(""), (long)IntegerValues.TWO);
            }
        });
    }
}
