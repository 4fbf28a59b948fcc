/*
 * Defines seven integer codes, 0 through 6, and registers each one with EnumBase under a name, so
 * codes can be resolved by name through the registration.
 */
package com.spire.pdf.packages;

@AnnotationMarker
 public final class NumericCodes extends EnumBase {
 public static final int CODE_2 = 2;
 public static final int CODE_5 = 5;
 public static final int CODE_6 = 6;
 public static final int CODE_0 = 0;
 public static final int CODE_4 = 4;
 public static final int CODE_1 = 1;
 public static final int CODE_3 = 3;
    static {
        // The registration uses Integer as the value type. Each put pairs a name with one code,
        // and codes 0 through 6 each appear exactly once.
        register(new EnumRegistration(NumericCodes.class, Integer.class) {{
            put(RecordHeader2.transformString(""), 5L);
            put(CryptoSession.decodeXorString(""), 3L);
            put(RecordHeader2.transformString(""), 4L);
            put(CryptoSession.decodeXorString(""), 1L);
            put(RecordHeader2.transformString(""), 6L);
            put(CryptoSession.decodeXorString(""), 2L);
            put(RecordHeader2.transformString(""), 0L);
        }});
    }
}
