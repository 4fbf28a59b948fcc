package com.spire.pdf.packages;

/**
 * Integer constants registered as an enumeration
 */
public final class PdfTypeKeys
{
    public static final int MODE_NONE = 0;
    
    public static final int MODE_FIRST = 1;
    
    public static final int MODE_SECOND = 2;
    
    /**
     * Registers the constants with the enumeration registry.
     */
    static {
        EnumBase.register(new EnumRegistration(PdfTypeKeys.class, Integer.class) { { addEntry("", 0L);
        addEntry(PathValidatorBase.unscramble(""), 1L);
        addEntry(ValueFactory2.create(""), 2L); } });
    }

}
