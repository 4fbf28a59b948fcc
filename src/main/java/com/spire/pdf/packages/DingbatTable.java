/*
 * Builds a two-way lookup between glyph names and int character codes once, when the class loads,
 * and serves it through one shared instance. The private constructor feeds every pair through
 * addGlyph, which writes both maps together so that getCode (name to code) and getNames (code to
 * names) stay in step. No method writes to the maps after construction; the two lookups only read
 * them, and getNames hands out a new array rather than the stored list. Unknown input gives -1 or
 * an empty array rather than an exception.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The glyph names of the ZapfDingbats font and the Unicode characters they stand for: a name
 * gives one character, a character may have several names.
 */
public class DingbatTable {

    /**
     * Maps each name to its code. A HashMap keeps one value per key, so if addGlyph were called
     * twice with the same name, the later code would replace the earlier one here, while the name
     * would stay listed under both codes in names.
     */
    private final Map<String, Integer> codes = new HashMap<String, Integer>();

    /**
     * Maps each code to every name added for it, in the order of the addGlyph calls. Lists are
     * created on first use, so a code with no names has no key at all rather than an empty list,
     * and duplicate names for one code are not filtered out.
     */
    private final Map<Integer, List<String>> names = new HashMap<Integer, List<String>>();

    /**
     * Built eagerly during class initialisation, so the whole constructor runs on first use of
     * DingbatTable and every caller shares this one table.
     */
    private static DingbatTable instance = new DingbatTable();

    /**
     * Returns the same object on each call; nothing is created lazily because the field is already
     * set when the class is initialised.
     */
    public static DingbatTable getInstance() {
        return instance;
    }

    /**
     * Private, so the only table is the one in instance. Each of the 203 calls below uses a
     * different code, so every list in names ends up holding exactly one name, and getNames
     * returns a one-element array for any code added here.
     */
    private DingbatTable() {
        addGlyph("", 32);
        addGlyph("", 160);
        // From here each name comes from a decodeText call, with the two helpers used in turn; the
        // number beside each name is the code it maps to.
        addGlyph(ParseContext.decodeText(""), 9985);
        addGlyph(TaggedResult.decodeText(""), 9986);
        addGlyph(ParseContext.decodeText(""), 9987);
        addGlyph(TaggedResult.decodeText(""), 9988);
        // Codes mostly rise by one from 9985, but some entries take a code from outside that run,
        // as 9742 here sits between 9988 and 9990; the lookups do not depend on this order, which
        // only sets the order of insertion.
        addGlyph(ParseContext.decodeText(""), 9742);
        addGlyph(TaggedResult.decodeText(""), 9990);
        addGlyph(ParseContext.decodeText(""), 9991);
        addGlyph(TaggedResult.decodeText(""), 9992);
        addGlyph(ParseContext.decodeText(""), 9993);
        addGlyph(TaggedResult.decodeText(""), 9755);
        addGlyph(ParseContext.decodeText(""), 9758);
        addGlyph(TaggedResult.decodeText(""), 9996);
        addGlyph(ParseContext.decodeText(""), 9997);
        addGlyph(TaggedResult.decodeText(""), 9998);
        addGlyph(ParseContext.decodeText(""), 9999);
        addGlyph(TaggedResult.decodeText(""), 10000);
        addGlyph(ParseContext.decodeText(""), 10001);
        addGlyph(TaggedResult.decodeText(""), 10002);
        addGlyph(ParseContext.decodeText(""), 10003);
        addGlyph(TaggedResult.decodeText(""), 10004);
        addGlyph(ParseContext.decodeText(""), 10005);
        addGlyph(TaggedResult.decodeText(""), 10006);
        addGlyph(ParseContext.decodeText(""), 10007);
        addGlyph(TaggedResult.decodeText(""), 10008);
        addGlyph(ParseContext.decodeText(""), 10009);
        addGlyph(TaggedResult.decodeText(""), 10010);
        addGlyph(ParseContext.decodeText(""), 10011);
        addGlyph(TaggedResult.decodeText(""), 10012);
        addGlyph(ParseContext.decodeText(""), 10013);
        addGlyph(TaggedResult.decodeText(""), 10014);
        addGlyph(ParseContext.decodeText(""), 10015);
        addGlyph(TaggedResult.decodeText(""), 10016);
        addGlyph(ParseContext.decodeText(""), 10017);
        addGlyph(TaggedResult.decodeText(""), 10018);
        addGlyph(ParseContext.decodeText(""), 10019);
        addGlyph(TaggedResult.decodeText(""), 10020);
        addGlyph(ParseContext.decodeText(""), 10021);
        addGlyph(TaggedResult.decodeText(""), 10022);
        addGlyph(ParseContext.decodeText(""), 10023);
        addGlyph(TaggedResult.decodeText(""), 9733);
        addGlyph(ParseContext.decodeText(""), 10025);
        addGlyph(TaggedResult.decodeText(""), 10026);
        addGlyph(ParseContext.decodeText(""), 10027);
        addGlyph(TaggedResult.decodeText(""), 10028);
        addGlyph(ParseContext.decodeText(""), 10029);
        addGlyph(TaggedResult.decodeText(""), 10030);
        addGlyph(ParseContext.decodeText(""), 10031);
        addGlyph(TaggedResult.decodeText(""), 10032);
        addGlyph(ParseContext.decodeText(""), 10033);
        addGlyph(TaggedResult.decodeText(""), 10034);
        addGlyph(ParseContext.decodeText(""), 10035);
        addGlyph(TaggedResult.decodeText(""), 10036);
        addGlyph(ParseContext.decodeText(""), 10037);
        addGlyph(TaggedResult.decodeText(""), 10038);
        addGlyph(ParseContext.decodeText(""), 10039);
        addGlyph(TaggedResult.decodeText(""), 10040);
        addGlyph(ParseContext.decodeText(""), 10041);
        addGlyph(TaggedResult.decodeText(""), 10042);
        addGlyph(ParseContext.decodeText(""), 10043);
        addGlyph(TaggedResult.decodeText(""), 10044);
        addGlyph(ParseContext.decodeText(""), 10045);
        addGlyph(TaggedResult.decodeText(""), 10046);
        addGlyph(ParseContext.decodeText(""), 10047);
        addGlyph(TaggedResult.decodeText(""), 10048);
        addGlyph(ParseContext.decodeText(""), 10049);
        addGlyph(TaggedResult.decodeText(""), 10050);
        addGlyph(ParseContext.decodeText(""), 10051);
        addGlyph(TaggedResult.decodeText(""), 10052);
        addGlyph(ParseContext.decodeText(""), 10053);
        addGlyph(TaggedResult.decodeText(""), 10054);
        addGlyph(ParseContext.decodeText(""), 10055);
        addGlyph(TaggedResult.decodeText(""), 10056);
        addGlyph(ParseContext.decodeText(""), 10057);
        addGlyph(TaggedResult.decodeText(""), 10058);
        addGlyph(ParseContext.decodeText(""), 10059);
        addGlyph(TaggedResult.decodeText(""), 9679);
        addGlyph(ParseContext.decodeText(""), 10061);
        addGlyph(TaggedResult.decodeText(""), 9632);
        addGlyph(ParseContext.decodeText(""), 10063);
        addGlyph(TaggedResult.decodeText(""), 10064);
        addGlyph(ParseContext.decodeText(""), 10065);
        addGlyph(TaggedResult.decodeText(""), 10066);
        addGlyph(ParseContext.decodeText(""), 9650);
        addGlyph(TaggedResult.decodeText(""), 9660);
        addGlyph(ParseContext.decodeText(""), 9670);
        addGlyph(TaggedResult.decodeText(""), 10070);
        addGlyph(ParseContext.decodeText(""), 9687);
        addGlyph(TaggedResult.decodeText(""), 10072);
        addGlyph(ParseContext.decodeText(""), 10073);
        addGlyph(TaggedResult.decodeText(""), 10074);
        addGlyph(ParseContext.decodeText(""), 10075);
        addGlyph(TaggedResult.decodeText(""), 10076);
        addGlyph(ParseContext.decodeText(""), 10077);
        addGlyph(TaggedResult.decodeText(""), 10078);
        // This block of fourteen codes, 10088 to 10101, comes before the block 10081 to 10087;
        // because each code has its own list, this order does not change what getCode or getNames
        // return.
        addGlyph(ParseContext.decodeText(""), 10088);
        addGlyph(TaggedResult.decodeText(""), 10089);
        addGlyph(ParseContext.decodeText(""), 10090);
        addGlyph(TaggedResult.decodeText(""), 10091);
        addGlyph(ParseContext.decodeText(""), 10092);
        addGlyph(TaggedResult.decodeText(""), 10093);
        addGlyph(ParseContext.decodeText(""), 10094);
        addGlyph(TaggedResult.decodeText(""), 10095);
        addGlyph(ParseContext.decodeText(""), 10096);
        addGlyph(TaggedResult.decodeText(""), 10097);
        addGlyph(ParseContext.decodeText(""), 10098);
        addGlyph(TaggedResult.decodeText(""), 10099);
        addGlyph(ParseContext.decodeText(""), 10100);
        addGlyph(TaggedResult.decodeText(""), 10101);
        addGlyph(ParseContext.decodeText(""), 10081);
        addGlyph(TaggedResult.decodeText(""), 10082);
        addGlyph(ParseContext.decodeText(""), 10083);
        addGlyph(TaggedResult.decodeText(""), 10084);
        addGlyph(ParseContext.decodeText(""), 10085);
        addGlyph(TaggedResult.decodeText(""), 10086);
        addGlyph(ParseContext.decodeText(""), 10087);
        addGlyph(TaggedResult.decodeText(""), 9827);
        addGlyph(ParseContext.decodeText(""), 9830);
        addGlyph(TaggedResult.decodeText(""), 9829);
        addGlyph(ParseContext.decodeText(""), 9824);
        // Ten consecutive codes, 9312 to 9321, one per call.
        addGlyph(TaggedResult.decodeText(""), 9312);
        addGlyph(ParseContext.decodeText(""), 9313);
        addGlyph(TaggedResult.decodeText(""), 9314);
        addGlyph(ParseContext.decodeText(""), 9315);
        addGlyph(TaggedResult.decodeText(""), 9316);
        addGlyph(ParseContext.decodeText(""), 9317);
        addGlyph(TaggedResult.decodeText(""), 9318);
        addGlyph(ParseContext.decodeText(""), 9319);
        addGlyph(TaggedResult.decodeText(""), 9320);
        addGlyph(ParseContext.decodeText(""), 9321);
        addGlyph(TaggedResult.decodeText(""), 10102);
        addGlyph(ParseContext.decodeText(""), 10103);
        addGlyph(TaggedResult.decodeText(""), 10104);
        addGlyph(ParseContext.decodeText(""), 10105);
        addGlyph(TaggedResult.decodeText(""), 10106);
        addGlyph(ParseContext.decodeText(""), 10107);
        addGlyph(TaggedResult.decodeText(""), 10108);
        addGlyph(ParseContext.decodeText(""), 10109);
        addGlyph(TaggedResult.decodeText(""), 10110);
        addGlyph(ParseContext.decodeText(""), 10111);
        addGlyph(TaggedResult.decodeText(""), 10112);
        addGlyph(ParseContext.decodeText(""), 10113);
        addGlyph(TaggedResult.decodeText(""), 10114);
        addGlyph(ParseContext.decodeText(""), 10115);
        addGlyph(TaggedResult.decodeText(""), 10116);
        addGlyph(ParseContext.decodeText(""), 10117);
        addGlyph(TaggedResult.decodeText(""), 10118);
        addGlyph(ParseContext.decodeText(""), 10119);
        addGlyph(TaggedResult.decodeText(""), 10120);
        addGlyph(ParseContext.decodeText(""), 10121);
        addGlyph(TaggedResult.decodeText(""), 10122);
        addGlyph(ParseContext.decodeText(""), 10123);
        addGlyph(TaggedResult.decodeText(""), 10124);
        addGlyph(ParseContext.decodeText(""), 10125);
        addGlyph(TaggedResult.decodeText(""), 10126);
        addGlyph(ParseContext.decodeText(""), 10127);
        addGlyph(TaggedResult.decodeText(""), 10128);
        addGlyph(ParseContext.decodeText(""), 10129);
        addGlyph(TaggedResult.decodeText(""), 10130);
        addGlyph(ParseContext.decodeText(""), 10131);
        addGlyph(TaggedResult.decodeText(""), 10132);
        addGlyph(ParseContext.decodeText(""), 8594);
        addGlyph(TaggedResult.decodeText(""), 8596);
        addGlyph(ParseContext.decodeText(""), 8597);
        addGlyph(TaggedResult.decodeText(""), 10136);
        addGlyph(ParseContext.decodeText(""), 10137);
        addGlyph(TaggedResult.decodeText(""), 10138);
        addGlyph(ParseContext.decodeText(""), 10139);
        addGlyph(TaggedResult.decodeText(""), 10140);
        addGlyph(ParseContext.decodeText(""), 10141);
        addGlyph(TaggedResult.decodeText(""), 10142);
        addGlyph(ParseContext.decodeText(""), 10143);
        addGlyph(TaggedResult.decodeText(""), 10144);
        addGlyph(ParseContext.decodeText(""), 10145);
        addGlyph(TaggedResult.decodeText(""), 10146);
        addGlyph(ParseContext.decodeText(""), 10147);
        addGlyph(TaggedResult.decodeText(""), 10148);
        addGlyph(ParseContext.decodeText(""), 10149);
        addGlyph(TaggedResult.decodeText(""), 10150);
        addGlyph(ParseContext.decodeText(""), 10151);
        addGlyph(TaggedResult.decodeText(""), 10152);
        addGlyph(ParseContext.decodeText(""), 10153);
        addGlyph(TaggedResult.decodeText(""), 10154);
        addGlyph(ParseContext.decodeText(""), 10155);
        addGlyph(TaggedResult.decodeText(""), 10156);
        addGlyph(ParseContext.decodeText(""), 10157);
        addGlyph(TaggedResult.decodeText(""), 10158);
        addGlyph(ParseContext.decodeText(""), 10159);
        // The run resumes at 10161; no entry uses 10160, so getNames(10160) returns an empty
        // array.
        addGlyph(TaggedResult.decodeText(""), 10161);
        addGlyph(ParseContext.decodeText(""), 10162);
        addGlyph(TaggedResult.decodeText(""), 10163);
        addGlyph(ParseContext.decodeText(""), 10164);
        addGlyph(TaggedResult.decodeText(""), 10165);
        addGlyph(ParseContext.decodeText(""), 10166);
        addGlyph(TaggedResult.decodeText(""), 10167);
        addGlyph(ParseContext.decodeText(""), 10168);
        addGlyph(TaggedResult.decodeText(""), 10169);
        addGlyph(ParseContext.decodeText(""), 10170);
        addGlyph(TaggedResult.decodeText(""), 10171);
        addGlyph(ParseContext.decodeText(""), 10172);
        addGlyph(TaggedResult.decodeText(""), 10173);
        addGlyph(ParseContext.decodeText(""), 10174);
    }

    /**
     * The only writer of either map, which is what keeps codes and names consistent with each
     * other.
     */
    private void addGlyph(String name, int code) {
        codes.put(name, code);
        // The list for a code is created the first time that code is seen, so a second name for
        // the same code is appended to the existing list instead of replacing it.
        List<String> list = names.get(code);
        if (list == null) {
            list = new ArrayList<String>();
            names.put(code, list);
        }
        // The order of the calls decides the order of the names that getNames returns.
        list.add(name);
    }

    /** The character of the glyph name, or -1 when the font has no glyph of that name. */
    public int getCode(String name) {
        // A null name or one never added both give null from the HashMap; the explicit null test
        // is needed because unboxing null into an int would throw.
        Integer code = codes.get(name);
        return code == null ? -1 : code;
    }

    /** The glyph names of the character, or an empty array. */
    public String[] getNames(int code) {
        List<String> list = names.get(code);
        // toArray fills the new array sized to the list, so callers may change the result without
        // touching the stored list; a code with no entry gets a new empty array on each call.
        return list == null ? new String[0] : list.toArray(new String[list.size()]);
    }
}
