/*
 * Names the type signatures as int constants and registers each one with EnumBase through an
 * anonymous EnumRegistration subclass, whose instance initializer adds one named entry per
 * constant. Registration runs once, in the static initializer, when the class is first
 * initialized. The private constructor keeps the class a holder of constants only.
 * NumberUtils.codeToName has a case for each distinct value here, and NumberUtils.isPairTag and
 * codeToByte also test some of them.
 */
package com.spire.pdf.packages;

// Four-character type signatures packed big-endian into an int
public final class TypeTags extends EnumBase {
    public static final int VIEW = 1986618743;
    public static final int DATA = 1684108385;
    public static final int UINT32 = 1969828658;
    public static final int LUT_A_TO_B = 1832993312;
    public static final int LUT_B_TO_A = 1833058592;
    public static final int CHROMATICITY = 1667789421;
    public static final int TEXT_DESCRIPTION = 1684370275;
    public static final int MEASUREMENT = 1835360627;
    public static final int UCR_BG = 1650877472;
    public static final int RESPONSE_CURVE_SET16 = 1919120178;
    public static final int COLORANT_ORDER = 1668051567;
    public static final int MULTI_LOCALIZED_UNICODE = 1835824483;
    /**
     * NumberUtils.isPairTag accepts this value, and NumberUtils.codeToByte maps it to 3.
     */
    public static final int XYZ = 1482250784;
    public static final int LUT8 = 1835430961;
    public static final int PROFILE_SEQUENCE_DESC = 1886610801;
    public static final int LUT16 = 1835430962;
    public static final int PROFILE_SEQUENCE_ID = 1886611812;
    public static final int NAMED_COLOR2 = 1852009522;
    public static final int MULTI_PROCESS_ELEMENTS = 1836082548;
    public static final int UINT8 = 1969827896;
    public static final int SCREENING = 1935897198;
    public static final int SIGNATURE = 1936287520;
    public static final int DEVICE_SETTINGS = 1684371059;
    public static final int S15_FIXED16_ARRAY = 1936077618;
    public static final int UINT16 = 1969828150;
    public static final int COLORANT_TABLE = 1668051572;
    /**
     * This shares XYZ's value, so code holding only the int cannot tell which of the two was
     * meant, and a switch on the value treats them as one case.
     */
    public static final int XYZ_ARRAY = 1482250784;
    public static final int DATE_TIME = 1685350765;
    public static final int U16_FIXED16_ARRAY = 1969632050;
    public static final int TEXT = 1952807028;
    public static final int CURVE = 1668641398;
    public static final int DICTIONARY = 1684628340;
    public static final int UINT64 = 1969829428;
    public static final int CRD_INFO = 1668441193;
    public static final int PARAMETRIC_CURVE = 1885434465;

    static {
        // The registration is made against Integer.class, while each entry's value is given as a
        // long literal equal to one of the int constants above. Entry names come from
        // ProtocolState.xorTransform and Unscrambler.xorText, alternating line by line.
        register(new EnumRegistration(TypeTags.class, Integer.class) {
            {
                // Entries are not in declaration order, so when adding a constant, check both the
                // declarations and this list.
                this.addEntry(ProtocolState.xorTransform(""), 1667789421L);
                this.addEntry(Unscrambler.xorText(""), 1668051567L);
                this.addEntry(ProtocolState.xorTransform(""), 1668051572L);
                this.addEntry(Unscrambler.xorText(""), 1668441193L);
                this.addEntry(ProtocolState.xorTransform(""), 1668641398L);
                this.addEntry(Unscrambler.xorText(""), 1684108385L);
                this.addEntry(ProtocolState.xorTransform(""), 1684628340L);
                this.addEntry(Unscrambler.xorText(""), 1685350765L);
                this.addEntry(ProtocolState.xorTransform(""), 1684371059L);
                this.addEntry(Unscrambler.xorText(""), 1835430962L);
                this.addEntry(ProtocolState.xorTransform(""), 1835430961L);
                this.addEntry(Unscrambler.xorText(""), 1832993312L);
                this.addEntry(ProtocolState.xorTransform(""), 1833058592L);
                this.addEntry(Unscrambler.xorText(""), 1835360627L);
                this.addEntry(ProtocolState.xorTransform(""), 1835824483L);
                this.addEntry(Unscrambler.xorText(""), 1836082548L);
                this.addEntry(ProtocolState.xorTransform(""), 1852009522L);
                this.addEntry(Unscrambler.xorText(""), 1885434465L);
                this.addEntry(ProtocolState.xorTransform(""), 1886610801L);
                this.addEntry(Unscrambler.xorText(""), 1886611812L);
                this.addEntry(ProtocolState.xorTransform(""), 1919120178L);
                this.addEntry(Unscrambler.xorText(""), 1936077618L);
                this.addEntry(ProtocolState.xorTransform(""), 1935897198L);
                this.addEntry(Unscrambler.xorText(""), 1936287520L);
                this.addEntry(ProtocolState.xorTransform(""), 1952807028L);
                this.addEntry(Unscrambler.xorText(""), 1684370275L);
                this.addEntry(ProtocolState.xorTransform(""), 1969632050L);
                this.addEntry(Unscrambler.xorText(""), 1650877472L);
                this.addEntry(ProtocolState.xorTransform(""), 1969828150L);
                this.addEntry(Unscrambler.xorText(""), 1969828658L);
                this.addEntry(ProtocolState.xorTransform(""), 1969829428L);
                this.addEntry(Unscrambler.xorText(""), 1969827896L);
                this.addEntry(ProtocolState.xorTransform(""), 1986618743L);
                // This value is added twice, on this line and the next, matching the two constants
                // that share it. What a repeated value does depends on EnumRegistration.addEntry.
                this.addEntry(Unscrambler.xorText(""), 1482250784L);
                this.addEntry(ProtocolState.xorTransform(""), 1482250784L);
            }
        });
    }

    /**
     * This is private and not called within the class, so other code cannot create instances.
     */
    private TypeTags() {
    }
}
