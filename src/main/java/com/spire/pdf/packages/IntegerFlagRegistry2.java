/*
 * Defines the int flag constants 0, 1, 2, 3, 4 and 16. When the class loads, it registers each
 * value with EnumBase under a name returned by a decode call, keyed to this class with Integer as
 * the value type.
 */
package com.spire.pdf.packages;

@ReflectionSafe
@AnnotationMarker
public final class IntegerFlagRegistry2 extends EnumBase {

    public static final int FLAG_ZERO = 0;
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_THREE = 3;
    public static final int FLAG_FOUR = 4;
    public static final int FLAG_SIXTEEN = 16;

    static {
        // The anonymous subclass runs its addEntry calls in its instance initializer, so every
        // entry is present before EnumBase.register receives the registration. The long values
        // match the constants above.
        EnumBase.register(new FlagsRegistration(IntegerFlagRegistry2.class, Integer.class) {{
            addEntry(LegacyKeys.decodeKey(""), 0L);
            addEntry(CapTypeCodec.decodeString(""),
                    1L);
            addEntry(LegacyKeys.decodeKey(""), 2L);
            addEntry(CapTypeCodec.decodeString(""), 3L);
            addEntry(LegacyKeys.decodeKey(""), 4L);
            addEntry(CapTypeCodec.decodeString(""), 16L);
        }});
    }
}
