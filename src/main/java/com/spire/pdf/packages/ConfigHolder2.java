package com.spire.pdf.packages;

/**
 * The kinds of font program the font engine reads, one instance each. Callers name them
 * under several getters; each getter gives the kind its callers load with it.
 */
public final class ConfigHolder2 {

    /**
     * Each kind has its name, its PDF font file key and its file extension: FontFile2 holds
     * TrueType, FontFile Type 1 and FontFile3 CFF programs.
     */
    private static final Context2 TRUE_TYPE = new Context2("TrueType", "FontFile2", "ttf");
    private static final Context2 TYPE1 = new Context2("Type1", "FontFile", "pfb");
    private static final Context2 CFF = new Context2("Type1C", "FontFile3", "cff");

    /**
     * Every getter returns one of these three shared instances, so kinds from different getters
     * compare by identity: getDefault() == getTrueType().
     */
    private ConfigHolder2() {
    }

    public static Context2 getTrueType() {
        return TRUE_TYPE;
    }

    public static Context2 getType1() {
        return TYPE1;
    }

    /**
     * CFF programs, the kind embedded for CID-keyed fonts as FontFile3.
     */
    public static Context2 getCidType() {
        return CFF;
    }

    /** TrueType: the kind fonts are made from data or files by default. */
    public static Context2 getDefault() {
        return TRUE_TYPE;
    }

    /** TrueType: the kind searched when matching installed fonts. */
    public static Context2 getCurrent() {
        return TRUE_TYPE;
    }

    /** TrueType: the kind of font collections' and font files' entries. */
    public static Context2 getConfig() {
        return TRUE_TYPE;
    }

    /** TrueType: the kind of parsed font files. */
    public static Context2 getSettings() {
        return TRUE_TYPE;
    }

    /** TrueType: the kind whose name tables are read. */
    public static Context2 getOptions() {
        return TRUE_TYPE;
    }

    /** TrueType: the kind of a CID font that has a TrueType glyph font. */
    public static Context2 getPrimaryConfig() {
        return TRUE_TYPE;
    }

    /** CFF: the kind of a CID font's other embedded programs. */
    public static Context2 getSecondaryConfig() {
        // Not TrueType like getPrimaryConfig: the two CID getters give different kinds.
        return CFF;
    }

    /** TrueType, whose file extension font paths are checked against. */
    public static Context2 getInstance() {
        return TRUE_TYPE;
    }
}
