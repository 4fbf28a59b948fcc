/*
 * Reads a PDF byte stream as text, one char per byte: tokens, lines and digit runs going forward,
 * and fixed-length windows going backward when searching for a keyword before the current
 * position. peek keeps one character in hasPushedBack and pushedBackChar; read, readChars and
 * readToEnd hand that character out first, while readLine, readNumberAt and readBackward read the
 * stream directly and do not see it.
 */
package com.spire.pdf.packages;

import java.io.InputStream;

public class PdfTokenReader extends ReadableSource
{
    private StreamBase stream;

    public long seek(long offset, int origin)throws RuntimeException
    {
        return stream.seek(offset, origin);
    }
    
    /**
     * The token serves as its own backup, so the search stops only at a window holding the token.
     */
    public long findToken(String token)throws RuntimeException
    {
        return findTokenBackward(token, token);
    }
    
    public String readRemainingText()throws RuntimeException
    {
        return new LineReader(stream).readAllText();
    }

    private String delimiters = ""; 

    public PdfTokenReader(StreamBase stream) {
        if (stream == null) {
            throw new NullPointerException("stream");
        }
        
        this.stream = stream;
    }

    /**
     * Example: for "  12 0 R" the spaces are skipped and "12" is returned with the following space
     * left pushed back; a delimiter yields a one-character token.
     */
    public String readToken() {
        
        String token = "";
        skipWhitespace();
        
        int ch = peek(); 
        if (isDelimiter((char)ch)) {
            String[] holder = {token};
            appendNextChar(holder);
            token = holder[0];
        } else {
            while (ch != -1 && !isTokenBreak((char)ch)) {
                String[] holder = {token};
                appendNextChar(holder);
                token = holder[0];
                ch = peek();
            }
        }
        return token;
    }

    public boolean isDelimiter(char character)
    {
        for (int i = 0; i < delimiters.length(); i++) {
            if (delimiters.charAt(i) == character) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * The window of token.length() bytes first ends after the last non-whitespace byte before the
     * position and slides back one byte at a time until it holds token or contains backupToken;
     * the position is left at the window's start and returned. Example: "xref" at offsets 96 to
     * 99, a newline at 100 and position 101 give 96.
     */
    public long findTokenBackward(String token, String backupToken)throws RuntimeException
    {
        long tokenPosition = getPosition();
        rewindToTokenStart();
        String witness = readBackward(token.length());
        long witnessPosition = getPosition() - token.length();
        while (StringHelper.indexOfPlain(witness, token) != 0 && witness.indexOf(backupToken) < 0)
        {
            if (witnessPosition < 0)
                throw new RuntimeException(MessageText.decode("") + token + "'");
            setPosition(getPosition() - 1);
            witness = readBackward(token.length());
            witnessPosition = getPosition() - token.length();
        }
        tokenPosition = witnessPosition;
        setPosition(tokenPosition);
        return tokenPosition;
    }

    /**
     * A full read leaves the position where it began; fewer than length bytes before it, or a
     * short read, raise RuntimeException.
     */
    public String readBackward(int length)throws RuntimeException
    {
        CharsetDecoder2 decoder = CharsetDecoder2.getInstance();
        byte[] symbols = new byte[length];
        if (getPosition() < length)
            throw new RuntimeException("Invalid/Unknown/Unsupported format");
        setPosition(getPosition() - length);
        int readed = stream.read(symbols, 0, symbols.length);
        if (readed < length)
            throw new RuntimeException(MessageText.decode(""));
        String result = decoder.decode(symbols, 0, symbols.length);
        return result;
    }

    public long getPosition() {
        return stream.getPosition();
    }
    
    public void setPosition(long value) {
        stream.seek(value);
    }

    public boolean isTokenBreak(char character){
        return CharacterUtils.isWhitespace(character) || isDelimiter(character);
    }
    
    /**
     * Each whitespace byte read moves the position back two, undoing the read and stepping one
     * further, so it ends just after the last non-whitespace byte.
     */
    public void rewindToTokenStart()throws RuntimeException
    {
        if (getPosition() == 0)
            throw new RuntimeException("Invalid/Unknown/Unsupported format");
        setPosition(getPosition() - 1);
        while (CharacterUtils.isWhitespace((char)read()))
            setPosition(getPosition() - 2);
    }

    /**
     * At end of stream the position is set to the stream length; otherwise it steps back one so
     * the first non-whitespace byte is read next.
     */
    public void skipWhitespace() {
        int ch ;
        if (getPosition() == stream.length()){
            return;
        }
        while (CharacterUtils.isWhitespace((char)(ch=read())))
            {}
        if (ch == -1){
            long s = stream.length();
            setPosition(s);
        }else
            setPosition(getPosition() - 1);
    }

    /**
     * On a byte equal to the token's first char it reads the rest, rewinds to that start and
     * returns it on a match, else resumes one byte later; end of stream or too few bytes left
     * raises RuntimeException.
     */
    public long findTokenForward(String token)throws RuntimeException{
        CharsetDecoder2 decoder = CharsetDecoder2.getInstance();
        byte[] tokenbytes = new byte[token.length()];
        while (true)
        {
            long startPosition = getPosition();
            int ch; 
            tokenbytes[0] = (byte)(ch=read());
            if ((char)(tokenbytes[0] & 0xFF) == token.charAt(0))
            {
                startPosition = getPosition() - 1;
                int readNum = stream.read(tokenbytes, 1, token.length() - 1);
                setPosition(startPosition);
                if (readNum < token.length() - 1)
                    throw new RuntimeException("Invalid/Unknown/Unsupported format");
                if (StringHelper.indexOfPlain(token, decoder.decode(tokenbytes, 0, tokenbytes.length)) == 0)
                    return startPosition;
                setPosition(getPosition() + 1);
                continue;
            }
            if (ch == -1)
                throw new RuntimeException("Invalid/Unknown/Unsupported format");
        }
    }

    /**
     * Reads characters accepted by CharacterUtils.isNumber from offset and restores the previous
     * position; "1234 0 obj" there gives 1234, no such character gives -1, and a run beyond the
     * long range makes parseLong throw.
     */
    public long readNumberAt(long offset){
        long ret = getPosition();
        stream.seek(offset);
        char ch;
        ch = (char)(stream.read()); 
        String token = "";
        while (CharacterUtils.isNumber(ch))
        {
            token = StringHelper.appendChar(token, ch);
            ch = (char)(stream.read());
        }
        setPosition(ret);
        return token.length() > 0 ? (long)(long)(Long.parseLong(token)) : -1;
    }

    public InputStream openInputStream()
    {
        return StreamBase.asInputStream(stream);
    }

    // Returns the next character without consuming it; it is kept as pushed back.
    @Override
    public int peek()
    {
        int result = 0;
        // A pushed-back character is taken and then marked pushed back again below, so repeated
        // peeks return it; -1 at end of stream is never kept.
        if (hasPushedBack)
        {
            int[] holder = {result};
            readPushedBack(holder);
            result = holder[0];
        }
        else
        {
            pushedBackChar = read();
            result = pushedBackChar;
        }
        if (pushedBackChar != -1)
            hasPushedBack = true;
        return result;
    }
    
    @Override
    public int read()
    {
        if (hasPushedBack){
            int[] holder = {0};
            readPushedBack(holder);
            return holder[0];
        }
        return stream.read();
    }
    
    /**
     * A negative count throws; a pushed-back character fills the first slot, then the rest is read
     * from the stream with each byte widened through 0xff to a char from 0 to 255, and the number
     * of chars stored is returned.
     */
    public int readChars(char[] buffer, int index, int count)
    {
        if (count < 0)
            throw new IllegalArgumentException(ChoiceNamesD.xorString(""));
        int outputIndex = index;
        if (hasPushedBack && count > 0)
        {
            buffer[outputIndex++] = (char)pushedBackChar;
            --count;
            hasPushedBack = false;
        }
        if (count > 0){
            byte[] tmpbuffer = new byte[count];
            count = stream.read(tmpbuffer, 0, count);
            for(int i = 0; i < count; i++) {
                buffer[outputIndex+i] = (char)(tmpbuffer[i] & 0xff);
            }
            outputIndex += count;
        }
        return outputIndex - index;
    }
    
    private boolean hasPushedBack;
    
    private int pushedBackChar;
    
    private boolean readPushedBack(int[] byteValue)
    {
        boolean result = hasPushedBack;
        if (hasPushedBack)
        {
            hasPushedBack = false;
            byteValue[0] = pushedBackChar;
        }
        else
            byteValue[0] = 0;
        return result;
    }

    // Reads one character and appends it to line[0] unless the end is reached.
    private int appendNextChar(String[] line)
    {
        int ch;
        if ((ch = read()) != -1)
        {
            line[0] = StringHelper.insert(line[0], line[0].length(), Character.toString((char)ch));
        }
        return ch;
    }
    
    /**
     * The reference is cleared after disposal, so a second call only reaches the base class.
     */
    @Override
    public void closeReader(boolean disposing)
    {
        if (stream != null)
        {
            stream.dispose();
            stream = null;
        }
        super.closeReader(disposing);
    }
    
    @Override
    public void close()
    {
        this.closeReader(true);
    }
    
    /**
     * A CR or LF ends the line and is dropped; after a CR a following LF is consumed and any other
     * byte stepped back over, so "abc\r\ndef" gives "abc" with "def" next.
     */
    @Override
    public String readLine()
    {
        String token = "";
        int ch;
        ch = stream.read();
        while (ch != -1 && !isLineBreak((char)ch))
        {
            token = StringHelper.insert(token, token.length(), Character.toString((char)ch));
            ch = stream.read();
        }
        if (ch == 13 && stream.read() != 10)
            stream.seek(stream.getPosition() - 1);
        return token;
    }

    /**
     * Only the first character goes through read and so includes a pushed-back one; the rest come
     * straight from the stream.
     */
    @Override
    public String readToEnd()
    {
        String text = "";
        int ch;
        ch = read();
        while (ch != -1)
        {
            text = StringHelper.insert(text, text.length(), Character.toString((char)ch));
            ch = stream.read();
        }
        return text;
    }
    
    @Override
    public int read(char[] buffer, int index, int count)throws RuntimeException 
    {
        return readChars(buffer, index, count);
    }
    
    public boolean isLineBreak(char character)
    {
        return character == '\n' || character == '\r';
    }
    
}
