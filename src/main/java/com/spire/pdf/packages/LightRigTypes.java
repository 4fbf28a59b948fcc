/*
 * Maps light rig types between the integer codes 0x00 to 0x1b and text, in both directions.
 * getLightRigTypeIndex turns a name into a code by testing it against decoded strings in a fixed
 * order, and throws when nothing matches. getLightRigTypeName and getLightRigTypeLabel turn a code
 * back into decoded text and return a default string for codes they do not list.
 * getLightRigTypeIndices hands out the codes 0 through 26 as a fresh array, and unscrambleString
 * is a standalone routine that undoes a two-key alternating XOR, working from the end of its
 * input. The class holds no mutable state.
 */
package com.spire.pdf.packages;

/**
 * Declared final with a private constructor, so it serves only as a holder of static constants and
 * lookups.
 */
public final class LightRigTypes {
    /**
     * Each constant's value equals its numeric suffix; for example LIGHT_RIG_TYPE_25 is 0x19, that
     * is 25. The list covers 0 to 27 but is not written in numeric order, and two constants
     * sharing a value among 0 to 26 would stop both switches below from compiling.
     */
    public static final int LIGHT_RIG_TYPE_8 = 0x08;
    public static final int LIGHT_RIG_TYPE_6 = 0x06;
    public static final int LIGHT_RIG_TYPE_0 = 0x00;
    public static final int LIGHT_RIG_TYPE_25 = 0x19;
    public static final int LIGHT_RIG_TYPE_14 = 0x0e;
    public static final int LIGHT_RIG_TYPE_9 = 0x09;
    public static final int LIGHT_RIG_TYPE_2 = 0x02;
    public static final int LIGHT_RIG_TYPE_16 = 0x10;
    public static final int LIGHT_RIG_TYPE_17 = 0x11;
    public static final int LIGHT_RIG_TYPE_12 = 0x0c;
    public static final int LIGHT_RIG_TYPE_18 = 0x12;
    public static final int LIGHT_RIG_TYPE_3 = 0x03;
    public static final int LIGHT_RIG_TYPE_15 = 0x0f;
    public static final int LIGHT_RIG_TYPE_19 = 0x13;
    public static final int LIGHT_RIG_TYPE_20 = 0x14;
    public static final int LIGHT_RIG_TYPE_24 = 0x18;
    public static final int LIGHT_RIG_TYPE_23 = 0x17;
    public static final int LIGHT_RIG_TYPE_11 = 0x0b;
    public static final int LIGHT_RIG_TYPE_21 = 0x15;
    public static final int LIGHT_RIG_TYPE_22 = 0x16;
    public static final int LIGHT_RIG_TYPE_4 = 0x04;
    public static final int LIGHT_RIG_TYPE_1 = 0x01;
    public static final int LIGHT_RIG_TYPE_5 = 0x05;
    public static final int LIGHT_RIG_TYPE_10 = 0x0a;
    public static final int LIGHT_RIG_TYPE_13 = 0x0d;
    public static final int LIGHT_RIG_TYPE_7 = 0x07;
    /**
     * LIGHT_RIG_TYPE_27 is the highest code, yet no branch of getLightRigTypeIndex returns it and
     * neither switch lists it, so both switches give it their default string.
     */
    public static final int LIGHT_RIG_TYPE_27 = 0x1b;
    public static final int LIGHT_RIG_TYPE_26 = 0x1a;
    
    /**
     * Gets the index for a light rig type name.
     */
    public static int getLightRigTypeIndex(String dmlLightRigTypeName) {
        
        // Branches are tried top to bottom and the first equal string wins, so if two decoded
        // names were equal the later code could never be returned. The comparison calls equals on
        // the decoded text, which is case-sensitive, and String.equals returns false for a null
        // argument, so a null name falls through every branch to the exception.
        if (StringPool.decode("").equals(dmlLightRigTypeName)) {
            return LightRigTypes.LIGHT_RIG_TYPE_0;
        }
        
        else if (StringTable.decode("").equals(dmlLightRigTypeName)) {
            // Even codes are decoded through StringPool and odd codes through StringTable, and the
            // same alternation holds in both switches below.
            return LightRigTypes.LIGHT_RIG_TYPE_1;
        }
        
        else if (StringPool.decode("").equals(dmlLightRigTypeName)) {
            return LightRigTypes.LIGHT_RIG_TYPE_2;
        }
        
        else if (StringTable.decode("").equals(dmlLightRigTypeName)) {
            return LightRigTypes.LIGHT_RIG_TYPE_3;
        }
        
        else if (StringPool.decode("").equals(dmlLightRigTypeName)) {
            return LightRigTypes.LIGHT_RIG_TYPE_4;
        }
        
        else if (StringTable.decode("").equals(dmlLightRigTypeName)) {
            return LightRigTypes.LIGHT_RIG_TYPE_5;
        }
        
        else if (StringPool.decode("").equals(dmlLightRigTypeName)) {
            return LightRigTypes.LIGHT_RIG_TYPE_6;
        }
        
        else if (StringTable.decode("").equals(dmlLightRigTypeName)) {
            return LightRigTypes.LIGHT_RIG_TYPE_7;
        }
        
        else if (StringPool.decode("").equals(dmlLightRigTypeName)) {
            return LightRigTypes.LIGHT_RIG_TYPE_8;
        }
        
        else if (StringTable.decode("").equals(dmlLightRigTypeName)) {
            return LightRigTypes.LIGHT_RIG_TYPE_9;
        }
        
        else if (StringPool.decode("").equals(dmlLightRigTypeName)) {
            return LightRigTypes.LIGHT_RIG_TYPE_10;
        }
        
        else if (StringTable.decode("").equals(dmlLightRigTypeName)) {
            return LightRigTypes.LIGHT_RIG_TYPE_11;
        }
        
        else if (StringPool.decode("").equals(dmlLightRigTypeName)) {
            return LightRigTypes.LIGHT_RIG_TYPE_12;
        }
        
        else if (StringTable.decode("").equals(dmlLightRigTypeName)) {
            return LightRigTypes.LIGHT_RIG_TYPE_13;
        }
        
        else if (StringPool.decode("").equals(dmlLightRigTypeName)) {
            return LightRigTypes.LIGHT_RIG_TYPE_14;
        }
        
        else if (StringTable.decode("").equals(dmlLightRigTypeName)) {
            return LightRigTypes.LIGHT_RIG_TYPE_15;
        }
        
        else if (StringPool.decode("").equals(dmlLightRigTypeName)) {
            return LightRigTypes.LIGHT_RIG_TYPE_16;
        }
        
        else if (StringTable.decode("").equals(dmlLightRigTypeName)) {
            return LightRigTypes.LIGHT_RIG_TYPE_17;
        }
        
        else if (StringPool.decode("").equals(dmlLightRigTypeName)) {
            return LightRigTypes.LIGHT_RIG_TYPE_18;
        }
        
        else if (StringTable.decode("").equals(dmlLightRigTypeName)) {
            return LightRigTypes.LIGHT_RIG_TYPE_19;
        }
        
        else if (StringPool.decode("").equals(dmlLightRigTypeName)) {
            return LightRigTypes.LIGHT_RIG_TYPE_20;
        }
        
        else if (StringTable.decode("").equals(dmlLightRigTypeName)) {
            return LightRigTypes.LIGHT_RIG_TYPE_21;
        }
        
        else if (StringPool.decode("").equals(dmlLightRigTypeName)) {
            return LightRigTypes.LIGHT_RIG_TYPE_22;
        }
        
        else if (StringTable.decode("").equals(dmlLightRigTypeName)) {
            return LightRigTypes.LIGHT_RIG_TYPE_23;
        }
        
        else if (StringPool.decode("").equals(dmlLightRigTypeName)) {
            return LightRigTypes.LIGHT_RIG_TYPE_24;
        }
        
        else if (StringTable.decode("").equals(dmlLightRigTypeName)) {
            return LightRigTypes.LIGHT_RIG_TYPE_25;
        }
        
        else if (StringPool.decode("").equals(dmlLightRigTypeName)) {
            // Code 26 is the last one this chain can return.
            return LightRigTypes.LIGHT_RIG_TYPE_26;
        }
        
        // Any name not matched above ends here. Unlike the two switches, which fall back to a
        // default string, this lookup fails with IllegalArgumentException, so callers reading
        // names from documents must be ready to catch it.
        throw new IllegalArgumentException(StringTable.decode(""));
        
    }
    
    /**
     * Private constructor - class is not meant to be instantiated.
     */
    private LightRigTypes() {
        
    }
    
    /**
     * Returns all the indices.
     */
    public static int[] getLightRigTypeIndices() {
        
        // Builds a new array of 27 codes, 0 through 26, on every call, so a caller may change it
        // without affecting later calls. The entries are plain literals rather than the constants,
        // so they must be updated by hand if a constant's value changes.
        return new int[] {
            0,
            1,
            2,
            3,
            4,
            5,
            6,
            7,
            8,
            9,
            10,
            11,
            12,
            13,
            14,
            15,
            16,
            17,
            18,
            19,
            20,
            21,
            22,
            23,
            24,
            25,
            26
        };
        
    }
    
    /**
     * Returns a label string for a given light rig type; unknown types get a default string.
     */
    public static String getLightRigTypeLabel(int dmlLightRigType) {
        
        // The case labels can name the constants because those are compile-time int constants.
        // Codes 0 through 26 each get their own decoded text. Any other int, such as 27 or -1,
        // skips the switch and gets the default below instead of an exception.
        switch (dmlLightRigType) {
            case LIGHT_RIG_TYPE_0:
                return StringPool.decode("");
            case LIGHT_RIG_TYPE_1:
                return StringTable.decode("");
            case LIGHT_RIG_TYPE_2:
                return StringPool.decode("");
            case LIGHT_RIG_TYPE_3:
                return StringTable.decode("");
            case LIGHT_RIG_TYPE_4:
                return StringPool.decode("");
            case LIGHT_RIG_TYPE_5:
                return StringTable.decode("");
            case LIGHT_RIG_TYPE_6:
                return StringPool.decode("");
            case LIGHT_RIG_TYPE_7:
                return StringTable.decode("");
            case LIGHT_RIG_TYPE_8:
                return StringPool.decode("");
            case LIGHT_RIG_TYPE_9:
                return StringTable.decode("");
            case LIGHT_RIG_TYPE_10:
                return StringPool.decode("");
            case LIGHT_RIG_TYPE_11:
                return StringTable.decode("");
            case LIGHT_RIG_TYPE_12:
                return StringPool.decode("");
            case LIGHT_RIG_TYPE_13:
                return StringTable.decode("");
            case LIGHT_RIG_TYPE_14:
                return StringPool.decode("");
            case LIGHT_RIG_TYPE_15:
                return StringTable.decode("");
            case LIGHT_RIG_TYPE_16:
                return StringPool.decode("");
            case LIGHT_RIG_TYPE_17:
                return StringTable.decode("");
            case LIGHT_RIG_TYPE_18:
                return StringPool.decode("");
            case LIGHT_RIG_TYPE_19:
                return StringTable.decode("");
            case LIGHT_RIG_TYPE_20:
                return StringPool.decode("");
            case LIGHT_RIG_TYPE_21:
                return StringTable.decode("");
            case LIGHT_RIG_TYPE_22:
                return StringPool.decode("");
            case LIGHT_RIG_TYPE_23:
                return StringTable.decode("");
            case LIGHT_RIG_TYPE_24:
                return StringPool.decode("");
            case LIGHT_RIG_TYPE_25:
                return StringTable.decode("");
            case LIGHT_RIG_TYPE_26:
                return StringPool.decode("");
        }
        
        // Default for every unlisted code, decoded through StringTable like the odd-numbered
        // cases.
        return StringTable.decode("");
        
    }
    
    /**
     * Gets string name of Light rig type from an index of light rig type.
     * 
     * @param dmlLightRigType Light rig type index.
     * @return A string name of Light rig type.
     */
    public static String getLightRigTypeName(int dmlLightRigType) {
        
        // Uses the same case layout and default as getLightRigTypeLabel, but with its own set of
        // decode calls. Text produced here maps back to the same code through getLightRigTypeIndex
        // only when the two methods decode matching strings for that code.
        switch (dmlLightRigType) {
            case LIGHT_RIG_TYPE_0:
                return StringPool.decode("");
            case LIGHT_RIG_TYPE_1:
                return StringTable.decode("");
            case LIGHT_RIG_TYPE_2:
                return StringPool.decode("");
            case LIGHT_RIG_TYPE_3:
                return StringTable.decode("");
            case LIGHT_RIG_TYPE_4:
                return StringPool.decode("");
            case LIGHT_RIG_TYPE_5:
                return StringTable.decode("");
            case LIGHT_RIG_TYPE_6:
                return StringPool.decode("");
            case LIGHT_RIG_TYPE_7:
                return StringTable.decode("");
            case LIGHT_RIG_TYPE_8:
                return StringPool.decode("");
            case LIGHT_RIG_TYPE_9:
                return StringTable.decode("");
            case LIGHT_RIG_TYPE_10:
                return StringPool.decode("");
            case LIGHT_RIG_TYPE_11:
                return StringTable.decode("");
            case LIGHT_RIG_TYPE_12:
                return StringPool.decode("");
            case LIGHT_RIG_TYPE_13:
                return StringTable.decode("");
            case LIGHT_RIG_TYPE_14:
                return StringPool.decode("");
            case LIGHT_RIG_TYPE_15:
                return StringTable.decode("");
            case LIGHT_RIG_TYPE_16:
                return StringPool.decode("");
            case LIGHT_RIG_TYPE_17:
                return StringTable.decode("");
            case LIGHT_RIG_TYPE_18:
                return StringPool.decode("");
            case LIGHT_RIG_TYPE_19:
                return StringTable.decode("");
            case LIGHT_RIG_TYPE_20:
                return StringPool.decode("");
            case LIGHT_RIG_TYPE_21:
                return StringTable.decode("");
            case LIGHT_RIG_TYPE_22:
                return StringPool.decode("");
            case LIGHT_RIG_TYPE_23:
                return StringTable.decode("");
            case LIGHT_RIG_TYPE_24:
                return StringPool.decode("");
            case LIGHT_RIG_TYPE_25:
                return StringTable.decode("");
            case LIGHT_RIG_TYPE_26:
                return StringPool.decode("");
        }
        
        // Returned for every code outside 0 to 26, so this method never throws on an unknown code.
        return StringTable.decode("");
        
    }
    
    /**
     * Reverses the XOR scrambling of a string, walking from the end and
     * alternating between two keys.
     */
    public static String unscrambleString(final String encoded) {
        int spareKey = (3 ^ 5) << 4 ^ (2 ^ 5) << 1;
        // A null argument throws NullPointerException here. An empty string gives length 0, so the
        // loop below never runs and an empty string is returned.
        final int length = encoded.length();
        final char[] buffer = new char[length];
        // mask and previous are the two XOR keys. previous is applied to the last character and
        // mask to the one before it, and the two keys alternate toward the start.
        int mask = 5 << 4 ^ 5;
        int previous = 3 << 3 ^ (3 ^ 5);
        // In this method, 01 and 00 are octal literals for 1 and 0. The walk starts at the last
        // index.
        int iterator = length - 01;
        
        // Each pass handles up to two characters. For length 3, index 2 uses previous, index 1
        // uses mask, index 0 uses previous, and the break fires at -1. For length 2, index 1 uses
        // previous and index 0 uses mask. So the key a position gets depends on its distance from
        // the end, not from the start.
        while(iterator>=00)
        {
            // XOR of a char with an int yields an int, and the cast keeps its low 16 bits. XOR
            // with the same key undoes itself, so running the result through this method again
            // restores the input.
            buffer[iterator] = (char) (encoded.charAt(iterator) ^ previous);
            iterator--;
            // Stops an odd-length input here, before charAt(-1) would throw
            // StringIndexOutOfBoundsException.
            if(iterator < 00) break;
            buffer[iterator] = (char) (encoded.charAt(iterator) ^ mask);
            iterator--;
        }
        // By this point the buffer is filled at every index, because the two steps together cover
        // each position from length-1 down to 0.
        return new String(buffer);
    }
}
