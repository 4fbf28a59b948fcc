/*
 * Decodes base64 text, taken token by token from a PrefixLookup source, into bytes. Characters are
 * gathered in charBuffer by readChars, or come from an attached CharDecoder, and decodeBytes turns
 * each group of four characters into three bytes, skipping '=' and whitespace. Decoded bytes that
 * do not fit the caller's array wait in remainder until the next call. Each public readBytes*
 * method first fixes a read mode through checkState, and asking for a different mode before reset
 * throws. reset advances the source past what was consumed and returns the stream to mode 0.
 */
package com.spire.pdf.packages;

public class Base64DecodingStream
{
    /**
     * Token source whose current type, state and text drive every read; it is advanced by reset,
     * checkState and flushBuffer.
     */
    private PrefixLookup source;
    /**
     * Set while reset runs and while flushBuffer advances the source, so that a reset call made
     * meanwhile returns at once.
     */
    private boolean resetting;
    /**
     * When set, read and decodeBytes take their characters from it instead of from readChars.
     */
    private CharDecoder charDecoder;
    /**
     * Token text not yet handed to a caller; created on first use by checkState and cleared by it
     * while the mode is 0.
     */
    private ArgumentBuilder charBuffer;
    /**
     * Becomes true once token text has been appended; reset uses it to decide whether the source
     * must be advanced.
     */
    private boolean decoding;
    // decoded bytes that did not fit into the caller's buffer, handed out on the next call
    private byte[] remainder = new byte[3];
    /**
     * Index of the next pending byte in remainder, or -1 when none are pending.
     */
    private int remainderIndex;
    /**
     * Current read mode: 0 for none, otherwise the 1 to 4 passed by the readBytes* methods, which
     * match the Base64Mode constants.
     */
    private int state;

    public static RuntimeException newOutOfRange(String paramName, Object actualValue, String message)
    {
        return new ArgumentOutOfRangeException2(paramName, actualValue, message);
    }

    /**
     * If a read was in progress, reset skips the current token when its type is 3, 4, 13 or 14,
     * and skips one more token in modes 1 and 3. It then empties remainder and returns to mode 0.
     */
    public void reset()
    {
        if (!resetting)
        {
            resetting = true;
            if (decoding)
            {
                switch (source.getType())
                {
                    case 3:
                    case 4:
                    case 13:
                    case 14:
                        source.next();
                        break;
                }
                switch (state)
                {
                    case 1:
                    case 3:
                        source.next();
                        break;
                }
            }
            remainderIndex = -1;
            state = 0;
            decoding = false;
            resetting = false;
        }
    }

    /**
     * In mode 0 the buffer is emptied and a nonzero newState is taken only if the source state is
     * 1 and the token type fits: type 1 needs atEnd, and types 2, 3, 4, 13 and 14 need !atEnd. Any
     * other type throws FormatException2. Once a mode is set, a different newState throws.
     */
    private void checkState(boolean atEnd, int newState)
    {
        if (state == 0)
        {
            if (charBuffer == null)
                charBuffer = new ArgumentBuilder();
            else
                charBuffer.setLength(0);
            if (newState != 0)
            {
                // The mode stays 0 here, so the next read repeats this check.
                if (source.getState() != 1)
                    return;
                switch (source.getType())
                {
                    case 1:
                        if (atEnd)
                        {
                            // A type-1 token is consumed when the mode is taken, unless it is a
                            // null token.
                            if (!source.isNullToken())
                                source.next();
                            state = newState;
                            return;
                        }
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 13:
                    case 14:
                        if (!atEnd)
                        {
                            state = newState;
                            return;
                        }
                        break;
                    default:
                        break;
                }
                throw new FormatException2(atEnd ? TextResource.transformText("") : SerializationInfo.transformText(""));
            }
        } else if (state != newState)
            throw stateError(newState);
    }

    /**
     * Mode 1 needs a type-1 token at the current position; the text is then decoded by
     * decodeBytes.
     */
    public int readBytesAtStart(byte[] bytes, int startIndex, int requestedBytes)
    {
        checkState(true, 1);
        return decodeBytes(bytes, startIndex, requestedBytes);
    }

    private boolean flushBuffer()
    {
        resetting = true;
        boolean next = source.next();
        resetting = false;
        return next;
    }

    /**
     * Mode 4, like mode 3, goes through read instead of decodeBytes.
     */
    public int readBytesNoFlush(byte[] bytes, int startIndex, int requestedBytes)
    {
        checkState(false, 4);
        return read(bytes, startIndex, requestedBytes);
    }

    public int readBytesAtEnd(byte[] bytes, int startIndex, int requestedBytes)
    {
        checkState(true, 3);
        return read(bytes, startIndex, requestedBytes);
    }

    // returns the index of the next character that is neither '=' nor skippable, or charCount
    private int skipPadding(char[] chars, int charCount, int i)
    {
        do
        {
            if (chars[i] != '=' && !StringUtils2.isWhitespace(chars[i]))
                return i;
        }
        while (charCount != ++i);
        return i;
    }

    public Base64DecodingStream(PrefixLookup source)
    {
        this.source = source;
        // Puts the new stream in mode 0 with remainder empty; decoding is still false, so the
        // source is not advanced.
        reset();
    }

    public CharDecoder getCharDecoder()
    {
        return charDecoder;
    }

    /**
     * Reads up to twice requestedBytes characters, for example 10 for 5 bytes, and returns what
     * ElementFactory2.decodeChars makes of them.
     */
    public int read(byte[] bytes, int startIndex, int requestedBytes)
    {
        if (startIndex < 0)
            throw newOutOfRange(TextResource.transformText(""), startIndex, SerializationInfo.transformText(""));
        if (requestedBytes < 0)
            throw newOutOfRange("", requestedBytes, TextResource.transformText(""));
        if (bytes.length < startIndex + requestedBytes)
            throw new ArgumentOutOfRangeException2(SerializationInfo.transformText(""));
        int result;
        // A zero-length request returns before any characters are read.
        if (requestedBytes == 0)
            return 0;
        char[] buffer = new char[requestedBytes * 2];
        int bytesRead = charDecoder != null ? charDecoder.readChars(buffer, 0, requestedBytes * 2) : readChars(buffer, 0, requestedBytes * 2);
        result = ElementFactory2.decodeChars(buffer, startIndex, bytesRead, bytes);
        return result;
    }

    /**
     * Fills chars from charBuffer and tops the buffer up with the text of tokens of type 3, 4, 13
     * or 14 until it holds requestedChars. Characters beyond the request stay buffered for the
     * next call.
     */
    public int readChars(char[] chars, int startIndex, int requestedChars)
    {
        int oldState = state;
        // With newState 0, checkState only empties charBuffer and sets no mode.
        if (state == 0)
            checkState(false, 0);

        if (startIndex < 0)
            throw newOutOfRange(TextResource.transformText(""), startIndex, SerializationInfo.transformText(""));
        if (requestedChars < 0)
            throw newOutOfRange("", requestedChars, TextResource.transformText(""));
        if (chars.length < startIndex + requestedChars)
            throw new ArgumentOutOfRangeException2(SerializationInfo.transformText(""));
        int total;
        if (requestedChars == 0)
            return 0;
        // Returns nothing when no text has been taken yet and the source sits on a null token.
        if (!decoding && source.isNullToken())
            return 0;
        boolean carryOn = true;
        boolean isQuote = carryOn;
        while (carryOn && charBuffer.length() < requestedChars)
        {
            switch (source.getType())
            {
                case 3:
                case 4:
                case 13:
                case 14:
                    // After the first token, flushBuffer advances the source before the text of
                    // the token that is then current is appended.
                    if (decoding)
                    {
                        switch (source.getType())
                        {
                            case 2:
                            case 3:
                            case 4:
                            case 13:
                            case 14:
                                flushBuffer();
                                break;
                            default:
                                isQuote = false;
                                break;
                        }
                    }
                    charBuffer.append2(source.readCurrentText());
                    decoding = true;
                    carryOn = isQuote;
                    continue;
                default:
                    // Any other token type ends the loop and also stops the recursive top-up
                    // below.
                    isQuote = false;
                    break;
            }
            break;
        }
        state = oldState;
        total = charBuffer.length();
        // For example, with 10 characters buffered and 8 requested, 8 are copied and 2 stay in
        // charBuffer.
        if (total > requestedChars)
            total = requestedChars;
        String str = charBuffer.substring(0, total);
        charBuffer.removeChars(0, str.length());
        StringHelper.copyChars(str, 0, chars, startIndex, str.length());
        // The recursion goes on while the last token type was accepted and the request is not yet
        // filled.
        if (total < requestedChars && isQuote)
            total += readChars(chars, startIndex + total, requestedChars - total);
        return total;
    }

    /**
     * Mode 2 needs a token of type 2, 3, 4, 13 or 14; the text is decoded by decodeBytes.
     */
    public int readBytesDecoded(byte[] bytes, int startIndex, int requestedBytes)
    {
        checkState(false, 2);
        return decodeBytes(bytes, startIndex, requestedBytes);
    }

    public void setCharDecoder(CharDecoder charDecoder)
    {
        this.charDecoder = charDecoder;
    }

    /**
     * Standard base64 alphabet: 'A'-'Z' give 0-25, 'a'-'z' give 26-51, '0'-'9' give 52-61, '+'
     * gives 62 and '/' gives 63; any other character throws. For example, 'u' gives 117 - 97 + 26
     * = 46.
     */
    private byte decodeBase64Char(char character)
    {
        switch (character)
        {
            case '+':
                return 62;
            case '/':
                return 63;
        }
        if (character >= 'A' && character <= 'Z')
            return (byte)(character - 65);
        if (character >= 'a' && character <= 'z')
            return (byte)(character - 97 + 26);
        if (character >= '0' && character <= '9')
            return (byte)(character - 48 + 52);
        throw new FormatException2(TextResource.transformText(""));
    }

    private InvalidStateException stateError(int newState)
    {
        // The message is formatted with the mode that was asked for and the current one.
        return new InvalidStateException(StringHelper.formatObjects(SerializationInfo.transformText(""), newState, state));
    }

    /**
     * Pending remainder bytes are handed out first, then enough characters are read to decode the
     * rest. Bytes beyond the request go into remainder, and a short result is topped up by
     * recursion.
     */
    public int decodeBytes(byte[] bytes, int startIndex, int requestedBytes)
    {
        if (startIndex < 0)
            throw newOutOfRange(TextResource.transformText(""), startIndex, SerializationInfo.transformText(""));
        if (requestedBytes < 0)
            throw newOutOfRange("", requestedBytes, TextResource.transformText(""));
        if (bytes.length < startIndex + requestedBytes)
            throw new ArgumentOutOfRangeException2(SerializationInfo.transformText(""));

        // A null token returns 0 before any pending remainder bytes are handed out.
        if (source.isNullToken())
            return 0;
        if (requestedBytes == 0)
            return 0;
        int oldBufferIndex = startIndex;
        int bufferEnd = startIndex + requestedBytes;
        // If pending bytes alone fill the request, the method returns without reading characters.
        if (remainderIndex >= 0)
        {
            int i3 = remainderIndex;
            for (i3 = remainderIndex; i3 < 3; i3++)
            {
                bytes[oldBufferIndex++] = remainder[remainderIndex++];
                if (oldBufferIndex == bufferEnd)
                    return bufferEnd - startIndex;
            }
        }
        // Remainder slots must start at zero, because later characters add their bits into them.
        for (int i3 = 0; i3 < 3; i3++)
            remainder[i3] = 0;
        remainderIndex = -1;
        // Asks for ceil(4/3 of the request) characters, rounded up to a multiple of 4. For 5
        // bytes, ceil(6.67) is 7 and rounds up to 8 characters, which yield 6 bytes; the sixth
        // goes to remainder.
        int expectedRemainingDecchars = (int)Math.ceil(1.3333333333333333 * requestedBytes);
        if (expectedRemainingDecchars % 4 > 0)
            expectedRemainingDecchars += 4 - expectedRemainingDecchars % 4;
        char[] decchars = new char[expectedRemainingDecchars];
        int charCount = charDecoder != null ? charDecoder.readChars(decchars, 0, decchars.length) : readChars(decchars, 0, decchars.length);
        int decidx = 0;
        int decprev = 0;
        // each pass turns up to four characters into three bytes
        while (decprev < charCount - 3)
        {
            int checkednum = skipPadding(decchars, charCount, decidx);
            if (checkednum == charCount)
                break;
            // The first character's six bits form the top of byte one. For "TWFu", T = 19 gives
            // 76, W = 22 adds 1 (making 77), and its low bits 6 << 4 = 96 start byte two.
            byte byte1 = (byte)((decodeBase64Char(decchars[checkednum]) & 0xff) << 2);
            if (oldBufferIndex < bufferEnd)
                bytes[oldBufferIndex] = byte1;
            else if (byte1 != 0)
            {
                if (remainderIndex < 0)
                    remainderIndex = 0;
                remainder[0] = byte1;
            }
            if (++checkednum == charCount)
                break;
            checkednum = skipPadding(decchars, charCount, checkednum);
            if (checkednum == charCount)
                break;
            byte value = decodeBase64Char(decchars[checkednum]);
            byte addValue = (byte)((value & 0xff) >> 4);
            if (oldBufferIndex < bufferEnd)
            {
                // Adds the next character's high bits into the partly built byte and moves to the
                // next output slot.
                bytes[oldBufferIndex] = (byte)((bytes[oldBufferIndex] & 0xff) + (addValue & 0xff));
                oldBufferIndex++;
            }
            else if (addValue != 0)
            {
                if (remainderIndex < 0)
                    remainderIndex = 0;
                remainder[0] = (byte)((remainder[0] & 0xff) + (addValue & 0xff));
            }
            byte1 = (byte)((value & 0xff & 0xf) << 4);
            if (oldBufferIndex < bufferEnd)
                bytes[oldBufferIndex] = byte1;
            else if (byte1 != 0)
            {
                if (remainderIndex < 0)
                    remainderIndex = 1;
                remainder[1] = byte1;
            }
            if (++checkednum == charCount)
                break;
            checkednum = skipPadding(decchars, charCount, checkednum);
            if (checkednum == charCount)
                break;
            value = decodeBase64Char(decchars[checkednum]);
            // In "TWFu", F = 5 adds 1 to 96, giving 97. Its low bits 1 << 6 = 64 start byte three,
            // and u = 46 completes it as 110.
            addValue = (byte)((value & 0xff) >> 2);
            if (oldBufferIndex < bufferEnd)
            {
                bytes[oldBufferIndex] = (byte)((bytes[oldBufferIndex] & 0xff) + (addValue & 0xff));
                oldBufferIndex++;
            }
            else if (addValue != 0)
            {
                if (remainderIndex < 0)
                    remainderIndex = 1;
                remainder[1] = (byte)((remainder[1] & 0xff) + (addValue & 0xff));
            }
            byte1 = (byte)((value & 0xff & 3) << 6);
            if (oldBufferIndex < bufferEnd)
                bytes[oldBufferIndex] = byte1;
            else if (byte1 != 0)
            {
                if (remainderIndex < 0)
                    remainderIndex = 2;
                remainder[2] = byte1;
            }
            if (++checkednum == charCount)
                break;
            // decidx marks the fourth character, and decprev moves past it to start the next
            // group.
            decidx = skipPadding(decchars, charCount, checkednum);
            if (decidx == charCount)
                break;
            addValue = decodeBase64Char(decchars[decidx]);
            if (oldBufferIndex < bufferEnd)
            {
                bytes[oldBufferIndex] = (byte)((bytes[oldBufferIndex] & 0xff) + (addValue & 0xff));
                oldBufferIndex++;
            }
            else if (addValue != 0)
            {
                if (remainderIndex < 0)
                    remainderIndex = 2;
                remainder[2] = (byte)((remainder[2] & 0xff) + (addValue & 0xff));
            }
            decprev = ++decidx;
        }
        // Counts only the bytes written into the caller's array, capped at the request.
        int bytesRead = Math.min(bufferEnd - startIndex, oldBufferIndex - startIndex);
        // A short result is topped up by recursion only while the last read still produced
        // characters.
        if (bytesRead < requestedBytes && charCount > 0)
            bytesRead += decodeBytes(bytes, startIndex + bytesRead, requestedBytes - bytesRead);
        return bytesRead;
    }
}
