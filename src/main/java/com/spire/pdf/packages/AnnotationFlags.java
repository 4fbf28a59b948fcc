/*
 * Defines annotation flag values as int constants, and when the class is first initialized it
 * registers a matching name-to-value table with EnumBase. Each nonzero value is a single bit, so
 * flags combine with bitwise OR. For example, PRINT | NO_ZOOM is 4 | 16 = 20, and masking with 16
 * tests NO_ZOOM alone. The private constructor means no instance can be created.
 */
package com.spire.pdf.packages;

@ReflectionSafe
public final class AnnotationFlags extends EnumBase
{
    static 
    {
        // The registered numbers repeat the constants below as long literals rather than referring
        // to them, so a changed flag must be edited in both places. The value type given to the
        // registration is Integer.
        EnumBase.register(new EnumRegistration(AnnotationFlags.class, Integer.class) {{
            put(StringHelperA.decodeString(""), 0L);
            put(DefinitionHolder.decodeString(""), 1L);                 //0000 0000 0000 0000 0000 0000 0000 0001
            put(StringHelperA.decodeString(""), 2L);               //0000 0000 0000 0000 0000 0000 0000 0010
            put(DefinitionHolder.decodeString(""), 4L);                //0000 0000 0000 0000 0000 0000 0000 0100
            put(StringHelperA.decodeString(""), 0x00000010L);           //0000 0000 0000 0000 0000 0000 0001 0000
            put(DefinitionHolder.decodeString(""), 0x00000100L);           //0000 0000 0000 0000 0000 0001 0000 0000
            put(StringHelperA.decodeString(""), 0x00000200L);               //0000 0000 0000 0000 0000 0010 0000 0000
            put(DefinitionHolder.decodeString(""), 0x00000400L);           //0000 0000 0000 0000 0000 0100 0000 0000
            put(StringHelperA.decodeString(""), 0x00000800L);          //0000 0000 0000 0000 0000 1000 0000 0000
            put(DefinitionHolder.decodeString(""), 0x00008000L);          //0000 0000 0000 0000 1000 0000 0000 0000
        }});
    }

    private AnnotationFlags() { }

    public static final int NONE = 0;
    public static final int INVISIBLE = 1;
    public static final int HIDDEN = 2;
    public static final int PRINT = 4;
    public static final int NO_ZOOM = 16;
    public static final int LOCKED_CONTENTS = 256;
    public static final int NO_ROTATE = 512;
    public static final int LOCKED = 1024;
    public static final int TOGGLE_NO_VIEW = 2048;
    public static final int RESERVED_HIGH = 32768;
}
