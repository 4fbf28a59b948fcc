/*
 * Keeps a list of code ranges and answers two questions about it: the code length, taken from the
 * first range and halved, and whether a hex code string falls in any range. A hex range stores the
 * string length of its start value as the range's length.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class CodeSpaceRangeList {
    private List<CodeRange> ranges = new List<CodeRange>();

    public void addRange(int start, int end, int length) {
        ranges.add(new CodeRange(start, end, length));
    }

    public void addHexRange(String start, String end) {
        int startInt = IntegerHelper.parseDigit(start, 515);
        int endInt = IntegerHelper.parseDigit(end, 515);
        ranges.add(new CodeRange(startInt, endInt, start.length()));
    }

    public int getCodeLength() {
        int result = -1;

        if (ranges.size() > 0)
        {
            result = ranges.get_Item(0).getCodeLength();
        }

        // With no ranges, -1 divided by 2 truncates to 0, so an empty list reports 0; only the
        // first range's length is ever consulted.
        return result / 2;
    }

    public boolean containsCode(String code) {
        int options = 515;
        int codeValue = IntegerHelper.parseDigit(code, options);

        for (int i = 0; i < ranges.size(); i++)
        {
            // A code matches when a range accepts both its parsed value and its string length.
            if (ranges.get_Item(i).matches(codeValue, code.length()))
            {
                return true;
            }
        }

        return false;
    }

    public void addCodeSpaceRange(CodeRange range) {
        ranges.add(range);
    }

    public static String xorDecode(String inputString) {
        int key2 = 3;
        int key1 = 5;
        int subKey1 = ((key2 - 1) ^ key1) << 4;
        int subKey2 = (key1 << 4) ^ ((key2 ^ key1) << 1);
        int len = inputString.length();
        char[] resultChars = new char[len];
        int idx = len - 1;
        while (idx >= 0) {
            resultChars[idx] = (char) (inputString.charAt(idx--) ^ subKey2);
            if (idx < 0)
                break;
            resultChars[idx] = (char) (inputString.charAt(idx--) ^ subKey1);
        }
        return new String(resultChars);
    }
}
