/*
 * Translates between character codes, glyph ids and glyph names for the font program passed to the
 * constructor. Ids 0 through 390 take their names from a fixed 391-slot array filled once on first
 * use, and ids above 390 are decoded from the font's string index. Three reverse tables (name to
 * id, name to first charset position, name to first encoding code below 256) are each built once
 * on first access under double-checked locking and then reused. findGlyph and getCharCode go
 * through the name lists of StandardGlyphTable, while getGlyph reads the charset index table
 * directly. Two of the Catalog operations are not supported and throw.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;

/**
 * Implements Catalog over one FontProgram2; all lookups read the font's metrics (string index,
 * charset and encoding) at call time or while a cache is being built, so the font must be fully
 * loaded before the first lookup.
 */
public class GlyphEncoding2 implements Catalog
{
    /**
     * Created empty in the constructor and handed out as the same object by getEntries, so
     * anything a caller adds is visible through this instance.
     */
    private ArrayList entries;
    /**
     * Lazily built map from glyph name to the first charset position whose glyph id has that name;
     * stays null until getCharCodeByName is first called.
     */
    private Hashtable charCodeByName;
    /**
     * Lazily built map from glyph name to glyph id over every id from 0 up to 390 plus the string
     * index count; stays null until getNameIndex is first called.
     */
    private Hashtable nameIndex;
    /**
     * Lazily built map from glyph name to the lowest encoding code in 0..255 that resolves to that
     * name; findGlyph reads it to decide whether a candidate name is usable.
     */
    private Hashtable nameToStandardCode;
    /**
     * Guards the building of both nameIndex and charCodeByName, so building one of them makes a
     * concurrent first call to the other wait.
     */
    private Object tableLock;
    /**
     * Guards only the building of nameToStandardCode, so that table can be built while the
     * tableLock tables are being built.
     */
    private Object nameLock;
    private FontProgram2 font;
    /**
     * Plain flag written by setEnabled and read by isEnabled; no lookup in this class consults it,
     * and it starts false.
     */
    private boolean enabled;
    /**
     * Highest id served from the fixed name array; the array holds MAX_STANDARD_SID + 1 = 391
     * slots, and id 391 is the first one read from the string index.
     */
    private static final int MAX_STANDARD_SID = 390;
    /**
     * Fixed name table indexed by glyph id 0..390; allocated and filled by getGlyphNames on first
     * access.
     */
    private String[] glyphNames;
    /**
     * Guards the one-time allocation and filling of glyphNames.
     */
    private Object arrayLock;
    
    /**
     * Resolves a glyph id to its name by choosing between the fixed array and the font's string
     * index, returning the decoded string in the second case. getNameIndex, getCharCodeByName and
     * getStandardNameCodes all rely on it. A negative id falls into the array branch and Java
     * raises ArrayIndexOutOfBoundsException.
     */
    public String getGlyphName(final int gid) {
        String glyphName = "";
        // The boundary is exclusive: id 390 still reads the array, id 391 is the first to take the
        // string-index path.
        if (gid > MAX_STANDARD_SID) {
            // names past the standard strings are read from the font's string index
            int dataOffset = 0;
            int dataLength = 0;
            // One-element arrays act as out-parameters, because findRun reports the run's offset
            // and length by writing into slot 0 of these arrays.
            final int[] dataOffsetRef = { dataOffset };
            final int[] dataLengthRef = { dataLength };
            // String-index entries are numbered from zero right after the standard ids, so id 391
            // looks up entry 0 and id 395 looks up entry 4.
            this.font.getMetrics().getStringIndex().findRun(gid - MAX_STANDARD_SID - 1, dataOffsetRef, dataLengthRef);
            dataOffset = dataOffsetRef[0];
            dataLength = dataLengthRef[0];
            // The decoder turns the run of bytes from offset to offset + length in the index's raw
            // data into the name; the shared CharsetDecoder2 instance is used instead of a new
            // decoder per call.
            glyphName = CharsetDecoder2.getInstance().decode(this.font.getMetrics().getStringIndex().getData(), dataOffset, dataLength);
        }
        else {
            // Going through getGlyphNames ensures the array is allocated and filled before it is
            // indexed, even on the very first lookup.
            final String[] standardGlyphNames = this.getGlyphNames();
            glyphName = standardGlyphNames[gid];
        }
        return glyphName;
    }
    
    /**
     * Picks a glyph by name: StandardGlyphTable supplies every candidate name for the character,
     * and the first candidate that this font's encoding maps from a non-zero code wins. Candidates
     * are tried in the order the table returns them. Because getStandardNameCodes keeps only the
     * lowest code per name, a name first reached at code 0 is rejected even if higher codes also
     * lead to it.
     */
    @Override
    public CharMapping findGlyph(final char charCode) {
        final String[] glyphNames = StandardGlyphTable.getInstance().getNames(charCode);
        for (int i = 0, length = glyphNames.length; i < length; ++i) {
            final String glyphName = glyphNames[i];
            // Both checks are needed: containsKey rules out names the encoding never produces, and
            // the non-zero test rules out names whose lowest code is 0.
            if (this.getStandardNameCodes().containsKey(glyphName) && (int)this.getStandardNameCodes().get(glyphName) != 0) {
                return new NamedGlyphId(glyphName);
            }
        }
        // The shared empty instance signals that no candidate name passed, rather than returning
        // null.
        return NamedGlyphId.EMPTY;
    }
    
    /**
     * Returns the fixed name array, allocating and filling it on the first call only; the null
     * check outside the lock skips locking once the array exists, and the second check inside
     * stops two racing first calls from both filling it.
     */
    public String[] getGlyphNames() {
        if (this.glyphNames == null) {
            synchronized (this.arrayLock) {
                if (this.glyphNames == null) {
                    // Size 391 covers ids 0..390 inclusive, matching the exclusive boundary used
                    // by getGlyphName.
                    this.glyphNames = new String[MAX_STANDARD_SID + 1];
                    this.fillGlyphNames();
                }
            }
        }
        return this.glyphNames;
    }
    
    /**
     * Reverse of findGlyph for named glyphs: the StandardGlyphTable code for the glyph's name is
     * narrowed to a char. Any other CharMapping type yields '\0', so callers cannot tell an
     * unsupported mapping from code zero.
     */
    @Override
    public char getCharCode(final CharMapping glyph) {
        if (glyph instanceof NamedGlyphId) {
            return (char)StandardGlyphTable.getInstance().getCode(((NamedGlyphId)glyph).getName());
        }
        return '\0';
    }
    
    /**
     * Maps a character code to a glyph by using it as a position in the charset index table. Codes
     * past the end of the table give CharCode(0) instead of throwing, so with a 256-entry table
     * code 300 yields CharCode(0).
     */
    @Override
    public CharMapping getGlyph(final char charCode) {
        CharMapping glyph;
        if (charCode < this.font.getMetrics().getCharset().getIndexTable().length) {
            // Masking with 0xFFFF keeps the id in 0..65535, so a 16-bit entry stored as -1 becomes
            // 65535 instead of a negative value.
            glyph = new CharCode(this.font.getMetrics().getCharset().getIndexTable()[charCode] & '\uffff');
        }
        else {
            glyph = new CharCode(0);
        }
        return glyph;
    }
    
    /**
     * Variant lookup by glyph parameters is not offered by this catalog; any call throws
     * UnsupportedOperationException.
     */
    @Override
    public CharMapping getGlyphVariant(final GlyphParameters parameters, final char charCode) {
        throw new UnsupportedOperationException();
    }
    
    /**
     * Stores the flag only; no lookup here changes behavior based on it.
     */
    public void setEnabled(final boolean bool) {
        this.enabled = bool;
    }
    
    /**
     * Builds, once, a map from every glyph name to its id by walking ids 0 through 390 plus the
     * string index count. The inclusive upper bound reaches exactly the last string-index entry,
     * for example ids 391..400 when the count is 10. Building calls getGlyphName, which may take
     * arrayLock while tableLock is held, so the locks are taken in that order.
     */
    public Hashtable getNameIndex() {
        if (this.nameIndex == null) {
            synchronized (this.tableLock) {
                if (this.nameIndex == null) {
                    int gid = 0;
                    this.nameIndex = new Hashtable();
                    // Each iteration decodes or reads one name, so the first call costs one
                    // string-index decode per non-standard id.
                    for (gid = 0; gid <= MAX_STANDARD_SID + this.font.getMetrics().getStringIndex().getCount(); ++gid) {
                        final String glyphName = this.getGlyphName(gid);
                        // put replaces an existing key, so when two ids share a name the higher id
                        // is the one kept.
                        this.nameIndex.put(glyphName, gid);
                    }
                }
            }
        }
        return this.nameIndex;
    }
    
    /**
     * Fills every slot from 0 to 390 of the freshly allocated array, assigning each index once.
     * Slots are set either to a string literal or to the result of a getText call on
     * VerticalTextTypes or ArgumentMessages2. It is called only from getGlyphNames, inside
     * arrayLock and after the array has been allocated.
     */
    private void fillGlyphNames() {
        // Slots 0 and 1 are set from literals rather than from a getText call, as are runs such as
        // 34..57 and 66..69 and single slots such as 121, 142 and 170.
        this.glyphNames[0] = "";
        this.glyphNames[1] = "";
        this.glyphNames[2] = VerticalTextTypes.getText("");
        this.glyphNames[3] = ArgumentMessages2.getText("");
        this.glyphNames[4] = VerticalTextTypes.getText("");
        this.glyphNames[5] = ArgumentMessages2.getText("");
        this.glyphNames[6] = VerticalTextTypes.getText("");
        this.glyphNames[7] = ArgumentMessages2.getText("");
        this.glyphNames[8] = VerticalTextTypes.getText("");
        this.glyphNames[9] = ArgumentMessages2.getText("");
        this.glyphNames[10] = VerticalTextTypes.getText("");
        this.glyphNames[11] = ArgumentMessages2.getText("");
        this.glyphNames[12] = VerticalTextTypes.getText("");
        this.glyphNames[13] = ArgumentMessages2.getText("");
        this.glyphNames[14] = VerticalTextTypes.getText("");
        this.glyphNames[15] = ArgumentMessages2.getText("");
        this.glyphNames[16] = VerticalTextTypes.getText("");
        this.glyphNames[17] = ArgumentMessages2.getText("");
        this.glyphNames[18] = VerticalTextTypes.getText("");
        this.glyphNames[19] = ArgumentMessages2.getText("");
        this.glyphNames[20] = VerticalTextTypes.getText("");
        this.glyphNames[21] = ArgumentMessages2.getText("");
        this.glyphNames[22] = VerticalTextTypes.getText("");
        this.glyphNames[23] = ArgumentMessages2.getText("");
        this.glyphNames[24] = VerticalTextTypes.getText("");
        this.glyphNames[25] = ArgumentMessages2.getText("");
        this.glyphNames[26] = VerticalTextTypes.getText("");
        this.glyphNames[27] = ArgumentMessages2.getText("");
        this.glyphNames[28] = VerticalTextTypes.getText("");
        this.glyphNames[29] = ArgumentMessages2.getText("");
        this.glyphNames[30] = VerticalTextTypes.getText("");
        this.glyphNames[31] = ArgumentMessages2.getText("");
        this.glyphNames[32] = VerticalTextTypes.getText("");
        this.glyphNames[33] = ArgumentMessages2.getText("");
        // Slots 34 through 57 form the longest run of literal assignments; their position in the
        // array is what getGlyphName returns for ids 34..57.
        this.glyphNames[34] = "";
        this.glyphNames[35] = "";
        this.glyphNames[36] = "";
        this.glyphNames[37] = "";
        this.glyphNames[38] = "";
        this.glyphNames[39] = "";
        this.glyphNames[40] = "";
        this.glyphNames[41] = "";
        this.glyphNames[42] = "";
        this.glyphNames[43] = "";
        this.glyphNames[44] = "";
        this.glyphNames[45] = "";
        this.glyphNames[46] = "";
        this.glyphNames[47] = "";
        this.glyphNames[48] = "";
        this.glyphNames[49] = "";
        this.glyphNames[50] = "";
        this.glyphNames[51] = "";
        this.glyphNames[52] = "";
        this.glyphNames[53] = "";
        this.glyphNames[54] = "";
        this.glyphNames[55] = "";
        this.glyphNames[56] = "";
        this.glyphNames[57] = "";
        // From here the two getText sources mostly alternate slot by slot, broken by literal slots
        // at 66..69, 71..79, 82..84, 87..90, 121, 142 and 170.
        this.glyphNames[58] = VerticalTextTypes.getText("");
        this.glyphNames[59] = ArgumentMessages2.getText("");
        this.glyphNames[60] = VerticalTextTypes.getText("");
        this.glyphNames[61] = ArgumentMessages2.getText("");
        this.glyphNames[62] = VerticalTextTypes.getText("");
        this.glyphNames[63] = ArgumentMessages2.getText("");
        this.glyphNames[64] = VerticalTextTypes.getText("");
        this.glyphNames[65] = ArgumentMessages2.getText("");
        this.glyphNames[66] = "";
        this.glyphNames[67] = "";
        this.glyphNames[68] = "";
        this.glyphNames[69] = "";
        this.glyphNames[70] = VerticalTextTypes.getText("");
        this.glyphNames[71] = "";
        this.glyphNames[72] = "";
        this.glyphNames[73] = "";
        this.glyphNames[74] = "";
        this.glyphNames[75] = "";
        this.glyphNames[76] = "";
        this.glyphNames[77] = "";
        this.glyphNames[78] = "";
        this.glyphNames[79] = "";
        this.glyphNames[80] = ArgumentMessages2.getText("");
        this.glyphNames[81] = VerticalTextTypes.getText("");
        this.glyphNames[82] = "";
        this.glyphNames[83] = "";
        this.glyphNames[84] = "";
        this.glyphNames[85] = ArgumentMessages2.getText("");
        this.glyphNames[86] = VerticalTextTypes.getText("");
        this.glyphNames[87] = "";
        this.glyphNames[88] = "";
        this.glyphNames[89] = "";
        this.glyphNames[90] = "";
        this.glyphNames[91] = ArgumentMessages2.getText("");
        this.glyphNames[92] = VerticalTextTypes.getText("");
        this.glyphNames[93] = ArgumentMessages2.getText("");
        this.glyphNames[94] = VerticalTextTypes.getText("");
        this.glyphNames[95] = ArgumentMessages2.getText("");
        this.glyphNames[96] = VerticalTextTypes.getText("");
        this.glyphNames[97] = ArgumentMessages2.getText("");
        this.glyphNames[98] = VerticalTextTypes.getText("");
        this.glyphNames[99] = ArgumentMessages2.getText("");
        this.glyphNames[100] = VerticalTextTypes.getText("");
        this.glyphNames[101] = ArgumentMessages2.getText("");
        this.glyphNames[102] = VerticalTextTypes.getText("");
        this.glyphNames[103] = ArgumentMessages2.getText("");
        this.glyphNames[104] = VerticalTextTypes.getText("");
        this.glyphNames[105] = ArgumentMessages2.getText("");
        this.glyphNames[106] = VerticalTextTypes.getText("");
        this.glyphNames[107] = ArgumentMessages2.getText("");
        this.glyphNames[108] = VerticalTextTypes.getText("");
        this.glyphNames[109] = ArgumentMessages2.getText("");
        this.glyphNames[110] = VerticalTextTypes.getText("");
        this.glyphNames[111] = ArgumentMessages2.getText("");
        this.glyphNames[112] = VerticalTextTypes.getText("");
        this.glyphNames[113] = ArgumentMessages2.getText("");
        this.glyphNames[114] = VerticalTextTypes.getText("");
        this.glyphNames[115] = ArgumentMessages2.getText("");
        this.glyphNames[116] = VerticalTextTypes.getText("");
        this.glyphNames[117] = ArgumentMessages2.getText("");
        this.glyphNames[118] = VerticalTextTypes.getText("");
        this.glyphNames[119] = ArgumentMessages2.getText("");
        this.glyphNames[120] = VerticalTextTypes.getText("");
        // Slot 121 is set from a literal between two getText slots, so the alternation between the
        // two sources shifts by one after it.
        this.glyphNames[121] = "";
        this.glyphNames[122] = ArgumentMessages2.getText("");
        this.glyphNames[123] = VerticalTextTypes.getText("");
        this.glyphNames[124] = ArgumentMessages2.getText("");
        this.glyphNames[125] = VerticalTextTypes.getText("");
        this.glyphNames[126] = ArgumentMessages2.getText("");
        this.glyphNames[127] = VerticalTextTypes.getText("");
        this.glyphNames[128] = ArgumentMessages2.getText("");
        this.glyphNames[129] = VerticalTextTypes.getText("");
        this.glyphNames[130] = ArgumentMessages2.getText("");
        this.glyphNames[131] = VerticalTextTypes.getText("");
        this.glyphNames[132] = ArgumentMessages2.getText("");
        this.glyphNames[133] = VerticalTextTypes.getText("");
        this.glyphNames[134] = ArgumentMessages2.getText("");
        this.glyphNames[135] = VerticalTextTypes.getText("");
        this.glyphNames[136] = ArgumentMessages2.getText("");
        this.glyphNames[137] = VerticalTextTypes.getText("");
        this.glyphNames[138] = ArgumentMessages2.getText("");
        this.glyphNames[139] = VerticalTextTypes.getText("");
        this.glyphNames[140] = ArgumentMessages2.getText("");
        this.glyphNames[141] = VerticalTextTypes.getText("");
        this.glyphNames[142] = "";
        this.glyphNames[143] = ArgumentMessages2.getText("");
        this.glyphNames[144] = VerticalTextTypes.getText("");
        this.glyphNames[145] = ArgumentMessages2.getText("");
        this.glyphNames[146] = VerticalTextTypes.getText("");
        this.glyphNames[147] = ArgumentMessages2.getText("");
        this.glyphNames[148] = VerticalTextTypes.getText("");
        this.glyphNames[149] = ArgumentMessages2.getText("");
        this.glyphNames[150] = VerticalTextTypes.getText("");
        this.glyphNames[151] = ArgumentMessages2.getText("");
        this.glyphNames[152] = VerticalTextTypes.getText("");
        this.glyphNames[153] = ArgumentMessages2.getText("");
        this.glyphNames[154] = VerticalTextTypes.getText("");
        this.glyphNames[155] = ArgumentMessages2.getText("");
        this.glyphNames[156] = VerticalTextTypes.getText("");
        this.glyphNames[157] = ArgumentMessages2.getText("");
        this.glyphNames[158] = VerticalTextTypes.getText("");
        this.glyphNames[159] = ArgumentMessages2.getText("");
        this.glyphNames[160] = VerticalTextTypes.getText("");
        this.glyphNames[161] = ArgumentMessages2.getText("");
        this.glyphNames[162] = VerticalTextTypes.getText("");
        this.glyphNames[163] = ArgumentMessages2.getText("");
        this.glyphNames[164] = VerticalTextTypes.getText("");
        this.glyphNames[165] = ArgumentMessages2.getText("");
        this.glyphNames[166] = VerticalTextTypes.getText("");
        this.glyphNames[167] = ArgumentMessages2.getText("");
        this.glyphNames[168] = VerticalTextTypes.getText("");
        this.glyphNames[169] = ArgumentMessages2.getText("");
        // Slot 170 is the last literal slot; every slot from 171 to 390 comes from a getText call.
        this.glyphNames[170] = "";
        this.glyphNames[171] = VerticalTextTypes.getText("");
        this.glyphNames[172] = ArgumentMessages2.getText("");
        this.glyphNames[173] = VerticalTextTypes.getText("");
        this.glyphNames[174] = ArgumentMessages2.getText("");
        this.glyphNames[175] = VerticalTextTypes.getText("");
        this.glyphNames[176] = ArgumentMessages2.getText("");
        this.glyphNames[177] = VerticalTextTypes.getText("");
        this.glyphNames[178] = ArgumentMessages2.getText("");
        this.glyphNames[179] = VerticalTextTypes.getText("");
        this.glyphNames[180] = ArgumentMessages2.getText("");
        this.glyphNames[181] = VerticalTextTypes.getText("");
        this.glyphNames[182] = ArgumentMessages2.getText("");
        this.glyphNames[183] = VerticalTextTypes.getText("");
        this.glyphNames[184] = ArgumentMessages2.getText("");
        this.glyphNames[185] = VerticalTextTypes.getText("");
        this.glyphNames[186] = ArgumentMessages2.getText("");
        this.glyphNames[187] = VerticalTextTypes.getText("");
        this.glyphNames[188] = ArgumentMessages2.getText("");
        this.glyphNames[189] = VerticalTextTypes.getText("");
        this.glyphNames[190] = ArgumentMessages2.getText("");
        this.glyphNames[191] = VerticalTextTypes.getText("");
        this.glyphNames[192] = ArgumentMessages2.getText("");
        this.glyphNames[193] = VerticalTextTypes.getText("");
        this.glyphNames[194] = ArgumentMessages2.getText("");
        this.glyphNames[195] = VerticalTextTypes.getText("");
        this.glyphNames[196] = ArgumentMessages2.getText("");
        this.glyphNames[197] = VerticalTextTypes.getText("");
        this.glyphNames[198] = ArgumentMessages2.getText("");
        this.glyphNames[199] = VerticalTextTypes.getText("");
        this.glyphNames[200] = ArgumentMessages2.getText("");
        this.glyphNames[201] = VerticalTextTypes.getText("");
        this.glyphNames[202] = ArgumentMessages2.getText("");
        this.glyphNames[203] = VerticalTextTypes.getText("");
        this.glyphNames[204] = ArgumentMessages2.getText("");
        this.glyphNames[205] = VerticalTextTypes.getText("");
        this.glyphNames[206] = ArgumentMessages2.getText("");
        this.glyphNames[207] = VerticalTextTypes.getText("");
        this.glyphNames[208] = ArgumentMessages2.getText("");
        this.glyphNames[209] = VerticalTextTypes.getText("");
        this.glyphNames[210] = ArgumentMessages2.getText("");
        this.glyphNames[211] = VerticalTextTypes.getText("");
        this.glyphNames[212] = ArgumentMessages2.getText("");
        this.glyphNames[213] = VerticalTextTypes.getText("");
        this.glyphNames[214] = ArgumentMessages2.getText("");
        this.glyphNames[215] = VerticalTextTypes.getText("");
        this.glyphNames[216] = ArgumentMessages2.getText("");
        this.glyphNames[217] = VerticalTextTypes.getText("");
        this.glyphNames[218] = ArgumentMessages2.getText("");
        this.glyphNames[219] = VerticalTextTypes.getText("");
        this.glyphNames[220] = ArgumentMessages2.getText("");
        this.glyphNames[221] = VerticalTextTypes.getText("");
        this.glyphNames[222] = ArgumentMessages2.getText("");
        this.glyphNames[223] = VerticalTextTypes.getText("");
        this.glyphNames[224] = ArgumentMessages2.getText("");
        this.glyphNames[225] = VerticalTextTypes.getText("");
        this.glyphNames[226] = ArgumentMessages2.getText("");
        this.glyphNames[227] = VerticalTextTypes.getText("");
        this.glyphNames[228] = ArgumentMessages2.getText("");
        this.glyphNames[229] = VerticalTextTypes.getText("");
        this.glyphNames[230] = ArgumentMessages2.getText("");
        this.glyphNames[231] = VerticalTextTypes.getText("");
        this.glyphNames[232] = ArgumentMessages2.getText("");
        this.glyphNames[233] = VerticalTextTypes.getText("");
        this.glyphNames[234] = ArgumentMessages2.getText("");
        this.glyphNames[235] = VerticalTextTypes.getText("");
        this.glyphNames[236] = ArgumentMessages2.getText("");
        this.glyphNames[237] = VerticalTextTypes.getText("");
        this.glyphNames[238] = ArgumentMessages2.getText("");
        this.glyphNames[239] = VerticalTextTypes.getText("");
        this.glyphNames[240] = ArgumentMessages2.getText("");
        this.glyphNames[241] = VerticalTextTypes.getText("");
        this.glyphNames[242] = ArgumentMessages2.getText("");
        this.glyphNames[243] = VerticalTextTypes.getText("");
        this.glyphNames[244] = ArgumentMessages2.getText("");
        this.glyphNames[245] = VerticalTextTypes.getText("");
        this.glyphNames[246] = ArgumentMessages2.getText("");
        this.glyphNames[247] = VerticalTextTypes.getText("");
        this.glyphNames[248] = ArgumentMessages2.getText("");
        this.glyphNames[249] = VerticalTextTypes.getText("");
        this.glyphNames[250] = ArgumentMessages2.getText("");
        this.glyphNames[251] = VerticalTextTypes.getText("");
        this.glyphNames[252] = ArgumentMessages2.getText("");
        this.glyphNames[253] = VerticalTextTypes.getText("");
        this.glyphNames[254] = ArgumentMessages2.getText("");
        this.glyphNames[255] = VerticalTextTypes.getText("");
        this.glyphNames[256] = ArgumentMessages2.getText("");
        this.glyphNames[257] = VerticalTextTypes.getText("");
        this.glyphNames[258] = ArgumentMessages2.getText("");
        this.glyphNames[259] = VerticalTextTypes.getText("");
        this.glyphNames[260] = ArgumentMessages2.getText("");
        this.glyphNames[261] = VerticalTextTypes.getText("");
        this.glyphNames[262] = ArgumentMessages2.getText("");
        this.glyphNames[263] = VerticalTextTypes.getText("");
        this.glyphNames[264] = ArgumentMessages2.getText("");
        this.glyphNames[265] = VerticalTextTypes.getText("");
        this.glyphNames[266] = ArgumentMessages2.getText("");
        this.glyphNames[267] = VerticalTextTypes.getText("");
        this.glyphNames[268] = ArgumentMessages2.getText("");
        this.glyphNames[269] = VerticalTextTypes.getText("");
        this.glyphNames[270] = ArgumentMessages2.getText("");
        this.glyphNames[271] = VerticalTextTypes.getText("");
        this.glyphNames[272] = ArgumentMessages2.getText("");
        this.glyphNames[273] = VerticalTextTypes.getText("");
        this.glyphNames[274] = ArgumentMessages2.getText("");
        this.glyphNames[275] = VerticalTextTypes.getText("");
        this.glyphNames[276] = ArgumentMessages2.getText("");
        this.glyphNames[277] = VerticalTextTypes.getText("");
        this.glyphNames[278] = ArgumentMessages2.getText("");
        this.glyphNames[279] = VerticalTextTypes.getText("");
        this.glyphNames[280] = ArgumentMessages2.getText("");
        this.glyphNames[281] = VerticalTextTypes.getText("");
        this.glyphNames[282] = ArgumentMessages2.getText("");
        this.glyphNames[283] = VerticalTextTypes.getText("");
        this.glyphNames[284] = ArgumentMessages2.getText("");
        this.glyphNames[285] = VerticalTextTypes.getText("");
        this.glyphNames[286] = ArgumentMessages2.getText("");
        this.glyphNames[287] = VerticalTextTypes.getText("");
        this.glyphNames[288] = ArgumentMessages2.getText("");
        this.glyphNames[289] = VerticalTextTypes.getText("");
        this.glyphNames[290] = ArgumentMessages2.getText("");
        this.glyphNames[291] = VerticalTextTypes.getText("");
        this.glyphNames[292] = ArgumentMessages2.getText("");
        this.glyphNames[293] = VerticalTextTypes.getText("");
        this.glyphNames[294] = ArgumentMessages2.getText("");
        this.glyphNames[295] = VerticalTextTypes.getText("");
        this.glyphNames[296] = ArgumentMessages2.getText("");
        this.glyphNames[297] = VerticalTextTypes.getText("");
        this.glyphNames[298] = ArgumentMessages2.getText("");
        this.glyphNames[299] = VerticalTextTypes.getText("");
        this.glyphNames[300] = ArgumentMessages2.getText("");
        this.glyphNames[301] = VerticalTextTypes.getText("");
        this.glyphNames[302] = ArgumentMessages2.getText("");
        this.glyphNames[303] = VerticalTextTypes.getText("");
        this.glyphNames[304] = ArgumentMessages2.getText("");
        this.glyphNames[305] = VerticalTextTypes.getText("");
        this.glyphNames[306] = ArgumentMessages2.getText("");
        this.glyphNames[307] = VerticalTextTypes.getText("");
        this.glyphNames[308] = ArgumentMessages2.getText("");
        this.glyphNames[309] = VerticalTextTypes.getText("");
        this.glyphNames[310] = ArgumentMessages2.getText("");
        this.glyphNames[311] = VerticalTextTypes.getText("");
        this.glyphNames[312] = ArgumentMessages2.getText("");
        this.glyphNames[313] = VerticalTextTypes.getText("");
        this.glyphNames[314] = ArgumentMessages2.getText("");
        this.glyphNames[315] = VerticalTextTypes.getText("");
        this.glyphNames[316] = ArgumentMessages2.getText("");
        this.glyphNames[317] = VerticalTextTypes.getText("");
        this.glyphNames[318] = ArgumentMessages2.getText("");
        this.glyphNames[319] = VerticalTextTypes.getText("");
        this.glyphNames[320] = ArgumentMessages2.getText("");
        this.glyphNames[321] = VerticalTextTypes.getText("");
        this.glyphNames[322] = ArgumentMessages2.getText("");
        this.glyphNames[323] = VerticalTextTypes.getText("");
        this.glyphNames[324] = ArgumentMessages2.getText("");
        this.glyphNames[325] = VerticalTextTypes.getText("");
        this.glyphNames[326] = ArgumentMessages2.getText("");
        this.glyphNames[327] = VerticalTextTypes.getText("");
        this.glyphNames[328] = ArgumentMessages2.getText("");
        this.glyphNames[329] = VerticalTextTypes.getText("");
        this.glyphNames[330] = ArgumentMessages2.getText("");
        this.glyphNames[331] = VerticalTextTypes.getText("");
        this.glyphNames[332] = ArgumentMessages2.getText("");
        this.glyphNames[333] = VerticalTextTypes.getText("");
        this.glyphNames[334] = ArgumentMessages2.getText("");
        this.glyphNames[335] = VerticalTextTypes.getText("");
        this.glyphNames[336] = ArgumentMessages2.getText("");
        this.glyphNames[337] = VerticalTextTypes.getText("");
        this.glyphNames[338] = ArgumentMessages2.getText("");
        this.glyphNames[339] = VerticalTextTypes.getText("");
        this.glyphNames[340] = ArgumentMessages2.getText("");
        this.glyphNames[341] = VerticalTextTypes.getText("");
        this.glyphNames[342] = ArgumentMessages2.getText("");
        this.glyphNames[343] = VerticalTextTypes.getText("");
        this.glyphNames[344] = ArgumentMessages2.getText("");
        this.glyphNames[345] = VerticalTextTypes.getText("");
        this.glyphNames[346] = ArgumentMessages2.getText("");
        this.glyphNames[347] = VerticalTextTypes.getText("");
        this.glyphNames[348] = ArgumentMessages2.getText("");
        this.glyphNames[349] = VerticalTextTypes.getText("");
        this.glyphNames[350] = ArgumentMessages2.getText("");
        this.glyphNames[351] = VerticalTextTypes.getText("");
        this.glyphNames[352] = ArgumentMessages2.getText("");
        this.glyphNames[353] = VerticalTextTypes.getText("");
        this.glyphNames[354] = ArgumentMessages2.getText("");
        this.glyphNames[355] = VerticalTextTypes.getText("");
        this.glyphNames[356] = ArgumentMessages2.getText("");
        this.glyphNames[357] = VerticalTextTypes.getText("");
        this.glyphNames[358] = ArgumentMessages2.getText("");
        this.glyphNames[359] = VerticalTextTypes.getText("");
        this.glyphNames[360] = ArgumentMessages2.getText("");
        this.glyphNames[361] = VerticalTextTypes.getText("");
        this.glyphNames[362] = ArgumentMessages2.getText("");
        this.glyphNames[363] = VerticalTextTypes.getText("");
        this.glyphNames[364] = ArgumentMessages2.getText("");
        this.glyphNames[365] = VerticalTextTypes.getText("");
        this.glyphNames[366] = ArgumentMessages2.getText("");
        this.glyphNames[367] = VerticalTextTypes.getText("");
        this.glyphNames[368] = ArgumentMessages2.getText("");
        this.glyphNames[369] = VerticalTextTypes.getText("");
        this.glyphNames[370] = ArgumentMessages2.getText("");
        this.glyphNames[371] = VerticalTextTypes.getText("");
        this.glyphNames[372] = ArgumentMessages2.getText("");
        this.glyphNames[373] = VerticalTextTypes.getText("");
        this.glyphNames[374] = ArgumentMessages2.getText("");
        this.glyphNames[375] = VerticalTextTypes.getText("");
        this.glyphNames[376] = ArgumentMessages2.getText("");
        this.glyphNames[377] = VerticalTextTypes.getText("");
        this.glyphNames[378] = ArgumentMessages2.getText("");
        this.glyphNames[379] = VerticalTextTypes.getText("");
        this.glyphNames[380] = ArgumentMessages2.getText("");
        this.glyphNames[381] = VerticalTextTypes.getText("");
        this.glyphNames[382] = ArgumentMessages2.getText("");
        this.glyphNames[383] = VerticalTextTypes.getText("");
        this.glyphNames[384] = ArgumentMessages2.getText("");
        this.glyphNames[385] = VerticalTextTypes.getText("");
        this.glyphNames[386] = ArgumentMessages2.getText("");
        this.glyphNames[387] = VerticalTextTypes.getText("");
        this.glyphNames[388] = ArgumentMessages2.getText("");
        this.glyphNames[389] = VerticalTextTypes.getText("");
        // Slot 390 is the last one filled and equals MAX_STANDARD_SID, so the array has no slot
        // left unassigned before getGlyphNames returns it.
        this.glyphNames[390] = ArgumentMessages2.getText("");
    }
    
    /**
     * Creates the three lock objects and the empty entries list and stores the font; every lookup
     * table is left null so that it is built on first use. The locks must exist before any getter
     * runs, since each getter synchronizes on one of them.
     */
    public GlyphEncoding2(final FontProgram2 font) {
        this.arrayLock = new Object();
        this.tableLock = new Object();
        this.nameLock = new Object();
        this.entries = new ArrayList();
        this.font = font;
    }
    
    /**
     * Returns the list object itself, not a copy.
     */
    public ArrayList getEntries() {
        return this.entries;
    }
    
    /**
     * Assigning a character code to a glyph id is not supported here; any call throws
     * UnsupportedOperationException.
     */
    @Override
    public void setGlyphMapping(final int gid, final char charCode) {
        throw new UnsupportedOperationException();
    }
    
    /**
     * Builds, once, a map from glyph name to the lowest charset position holding that name's id.
     * It walks the same id range as getNameIndex and scans the whole charset glyph array for each
     * id, so the first build costs ids times glyphs comparisons. Ids that appear nowhere in the
     * charset add no entry.
     */
    public Hashtable getCharCodeByName() {
        if (this.charCodeByName == null) {
            synchronized (this.tableLock) {
                if (this.charCodeByName == null) {
                    int gid = 0;
                    this.charCodeByName = new Hashtable();
                    // Same inclusive bound as getNameIndex: ids 0 through 390 plus the string
                    // index count.
                    for (gid = 0; gid <= MAX_STANDARD_SID + this.font.getMetrics().getStringIndex().getCount(); ++gid) {
                        final String glyphName = this.getGlyphName(gid);
                        // first char code whose SID matches the current one
                        for (int charCode = 0; (charCode & '\uffff') < this.font.getMetrics().getCharset().getGlyphs().length; ++charCode) {
                            // Both the position and the stored id are masked to 16 bits before
                            // comparing, so an entry stored as a negative 16-bit value still
                            // matches its unsigned id; with glyphs [0, 5, 391], id 391 matches
                            // position 2.
                            if ((this.font.getMetrics().getCharset().getGlyphs()[charCode & '\uffff'] & '\uffff') == gid) {
                                this.charCodeByName.addItem(glyphName, charCode);
                                // Stopping at the first match keeps the lowest position; without
                                // the break later positions holding the same id would be offered
                                // to addItem again.
                                break;
                            }
                        }
                    }
                }
            }
        }
        return this.charCodeByName;
    }
    
    /**
     * Builds, once, a map from glyph name to the lowest code in 0..255 whose encoding entry names
     * that glyph. Each code is turned into an id through the encoding's charCodes array and then
     * into a name through getGlyphName. The encoding array must have at least 256 entries, or the
     * loop raises ArrayIndexOutOfBoundsException.
     */
    public Hashtable getStandardNameCodes() {
        if (this.nameToStandardCode == null) {
            synchronized (this.nameLock) {
                if (this.nameToStandardCode == null) {
                    int charCode = 0;
                    this.nameToStandardCode = new Hashtable();
                    // The fixed range 0..255 covers a single-byte encoding, whatever the actual
                    // length of the charCodes array.
                    for (charCode = 0; charCode < 256; ++charCode) {
                        // The encoding entry is masked to 16 bits before being used as an id, so
                        // it may select either a standard slot or a string-index entry.
                        final String glyphName = this.getGlyphName(this.font.getMetrics().getEncoding().charCodes[charCode] & '\uffff');
                        // The containsKey guard keeps the first, lowest code: if codes 0 and 32
                        // both reach the same name, the map holds 0, and findGlyph then rejects
                        // that name.
                        if (!this.nameToStandardCode.containsKey(glyphName)) {
                            this.nameToStandardCode.addItem(glyphName, charCode);
                        }
                    }
                }
            }
        }
        return this.nameToStandardCode;
    }
    
    /**
     * Reports the value last given to setEnabled, or false if it was never called.
     */
    public boolean isEnabled() {
        return this.enabled;
    }
}
