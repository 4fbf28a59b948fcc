/*
 * Holds an IPv6 address as eight 16-bit words plus a prefix length and a scope id, and converts it
 * to and from text. tryParse strips brackets and splits off a prefix after the last slash, or else
 * a scope id after the last percent sign. It reads an optional dotted IPv4 tail into the last two
 * words, then fills the rest with parseWords, expanding a compressed run if one is present.
 * toString writes either an IPv4-style form or hex words with the longest zero run compressed.
 * equals also matches an IpAddress whose value sits in the last two words. The words array is
 * stored and returned as given, so it is shared with callers.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public class IPv6Address2 {
    /**
     * Eight entries, each used as a 16-bit value; most checks mask with 0xFFFF.
     */
    private int[] words;
    private int prefixLength;
    private long scopeId = 0;

    public IPv6Address2(int[] words, int prefixLength) {
        this(words);
        // Accepts 0 through 128 inclusive.
        if (prefixLength < 0 || prefixLength > 128) {
            throw new ArgumentException2(XorStringDecoder.xorDecode(""));
        }
        this.prefixLength = prefixLength;
    }

    public int getPrefixLength() {
        return prefixLength;
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        // Compatible or mapped addresses print their last two words as an IPv4 address, and the
        // mapped form adds extra text before it.
        if (isIPv4Compatible() || isIPv4Mapped()) {
            sb.append2(StringDecoder.decodeString("")); //$NON-NLS-1$
            if (isIPv4Mapped()) sb.append2(XorStringDecoder.xorDecode("")); //$NON-NLS-1$
            sb.append2(new IpAddress(toIpv4Int()).toString());
        } else {
            // find the longest run of zero words to compress
            int skipStart = -1;
            int maxSkip = 0;
            int curSkip = 0;
            // A zero run counts only when it is longer than the best so far and at least two words
            // long, so ties keep the first run. Example: words 1,0,0,0,2,0,0,3 give skipStart 1
            // and maxSkip 3, and the later run of two does not win.
            for (int i = 0; i < 8; i++) {
                if ((words[i] & 0xFFFF) != 0) {
                    if (curSkip > maxSkip && curSkip > 1) {
                        maxSkip = curSkip;
                        skipStart = i - curSkip;
                    }
                    curSkip = 0;
                } else {
                    curSkip++;
                }
            }
            // Closes a zero run that reaches the last word, which the loop itself never closes.
            if (curSkip > maxSkip && curSkip > 1) {
                maxSkip = curSkip;
                skipStart = 8 - curSkip;
            }
            if (skipStart == 0) sb.append2(""); //$NON-NLS-1$
            for (int i = 0; i < 8; i++) {
                // One piece of text stands for the whole run, and the index jumps to the run's
                // last word so the next pass resumes after it.
                if (i == skipStart) {
                    sb.append2(""); //$NON-NLS-1$
                    i += maxSkip - 1;
                } else {
                    sb.appendFormat(StringDecoder.decodeString(""), words[i]); //$NON-NLS-1$
                    if (i < 7) sb.appendChar(':');
                }
            }
            // A nonzero scope id follows a percent sign; zero prints nothing.
            if (scopeId != 0) sb.appendChar('%').appendLong(scopeId);
        }
        return sb.toString();
    }

    public int getWord(int index) {
        return words[index];
    }

    @Override
    public boolean equals(Object other) {
        // Another IPv6 address matches only when all eight words are equal; prefix length and
        // scope id are ignored.
        IPv6Address2 otherAddress = other instanceof IPv6Address2 ? (IPv6Address2)other : null;
        if (otherAddress != null) {
            for (int i = 0; i < 8; i++) {
                if (words[i] != otherAddress.words[i]) return false;
            }
            return true;
        }

        IpAddress otherIp = other instanceof IpAddress ? (IpAddress)other : null;
        if (otherIp != null) {
            // An IpAddress matches when words 0 to 4 are zero, word 5 is 0 or 0xFFFF, and words 6
            // and 7 hold its value in the layout tryParse uses.
            for (int i = 0; i < 5; i++) {
                if ((words[i] & 0xFFFF) != 0) return false;
            }

            if ((words[5] & 0xFFFF) != 0 && (words[5] & 0xFFFF) != 0xFFFF) return false;

            long ip = otherIp.getIpv4Value();
            // For the value 0x0100007F, word 6 must be 0x7F00 and word 7 must be 0x0001: each word
            // takes two bytes of the value, with the lower byte in its high half.
            if (words[6] != ((int)(ip & 0xFF) << 8) + (int)(ip >> 8 & 0xFF)
                || words[7] != ((int)(ip >> 16 & 0xFF) << 8) + (int)(ip >> 24 & 0xFF)) return false;
            return true;
        }

        return false;
    }

    public int getVersionCode() {
        return 23;
    }

    /**
     * Both addresses are parsed when the class initializes, so a failing parse here would throw
     * during class loading.
     */
    public static IPv6Address2 LOOPBACK = parse(StringDecoder.decodeString("")); //$NON-NLS-1$
    public static IPv6Address2 UNSPECIFIED = parse(XorStringDecoder.xorDecode("")); //$NON-NLS-1$


    /**
     * The other constructors check the words and the prefix before the scope id is set.
     */
    public IPv6Address2(int[] words, int prefixLength, int scopeId) {
        this(words, prefixLength);
        this.scopeId = scopeId;
    }

    public static IPv6Address2 parse(String s) {
        // Null throws at once, and any text tryParse rejects throws a format exception instead of
        // giving null.
        if (s == null) throw new NullArgumentException(XorStringDecoder.xorDecode("")); //$NON-NLS-1$
        IPv6Address2[] address = {null};
        if (IPv6Address2.tryParse(s, address)) {
            return address[0];
        } else {
            throw new FormatException2(StringDecoder.decodeString("")); //$NON-NLS-1$
        }
    }

    public void setScopeId(long value) {
        scopeId = value;
    }

    public String toExpandedString(boolean terse) {
        // Without terse this is just toString. With terse every word is formatted one by one, the
        // last with its own format, so no zero run is compressed.
        if (!terse) return toString();

        TextBuilder sb = new TextBuilder();
        for (int i = 0; i < words.length - 1; i++) {
            sb.appendFormat(XorStringDecoder.xorDecode(""), (Integer)words[i]); //$NON-NLS-1$
        }
        sb.appendFormat(StringDecoder.decodeString(""), words[words.length - 1]); //$NON-NLS-1$
        return sb.toString();
    }

    public long getScopeId() {
        return scopeId;
    }

    public boolean isIPv4Compatible() {
        // Needs words 0 to 5 to be zero and the IPv4 value built from words 6 and 7 to be above 1.
        for (int i = 0; i < 6; i++) {
            if ((words[i] & 0xFFFF) != 0) return false;
        }

        return toIpv4Int() > 1;
    }

    public IPv6Address2(int[] words) {
        if (words == null) {
            throw new NullArgumentException(XorStringDecoder.xorDecode(""));//$NON-NLS-1$
        } else if (words.length != 8) {
            throw new ArgumentException2(StringDecoder.decodeString(""));//$NON-NLS-1$
        }
        this.words = words;
    }

    // combines four ints with rotations for the hash code
    private static int mix(int a, int b, int c, int d) {
        return a ^ (b << 13 | b >> 19) ^ (c << 26 | c >> 6) ^ (d << 7 | d >> 25);
    }

    public boolean isIPv4Mapped() {
        // Words 0 to 4 must be zero and word 5 must be all ones.
        for (int i = 0; i < 5; i++) {
            if ((words[i] & 0xFFFF) != 0) return false;
        }

        return (words[5] & 0xFFFF) == 0xFFFF;
    }

    private int toIpv4Int() {
        // Reverses the packing in tryParse: words 0x7F00 and 0x0001 swap to 0x007F and 0x0100,
        // which gives 0x0100007F.
        return ((swapWordBytes(words[7]) & 0xFFFF) << 16) + (swapWordBytes(words[6]) & 0xFFFF);
    }

    /**
     * Requires word 7 to be 1, the high byte of word 6 to be 0x7F or 0, words 0 to 3 to be zero,
     * and word 5 to be 0 or 0xFFFF.
     */
    public static boolean isSpecialPrefix(IPv6Address2 address) {
        if ((address.words[7] & 0xFFFF) != 1) return false;

        int word6 = (address.words[6] & 0xFFFF) >> 8;
        if (word6 != 0x7F && word6 != 0) return false;

        for (int i = 0; i < 4; i++) {
            if ((address.words[i] & 0xFFFF) != 0) return false;
        }

        return (address.words[5] & 0xFFFF) == 0 || (address.words[5] & 0xFFFF) == 0xFFFF;
    }

    public static boolean tryParsePrefix(String s, int[] prefixLength) {
        try {
            // Parses both prefix lengths and scope ids. On a library exception the out value
            // becomes -1 and the method returns false.
            prefixLength[0] = IntegerHelper.parse(s, 7, ContextHolder.getCachedInvariant());
            return true;
        } catch (com.spire.ms.System.Exception e) {
            prefixLength[0] = -1;
            return false;
        }
    }

    // swaps the two low bytes of a 16-bit word
    private static int swapWordBytes(int value) {
        // Example: 0x12AB becomes 0xAB12; bits above the low 16 are dropped.
        return ((value & 0xFFFF) >> 8 & 0xFF) + ((value & 0xFFFF) << 8 & 0xFF00);
    }

    public int[] getWords() {
        return words;
    }

    @Override
    public int hashCode() {
        // Packs the words in pairs into four ints, each pair as high and low halves, before mixing
        // them.
        return mix(((words[0] & 0xFFFF) << 16) + (words[1] & 0xFFFF),
                   ((words[2] & 0xFFFF) << 16) + (words[3] & 0xFFFF),
                   ((words[4] & 0xFFFF) << 16) + (words[5] & 0xFFFF),
                   ((words[6] & 0xFFFF) << 16) + (words[7] & 0xFFFF));
    }

    public static boolean tryParse(String s, IPv6Address2[] address) {
        address[0] = null;
        if (s == null) return false;

        // Brackets are removed only when both are present and the text is longer than two
        // characters.
        if (s.length() > 2 && s.charAt(0) == '[' && s.charAt(s.length() - 1) == ']') {
            s = StringHelper.substringCount(s, 1, s.length() - 2);
        }

        if (s.length() < 2) return false;

        int prefixLength = 0;
        int scopeId = 0;
        int i;
        // A slash takes precedence: when one is present no percent sign is looked for, and the
        // scope id stays 0.
        if ((i = StringHelper.lastIndexOfChar(s, '/')) != -1) {
            String prefixLengthString = StringHelper.substringFrom(s, i + 1);
            int[] prefixLengthArg = {prefixLength};
            boolean badPrefixLength = !tryParsePrefix(prefixLengthString, prefixLengthArg);
            prefixLength = prefixLengthArg[0];
            if (badPrefixLength) prefixLength = -1;
            // An unparsable or out-of-range prefix fails the whole parse.
            if (prefixLength < 0 || prefixLength > 128) return false;
            s = StringHelper.substringCount(s, 0, i);
        } else if ((i = StringHelper.lastIndexOfChar(s, '%')) != -1) {
            String scopeIdString = StringHelper.substringFrom(s, i + 1);
            int[] scopeIdArg = {scopeId};
            boolean badScopeId = !tryParsePrefix(scopeIdString, scopeIdArg);
            scopeId = scopeIdArg[0];
            // A bad scope id is not an error; it falls back to 0.
            if (badScopeId) scopeId = 0;
            s = StringHelper.substringCount(s, 0, i);
        }

        int[] words = new int[8];
        boolean hasIpv4 = false;
        int intCount = 0;
        // At least one colon is required.
        if ((i = StringHelper.lastIndexOfChar(s, ':')) == -1) {
            return false;
        } else if (i < s.length() - 1 && StringHelper.indexOfChar(StringHelper.substringFrom(s, i + 1), '.') != -1) {
            IpAddress[] arg = {null};
            boolean bad = !IpAddress.tryParse(StringHelper.substringFrom(s, i + 1), arg);
            IpAddress ip = arg[0];
            if (bad) return false;

            long ipValue = ip.getIpv4Value();
            words[6] = ((int)(ipValue & 0xFF) << 8) + (int)(ipValue >> 8 & 0xFF);
            words[7] = ((int)(ipValue >> 16 & 0xFF) << 8) + (int)(ipValue >> 24 & 0xFF);
            // When the colon before the tail is doubled, one colon is kept so the separator before
            // the tail stays whole for the compression search.
            if (i > 0 && s.charAt(i - 1) == ':') s = StringHelper.substringCount(s, 0, i + 1);
            else s = StringHelper.substringCount(s, 0, i);

            hasIpv4 = true;
            intCount = 2;
        }

        int cL;
        // cL is where the two-character compression separator starts; the words after it are
        // parsed first and then moved right.
        if ((cL = StringHelper.indexOfWholeMode(s, XorStringDecoder.xorDecode(""), (short)4)) != -1) {
            int nR;
            if ((nR = parseWords(words, StringHelper.substringFrom(s, cL + 2))) == -1) return false;
            if (nR + intCount > 8) return false;
            // move the words parsed after the compressed part to the end
            int j = 8 - intCount - nR;
            for (int m = nR; m > 0; --m) {
                words[m - 1 + j] = words[m - 1];
                words[m - 1] = 0;
            }

            int nL;
            if ((nL = parseWords(words, StringHelper.substringCount(s, 0, cL))) == -1) return false;
            // The separator must stand for at least one word, so the parsed words together may
            // fill at most seven slots.
            if (nL + nR + intCount > 7) return false;
        } else if (parseWords(words, s) != 8 - intCount) return false;

        boolean ipv4Mask = false;
        for (int k = 0; k < intCount; k++) {
            if ((words[k] & 0xFFFF) != 0 || (k == 5 && (words[k] & 0xFFFF) != 0xFFFF)) ipv4Mask = true;
        }

        // An IPv4 tail is accepted only with words 0 to 4 zero and word 5 at 0 or 0xFFFF, the same
        // shapes equals accepts.
        if (hasIpv4 && !ipv4Mask) {
            for (int k = 0; k < 5; k++) {
                if ((words[k] & 0xFFFF) != 0) return false;
            }

            if ((words[5] & 0xFFFF) != 0 && (words[5] & 0xFFFF) != 0xFFFF) return false;
        }

        address[0] = new IPv6Address2(words, prefixLength, scopeId);
        return true;
    }

    /**
     * Reads colon-separated hex words into words from index 0 and returns how many it wrote, 0 for
     * empty text and -1 on any error. Example: "ab:12" stores 0xAB and 0x12 and returns 2.
     */
    public static int parseWords(int[] words, String s) {
        int octets = 0;
        int currentWord = 0;

        if (s.length() == 0) return 0;
        // Text that contains the string searched for here is rejected outright.
        if (StringHelper.indexOfWholeMode(s, StringDecoder.decodeString(""), (short)4) != -1) return -1; //$NON-NLS-1$

        for (int j = 0; j < s.length(); j++) {
            char c = s.charAt(j);
            if (c == ':') {
                // A trailing colon, a ninth word, a word above 0xFFFF or a character that is not a
                // hex digit each return -1.
                if (j == s.length() - 1) return -1;
                if (octets == 8) return -1;
                words[octets++] = currentWord;
                currentWord = 0;
            } else if ('0' <= c && c <= '9') {
                // Each hex digit shifts the current word left by four bits; uppercase digits are
                // handled in the branch below.
                currentWord = currentWord << 4;
                currentWord = currentWord + (c - '0');
            } else if ('a' <= c && c <= 'f') {
                currentWord = currentWord << 4;
                currentWord = currentWord + (c - 'a' + 10);
            } else {
                if (c >= 65 && c <= 70) {
                    currentWord = currentWord << 4;
                    currentWord = currentWord + (c - 'A' + 10);
                } else {
                    return -1;
                }
            }

            if (currentWord > 0xFFFF) return -1;
        }

        // The last word has no colon after it, so it is stored here, and only if fewer than eight
        // words came before it.
        if (octets == 8) return -1;
        words[octets++] = currentWord;

        return octets;
    }
}
