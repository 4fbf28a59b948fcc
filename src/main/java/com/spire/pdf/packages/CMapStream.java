/*
 * Wraps another stream and sniffs its first bytes to choose a text decoder for what follows. The
 * constructor reads up to six bytes into a private buffer, and parseHeader inspects them for byte
 * order marks, zero-byte patterns or a '<'-prefixed declaration, growing the buffer through
 * readBufferedByte when it must look further. Later reads take the unread buffered bytes first and
 * then go to the inner stream. Writing is refused, and close, flush, remaining and setLength go
 * straight to the inner stream.
 */
package com.spire.pdf.packages;

public class CMapStream extends StreamBase
{
	private int position;
	
	@Override
	public long getPosition()
	{
		// Counts back over the buffered bytes: with six bytes buffered, the inner stream at 6 and
		// the cursor at 2, this reports 2. Once the buffer is used up it equals the inner
		// position.
		return inner.getPosition() - length + position;
	}
	
    /**
     * One shared exception instance, thrown by parseHeader for every malformed encoding
     * declaration.
     */
    public static FormatException2 formatError = new FormatException2(TreeParameterSpec.xorDecode(""));
    /**
     * These decoders are shared by all instances; parseHeader starts from this first one and keeps
     * it when no other pattern matches.
     */
    public static CodePage2 byteDecoder = new Utf8Encoding(false, true);
    public static CodePage2 utf32Decoder = new Utf32Encoding(true, false, true);
    public static CodePage2 utf16Decoder = new Utf16Encoding(true, false, true);
    public static CodePage2 defaultDecoder = new Utf16Encoding(false, false, true);

    private byte[] buffer;
    private int length;
    private CodePage2 decoder;
    private StreamBase inner;

    /**
     * Returns the next buffered byte as 0 to 255. When the buffer is exhausted it doubles the
     * array and appends up to the old size from the inner stream. At end of stream it returns -1
     * and leaves buffer and length unchanged.
     */
    private int readBufferedByte()
    {
        if (length > position)
            return buffer[position++] & 255;

        byte[] temp = new byte[buffer.length * 2];
        ArrayUtil.copy(ArrayUtil.asArray(buffer), 0, ArrayUtil.asArray(temp), 0, length);

        int count = inner.read(temp, length, buffer.length);

        if (count == -1 || count == 0)
            return -1;

        length += count;
        buffer = temp;

        return buffer[position++] & 255;
    }

    @Override
    public int read()
    {
        // Drains the buffered prefix first; after that, bytes come straight from the inner stream
        // and the buffer is never refilled.
        if (length > position)
            return buffer[position++] & 255;

        return inner.read();
    }

    @Override
    public boolean canWrite()
    {
        return false;
    }

    @Override
    public boolean isOpen()
    {
        return inner.isOpen();
    }

    @Override
    public void setPosition(long arg0)
    {
        // Targets inside the buffered prefix only move the buffer cursor; other targets are
        // reduced by length and passed to the inner stream.
        if (arg0 < length)
            position = (int)arg0;
        else
            inner.setPosition(arg0 - length);
    }

    @Override
    public long remaining()
    {
        return inner.remaining();
    }

    private void parseHeader(StreamBase stream)
    {
        buffer = new byte[6];
        inner = stream;
        decoder = byteDecoder;
        // An empty inner stream leaves the default decoder in place with nothing buffered.
        length = inner.read(buffer, 0, buffer.length);

        if(length == -1 || length == 0)
            return;

        // Branches that find no match set position back to 0, so the caller reads the sniffed
        // bytes again.
        int first = readBufferedByte();
        switch (first)
        {
            // FF FE byte order mark: both bytes stay consumed, so reading starts after the mark.
            case 255:
                if (readBufferedByte() == 254)
                {
                    decoder = CodePage2.getUtf16Encoding();
                    break;
                }

                position = 0;
                break;

            // FE FF byte order mark, also skipped once recognised.
            case 254:
                if (readBufferedByte() == 255)
                {
                    decoder = CodePage2.getUtf16BeEncoding();
                    break;
                }

                position = 0;
                break;

            // After a leading zero byte, a non-zero second byte selects the UTF-16 decoder and a
            // second zero the UTF-32 one; the loop body runs only once.
            case 0:
                while (true)
                {
                    if (readBufferedByte() != 0)
                    {
                        decoder = utf16Decoder;
                        break;
                    }

                    decoder = utf32Decoder;

                    break;
                }

                break;

            case 60: //'<'
                // '<' followed by a zero byte: a third zero means four-byte code units, and
                // anything else means two-byte units.
                if (readBufferedByte() == 0)
                {
                    if (readBufferedByte() == 0)
                    {
                        decoder = CodePage2.getUtf32Encoding();
                    }
                    else
                    {
                        decoder = CodePage2.getUtf16Encoding();
                    }
                }
                else
                if (length >= 4 && AttributeNameLookup.lookup("").equals(readString(1, 4)))
                {
                    int character;
                    position += 4;
                    if ((character = skipWhitespace()) == 118) // 'v'
                    {
                        // Skip up to the '0' and the byte after it
                        while (character >= 0 && (character = readBufferedByte()) != 48) ;

                        if (character >= 0)
                            readBufferedByte();

                        character = skipWhitespace();
                    }

                    // 101 is 'e'. The attribute value is parsed only when the next seven ASCII
                    // bytes match the looked-up name.
                    if (character == 101 && TreeParameterSpec.xorDecode("").equals(readString(position, 7)))
                    {
                        position += 7;

                        if ((character = skipWhitespace()) != 61)
                            throw formatError;

                        // The next non-whitespace byte acts as the quote, and the value runs until
                        // that same byte appears again; end of stream before then throws.
                        character = skipWhitespace();
                        ArgumentBuilder builder = new ArgumentBuilder();

                        for (int ch; (ch = readBufferedByte()) != character; )
                        {
                            if (ch < 0)
                                throw formatError;

                            builder.appendChar((char)ch);
                        }

                        String encoding;
                        // The collected text must pass NameValidator before CodePage2.forName
                        // turns it into the decoder.
                        if (!NameValidator.isValid(encoding = builder.toString()))
                            throw formatError;

                        decoder = CodePage2.forName(encoding);
                    }
                }
                else
                if (length >= 10 && AttributeNameLookup.lookup("").equals(CodePage2.getUtf16Encoding().decodeToString(buffer, 2, 8)))
                {
                    decoder = CodePage2.getUtf16Encoding();
                }

                // Every '<' branch ends here and rewinds, so the declaration itself stays in the
                // readable data.
                position = 0;
                break;

            // EF BB BF is the UTF-8 byte order mark: the default decoder is kept and the three
            // bytes stay consumed, while EF BB followed by another byte rewinds.
            case 239:
                if (readBufferedByte() == 187)
                {
                    if (readBufferedByte() != 191)
                        position = 0;

                    break;
                }

                buffer[--position] = (byte)0xef;
                break;
            default:
                if (first == 0)
                    decoder = defaultDecoder;
                position = 0;
                break;
        }
    }

    /**
     * Returns the first byte that is not a tab, line feed, carriage return or space. -1 at end of
     * stream casts to a non-whitespace char and is returned as -1.
     */
    private int skipWhitespace()
    {
        while (true)
        {
            int character = readBufferedByte();
            switch ((char)character)
            {
                case 9: // '\t'
                case 10: // '\n'
                case 13: // '\r'
                case 32: // ' '
                    break;
                default:
                    return character;
            }
        }
    }

    @Override
    public void setLength(long arg0)
    {
        inner.setLength(arg0);

    }

    public boolean markSupported()
    {
        return false;
    }

    @Override
    public boolean canSeek()
    {
        if (length > position)
            return true;

        return inner.canSeek();
    }

    public CodePage2 getEncoding()
    {
        return decoder;
    }

    @Override
    public void write(byte[] arg0, int arg1, int arg2)
    {
        throw new UnsupportedFeatureException();
    }

    @Override
    public long seek(long arg0, int arg1)
    {
        int bufferLength = length - position;

        // For origin 1, an offset inside the unread buffer returns the byte stored there; larger
        // offsets are reduced by the unread count and forwarded. Other origins pass through
        // unchanged.
        if (arg1 == 1)
        {
            if (arg0 < (long)bufferLength)
                return buffer[(int)((long)position + arg0)] & 255;

            return inner.seek(arg0 - (long)bufferLength, arg1);
        }

        return inner.seek(arg0, arg1);
    }

    public CMapStream(StreamBase stream)
    {
        parseHeader(stream);
    }

    /**
     * Reads ahead until the bytes from startIndex to startIndex+length-1 are buffered, then
     * restores the cursor and decodes them as ASCII. It returns null if the stream ends first,
     * leaving the cursor where reading stopped.
     */
    private String readString(int startIndex, int length)
    {
        int i = position;

        while (position < startIndex + length)
        {
            int b = readBufferedByte();

            if (b < 0)
                return null;
        }

        position = i;
        return CodePage2.getAsciiEncoding().decodeToString(buffer, startIndex, length);
    }

    @Override
    public void close()
    {
        inner.close();
    }

    @Override
    public void flush()
    {
        inner.flush();
    }

    @Override
    public int readBytes(byte[] arg0, int arg1, int arg2)
    {
        if (arg2 <= length - position)
        {
            ArrayUtil.copy(ArrayUtil.asArray(buffer), position, ArrayUtil.asArray(arg0), arg1, arg2);
            position += arg2;

            return arg2;
        }

        // The unread buffered bytes go first and the rest is read from the inner stream into the
        // following slots: with 3 buffered and a request of 10, 3 are copied and 7 requested at
        // arg1 + 3.
        int result = length - position;

        if (length > position)
        {
            ArrayUtil.copy(ArrayUtil.asArray(buffer), position, ArrayUtil.asArray(arg0), arg1, result);
            position += result;
        }

        result += inner.read(arg0, arg1 + result, arg2 - result);

        return result;
    }
}
