/*
 * Enumeration of the integer values 0 to 4. The private constructor prevents instances, and the
 * static block registers the five values with the base registry when the class is loaded.
 */
package com.spire.pdf.packages;

public final class IntegerEnum2 extends EnumBase
{
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_FOUR = 4;
    
    private IntegerEnum2() {
        super();
    }
    
    static {
        // Each registered name is paired with the same number as the matching VALUE_ constant, so
        // the constants and the registry stay in step only if both lists change together.
        EnumBase.register(new EnumRegistration(IntegerEnum2.class, Integer.class) {
            {
                this.addValue(EnumNames.lookup(""), 0L);
                this.addValue(FlagsOption.lookup(""), 1L);
                this.addValue(EnumNames.lookup(""), 2L);
                this.addValue(FlagsOption.lookup(""), 3L);
                this.addValue(EnumNames.lookup(""), 4L);
            }
        });
    }
}
