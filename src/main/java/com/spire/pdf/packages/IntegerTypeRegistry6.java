/*
 * Registers an integer-backed enumeration with EnumBase when the class loads, with two values, 1
 * and 2; TYPE_ONE and TYPE_TWO carry the same numbers as the registered values.
 */
package com.spire.pdf.packages;

public final class IntegerTypeRegistry6 extends EnumBase
{
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    
    private IntegerTypeRegistry6() {
    }
    
    static {
        EnumBase.register(new EnumRegistration(IntegerTypeRegistry6.class, Integer.class) {
            {
                this.addValue(Messages2.decode(""), 1L);
                this.addValue(ResourceStrings.decode(""), 2L);
            }
        });
    }
}
