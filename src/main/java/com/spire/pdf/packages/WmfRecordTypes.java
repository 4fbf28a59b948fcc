/*
 * Maps a fixed set of integer record codes to text labels and back, and also carries two helpers
 * that do not touch those tables. getRecordTypeName and getRecordTypeAltName switch on the same 70
 * codes. Each builds its label by calling ParseErrors.decrypt or StringDecoder.decodeString; for
 * every code, and for the default, the two methods call opposite decoders, and both fall back to a
 * default label for any other code. getRecordTypeCode goes the other way through an ordered chain
 * of equality tests and throws IllegalArgumentException when nothing matches. The class keeps no
 * mutable fields and cannot be instantiated, so its methods need no setup and no call order.
 */
package com.spire.pdf.packages;

/**
 * The class is final and its only constructor is private, so it serves purely as a holder of
 * static members reached through the class name.
 */
@Internal
public final class WmfRecordTypes {
    /**
     * Each value is a compile-time constant, which is what lets the switches below use these names
     * as case labels; turning one into a computed value, or giving two of them the same number,
     * would stop those switches from compiling. The declaration order is unsorted and has no
     * effect on any lookup.
     */
    public static final int wmfRecordType2881 = 2881;
    public static final int wmfRecordType313 = 313;
    public static final int wmfRecordType1045 = 1045;
    public static final int wmfRecordType1046 = 1046;
    public static final int wmfRecordType1078 = 1078;
    public static final int wmfRecordType526 = 526;
    public static final int wmfRecordType1352 = 1352;
    public static final int wmfRecordType1565 = 1565;
    public static final int wmfRecordType301 = 301;
    public static final int wmfRecordType1051 = 1051;
    public static final int wmfRecordType1042 = 1042;
    public static final int wmfRecordType804 = 804;
    public static final int wmfRecordType298 = 298;
    public static final int wmfRecordType262 = 262;
    public static final int wmfRecordType1574 = 1574;
    public static final int wmfRecordType30 = 30;
    public static final int wmfRecordType1055 = 1055;
    public static final int wmfRecordType2071 = 2071;
    public static final int wmfRecordType525 = 525;
    public static final int wmfRecordType55 = 55;
    public static final int wmfRecordType763 = 763;
    public static final int wmfRecordType1040 = 1040;
    public static final int wmfRecordType260 = 260;
    public static final int wmfRecordType1336 = 1336;
    public static final int wmfRecordType2610 = 2610;
    public static final int wmfRecordType524 = 524;
    public static final int wmfRecordType302 = 302;
    public static final int wmfRecordType529 = 529;
    public static final int wmfRecordType1048 = 1048;
    public static final int wmfRecordType295 = 295;
    public static final int wmfRecordType329 = 329;
    public static final int wmfRecordType561 = 561;
    public static final int wmfRecordType762 = 762;
    public static final int wmfRecordType527 = 527;
    public static final int wmfRecordType1313 = 1313;
    public static final int wmfRecordType263 = 263;
    public static final int wmfRecordType247 = 247;
    public static final int wmfRecordType544 = 544;
    public static final int wmfRecordType264 = 264;
    public static final int wmfRecordType2074 = 2074;
    public static final int wmfRecordType521 = 521;
    public static final int wmfRecordType522 = 522;
    public static final int wmfRecordType1049 = 1049;
    public static final int wmfRecordType2368 = 2368;
    public static final int wmfRecordType322 = 322;
    public static final int wmfRecordType3379 = 3379;
    public static final int wmfRecordType552 = 552;
    public static final int wmfRecordType531 = 531;
    public static final int wmfRecordType53 = 53;
    public static final int wmfRecordType1791 = 1791;
    public static final int wmfRecordType258 = 258;
    public static final int wmfRecordType1564 = 1564;
    public static final int wmfRecordType300 = 300;
    public static final int wmfRecordType532 = 532;
    public static final int wmfRecordType1065 = 1065;
    public static final int wmfRecordType299 = 299;
    public static final int wmfRecordType259 = 259;
    public static final int wmfRecordType2096 = 2096;
    public static final int wmfRecordType523 = 523;
    public static final int wmfRecordType505 = 505;
    public static final int wmfRecordType564 = 564;
    public static final int wmfRecordType2851 = 2851;
    public static final int wmfRecordType805 = 805;
    public static final int wmfRecordType2338 = 2338;
    /**
     * Case 0 in both switches is written as the literal 0 rather than through this name, and
     * getRecordTypeCode assigns the literal 0 too, so changing this constant alone would not
     * change what those lookups do with 0.
     */
    public static final int wmfRecordType0 = 0;
    public static final int wmfRecordType261 = 261;
    /**
     * No case in either switch and no branch in getRecordTypeCode refers to 70, so
     * getRecordTypeName(70) and getRecordTypeAltName(70) take their default branches, and no name
     * maps back to 70.
     */
    public static final int wmfRecordType70 = 70;
    public static final int wmfRecordType496 = 496;
    public static final int wmfRecordType513 = 513;
    public static final int wmfRecordType3907 = 3907;
    public static final int wmfRecordType764 = 764;

    /**
     * Blocks instantiation from outside; since every member is static there is nothing an instance
     * could add.
     */
    private WmfRecordTypes() {
    }

    /**
     * Forward lookup from a code to its primary label: a switch picks one of 70 cases, and that
     * case decodes its label on every call, with nothing cached between calls. Which decoder a
     * case uses is fixed per code and is always the opposite of the one getRecordTypeAltName uses
     * for the same code.
     */
    public static String getRecordTypeName(int gdiWmfRecordType) {
        // str is assigned in every case and in default, so Java's definite-assignment rule accepts
        // the return with no initializer; a new case that forgot to assign it would fail to
        // compile.
        String str;
        // Case order does not affect which case matches, since matching is by value; every case
        // ends in break, so there is no fall-through and a new case needs its own break.
        switch (gdiWmfRecordType) {
            // The literal 0 here matches the value of wmfRecordType0.
            case 0 /* 0 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType30 /* 30 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType53 /* 53 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType55 /* 55 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType247 /* 247 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType258 /* 258 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType259 /* 259 */:
                // From this case on, both decoders appear mixed; the choice per code matters,
                // because getRecordTypeAltName swaps it for every code, including the default.
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType260 /* 260 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType261 /* 261 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType262 /* 262 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType263 /* 263 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType264 /* 264 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType295 /* 295 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType298 /* 298 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType299 /* 299 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType300 /* 300 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType301 /* 301 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType302 /* 302 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType313 /* 313 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType322 /* 322 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType329 /* 329 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType496 /* 496 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType505 /* 505 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType513 /* 513 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType521 /* 521 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType522 /* 522 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType523 /* 523 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType524 /* 524 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType525 /* 525 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType526 /* 526 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType527 /* 527 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType529 /* 529 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType531 /* 531 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType532 /* 532 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType544 /* 544 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType552 /* 552 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType561 /* 561 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType564 /* 564 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType762 /* 762 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType763 /* 763 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType764 /* 764 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType804 /* 804 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType805 /* 805 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType1040 /* 1040 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType1042 /* 1042 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType1045 /* 1045 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType1046 /* 1046 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType1048 /* 1048 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType1049 /* 1049 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType1051 /* 1051 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType1055 /* 1055 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType1065 /* 1065 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType1078 /* 1078 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType1313 /* 1313 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType1336 /* 1336 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType1352 /* 1352 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType1564 /* 1564 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType1565 /* 1565 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType1574 /* 1574 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType1791 /* 1791 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType2071 /* 2071 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType2074 /* 2074 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType2096 /* 2096 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType2338 /* 2338 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType2368 /* 2368 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType2610 /* 2610 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType2851 /* 2851 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType2881 /* 2881 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType3379 /* 3379 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType3907 /* 3907 */:
                str = ParseErrors.decrypt("");
                break;
            // Any code outside the 70 listed ones, including 70 itself and negative values, lands
            // here, so the switch never rejects a code; callers cannot tell an unknown code from a
            // known one by an exception.
            default:
                str = ParseErrors.decrypt("");
                break;
        }
        return str;
    }

    /**
     * Allocates a new zero-length array on every call, so two results are never the same object
     * under == even though both have length 0, and writing into one can never affect another.
     */
    public static int[] emptyIntArray() {
        return new int[]{};
    }

    // XORs characters from the end of the string with two alternating keys.
    public static String decodeXorString(String str) {
        // A null argument throws NullPointerException here; an empty string gives length 0, the
        // loop below is skipped and an empty string is returned.
        int length = str.length();
        // The output buffer has the input's length, and the loop writes each position exactly
        // once, so no slot keeps its default zero char.
        char[] chars = new char[length];
        // Java binds << tighter than ^, so this is ((2 ^ 5) << 3) ^ 3 = (7 << 3) ^ 3 = 56 ^ 3 =
        // 59.
        int secondKey = (2 ^ 5) << 3 ^ 3;
        // (3 << 3) ^ 5 = 24 ^ 5 = 29; this key goes to the last character and to every second
        // position before it.
        int firstKey = 3 << 3 ^ 5;
        // Walking from the end ties each position's key to its distance from the last character,
        // not from the first: for length 3, positions 2 and 0 use 29 and position 1 uses 59; for
        // length 4, positions 3 and 1 use 29 and positions 2 and 0 use 59.
        int index = length - 1;
        // Each pass handles up to two positions, first-key then second-key, moving leftwards, and
        // the loop ends once index drops below 0.
        while (index >= 0) {
            // The position is captured before the decrement, so the step works on the current slot
            // and leaves index on the next slot to the left.
            int firstPos = index;
            index--;
            chars[firstPos] = (char) (str.charAt(firstPos) ^ firstKey);
            // For odd lengths the loop ends here, after a first-key step at position 0; without
            // this check the second-key step would call charAt(-1) and throw.
            if (index < 0) {
                break;
            }
            int secondPos = index;
            index--;
            // Both keys are below 64, so XOR changes only the low six bits and the result is still
            // a valid char; applying the method twice to one string returns the original, since
            // every position gets the same key both times.
            chars[secondPos] = (char) (str.charAt(secondPos) ^ secondKey);
        }
        // new String(char[]) copies the buffer, so the returned string does not share storage with
        // chars.
        return new String(chars);
    }

    /**
     * Uses the same 70 case codes and a default just like getRecordTypeName, but each case, and
     * the default too, calls the other decoder: for example 0 uses StringDecoder.decodeString here
     * and ParseErrors.decrypt there, while 259 is the reverse. The two switches must be kept in
     * step, since a code added to only one method will reach the default in the other.
     */
    public static String getRecordTypeAltName(int gdiWmfRecordType) {
        // As in getRecordTypeName, every case and the default assign str, which is what satisfies
        // definite assignment at the return.
        String str;
        switch (gdiWmfRecordType) {
            // The literal 0 again stands for wmfRecordType0.
            case 0 /* 0 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType30 /* 30 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType53 /* 53 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType55 /* 55 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType247 /* 247 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType258 /* 258 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType259 /* 259 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType260 /* 260 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType261 /* 261 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType262 /* 262 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType263 /* 263 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType264 /* 264 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType295 /* 295 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType298 /* 298 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType299 /* 299 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType300 /* 300 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType301 /* 301 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType302 /* 302 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType313 /* 313 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType322 /* 322 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType329 /* 329 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType496 /* 496 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType505 /* 505 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType513 /* 513 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType521 /* 521 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType522 /* 522 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType523 /* 523 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType524 /* 524 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType525 /* 525 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType526 /* 526 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType527 /* 527 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType529 /* 529 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType531 /* 531 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType532 /* 532 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType544 /* 544 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType552 /* 552 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType561 /* 561 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType564 /* 564 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType762 /* 762 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType763 /* 763 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType764 /* 764 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType804 /* 804 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType805 /* 805 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType1040 /* 1040 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType1042 /* 1042 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType1045 /* 1045 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType1046 /* 1046 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType1048 /* 1048 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType1049 /* 1049 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType1051 /* 1051 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType1055 /* 1055 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType1065 /* 1065 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType1078 /* 1078 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType1313 /* 1313 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType1336 /* 1336 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType1352 /* 1352 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType1564 /* 1564 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType1565 /* 1565 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType1574 /* 1574 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType1791 /* 1791 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType2071 /* 2071 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType2074 /* 2074 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType2096 /* 2096 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType2338 /* 2338 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType2368 /* 2368 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType2610 /* 2610 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType2851 /* 2851 */:
                str = ParseErrors.decrypt("");
                break;
            case wmfRecordType2881 /* 2881 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType3379 /* 3379 */:
                str = StringDecoder.decodeString("");
                break;
            case wmfRecordType3907 /* 3907 */:
                str = StringDecoder.decodeString("");
                break;
            // Unlisted codes, 70 among them, get the default label here instead of an error, as in
            // getRecordTypeName, so the two label methods never disagree on which codes count as
            // known.
            default:
                str = StringDecoder.decodeString("");
                break;
        }
        return str;
    }

    /**
     * Reverse lookup from a label to a code, done as a chain of equals tests in fixed order; the
     * first branch whose decoded text equals the argument wins, so if two decoded labels were ever
     * equal the later branch could never be reached. The decoded text sits on the left of each
     * equals, so the argument itself is never dereferenced here.
     */
    public static int getRecordTypeCode(String gdiWmfRecordTypeName) {
        // recordType is assigned in every branch that does not throw, and the final else throws,
        // so definite assignment holds at the return without an initializer.
        int recordType;
        // Each test decodes its label afresh, so a name that matches nothing costs up to 70
        // decoder calls plus one more for the exception message; the branches alternate between
        // ParseErrors.decrypt and StringDecoder.decodeString, starting with the former.
        if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            // Assigns the literal 0, equal to wmfRecordType0, rather than the constant.
            recordType = 0;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            // The branches are not in numeric order, so a new code's branch can go anywhere before
            // the final else, as long as the first-match rule still lets it be reached.
            recordType = wmfRecordType513;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType258;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType259;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType260;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType261;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType262;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType263;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType264;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType521;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType522;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType523;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType524;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType525;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType526;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType527;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType1040;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType529;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType1042;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType531;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType532;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType1045;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType1046;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType2071;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType1048;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType1049;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType2074;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType1051;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType1564;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType1565;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            // The numeric order breaks again here: 30 follows 1565, and 53 later follows 564, so
            // finding a code's branch means scanning the whole chain rather than a sorted run.
            recordType = wmfRecordType30;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType1055;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType544;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType1313;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType2338;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType2851;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType804;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType805;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType1574;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType295;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType552;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType1065;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType298;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType299;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType300;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType301;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType302;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType2096;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType561;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType2610;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType3379;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType564;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType53;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType1078;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType55;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType1336;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType313;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType2368;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType2881;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType322;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType3907;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType1352;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType329;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType496;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType247;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType505;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType762;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType763;
        } else if (ParseErrors.decrypt("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType764;
        } else if (StringDecoder.decodeString("").equals(gdiWmfRecordTypeName)) {
            recordType = wmfRecordType1791;
        } else {
            // Unlike the two switches, which fall back to a default label, this direction rejects
            // any name it does not find, so callers passing free-form text have to expect
            // IllegalArgumentException.
            throw new IllegalArgumentException(ParseErrors.decrypt(""));
        }
        // Reached only after some branch assigned recordType, so the result is always one of the
        // 70 codes named in the branches and never 70.
        return recordType;
    }
}
