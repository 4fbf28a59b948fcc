/*
 * Two int mode constants, with their names registered through EnumBase so that the values 0 and 1
 * map to text labels.
 */
package com.spire.pdf.packages;

public final class AlternateMode {

    public static final int ALTERNATE = 0;

    public static final int NORMAL = 1;

    static {

        EnumBase.register(new EnumRegistration(AlternateMode.class, Integer.class) {
            {

                this.addEntry("Alternate", 0L);
                this.addEntry(Literals.of(""), 1L);
            }
        });
    }
}
