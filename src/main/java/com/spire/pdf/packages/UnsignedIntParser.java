/*
 * Parses text into an unsigned 32-bit value held in a long, either as plain decimal or under a bit
 * mask of style flags, and also holds a small character XOR helper. The two workers, tryParseCore
 * and tryParseStyles, report failure mainly through their boolean return: they write the value
 * into result[0] and, when returnDefault is false, a ready exception into error[0]. The throwing
 * entry points call a worker with returnDefault false and rethrow error[0]. The try entry points
 * pass returnDefault true and reset result[0] to zero on failure. In the styled path, whitespace,
 * sign, currency and separator matching goes to IntParser helpers, which advance a shared index
 * passed in one-element arrays.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class UnsignedIntParser {
    // XORs the characters from the end backwards, alternating between two keys.
    public static String unscramble(String s) {
        int k1 = (3 ^ 5) << 4 ^ 3;
        int k2 = (5 << 4) ^ (1 << 1);
        int k3 = (3 << 3) ^ 1;
        int len = s.length();
        char[] chars = new char[len];
        // Key choice depends on distance from the end, not from the start: for a length of 3,
        // index 2 gets k3, index 1 gets k2 and index 0 gets k3 again.
        int idx = len - 1;
        while (idx >= 0) {
            int hi = idx--;
            chars[hi] = (char) (s.charAt(hi) ^ k3);
            // Stops an odd-length input after its first character has been written with k3, so the
            // k2 step never reads index -1.
            if (idx < 0) break;
            int lo = idx--;
            chars[lo] = (char) (s.charAt(lo) ^ k2);
        }
        return new String(chars);
    }

    /**
     * Accepts optional leading whitespace, one optional '+' or '-', then decimal digits; any other
     * character is passed to IntParser.processTrailingWhitespace, and a false return from it ends
     * parsing with failure.
     */
    public static boolean tryParseCore(String s, boolean returnDefault, long[] result, RuntimeException[] error) {
        // Outputs are reset first, so a failed call leaves result[0] at 0, and error[0] stays null
        // whenever returnDefault is true.
        result[0] = 0L;
        error[0] = null;
        if (s == null) {
            if (!returnDefault) {
                error[0] = new NullArgumentException("");
            }
            return false;
        }
        long number = 0;
        int i = 0;
        int sLength = s.length();
        boolean gotNonSpace = false;
        while (i < sLength) {
            char ch = s.charAt(i);
            if (!CharacterUtils.isWhitespace(ch)) break;
            ++i;
        }
        // Input that is empty or all whitespace is a format error, not zero.
        if (i == sLength) {
            if (!returnDefault) {
                error[0] = IntParser.createFormatException();
            }
            return false;
        }
        boolean isNegative = false;
        if (s.charAt(i) == '+') {
            ++i;
        } else if (s.charAt(i) == '-') {
            isNegative = true;
            ++i;
        }
        // The loop keeps running after a non-digit when the helper accepts it, so each later
        // character still goes through the same digit-or-helper choice.
        while (i < sLength) {
            char ch = s.charAt(i);
            if (ch >= '0' && ch <= '9') {
                int nCh = ch - '0';
                // Tests for overflow before multiplying, because 4294967295 is the largest result.
                // For "4294967296", number is 429496729 when the final 6 arrives; 6 is greater
                // than 5, so the call fails instead of producing 4294967296.
                if (((number & 0xffffffffL) > 429496729) || ((number & 0xffffffffL) == 429496729 && (nCh & 0xffffffffL) > 5)) {
                    if (!returnDefault) {
                        error[0] = new MathOverflowException(MessageBuilder.build(""));
                    }
                    return false;
                }
                number = ((number & 0xffffffffL) * 10) + ((nCh & 0xffffffffL));
                // Set only once a digit is read, so input such as "+" or "-" with no digits falls
                // through to the format error below.
                gotNonSpace = true;
            } else if (!IntParser.processTrailingWhitespace(returnDefault, s, i, error)) {
                return false;
            }
            ++i;
        }
        if (!gotNonSpace) {
            if (!returnDefault) {
                error[0] = IntParser.createFormatException();
            }
            return false;
        }
        // A minus sign is allowed only on zero: "-0" returns 0, while "-5" fails with an overflow
        // error rather than a format error.
        if (isNegative && (number & 0xffffffffL) > 0) {
            if (!returnDefault) {
                error[0] = new MathOverflowException(RangeMessages.overflow(""));
            }
            return false;
        }
        result[0] = number;
        return true;
    }

    /**
     * The styles mask chooses which decorations may surround the digits. The scan runs in a fixed
     * order: leading whitespace, an opening parenthesis, leading sign or currency matches, then
     * digits with optional grouping and decimal separators, an optional exponent, trailing
     * matches, and a closing parenthesis.
     */
    public static boolean tryParseStyles(String s, int styles, FormatProvider format, boolean returnDefault, long[] result, RuntimeException[] error) {
        result[0] = 0L;
        error[0] = null;
        if (s == null) {
            if (!returnDefault) {
                error[0] = new NullArgumentException("");
            }
            return false;
        }
        // An empty string is rejected here, before any s.charAt(i) read below could run past the
        // end.
        if (s.length() == 0) {
            if (!returnDefault) {
                error[0] = IntParser.createFormatException();
            }
            return false;
        }
        PdfSettings info = null;
        // The separator and symbol strings come from the given provider when it yields settings,
        // and otherwise from the current thread's culture.
        if (format != null) {
            info = PdfSettings.from(format);
        }
        if (info == null) {
            info = ContextHolder.getThreadCulture().getCompareInfo();
        }
        if (!IntParser.checkStyle(styles, returnDefault, error)) {
            return false;
        }
        boolean _allowSymbolExtension = (styles & 0x100) != 0;
        boolean _allowHexExtension = (styles & 0x200) != 0;
        boolean _allowGrouping = (styles & 0x40) != 0;
        boolean _allowDecimalPoint = (styles & 0x20) != 0;
        boolean _allowParentheses = (styles & 0x10) != 0;
        boolean _allowTrailingCurrencySymbol = (styles & 8) != 0;
        boolean _allowLeadingCurrencySymbol = (styles & 4) != 0;
        boolean _allowTrailingSign = (styles & 2) != 0;
        boolean _allowLeadingSign = (styles & 1) != 0;
        boolean _allowExponent = (styles & 0x80) != 0;
        int i = 0;
        int[] __ref_i = new int[] { i };
        // Bit 0x1 gates every leading jumpOverWhite call, including the ones after a parenthesis,
        // sign or symbol.
        if (_allowLeadingSign) {
            if (!IntParser.jumpOverWhite(__ref_i, s, true, returnDefault, error)) {
                i = __ref_i[0];
                return false;
            }
        }
        i = __ref_i[0];
        boolean hasOpenParen = false;
        boolean isNegative = false;
        boolean foundCurrency = false;
        boolean foundSymbol = false;
        // An opening parenthesis counts as a negative marker. It also sets foundCurrency, so the
        // leading findSign search below is skipped.
        if (_allowParentheses && s.charAt(i) == '(') {
            hasOpenParen = true;
            ++i;
            foundCurrency = true;
            isNegative = true;
            int[] __ref_i_1 = new int[] { i };
            if (_allowLeadingSign) {
                if (!IntParser.jumpOverWhite(__ref_i_1, s, true, returnDefault, error)) {
                    i = __ref_i_1[0];
                    return false;
                }
            }
            i = __ref_i_1[0];
            // Right after "(", text that matches info's hint or note string is rejected as a
            // format error.
            if (StringHelper.sameOrEqual(StringHelper.substringCount(s, i, info.getHint().length()), info.getHint())) {
                if (!returnDefault) {
                    error[0] = IntParser.createFormatException();
                }
                return false;
            }
            if (StringHelper.sameOrEqual(StringHelper.substringCount(s, i, info.getNote().length()), info.getNote())) {
                if (!returnDefault) {
                    error[0] = IntParser.createFormatException();
                }
                return false;
            }
        }
        // findSign may advance i and set both foundCurrency and isNegative. Each result is copied
        // back from its one-element array before the next helper call reads it.
        if (_allowLeadingCurrencySymbol && !foundCurrency) {
            int[] __ref_i_2 = new int[] { i };
            boolean[] __ref_foundCurrency = new boolean[] { foundCurrency };
            boolean[] __ref_isNegative = new boolean[] { isNegative };
            IntParser.findSign(__ref_i_2, s, info, __ref_foundCurrency, __ref_isNegative);
            i = __ref_i_2[0];
            foundCurrency = __ref_foundCurrency[0];
            isNegative = __ref_isNegative[0];
            if (foundCurrency) {
                int[] __ref_i_3 = new int[] { i };
                if (_allowLeadingSign) {
                    if (!IntParser.jumpOverWhite(__ref_i_3, s, true, returnDefault, error)) {
                        i = __ref_i_3[0];
                        return false;
                    }
                }
                i = __ref_i_3[0];
                if (_allowSymbolExtension) {
                    int[] __ref_i_4 = new int[] { i };
                    boolean[] __ref_foundSymbol = new boolean[] { foundSymbol };
                    IntParser.findCurrency(__ref_i_4, s, info, __ref_foundSymbol);
                    i = __ref_i_4[0];
                    foundSymbol = __ref_foundSymbol[0];
                    int[] __ref_i_5 = new int[] { i };
                    if (foundSymbol && _allowLeadingSign) {
                        if (!IntParser.jumpOverWhite(__ref_i_5, s, true, returnDefault, error)) {
                            i = __ref_i_5[0];
                            return false;
                        }
                    }
                    i = __ref_i_5[0];
                }
            }
        }
        // Sign and symbol may appear in either order: if the symbol search runs first and matches,
        // findSign gets a second chance here when it has not matched yet.
        if (_allowSymbolExtension && !foundSymbol) {
            int[] __ref_i_6 = new int[] { i };
            boolean[] __ref_foundSymbol_1 = new boolean[] { foundSymbol };
            IntParser.findCurrency(__ref_i_6, s, info, __ref_foundSymbol_1);
            i = __ref_i_6[0];
            foundSymbol = __ref_foundSymbol_1[0];
            if (foundSymbol) {
                int[] __ref_i_7 = new int[] { i };
                if (_allowLeadingSign) {
                    if (!IntParser.jumpOverWhite(__ref_i_7, s, true, returnDefault, error)) {
                        i = __ref_i_7[0];
                        return false;
                    }
                }
                i = __ref_i_7[0];
                if (foundSymbol && !foundCurrency && _allowLeadingCurrencySymbol) {
                    int[] __ref_i_8 = new int[] { i };
                    boolean[] __ref_foundCurrency_1 = new boolean[] { foundCurrency };
                    boolean[] __ref_isNegative_1 = new boolean[] { isNegative };
                    IntParser.findSign(__ref_i_8, s, info, __ref_foundCurrency_1, __ref_isNegative_1);
                    i = __ref_i_8[0];
                    foundCurrency = __ref_foundCurrency_1[0];
                    isNegative = __ref_isNegative_1[0];
                    int[] __ref_i_9 = new int[] { i };
                    if (foundCurrency && _allowLeadingSign) {
                        if (!IntParser.jumpOverWhite(__ref_i_9, s, true, returnDefault, error)) {
                            i = __ref_i_9[0];
                            return false;
                        }
                    }
                    i = __ref_i_9[0];
                }
            }
        }
        long number = 0;
        int count = 0;
        boolean gotNonZero = false;
        int maxDigits = 0;
        // The loop body runs at least once, so it relies on i still being inside s after the
        // leading matches.
        do {
            if (!IntParser.isDigitOrHex(s.charAt(i), _allowHexExtension)) {
                int[] __ref_i_10 = new int[] { i };
                // Grouping separators are skipped wherever they appear among the digits, and they
                // do not add to count.
                boolean matchedGroup = _allowGrouping && (IntParser.matchAt(__ref_i_10, s, info.getTooltip()) || IntParser.matchAt(__ref_i_10, s, info.getFormat()));
                i = __ref_i_10[0];
                if (!matchedGroup) {
                    int[] __ref_i_11 = new int[] { i };
                    // gotNonZero actually records that a decimal separator has been passed. It is
                    // checked here so that only one separator is accepted, and the next one ends
                    // the digit loop.
                    boolean matchedDecimal = !gotNonZero && _allowDecimalPoint && (IntParser.matchAt(__ref_i_11, s, info.getPrefix()) || IntParser.matchAt(__ref_i_11, s, info.getHeader()));
                    i = __ref_i_11[0];
                    if (!matchedDecimal) {
                        break;
                    }
                    gotNonZero = true;
                }
            } else if (_allowHexExtension) {
                ++count;
                char ch = s.charAt(i++);
                long digitValue;
                if (CharacterUtils.isDigit(ch)) {
                    digitValue = ch - '0';
                } else if (CharacterUtils.isLowerCase(ch)) {
                    digitValue = ch - 'a' + 10;
                } else {
                    digitValue = ch - 'A' + 10;
                }
                // Hex overflow is handled in two ways. With returnDefault it fails silently;
                // otherwise it throws MathOverflowException directly instead of storing it in
                // error[0].
                if (returnDefault) {
                    long hexCheck = ((number & 0xffffffffL) << 4) + ((digitValue & 0xffffffffL));
                    if (hexCheck > 4294967295L) {
                        return false;
                    }
                    number = hexCheck;
                } else {
                    BigInteger bigHex = BigInteger.valueOf(((number & 0xffffffffL) << 4) + ((digitValue & 0xffffffffL)));
                    if (bigHex.compareTo(BigInteger.valueOf(4294967295L)) > 0 || bigHex.compareTo(BigInteger.valueOf(0)) < 0) {
                        throw new MathOverflowException();
                    }
                    number = bigHex.longValue();
                }
            } else {
                // A fractional part made only of zeros is accepted, so "12.00" yields 12, while
                // "12.5" fails with an overflow error.
                if (gotNonZero) {
                    // after the decimal separator only zeros are accepted
                    ++count;
                    if (s.charAt(i++) != '0') {
                        if (!returnDefault) {
                            error[0] = new MathOverflowException(MessageBuilder.build(""));
                        }
                        return false;
                    }
                } else {
                    ++count;
                    // The next value is worked out in BigInteger and compared with 4294967295
                    // before number is updated. For "4294967296", 429496729*10+6 exceeds the limit
                    // and the call fails.
                    BigInteger overflowCheck = BigInteger.valueOf(number);
                    BigInteger resultCheck = overflowCheck.multiply(BigInteger.valueOf(10));
                    int digit = s.charAt(i) - '0';
                    i++;
                    resultCheck = resultCheck.add(BigInteger.valueOf(digit));
                    if (resultCheck.compareTo(BigInteger.valueOf(4294967295L)) > 0 || resultCheck.compareTo(BigInteger.valueOf(0)) < 0) {
                        if (!returnDefault) {
                            error[0] = new MathOverflowException(RangeMessages.overflow(""));
                        }
                        return false;
                    }
                    number = resultCheck.longValue();
                }
            }
        } while (i < s.length());
        // count includes only digits, so input made only of separators or decorations is a format
        // error.
        if (count == 0) {
            if (!returnDefault) {
                error[0] = IntParser.createFormatException();
            }
            return false;
        }
        if (_allowExponent) {
            int[] __ref_i_12 = new int[] { i };
            int[] __ref_maxDigits = new int[] { maxDigits };
            // A true return with error[0] set means the exponent was malformed. Without the
            // exponent bit, maxDigits stays 0 and the scaling step at the end is skipped.
            if (IntParser.parseExponentAt(__ref_i_12, s, __ref_maxDigits, returnDefault, error)) {
                i = __ref_i_12[0];
                maxDigits = __ref_maxDigits[0];
                if (error[0] != null) {
                    return false;
                }
            } else {
                i = __ref_i_12[0];
                maxDigits = __ref_maxDigits[0];
            }
        }
        // Trailing currency is searched only when no leading one was found; the same holds for the
        // trailing symbol below.
        if (_allowTrailingCurrencySymbol && !foundCurrency) {
            int[] __ref_i_13 = new int[] { i };
            boolean[] __ref_foundCurrency_2 = new boolean[] { foundCurrency };
            boolean[] __ref_isNegative_2 = new boolean[] { isNegative };
            IntParser.findSign(__ref_i_13, s, info, __ref_foundCurrency_2, __ref_isNegative_2);
            i = __ref_i_13[0];
            foundCurrency = __ref_foundCurrency_2[0];
            isNegative = __ref_isNegative_2[0];
            if (foundCurrency && i < s.length()) {
                int[] __ref_i_14 = new int[] { i };
                if (_allowTrailingSign) {
                    if (!IntParser.jumpOverWhite(__ref_i_14, s, true, returnDefault, error)) {
                        i = __ref_i_14[0];
                        return false;
                    }
                }
                i = __ref_i_14[0];
            }
        }
        if (_allowSymbolExtension && !foundSymbol) {
            int[] __ref_i_15 = new int[] { i };
            if (_allowTrailingSign) {
                if (i < s.length()) {
                    if (!IntParser.jumpOverWhite(__ref_i_15, s, false, returnDefault, error)) {
                        i = __ref_i_15[0];
                        return false;
                    }
                }
            }
            i = __ref_i_15[0];
            int[] __ref_i_16 = new int[] { i };
            boolean[] __ref_foundSymbol_2 = new boolean[] { foundSymbol };
            IntParser.findCurrency(__ref_i_16, s, info, __ref_foundSymbol_2);
            i = __ref_i_16[0];
            foundSymbol = __ref_foundSymbol_2[0];
            if (foundSymbol && i < s.length()) {
                int[] __ref_i_17 = new int[] { i };
                if (_allowTrailingSign) {
                    if (!IntParser.jumpOverWhite(__ref_i_17, s, true, returnDefault, error)) {
                        i = __ref_i_17[0];
                        return false;
                    }
                }
                i = __ref_i_17[0];
                if (!foundCurrency && _allowTrailingCurrencySymbol) {
                    int[] __ref_i_18 = new int[] { i };
                    boolean[] __ref_foundCurrency_3 = new boolean[] { foundCurrency };
                    boolean[] __ref_isNegative_3 = new boolean[] { isNegative };
                    IntParser.findSign(__ref_i_18, s, info, __ref_foundCurrency_3, __ref_isNegative_3);
                    i = __ref_i_18[0];
                    foundCurrency = __ref_foundCurrency_3[0];
                    isNegative = __ref_isNegative_3[0];
                }
            }
        }
        int[] __ref_i_19 = new int[] { i };
        if (_allowTrailingSign) {
            if (i < s.length()) {
                if (!IntParser.jumpOverWhite(__ref_i_19, s, false, returnDefault, error)) {
                    i = __ref_i_19[0];
                    return false;
                }
            }
        }
        i = __ref_i_19[0];
        // An opening parenthesis requires a closing one. A missing one, whether at the end of
        // input or replaced by another character, is a format error.
        if (hasOpenParen) {
            if (i < s.length()) {
                char c = s.charAt(i);
                ++i;
                if (c != ')') {
                    if (!returnDefault) {
                        error[0] = IntParser.createFormatException();
                    }
                    return false;
                }
            } else {
                if (!returnDefault) {
                    error[0] = IntParser.createFormatException();
                }
                return false;
            }
            int[] __ref_i_20 = new int[] { i };
            if (_allowTrailingSign) {
                if (i < s.length()) {
                    if (!IntParser.jumpOverWhite(__ref_i_20, s, false, returnDefault, error)) {
                        i = __ref_i_20[0];
                        return false;
                    }
                }
            }
            i = __ref_i_20[0];
        }
        // Any character left over makes the parse fail, except a NUL character, which ends the
        // input early.
        if (i < s.length() && s.charAt(i) != '\0') {
            if (!returnDefault) {
                error[0] = IntParser.createFormatException();
            }
            return false;
        }
        // Parentheses or a negative sign are allowed only on zero, so "(0)" returns 0 and "(5)"
        // fails.
        if (isNegative && (number & 0xffffffffL) > 0) {
            if (!returnDefault) {
                error[0] = new MathOverflowException(MessageBuilder.build(""));
            }
            return false;
        }
        // The value is scaled by the exponent and range-checked against the signed int range, not
        // the unsigned one. For example, number 5 with maxDigits 2 gives 500.0, which is stored as
        // 500.
        if (maxDigits > 0) {
            double start = Math.pow(10.0, maxDigits) * ((number & 0xffffffffL));
            if (start < -2147483648 || start > 2147483647) {
                if (!returnDefault) {
                    error[0] = new MathOverflowException(RangeMessages.overflow(""));
                }
                return false;
            }
            number = (long) (start);
        }
        result[0] = number;
        return true;
    }

    @Obfuscation(exclude = false)
    public static long parseStyles(String s, int styles, FormatProvider provider) {
        long result = 0L;
        RuntimeException error = null;
        long[] __ref_result = new long[] { result };
        RuntimeException[] __ref_error = new RuntimeException[] { error };
        if (!tryParseStyles(s, styles, provider, false, __ref_result, __ref_error)) {
            result = __ref_result[0];
            error = __ref_error[0];
            throw error;
        }
        result = __ref_result[0];
        error = __ref_error[0];
        return result;
    }

    @Obfuscation(exclude = false)
    public static long parseWithStyles(String s, int styles) {
        return parseStyles(s, styles, null);
    }

    @Obfuscation(exclude = false)
    public static long parseWithProvider(String s, FormatProvider provider) {
        return parseStyles(s, 7, provider);
    }

    @Obfuscation(exclude = false)
    public static long parseUnsignedInt(String s) {
        long result = 0L;
        RuntimeException error = null;
        long[] __ref_result = new long[] { result };
        RuntimeException[] __ref_error = new RuntimeException[] { error };
        if (!tryParseCore(s, false, __ref_result, __ref_error)) {
            result = __ref_result[0];
            error = __ref_error[0];
            throw error;
        }
        result = __ref_result[0];
        error = __ref_error[0];
        return result;
    }

    @Obfuscation(exclude = false)
    public static boolean tryParseUnsignedInt(String s, long[] result) {
        RuntimeException error = null;
        RuntimeException[] __ref_error = new RuntimeException[] { error };
        if (!tryParseCore(s, true, result, __ref_error)) {
            error = __ref_error[0];
            result[0] = 0L;
            return false;
        }
        error = __ref_error[0];
        return true;
    }

    @Obfuscation(exclude = false)
    public static boolean tryParseWithProvider(String s, int styles, FormatProvider provider, long[] result) {
        RuntimeException error = null;
        RuntimeException[] __ref_error = new RuntimeException[] { error };
        if (!tryParseStyles(s, styles, provider, true, result, __ref_error)) {
            error = __ref_error[0];
            result[0] = 0L;
            return false;
        }
        error = __ref_error[0];
        return true;
    }
}
