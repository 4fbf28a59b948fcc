/*
 * Tokenizes a content stream held as bytes and records each operator, with the operand texts
 * gathered before it, into a ContentRecorder. parse drives parseUntil, which collects operand
 * tokens in the shared operands list until an operator token arrives, then records and clears
 * them. Inline images take a separate path: readImageDictionary reads key/value pairs into a
 * PdfStream, normalizes the Decode entry for image masks, and reads raw data with readImageData.
 * handleEndImageCandidate decides whether an EI byte pair really ends the data by peeking ahead
 * and then rewinding the lexer. The token buffer is the lexer's own buffer, so its text always
 * belongs to the most recently lexed token.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class InlineImageParser {

    // -----------------------------------------------------------------
    // 状态
    // -----------------------------------------------------------------
    private ContentStreamLexer           lexer;
    /**
     * Set in the constructor to the lexer's buffer, so every call to nextTokenType refills it with
     * the new token's text.
     */
    private StringBuilder                tokenBuffer;
    /**
     * Holds operand texts since the last recorded operator; each recording path clears it
     * afterwards so operands never carry over to the next operator.
     */
    private List<String>                 operands = new List<String>();

    /**
     * handleEndImageCandidate only checks whether it is empty or null, and when it is, that method
     * searches the whole buffer for the last EI pair; parse resets it after each run.
     */
    private String                       lastOperator;

    // -----------------------------------------------------------------
    // 入口
    // -----------------------------------------------------------------

    public ContentRecorder parse() {
        ContentRecorder recordCollection = new ContentRecorder();
        // END is also the stop token here, so parsing consumes the whole stream.
        parseUntil(TokenType.END, recordCollection);
        lastOperator = "";
        return recordCollection;
    }

    // -----------------------------------------------------------------
    // 读取内联图像字典（键值对）
    // -----------------------------------------------------------------

    private PdfStream readImageDictionary() {
        // Remembered so the raw bytes from the dictionary's start through the end of the image
        // data can be stored as one operand at the end.
        int beginPos = lexer.getPosition();
        PdfStream dict = new PdfStream();
        TokenType tt;
        while ((tt = nextTokenType()) != TokenType.OPERATOR || !this.tokenBuffer.toString().equals("")) {
            // Each pass treats the current token as a key; slashes are removed so a name such as
            // /Foo is stored under the bare key Foo.
            String key = tokenBuffer.toString();
            key = key.replace("/", "");
            if (key.equals("")) {
                key = "BitsPerComponent";
            } else if (key.equals("")) {
                key = "ColorSpace";
            } else if (key.equals("")) {
                key = "Decode";
            } else if (key.equals("")) {
                key = "DecodeParms";
            } else if (key.equals("")) {
                key = "Filter";
            } else if (key.equals("")) {
                key = "Height";
            } else if (key.equals(ErrorMessages30.getMessage(""))) {
                key = "ImageMask";
            } else if (key.equals("")) {
                key = "Width";
            } else if (key.equals("")) {
                key = "Interpolate";
            }

            // readOperand appends the value token's text to operands, and its returned type picks
            // the setter: for example, /Foo 12 gives setInt("Foo", 12) and /Foo 1.5 gives
            // setFloat. A malformed number throws, and the exception is caught in parseUntil.
            tt = readOperand();
            if (operands.size() > 0) {
                if (tt == TokenType.NAME) {
                    dict.setString(key, operands.get_Item(0));
                } else if (tt == TokenType.INTEGER) {
                    dict.setInt(key, Integer.parseInt(operands.get_Item(0)));
                } else if (tt == TokenType.REAL) {
                    dict.setFloat(key, Float.parseFloat(operands.get_Item(0)));
                } else {
                    dict.setString(key, operands.get_Item(0));
                }
            }
            // Cleared so the next pair again finds its value at index 0.
            operands.clear();
        }


        // isMask is set when the entry exists and its text is accepted by
        // BooleanConverter.tryParse; the parsed value itself lands in out.
        PdfString imageMask = dict.getDateTimeString("ImageMask");
        boolean[] out = new boolean[] { false };
        boolean isMask = imageMask != null && BooleanConverter.tryParse(imageMask.getStringValue(), out) ? true : false;
        PdfObject2 decodeObj = null;
        // Default decode range kept when no usable Decode entry is found.
        double[] value = { 0d, 1d };
        if (isMask) {
            // Array form: the first two elements are read as numbers.
            if ((decodeObj = dict.get("Decode")) != null &&
                    decodeObj instanceof PdfArray) {
                PdfArray array = VariantConverter.castTo(decodeObj, PdfArray.class);
                PdfNumber v1 = VariantConverter.castTo(array.get(0), PdfNumber.class);
                PdfNumber v2 = VariantConverter.castTo(array.get(1), PdfNumber.class);
                value[0] = v1.doubleValue();
                value[1] = v2.doubleValue();

            } else if (decodeObj != null && decodeObj instanceof PdfString) {
                String imageMaskstr = VariantConverter.castTo(decodeObj, PdfString.class).getStringValue();
                imageMaskstr = StringHelper.stripLeading(imageMaskstr, '[');
                imageMaskstr = StringHelper.trimTrailing(imageMaskstr, ']');
                imageMaskstr = imageMaskstr.replace("\n", " ");
                imageMaskstr = StringHelper.trimWhitespace(imageMaskstr);
                String[] elements =  StringHelper.splitByChar(imageMaskstr, ' ');
                if (elements.length == 2) {
                    // Each entry is seeded with the current value and passed as a one-element
                    // array that the parser fills.
                    double[] entry0 = {value[0]};
                    DecimalFormatter2.parseDoubleInto(elements[0], entry0);
                    value[0] = entry0[0];
                    double[] entry1 = {value[1]};
                    DecimalFormatter2.parseDoubleInto(elements[1], entry1);
                    value[1] = entry1[0];
                }
            }
            // For masks, Decode is always rewritten as a numeric array, whatever form it was read
            // in.
            PdfArray array = new PdfArray(value);
            dict.setArray("Decode", array);
        }

        byte[] imageData = null;
        // Empty data leaves the stream without a body.
        if ((imageData = readImageData()).length > 0) {
            VariantConverter.castTo(dict, PdfStream.class).writeBytes(imageData);
        }
        imageData = null;
        int endPosition=lexer.getPosition();
        // 将字典起点到当前位置的原始字节作为操作数保存
        StringBuilder imageDataStr = new StringBuilder();
        // Each byte is masked with 0xff and turned into a char, one char per byte, so the saved
        // operand reproduces the raw dictionary and data bytes exactly.
        for (int i = beginPos; i < endPosition; ){
            java.lang.Object jo = lexer.getBytes()[i++];
            byte b = ((byte) jo);
            char a = (char)(b&0xff);
            imageDataStr.append(a);
        }
        operands.add(imageDataStr.toString());
        return VariantConverter.castTo(dict, PdfStream.class);
    }

    private byte[] readImageData() {
        // 读取图像数据直到结束标记
        List<Byte> imageData = new List<Byte>();
        int endPosition = -1;
        // Starts as a space, so for the first data byte the previous byte counts as whitespace.
        int b = 32;
        int lastByte;

        if (lexer.peekChar() == '\r') {
            lexer.read();
        }

        while (true) {
            lastByte = b;
            if((b = lexer.read()) == 69) {
                int ch0;
                if ((ch0 = lexer.read()) == 73) {
                    if (isWhitespace(lexer.currentChar())) {
                        if (!isWhitespace((char)lastByte) && (lexer.getPosition()+1) < lexer.getBytes().length  ){
                            if (!isWhitespace((char) lastByte)) {
                                int laLa = lexer.read();
                                if (lexer.currentChar() == 'Q') {
                                    lexer.putChar((char)laLa);
                                    lexer.setNextChar((char) ch0);
                                    lexer.setPosition(lexer.getPosition() - 1);
                                    int[] lastOperatorPosition = new int[] { endPosition };
                                    handleEndImageCandidate(imageData, (char) ch0, (char) b, lastOperatorPosition);
                                    endPosition = lastOperatorPosition[0];
                                    return ArrayJoiner.unboxBytes(imageData.toArray(new Byte[]{}), null);
                                }
                            }
                            imageData.add((byte) b);
                            imageData.add((byte) ch0); // Saved unused buffered characters;
                            continue;
                        }else {
                            // The byte before E was whitespace, or input is nearly exhausted, so
                            // handleEndImageCandidate judges the pair by looking at the tokens
                            // that follow.
                            int[] lastOperatorPosition = new int[] { endPosition };
                            handleEndImageCandidate(imageData, (char) ch0, (char) b, lastOperatorPosition);
                            endPosition = lastOperatorPosition[0];
                            return ArrayJoiner.unboxBytes(imageData.toArray(new Byte[]{}), null);
                        }

                    }
                    imageData.add((byte) b);
                    imageData.add((byte) ch0); // Saved unused buffered characters;
                    continue;
                }
                imageData.add((byte) b);
                imageData.add((byte) ch0); // Saved unused buffered characters;
                continue;
            }
            imageData.add((byte) b);
        }
    }

    private int findEndMarker(byte[] bytes) {
        int position = 0;
        int i = bytes.length - 2;
        for (; i >= 0; i--) {
            if (bytes[i] == 'E' && bytes[i + 1] == 'I') {
                position = i;
                break;
            }
        }
        return position;
    }


    /**
     * Operand-like tokens, including array starts, are stacked as text until an operator arrives.
     * The first operator branch switches to byte-wise reading, the second reads an inline image
     * dictionary and records it with its stream, and the rest record the operator with its
     * operands.
     */
    private void parseUntil(TokenType stopToken, ContentRecorder recordCollection) {
        TokenType tt;
        while ((tt = nextTokenType()) != TokenType.END) {
            try {
                if (tt == stopToken) {
                    break;
                }


                switch (tt) {
                    case INTEGER:
                    case REAL:
                    case STRING:
                    case NAME:
                    case BOOLEAN:
                    case NULL:

                        operands.add(this.tokenBuffer.toString());
                        break;
                    case ARRAY_START:
                        operands.add(this.tokenBuffer.toString());
                        break;
                    case OPERATOR:
                        String opText = this.tokenBuffer.toString();

                        if ("".equals(opText)) {
                            flushToken(recordCollection);
                            operands.clear();
                            readRawInlineData(recordCollection);
                        } else if (ErrorMessages30.getMessage("").equals(opText)) {
                            emitOperator(opText, readImageDictionary(), recordCollection);
                            operands.clear();
                        } else if ("".equals(opText)) {
                            flushToken(recordCollection);
                            operands.clear();
                        } else if (("".equals(opText)) && (lexer.peekChar() == '0'||lexer.peekChar()=='1')) {
                            // The peeked '0' or '1' is appended to the operator text before
                            // recording and then consumed, so it becomes part of the operator and
                            // is not lexed again.
                            this.tokenBuffer.append(lexer.peekChar());
                            flushToken(recordCollection);
                            operands.clear();
                            lexer.read();
                        } else {
                            flushToken(recordCollection); // flush this token;
                            operands.clear();
                        }
                        break;
                    case ERROR:
                        throw new IllegalStateException(TextState2.unscrambleText(""));
                    default:
                        break;
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }


    /**
     * The lexer owns the buffer; sharing it means no copy step is needed after each token.
     */
    public InlineImageParser(byte[] content) {
        lexer = new ContentStreamLexer(content);
        this.tokenBuffer = lexer.getBuffer();
    }


    private void readRawInlineData(ContentRecorder recordCollection) {
        while (true) {
            int c = lexer.read();
            if (c == 69) { // E
                int c2 = lexer.read();
                if (c2 == 73) { // I
                    tokenBuffer.setLength(0);
                    tokenBuffer.append((char)c); // E
                    tokenBuffer.append((char)c2); // I
                    flushToken(recordCollection);
                    operands.clear();
                    c2 = lexer.read();
                    return;
                }
                operands.add(Character.toString((char) c));
                operands.add(Character.toString((char) c2));
                continue;
            }
            operands.add(Character.toString((char) c));
        }
    }


    /**
     * Like flushToken, but the recorded operator also carries the inline image stream; the caller
     * clears operands.
     */
    private void emitOperator(String operator, PdfStream stream, ContentRecorder recordCollection) {
        ContentOperator op = new ContentOperator(operator, operands.toArray(new String[]{}), stream);
        recordCollection.record(op);
    }


    /**
     * Unlike parseUntil, an operator token's text is also appended here, so a key followed
     * directly by an operator still gets a value. Other types are returned without adding
     * anything.
     */
    private TokenType readOperand() {
        TokenType tt = nextTokenType();
        switch (tt) {
            case INTEGER:
            case REAL:

            case STRING:
            case NAME:
            case BOOLEAN:
            case NULL:
                operands.add(tokenBuffer.toString());
                return tt;
            case ARRAY_START:
                operands.add(tokenBuffer.toString());
                return tt;
            case OPERATOR:
                operands.add(tokenBuffer.toString());
                return tt;
            case ERROR:
                throw new IllegalStateException(TextState2.unscrambleText(""));
            default:
                return tt;
        }
    }

    /**
     * Treats NUL, carriage return, line feed, space and tab as whitespace.
     */
    private boolean isWhitespace(char c) {
        return c == 0 || c == '\r' || c == '\n' ||
                c == ' ' || c == '\t';
    }

    private TokenType nextTokenType() {
        return lexer.getTokenType();
    }


    private void handleEndImageCandidate(List<Byte> imageData, char secondByte, char lastByte, int[] lastOperatorPosition) {
        if(StringHelper.isEmptyOrNull(lastOperator)) {
            lastOperatorPosition[0] = findEndMarker(lexer.getBytes());
        }
        int nextChar = lexer.currentChar();
        boolean isInlineImage = true;
        int nextPosition = lexer.getPosition();
        lexer.read();
        // 向后查看若干记号，判断这是否为真正的结束标记
        if(nextPosition < lastOperatorPosition[0]) {
            int maxChecks = 3;
            for (int i = 0; i < maxChecks; i++) {
                TokenType tt = nextTokenType();
                if(nextPosition >= lastOperatorPosition[0])
                    break;
                if(tt == TokenType.ARRAY_END) {
                    isInlineImage = false;
                    break;
                }
                if (tt == TokenType.OPERATOR &&
                        ArrayFactory.indexOfMatch(tokenTable,lexer.getBuffer().toString(), 0, tokenTable.length) < 0) {
                    isInlineImage = false;
                    break;
                }
            }
        }
        // Restores the state saved before the lookahead so normal tokenizing resumes right after
        // the candidate pair.
        lexer.setNextChar(secondByte);
        lexer.putChar((char)nextChar);
        lexer.setPosition(nextPosition);

        // Accepted: the token buffer is set to the two marker characters, one byte is consumed,
        // and a trailing whitespace byte before the marker is dropped from the data.
        if (isInlineImage) {
            tokenBuffer.setLength(0);
            tokenBuffer.append((char)lastByte);
            tokenBuffer.append((char)secondByte);
            secondByte = lexer.read();
            if (JsonUtils.isWhitespace((char)(imageData.get_Item(imageData.size() - 1).byteValue() & 0xFF)))
                imageData.removeAt(imageData.size() - 1);
        } else {
            // Rejected: the two marker bytes are put back into the image data.
            imageData.add((byte)lastByte);
            imageData.add((byte)secondByte); // Saved unused buffered characters
        }
    }

    /**
     * Operator texts that may legally follow the end of an inline image; handleEndImageCandidate
     * searches all of its entries with indexOfMatch.
     */
    private static String[] tokenTable = new String[]{
            "", "", TextState2.unscrambleText(""),
            ErrorMessages30.getMessage(""), "", TextState2.unscrambleText(""), "", "",
            ErrorMessages30.getMessage(""), "", "", "", "", "", TextState2.unscrambleText(""),
            ErrorMessages30.getMessage(""), "", "", TextState2.unscrambleText(""), "", "",
            ErrorMessages30.getMessage(""), "", "", TextState2.unscrambleText(""), "", "", "", "", "",
            "", "", "", "", "", "", "", "", ErrorMessages30.getMessage(""), "", "", "", "", "",
            "", "", "", "", "", "", "", "", TextState2.unscrambleText(""), "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            ErrorMessages30.getMessage(""), "", "", TextState2.unscrambleText(""), "", "'", "\"",
            ""
    };

    /**
     * Records the current token text as an operator with a snapshot of the operands; callers clear
     * operands afterwards.
     */
    private void flushToken(ContentRecorder recordCollection) {
        ContentOperator op = new ContentOperator(tokenBuffer.toString(), operands.toArray(new String[]{}));
        recordCollection.record(op);
    }

}
