/*
 * Declares twenty integer flag constants and registers the same twenty values, under looked-up
 * names, with the EnumBase machinery through a FlagsRegistration bound to this class and to
 * Integer.
 */
package com.spire.pdf.packages;

@ReflectionSafe
public class AccessFlagRegistry extends EnumBase {
    /**
     * Each constant's value equals its name suffix. All but BITMASK_0 are single bits: 2^0 through
     * 2^18 except 2^7, plus 2^24.
     */
    public static final int BITMASK_256 = 256;
    public static final int BITMASK_64 = 64;
    public static final int BITMASK_2 = 2;
    public static final int BITMASK_1 = 1;
    public static final int BITMASK_262144 = 262144;
    public static final int BITMASK_131072 = 131072;
    public static final int BITMASK_32 = 32;
    public static final int BITMASK_32768 = 32768;
    public static final int BITMASK_16 = 16;
    public static final int BITMASK_512 = 512;
    public static final int BITMASK_2048 = 2048;
    public static final int BITMASK_4 = 4;
    public static final int BITMASK_4096 = 4096;
    public static final int BITMASK_65536 = 65536;
    public static final int BITMASK_0 = 0;
    public static final int BITMASK_16777216 = 16777216;
    public static final int BITMASK_16384 = 16384;
    public static final int BITMASK_8192 = 8192;
    public static final int BITMASK_8 = 8;
    public static final int BITMASK_1024 = 1024;


    static {
        // Runs once, when the class is initialized. The anonymous subclass's instance initializer
        // fills the name-to-value table before register receives it.
        register(new FlagsRegistration(AccessFlagRegistry.class, Integer.class) {
            {
                // Zero is the only registered value with no bit set. Every other value has its own
                // bit, so any mix of them combined by bitwise OR is unambiguous.
                this.put("", 0L);
                // Values are stored as long, but each matches one int constant above; for example,
                // 16777216L is BITMASK_16777216.
                this.put(ParameterErrors.getMessage(""), 1L);
                this.put(ValueErrors.getMessage(""), 2L);
                this.put(ParameterErrors.getMessage(""), 4L);
                this.put(ValueErrors.getMessage(""), 8L);
                this.put(ParameterErrors.getMessage(""), 16L);
                this.put(ValueErrors.getMessage(""), 32L);
                this.put(ParameterErrors.getMessage(""), 64L);
                this.put(ValueErrors.getMessage(""), 256L);
                this.put(ParameterErrors.getMessage(""), 512L);
                this.put(ValueErrors.getMessage(""), 1024L);
                this.put(ParameterErrors.getMessage(""), 2048L);
                this.put(ValueErrors.getMessage(""), 4096L);
                this.put(ParameterErrors.getMessage(""), 8192L);
                this.put(ValueErrors.getMessage(""), 16384L);
                this.put(ParameterErrors.getMessage(""), 32768L);
                this.put(ValueErrors.getMessage(""), 65536L);
                this.put(ParameterErrors.getMessage(""), 131072L);
                this.put(ValueErrors.getMessage(""), 262144L);
                this.put(ParameterErrors.getMessage(""), 16777216L);
            }
        });
    }


}
