/*
 * Holds four int constants, 0 to 3, and on class load registers with EnumRegistry a table mapping
 * four names to those values as longs, tied to Integer. The private constructor prevents
 * instances.
 */
package com.spire.pdf.packages;

public final class IntegerTypeMap extends EnumRegistry {

    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;

    static  {
        EnumRegistry.register(new EnumRegistration(IntegerTypeMap.class, Integer.class) {
            {
                this.put(Messages4.descramble(""), ((long)0l));
                this.put(DocumentContent.descramble(""), ((long)1l));
                this.put(Messages4.descramble(""), ((long)2l));
                this.put(DocumentContent.descramble(""), ((long)3l));
            }
        })
        ;
    }

    private IntegerTypeMap() {
    }
}
