/*
 * Maps twenty integer shadow preset codes, 0 through 19, to name strings in two parallel forms,
 * and maps a name back to its code. Each name comes from one of two lookups,
 * ResourceStrings.decode or AttributeNameLookup.presetName, chosen by whether the code is even or
 * odd. The two getters use the opposite choice for the same code. indexOfPreset goes the other
 * way: it compares a name against the same lookup calls getPresetNameA makes, in code order.
 * xorDecode is a standalone helper that XORs a string's characters with two alternating keys.
 */
package com.spire.pdf.packages;

public final class ShadowPresets {
    /**
     * Constants run from 0 through 20, though the lookup methods below have explicit cases only
     * for 0 through 19.
     */
    public static final int SHADOW_PRESET_0 = 0;
    public static final int SHADOW_PRESET_1 = 1;
    public static final int SHADOW_PRESET_2 = 2;
    public static final int SHADOW_PRESET_3 = 3;
    public static final int SHADOW_PRESET_4 = 4;
    public static final int SHADOW_PRESET_5 = 5;
    public static final int SHADOW_PRESET_6 = 6;
    public static final int SHADOW_PRESET_7 = 7;
    public static final int SHADOW_PRESET_8 = 8;
    public static final int SHADOW_PRESET_9 = 9;
    public static final int SHADOW_PRESET_10 = 10;
    public static final int SHADOW_PRESET_11 = 11;
    public static final int SHADOW_PRESET_12 = 12;
    public static final int SHADOW_PRESET_13 = 13;
    public static final int SHADOW_PRESET_14 = 14;
    public static final int SHADOW_PRESET_15 = 15;
    public static final int SHADOW_PRESET_16 = 16;
    public static final int SHADOW_PRESET_17 = 17;
    public static final int SHADOW_PRESET_18 = 18;
    public static final int SHADOW_PRESET_19 = 19;
    public static final int SHADOW_PRESET_20 = 20;

    /**
     * Only static members are offered; the private constructor blocks instances.
     */
    private ShadowPresets() {
    }

    /**
     * A new array is built on each call, so a caller may change it freely; it holds the twenty
     * codes 0 through 19 in ascending order, matching the explicit cases of the lookups.
     */
    public static int[] allPresetIndices() {
        return new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19};
    }

    /**
     * Even codes take their name from ResourceStrings.decode and odd codes from
     * AttributeNameLookup.presetName. Any code outside 0 through 19, including negatives and 20,
     * falls to the default branch and gets a decode result instead of an exception.
     */
    public static String getPresetNameA(int dmlPresetShadow) {
        switch (dmlPresetShadow) {
            case 0:
                return ResourceStrings.decode("");
            case 1:
                return AttributeNameLookup.presetName("");
            case 2:
                return ResourceStrings.decode("");
            case 3:
                return AttributeNameLookup.presetName("");
            case 4:
                return ResourceStrings.decode("");
            case 5:
                return AttributeNameLookup.presetName("");
            case 6:
                return ResourceStrings.decode("");
            case 7:
                return AttributeNameLookup.presetName("");
            case 8:
                return ResourceStrings.decode("");
            case 9:
                return AttributeNameLookup.presetName("");
            case 10:
                return ResourceStrings.decode("");
            case 11:
                return AttributeNameLookup.presetName("");
            case 12:
                return ResourceStrings.decode("");
            case 13:
                return AttributeNameLookup.presetName("");
            case 14:
                return ResourceStrings.decode("");
            case 15:
                return AttributeNameLookup.presetName("");
            case 16:
                return ResourceStrings.decode("");
            case 17:
                return AttributeNameLookup.presetName("");
            case 18:
                return ResourceStrings.decode("");
            case 19:
                return AttributeNameLookup.presetName("");
            default:
                return ResourceStrings.decode("");
        }
    }

    /**
     * Same shape as getPresetNameA with the lookups swapped: even codes and the default use
     * AttributeNameLookup.presetName, and odd codes use ResourceStrings.decode. For example, code
     * 4 goes through presetName here but through decode in getPresetNameA.
     */
    public static String getPresetNameB(int dmlPresetShadow) {
        switch (dmlPresetShadow) {
            case 0:
                return AttributeNameLookup.presetName("");
            case 1:
                return ResourceStrings.decode("");
            case 2:
                return AttributeNameLookup.presetName("");
            case 3:
                return ResourceStrings.decode("");
            case 4:
                return AttributeNameLookup.presetName("");
            case 5:
                return ResourceStrings.decode("");
            case 6:
                return AttributeNameLookup.presetName("");
            case 7:
                return ResourceStrings.decode("");
            case 8:
                return AttributeNameLookup.presetName("");
            case 9:
                return ResourceStrings.decode("");
            case 10:
                return AttributeNameLookup.presetName("");
            case 11:
                return ResourceStrings.decode("");
            case 12:
                return AttributeNameLookup.presetName("");
            case 13:
                return ResourceStrings.decode("");
            case 14:
                return AttributeNameLookup.presetName("");
            case 15:
                return ResourceStrings.decode("");
            case 16:
                return AttributeNameLookup.presetName("");
            case 17:
                return ResourceStrings.decode("");
            case 18:
                return AttributeNameLookup.presetName("");
            case 19:
                return ResourceStrings.decode("");
            default:
                return AttributeNameLookup.presetName("");
        }
    }

    /**
     * Tests the lookups in code order and returns the first match, so if two lookups produced
     * equal strings the lower code would win. Unlike the getters, a name that matches none of the
     * twenty is rejected with IllegalArgumentException rather than mapped to a default.
     */
    public static int indexOfPreset(String dmlPresetShadowName) {
        if (ResourceStrings.decode("").equals(dmlPresetShadowName)) {
            return 0;
        } else if (AttributeNameLookup.presetName("").equals(dmlPresetShadowName)) {
            return 1;
        } else if (ResourceStrings.decode("").equals(dmlPresetShadowName)) {
            return 2;
        } else if (AttributeNameLookup.presetName("").equals(dmlPresetShadowName)) {
            return 3;
        } else if (ResourceStrings.decode("").equals(dmlPresetShadowName)) {
            return 4;
        } else if (AttributeNameLookup.presetName("").equals(dmlPresetShadowName)) {
            return 5;
        } else if (ResourceStrings.decode("").equals(dmlPresetShadowName)) {
            return 6;
        } else if (AttributeNameLookup.presetName("").equals(dmlPresetShadowName)) {
            return 7;
        } else if (ResourceStrings.decode("").equals(dmlPresetShadowName)) {
            return 8;
        } else if (AttributeNameLookup.presetName("").equals(dmlPresetShadowName)) {
            return 9;
        } else if (ResourceStrings.decode("").equals(dmlPresetShadowName)) {
            return 10;
        } else if (AttributeNameLookup.presetName("").equals(dmlPresetShadowName)) {
            return 11;
        } else if (ResourceStrings.decode("").equals(dmlPresetShadowName)) {
            return 12;
        } else if (AttributeNameLookup.presetName("").equals(dmlPresetShadowName)) {
            return 13;
        } else if (ResourceStrings.decode("").equals(dmlPresetShadowName)) {
            return 14;
        } else if (AttributeNameLookup.presetName("").equals(dmlPresetShadowName)) {
            return 15;
        } else if (ResourceStrings.decode("").equals(dmlPresetShadowName)) {
            return 16;
        } else if (AttributeNameLookup.presetName("").equals(dmlPresetShadowName)) {
            return 17;
        } else if (ResourceStrings.decode("").equals(dmlPresetShadowName)) {
            return 18;
        } else if (AttributeNameLookup.presetName("").equals(dmlPresetShadowName)) {
            return 19;
        } else {
            throw new IllegalArgumentException(ResourceStrings.decode(""));
        }
    }

    // Walks the string from the end, XOR-ing characters with two alternating keys.
    public static String xorDecode(String value) {
        // The last character always gets key 118, and the keys alternate moving left, so a
        // position's key depends on its distance from the end. For length 4, indices 3, 2, 1, 0
        // use keys 118, 20, 118, 20; for length 3, indices 2, 1, 0 use 118, 20, 118.
        short key = 118;
        short key0 = 20;
        // A null value throws NullPointerException here, while an empty value skips the loop and
        // returns an empty string.
        char[] chars = new char[value.length()];
        int index = value.length() - 1;

        // The outer loop runs only once: the inner loop consumes every index and the return then
        // exits.
        while (true) {
            while (index >= 0) {
                chars[index] = (char) (value.charAt(index--) ^ key);
                // Guards the second step when the first step has just used index 0, which happens
                // for odd lengths; without it, charAt(-1) would throw.
                if (index >= 0) {
                    chars[index] = (char) (value.charAt(index--) ^ key0);
                }
            }

            return new String(chars);
        }
    }
}
