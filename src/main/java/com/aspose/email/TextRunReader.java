package com.aspose.email;

import com.aspose.email.internal.numerics.ArrayCopier;
import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.factories.Factory;
import com.aspose.email.internal.text.CharDecoder;
import com.aspose.email.system.Array;
import com.aspose.email.system.Struct;
import com.aspose.email.system.collections.generic.Dictionary;

/**
 * 
 * Handles reading from text runs.
 * 
 */
class TextRunReader {

    //Encoder, multiple encoders per stream (based on code page) available
    /**
     * Encoder, multiple encoders per stream (based on code page) available
     */
    private Dictionary<Integer, CharDecoder> encoders;

    //Array of char that represents current run
    /**
     * Array of char that represents current run
     */
    private char[] chars;

    //Start of word position in chars
    /**
     * Start of word position in chars
     */
    private int tokenStart;

    //Array of bytes that represents current run
    /**
     * Array of bytes that represents current run
     */
    private byte[] bytes;

    //Array of encoder based on code page.
    /**
     * Array of encoder based on code page.
     */
    private EncoderEntry[] encoderCache;
    private int cacheIndex;
    private int byteOffset;
    private int byteCount;
    private int charPos;
    private int charCount;

    //Index of current run descriptor
    /**
     * Index of current run descriptor
     */
    private int segmentIndex;
    private int segmentOffset;
    private int baseOffset;

    //Base offset of the text
    /**
     * Base offset of the text
     */
    private int limit;
    private int fieldLimit;
    private final byte[] source;

    //Current code page
    /**
     * Current code page
     */
    private int codePage;
    private int endSegment;
    private int startOffset;
    private final TextRun[] segments;
    private byte mode;

    //Flags
    /**
     * Flags
     */
    private long flags;

    //Length of word after calling nextWord.
    /**
     * Length of word after calling nextWord.
     */
    private int lastLength;
    private boolean hideSpaces;

    TextRunReader(byte[] values, TextRun[] rds) {
        source = values;
        segments = rds;
    }

    /**
     * Appends the bytes of the current run to the byte buffer.
     * 
     * @return True if the current run was consumed completely
     */
    private boolean fillBytes() {
        if (bytes == null) {
            bytes = new byte[256];
        }
        if (bytes.length == byteCount) {
            return false;
        }
        int type = segments[segmentIndex].getType();
        if (type != 28672) {
            if (type == 32768) {
                bytes[byteOffset + byteCount] = (byte) segments[segmentIndex].getCharCode();
                byteCount++;
                return true;
            }
            if (type != 40960) {
                return segmentOffset == (segments[segmentIndex].getLength() & 0xffff);
            }
            int count = IntMath.min((segments[segmentIndex].getLength() & 0xffff) - segmentOffset,
                    Array.boxing(bytes).getLength() - byteCount);
            if (!hideSpaces) {
                for (int i = 0; i < count; i++) {
                    bytes[byteOffset + byteCount] = 32;
                    byteCount++;
                }
            }
            segmentOffset += count;
            return segmentOffset == (segments[segmentIndex].getLength() & 0xffff);
        }
        int count = IntMath.min((segments[segmentIndex].getLength() & 0xffff) - segmentOffset,
                Array.boxing(bytes).getLength() - byteCount);
        ArrayCopier.blockCopy(Array.boxing(source), baseOffset + segmentOffset, Array.boxing(bytes),
                byteOffset + byteCount, count);
        byteCount += count;
        segmentOffset += count;
        return segmentOffset == (segments[segmentIndex].getLength() & 0xffff);
    }

    private boolean isPlainRun() {
        return segments[segmentIndex].isPlain();
    }

    private boolean isCopyRun() {
        return segments[segmentIndex].isCopy();
    }

    private boolean isFillRun() {
        return segments[segmentIndex].isFill();
    }

    /**
     * Build char array from byte array.
     * 
     * @return True if any characters were produced
     */
    private boolean fillChars() {
        if (chars == null) {
            chars = new char[1025];
        }
        int charPosition = chars.length - 1;;

        charPos = 0;
        int tmpEnd = 0;
        int bytesUsed;
        int charsWirtten;
        boolean flag;

        while (charPosition >= 32) {
            // Get data
            bytesUsed = 0;
            charsWirtten = 0;
            flag = false;
            if (byteCount != 0 || byteOffset != 0) {
                CharDecoder encoder = selectEncoder();
                int[] usedOut = { bytesUsed };
                int[] writtenOut = { charsWirtten };
                boolean[] flagOut = { flag };
                encoder.convert(bytes, byteOffset, byteCount, chars, tmpEnd, charPosition, isBoundaryRun(segmentIndex),
                        usedOut, writtenOut, flagOut);
                bytesUsed = usedOut[0];
                charsWirtten = writtenOut[0];
                flag = flagOut[0];
                tmpEnd += charsWirtten;
                charPosition -= charsWirtten;
                byteOffset += bytesUsed;
                byteCount -= bytesUsed;
                if (!flag) {
                    charCount = tmpEnd;
                    chars[charCount] = 0;
                    return (tmpEnd != 0);
                }
                byteOffset = 0;
                if (charPosition < 32) {
                    charCount = tmpEnd;
                    chars[charCount] = 0;
                    return (tmpEnd != 0);
                }
            }

            // Get new run
            if (segmentIndex == endSegment) {
                break;
            }
            if (segmentIndex == -1 || isPlainRun()) {
                do {
                    advanceRun();
                }
                while (segmentIndex != endSegment && isPlainRun());
                if (segmentIndex == endSegment) {
                    charCount = tmpEnd;
                    chars[charCount] = 0;
                    return (tmpEnd != 0);
                }
            }
            if (isCopyRun()) {
                do {
                    if (!isPlainRun() && (!isCopyRun() || !fillBytes())) {
                        break;
                    }
                    advanceRun();
                }
                while (segmentIndex != endSegment);
                continue;
            }

            if (!isFillRun()) {
                int bt = baseOffset + segmentOffset;
                int len = (segments[segmentIndex].getLength() & 0xffff) - segmentOffset;
                CharDecoder encoder = selectEncoder();
                int[] usedOut = { bytesUsed };
                int[] writtenOut = { charsWirtten };
                boolean[] flagOut = { flag };
                encoder.convert(source, bt, len, chars, tmpEnd, charPosition,
                        isBoundaryRun((segmentIndex + 1) % segments.length),
                        usedOut, writtenOut, flagOut);
                bytesUsed = usedOut[0];
                charsWirtten = writtenOut[0];
                boolean complete = flagOut[0];
                tmpEnd += charsWirtten;
                charPosition -= charsWirtten;
                segmentOffset += bytesUsed;
                if (!complete) {
                    charCount = tmpEnd;
                    chars[charCount] = 0;
                    return (tmpEnd != 0);
                }
                advanceRun();
                continue;
            }
            do {
                if (!isPlainRun()) {
                    if (!isFillRun()) {
                        break;
                    }
                    int wc = segments[segmentIndex].getCharCode();
                    if (charPosition < 2) {
                        break;
                    }
                    if (wc > 0xffff) {
                        chars[tmpEnd++] = UnicodeHelper.getHighSurrogate(wc);
                        chars[tmpEnd++] = UnicodeHelper.getLowSurrogate(wc);
                        charPosition -= 2;
                    } else {
                        chars[tmpEnd++] = (char) wc;
                        charPosition--;
                    }
                }
                advanceRun();
            }
            while (segmentIndex != endSegment);
        }
        charCount = tmpEnd;
        chars[charCount] = 0;
        return (tmpEnd != 0);

    }

    /**
     * Selects encoder to current code page
     * 
     * @return Current encoder
     */
    private CharDecoder selectEncoder() {

        if (encoderCache == null) {
            encoderCache = (EncoderEntry[]) Array.unboxing(
                    Array.createInstance(ArrayHelper.typeOf(EncoderEntry.class), 4));
            cacheIndex = encoderCache.length - 1;
        }

        if (codePage == 0) {
            codePage = 1252;
        }

        if (encoderCache[cacheIndex].codePage == codePage) {
            return encoderCache[cacheIndex].encoder;
        }

        for (int i = 0; i < encoderCache.length; i++) {
            if (encoderCache[i].codePage == codePage) {
                cacheIndex = i;
                return encoderCache[i].encoder;
            }
        }

        CharDecoder encoder = null;
        if (encoders != null && encoders.containsKey(codePage)) {
            encoder = encoders.get_Item(codePage);
        }

        if (encoder == null) {
            int cp = codePage;
            if (cp == 42) {
                cp = 28591;
            }
            encoder = CodePageHandler.getEncoding(cp).getDecoder();
        }

        cacheIndex = (cacheIndex + 1) % encoderCache.length;
        if (encoderCache[cacheIndex].encoder != null) {
            if (encoders == null) {
                encoders = new Dictionary<Integer, CharDecoder>();
            }

            if (!encoders.containsKey(encoderCache[cacheIndex].codePage)) {
                encoders.set_Item(encoderCache[cacheIndex].codePage, encoderCache[cacheIndex].encoder);
            }
        }

        encoderCache[cacheIndex].encoder = encoder;
        encoderCache[cacheIndex].codePage = codePage;
        return encoder;
    }

    /**
     * Set search bounds and reset the position
     * 
     * @param start
     * @param end
     * @param base
     * @param total
     */
    final void setBounds(int start, int end, int base, int total) {

        startOffset = start;
        limit = base;
        fieldLimit = total;
        endSegment = end;

        resetPosition();
    }

    private void advanceRun() {
        if (segmentIndex >= 0) {
            baseOffset += segments[segmentIndex].getLength() & 0xffff;
        }
        segmentOffset = 0;
        segmentIndex++;
    }

    /**
     * Search next word in Chars. - Make sure we have valid Chars array. -
     * Set flags for last point - Advance current index in Chars. -
     * return the last positions
     * 
     * @return False if there are no more characters
     */
    private boolean nextWord() {

        if (charCount == 0 && !fillChars()) {
            return false;
        }

        char[] buffer = chars;
        int p = charPos;
        tokenStart = p;
        char ch = buffer[p];

        if (ch > ' ' && ch != (char)0xA0) {
            flags = 805306368L;
            while (buffer[++p] > ' ' && buffer[p] != (char)0xA0)
                ;
        } else {
            switch (ch) {
                case '\t':
                case '\n':
                case '\u000B':
                case '\f':
                case '\r':
                    flags = 536870912L;
                    while (UnicodeHelper.isWhitespace(buffer[++p]) && buffer[p] != ' ')
                        ;
                    break;
                case ' ':
                    flags = 134217728L;
                    while (buffer[++p] == ' ')
                        ;
                    break;
                case (char)0xA0:
                    if (mode != 0) {
                        flags = 805306368L;
                        while (buffer[++p] > ' ' && buffer[p] != (char)0xA0)
                            ;
                        break;
                    }
                    flags = 671088640L;
                    while (buffer[++p] == (char)0xA0)
                        ;
                    break;
                default:
                    flags = 805306368L;
                    // Word separated with hyphen and zero spaces
                    while (UnicodeHelper.isWordCategory(UnicodeHelper.getCategory(buffer[++p]))) { /* Skip until whitespace */
                    }
                    break;
            }
        }
        lastLength = p - tokenStart;
        charPos = p;
        charCount -= lastLength;
        return true;
    }

    private boolean isBoundaryRun(int index) {
        if (index != endSegment) {
            int type = segments[index].getType();
            return (type == 36864);
        }
        return true;
    }

    /**
     * Reads all runs.
     * 
     * @param tw TextWriter to write readed text.
     * @param beginOfRuns Whether non-breaking spaces are written as spaces
     */
    private void readRuns(RunTextWriter tw, boolean beginOfRuns) {
        int next = 0;
        char charVal = 0;

        while (true) {
            if (charCount == 0) {
                if (!fillChars()) {
                    return;
                }
                next = charPos;
                charVal = chars[next];
            }

            int start = next;

            if (charVal > ' ' && charVal != (char)0xA0) {
                do {
                    charVal = chars[++next];
                }
                while (charVal > ' ' && charVal != (char)0xA0);
                tw.writeText(chars, start, next - start, mode);
            } else {
                switch (charVal) {
                    case 0:
                        break;

                    case '\t':
                    case '\n':
                    case '\u000B':
                    case '\f':
                    case '\r':
                        do {
                            charVal = chars[++next];
                        }
                        while (UnicodeHelper.isWhitespace(charVal) && charVal != ' ');
                        tw.writeSpaces(1);
                        break;

                    case ' ':
                        do {
                            charVal = chars[++next];
                        }
                        while (charVal == ' ');
                        tw.writeSpaces(next - start);
                        break;

                    case (char)0xA0:
                        if (mode != 0) {
                            do {
                                charVal = chars[++next];
                            }
                            while (charVal > ' ');
                            tw.writeText(chars, start, next - start, mode);
                            break;
                        }
                        do {
                            charVal = chars[++next];
                        }
                        while (charVal == (char)0xA0);
                        if (beginOfRuns) {
                            tw.writeSpaces(next - start);
                            break;
                        }
                        tw.writeNonBreakingSpaces(next - start);
                        break;

                    default:
                        do {
                            charVal = chars[++next];
                        }
                        while (UnicodeHelper.isWordCategory(UnicodeHelper.getCategory(charVal)));
                        tw.writeText(chars, start, next - start, mode);
                        break;
                }
            }

            charPos = next;
            charCount -= next - start;
        }
    }

    /**
     * Reset search range to defaults.
     */
    final void resetAll() {
        startOffset = 0;
        limit = 0;
        fieldLimit = 0;
        endSegment = 0;
        codePage = 0;
        resetPosition();
    }

    /**
     * Reset the reading position
     */
    final void resetPosition() {
        charCount = 0;
        charPos = 0;
        byteCount = 0;
        byteOffset = 0;
        segmentIndex = -1;
        baseOffset = limit;
        segmentOffset = 0;
        lastLength = 0;
        tokenStart = 0;
    }

    /**
     * Set code page and text mode to current loaded runs.
     * 
     * @param value New code page
     * @param newMode New mode
     */
    final void setCodePage(int value, byte newMode) {
        codePage = value;
        mode = newMode;
    }

    /**
     * 
     * Gets the run type from a run descriptor value.
     * 
     * @param cp
     * @return 7 for values from 28672 up, otherwise the value shifted right by 12
     */
    static int getRunType(int cp) {
        if ((cp & 0xffff) >= 28672) {
            return 7;

        }
        return cp >> 12;
    }

    /**
     * Reads next all chars to array without finishing line detection.
     * 
     * @param writer TextWriter to write readed text.
     * @return Length of filled arrays.
     */
    private int readAll(CharSink writer) {
        int size = 0;
        while (charCount != 0 || fillChars()) {
            writer.write(chars, charPos, charCount);
            size += charCount;
            charPos = 0;
            charCount = 0;
        }
        return size;
    }

    /**
     * Function to access a Chars that represent the current run
     * 
     * @return Current representation of chars
     */
    final char[] getChars() {
        return chars;
    }

    /**
     * Current running index
     * 
     * @return Get current run index
     */
    final int getRunIndex() {
        return segmentIndex;
    }

    /**
     * Flags should be returned by last call to Next Word().
     * 
     * @return last flags
     */
    final long getFlags() {
        return flags;
    }

    /**
     * Length of word
     * 
     * @return Length of word
     */
    final int getLastLength() {
        return lastLength;
    }

    /**
     * Start position
     * 
     * @return Start position
     */
    final int getTokenStart() {
        return tokenStart;
    }

    /**
     * The offset search begin
     * 
     * @return The start offset
     */
    final int getStartOffset() {
        return startOffset;
    }

    /**
     * Whether the end run index is zero
     *
     * @return True if the end run index is zero
     */
    final boolean isFirstSegment() {
        return (endSegment == 0);
    }

    /**
     * Bytes and chars cache empty
     * 
     * @return Search finished
     */
    final boolean isAtEnd() {
        return (charCount == 0 && byteCount == 0 && segmentIndex == endSegment);
    }

    /**
     * Return new view of this reader
     * 
     * @return New view
     */
    final ReaderView newCursor() {
        return new ReaderView(this);
    }

    //The unicode pool of text runs
    /**
     * The unicode pool of text runs
     * 
     * @return segments
     */
    final TextRun[] getSegments() {
        return segments;
    }

    /**
     * When set, space runs are skipped instead of copied, but the run offset
     * still advances.
     * 
     * @param value
     */
    final void setHideSpaces(boolean value) {
        hideSpaces = value;
    }

    /**
     * Creates new character reader over this reader.
     * 
     * @return New character reader
     */
    final CharReader newCharReader() {
        return new CharReader(this);
    }

    /**
     * Creates a new recognizer text runs.
     * 
     * @return New recognizer
     */
    final TokenReader newTokenReader() {
        return new TokenReader(this);
    }

    /**
     * Returns current reading mode.
     * 
     * @return Current mode
     */
    final byte getMode() {
        return mode;
    }

    /**
     * 
     * Cache entry pairing a code page with its encoder.
     */
    private static class EncoderEntry extends Struct {
        int codePage;
        CharDecoder encoder;

        static {
            ArrayHelper.registerFactory(EncoderEntry.class, new Factory() {
                public EncoderEntry createEntry() {
                    return new EncoderEntry();
                }

                @Override
                public Object create() {
                    return createEntry();
                }
            });
        }

        public EncoderEntry() {
        }

        public void copyTo(EncoderEntry other) {
            other.codePage = codePage;
            other.encoder = encoder;
        }

        public EncoderEntry copy() {
            EncoderEntry other = new EncoderEntry();
            copyTo(other);
            return other;
        }

        @Override
        public Object clone() {
            return copy();
        }

        private boolean equalsTo(EncoderEntry other) {
            return other.codePage == codePage && ObjectEquality.areEqual(other.encoder, encoder);
        }

        @Override
        public int hashCode() {
            return 31 * (31 * 1 + codePage) + (encoder == null ? 0 : encoder.hashCode());
        }

        @Override
        public boolean equals(Object obj) {
            assert obj != null;
            if (ObjectEquality.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectEquality.referenceEquals(this, obj)) {
                return true;
            }
            if (!(obj instanceof EncoderEntry)) {
                return false;
            }
            return equalsTo((EncoderEntry) obj);
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object x0) {
            copyTo((EncoderEntry) x0);
        }
    }

    /**
     * View over a reader that steps through its runs.
     */
    static class ReaderView extends Struct {
        private TextRunReader owner;

        public ReaderView() {
        }

        ReaderView(TextRunReader owner) {
            this.owner = owner;
        }

        final RunReader openReader() {
            return new RunReader(owner);
        }

        final boolean advance() {
            if (owner.segmentIndex != owner.endSegment) {
                owner.advanceRun();
                if (owner.segmentIndex != owner.endSegment) {
                    return true;
                }
            }
            return false;
        }

        final ReaderView self() {
            return this;
        }

        public void copyTo(ReaderView other) {
            other.owner = owner;
        }

        public ReaderView copy() {
            ReaderView other = new ReaderView();
            copyTo(other);
            return other;
        }

        @Override
        public Object clone() {
            return copy();
        }

        private boolean equalsTo(ReaderView other) {
            return ObjectEquality.areEqual(other.owner, owner);
        }

        @Override
        public int hashCode() {
            return 31 * 1 + (owner == null ? 0 : owner.hashCode());
        }

        @Override
        public boolean equals(Object obj) {
            assert obj != null;
            if (ObjectEquality.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectEquality.referenceEquals(this, obj)) {
                return true;
            }
            if (!(obj instanceof ReaderView)) {
                return false;
            }
            return equalsTo((ReaderView) obj);
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object x0) {
            copyTo((ReaderView) x0);
        }
    }

    /**
     * Reads words from the text runs.
     */
    static class TokenReader extends Struct {
        private TextRunReader owner;

        public TokenReader() {
        }

        TokenReader(TextRunReader owner) {
            this.owner = owner;
        }

        public final WordCursor openCursor() {
            return new WordCursor(owner);
        }

        public final boolean readWord() {
            return owner.nextWord();
        }

        public final void reset() {
            owner.resetPosition();
        }

        /**
         * Write the character from current position to new output.
         * 
         * @param wtw TextWriter to write.
         * @param readFirstRun Whether non-breaking spaces are written as spaces
         */
        public final void readRuns(RunTextWriter wtw, boolean readFirstRun) {
            owner.readRuns(wtw, readFirstRun);
        }

        public void copyTo(TokenReader other) {
            other.owner = owner;
        }

        public TokenReader copy() {
            TokenReader other = new TokenReader();
            copyTo(other);
            return other;
        }

        @Override
        public Object clone() {
            return copy();
        }

        private boolean equalsTo(TokenReader other) {
            return ObjectEquality.areEqual(other.owner, owner);
        }

        @Override
        public int hashCode() {
            return 31 * 1 + (owner == null ? 0 : owner.hashCode());
        }

        @Override
        public boolean equals(Object obj) {
            assert obj != null;
            if (ObjectEquality.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectEquality.referenceEquals(this, obj)) {
                return true;
            }
            if (!(obj instanceof TokenReader)) {
                return false;
            }
            return equalsTo((TokenReader) obj);
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object x0) {
            copyTo((TokenReader) x0);
        }
    }

    /**
     * Reads characters from the text runs.
     */
    static class CharReader extends Struct {
        private TextRunReader owner;

        public CharReader() {
        }

        CharReader(TextRunReader owner) {
            this.owner = owner;
        }

        public final int read(char[] chars, int index, int count) {
            int pos = index;
            if (!owner.isAtEnd()) {
                do {
                    if (owner.charCount != 0) {
                        int dlength = IntMath.min(count, owner.charCount);
                        ArrayCopier.blockCopy(Array.boxing(owner.chars), owner.charPos * 2, Array.boxing(chars),
                                index * 2, dlength * 2);
                        index += dlength;
                        count -= dlength;
                        owner.charPos += dlength;
                        owner.charCount -= dlength;
                        if (count == 0) {
                            break;
                        }
                    }

                }
                while (owner.fillChars());
            }
            return (index - pos);
        }

        public final void reset() {
            owner.resetPosition();
        }

        /**
         * Reads next all chars to array without finishing line detection.
         * 
         * @param writer TextWriter to write readed text.
         */
        public final int readAll(CharSink writer) {
            return owner.readAll(writer);
        }

        public void copyTo(CharReader other) {
            other.owner = owner;
        }

        public CharReader copy() {
            CharReader other = new CharReader();
            copyTo(other);
            return other;
        }

        @Override
        public Object clone() {
            return copy();
        }

        private boolean equalsTo(CharReader other) {
            return ObjectEquality.areEqual(other.owner, owner);
        }

        @Override
        public int hashCode() {
            return 31 * 1 + (owner == null ? 0 : owner.hashCode());
        }

        @Override
        public boolean equals(Object obj) {
            assert obj != null;
            if (ObjectEquality.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectEquality.referenceEquals(this, obj)) {
                return true;
            }
            if (!(obj instanceof CharReader)) {
                return false;
            }
            return equalsTo((CharReader) obj);
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object x0) {
            copyTo((CharReader) x0);
        }
    }
}
