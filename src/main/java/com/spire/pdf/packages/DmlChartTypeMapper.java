/*
 * Maps integer codes to decoded names and labels and back, and decodes strings by a two-key XOR.
 * The seventeen constants take each value from 0 to 16 exactly once. describeChartType and
 * getChartTypeLabel switch on a code, and parseChartType compares a name against decoded strings
 * in turn. getChartTypeValues lists the codes from 0 upward.
 */
package com.spire.pdf.packages;

/**
 * DML 图表类型映射表
 */
public final class DmlChartTypeMapper {
    /**
     * Names do not follow value order; for example CODE_15 is 0 and CODE_5 is 1, so map by
     * constant, not by suffix.
     */
    public static final int CODE_6_B = 7;
    public static final int CODE_39 = 2;
    public static final int CODE_11 = 15;
    public static final int CODE_12 = 4;
    public static final int CODE_13 = 16;
    public static final int CODE_6 = 5;
    public static final int CODE_14 = 12;
    public static final int CODE_15 = 0;
    public static final int CODE_2_B = 14;
    public static final int CODE_3_B = 11;
    public static final int CODE_4_B = 3;
    public static final int CODE_5 = 1;
    public static final int CODE_3 = 10;
    public static final int CODE_4 = 13;
    public static final int CODE_A = 8;
    public static final int CODE_B = 6;
    public static final int CODE_2 = 9;

    /**
     * Private constructor; only the static members are used.
     */
    private DmlChartTypeMapper() {
    }

    // XORs the characters from the end backwards, alternating between two keys
    public static String xorDecode(String input) {
        int a = 4 << 3 ^ 3;
        int len = input.length();
        char[] chars = new char[len];
        // Shifts bind tighter than ^, so key is (5 << 4) ^ (3 << 1) and altKey is 3 ^ 5.
        int key = (5 << 4 ^ 3 << 1);
        int altKey = 3 ^ 5;
        // Walking from the last index, positions alternate altKey, key, altKey and so on. For a
        // length of 3, indices 2 and 0 use altKey and index 1 uses key; for a length of 4, indices
        // 3 and 1 use altKey. XOR undoes itself, so applying the method twice returns the input.
        int i = len - 1;
        while (i >= 0) {
            chars[i] = (char) (input.charAt(i--) ^ altKey);
            if (i >= 0) {
                chars[i] = (char) (input.charAt(i--) ^ key);
            }
        }
        return new String(chars);
    }

    /**
     * Any code without a case, including CODE_13 (16) and values outside 0 to 16, falls to the
     * default branch rather than throwing.
     */
    public static String describeChartType(int dmlChartType) {
        String result = "";
        switch (dmlChartType) {
            case CODE_15:
                result = EncodedStrings.decode("");
                break;
            case CODE_5:
                result = EncodedStrings.decode("");
                break;
            case CODE_39:
                result = EncodedStrings.decode("");
                break;
            case CODE_4_B:
                result = EncodedStrings.decode("");
                break;
            case CODE_12:
                result = EncodedStrings.decode("");
                break;
            case CODE_6:
                result = EncodedStrings.decode("");
                break;
            case CODE_B:
                result = EncodedStrings.decode("");
                break;
            case CODE_6_B:
                result = EncodedStrings.decode("");
                break;
            case CODE_A:
                result = EncodedStrings.decode("");
                break;
            case CODE_2:
                result = EncodedStrings.decode("");
                break;
            case CODE_3:
                result = EncodedStrings.decode("");
                break;
            case CODE_3_B:
                result = EncodedStrings.decode("");
                break;
            case CODE_14:
                result = EncodedStrings.decode("");
                break;
            case CODE_4:
                result = EncodedStrings.decode("");
                break;
            case CODE_2_B:
                result = EncodedStrings.decode("");
                break;
            case CODE_11:
                result = EncodedStrings.decode("");
                break;
            default:
                result = EncodedStrings.decode("");
                break;
        }
        return result;
    }

    /**
     * Checks names in value order 0 to 15 and returns the first match. A name matching none of
     * them throws IllegalArgumentException, and no branch returns CODE_13.
     */
    public static int parseChartType(String dmlChartTypeName) {
        if (EncodedStrings.decode("").equals(dmlChartTypeName)) {
            return CODE_15;
        } else if (EncodedStrings.decode("").equals(dmlChartTypeName)) {
            return CODE_5;
        } else if (EncodedStrings.decode("").equals(dmlChartTypeName)) {
            return CODE_39;
        } else if (EncodedStrings.decode("").equals(dmlChartTypeName)) {
            return CODE_4_B;
        } else if (EncodedStrings.decode("").equals(dmlChartTypeName)) {
            return CODE_12;
        } else if (EncodedStrings.decode("").equals(dmlChartTypeName)) {
            return CODE_6;
        } else if (EncodedStrings.decode("").equals(dmlChartTypeName)) {
            return CODE_B;
        } else if (EncodedStrings.decode("").equals(dmlChartTypeName)) {
            return CODE_6_B;
        } else if (EncodedStrings.decode("").equals(dmlChartTypeName)) {
            return CODE_A;
        } else if (EncodedStrings.decode("").equals(dmlChartTypeName)) {
            return CODE_2;
        } else if (EncodedStrings.decode("").equals(dmlChartTypeName)) {
            return CODE_3;
        } else if (EncodedStrings.decode("").equals(dmlChartTypeName)) {
            return CODE_3_B;
        } else if (EncodedStrings.decode("").equals(dmlChartTypeName)) {
            return CODE_14;
        } else if (EncodedStrings.decode("").equals(dmlChartTypeName)) {
            return CODE_4;
        } else if (EncodedStrings.decode("").equals(dmlChartTypeName)) {
            return CODE_2_B;
        } else if (EncodedStrings.decode("").equals(dmlChartTypeName)) {
            return CODE_11;
        } else {
            throw new IllegalArgumentException(EncodedStrings.decode(""));
        }
    }

    /**
     * Relies on the codes being contiguous from 0: length is CODE_11 + 1 = 16, so the array holds
     * 0 through 15 and leaves out CODE_13, which is 16.
     */
    public static int[] getChartTypeValues() {
        int length = CODE_11 + 1;
        int[] arr = new int[length];
        for (int i = 0; i < length; i++) {
            arr[i] = i;
        }
        return arr;
    }

    /**
     * Same dispatch as describeChartType, with each code resolving to its own decoded label;
     * unmatched codes, 16 among them, take the default.
     */
    public static String getChartTypeLabel(int dmlChartType) {
        String result = "";
        switch (dmlChartType) {
            case CODE_15:
                result = EncodedStrings.decode("");
                break;
            case CODE_5:
                result = EncodedStrings.decode("");
                break;
            case CODE_39:
                result = EncodedStrings.decode("");
                break;
            case CODE_4_B:
                result = EncodedStrings.decode("");
                break;
            case CODE_12:
                result = EncodedStrings.decode("");
                break;
            case CODE_6:
                result = EncodedStrings.decode("");
                break;
            case CODE_B:
                result = EncodedStrings.decode("");
                break;
            case CODE_6_B:
                result = EncodedStrings.decode("");
                break;
            case CODE_A:
                result = EncodedStrings.decode("");
                break;
            case CODE_2:
                result = EncodedStrings.decode("");
                break;
            case CODE_3:
                result = EncodedStrings.decode("");
                break;
            case CODE_3_B:
                result = EncodedStrings.decode("");
                break;
            case CODE_14:
                result = EncodedStrings.decode("");
                break;
            case CODE_4:
                result = EncodedStrings.decode("");
                break;
            case CODE_2_B:
                result = EncodedStrings.decode("");
                break;
            case CODE_11:
                result = EncodedStrings.decode("");
                break;
            default:
                result = EncodedStrings.decode("");
                break;
        }
        return result;
    }
}
