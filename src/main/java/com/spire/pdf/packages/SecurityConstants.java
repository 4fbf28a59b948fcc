/*
 * Declares fourteen int constants and registers the same fourteen values with EnumBase as an
 * Integer-based enum. The member names come from two text helpers used alternately. The values are
 * not contiguous: 12 and 13 are absent, and 257 stands apart.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public final class SecurityConstants extends EnumBase
{
    public static final int VALUE_257 = 257;
    public static final int VALUE_7 = 7;
    public static final int VALUE_15 = 15;
    public static final int VALUE_5 = 5;
    public static final int VALUE_11 = 11;
    public static final int VALUE_2 = 2;
    public static final int VALUE_1 = 1;
    public static final int VALUE_4 = 4;
    public static final int VALUE_6 = 6;
    public static final int VALUE_14 = 14;
    public static final int VALUE_8 = 8;
    public static final int VALUE_10 = 10;
    public static final int VALUE_9 = 9;
    public static final int VALUE_3 = 3;

    /**
     * The registration runs at class initialization. Reading one of the VALUE_ constants does not
     * trigger it, because compile-time constant fields are inlined into the code that uses them.
     */
    static
    {
        EnumBase.register(new EnumRegistration(SecurityConstants.class, Integer.class)
        {
            {
                this.addMember(StringUnscrambler2.unscrambleText(""), 7L);
                this.addMember(FontEntry.decodeText(""), 14L);
                this.addMember(StringUnscrambler2.unscrambleText(""), 257L);
                this.addMember(FontEntry.decodeText(""), 5L);
                this.addMember(StringUnscrambler2.unscrambleText(""), 15L);
                this.addMember(FontEntry.decodeText(""), 11L);
                this.addMember(StringUnscrambler2.unscrambleText(""), 10L);
                this.addMember(FontEntry.decodeText(""), 2L);
                this.addMember(StringUnscrambler2.unscrambleText(""), 4L);
                this.addMember(FontEntry.decodeText(""), 6L);
                this.addMember(StringUnscrambler2.unscrambleText(""), 3L);
                this.addMember(FontEntry.decodeText(""), 9L);
                this.addMember(StringUnscrambler2.unscrambleText(""), 8L);
                this.addMember(FontEntry.decodeText(""), 1L);
            }
        });

    }
}
