/*
 * Holds static lookup tables of small value records, plus the hash steps that produce the short
 * keys some of them are sorted by. Four record kinds (MappingEntry, RangeEntry, PairEntry,
 * ConfigEntry) extend Struct and act as values: equals and hashCode use every field, and copy,
 * copyTo, clone, Clone and CloneTo copy every field into a new or given record. mappingEntries and
 * configEntries are sorted by key. intIndexMap and shortIndexMap, filled in static blocks, give
 * for each of the 299 key slots the index of that key's first row, so each key's rows form one
 * contiguous run. combineShortChar and reduceIndex fold values modulo 299, while combineIntChar
 * masks to 15 bits before mixing in a character. Everything is built once during class
 * initialization, and only the initializers here write to the arrays.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.system.Struct;

/**
 * Holds only static members, so it is used without an instance. Its static fields are set up in
 * textual order during class initialization, and the two static blocks rely on that order to find
 * their target arrays already allocated. If any StringDecoder.decode call in the table
 * initializers throws, class initialization fails and later use of the class fails too.
 */
final class EncodingTables {
    static final short[] unusedShorts = new short[] {};

    /**
     * A record in mappingEntries that ties a short key and a short value to a String. Copies,
     * equality and hash codes cover all three fields, so two separately built entries with the
     * same key, value and text are equal and hash alike.
     */
    static class MappingEntry extends Struct {
        /**
         * Bucket key for the row; in mappingEntries it never decreases from one row to the next,
         * and intIndexMap[key] gives the first row that carries it.
         */
        short key;
        /**
         * A second short stored with the key. Rows that share a key can differ only here and in
         * text, as keys 3, 4 and 13 show.
         */
        short value;
        /**
         * Null in the two sentinel rows that open and close mappingEntries. Every other row has a
         * text from a literal or from StringDecoder.decode.
         */
        String text;

        /**
         * Leaves key and value at 0 and text at null; copy() relies on this to get a blank target
         * that copyTo then fills.
         */
        public MappingEntry() {
        }

        /**
         * The parameters come in the order key, value, text, although the body assigns text before
         * value; the order of assignment has no effect because the three fields are independent.
         */
        MappingEntry(short n, short n2, String text) {
            this.key = n;
            this.text = text;
            this.value = n2;
        }

        /**
         * Writes all three fields into the given entry and overwrites what it held. The text
         * reference is shared, not duplicated, which is harmless because Java strings cannot
         * change. A null argument throws NullPointerException at the first assignment.
         */
        public void copyTo(MappingEntry mappingEntry) {
            mappingEntry.key = key;
            mappingEntry.value = value;
            mappingEntry.text = text;
        }

        /**
         * Builds a fresh entry through the no-arg constructor and copies into it, so the result
         * equals this entry but is a different object; later changes to either do not affect the
         * other.
         */
        public MappingEntry copy() {
            MappingEntry mappingEntry1 = new MappingEntry();
            copyTo(mappingEntry1);
            return mappingEntry1;
        }

        /**
         * Overrides Object.clone without calling super.clone, so no CloneNotSupportedException can
         * arise and the copy goes through the same path as copy().
         */
        @Override
        public Object clone() {
            return this.copy();
        }

        /**
         * Compares key and value as primitives and text through ObjectEquality.areEqual. It is the
         * single field test that equals uses, so a field added to the class must be added here and
         * in hashCode together.
         */
        private boolean MatchOver(MappingEntry mappingEntry) {
            return ((mappingEntry.key == key) && (mappingEntry.value == value) && (ObjectEquality.areEqual(mappingEntry.text, text)));
        }

        @Override
        public int hashCode() {
            // Uses the common 31-multiplier scheme over key, text and value, the same fields
            // MatchOver compares, so equal entries always hash alike. Example for the sentinel (0,
            // 0, null): 1 becomes 31 after the key, 961 after the null text adds 0, then 29791
            // after the value. The trailing sentinel (299, 0, null) gives 330, then 10230, then
            // 317130.
            final int prime = 31;
            int result = 1;
            result = prime * result + key;
            result = prime * result + ((text == null) ? 0 : text.hashCode());
            result = prime * result + value;

            return result;
        }

        @Override
        public boolean equals(Object obj) {
            // With assertions enabled (-ea), a null argument stops here with AssertionError.
            // Without them the call goes on to the referenceEquals checks below.
            assert obj != null;

            if (ObjectEquality.referenceEquals(null, obj)) {
                return false;
            }

            if (ObjectEquality.referenceEquals(this, obj)) {
                return true;
            }

            // instanceof accepts subclasses as well, and any other type gives false before the
            // cast, so MatchOver is only reached with a MappingEntry.
            if (!(obj instanceof MappingEntry)) {
                return false;
            } else {
                return this.MatchOver((MappingEntry) obj);
            }
        }

        /**
         * Implements the capitalised Clone declared on Struct; it returns the same kind of copy as
         * clone() and copy().
         */
        @Override
        public Object Clone() {
            return copy();
        }

        /**
         * The argument must be a MappingEntry, or the cast throws ClassCastException. A null
         * argument makes copyTo throw NullPointerException on its first field write.
         */
        @Override
        public void CloneTo(Object obj) {
            copyTo((MappingEntry) obj);
        }
    }

    /**
     * A record of four shorts used only as rows of rangeEntries. Copies, equality and hashing all
     * cover all four fields, so rows that repeat the same numbers, as many in rangeEntries do, are
     * equal to each other.
     */
    static class RangeEntry extends Struct {
        /**
         * In most rows of rangeEntries start equals end and offset equals length, but some rows
         * differ, for example (4, 2, 1, 1), (196, 193, 1, 1) and (34, 34, 4, 7), so code reading
         * these fields cannot assume the pairs match.
         */
        short start;
        short end;
        short offset;
        short length;

        /**
         * Leaves all four shorts at 0 for copy() to fill.
         */
        public RangeEntry() {
        }

        /**
         * Takes ints so the table rows can be written as plain literals without casts. Each cast
         * keeps only the low 16 bits, so a value above 32767 would turn negative, for example
         * 40000 becomes -25536. Every value in rangeEntries is at most 196 and so is stored
         * unchanged.
         */
        RangeEntry(int n, int n2, int n3, int n4) {
            this.start = (short) n;
            this.end = (short) n2;
            this.offset = (short) n3;
            this.length = (short) n4;
        }

        /**
         * Writes all four fields into the target, replacing its contents; a null target throws
         * NullPointerException.
         */
        public void copyTo(RangeEntry rangeEntry) {
            rangeEntry.start = start;
            rangeEntry.end = end;
            rangeEntry.offset = offset;
            rangeEntry.length = length;
        }

        /**
         * Returns a new RangeEntry equal to this one that shares no state with it, since every
         * field is a primitive.
         */
        public RangeEntry copy() {
            RangeEntry rangeEntry1 = new RangeEntry();
            copyTo(rangeEntry1);
            return rangeEntry1;
        }

        /**
         * Overrides Object.clone through copy(), so no CloneNotSupportedException path exists.
         */
        @Override
        public Object clone() {
            return this.copy();
        }

        /**
         * Field-by-field primitive comparison used by equals; it must list the same fields that
         * hashCode mixes in.
         */
        private boolean MatchOver(RangeEntry rangeEntry) {
            return ((rangeEntry.start == start) && (rangeEntry.end == end) && (rangeEntry.offset == offset)
                    && (rangeEntry.length == length));
        }

        @Override
        public int hashCode() {
            // Mixes offset, length, start, end in that order, which differs from the order of the
            // fields but still covers the same four that MatchOver compares. Example for the
            // common row (34, 34, 1, 1): 1 goes to 32 after offset, 993 after length, 30817 after
            // start and 955361 after end.
            final int prime = 31;
            int result = 1;
            result = prime * result + offset;
            result = prime * result + length;
            result = prime * result + start;
            result = prime * result + end;

            return result;
        }

        @Override
        public boolean equals(Object obj) {
            // With assertions enabled a null argument fails here with AssertionError; otherwise
            // the referenceEquals checks below run first.
            assert obj != null;

            if (ObjectEquality.referenceEquals(null, obj)) {
                return false;
            }

            if (ObjectEquality.referenceEquals(this, obj)) {
                return true;
            }

            // Non-RangeEntry objects give false; subclasses are still accepted and compared by the
            // four fields.
            if (!(obj instanceof RangeEntry)) {
                return false;
            } else {
                return this.MatchOver((RangeEntry) obj);
            }
        }

        /**
         * Implements Struct's Clone by returning a full field copy.
         */
        @Override
        public Object Clone() {
            return copy();
        }

        /**
         * The cast throws ClassCastException for a non-RangeEntry argument, and a null argument
         * throws NullPointerException inside copyTo.
         */
        @Override
        public void CloneTo(Object obj) {
            copyTo((RangeEntry) obj);
        }
    }

    /**
     * A record of two keys and two values used as rows of pairEntries. Rows with the same firstKey
     * sit next to each other in that table, but the groups do not follow key order (78, 42, 36,
     * 185, 155, 189, 72, 25, 210), and no index map covers them.
     */
    static class PairEntry extends Struct {
        /**
         * First of the pair of keys; constructor arguments map to the fields in declaration order:
         * firstKey, secondKey, firstValue, secondValue.
         */
        short firstKey;
        short secondKey;
        short firstValue;
        short secondValue;

        /**
         * Gives all four fields the value 0 so that copy() can fill them.
         */
        public PairEntry() {
        }

        /**
         * The parameters are taken as shorts, so callers cast int literals themselves, as every
         * row of pairEntries does.
         */
        PairEntry(short n, short n2, short n3, short n4) {
            this.firstKey = n;
            this.secondKey = n2;
            this.firstValue = n3;
            this.secondValue = n4;
        }

        /**
         * Copies every field into the target and replaces its contents; a null target throws
         * NullPointerException.
         */
        public void copyTo(PairEntry pairEntry) {
            pairEntry.firstKey = firstKey;
            pairEntry.secondKey = secondKey;
            pairEntry.firstValue = firstValue;
            pairEntry.secondValue = secondValue;
        }

        /**
         * A new, independent PairEntry equal to this one.
         */
        public PairEntry copy() {
            PairEntry pairEntry1 = new PairEntry();
            copyTo(pairEntry1);
            return pairEntry1;
        }

        /**
         * Overrides Object.clone with a copy through copy(); super.clone is never used.
         */
        @Override
        public Object clone() {
            return this.copy();
        }

        /**
         * Compares all four shorts; equals depends on it, and hashCode must keep covering the same
         * set.
         */
        private boolean MatchOver(PairEntry pairEntry) {
            return ((pairEntry.firstKey == firstKey) && (pairEntry.secondKey == secondKey)
                    && (pairEntry.firstValue == firstValue) && (pairEntry.secondValue == secondValue));
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            // Mixes firstValue, secondKey, secondValue, firstKey, an order unlike the declaration
            // but over the same fields as MatchOver. For the first row (78, 139, 5, 5): 1 goes to
            // 36, then 1255, then 38910, then 1206288.
            result = prime * result + firstValue;
            result = prime * result + secondKey;
            result = prime * result + secondValue;
            result = prime * result + firstKey;
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            // Under -ea a null argument stops with AssertionError; without assertions control
            // passes to the referenceEquals checks.
            assert obj != null;

            if (ObjectEquality.referenceEquals(null, obj)) {
                return false;
            }

            if (ObjectEquality.referenceEquals(this, obj)) {
                return true;
            }

            // Other types give false before the cast; PairEntry subclasses are compared by the
            // four fields.
            if (!(obj instanceof PairEntry)) {
                return false;
            } else {
                return this.MatchOver((PairEntry) obj);
            }
        }

        /**
         * Struct's Clone, returning the same copy as clone().
         */
        @Override
        public Object Clone() {
            return copy();
        }

        /**
         * Throws ClassCastException for a non-PairEntry argument, and NullPointerException from
         * copyTo for null.
         */
        @Override
        public void CloneTo(Object obj) {
            copyTo((PairEntry) obj);
        }
    }

    // Hash step for a short accumulator, folded into the 299 buckets.
    static short combineShortChar(short n, char c) {
        // The shift and add run in int arithmetic, so they cannot overflow for accumulators in
        // 0..298. The XOR with a char keeps the value non-negative, so the result stays in 0..298
        // and can index the 299-slot arrays. A negative accumulator can give a negative result,
        // because Java's % keeps the sign of the dividend. Case is kept as given. Example: from 0,
        // 'a' (97) gives 97; then 'b' (98) gives 97<<3 = 776, plus 97>>6 = 1, so 777, XOR 98 =
        // 875, and 875 % 299 = 277.
        return (short) ((((n << 3) + (n >> 6)) ^ c) % 299);
    }

    // Hash step for an int accumulator; the character is lower-cased by setting bit 0x20.
    static int combineIntChar(int n, char c) {
        // Multiplying by 5 and masking with 32767 keeps the accumulator's low 15 bits, so the
        // multiplication never grows across steps. After the XOR the result can be at most 65535.
        // Setting bit 0x20 makes ASCII 'A' and 'a' give the same result, and also pairs other
        // characters such as '@' (64) and '`' (96). Example: from 0, 'A' gives 0 XOR 97 = 97; then
        // 'b' gives 485 XOR 98 = 391.
        return ((n * 5) & 32767) ^ ((int) (c | ' '));
    }

    /**
     * A record in configEntries of a short code, two flags, a text and three bytes. Equality and
     * hashing cover all seven fields, and copies take all seven.
     */
    static class ConfigEntry extends Struct {
        /**
         * Sort key of configEntries; shortIndexMap[code] points at the first row that carries it,
         * except for code 0, as explained at the start of that static block.
         */
        short code;
        /**
         * flagOne and flagTwo are false in every row built through the four-argument constructor;
         * rows from the seven-argument form set them explicitly, mostly false.
         */
        boolean flagOne;
        boolean flagTwo;
        /**
         * Null only in the seven rows that open configEntries and in the trailing code-299 row.
         */
        String text;
        /**
         * The four-argument constructor sets typeA to 7; seven-argument rows carry explicit
         * values, several of them above 100.
         */
        byte typeA;
        byte typeB;
        byte typeC;

        /**
         * All fields start at zero, false or null, ready for copyTo.
         */
        public ConfigEntry() {
        }

        ConfigEntry(short code, String text, byte typeB, byte typeC) {
            // Short form that fixes typeA at 7 and both flags at false, so the caller supplies
            // only code, text, typeB and typeC.
            this(code, text, (byte) 7, false, false, typeB, typeC);
        }

        ConfigEntry(short code, String text, byte typeA, boolean flagOne, boolean flagTwo, byte typeB,
                byte typeC) {
            // Assigns each argument to the field of the same name; note the argument order (code,
            // text, typeA, flagOne, flagTwo, typeB, typeC) differs from the field declaration
            // order.
            this.code = code;
            this.flagOne = flagOne;
            this.flagTwo = flagTwo;
            this.text = text;
            this.typeA = typeA;
            this.typeB = typeB;
            this.typeC = typeC;
        }

        /**
         * Copies all seven fields, sharing the text reference, which is harmless because strings
         * cannot change. A null target throws NullPointerException.
         */
        public void copyTo(ConfigEntry configEntry) {
            configEntry.code = code;
            configEntry.flagOne = flagOne;
            configEntry.flagTwo = flagTwo;
            configEntry.text = text;
            configEntry.typeA = typeA;
            configEntry.typeB = typeB;
            configEntry.typeC = typeC;
        }

        /**
         * A new ConfigEntry equal to this one; changing a field of either leaves the other
         * unchanged.
         */
        public ConfigEntry copy() {
            ConfigEntry configEntry1 = new ConfigEntry();
            copyTo(configEntry1);
            return configEntry1;
        }

        /**
         * Overrides Object.clone through copy(), avoiding super.clone and its checked exception.
         */
        @Override
        public Object clone() {
            return this.copy();
        }

        /**
         * Compares code, both flags, the three bytes and text, the last through
         * ObjectEquality.areEqual. Any new field has to be added here and in hashCode together.
         */
        private boolean MatchOver(ConfigEntry configEntry) {
            return ((configEntry.code == code) && (configEntry.flagOne == flagOne)
                    && (configEntry.flagTwo == flagTwo) && (ObjectEquality.areEqual(configEntry.text, text))
                    && (configEntry.typeA == typeA) && (configEntry.typeB == typeB) && (configEntry.typeC == typeC));
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            // Booleans contribute 1231 for true and 1237 for false, the values Boolean.hashCode
            // uses. Int arithmetic wraps on overflow, so results can be negative. For the first
            // row (code 0, null text, typeA 7, flags false, typeB 0, typeC 0) the steps run 31,
            // 2198, 69375, 2150625, 66669375, 2066750625, and the last multiply wraps, giving
            // -355240058.
            result = prime * result + code;
            result = prime * result + (flagTwo ? 1231 : 1237);
            result = prime * result + (flagOne ? 1231 : 1237);
            result = prime * result + ((text == null) ? 0 : text.hashCode());
            result = prime * result + typeC;
            result = prime * result + typeB;
            result = prime * result + typeA;
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            // With assertions enabled a null argument raises AssertionError here; otherwise the
            // referenceEquals checks handle it.
            assert obj != null;

            if (ObjectEquality.referenceEquals(null, obj)) {
                return false;
            }

            if (ObjectEquality.referenceEquals(this, obj)) {
                return true;
            }

            // Rejects other types before the cast; ConfigEntry subclasses are compared by the
            // seven fields.
            if (!(obj instanceof ConfigEntry)) {
                return false;
            } else {
                return this.MatchOver((ConfigEntry) obj);
            }
        }

        /**
         * Struct's Clone, delegating to copy().
         */
        @Override
        public Object Clone() {
            return copy();
        }

        /**
         * Casts the argument, throwing ClassCastException for other types; a null target throws
         * NullPointerException inside copyTo.
         */
        @Override
        public void CloneTo(Object obj) {
            copyTo((ConfigEntry) obj);
        }
    }

    static final short[] emptyShorts = new short[] {};

    static short reduceIndex(int n) {
        // For non-negative n the result is in 0..298 and fits the index maps. For negative n
        // Java's % gives a result in -298..0, which would not be a valid array index. Example: 600
        // gives 2, and -600 gives -2.
        return (short) (n % 299);
    }

    // Bucket start positions within configEntries.
    static final short[] shortIndexMap = new short[299];
    // Bucket start positions within mappingEntries.
    static final int[] intIndexMap = new int[299];
    static {

        // Each assignment records where a key's run of rows starts in mappingEntries. For example
        // slot 3 holds 2 because rows 2 and 3 carry key 3, and slot 4 holds 4 where key 4 begins,
        // so a run ends at the next row with a different key. Slots never assigned, such as 2, 5
        // or 7, keep 0 and so point at the key-0 sentinel row, whose key differs from theirs. Slot
        // 0 needs no assignment because key 0's only row is at index 0.
        int[] array = intIndexMap;
        array[1] = 1;
        array[3] = 2;
        array[4] = 4;
        array[6] = 6;
        array[10] = 8;
        array[11] = 9;
        array[12] = 11;
        array[13] = 13;
        array[14] = 16;
        array[15] = 17;
        array[17] = 18;
        array[18] = 19;
        array[19] = 21;
        array[20] = 24;
        array[21] = 25;
        array[23] = 26;
        array[24] = 29;
        array[25] = 30;
        array[26] = 32;
        array[27] = 33;
        array[28] = 34;
        array[30] = 35;
        array[31] = 37;
        array[32] = 39;
        array[33] = 40;
        array[35] = 41;
        array[36] = 43;
        array[37] = 44;
        array[38] = 45;
        array[39] = 46;
        array[40] = 49;
        array[41] = 50;
        array[43] = 51;
        array[44] = 53;
        array[45] = 54;
        array[47] = 55;
        array[48] = 56;
        array[49] = 58;
        array[52] = 59;
        array[53] = 60;
        array[55] = 62;
        array[57] = 63;
        array[58] = 65;
        array[64] = 66;
        array[69] = 67;
        array[70] = 68;
        array[71] = 69;
        array[76] = 71;
        array[78] = 73;
        array[82] = 74;
        array[83] = 77;
        array[84] = 78;
        array[86] = 80;
        array[87] = 81;
        array[88] = 82;
        array[89] = 83;
        array[90] = 84;
        array[92] = 85;
        array[93] = 87;
        array[95] = 88;
        array[96] = 90;
        array[98] = 91;
        array[99] = 93;
        array[100] = 95;
        array[103] = 97;
        array[104] = 99;
        array[105] = 100;
        array[108] = 101;
        array[109] = 102;
        array[110] = 103;
        array[111] = 105;
        array[116] = 107;
        array[119] = 109;
        array[121] = 110;
        array[122] = 111;
        array[123] = 112;
        array[125] = 113;
        array[126] = 114;
        array[129] = 115;
        array[130] = 116;
        array[132] = 118;
        array[134] = 120;
        array[135] = 121;
        array[136] = 122;
        array[137] = 123;
        array[138] = 124;
        array[139] = 125;
        array[141] = 127;
        array[142] = 128;
        array[145] = 130;
        array[146] = 131;
        array[147] = 132;
        array[148] = 134;
        array[149] = 136;
        array[150] = 137;
        array[151] = 138;
        array[152] = 140;
        array[153] = 142;
        array[155] = 143;
        array[156] = 145;
        array[158] = 146;
        array[162] = 147;
        array[164] = 149;
        array[166] = 150;
        array[167] = 152;
        array[170] = 153;
        array[171] = 155;
        array[174] = 157;
        array[175] = 159;
        array[177] = 160;
        array[178] = 164;
        array[180] = 165;
        array[181] = 166;
        array[185] = 168;
        array[187] = 169;
        array[189] = 170;
        array[190] = 172;
        array[191] = 176;
        array[193] = 177;
        array[194] = 178;
        array[197] = 180;
        array[198] = 181;
        array[200] = 182;
        array[201] = 183;
        array[205] = 185;
        array[206] = 188;
        array[207] = 189;
        array[209] = 190;
        array[210] = 192;
        array[211] = 194;
        array[213] = 196;
        array[215] = 197;
        array[217] = 198;
        array[219] = 202;
        array[220] = 204;
        array[222] = 206;
        array[223] = 208;
        array[227] = 209;
        array[229] = 212;
        array[232] = 214;
        array[238] = 215;
        array[239] = 217;
        array[241] = 218;
        array[242] = 220;
        array[243] = 222;
        array[246] = 223;
        array[247] = 225;
        array[248] = 228;
        array[249] = 230;
        array[253] = 231;
        array[255] = 232;
        array[256] = 234;
        array[257] = 235;
        array[258] = 238;
        array[259] = 240;
        array[260] = 242;
        array[261] = 243;
        array[262] = 245;
        array[266] = 246;
        array[267] = 249;
        array[268] = 251;
        array[270] = 253;
        array[271] = 254;
        array[275] = 255;
        array[278] = 256;
        array[279] = 257;
        array[280] = 258;
        array[281] = 259;
        array[283] = 260;
        array[284] = 262;
        array[289] = 263;
        array[290] = 264;
        array[292] = 265;
        array[293] = 266;
        array[295] = 267;
        array[296] = 268;
        array[297] = 269;
        // The last key slot; its run covers rows 270 and 271, and the key-299 sentinel row that
        // follows ends the run because no slot uses key 299.
        array[298] = 270;
    }
    static {
        // Each assignment records where a code's run starts in configEntries. Slot 0 is set to 7,
        // not 0, because the seven rows before it also carry code 0 but have null text; the two
        // code-0 rows with text are at indexes 7 and 8. Unassigned slots such as 1, 2 or 3 keep 0
        // and so point at the first null-text row.
        short[] array = shortIndexMap;
        // Skips the seven null-text rows, so a run read from here covers rows 7 and 8 and reaches
        // code 4 at row 9, which is shortIndexMap[4].
        array[0] = 7;
        array[4] = 9;
        array[5] = 11;
        array[6] = 13;
        array[8] = 14;
        array[9] = 15;
        array[11] = 18;
        array[14] = 19;
        array[16] = 20;
        array[17] = 21;
        array[19] = 22;
        array[22] = 23;
        array[27] = 24;
        array[29] = 25;
        array[30] = 27;
        array[31] = 28;
        array[32] = 30;
        array[33] = 31;
        array[35] = 32;
        array[36] = 33;
        array[37] = 34;
        array[38] = 35;
        array[39] = 37;
        array[41] = 38;
        array[43] = 39;
        array[44] = 40;
        array[45] = 41;
        array[47] = 42;
        array[49] = 43;
        array[50] = 44;
        array[51] = 46;
        array[52] = 49;
        array[53] = 51;
        array[54] = 52;
        array[57] = 53;
        array[58] = 54;
        array[62] = 55;
        array[63] = 56;
        array[64] = 57;
        array[65] = 58;
        array[67] = 59;
        array[69] = 60;
        array[71] = 61;
        array[72] = 62;
        array[78] = 63;
        array[79] = 64;
        array[84] = 66;
        array[85] = 67;
        array[86] = 68;
        array[89] = 69;
        array[90] = 71;
        array[91] = 72;
        array[92] = 73;
        array[94] = 74;
        array[95] = 75;
        array[97] = 76;
        array[98] = 79;
        array[99] = 80;
        array[101] = 81;
        array[102] = 83;
        array[104] = 85;
        array[105] = 87;
        array[107] = 89;
        array[109] = 91;
        array[112] = 93;
        array[113] = 94;
        array[115] = 96;
        array[117] = 98;
        array[118] = 100;
        array[123] = 101;
        array[127] = 102;
        array[128] = 104;
        array[131] = 105;
        array[134] = 106;
        array[136] = 107;
        array[137] = 109;
        array[139] = 110;
        array[141] = 111;
        array[142] = 112;
        array[143] = 114;
        array[150] = 116;
        array[151] = 118;
        array[154] = 120;
        array[160] = 122;
        array[161] = 124;
        array[165] = 125;
        array[167] = 126;
        array[169] = 129;
        array[172] = 130;
        array[173] = 133;
        array[174] = 135;
        array[175] = 136;
        array[176] = 137;
        array[178] = 138;
        array[180] = 139;
        array[182] = 141;
        array[183] = 142;
        array[187] = 143;
        array[188] = 144;
        array[191] = 145;
        array[192] = 146;
        array[194] = 147;
        array[197] = 149;
        array[198] = 150;
        array[199] = 152;
        array[201] = 153;
        array[202] = 154;
        array[206] = 155;
        array[207] = 156;
        array[208] = 157;
        array[210] = 158;
        array[211] = 159;
        array[212] = 160;
        array[213] = 162;
        array[214] = 164;
        array[215] = 165;
        array[216] = 167;
        array[219] = 168;
        array[220] = 170;
        array[226] = 171;
        array[230] = 172;
        array[231] = 173;
        array[234] = 174;
        array[236] = 175;
        array[238] = 176;
        array[241] = 178;
        array[245] = 179;
        array[246] = 181;
        array[250] = 182;
        array[251] = 184;
        array[253] = 185;
        array[254] = 186;
        array[257] = 187;
        array[260] = 189;
        array[261] = 190;
        array[262] = 191;
        array[263] = 192;
        array[264] = 193;
        array[265] = 195;
        array[266] = 196;
        array[267] = 197;
        array[268] = 199;
        array[270] = 200;
        array[271] = 201;
        array[272] = 203;
        array[273] = 205;
        array[274] = 206;
        array[275] = 207;
        array[278] = 209;
        array[279] = 210;
        array[281] = 211;
        array[284] = 213;
        array[285] = 214;
        array[287] = 215;
        array[290] = 216;
        array[291] = 217;
        array[292] = 219;
        array[293] = 220;
        array[294] = 221;
        array[296] = 222;
        // The last code slot; rows 223 and 224 carry code 298, and the code-299 row right after
        // them ends that run.
        array[298] = 223;
    }
    /**
     * Rows must stay sorted by key and stay in step with intIndexMap: inserting or removing a row
     * shifts every later start index, so the static block above has to be updated with it. The
     * key-0 row at index 0 and the key-299 row at the end have null text and value 0, and they
     * bound the table; slots without rows resolve to index 0. Several keys hold up to four rows,
     * for example 177 and 190.
     */
    static final MappingEntry[] mappingEntries = new MappingEntry[] {
            new MappingEntry((short) 0, (short) 0, null),
            new MappingEntry((short) 1, (short) 8594, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 3, (short) 8235, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 3, (short) 8776, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 4, (short) 243, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 4, (short) 198, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 6, (short) 248, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 6, (short) 8250, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 10, (short) 8249, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 11, (short) 165, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 11, (short) 8207, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 12, (short) 8719, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 12, (short) 8745, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 13, (short) 953, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 13, (short) 8238, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 13, (short) 229, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 14, (short) 9830, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 15, (short) 219, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 17, (short) 254, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 18, (short) 176, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 18, (short) 402, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 19, (short) 9829, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 19, (short) 177, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 19, (short) 917, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 20, (short) 213, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 21, (short) 8734, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 23, (short) 8205, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 23, (short) 8709, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 23, (short) 62, ""),
            new MappingEntry((short) 24, (short) 8733, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 25, (short) 945, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 25, (short) 160, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 26, (short) 170, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 27, (short) 8465, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 28, (short) 8901, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 30, (short) 8593, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 30, (short) 931, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 31, (short) 166, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 31, (short) 168, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 32, (short) 188, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 33, (short) 186, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 35, (short) 237, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 35, (short) 224, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 36, (short) 8225, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 37, (short) 954, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 38, (short) 189, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 39, (short) 240, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 39, (short) 8217, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 39, (short) 958, ""),
            new MappingEntry((short) 40, (short) 353, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 41, (short) 710, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 43, (short) 192, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 43, (short) 376, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 44, (short) 246, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 45, (short) 961, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 47, (short) 203, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 48, (short) 937, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 48, (short) 951, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 49, (short) 8201, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 52, (short) 190, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 53, (short) 8482, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 53, (short) 174, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 55, (short) 239, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 57, (short) 8730, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 57, (short) 9001, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 58, (short) 245, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 64, (short) 949, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 69, (short) 208, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 70, (short) 164, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 71, (short) 252, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 71, (short) 934, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 76, (short) 732, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 76, (short) 8838, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 78, (short) 8298, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 82, (short) 926, ""),
            new MappingEntry((short) 82, (short) 8660, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 82, (short) 8592, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 83, (short) 221, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 84, (short) 204, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 84, (short) 8476, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 86, (short) 238, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 87, (short) 922, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 88, (short) 8211, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 89, (short) 919, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 90, (short) 8300, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 92, (short) 8482, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 92, (short) 234, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 93, (short) 211, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 95, (short) 968, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 95, (short) 921, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 96, (short) 172, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 98, (short) 964, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 98, (short) 8221, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 99, (short) 205, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 99, (short) 199, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 100, (short) 162, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 100, (short) 228, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 103, (short) 8968, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 103, (short) 960, ""),
            new MappingEntry((short) 104, (short) 947, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 105, (short) 226, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 108, (short) 8727, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 109, (short) 222, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 110, (short) 8222, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 110, (short) 233, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 111, (short) 38, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 111, (short) 8658, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 116, (short) 8756, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 116, (short) 225, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 119, (short) 173, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 121, (short) 915, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 122, (short) 8629, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 123, (short) 249, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 125, (short) 174, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 126, (short) 216, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 129, (short) 8301, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 130, (short) 963, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 130, (short) 169, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 132, (short) 8218, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 132, (short) 184, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 134, (short) 969, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 135, (short) 338, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 136, (short) 967, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 137, (short) 339, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 138, (short) 8595, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 139, (short) 180, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 139, (short) 183, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 141, (short) 977, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 142, (short) 215, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 142, (short) 253, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 145, (short) 167, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 146, (short) 928, ""),
            new MappingEntry((short) 147, (short) 352, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 147, (short) 950, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 148, (short) 201, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 148, (short) 8240, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 149, (short) 9002, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 150, (short) 242, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 151, (short) 195, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 151, (short) 8746, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 152, (short) 8853, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 152, (short) 959, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 153, (short) 169, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 155, (short) 8212, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 155, (short) 8230, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 156, (short) 8303, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 158, (short) 182, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 162, (short) 175, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 162, (short) 946, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 164, (short) 8707, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 166, (short) 8254, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 166, (short) 8242, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 167, (short) 8364, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 170, (short) 916, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 170, (short) 8855, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 171, (short) 8226, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 171, (short) 923, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 174, (short) 957, ""),
            new MappingEntry((short) 174, (short) 8804, ""),
            new MappingEntry((short) 175, (short) 8869, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 177, (short) 8706, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 177, (short) 935, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 177, (short) 34, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 177, (short) 202, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 178, (short) 8204, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 180, (short) 8220, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 181, (short) 8744, ""),
            new MappingEntry((short) 181, (short) 34, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 185, (short) 8711, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 187, (short) 8743, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 189, (short) 255, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 189, (short) 197, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 190, (short) 8800, ""),
            new MappingEntry((short) 190, (short) 8764, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 190, (short) 217, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 190, (short) 8736, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 191, (short) 60, ""),
            new MappingEntry((short) 193, (short) 8194, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 194, (short) 914, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 194, (short) 8715, ""),
            new MappingEntry((short) 197, (short) 8203, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 198, (short) 956, ""),
            new MappingEntry((short) 200, (short) 220, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 201, (short) 8260, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 201, (short) 929, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 205, (short) 193, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 205, (short) 978, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 205, (short) 8713, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 206, (short) 932, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 207, (short) 8971, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 209, (short) 179, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 209, (short) 196, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 210, (short) 966, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 210, (short) 178, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 211, (short) 8835, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 211, (short) 185, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 213, (short) 163, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 215, (short) 8657, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 217, (short) 8237, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 217, (short) 8243, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 217, (short) 925, ""),
            new MappingEntry((short) 217, (short) 209, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 219, (short) 955, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 219, (short) 8206, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 220, (short) 230, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 220, (short) 244, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 222, (short) 8721, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 222, (short) 250, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 223, (short) 952, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 227, (short) 8216, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 227, (short) 8234, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 227, (short) 227, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 229, (short) 8834, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 229, (short) 8836, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 232, (short) 8969, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 238, (short) 212, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 238, (short) 247, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 239, (short) 187, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 241, (short) 8236, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 241, (short) 924, ""),
            new MappingEntry((short) 242, (short) 8970, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 242, (short) 161, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 243, (short) 962, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 246, (short) 223, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 246, (short) 927, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 247, (short) 8773, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 247, (short) 62, ""),
            new MappingEntry((short) 247, (short) 214, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 248, (short) 8596, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 248, (short) 8656, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 249, (short) 982, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 253, (short) 181, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 255, (short) 236, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 255, (short) 8722, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 256, (short) 965, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 257, (short) 251, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 257, (short) 920, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 257, (short) 933, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 258, (short) 948, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 258, (short) 38, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 259, (short) 8801, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 259, (short) 232, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 260, (short) 8712, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 261, (short) 218, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 261, (short) 9824, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 262, (short) 8805, ""),
            new MappingEntry((short) 266, (short) 60, ""),
            new MappingEntry((short) 266, (short) 936, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 266, (short) 8224, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 267, (short) 191, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 267, (short) 171, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 268, (short) 9674, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 268, (short) 235, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 270, (short) 241, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 271, (short) 8195, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 275, (short) 8501, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 278, (short) 210, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 279, (short) 206, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 280, (short) 8472, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 281, (short) 918, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 283, (short) 8704, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 283, (short) 9827, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 284, (short) 194, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 289, (short) 913, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 290, (short) 207, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 292, (short) 200, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 293, (short) 8302, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 295, (short) 8839, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 296, (short) 8747, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 297, (short) 8659, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 298, (short) 8299, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 298, (short) 231, StringDecoder.decode(new byte[] {})),
            new MappingEntry((short) 299, (short) 0, null)
    };

    /**
     * Rows are built through the int constructor and are not ordered by any field. Most rows
     * repeat a few patterns, such as (34, 34, 1, 1), (4, 4, 1, 1) and (34, 34, 4, 4), so many rows
     * are equal to each other under equals. No index map here refers to this table; rows are
     * reached only by position.
     */
    static final RangeEntry[] rangeEntries = new RangeEntry[] {
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(68, 68, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(68, 68, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(34, 34, 4, 7),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 4, 8),
            new RangeEntry(196, 196, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 2, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(196, 193, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 129, 129),
            new RangeEntry(34, 34, 129, 129),
            new RangeEntry(4, 4, 4, 4),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(196, 196, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(34, 34, 129, 129),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 129, 129),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(4, 4, 4, 4),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 4, 7),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(68, 68, 1, 1),
            new RangeEntry(196, 196, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(68, 68, 1, 1),
            new RangeEntry(33, 33, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(196, 196, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(68, 68, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 129, 129),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(68, 2, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(4, 4, 4, 4),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 69, 69),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(33, 33, 4, 4),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(33, 33, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 129, 129),
            new RangeEntry(34, 34, 129, 129),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 129, 129),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 129, 129),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(68, 68, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 129, 129),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(33, 33, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(33, 33, 1, 1),
            new RangeEntry(68, 68, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(196, 196, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(4, 2, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(33, 33, 1, 1),
            new RangeEntry(33, 33, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(68, 68, 4, 4),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(33, 33, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(33, 33, 1, 1),
            new RangeEntry(132, 132, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(196, 196, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(36, 36, 6, 6),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(68, 68, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(194, 194, 129, 129),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(4, 4, 1, 1),
            new RangeEntry(34, 34, 1, 1),
            new RangeEntry(33, 33, 4, 4),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 4, 4),
            new RangeEntry(34, 34, 132, 132),
            new RangeEntry(34, 34, 1, 1)
    };

    /**
     * Rows with the same firstKey are kept next to each other, for example five rows each for 189
     * and 72. The secondKey sets 50, 45, 119, 83, 39 repeat between those two groups with the same
     * values. Nothing here sorts or indexes the table, so a reader has to scan it.
     */
    static final PairEntry[] pairEntries = new PairEntry[] { new PairEntry((short) 78, (short) 139, (short) 5, (short) 5),
            new PairEntry((short) 78, (short) 118, (short) 4, (short) 4),
            new PairEntry((short) 42, (short) 139, (short) 5, (short) 5),
            new PairEntry((short) 42, (short) 118, (short) 4, (short) 4),
            new PairEntry((short) 36, (short) 139, (short) 5, (short) 5),
            new PairEntry((short) 185, (short) 210, (short) 4, (short) 4),
            new PairEntry((short) 185, (short) 122, (short) 4, (short) 4),
            new PairEntry((short) 185, (short) 224, (short) 4, (short) 9),
            new PairEntry((short) 155, (short) 38, (short) 5, (short) 5),
            new PairEntry((short) 155, (short) 126, (short) 4, (short) 4),
            new PairEntry((short) 155, (short) 118, (short) 4, (short) 4),
            new PairEntry((short) 189, (short) 50, (short) 5, (short) 5),
            new PairEntry((short) 189, (short) 45, (short) 5, (short) 5),
            new PairEntry((short) 189, (short) 119, (short) 5, (short) 5),
            new PairEntry((short) 189, (short) 83, (short) 5, (short) 5),
            new PairEntry((short) 189, (short) 39, (short) 3, (short) 3),
            new PairEntry((short) 72, (short) 50, (short) 5, (short) 5),
            new PairEntry((short) 72, (short) 45, (short) 5, (short) 5),
            new PairEntry((short) 72, (short) 119, (short) 5, (short) 5),
            new PairEntry((short) 72, (short) 83, (short) 5, (short) 5),
            new PairEntry((short) 72, (short) 39, (short) 3, (short) 3),
            new PairEntry((short) 25, (short) 50, (short) 5, (short) 5),
            new PairEntry((short) 25, (short) 83, (short) 5, (short) 5),
            new PairEntry((short) 210, (short) 139, (short) 5, (short) 5) };
    /**
     * Sorted by code and kept in step with shortIndexMap, so adding or removing a row means
     * shifting every later start index in that static block. The first seven rows have code 0 and
     * null text and differ only in typeA. The last row (code 299, null text) follows the code-298
     * run and bounds it. Rows built with the four-argument form get typeA 7 and false flags.
     */
    static final ConfigEntry[] configEntries = new ConfigEntry[] { new ConfigEntry((short) 0, null, (byte) 0, (byte) 0),
            new ConfigEntry((short) 0, null, (byte) 2, false, false, (byte) 0, (byte) 0),
            new ConfigEntry((short) 0, null, (byte) 3, false, false, (byte) 0, (byte) 0),
            new ConfigEntry((short) 0, null, (byte) 4, false, false, (byte) 0, (byte) 0),
            new ConfigEntry((short) 0, null, (byte) 6, false, false, (byte) 0, (byte) 0),
            new ConfigEntry((short) 0, null, (byte) 5, false, false, (byte) 0, (byte) 0),
            new ConfigEntry((short) 0, null, (byte) 7, false, false, (byte) 0, (byte) 0),
            new ConfigEntry((short) 0, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 56),
            new ConfigEntry((short) 0, StringDecoder.decode(new byte[] {}), (byte) 104, true, false, (byte) 96, (byte) 0),
            new ConfigEntry((short) 4, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 73),
            new ConfigEntry((short) 4, StringDecoder.decode(new byte[] {}), (byte) 114, false, false, (byte) 106, (byte) 0),
            new ConfigEntry((short) 5, StringDecoder.decode(new byte[] {}), (byte) 67, false, false, (byte) 60, (byte) 0),
            new ConfigEntry((short) 5, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 0),
            new ConfigEntry((short) 6, StringDecoder.decode(new byte[] {}), (byte) 92, false, false, (byte) 85, (byte) 0),
            new ConfigEntry((short) 8, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 49),
            new ConfigEntry((short) 9, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 75),
            new ConfigEntry((short) 9, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 9),
            new ConfigEntry((short) 9, StringDecoder.decode(new byte[] {}), (byte) 45, false, false, (byte) 38, (byte) 0),
            new ConfigEntry((short) 11, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 0),
            new ConfigEntry((short) 14, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 55),
            new ConfigEntry((short) 16, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 97),
            new ConfigEntry((short) 17, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 22),
            new ConfigEntry((short) 19, "", (byte) 0, (byte) 51),
            new ConfigEntry((short) 22, StringDecoder.decode(new byte[] {}), (byte) 113, false, false, (byte) 105, (byte) 0),
            new ConfigEntry((short) 27, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 21),
            new ConfigEntry((short) 29, StringDecoder.decode(new byte[] {}), (byte) 59, false, false, (byte) 52, (byte) 0),
            new ConfigEntry((short) 29, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 89),
            new ConfigEntry((short) 30, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 100),
            new ConfigEntry((short) 31, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 10),
            new ConfigEntry((short) 31, "", (byte) 65, false, false, (byte) 58, (byte) 0),
            new ConfigEntry((short) 32, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 0),
            new ConfigEntry((short) 33, StringDecoder.decode(new byte[] {}), (byte) 105, false, false, (byte) 97, (byte) 0),
            new ConfigEntry((short) 35, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 72),
            new ConfigEntry((short) 36, "", (byte) 53, false, false, (byte) 46, (byte) 0),
            new ConfigEntry((short) 37, StringDecoder.decode(new byte[] {}), (byte) 16, false, false, (byte) 9, (byte) 0),
            new ConfigEntry((short) 38, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 0),
            new ConfigEntry((short) 38, StringDecoder.decode(new byte[] {}), (byte) 15, false, false, (byte) 8, (byte) 0),
            new ConfigEntry((short) 39, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 99),
            new ConfigEntry((short) 41, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 5),
            new ConfigEntry((short) 43, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 52),
            new ConfigEntry((short) 44, StringDecoder.decode(new byte[] {}), (byte) 9, false, false, (byte) 2, (byte) 1),
            new ConfigEntry((short) 45, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 16),
            new ConfigEntry((short) 47, StringDecoder.decode(new byte[] {}), (byte) 13, false, false, (byte) 6, (byte) 0),
            new ConfigEntry((short) 49, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 41),
            new ConfigEntry((short) 50, StringDecoder.decode(new byte[] {}), (byte) 76, false, false, (byte) 69, (byte) 0),
            new ConfigEntry((short) 50, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 59),
            new ConfigEntry((short) 51, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 40),
            new ConfigEntry((short) 51, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 105),
            new ConfigEntry((short) 51, StringDecoder.decode(new byte[] {}), (byte) 83, true, true, (byte) 76, (byte) 0),
            new ConfigEntry((short) 52, StringDecoder.decode(new byte[] {}), (byte) 11, false, false, (byte) 4, (byte) 0),
            new ConfigEntry((short) 52, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 87),
            new ConfigEntry((short) 53, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 3),
            new ConfigEntry((short) 54, StringDecoder.decode(new byte[] {}), (byte) 35, false, false, (byte) 28, (byte) 37),
            new ConfigEntry((short) 57, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 28),
            new ConfigEntry((short) 58, StringDecoder.decode(new byte[] {}), (byte) 36, false, false, (byte) 29, (byte) 0),
            new ConfigEntry((short) 62, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 66),
            new ConfigEntry((short) 63, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 30),
            new ConfigEntry((short) 64, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 54),
            new ConfigEntry((short) 65, StringDecoder.decode(new byte[] {}), (byte) 27, false, false, (byte) 20, (byte) 20),
            new ConfigEntry((short) 67, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 70),
            new ConfigEntry((short) 69, StringDecoder.decode(new byte[] {}), (byte) 118, false, false, (byte) 0, (byte) 0),
            new ConfigEntry((short) 71, StringDecoder.decode(new byte[] {}), (byte) 70, false, false, (byte) 63, (byte) 0),
            new ConfigEntry((short) 72, StringDecoder.decode(new byte[] {}), (byte) 42, false, false, (byte) 35, (byte) 0),
            new ConfigEntry((short) 78, StringDecoder.decode(new byte[] {}), (byte) 21, false, false, (byte) 14, (byte) 0),
            new ConfigEntry((short) 79, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 38),
            new ConfigEntry((short) 79, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 29),
            new ConfigEntry((short) 84, StringDecoder.decode(new byte[] {}), (byte) 73, false, false, (byte) 66, (byte) 0),
            new ConfigEntry((short) 85, "", (byte) 38, false, false, (byte) 31, (byte) 0),
            new ConfigEntry((short) 86, StringDecoder.decode(new byte[] {}), (byte) 25, false, false, (byte) 18, (byte) 0),
            new ConfigEntry((short) 89, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 80),
            new ConfigEntry((short) 89, StringDecoder.decode(new byte[] {}), (byte) 95, false, false, (byte) 88, (byte) 0),
            new ConfigEntry((short) 90, StringDecoder.decode(new byte[] {}), (byte) 61, false, false, (byte) 54, (byte) 0),
            new ConfigEntry((short) 91, StringDecoder.decode(new byte[] {}), (byte) 57, false, false, (byte) 50, (byte) 0),
            new ConfigEntry((short) 92, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 32),
            new ConfigEntry((short) 94, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 26),
            new ConfigEntry((short) 95, StringDecoder.decode(new byte[] {}), (byte) 80, false, false, (byte) 73, (byte) 0),
            new ConfigEntry((short) 97, StringDecoder.decode(new byte[] {}), (byte) 56, false, false, (byte) 49, (byte) 0),
            new ConfigEntry((short) 97, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 7),
            new ConfigEntry((short) 97, "", (byte) 8, false, false, (byte) 1, (byte) 0),
            new ConfigEntry((short) 98, "", (byte) 14, false, false, (byte) 7, (byte) 0),
            new ConfigEntry((short) 99, StringDecoder.decode(new byte[] {}), (byte) 88, false, false, (byte) 81, (byte) 0),
            new ConfigEntry((short) 101, StringDecoder.decode(new byte[] {}), (byte) 79, false, false, (byte) 72, (byte) 0),
            new ConfigEntry((short) 101, "dd", (byte) 32, false, false, (byte) 25, (byte) 0),
            new ConfigEntry((short) 102, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 98),
            new ConfigEntry((short) 102, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 48),
            new ConfigEntry((short) 104, StringDecoder.decode(new byte[] {}), (byte) 52, false, false, (byte) 45, (byte) 0),
            new ConfigEntry((short) 104, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 13),
            new ConfigEntry((short) 105, "", (byte) 39, false, false, (byte) 32, (byte) 0),
            new ConfigEntry((short) 105, "", (byte) 55, false, false, (byte) 48, (byte) 0),
            new ConfigEntry((short) 107, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 94),
            new ConfigEntry((short) 107, StringDecoder.decode(new byte[] {}), (byte) 94, false, false, (byte) 87, (byte) 86),
            new ConfigEntry((short) 109, "", (byte) 37, false, false, (byte) 30, (byte) 0),
            new ConfigEntry((short) 109, "", (byte) 23, false, false, (byte) 16, (byte) 0),
            new ConfigEntry((short) 112, "", (byte) 81, false, false, (byte) 74, (byte) 0),
            new ConfigEntry((short) 113, "", (byte) 85, false, false, (byte) 78, (byte) 0),
            new ConfigEntry((short) 113, StringDecoder.decode(new byte[] {}), (byte) 90, false, false, (byte) 83, (byte) 0),
            new ConfigEntry((short) 115, StringDecoder.decode(new byte[] {}), (byte) 30, false, false, (byte) 23, (byte) 0),
            new ConfigEntry((short) 115, "", (byte) 89, false, false, (byte) 82, (byte) 0),
            new ConfigEntry((short) 117, "", (byte) 111, false, false, (byte) 103, (byte) 0),
            new ConfigEntry((short) 117, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 0),
            new ConfigEntry((short) 118, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 2),
            new ConfigEntry((short) 123, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 88),
            new ConfigEntry((short) 127, StringDecoder.decode(new byte[] {}), (byte) 62, false, false, (byte) 55, (byte) 0),
            new ConfigEntry((short) 127, StringDecoder.decode(new byte[] {}), (byte) 99, false, false, (byte) 92, (byte) 0),
            new ConfigEntry((short) 128, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 11),
            new ConfigEntry((short) 131, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 18),
            new ConfigEntry((short) 134, StringDecoder.decode(new byte[] {}), (byte) 28, false, false, (byte) 21, (byte) 24),
            new ConfigEntry((short) 136, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 4),
            new ConfigEntry((short) 136, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 104),
            new ConfigEntry((short) 137, StringDecoder.decode(new byte[] {}), (byte) 18, false, false, (byte) 11, (byte) 0),
            new ConfigEntry((short) 139, StringDecoder.decode(new byte[] {}), (byte) 44, false, false, (byte) 37, (byte) 43),
            new ConfigEntry((short) 141, StringDecoder.decode(new byte[] {}), (byte) 98, false, false, (byte) 91, (byte) 0),
            new ConfigEntry((short) 142, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 23),
            new ConfigEntry((short) 142, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 27),
            new ConfigEntry((short) 143, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 82),
            new ConfigEntry((short) 143, StringDecoder.decode(new byte[] {}), (byte) 31, true, true, (byte) 24, (byte) 0),
            new ConfigEntry((short) 150, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 63),
            new ConfigEntry((short) 150, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 84),
            new ConfigEntry((short) 151, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 93),
            new ConfigEntry((short) 151, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 39),
            new ConfigEntry((short) 154, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 44),
            new ConfigEntry((short) 154, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 62),
            new ConfigEntry((short) 160, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 103),
            new ConfigEntry((short) 160, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 58),
            new ConfigEntry((short) 161, StringDecoder.decode(new byte[] {}), (byte) 117, false, false, (byte) 0, (byte) 0),
            new ConfigEntry((short) 165, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 42),
            new ConfigEntry((short) 167, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 64),
            new ConfigEntry((short) 167, StringDecoder.decode(new byte[] {}), (byte) 119, false, false, (byte) 0, (byte) 0),
            new ConfigEntry((short) 167, StringDecoder.decode(new byte[] {}), (byte) 17, false, false, (byte) 10, (byte) 0),
            new ConfigEntry((short) 169, StringDecoder.decode(new byte[] {}), (byte) 96, false, false, (byte) 89, (byte) 0),
            new ConfigEntry((short) 172, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 83),
            new ConfigEntry((short) 172, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 0),
            new ConfigEntry((short) 172, StringDecoder.decode(new byte[] {}), (byte) 84, false, false, (byte) 77, (byte) 0),
            new ConfigEntry((short) 173, StringDecoder.decode(new byte[] {}), (byte) 68, false, false, (byte) 61, (byte) 0),
            new ConfigEntry((short) 173, StringDecoder.decode(new byte[] {}), (byte) 64, false, false, (byte) 57, (byte) 0),
            new ConfigEntry((short) 174, StringDecoder.decode(new byte[] {}), (byte) 100, false, false, (byte) 93, (byte) 0),
            new ConfigEntry((short) 175, StringDecoder.decode(new byte[] {}), (byte) 107, false, false, (byte) 99, (byte) 0),
            new ConfigEntry((short) 176, StringDecoder.decode(new byte[] {}), (byte) 69, false, false, (byte) 62, (byte) 0),
            new ConfigEntry((short) 178, StringDecoder.decode(new byte[] {}), (byte) 34, false, false, (byte) 27, (byte) 0),
            new ConfigEntry((short) 180, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 47),
            new ConfigEntry((short) 180, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 81),
            new ConfigEntry((short) 182, StringDecoder.decode(new byte[] {}), (byte) 74, false, false, (byte) 67, (byte) 0),
            new ConfigEntry((short) 183, StringDecoder.decode(new byte[] {}), (byte) 33, false, false, (byte) 26, (byte) 0),
            new ConfigEntry((short) 187, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 65),
            new ConfigEntry((short) 188, StringDecoder.decode(new byte[] {}), (byte) 91, true, true, (byte) 84, (byte) 0),
            new ConfigEntry((short) 191, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 77),
            new ConfigEntry((short) 192, StringDecoder.decode(new byte[] {}), (byte) 26, false, false, (byte) 19, (byte) 0),
            new ConfigEntry((short) 194, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 0),
            new ConfigEntry((short) 194, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 102),
            new ConfigEntry((short) 197, StringDecoder.decode(new byte[] {}), (byte) 10, false, false, (byte) 3, (byte) 0),
            new ConfigEntry((short) 198, StringDecoder.decode(new byte[] {}), (byte) 20, false, false, (byte) 13, (byte) 0),
            new ConfigEntry((short) 198, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 35),
            new ConfigEntry((short) 199, StringDecoder.decode(new byte[] {}), (byte) 40, false, false, (byte) 33, (byte) 0),
            new ConfigEntry((short) 201, StringDecoder.decode(new byte[] {}), (byte) 41, false, false, (byte) 34, (byte) 0),
            new ConfigEntry((short) 202, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 34),
            new ConfigEntry((short) 206, StringDecoder.decode(new byte[] {}), (byte) 43, false, false, (byte) 36, (byte) 0),
            new ConfigEntry((short) 207, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 17),
            new ConfigEntry((short) 208, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 31),
            new ConfigEntry((short) 210, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 0),
            new ConfigEntry((short) 211, StringDecoder.decode(new byte[] {}), (byte) 77, false, false, (byte) 70, (byte) 71),
            new ConfigEntry((short) 212, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 6),
            new ConfigEntry((short) 212, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 0),
            new ConfigEntry((short) 213, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 96),
            new ConfigEntry((short) 213, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 45),
            new ConfigEntry((short) 214, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 69),
            new ConfigEntry((short) 215, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 8),
            new ConfigEntry((short) 215, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 60),
            new ConfigEntry((short) 216, StringDecoder.decode(new byte[] {}), (byte) 54, false, false, (byte) 47, (byte) 0),
            new ConfigEntry((short) 219, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 50),
            new ConfigEntry((short) 219, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 85),
            new ConfigEntry((short) 220, StringDecoder.decode(new byte[] {}), (byte) 71, false, false, (byte) 64, (byte) 0),
            new ConfigEntry((short) 226, StringDecoder.decode(new byte[] {}), (byte) 116, true, true, (byte) 107, (byte) 0),
            new ConfigEntry((short) 230, StringDecoder.decode(new byte[] {}), (byte) 19, false, false, (byte) 12, (byte) 0),
            new ConfigEntry((short) 231, StringDecoder.decode(new byte[] {}), (byte) 75, false, false, (byte) 68, (byte) 0),
            new ConfigEntry((short) 234, StringDecoder.decode(new byte[] {}), (byte) 29, false, false, (byte) 22, (byte) 0),
            new ConfigEntry((short) 236, StringDecoder.decode(new byte[] {}), (byte) 63, false, false, (byte) 56, (byte) 53),
            new ConfigEntry((short) 238, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 91),
            new ConfigEntry((short) 238, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 15),
            new ConfigEntry((short) 241, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 0),
            new ConfigEntry((short) 245, StringDecoder.decode(new byte[] {}), (byte) 72, false, false, (byte) 65, (byte) 0),
            new ConfigEntry((short) 245, "", (byte) 103, false, false, (byte) 95, (byte) 0),
            new ConfigEntry((short) 246, StringDecoder.decode(new byte[] {}), (byte) 115, true, true, (byte) 108, (byte) 0),
            new ConfigEntry((short) 250, "", (byte) 112, false, false, (byte) 104, (byte) 0),
            new ConfigEntry((short) 250, StringDecoder.decode(new byte[] {}), (byte) 93, false, false, (byte) 86, (byte) 0),
            new ConfigEntry((short) 251, StringDecoder.decode(new byte[] {}), (byte) 82, false, false, (byte) 75, (byte) 0),
            new ConfigEntry((short) 253, StringDecoder.decode(new byte[] {}), (byte) 22, false, false, (byte) 15, (byte) 0),
            new ConfigEntry((short) 254, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 92),
            new ConfigEntry((short) 257, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 79),
            new ConfigEntry((short) 257, "", (byte) 106, false, false, (byte) 98, (byte) 0),
            new ConfigEntry((short) 260, StringDecoder.decode(new byte[] {}), (byte) 58, false, false, (byte) 51, (byte) 0),
            new ConfigEntry((short) 261, "tt", (byte) 110, false, false, (byte) 102, (byte) 0),
            new ConfigEntry((short) 262, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 0),
            new ConfigEntry((short) 263, StringDecoder.decode(new byte[] {}), (byte) 97, true, true, (byte) 90, (byte) 90),
            new ConfigEntry((short) 264, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 14),
            new ConfigEntry((short) 264, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 19),
            new ConfigEntry((short) 265, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 36),
            new ConfigEntry((short) 266, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 0),
            new ConfigEntry((short) 267, StringDecoder.decode(new byte[] {}), (byte) 24, false, false, (byte) 17, (byte) 0),
            new ConfigEntry((short) 267, "", (byte) 109, false, false, (byte) 101, (byte) 0),
            new ConfigEntry((short) 268, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 78),
            new ConfigEntry((short) 270, "", (byte) 46, false, false, (byte) 39, (byte) 0),
            new ConfigEntry((short) 271, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 46),
            new ConfigEntry((short) 271, "", (byte) 47, false, false, (byte) 40, (byte) 0),
            new ConfigEntry((short) 272, "", (byte) 48, false, false, (byte) 41, (byte) 0),
            new ConfigEntry((short) 272, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 33),
            new ConfigEntry((short) 273, "", (byte) 49, false, false, (byte) 42, (byte) 0),
            new ConfigEntry((short) 274, "", (byte) 50, false, false, (byte) 43, (byte) 0),
            new ConfigEntry((short) 275, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 67),
            new ConfigEntry((short) 275, "", (byte) 51, false, false, (byte) 44, (byte) 0),
            new ConfigEntry((short) 278, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 68),
            new ConfigEntry((short) 279, StringDecoder.decode(new byte[] {}), (byte) 66, false, false, (byte) 59, (byte) 57),
            new ConfigEntry((short) 281, StringDecoder.decode(new byte[] {}), (byte) 60, false, false, (byte) 53, (byte) 0),
            new ConfigEntry((short) 281, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 25),
            new ConfigEntry((short) 284, "", (byte) 78, false, false, (byte) 71, (byte) 0),
            new ConfigEntry((short) 285, StringDecoder.decode(new byte[] {}), (byte) 101, false, false, (byte) 94, (byte) 0),
            new ConfigEntry((short) 287, "", (byte) 86, false, false, (byte) 79, (byte) 0),
            new ConfigEntry((short) 290, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 0),
            new ConfigEntry((short) 291, StringDecoder.decode(new byte[] {}), (byte) 12, false, false, (byte) 5, (byte) 0),
            new ConfigEntry((short) 291, "", (byte) 87, false, false, (byte) 80, (byte) 0),
            new ConfigEntry((short) 292, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 101),
            new ConfigEntry((short) 293, StringDecoder.decode(new byte[] {}), (byte) 108, true, false, (byte) 100, (byte) 95),
            new ConfigEntry((short) 294, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 61),
            new ConfigEntry((short) 296, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 74),
            new ConfigEntry((short) 298, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 76),
            new ConfigEntry((short) 298, StringDecoder.decode(new byte[] {}), (byte) 0, (byte) 12),
            new ConfigEntry((short) 299, null, (byte) 0, (byte) 0),
    };

}
