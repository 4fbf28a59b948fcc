/*
 * Converts text to a 64-bit integer in two ways. tryParseNumber walks the string once with a
 * moving index, guided by an option bit mask (whitespace, signs, parentheses, symbols, separator
 * strings, a point string followed only by zeros, an exponent, hex digits), and takes its strings
 * from a PdfSettings built from the provider or the thread culture. tryParseDecimalDetailed is a
 * simpler reader for whitespace, one sign string and decimal digits, using the thread culture
 * only. Both report through one-element arrays, and bDefault decides whether a failure also builds
 * an exception; parse methods throw that exception, try methods return false.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class LongParser2 {

    /**
     * Option 7 sets bits 1, 2 and 4: leading whitespace, trailing whitespace and a sign before the
     * digits; a null format means the thread culture's settings are used.
     */
    public static long parseLong(String str, FormatProvider format) {
        return parseNumber(str, 7, format);
    }

    /**
     * On success returns true with the value in num_bif[0]; on failure returns false with
     * num_bif[0] left at 0 and, only when bDefault is false, the exception to throw in
     * exception[0]. nLength is the read position, copied into and out of nIndex because the
     * IntParser helpers advance an int[].
     */
    public static boolean tryParseNumber(String str, int options, FormatProvider provider,
            boolean bDefault, long[] num_bif, RuntimeException[] exception) {
        exception[0] = null;
        num_bif[0] = 0;
        if (str == null) {
            if (!bDefault) {
                exception[0] = new NullArgumentException("");
            }
            return false;
        }

        if (str.length() == 0) {
            if (!bDefault) {
                exception[0] = IntParser.createFormatException();
            }
            return false;
        }

        // A provider that yields no settings falls back to the thread culture's settings.
        PdfSettings settings = null;
        if (provider != null) {
            settings = PdfSettings.from(provider);
        }
        if (settings == null) {
            settings = ContextHolder.getThreadCulture().getCompareInfo();
        }
        if (!IntParser.checkStyle(options, bDefault, exception)) {
            return false;
        }

        // Bit meanings: 1 leading whitespace, 2 trailing whitespace, 4 a sign before the digits, 8
        // a sign after them, 0x10 parentheses as a negative sign, 0x20 a point string, 0x40
        // separator strings among digits, 0x80 an exponent, 0x100 a symbol read by findCurrency
        // plus the suffix string, 0x200 hexadecimal digits.
        boolean bDecimal = (options & 0x100) == 0 ? false : true;
        boolean bHexPrefix = (options & 0x200) == 0 ? false : true;
        boolean bThousands = (options & 0x40) == 0 ? false : true;
        boolean bPrefix = (options & 0x20) == 0 ? false : true;
        boolean bParentheses = (options & 0x10) == 0 ? false : true;
        boolean bTrailingCurrency = (options & 8) == 0 ? false : true;
        boolean bLeadingCurrency = (options & 4) == 0 ? false : true;
        boolean bTrailingWhite = (options & 2) == 0 ? false : true;
        boolean bLeadingWhite = (options & 1) == 0 ? false : true;
        boolean bExponent = (options & 0x80) == 0 ? false : true;
        int[] nIndex = { 0 };
        boolean bFailed = false;
        int nLength = 0;
        long nResult = 0;
        boolean bInParentheses = false;
        boolean bNegative = false;
        boolean bSign = false;
        boolean bSymbol = false;

        // Leading whitespace is skipped first so the parenthesis, sign and symbol checks below see
        // the first significant character.
        if (bLeadingWhite && !IntParser.jumpOverWhite(nIndex, str, true, bDefault, exception)) {
            bFailed = true;
        }
        nLength = nIndex[0];
        if (bFailed) {
            return false;
        }
        // An opening parenthesis makes the value negative and counts as its sign, so no further
        // sign is looked for before the digits.
        if (bParentheses && str.charAt(nLength) == '(') {
            bInParentheses = true;
            ++nLength;
            bSign = true;
            bNegative = true;
            nIndex[0] = nLength;
            if (bLeadingWhite && !IntParser.jumpOverWhite(nIndex, str, true, bDefault, exception)) {
                bFailed = true;
            }
            nLength = nIndex[0];
            if (bFailed) {
                return false;
            }
            // getHint and getNote are the strings tryParseDecimalDetailed reads as the negative
            // and positive sign, so a sign string right after the parenthesis fails the parse.
            if (StringHelper.sameOrEqual(StringHelper.substringCount(str, nLength, settings.getHint().length()),
                    settings.getHint())) {
                if (!bDefault) {
                    exception[0] = IntParser.createFormatException();
                }
                return false;
            }
            if (StringHelper.sameOrEqual(StringHelper.substringCount(str, nLength, settings.getNote().length()),
                    settings.getNote())) {
                if (!bDefault) {
                    exception[0] = IntParser.createFormatException();
                }
                return false;
            }
        }

        // With bit 4 a sign may come first and, with bit 0x100, a symbol may follow it; whitespace
        // between them is allowed when bit 1 is set.
        if (bLeadingCurrency && !bSign) {
            nIndex[0] = nLength;
            boolean[] tempSign = { bSign }, tempNegative = { bNegative };
            IntParser.findSign(nIndex, str, settings, tempSign, tempNegative);
            nLength = nIndex[0];
            bSign = tempSign[0];
            bNegative = tempNegative[0];
            if (bSign) {
                nIndex[0] = nLength;
                if (bLeadingWhite && !IntParser.jumpOverWhite(nIndex, str, true, bDefault, exception)) {
                    bFailed = true;
                }
                nLength = nIndex[0];
                if (bFailed) {
                    return false;
                }
                if (bDecimal) {
                    nIndex[0] = nLength;
                    boolean[] tempSymbol = { bSymbol };
                    IntParser.findCurrency(nIndex, str, settings, tempSymbol);
                    nLength = nIndex[0];
                    bSymbol = tempSymbol[0];
                    nIndex[0] = nLength;
                    if (bSymbol && bLeadingWhite && !IntParser.jumpOverWhite(nIndex, str, true, bDefault, exception)) {
                        bFailed = true;
                    }
                    nLength = nIndex[0];
                    if (bFailed) {
                        return false;
                    }
                }
            }
        }

        // Here the symbol may come before the sign instead; bSymbol and bSign keep either item
        // from being accepted twice.
        if (bDecimal && !bSymbol) {
            nIndex[0] = nLength;
            boolean[] tempSymbol = { bSymbol };
            IntParser.findCurrency(nIndex, str, settings, tempSymbol);
            nLength = nIndex[0];
            bSymbol = tempSymbol[0];
            if (bSymbol) {
                nIndex[0] = nLength;
                if (bLeadingWhite && !IntParser.jumpOverWhite(nIndex, str, true, bDefault, exception)) {
                    bFailed = true;
                }
                nLength = nIndex[0];
                if (bFailed) {
                    return false;
                }
                if (bSymbol && !bSign && bLeadingCurrency) {
                    nIndex[0] = nLength;
                    boolean[] tempSign = { bSign };
                    boolean[] tempNegative = { bNegative };
                    IntParser.findSign(nIndex, str, settings, tempSign, tempNegative);
                    nLength = nIndex[0];
                    bSign = tempSign[0];
                    bNegative = tempNegative[0];
                    nIndex[0] = nLength;
                    if (bSign && bLeadingWhite && !IntParser.jumpOverWhite(nIndex, str, true, bDefault, exception)) {
                        bFailed = true;
                    }
                    nLength = nIndex[0];
                    if (bFailed) {
                        return false;
                    }
                }
            }
        }
        int nCount = 0;
        boolean bPoint = false;
        int nExponent = 0;
        // Each pass consumes one digit or one allowed in-number string; continue jumps to the
        // while condition, so the loop still stops at the end of the string, and any other
        // character breaks out with nLength pointing at it.
        do {
            if (!IntParser.isDigitOrHex(str.charAt(nLength), bHexPrefix)) {

                // With bit 0x40 a separator string is skipped wherever it appears among the
                // digits, adding nothing to the value or to nCount.
                nIndex[0] = nLength;
                boolean bMatched = bThousands && (IntParser.matchAt(nIndex, str, settings.getTooltip())
                        || IntParser.matchAt(nIndex, str, settings.getFormat()));

                nLength = nIndex[0];
                if (bMatched) {
                    continue;
                }

                // The point string is accepted at most once; after it, bPoint sends every decimal
                // digit to the zero-only branch.
                nIndex[0] = nLength;
                bMatched = !bPoint && bPrefix
                        && (IntParser.matchAt(nIndex, str, settings.getPrefix()) || IntParser.matchAt(nIndex, str, settings.getHeader()));

                nLength = nIndex[0];
                if (bMatched) {
                    bPoint = true;
                    continue;
                }

                // Without bit 0x100 no suffix string can follow, so the first other character ends
                // the digits.
                if (!bDecimal) {
                    break;
                }

                nIndex[0] = nLength;
                bMatched = bDecimal && IntParser.matchAt(nIndex, str, settings.getSuffix());

                nLength = nIndex[0];
                if (bMatched) {
                    continue;
                }

                break;
            }
            // Hex digits build a non-negative value; letters map to 10 to 15 counted from 'a' or
            // 'A'.
            if (bHexPrefix) {
                ++nCount;
                char tempString = str.charAt(nLength++);
                int tempCount = 0;
                if (CharacterUtils.isDigit(tempString)) {
                    tempCount = tempString - '0';
                } else if (CharacterUtils.isLowerCase(tempString)) {
                    tempCount = tempString - 'a' + 10;
                } else {
                    tempCount = tempString - 'A' + 10;
                }

                BigInteger bigInteger1 = BigInteger.valueOf(nResult);
                BigInteger bigInteger2 = BigInteger.valueOf(16);
                nResult = bigInteger1.multiply(bigInteger2).add(BigInteger.valueOf(tempCount)).longValue();
                // The product is cut to 64 bits, and the parse fails when that cut leaves 0
                // although the previous value was not 0.
                if (nResult == 0 && !bigInteger1.equals(BigInteger.ZERO)) {
                    if (!bDefault) {
                        exception[0] = new MathOverflowException(DefinitionHolder
                                .decodeString(""));
                    }
                    return false;
                }
            } else {
                // Digits after the point must all be '0' because the result has no fraction, so
                // trailing zeros are accepted and any other digit fails with an overflow
                // exception.
                if (bPoint) {
                    ++nCount;
                    if (str.charAt(nLength++) != '0') {
                        if (!bDefault) {
                            exception[0] = new MathOverflowException(StringHelper.concatAll(ParseMessages2.message(""), DefinitionHolder
                                    .decodeString("")));
                        }
                        return false;
                    }
                } else {
                    // Decimal digits are accumulated as a negative number (value * 10 - digit)
                    // because Long.MIN_VALUE has one more unit of magnitude than Long.MAX_VALUE;
                    // for "123" the value goes 0, -1, -12, -123.
                    ++nCount;
                    BigInteger bigi = BigInteger.valueOf(nResult).multiply(BigInteger.valueOf(10));
                    int bID = (str.charAt(nLength) - 48);
                    ++nLength;
                    // BigInteger keeps the step exact, so a result outside the long range is
                    // caught before it wraps.
                    BigInteger b = bigi.subtract(BigInteger.valueOf(bID));
                    if (b.compareTo(BigInteger.valueOf(Long.MIN_VALUE)) < 0
                            || b.compareTo(BigInteger.valueOf(Long.MAX_VALUE)) > 0) {
                        if (!bDefault) {
                            exception[0] = new MathOverflowException(ParseMessages2.message(""));
                        }
                        return false;
                    }
                    nResult = b.longValue();
                }
            }
        } while (nLength < str.length());
        // nCount counts digits only, so text holding just signs, separators or symbols fails here.
        if (nCount == 0) {
            if (!bDefault) {
                exception[0] = IntParser.createFormatException();
            }
            return false;
        }

        // The exponent is read right after the digits into nExponent and applied only once the
        // sign is settled.
        if (bExponent) {
            nIndex[0] = nLength;
            int[] tempIndex = { nExponent };
            if (IntParser.parseExponentAt(nIndex, str, tempIndex, bDefault, exception) && exception[0] != null) {
                bFailed = true;
            }
            nLength = nIndex[0];
            nExponent = tempIndex[0];
            if (bFailed) {
                return false;
            }
        }
        // With bit 8 and no sign seen yet, a sign may follow the digits, then trailing whitespace.
        if (bTrailingCurrency && !bSign) {
            nIndex[0] = nLength;
            boolean[] tempSign = { bSign };
            boolean[] tempNegative = { bNegative };
            IntParser.findSign(nIndex, str, settings, tempSign, tempNegative);
            nLength = nIndex[0];
            bSign = tempSign[0];
            bNegative = tempNegative[0];
            if (bSign && nLength < str.length()) {
                nIndex[0] = nLength;
                if (bTrailingWhite && !IntParser.jumpOverWhite(nIndex, str, true, bDefault, exception)) {
                    bFailed = true;
                }
                nLength = nIndex[0];
                if (bFailed) {
                    return false;
                }
            }
        }
        // With bit 0x100 and no symbol yet, a symbol may trail the number with whitespace around
        // it, and a sign may still follow it when bit 8 allows.
        if (bDecimal && !bSymbol) {
            nIndex[0] = nLength;
            if (bTrailingWhite && nLength < str.length() && !IntParser.jumpOverWhite(nIndex, str, false, bDefault, exception)) {
                bFailed = true;
            }
            nLength = nIndex[0];
            if (bFailed) {
                return false;
            }
            nIndex[0] = nLength;
            boolean[] tempSymbol = { bSymbol };
            IntParser.findCurrency(nIndex, str, settings, tempSymbol);
            nLength = nIndex[0];
            bSymbol = tempSymbol[0];
            if (bSymbol && nLength < str.length()) {
                nIndex[0] = nLength;
                if (bTrailingWhite && !IntParser.jumpOverWhite(nIndex, str, true, bDefault, exception)) {
                    bFailed = true;
                }
                nLength = nIndex[0];
                if (bFailed) {
                    return false;
                }
                if (!bSign && bTrailingCurrency) {
                    nIndex[0] = nLength;
                    boolean[] tempSign = { bSign };
                    boolean[] tempNegative = { bNegative };
                    IntParser.findSign(nIndex, str, settings, tempSign, tempNegative);
                    nLength = nIndex[0];
                    bSign = tempSign[0];
                    bNegative = tempNegative[0];
                }
            }
        }
        // Last whitespace skip before the closing parenthesis and end-of-input checks.
        nIndex[0] = nLength;
        if (bTrailingWhite && nLength < str.length() && !IntParser.jumpOverWhite(nIndex, str, false, bDefault, exception)) {
            bFailed = true;
        }
        nLength = nIndex[0];
        if (bFailed) {
            return false;
        }
        // An opening parenthesis requires a ')' here; a missing one is a format error.
        if (bInParentheses) {
            if (nLength < str.length() && str.charAt(nLength++) == ')') {
                nIndex[0] = nLength;
                if (bTrailingWhite && nLength < str.length() && !IntParser.jumpOverWhite(nIndex, str, false, bDefault, exception)) {
                    bFailed = true;
                }
                nLength = nIndex[0];
                if (bFailed) {
                    return false;
                }
            } else {
                if (!bDefault) {
                    exception[0] = IntParser.createFormatException();
                }
                return false;
            }
        }
        // Any leftover character fails, except a NUL character, at which the parse stops without
        // examining what follows.
        if (nLength < str.length() && str.charAt(nLength) != '\0') {
            if (!bDefault) {
                exception[0] = IntParser.createFormatException();
            }
            return false;
        }
        // digits were accumulated as a negative value
        if (!bNegative && !bHexPrefix) {
            // A positive decimal result is the negated accumulator, range checked:
            // "9223372036854775808" reaches Long.MIN_VALUE, negates to Long.MAX_VALUE + 1 and
            // fails, while the same digits after a negative sign keep Long.MIN_VALUE.
            BigInteger number = BigInteger.valueOf(nResult);
            BigInteger b = number.negate();
            if (b.compareTo(BigInteger.valueOf(Long.MAX_VALUE)) > 0
                    || b.compareTo(BigInteger.valueOf(Long.MIN_VALUE)) < 0) {
                if (!bDefault) {
                    exception[0] = new MathOverflowException();
                }
                return false;
            }
            nResult = b.longValue();
        }
        // A positive exponent multiplies by 10 to that power in double arithmetic, and the product
        // must lie in the 32-bit int range: 5 with exponent 2 gives 500, while any product above
        // 2147483647 fails.
        if (nExponent > 0) {
            double Double = Math.pow(10.0D, nExponent) * nResult;
            if (Double < -2.147483648E9D || Double > 2.147483647E9D) {
                if (!bDefault) {
                    exception[0] = new MathOverflowException(DefinitionHolder.decodeString(""));
                }
                return false;
            }
            nResult = (long) Double;
        }
        // num_bif is written only here, so every failing path leaves the 0 stored at the start.
        num_bif[0] = nResult;
        return true;
    }

    /**
     * A null provider means the thread culture's settings are used.
     */
    public static long parseLongWithFlags(String str, int options) {
        return parseNumber(str, options, null);
    }

    /**
     * bDefault is true, so failures build no exception; the out value is reset to 0 on failure.
     */
    public static boolean tryParseLong(String str, int options, FormatProvider provider, long[] nResult) {
        RuntimeException[] exception = { null };
        boolean bLost = !tryParseNumber(str, options, provider, true, nResult, exception);
        if (bLost) {
            nResult[0] = 0;
        }
        return !bLost;
    }

    /**
     * Accepts leading whitespace, one optional sign string and decimal digits, handing any other
     * character to IntParser.processTrailingWhitespace. Results and errors are reported as in
     * tryParseNumber, but there is no option mask or provider.
     */
    public static boolean tryParseDecimalDetailed(String str, boolean bDefault, long[] result,
            RuntimeException[] exception) {
        int bNumber = 1;
        long nResult = 0;
        boolean bFound = false;
        result[0] = 0;
        exception[0] = null;
        // Sign strings here come only from the thread culture.
        PdfSettings text = ContextHolder.getThreadCulture().getCompareInfo();
        if (str == null) {
            if (!bDefault) {
                exception[0] = new NullArgumentException("");
            }
            return false;
        }
        int nCount = str.length();
        int nTotal = 0;
        int i = 0;
        // nTotal and i advance together; the loop stops at the first non-whitespace character.
        while (nTotal < nCount && CharacterUtils.isWhitespace(str.charAt(i))) {
            ++i;
            ++nTotal;
        }
        // Empty or all-whitespace input is a format error.
        if (i == nCount) {
            if (!bDefault) {
                exception[0] = IntParser.createFormatException();
            }
            return false;
        }
        // getNote keeps the sign positive and getHint sets bNumber to -1; the positive string is
        // tried first and at most one sign string is taken.
        if (StringHelper.compareRegion(str, i, text.getNote(), 0, text.getNote().length()) == 0) {
            i += text.getNote().length();
        } else if (StringHelper.compareRegion(str, i, text.getHint(), 0, text.getHint().length()) == 0) {
            bNumber = -1;
            i += text.getHint().length();
        }
        while (i < nCount) {
            char c = str.charAt(i);
            if (c >= '0' && c <= '9') {
                // The byte arithmetic turns the digit into 0 to 9; & 0xFF reads it back as
                // unsigned.
                byte b = (byte) c;
                b -= (byte) '0';
                // 922337203685477580 is Long.MAX_VALUE / 10, so a larger value cannot take another
                // digit in either sign.
                if (nResult > 922337203685477580L) {
                    if (!bDefault) {
                        exception[0] = new MathOverflowException(ParseMessages2.message(""));
                    }
                    return false;
                }
                // At exactly that value one more digit is the last possible: up to 7 fits the
                // positive limit 9223372036854775807 and up to 8 the negative limit
                // -9223372036854775808.
                if (nResult == 922337203685477580L) {
                    if ((b & 0xFF) > 7) {
                        if (bNumber == 1) {
                            if (!bDefault) {
                                exception[0] = new MathOverflowException(DefinitionHolder
                                        .decodeString(""));
                            }
                            return false;
                        }
                        if ((b & 0xFF) > 8) {
                            if (!bDefault) {
                                exception[0] = new MathOverflowException(DefinitionHolder
                                        .decodeString(""));
                            }
                            return false;
                        }
                    }
                    // The negative branch computes -9223372036854775800 - digit, so a final 8
                    // gives Long.MIN_VALUE without passing through the unrepresentable
                    // +9223372036854775808.
                    if (bNumber == -1) {
                        nResult = nResult * bNumber * 10 - (b & 0xFF);
                    } else {
                        nResult = nResult * 10 + (b & 0xFF);
                    }
                    // Another digit would overflow, so only what processTrailingWhitespace accepts
                    // may follow; its failure is reported as an overflow.
                    if (!IntParser.processTrailingWhitespace(bDefault, str, i + 1, exception)) {
                        if (!bDefault) {
                            exception[0] = new MathOverflowException(ParseMessages2.message(""));
                        }
                        return false;
                    }
                    result[0] = nResult;
                    return true;
                }
                // Below the limit the digit is appended as a positive value; the sign is applied
                // after the loop.
                nResult = nResult * 10 + (b & 0xFF);
                bFound = true;
                ++i;
                continue;
            }
            // A non-digit is passed to processTrailingWhitespace from its own position; when that
            // accepts, the character is skipped and scanning goes on.
            if (!IntParser.processTrailingWhitespace(bDefault, str, i, exception)) {
                return false;
            }
            ++i;
        }
        // A sign with no digits after it fails as a format error.
        if (!bFound) {
            if (!bDefault) {
                exception[0] = IntParser.createFormatException();
            }
            return false;
        }
        if (bNumber == -1) {
            result[0] = nResult * bNumber;
        } else {
            result[0] = nResult;
        }
        return true;
    }

    /**
     * Throws the exception tryParseDecimalDetailed reported when parsing fails.
     */
    public static long parseDecimal(String str) {
        RuntimeException result = null;
        long[] num = { 0 };
        RuntimeException[] exception = { result };
        boolean bDefault = tryParseDecimalDetailed(str, false, num, exception);
        long n = num[0];
        result = exception[0];
        if (!bDefault) {
            throw result;
        }
        return n;
    }

    /**
     * Throws the exception tryParseNumber reported when parsing fails.
     */
    public static long parseNumber(String str, int options, FormatProvider provider) {
        RuntimeException result = null;
        long[] num = { 0 };
        RuntimeException[] exception = { result };
        boolean bDefault = tryParseNumber(str, options, provider, false, num, exception);
        long n = num[0];
        result = exception[0];
        if (!bDefault) {
            throw result;
        }
        return n;
    }

    /**
     * Non-throwing form: no exception is built, and the output is 0 on failure.
     */
    public static boolean tryParseDecimal(String str, long[] num_bif) {
        RuntimeException[] exception = { null };
        boolean bDefault = tryParseDecimalDetailed(str, true, num_bif, exception);
        if (!bDefault) {
            num_bif[0] = 0;
        }
        return bDefault;
    }
}
