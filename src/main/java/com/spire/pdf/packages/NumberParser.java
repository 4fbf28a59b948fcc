/*
 * Parses decimal numbers from text under number-style flags, with the sign, point and other marker
 * strings taken from the PdfSettings obtained for a FormatProvider. tryParseInternal walks the
 * text once as a state machine and copies the accepted characters into a buffer that
 * Double.parseDouble reads. parse throws the error that tryParseInternal records, while tryParse
 * discards it and zeroes the result. parseLongWithFlags and parseInt handle whole numbers with
 * Java's own parsers. isNumberAt tests single bytes through DecimalFormatter2.tryParse, and
 * parseDouble swaps '.' and ',' for the invariant getPrefix string before DecimalFormatter2
 * parses.
 */
package com.spire.pdf.packages;

// Hidden-string holder: unscramble is a stand-in that returns the empty string.

public final class NumberParser {
    /**
     * State values for tryParseInternal, by their role in the code: 1 is the start (optional
     * leading sign), 2 holds digits before the point, 3 holds digits after the point and the 'e'
     * that opens an exponent, 4 is just after 'e', 5 holds exponent digits and 6 is trailing white
     * space.
     */
    private static final int STATE_LEADING_SPACE = 1;
    private static final int STATE_INTEGER_DIGITS = 2;
    private static final int STATE_SIGN = 3;
    private static final int STATE_EXPONENT_SIGN = 4;
    private static final int STATE_EXPONENT_DIGITS = 5;
    private static final int STATE_TRAILING_SPACE = 6;
    private static final int STATE_FRACTION_DIGITS = 7;

    /**
     * Style 231 is the flag sum 1+2+4+32+64+128, which tryParseInternal reads as leading and
     * trailing white space, leading sign, the getPrefix point, getTooltip skipping and an
     * exponent; flag 256 is not included.
     */
    public static double parse(String text, FormatProvider provider) {
        return parse(text, 231, provider);
    }

    public static boolean tryParse(String text, int style, FormatProvider provider, double[] result) {
        com.spire.ms.System.Exception[] errors = new com.spire.ms.System.Exception[1];
        // Runs with ignoreErrors true, so no error object is built and a failure only sets
        // result[0] to 0. The exceptions that tryParseInternal throws directly, for flag 512 or
        // when PdfSettings.from returns null, still escape.
        boolean failed = !tryParseInternal(text, style, provider, true, result, errors);
        com.spire.ms.System.Exception error = errors[0];
        if (failed) {
            result[0] = 0;
            return false;
        }
        return true;
    }

    public static boolean tryParse(String text, double[] result) {
        // 511 sets every flag from 1 through 256, so a getSuffix string (flag 256) is accepted
        // here, unlike with the default 231.
        return tryParse(text, 511, null, result);
    }

    /** As tryParse with a double result, for a float result; result[0] is left as it was where the text is no number. */
    public static boolean tryParse(String text, float[] result) {
        double[] value = { result[0] };
        boolean parsed = tryParse(text, value);
        if (parsed) {
            result[0] = (float) value[0];
        }
        return parsed;
    }

    public static double parse(String text, int style) {
        return parse(text, style, null);
    }

    /**
     * Same default style 231 as parse(text, provider), with a null provider handed on to
     * PdfSettings.from.
     */
    public static double parse(String text) {
        return parse(text, 231, null);
    }

    /**
     * Parses a whole number under number-style flags: 1 and 2 allow leading and trailing white
     * space, 4 a leading sign, 512 hexadecimal digits (no sign; the value is taken as unsigned).
     */
    public static long parseLongWithFlags(String text, int style) {
        if (text == null) {
            throw new NullPointerException("text");
        }
        // start and end bound the part left after optional trimming; trimming uses Java's
        // Character.isWhitespace, not the CharacterUtils test that tryParseInternal uses.
        int start = 0;
        int end = text.length();
        if ((style & 1) != 0) {
            while (start < end && Character.isWhitespace(text.charAt(start))) start++;
        }
        if ((style & 2) != 0) {
            while (end > start && Character.isWhitespace(text.charAt(end - 1))) end--;
        }
        // White space inside the digits is kept, and the Java parsers below then reject it.
        String digits = text.substring(start, end);
        // Hexadecimal text may have at most 16 characters, so the value fits 64 bits; for example
        // "FFFFFFFFFFFFFFFF" gives -1 as a signed long. A sign is refused by hand because
        // parseUnsignedLong would accept a leading '+'.
        if ((style & 512) != 0) {
            if (digits.isEmpty() || digits.length() > 16 || digits.charAt(0) == '-' || digits.charAt(0) == '+') {
                throw new NumberFormatException(text);
            }
            return Long.parseUnsignedLong(digits, 16);
        }
        // Without flag 4 a leading sign is refused here, since Long.parseLong would take '+' or
        // '-'. Empty digits fall through to parseLong, which throws NumberFormatException.
        if ((style & 4) == 0 && !digits.isEmpty() && (digits.charAt(0) == '-' || digits.charAt(0) == '+')) {
            throw new NumberFormatException(text);
        }
        return Long.parseLong(digits);
    }

    /** parseLongWithFlags for a 32-bit number: hexadecimal values wrap as 32-bit two's complement. */
    public static int parseInt(String text, int style) {
        long value = parseLongWithFlags(text, style);
        // Hexadecimal values need the upper 32 bits clear, so "FFFFFFFF" passes and the cast gives
        // -1. Decimal values must survive the int round trip, so "2147483648" is rejected.
        if ((style & 512) != 0 ? (value >>> 32) != 0 : value != (int) value) {
            throw new NumberFormatException(text);
        }
        return (int) value;
    }

    public static boolean matchesAt(String label, String text, int from, int to) {
        // The inclusive span from..to must have exactly the label's length, and compareRegion must
        // report 0 over it; for example from 2 to 4 fits only a three-character label.
        if (to - from + 1 == label.length() && StringHelper.compareRegion(label, 0, text, from, label.length()) == 0) {
            return true;
        }
        return false;
    }

    public static double parse(String text, int style, FormatProvider provider) {
        RuntimeException[] errors = new RuntimeException[1];
        double[] values = new double[1];
        // ignoreErrors is false, so every false return leaves an exception in errors[0], and that
        // exception is thrown below.
        boolean failed = !tryParseInternal(text, style, provider, false, values, errors);
        double value = values[0];
        RuntimeException error = errors[0];
        if (failed) {
            throw error;
        }
        return value;
    }

    public static boolean tryParseInternal(String text, int style, FormatProvider provider, boolean ignoreErrors, double[] result, RuntimeException[] exception) {
        // Clears both outputs first, so every failing path leaves result[0] at 0.
        result[0] = 0;
        exception[0] = null;
        if (text == null) {
            if (!ignoreErrors) {
                exception[0] = new NullArgumentException("");
            }
            return false;
        }
        if (text.length() == 0) {
            if (!ignoreErrors) {
                exception[0] = new FormatException2();
            }
            return false;
        }
        // Flag 512 throws at once, even when ignoreErrors is true.
        if ((style & 512) != 0) {
            String message = StringHelper.formatObjects(ResourceStrings.getString(""), OffsetReference.unscramble(""));
            throw new ArgumentException2(message);
        }
        // With bit 512 clear, a larger style such as 1024 fails with ArgumentException2.
        if (style > 511) {
            if (!ignoreErrors) {
                exception[0] = new ArgumentException2();
            }
            return false;
        }
        PdfSettings setting;
        // The sign, point and special-value strings all come from these settings; a null lookup
        // throws even under ignoreErrors.
        if ((setting = PdfSettings.from(provider)) == null) {
            throw new com.spire.ms.System.Exception(ResourceStrings.getString(""));
        }
        int offset = 0;
        int charCount = 0;
        int i = 0;
        int length = text.length();
        boolean allowLeadingWhite = (style & 1) != 0;
        boolean allowTrailingWhite = (style & 2) != 0;
        if (allowLeadingWhite) {
            // Advances offset past leading white space, with i following it; a text made only of
            // white space fails just below.
            for (i = offset; i < length && CharacterUtils.isWhitespace(text.charAt(offset)); offset++, i = offset) {
            }
            if (offset == length) {
                if (!ignoreErrors) {
                    exception[0] = IntParser.createFormatException();
                }
                return false;
            }
        }
        int lastIndex = text.length() - 1;
        // lastIndex steps back to the last non-white character. The scan below still visits the
        // trailing white space; lastIndex only bounds the special-value matches and tells whether
        // a getSuffix string ends the text.
        if (allowTrailingWhite) {
            for (String source = text; CharacterUtils.isWhitespace(source.charAt(lastIndex)); source = text) {
                lastIndex--;
            }
        }
        // A trimmed text equal to getAlias gives NaN, to getLabel positive infinity and to
        // getPlaceholder negative infinity. These return before the final check, which refuses NaN
        // and infinite results from Double.parseDouble.
        if (matchesAt(setting.getAlias(), text, offset, lastIndex)) {
            result[0] = Double.NaN;
            return true;
        }
        if (matchesAt(setting.getLabel(), text, offset, lastIndex)) {
            result[0] = Double.POSITIVE_INFINITY;
            return true;
        }
        if (matchesAt(setting.getPlaceholder(), text, offset, lastIndex)) {
            result[0] = Double.NEGATIVE_INFINITY;
            return true;
        }
        // Accepted characters are copied here in invariant form for Double.parseDouble.
        byte[] bytes = new byte[length + 1];
        // Each append consumes at least one input character, so at most length characters are
        // written, and the extra slot holds the terminating 0.
        char[] buffer = new char[length + 1];
        int state = STATE_LEADING_SPACE;
        String prefix = null;
        String tooltip = null;
        String note = null;
        int prefixLen = 0;
        int tooltipLength = 0;
        int decorationLen = 0;
        String positive;
        String hint;
        // Each marker string is loaded only when its flag is set; otherwise its length stays 0,
        // which switches off its branch in the scan.
        if ((style & 32) != 0) {
            prefixLen = (prefix = setting.getPrefix()).length();
        }
        if ((style & 64) != 0) {
            tooltipLength = (tooltip = setting.getTooltip()).length();
        }
        if ((style & 256) != 0) {
            decorationLen = (note = setting.getSuffix()).length();
        }
        // getNote and getHint are loaded whatever the flags, because state 4 and the getSuffix
        // position checks use them; in the scan getHint is written as '-' and getNote is dropped.
        positive = setting.getNote();
        hint = setting.getHint();
        // i keeps the first non-white index, and the getSuffix checks compare offsets against it.
        i = offset;
        int index = offset;
        // offset is the scan position; index mirrors it so that the loop test sees the jumps the
        // states make when they skip a multi-character string.
        while (index < length) {
            char currentCharacter;
            // A NUL character ends the scan: offset jumps to length and everything after it is
            // ignored.
            if ((currentCharacter = text.charAt(offset)) == '\0') {
                offset = length;
            } else {
                switch (state) {
                case STATE_LEADING_SPACE:
                case STATE_INTEGER_DIGITS:
                case STATE_SIGN:
                case STATE_EXPONENT_SIGN:
                case STATE_EXPONENT_DIGITS:
                    // A state may hand the same character on to the following state.
                    while (true) {
                        // Start state: under flag 4 a leading getNote string is skipped and a
                        // getHint string becomes '-', each consuming its whole length. Otherwise
                        // the state drops to 2 and the same character is read as part of the
                        // integer.
                        if (state == STATE_LEADING_SPACE) {
                            if ((style & 4) != 0) {
                                if (!positive.isEmpty() && currentCharacter == positive.charAt(0) && StringHelper.sameOrEqual(StringHelper.substringCount(text, offset, positive.length()), positive)) {
                                    state = STATE_INTEGER_DIGITS;
                                    // The -1 leaves room for the offset++ at the bottom of the
                                    // loop, so offset lands just past the sign string.
                                    offset += positive.length() - 1;
                                    break;
                                } else if (!hint.isEmpty() && currentCharacter == hint.charAt(0) && StringHelper.sameOrEqual(StringHelper.substringCount(text, offset, hint.length()), hint)) {
                                    state = STATE_INTEGER_DIGITS;
                                    buffer[charCount] = '-';
                                    bytes[charCount++] = 45;
                                    offset += hint.length() - 1;
                                    break;
                                }
                            }
                            state = STATE_INTEGER_DIGITS;
                        }
                        if (state == STATE_INTEGER_DIGITS) {
                            if (CharacterUtils.isDigit(currentCharacter)) {
                                buffer[charCount] = currentCharacter;
                                bytes[charCount++] = (byte) currentCharacter;
                            } else if (currentCharacter == 'e' || currentCharacter == 'E') {
                                // There is no break here, so state 3 below takes this same 'e' and
                                // accepts it only under flag 128.
                                state = STATE_SIGN;
                            } else if (prefixLen > 0 && prefix.charAt(0) == currentCharacter && StringHelper.compareRegion(text, offset, prefix, 0, prefixLen) == 0) {
                                // A getPrefix string (flag 32) is written as '.', and state 3
                                // reads the digits after it; for example, with a one-character
                                // getPrefix string P, "12P5" fills the buffer with "12.5".
                                buffer[charCount] = '.';
                                bytes[charCount++] = 46;
                                offset += prefixLen - 1;
                                state = STATE_SIGN;
                                break;
                            } else if (tooltipLength > 0 && tooltip.charAt(0) == currentCharacter && StringHelper.sameOrEqual(StringHelper.substringCount(text, offset, tooltipLength), tooltip)) {
                                // A getTooltip string (flag 64) among the integer digits is
                                // skipped with nothing written, so it may appear any number of
                                // times.
                                offset += tooltipLength - 1;
                            } else if (decorationLen > 0 && note.charAt(0) == currentCharacter && StringHelper.sameOrEqual(StringHelper.substringCount(text, offset, decorationLen), note)) {
                                // A getSuffix string (flag 256) is accepted where it starts at i,
                                // where it ends exactly at lastIndex, or directly after a getNote
                                // or getHint string at i; anywhere else it is a format error.
                                // State 2 stays in force after it.
                                if (offset == i || offset + decorationLen - 1 == lastIndex) {
                                    offset += decorationLen - 1;
                                    state = STATE_INTEGER_DIGITS;
                                } else if ((!StringHelper.substringCount(text, i, positive.length()).equals(positive) || offset != i + positive.length()) && (!StringHelper.substringCount(text, i, hint.length()).equals(hint) || offset != i + hint.length())) {
                                    if (!ignoreErrors) {
                                        exception[0] = new FormatException2();
                                    }
                                    return false;
                                } else {
                                    offset += decorationLen - 1;
                                    state = STATE_INTEGER_DIGITS;
                                }
                            } else if (CharacterUtils.isWhitespace(currentCharacter)) {
                                // White space after digits is allowed only under flag 2, and it
                                // switches to state 6, where nothing but white space and a
                                // getSuffix string may follow.
                                if (allowTrailingWhite && CharacterUtils.isWhitespace(currentCharacter)) {
                                    state = STATE_TRAILING_SPACE;
                                } else {
                                    if (!ignoreErrors) {
                                        exception[0] = new FormatException2(OffsetReference.unscramble(""));
                                    }
                                    return false;
                                }
                            } else {
                                // A sign string met after the start is still taken under flag 4:
                                // getNote is dropped, while getHint writes '-' into the buffer.
                                // For example, digits then getHint leave "12-", which
                                // Double.parseDouble refuses, so the parse fails.
                                if ((style & 4) != 0) {
                                    if (!positive.isEmpty() && currentCharacter == positive.charAt(0) && StringHelper.sameOrEqual(StringHelper.substringCount(text, offset, positive.length()), positive)) {
                                        state = STATE_INTEGER_DIGITS;
                                        offset += positive.length() - 1;
                                        break;
                                    } else if (!hint.isEmpty() && currentCharacter == hint.charAt(0) && StringHelper.sameOrEqual(StringHelper.substringCount(text, offset, hint.length()), hint)) {
                                        state = STATE_INTEGER_DIGITS;
                                        buffer[charCount] = '-';
                                        bytes[charCount++] = 45;
                                        offset += hint.length() - 1;
                                        break;
                                    }
                                }
                                // Any other character fails, with a message that includes the
                                // character.
                                if (!ignoreErrors) {
                                    exception[0] = new FormatException2(StringHelper.joinObjects(ResourceStrings.getString(""), currentCharacter));
                                }
                                return false;
                            }
                        }
                        // State 3 takes the digits after the point; a second getPrefix string has
                        // no branch here and falls to the final error branch.
                        if (state == STATE_SIGN) {
                            if (CharacterUtils.isDigit(currentCharacter)) {
                                buffer[charCount] = currentCharacter;
                                bytes[charCount++] = (byte) currentCharacter;
                            } else if (currentCharacter == 'e' || currentCharacter == 'E') {
                                // An exponent needs flag 128; the 'e' is written to the buffer,
                                // and state 4 reads the next character.
                                if ((style & 128) != 0) {
                                    buffer[charCount] = currentCharacter;
                                    bytes[charCount++] = (byte) currentCharacter;
                                    state = STATE_EXPONENT_SIGN;
                                    break;
                                } else {
                                    if (!ignoreErrors) {
                                        exception[0] = new FormatException2(StringHelper.joinObjects(OffsetReference.unscramble(""), currentCharacter));
                                    }
                                    return false;
                                }
                            } else if (decorationLen > 0 && note.charAt(0) == currentCharacter && StringHelper.sameOrEqual(StringHelper.substringCount(text, offset, decorationLen), note)) {
                                if (offset == i || offset + decorationLen - 1 == lastIndex) {
                                    offset += decorationLen - 1;
                                    // After a getSuffix string the scan returns to state 2, not
                                    // state 3.
                                    state = STATE_INTEGER_DIGITS;
                                } else if ((!StringHelper.substringCount(text, i, positive.length()).equals(positive) || offset != i + positive.length()) && (!StringHelper.substringCount(text, i, hint.length()).equals(hint) || offset != i + hint.length())) {
                                    if (!ignoreErrors) {
                                        exception[0] = new FormatException2();
                                    }
                                    return false;
                                } else {
                                    offset += decorationLen - 1;
                                    state = STATE_INTEGER_DIGITS;
                                }
                            } else if (CharacterUtils.isWhitespace(currentCharacter)) {
                                if (allowTrailingWhite && CharacterUtils.isWhitespace(currentCharacter)) {
                                    state = STATE_TRAILING_SPACE;
                                } else {
                                    if (!ignoreErrors) {
                                        exception[0] = new FormatException2(ResourceStrings.getString(""));
                                    }
                                    return false;
                                }
                            } else {
                                if (!ignoreErrors) {
                                    exception[0] = new FormatException2(StringHelper.joinObjects(OffsetReference.unscramble(""), currentCharacter));
                                }
                                return false;
                            }
                        }
                        if (state == STATE_EXPONENT_SIGN) {
                            if (CharacterUtils.isDigit(currentCharacter)) {
                                // A digit moves to state 5 without a break, so state 5 below
                                // copies this same digit.
                                state = STATE_EXPONENT_DIGITS;
                            } else if (!positive.isEmpty() && currentCharacter == positive.charAt(0) && StringHelper.sameOrEqual(StringHelper.substringCount(text, offset, positive.length()), positive)) {
                                // An exponent sign needs no flag 4 here: getNote is dropped and
                                // getHint writes '-', then state 2 reads the exponent digits. For
                                // example, "1e" followed by getHint and "5" gives "1e-5".
                                state = STATE_INTEGER_DIGITS;
                                offset += positive.length() - 1;
                                break;
                            } else if (!hint.isEmpty() && currentCharacter == hint.charAt(0) && StringHelper.sameOrEqual(StringHelper.substringCount(text, offset, hint.length()), hint)) {
                                state = STATE_INTEGER_DIGITS;
                                buffer[charCount] = '-';
                                bytes[charCount++] = 45;
                                offset += hint.length() - 1;
                                break;
                            } else if (CharacterUtils.isWhitespace(currentCharacter)) {
                                if (allowTrailingWhite && CharacterUtils.isWhitespace(currentCharacter)) {
                                    state = STATE_TRAILING_SPACE;
                                } else {
                                    if (!ignoreErrors) {
                                        exception[0] = new FormatException2(ResourceStrings.getString(""));
                                    }
                                    return false;
                                }
                            } else {
                                if (!ignoreErrors) {
                                    exception[0] = new FormatException2(StringHelper.joinObjects(OffsetReference.unscramble(""), currentCharacter));
                                }
                                return false;
                            }
                        }
                        // State 5 copies exponent digits; after them only white space under flag 2
                        // is allowed.
                        if (state == STATE_EXPONENT_DIGITS) {
                            if (CharacterUtils.isDigit(currentCharacter)) {
                                buffer[charCount] = currentCharacter;
                                bytes[charCount++] = (byte) currentCharacter;
                            } else if (CharacterUtils.isWhitespace(currentCharacter)) {
                                if (allowTrailingWhite && CharacterUtils.isWhitespace(currentCharacter)) {
                                    state = STATE_TRAILING_SPACE;
                                } else {
                                    if (!ignoreErrors) {
                                        exception[0] = new FormatException2(ResourceStrings.getString(""));
                                    }
                                    return false;
                                }
                            } else {
                                if (!ignoreErrors) {
                                    exception[0] = new FormatException2(StringHelper.joinObjects(OffsetReference.unscramble(""), currentCharacter));
                                }
                                return false;
                            }
                        }
                        // Every path ends the inner loop here or at an earlier break; the loop
                        // exists only so that a break can skip the state checks below it.
                        break;
                    }
                    break;
                case STATE_TRAILING_SPACE:
                    // State 6 stays put and accepts only white space and a getSuffix string, under
                    // the same position rule as state 2.
                    if (allowTrailingWhite && CharacterUtils.isWhitespace(currentCharacter)) {
                        state = STATE_TRAILING_SPACE;
                    } else if (decorationLen > 0 && note.charAt(0) == currentCharacter && StringHelper.sameOrEqual(StringHelper.substringCount(text, offset, decorationLen), note)) {
                        if (offset == i || offset + decorationLen - 1 == lastIndex) {
                            offset += decorationLen - 1;
                            state = STATE_TRAILING_SPACE;
                        } else if ((!StringHelper.substringCount(text, i, positive.length()).equals(positive) || offset != i + positive.length()) && (!StringHelper.substringCount(text, i, hint.length()).equals(hint) || offset != i + hint.length())) {
                            if (!ignoreErrors) {
                                exception[0] = new FormatException2();
                            }
                            return false;
                        } else {
                            offset += decorationLen - 1;
                            state = STATE_TRAILING_SPACE;
                        }
                    } else {
                        if (!ignoreErrors) {
                            exception[0] = new FormatException2(ResourceStrings.getString(""));
                        }
                        return false;
                    }
                    break;
                }
            }
            // Steps past the current character; skips of multi-character strings have already
            // added their length minus one.
            offset++;
            index = offset;
        }
        // Terminates both copies at charCount.
        bytes[charCount] = 0;
        buffer[charCount] = 0;
        boolean invalid = false;
        double value = (double) 0;
        try {
            // The buffer holds only digits, '.', '-', 'e' or 'E', so input that stops too early,
            // such as a lone getHint giving "-" or a trailing exponent giving "1e", fails here as
            // a format error.
            value = Double.parseDouble(StringHelper.valueOfChars(buffer));
        } catch (RuntimeException e) {
            invalid = true;
        }
        if (invalid) {
            if (!ignoreErrors) {
                exception[0] = IntParser.createFormatException();
            }
            return false;
        }
        // An overflowing value such as 1e400 comes back infinite and is reported as
        // MathOverflowException rather than returned.
        if (DecimalFormatter2.isNaN(value) || DecimalFormatter2.isInfinite(value)) {
            if (!ignoreErrors) {
                exception[0] = new MathOverflowException();
            }
            return false;
        }
        result[0] = value;
        return true;
    }

    public static boolean isNumberAt(byte[] testBytes, int offset) {
        // Tests the byte at offset, or the next byte after a leading '-', and reports whether it
        // alone reads as a number. A '-' in the last byte gives false, and an offset outside the
        // array throws ArrayIndexOutOfBoundsException.
        if ((char) (testBytes[offset] & 255) == '-') {
            if (offset + 1 > testBytes.length - 1) {
                return false;
            } else {
                return isNumeric(testBytes[offset + 1]);
            }
        } else {
            return isNumeric(testBytes[offset]);
        }
    }

    private static boolean isNumeric(byte testByte) {
        double numValue1 = 0;
        // The byte is decoded as ASCII into a one-character string for DecimalFormatter2.tryParse,
        // and only the boolean it returns decides the result.
        String bString = CharsetDecoder2.getAsciiEncoding().decode(new byte[] { testByte });
        double[] numValueRef = new double[] { numValue1 };
        boolean isNumber = DecimalFormatter2.tryParse(bString, numValueRef);
        numValue1 = numValueRef[0];
        return isNumber;
    }

    public static String normalizeDecimal(String denormalizedString) {
        // Both '.' and ',' become the invariant getPrefix string, so "1,234.5" turns into 1, that
        // string, 234, that string, then 5; null input throws NullPointerException.
        return denormalizedString.replace(".", ContextHolder.getCachedInvariant().getCompareInfo().getPrefix()).replace(",", ContextHolder.getCachedInvariant().getCompareInfo().getPrefix());
    }

    public static double parseDouble(String strValue) {
        String normalized = normalizeDecimal(strValue.toString());
        // -Double.MAX_VALUE is what the reference holds before parseInto runs with style 167;
        // parseDouble returns whatever parseInto leaves there.
        double retValue = -Double.MAX_VALUE;
        double[] retValueRef = new double[] { retValue };
        DecimalFormatter2.parseInto(normalized, 167, ContextHolder.getCachedInvariant(), retValueRef);
        retValue = retValueRef[0];
        return retValue;
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String unscramble(String s) {
        return "";
    }
}
