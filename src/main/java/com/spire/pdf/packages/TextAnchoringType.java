package com.spire.pdf.packages;

/// <summary>
/// Text anchoring types and their names.
/// </summary>
public final class TextAnchoringType {

    private TextAnchoringType() {
    }

    /// <summary>
    /// Text is anchored to the top.
    /// </summary>
    public static final int TOP = 0;
    /// <summary>
    /// Text is anchored to the center.
    /// </summary>
    public static final int CENTER = 1;
    /// <summary>
    /// Text is anchored to the bottom.
    /// </summary>
    public static final int BOTTOM = 2;
    /// <summary>
    /// Text is justified.
    /// </summary>
    public static final int JUSTIFIED = 3;
    /// <summary>
    /// Text is distributed.
    /// </summary>
    public static final int DISTRIBUTED = 4;
    /// <summary>
    /// Automatic anchoring.
    /// </summary>
    public static final int AUTO = 5;

    public static String typeToName(int dmlTextAnchoringType) {
        String dmlType = "";
        switch (dmlTextAnchoringType) {
            case CENTER:
                dmlType = GlyphEncoding.decodeString("");
                break;
            case JUSTIFIED:
                dmlType = GlyphEncoding.decodeString("");
                break;
            case BOTTOM:
                dmlType = PrintTicketWriter.decodeText("");
                break;
            case DISTRIBUTED:
                dmlType = PrintTicketWriter.decodeText("");
                break;
            case TOP:
                dmlType = "Top";
                break;
            default:
                dmlType = GlyphEncoding.decodeString("");
                break;
        }
        return dmlType;
    }

    public static int nameToType(String dmlTextAnchoringTypeName) {
        if ("Top".equals(dmlTextAnchoringTypeName)) {
            return TOP;
        } else if (PrintTicketWriter.decodeText("").equals(dmlTextAnchoringTypeName)) {
            return CENTER;
        } else if (GlyphEncoding.decodeString("").equals(dmlTextAnchoringTypeName)) {
            return BOTTOM;
        } else if (PrintTicketWriter.decodeText("").equals(dmlTextAnchoringTypeName)) {
            return JUSTIFIED;
        } else if (GlyphEncoding.decodeString("").equals(dmlTextAnchoringTypeName)) {
            return DISTRIBUTED;
        } else {
            throw new IllegalArgumentException(PrintTicketWriter.decodeText(""));
        }
    }

    /// <summary>
    /// Gets the display name of the given text anchoring type.
    /// </summary>
    public static String typeToDisplayName(int textAnchoringType) {
        String displayName = "";
        switch (textAnchoringType) {
            case CENTER:
                displayName = GlyphEncoding.decodeString("");
                break;
            case JUSTIFIED:
                displayName = GlyphEncoding.decodeString("");
                break;
            case BOTTOM:
                displayName = PrintTicketWriter.decodeText("");
                break;

            case DISTRIBUTED:
                displayName = PrintTicketWriter.decodeText("");
                break;
            case TOP:
                displayName = "Top";
                break;

            default:
                displayName = GlyphEncoding.decodeString("");
                break;
        }

        return displayName;
    }

   /// <summary>
   /// Gets all text anchoring types except AUTO.
   /// </summary>
   public static int[] values() {
        return (new int[] {
            TOP,
            CENTER,
            BOTTOM,
            JUSTIFIED,
            DISTRIBUTED
        });
    }
}
