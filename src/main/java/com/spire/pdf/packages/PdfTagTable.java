/*
 * Defines integer tag codes as public constants and registers name–value pairs for the same codes
 * with EnumBase when the class is initialized. The class cannot be instantiated, and the static
 * registration is its only runtime work. Registry names come alternately from FontSaver.unscramble
 * and TextKeys.lookup. The values are written again as long literals instead of referring to the
 * constants, so the two lists are kept in step only by hand.
 */
package com.spire.pdf.packages;

public final class PdfTagTable extends EnumBase
{
    // Four-character tag signatures packed big-endian into ints
    public static final int TAG_PS2S = 1886597747;
    public static final int TAG_PRE2 = 1886545202;
    public static final int TAG_CHRM = 1667789421;
    public static final int TAG_GTRC = 1733579331;
    /**
     * Related codes differ by one because only the last packed byte changes: the A2B0–A2B2,
     * B2A0–B2A2, B2D0–B2D3, D2B0–D2B3, PRE0–PRE2 and PSD0–PSD3 groups all follow this rule, and so
     * do RIG0 and RIG2.
     */
    public static final int TAG_A2B0 = 1093812784;
    public static final int TAG_DESC = 1684370275;
    public static final int TAG_A2B2 = 1093812786;
    public static final int TAG_CRDI = 1668441193;
    public static final int TAG_TARG = 1952543335;
    public static final int TAG_PSD0 = 1886610480;
    public static final int TAG_B2D1 = 1110590513;
    public static final int TAG_B2D0 = 1110590512;
    public static final int TAG_TECH = 1952801640;
    public static final int TAG_D2B1 = 1144144433;
    public static final int TAG_PSD1 = 1886610481;
    public static final int TAG_DATA = 1684108385;
    /**
     * Has the same value as TAG_BXYZ_ALT, so the two names cannot be told apart at runtime.
     */
    public static final int TAG_BXYZ = 1649957210;
    public static final int TAG_CLOT = 1668050804;
    public static final int TAG_CLRT = 1668051572;
    public static final int TAG_A2B1 = 1093812785;
    public static final int TAG_KTRC = 1800688195;
    public static final int TAG_GAMT = 1734438260;
    public static final int TAG_VUED = 1987405156;
    public static final int TAG_D2B3 = 1144144435;
    public static final int TAG_PSEQ = 1886610801;
    public static final int TAG_B2D3 = 1110590515;
    public static final int TAG_PRE0 = 1886545200;
    public static final int TAG_PSD2 = 1886610482;
    public static final int TAG_LUMI = 1819635049;
    public static final int TAG_B2A0 = 1110589744;
    public static final int TAG_RESP = 1919251312;
    public static final int TAG_PRE1 = 1886545201;
    public static final int TAG_CPRT = 1668313716;
    /**
     * Has the same value as TAG_RXYZ_ALT.
     */
    public static final int TAG_RXYZ = 1918392666;
    public static final int TAG_PSID = 1886611812;
    public static final int TAG_PS2I = 1886597737;
    public static final int TAG_DMDD = 1684890724;
    public static final int TAG_RIG2 = 1919510322;
    public static final int TAG_BFD = 1650877472;
    public static final int TAG_RTRC = 1918128707;
    /**
     * Because this value duplicates TAG_RXYZ, a switch statement cannot use both names as case
     * labels; Java rejects duplicate case constants.
     */
    public static final int TAG_RXYZ_ALT = 1918392666;
    public static final int TAG_B2D2 = 1110590514;
    public static final int TAG_CIIS = 1667852659;
    public static final int TAG_BXYZ_ALT = 1649957210;
    /**
     * Has the same value as TAG_GXYZ_ALT, so a comparison against either name gives the same
     * result.
     */
    public static final int TAG_GXYZ = 1733843290;
    public static final int TAG_CHAD = 1667785060;
    public static final int TAG_D2B2 = 1144144434;
    public static final int TAG_PTCN = 1886675822;
    public static final int TAG_RIG0 = 1919510320;
    public static final int TAG_PSD3 = 1886610483;
    public static final int TAG_DEVS = 1684371059;
    public static final int TAG_CLRO = 1668051567;
    public static final int TAG_DTIM = 1685350765;
    public static final int TAG_VIEW = 1986618743;
    public static final int TAG_NCL2 = 1852009522;
    public static final int TAG_MEAS = 1835360627;
    public static final int TAG_B2A2 = 1110589746;
    public static final int TAG_CALT = 1667329140;
    public static final int TAG_BTRC = 1649693251;
    public static final int TAG_DMND = 1684893284;
    public static final int TAG_SCRN = 1935897198;
    public static final int TAG_GXYZ_ALT = 1733843290;
    public static final int TAG_WTPT = 2004119668;
    public static final int TAG_BKPT = 1651208308;
    public static final int TAG_SCRD = 1935897188;
    public static final int TAG_D2B0 = 1144144432;
    public static final int TAG_B2A1 = 1110589745;

    /**
     * The private constructor prevents instances; the class exists only for its constants and its
     * static registration.
     */
    private PdfTagTable()
    {
    }

    /**
     * Reading one of the constants above does not trigger this block, because compile-time int
     * constants are inlined at the use site. Registration therefore happens only when something
     * else causes the class to be initialized.
     */
    static
    {
        // Double-brace initialization: an anonymous EnumRegistration subclass calls addEntry in
        // its instance initializer, so every entry is already added when the object reaches
        // register.
        EnumBase.register(new EnumRegistration(PdfTagTable.class, Integer.class)
        {{
            // Each long literal must equal the matching int constant above; nothing links them, so
            // a changed constant needs the same edit here.
            addEntry(FontSaver.unscramble(""), 1093812784L);
            addEntry(TextKeys.lookup(""), 1093812785L);
            addEntry(FontSaver.unscramble(""), 1093812786L);
            // This entry and the next share one value, as do the GXYZ and RXYZ pairs further down;
            // how a repeated value is resolved is up to EnumRegistration.
            addEntry(TextKeys.lookup(""), 1649957210L);
            addEntry(FontSaver.unscramble(""), 1649957210L);
            addEntry(TextKeys.lookup(""), 1649693251L);
            addEntry(FontSaver.unscramble(""), 1110589744L);
            addEntry(TextKeys.lookup(""), 1110589745L);
            addEntry(FontSaver.unscramble(""), 1110589746L);
            addEntry(TextKeys.lookup(""), 1667329140L);
            addEntry(FontSaver.unscramble(""), 1952543335L);
            addEntry(TextKeys.lookup(""), 1667785060L);
            addEntry(FontSaver.unscramble(""), 1667789421L);
            addEntry(TextKeys.lookup(""), 1668051567L);
            addEntry(FontSaver.unscramble(""), 1668051572L);
            addEntry(TextKeys.lookup(""), 1668050804L);
            addEntry(FontSaver.unscramble(""), 1667852659L);
            addEntry(TextKeys.lookup(""), 1668313716L);
            addEntry(FontSaver.unscramble(""), 1668441193L);
            addEntry(TextKeys.lookup(""), 1684108385L);
            addEntry(FontSaver.unscramble(""), 1685350765L);
            addEntry(TextKeys.lookup(""), 1684893284L);
            addEntry(FontSaver.unscramble(""), 1684890724L);
            addEntry(TextKeys.lookup(""), 1684371059L);
            addEntry(FontSaver.unscramble(""), 1144144432L);
            addEntry(TextKeys.lookup(""), 1144144433L);
            addEntry(FontSaver.unscramble(""), 1144144434L);
            addEntry(TextKeys.lookup(""), 1144144435L);
            addEntry(FontSaver.unscramble(""), 1110590512L);
            addEntry(TextKeys.lookup(""), 1110590513L);
            addEntry(FontSaver.unscramble(""), 1110590514L);
            addEntry(TextKeys.lookup(""), 1110590515L);
            addEntry(FontSaver.unscramble(""), 1734438260L);
            addEntry(TextKeys.lookup(""), 1800688195L);
            addEntry(FontSaver.unscramble(""), 1733843290L);
            addEntry(TextKeys.lookup(""), 1733843290L);
            addEntry(FontSaver.unscramble(""), 1733579331L);
            addEntry(TextKeys.lookup(""), 1819635049L);
            addEntry(FontSaver.unscramble(""), 1835360627L);
            addEntry(TextKeys.lookup(""), 1651208308L);
            addEntry(FontSaver.unscramble(""), 2004119668L);
            addEntry(TextKeys.lookup(""), 1852009522L);
            addEntry(FontSaver.unscramble(""), 1919251312L);
            addEntry(TextKeys.lookup(""), 1919510320L);
            addEntry(FontSaver.unscramble(""), 1886545200L);
            addEntry(TextKeys.lookup(""), 1886545201L);
            addEntry(FontSaver.unscramble(""), 1886545202L);
            addEntry(TextKeys.lookup(""), 1886675822L);
            addEntry(FontSaver.unscramble(""), 1684370275L);
            addEntry(TextKeys.lookup(""), 1886610801L);
            addEntry(FontSaver.unscramble(""), 1886611812L);
            addEntry(TextKeys.lookup(""), 1886610480L);
            addEntry(FontSaver.unscramble(""), 1886610481L);
            addEntry(TextKeys.lookup(""), 1886610482L);
            addEntry(FontSaver.unscramble(""), 1886610483L);
            addEntry(TextKeys.lookup(""), 1886597747L);
            addEntry(FontSaver.unscramble(""), 1886597737L);
            addEntry(TextKeys.lookup(""), 1918392666L);
            addEntry(FontSaver.unscramble(""), 1918392666L);
            addEntry(TextKeys.lookup(""), 1918128707L);
            addEntry(FontSaver.unscramble(""), 1919510322L);
            addEntry(TextKeys.lookup(""), 1935897188L);
            addEntry(FontSaver.unscramble(""), 1935897198L);
            addEntry(TextKeys.lookup(""), 1952801640L);
            addEntry(FontSaver.unscramble(""), 1650877472L);
            addEntry(TextKeys.lookup(""), 1987405156L);
            addEntry(FontSaver.unscramble(""), 1986618743L);
        }});
    }
}
