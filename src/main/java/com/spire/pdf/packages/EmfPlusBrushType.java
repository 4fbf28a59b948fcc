/*
 * Integer brush-type codes from 0 to 5 with two-way lookups between a code and its text.
 * getTypeLabel and getTypeName map a code to a string, parseBrushType maps a string back to a
 * code, and getAllTypes lists the codes that have names. The class holds only constants and static
 * methods, and the private constructor blocks instances.
 */
package com.spire.pdf.packages;

@IntEnum
public final class EmfPlusBrushType {
    public static final int BRUSH_TYPE_0 = 0x00000000;
    public static final int BRUSH_TYPE_1 = 0x00000001;
    public static final int BRUSH_TYPE_2 = 0x00000002;
    public static final int BRUSH_TYPE_3 = 0x00000003;
    public static final int BRUSH_TYPE_4 = 0x00000004;
    public static final int BRUSH_TYPE_5 = 0x00000005;

    private EmfPlusBrushType() {
        super();
    }

    public static String getTypeLabel(int emfPlusBrushType) {
        switch (emfPlusBrushType) {
            case BRUSH_TYPE_0:
                return Delimiters.decode("");
            case BRUSH_TYPE_1:
                return TextCodec.decodeText("");
            case BRUSH_TYPE_2:
                return Delimiters.decode("");
            case BRUSH_TYPE_3:
                return TextCodec.decodeText("");
            case BRUSH_TYPE_4:
                return Delimiters.decode("");
            // Any code without its own case, BRUSH_TYPE_5 included, falls back to this default
            // string.
            default:
                return TextCodec.decodeText("");
        }
    }

    public static int parseBrushType(String emfPlusBrushTypeName) {
        if (Delimiters.decode("").equals(emfPlusBrushTypeName)) {
            return BRUSH_TYPE_0;
        } else if (TextCodec.decodeText("").equals(emfPlusBrushTypeName)) {
            return BRUSH_TYPE_1;
        } else if (Delimiters.decode("").equals(emfPlusBrushTypeName)) {
            return BRUSH_TYPE_2;
        } else if (TextCodec.decodeText("").equals(emfPlusBrushTypeName)) {
            return BRUSH_TYPE_3;
        } else if (Delimiters.decode("").equals(emfPlusBrushTypeName)) {
            return BRUSH_TYPE_4;
        } else {
            // Strings matching none of the five names are rejected with IllegalArgumentException;
            // a null argument also ends here, since each test calls equals on the decoded text.
            throw new IllegalArgumentException(TextCodec.decodeText(""));
        }
    }

    public static String getTypeName(int emfPlusBrushType) {
        switch (emfPlusBrushType) {
            case BRUSH_TYPE_0:
                return Delimiters.decode("");
            case BRUSH_TYPE_1:
                return TextCodec.decodeText("");
            case BRUSH_TYPE_2:
                return Delimiters.decode("");
            case BRUSH_TYPE_3:
                return TextCodec.decodeText("");
            case BRUSH_TYPE_4:
                return Delimiters.decode("");
            default:
                return TextCodec.decodeText("");
        }
    }

    public static int[] getAllTypes() {
        // Lists BRUSH_TYPE_0 to BRUSH_TYPE_4 in order; BRUSH_TYPE_5 is not among them.
        return new int[]{BRUSH_TYPE_0, BRUSH_TYPE_1, BRUSH_TYPE_2, BRUSH_TYPE_3, BRUSH_TYPE_4};
    }

}
