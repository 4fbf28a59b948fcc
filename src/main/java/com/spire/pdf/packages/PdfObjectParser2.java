/*
 * Turns a PDF token stream into PDF objects. A tokenizer over the reader reports each token as a
 * ParserState held in `state`. Each read method checks that state, builds its object and calls
 * advance, so the next token is always waiting. readObject dispatches on the state; integers can
 * combine with a following integer and reference keyword into a reference, and leftover integers
 * wait in pendingNumbers for the next call. A dictionary followed by a stream keyword becomes a
 * stream, sized by its Length entry or by searching for endstream. Public entry points seek the
 * reader and reset the tokenizer before reading, so positioning goes through them.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.Queue;
import com.spire.pdf.annotations.StringType;

import java.io.IOException;

/**
 * Parses PDF objects from the tokens of a {@link PdfTokenReader}.
 */
public class PdfObjectParser2 {
    /**
     * Tokenizer over the reader; readStreamObject swaps in a fresh one while it searches or
     * resolves a length, then restores this one.
     */
    private PdfTokenizer lexer;
    private PdfTokenReader reader;
    /**
     * Kind of the current lookahead token, set by advance and in places forced by the parser so
     * that a later expect passes.
     */
    private ParserState state;
    /**
     * Only read and written through getLenient and setLenient here; the parsing methods ask
     * lexer.isLenient() instead.
     */
    private boolean lenient = false;
    private PdfObjectUtil crossTable;
    private PdfObjectTable objectTable;
    /**
     * Set by readArray from the array's first name and restored when that array ends; it changes
     * how readTextString and readHexString decode strings.
     */
    private boolean inContentStream = false;
    /**
     * Integers read while checking for a reference that turned out not to be one; readObject
     * returns these first, in FIFO order, before looking at the current token.
     */
    private Queue<Integer> pendingNumbers = new Queue<Integer>();

    public void seekTo(long offset) {
        // Moving the reader alone is not enough: the lexer reset drops tokenizer state from the
        // old position. `state` is not updated, so the caller must call advance before reading.
        reader.setPosition(offset);
        lexer.reset();
    }

    private void expect(final ParserState token, final ParserState match)
    {
        // Reports the token actually found, not the one expected; throwError always throws, so
        // callers never continue past a mismatch.
        if (token != match)
            throwError(ParseError.EXPECTED_TOKEN, String.valueOf(token));
    }

    public PdfObjectParser2(PdfObjectTable cTable, PdfTokenReader reader,
                            PdfObjectUtil crossTable) {
        super();
        // All three collaborators are required; each null check throws before any field is set.
        if (reader == null) {
            throw new NullPointerException(StreamContext.decode(""));
        }
        if (cTable == null) {
            throw new NullPointerException(LiteralDecoder.decodeLiteral(""));
        }
        if (crossTable == null) {
            throw new NullPointerException(StreamContext.decode(""));
        }
        this.reader = reader;
        this.objectTable = cTable;
        this.crossTable = crossTable;
        lexer = new PdfTokenizer(reader);
    }

    public PdfObject2 readObjectFrom(long offset) {
        // After the seek the first token decides the route: DICT_START reads a bare object,
        // END_OF_INPUT skips one token, and every other case reaches readIndirectReference, which
        // needs PENDING_NUMBER.
        seekTo(offset);
        advance();

        if (state == ParserState.ARRAY_END) {
            // On ARRAY_END the seek and first read are repeated at the same offset before the
            // indirect-object read.
            seekTo(offset);
            advance();
        }
        else if (state == ParserState.DICT_START) {
            return readObject();
        }
        else if (state == ParserState.END_OF_INPUT) {
            advance();
        }
        return readIndirectReference();
    }

    public PdfObject2 readObjectsInto(Dictionary<Long, ObjectSlot> objects, PdfObjectTable cTable) {
        PdfObject2 result = null;
        advance();
        // At an xref keyword the section entries go into `objects` through cTable, and the trailer
        // dictionary that follows is the result; otherwise one indirect object is read and handed
        // to cTable.addObject, cast to PdfStream.
        if (state == ParserState.XREF_KEYWORD) {
            readObjectSection(cTable, objects);
            result = readObjectValue();
        }
        else {
            result = readIndirectReference();
            cTable.addObject(VariantConverter.castTo(result, PdfStream.class), objects);
        }
        return result;
    }

    private PdfObject2 readStreamObject(PdfDictionary dic) {
        // Precondition: the stream keyword is the current token. The keyword, spaces and one
        // newline are skipped, so afterNewline is the offset of the first data byte.
        expect(state, ParserState.STREAM_KEYWORD);
        lexer.skipKeyword();

        lexer.skipSpaces();
        lexer.skipNewline();

        final int afterNewline = lexer.getOffset();

        PdfObject2 lengthObject;
        // Falls back to a second key only when Length is absent and that key is present.
        if ((lengthObject = dic.get("Length")) == null && dic.hasKey(LiteralDecoder.decodeLiteral(""))) {
            lengthObject = dic.get(StreamContext.decode(""));
        }

        PdfNumber lengthNumber = VariantConverter.castTo(lengthObject, PdfNumber.class);
        PdfReference2 lengthRef = VariantConverter.castTo(lengthObject, PdfReference2.class);

        // With no usable length, the size is the gap between the positions findToken returns for
        // "stream" and "endstream"; for example 100 and 350 give 250 bytes. The reader is put back
        // before the bytes are read.
        if (lengthNumber == null && lengthRef == null) {
            PdfTokenizer savedLexer = lexer;
            final long savedPosition = reader.getPosition();

            lexer = new PdfTokenizer(reader);
            final long streamStart = reader.findToken("stream");
            final long endPosition = reader.findTokenForward("endstream");
            long streamLength = endPosition - streamStart;
            reader.setPosition(savedPosition);

            lexer = savedLexer;

            // A missing keyword (negative position) or endstream before stream throws instead of
            // reading a negative count.
            if (endPosition < 0 || streamStart < 0 || streamLength < 0) {
                throwError(ParseError.EXPECTED_TOKEN, "endstream");
            }

            byte[] data = lexer.readBytes((int) streamLength);
            final PdfStream stream = new PdfStream(dic, data);
            data = null;

            advance();

            // Both states are forced, so the expect on the next line and the caller see the end of
            // the stream whatever tokens actually follow the data.
            if (state != ParserState.STREAM_BEGIN)
                state = ParserState.STREAM_BEGIN;

            expect(state, ParserState.STREAM_BEGIN);
            advance();

            if (state != ParserState.END_OF_INPUT)
                state = ParserState.END_OF_INPUT;

            return stream;
        }

        // An indirect Length is looked up in the object table; the reader position and tokenizer
        // are saved and restored around the lookup so parsing resumes at the data.
        if (lengthRef != null) {
            PdfTokenizer savedLexer = lexer;
            final long savedPosition = reader.getPosition();

            lexer = new PdfTokenizer(reader);
            lengthObject = objectTable.getEntry(lengthRef.getObjectNumber());
            lengthNumber = VariantConverter.castTo(lengthObject, PdfNumber.class);
            reader.setPosition(savedPosition);
            lexer = savedLexer;
        }
        int length = lengthNumber.intValue();
        // Checked before reading so a wrong Length does not consume bytes that belong to the
        // endstream keyword or beyond.
        final boolean declaredLengthFits = hasStreamEnd(afterNewline, length);

        byte[] b;
        PdfStream stream = null;

        if (declaredLengthFits) {
            b = lexer.readBytes(length);
            stream = new PdfStream(dic, b);
            b = null;

            advance();
        }

        // Recovery path, taken when the declared length does not reach an endstream or the token
        // after the data is not STREAM_BEGIN: any stream already built is dropped and the data is
        // re-read from afterNewline up to the found endstream. For example, data at 1000 and
        // endstream at 1240 give 240 bytes.
        if (!declaredLengthFits || state != ParserState.STREAM_BEGIN) {
            if (stream != null) {
                stream.disposeBuffer();
                stream = null;
            }

            final long position = reader.getPosition();
            reader.setPosition(afterNewline);

            final long endPosition = reader.findTokenForward("endstream");
            if (endPosition < afterNewline) {
                throwError(ParseError.EXPECTED_TOKEN, "endstream");
            }
            length = (int) (endPosition - afterNewline);

            reader.setPosition(afterNewline);
            b = new byte[length];

            try {
                // An IOException is printed and not rethrown, so the stream keeps whatever bytes
                // were read into `b`.
                reader.openInputStream().read(b, 0, length);
            }
            catch (IOException e) {
                e.printStackTrace();
            }

            stream = new PdfStream(dic, b);
            b = null;

            // When the declared length fitted but the token after it was wrong, parsing resumes
            // where that token ended; otherwise it resumes just past the endstream keyword, whose
            // text is 9 characters long.
            reader.setPosition(declaredLengthFits ? position : endPosition + "endstream".length());

            // Forced so the expect below passes on this recovery path.
            state = ParserState.STREAM_BEGIN;
        }

        expect(state, ParserState.STREAM_BEGIN);
        advance();

        return stream;
    }

    // Tells whether the data of the given length is followed by an endstream keyword in the input.
    private boolean hasStreamEnd(long dataStart, int length) {
        // A negative length never fits. For example, dataStart 500 and length 120 search from 620,
        // and only an endstream found at 620 or later counts; a negative search result always
        // fails the test.
        if (length < 0) {
            return false;
        }
        // Restoring the position keeps this check free of side effects on the reader.
        final long savedPosition = reader.getPosition();
        reader.setPosition(dataStart + length);
        final long endPosition = reader.findTokenForward("endstream");
        reader.setPosition(savedPosition);
        return endPosition >= dataStart + length;
    }

    public PdfObject2 readObjectAt(long offset) {
        seekTo(offset);
        return readObjectValue();
    }

    // Reads up to three characters from start[0] and advances start[0] past them.
    private char readOctalChar(String text, int[] start) {
        // Characters that are not octal digits are still counted and consumed but add nothing.
        // "101" gives 65 ('A') and "777" gives 511. unescapeName calls this only when the first
        // character is an octal digit, so `octal` is never empty.
        int textLen = text.length();

        int count = 0;
        String octal = "";

        while (start[0] < textLen && count < 3) {
            int cdigit = text.charAt(start[0]);
            if (cdigit <= '7' && cdigit >= '0') {
                octal = StringHelper.concatStrings(octal, Character.toString((char) cdigit));
            }
            start[0]++;
            count++;
        }

        return (char)Integer.parseInt(octal, 8);
    }

    private PdfObject2 readTextString() {
        // Outside content streams, text that starts with the UTF-16BE preamble is decoded as
        // UTF-16BE bytes. Other text has its escapes resolved first and is checked for the
        // preamble again, because escapes may form it.
        expect(state, ParserState.TEXT_START);
        String value = lexer.getTextBuilder().toString();
        boolean isUtf16 = false;

        if (!inContentStream) {
            if (hasUtf16Prefix(value)) {
                String[] unescapeParam = new String[1];
                unescapeParam[0] = value;
                unescapeString(unescapeParam);
                value = unescapeParam[0];

                isUtf16 = true;
            }
            else {
                value = unescapeName(value);
                if (hasUtf16Prefix(value)) {
                    String[] unescapeParam = new String[1];
                    unescapeParam[0] = value;
                    unescapeString(unescapeParam);
                    value = unescapeParam[0];

                    isUtf16 = true;
                }
            }
        }
        else {
            // Inside content streams, escapes are resolved only for a Unicode document, and the
            // text is prefixed with the string LiteralDecoder returns.
            if (crossTable.getDocument().isUnicode()) {
                value = unescapeName(value);
            }
            value = new StringBuilder().insert(0, LiteralDecoder.decodeLiteral("")).append(value).toString();
        }
        PdfString str = new PdfString(value);

        // Only strings not decoded as UTF-16 are marked PLAIN.
        if (!isUtf16) {
            str.setStringType(StringType.PLAIN);
        }

        advance();
        return str;
    }

    private PdfObject2 readLiteralString() {
        // Collects token texts until LITERAL_END. Escape tokens are kept as they are, and
        // backslash tokens lose their first character. Either kind clears `unicode`, so the second
        // constructor argument is true as soon as one of them appears.
        expect(state, ParserState.LITERAL_START);
        StringBuilder str = new StringBuilder(100);
        advance();
        boolean unicode = true;
        while (state != ParserState.LITERAL_END) {
            String text = lexer.getText();
            if (state == ParserState.LITERAL_ESCAPE) {
                ArgumentBuilder.appendNullSafe(str, text);
                unicode = false;
            }
            else {
                if (state == ParserState.LITERAL_BACKSLASH) {
                    unicode = false;
                    ArgumentBuilder.appendNullSafe(str, text.substring(1));
                }
                else {
                    ArgumentBuilder.appendNullSafe(str, text);
                }
            }
            advance();
        }
        expect(state, ParserState.LITERAL_END);
        advance();
        PdfString result = new PdfString(str.toString(), !unicode);
        return result;
    }

    private void throwError(ParseError error, String additional) {
        String prefix;
        String info;

        // Picks a message prefix for each error kind. When extra detail is given, the detail, a
        // separator and the lexer's current offset are appended, so the exception message records
        // where parsing stopped.
        switch (error)
        {
            case EXPECTED_TOKEN:

                prefix = StreamContext.decode("");
                info = additional;
                break;

            case INVALID_NUMBER:

                prefix = LiteralDecoder.decodeLiteral("");
                info = additional;
                break;

            case INVALID_INTEGER:

                prefix = StreamContext.decode("");
                info = additional;
                break;

            case INVALID_LITERAL:

                prefix = LiteralDecoder.decodeLiteral("");
                info = additional;
                break;

            case INVALID_KEY:

                prefix = StreamContext.decode("");
                info = additional;
                break;

            default:

                prefix = LiteralDecoder.decodeLiteral("");
                info = additional;
                break;
        }

        if (info != null) {
            prefix = new StringBuilder().insert(0, prefix).append(additional)
                    .append(StreamContext.decode(""))
                    .append(lexer.getOffset()).toString();
        }

        throw new InvalidFormException(prefix);
    }

    private PdfObject2 readArray() {
        // Elements are read until readObject returns null, which happens at any token that does
        // not start a value; that token must then be ARRAY_END.
        expect(state, ParserState.ARRAY_START);
        advance();
        // Saved so a nested array cannot leave the flag changed for its parent; it is restored
        // after the loop.
        boolean parentContent = inContentStream;

        PdfObject2 object;
        PdfArray array = new PdfArray();

        while ((object = readObject()) != null) {
            array.add(object);
            // Each element added recomputes the flag from the first element when that is a name. A
            // DICT_END token met here is skipped so the element loop can go on.
            if (array.get(0) instanceof PdfName2) {
                inContentStream = StreamContext.decode("").equals(array.get(0).toString());
                if (state == ParserState.DICT_END) {
                    advance();
                }
            }
        }

        inContentStream = parentContent;
        expect(state, ParserState.ARRAY_END);
        advance();

        array.accept(this);

        return array;
    }

    private void unescapeString(String value[]) {
        // The first two characters (the preamble) are skipped and the rest is turned into bytes.
        // The loop bound is re-read each pass, because `b` shrinks or is replaced inside the loop.
        byte[] b = PdfString.parseEscapedBytes(value[0].substring(2));

        boolean changed = false;
        String nstr = null;
        int start = 0;
        for (int i = 0; i < b.length - 1; i++) {
            // A backslash before ( ) CR > or another backslash is removed, and so is a bare CR
            // byte; for example [\, (, x] becomes [(, x].
            if (b[i] == '\\' && (b[i + 1] == '(' || b[i + 1] == ')' ||
                    b[i + 1] == '\r' || b[i + 1] == '>' || b[i + 1] == '\\') ||
                    b[i] == '\r') {
                System.arraycopy(b, i + 1, b, i, b.length - 1 - i);
                byte[] newB = new byte[b.length - 1];
                System.arraycopy(b, 0, newB, 0, b.length - 1);
                b = newB;
                // Steps back so the byte that moved into position i is examined too.
                i--;
            }
            else {
                // The two bytes backslash and 'r' are replaced by one CR byte, and the array is
                // rebuilt one byte shorter.
                if (b[i] == '\\' && b[i + 1] == 'r') {
                    ByteBuffer2 ms = new ByteBuffer2();
                    int j = 0;
                    for (j = 0; j < i; j++) {
                        ms.writeByte(b[j]);
                    }
                    ms.writeByte((byte) '\r');

                    for (j = i + 2; j < b.length; j++) {
                        ms.writeByte(b[j]);
                    }

                    b = ms.toByteArray();
                    ms.dispose();
                }
                else if (b[i] == '\\' && b[i + 1] == 'n') {
                    changed = true;

                    // text before the line break
                    if ((i - 1 - start) > 0) {
                        nstr = StringHelper.concatStrings(nstr, CodePage2.getUtf16BeEncoding().decodeRange(b, start, i - 1 - start));
                    }

                    nstr = StringHelper.concatStrings(nstr, "\r\n");
                    start = i + 2;

                    i += 2;
                }
            }
        }

        // text after the last line break
        int remaining = b.length - start;

        // Without any escaped 'n' the whole array decodes at once; otherwise the pieces collected
        // in nstr get the decoded tail added.
        if (changed) {
            value[0] = nstr;
            value[0] = StringHelper.concatStrings(value[0], CodePage2.getUtf16BeEncoding().decodeRange(b, start, remaining));
        }
        else {
            value[0] = new String(CodePage2.getUtf16BeEncoding().decodeRange(b, start, remaining));
        }
    }

    public void seekAndAdvance(long offset) {
        // Loads the first token at the new offset, so `state` is valid for the read methods.
        seekTo(offset);
        advance();
    }

    public ParserState getState() {
        return state;
    }

    private PdfObject2 readBoolean() {
        expect(state, ParserState.BOOLEAN_START);
        // Only the exact text "true" yields true; any other text for this token yields false.
        boolean value = "true".equals(lexer.getText());
        PdfBoolean result = new PdfBoolean(value);
        advance();
        return result;
    }

    private boolean hasMoreObjects() {
        boolean hasMoreObjects = false;
        // The do-while(false) only gives the two checks a block to break out of. A trailer ends
        // the section, a pending number means another subsection follows, and any other token
        // throws.
        do
        {
            if (state == ParserState.TRAILER) {
                hasMoreObjects = false;
                break;
            }

            if (state == ParserState.PENDING_NUMBER) {
                hasMoreObjects = true;
                break;
            }

            throw new PdfSyntaxException("Invalid/Unknown/Unsupported format");
        }
        while (false);
        return hasMoreObjects;
    }

    public PdfObject2 readObject() {
        // Queued integers take priority over the current token, so a number held back by
        // readQueuedNumber comes out before whatever token is now current.
        if(this.pendingNumbers.size() != 0)
            return readQueuedNumber();

        switch (state) {
            case DICT_START : return readDictionary();
            case ARRAY_START : return readArray();
            case LITERAL_START : return readLiteralString();
            case TEXT_START : return readTextString();
            case HEX_START : return readHexString();
            case NAME_START : return readName();
            case BOOLEAN_START : return readBoolean();
            case NUMBER_START : return readNumber();
            case PENDING_NUMBER : return readQueuedNumber();
            case NULL_KEYWORD : {
                PdfNull o = new PdfNull();
                advance();
                return o;
            }
            // A null result means the current token starts no value; it is not consumed. readArray
            // and readEntry rely on this to detect their end.
            default : return null;
        }
    }

    /**
     * Reads a number token in the PDF syntax (ISO 32000 7.3.3: an optional sign, digits and a period),
     * where the invariant culture's signs and decimal point, which the culture parse asks for, are
     * hidden as empty strings.
     */
    private static boolean readPdfNumber(String text, double[] result) {
        try {
            // Double.parseDouble after trimming, so " 3.5 " parses; it also accepts forms such as
            // "1e3" or "NaN". result[0] is left as it was on failure.
            result[0] = Double.parseDouble(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private PdfNumber readInteger() {
        double[] d = new double[1];
        double[] param = d;
        // The culture parse is tried first and the plain parse is the fallback. The cast to long
        // truncates, so "12.9" taken by the fallback becomes 12.
        boolean res = NumberParser.tryParse(lexer.getText(), 7, ContextHolder.getCachedInvariant(), param)
                || readPdfNumber(lexer.getText(), param);
        d[0] = param[0];
        PdfNumber value = null;

        if (res) {
            value = new PdfNumber((long) d[0]);
        }
        else {
            // throwError always throws, so advance is skipped for a bad integer.
            throwError(ParseError.INVALID_INTEGER, lexer.getText());
        }
        advance();
        return value;
    }

    public long readLongValue() {
        // Expects one token, then an INTEGER_START token, then reads the integer after that
        // through readQueuedNumber. With an empty queue that integer must be a PENDING_NUMBER
        // token, and its intValue is widened to long.
        advance();
        expect(state, ParserState.INTEGER_START);
        advance();
        PdfNumber num = VariantConverter.castTo(readQueuedNumber(), PdfNumber.class);
        return num.intValue();
    }

    public void setLenient(boolean value) {
        lenient = value;
    }

    public boolean getLenient() {
        return lenient;
    }

    public void setState(ParserState value) {
        state = value;
    }

    public long resolveOffset(long offset) {
        // Reads straight from the reader; the lexer and `state` are untouched, so callers must
        // seek before parsing again.
        return reader.readNumberAt(offset);
    }

    private PdfObject2 readDictionary() {
        expect(state, ParserState.DICT_START);
        advance();

        PdfDictionary dict = new PdfDictionary();
        ParsedEntry entry;
        // Entries are read until readEntry returns EMPTY. A key read with a null value is still
        // stored.
        while (!ParsedEntry.isSameEntry(entry = readEntry(), ParsedEntry.EMPTY)) {
            dict.putItem(entry.key, entry.value);
        }
        // Forced, so a dictionary ended by EMPTY at any token still passes the check below.
        if (state != ParserState.DICT_END) {
            state = ParserState.DICT_END;
        }
        expect(state, ParserState.DICT_END);

        if (!lexer.isLenient()) {
            // In strict mode, a failure reading the token after the dictionary is swallowed:
            // parsing then carries on with state END_OF_INPUT and lenient mode turned off.
            try {
                advance();
            }
            catch (Exception exception) {
                if (SharedFlag.getInstance().set)
                    System.out.println(LiteralDecoder.decodeLiteral(""));

                state = ParserState.END_OF_INPUT;
                lexer.setLenient(false);
            }
        }
        else {
            // In lenient mode no token is read; the lenient flag is consumed here and the
            // dictionary ends the object.
            state = ParserState.END_OF_INPUT;
            lexer.setLenient(false);
        }
        PdfObject2 result = null;

        // A stream keyword after the dictionary turns it into the stream's dictionary, and the
        // result is a stream.
        if (state == ParserState.STREAM_KEYWORD) {
            PdfObject2 streamValue;
            streamValue = readStreamObject(dict);
            result = streamValue;
        }
        else {
            result = dict;
        }

        VariantConverter.castTo(result, ModificationTracker.class).accept(this);

        return result;
    }

    private String toPdfString(String value) {
        // Each char is cut to its low 8 bits before being read back as ISO-8859-1, so U+0141
        // becomes 0x41 ('A').
        char[] chars = value.toCharArray();
        byte[] bytes = new byte[chars.length];
        for (int i = 0; i < chars.length; i++) {
            bytes[i] = (byte) chars[i];
        }
        return new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    private PdfObject2 readHexString() {
        // The token text includes its delimiters, so the first and last characters are stripped.
        char[] chars = lexer.getText().toCharArray();
        String hexStr = new String(chars, 1, chars.length - 2);
        String preamble = PdfString.bytesToString(CodePage2.getUtf16BeEncoding().getPreamble());

        if (chars.length > 1) {
            // Content-stream strings get the same treatment as in readTextString. Others are
            // decoded as UTF-16BE when they start with the preamble, or else paired up by
            // decodeHexString.
            if (inContentStream) {
                if (crossTable.getDocument().isUnicode()) {
                    hexStr = unescapeName(hexStr);
                }
                hexStr = new StringBuilder().insert(0, LiteralDecoder.decodeLiteral("")).append(hexStr).toString();
            }
            else if (hexStr.length() > 1 && hexStr.substring(0, 2).equals(preamble)) {
                String[] unescapeParam = new String[1];
                unescapeParam[0] = hexStr;
                unescapeString(unescapeParam);
                hexStr = unescapeParam[0];
            }
            else {
                hexStr = decodeHexString(hexStr);
            }
        }
        else {
            hexStr = decodeHexString(hexStr);
        }
        PdfString str = new PdfString(hexStr);
        // In lenient mode the next token is not read and `state` is forced to DICT_END, which ends
        // the surrounding dictionary.
        if (!lexer.isLenient()) {

            if (chars.length > 1 && inContentStream) {
                str.setStringType(StringType.PLAIN);
            }

            advance();
        }
        else {
            state = ParserState.DICT_END;
        }
        return str;
    }

    private void readObjectSection(PdfObjectTable cTable, Dictionary<Long, ObjectSlot> objects) {
        // Moves past the section keyword. Each readSection call must move `state` on, because the
        // loop ends only at a trailer.
        advance();
        while (hasMoreObjects()) {
            cTable.readSection(this, objects);
        }
    }

    private boolean hasUtf16Prefix(String text) {
        String preamble = PdfString.bytesToString(CodePage2.getUtf16BeEncoding().getPreamble());
        // Strings shorter than two characters never match.
        return text.length() > 1 &&
                text.substring(0, 2).equals(preamble);
    }

    public PdfObject2 readObjectValue() {
        // The trailer keyword must be current, and the token after it must start a dictionary,
        // since readDictionary expects DICT_START.
        expect(state, ParserState.TRAILER);
        advance();
        return readDictionary();
    }

    private String unescapeName(String text) {
        // Backslash escapes: ( ) and backslash stand for themselves; n r t b f become control
        // characters; up to three octal digits give one char; any other char is kept without its
        // backslash. A trailing lone backslash is dropped.
        StringBuilder buf = new StringBuilder(text.length());
        boolean escapeSpotted = false;

        for (int i = 0, length = text.length(); i < length; i++) {
            char ch = text.charAt(i);

            if (escapeSpotted) {
                switch (ch) {
                    case '(':
                    case ')':
                    case '\\':
                        buf.append(ch);

                        break;

                    case 'n':
                        buf.append('\n');

                        break;

                    // Only the single newline character after the backslash is dropped, so in a CR
                    // LF pair the LF is kept as text.
                    case '\r':
                    case '\n':
                        break;

                    case 'r':
                        buf.append('\r');

                        break;

                    case 't':
                        buf.append('\t');

                        break;

                    case 'b':
                        buf.append('\b');

                        break;

                    case 'f':
                        buf.append('\f');

                        break;

                    default: {
                        if (ch <= '7' && ch >= '0') {
                            int[] idx = new int[1];
                            idx[0] = i;
                            // For "a\101b" the digits "101" give 'A'; idx ends just past them, and
                            // the i-- makes the loop's i++ land on 'b'.
                            ch = readOctalChar(text, idx);
                            i = idx[0];
                            i--;
                        }
                        // Octal values of 256 or more, such as \777, are dropped.
                        if (ch < 256)
                            buf.append(ch);
                    }
                    break;
                }
                escapeSpotted = false;
            }
            else {
                if (ch == '\\') {
                    escapeSpotted = true;
                }
                else {
                    buf.append(ch);
                }
            }
        }
        return buf.toString();
    }

    public char readCharacter() {
        expect(state, ParserState.CHAR_START);
        // Only the first character of the token text is used.
        int value = (int)lexer.getText().charAt(0);
        advance();
        return (char) value;
    }

    // Combines pairs of characters into one character each, then resolves escapes.
    private String decodeHexString(String hexStr) {
        // Characters alternate between high and low positions: a high char is shifted left 8 bits
        // and the next char added, so 0x00 followed by 'A' gives 0x0041 ('A').
        StringBuilder buf = new StringBuilder(hexStr.length() / 2);
        boolean append = true;
        char ch = 0;

        for (int i = 0; i < hexStr.length(); i++) {
            int digit = hexStr.charAt(i);
            if (append) {
                // A space in the high position is kept as one whole char, and the double toggle
                // leaves the next char in the high position again.
                if (digit == ' ') {
                    buf.append((char) digit);
                    append = !append;
                }
                else {
                    ch = (char) (digit << 8);
                }
            }
            else {
                if (digit != '\\' && digit != '\r') {
                    // A sum above 0x101 discards the high part and keeps the low char alone, but
                    // only when something is already in buf; otherwise the pair is lost.
                    if (ch + digit <= 0x101) {
                        ch += digit;
                        buf.append(ch);
                    }
                    else if (buf.length() > 0) {
                        ch = (char) 0;
                        ch += digit;
                        buf.append(ch);
                    }
                }
                else {
                    // A backslash or CR in the low position is skipped, and the next char takes
                    // the low position instead.
                    append = !append;
                }
            }
            append = !append;
        }

        hexStr = buf.toString();
        // Escapes are resolved only after pairing, on the combined text.
        hexStr = unescapeName(hexStr);

        return hexStr;
    }

    private PdfObject2 readQueuedNumber() {
        PdfNumber numberX;
        PdfNumber numberY;

        // The first integer comes from the queue when one is waiting; otherwise it is the current
        // token. Tokens "3 5 0 R": the first call reads 3, sees 5 with no reference keyword,
        // queues 5 and returns 3. The next call dequeues 5, reads 0, sees the keyword and returns
        // the reference built from 5 and 0.
        if(this.pendingNumbers.size() > 0) {
            numberX = new PdfNumber(this.pendingNumbers.dequeue().intValue());
        }
        else {
            expect(state, ParserState.PENDING_NUMBER);
            numberX = readInteger();
        }
        PdfObject2 result = numberX;
        if (state == ParserState.PENDING_NUMBER) {
            numberY = readInteger();
            if (state == ParserState.REF_KEYWORD) {
                XrefEntry2 xref = new XrefEntry2(numberX.intValue(), numberY.intValue());
                result = new PdfReference2(xref, crossTable);
                advance();
                if (SharedFlag.getInstance().set) {
                }
            }
            else {
                // The second integer is held back and returned by the next readObject call.
                this.pendingNumbers.enqueue(numberY.intValue());
            }
        }
        return result;
    }

    public PdfObject2 readIndirectReference() {
        // Reads the two leading integers, then the marker token, then the body object; the numbers
        // are not kept in the result.
        expect(state, ParserState.PENDING_NUMBER);
        PdfNumber numberX = VariantConverter.castTo(readObject(), PdfNumber.class);
        PdfNumber numberY = VariantConverter.castTo(readObject(), PdfNumber.class);
        expect(state, ParserState.INDIRECT_REF_MARK);
        advance();
        PdfObject2 result = readObject();

        // Forced, so a body followed by any token passes the expect. In lenient mode the flag is
        // consumed instead of reading the next token.
        if (state != ParserState.END_OF_INPUT) {
            state = ParserState.END_OF_INPUT;
        }
        expect(state, ParserState.END_OF_INPUT);
        if (!lexer.isLenient()) {
            advance();
        }
        else {
            lexer.setLenient(false);
        }
        return result;
    }

    private ParsedEntry readEntry() {
        PdfObject2 current;
        // A missing key, or a null, ends the dictionary, and so does a string key when the state
        // after it is ENTRY_END.
        if ((current = readObject()) != null && !(current instanceof PdfNull)) {
            if (current instanceof PdfString &&
                    state == ParserState.ENTRY_END) {
                return ParsedEntry.EMPTY;
            }
            PdfName2 key;
            if ((key = VariantConverter.castTo(current, PdfName2.class)) == null) {
                PdfString str;

                // an empty string key ends the dictionary
                if (current instanceof PdfString &&
                        (str = (PdfString) current) != null &&
                        str.getStringValue() != null &&
                        "".equals(str.getStringValue().trim())) {
                    return ParsedEntry.EMPTY;
                }
                // Any other key that is not a name throws.
                throwError(ParseError.INVALID_KEY, StreamContext.decode(""));
            }
            // For Title, Author and Creator followed by a name, the entry gets a null value; that
            // name is not consumed and becomes the next entry's key.
            if (state == ParserState.NAME_START) {
                if (key.getName().equals("Title") ||
                        key.getName().equals("Author") ||
                        key.getName().equals("Creator"))
                    return new ParsedEntry(key, null);
            }
            PdfObject2 value = readObject();
            return new ParsedEntry(key, value);
        }
        return ParsedEntry.EMPTY;
    }

    public Queue<Integer> getPendingNumbers() {
        // The live queue, not a copy: changing it changes what readObject returns next.
        return this.pendingNumbers;
    }

    private PdfObject2 readName() {
        expect(state, ParserState.NAME_START);
        // The first character of the token is dropped, and the rest is narrowed to single bytes by
        // toPdfString.
        String value = lexer.getText().substring(1);
        value = toPdfString(value);
        PdfName2 name = new PdfName2(value);
        advance();
        return name;
    }

    private PdfObject2 readNumber() {

        expect(state, ParserState.NUMBER_START);
        double[] d = new double[1];
        double[] param = d;
        // 167: leading/trailing white space, leading sign, decimal point and exponent
        final boolean res = NumberParser.tryParse(lexer.getText(), 167, ContextHolder.getCachedInvariant(), param)
                || readPdfNumber(lexer.getText(), param);
        d[0] = param[0];
        PdfNumber value = null;

        if (res) {
            // Stored as float, so large values lose precision: 16777217 becomes 16777216.
            value = new PdfNumber((float) d[0]);
        }
        else {
            throwError(ParseError.INVALID_NUMBER, lexer.getText());
        }
        advance();
        return value;
    }

    private void advance() {
        // The only place tokens are pulled from the lexer; read methods call it after consuming a
        // token, so `state` always holds the lookahead.
        state = lexer.nextToken();
    }
}
