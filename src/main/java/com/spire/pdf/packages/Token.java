/*
 * Holds a token's text, type and source position, and lazily builds two decoded forms of the text
 * that are cached in fields after first use. Decoding runs the text through static string mappers
 * that hand each match to one static decoder, so that decoder is shared by every token. Several
 * accessors return the same text or type under different names.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

public class Token {
    private String content = "";
    private String decodedContent;
    public Event<MatchDecoder> decodeEvent = new Event<MatchDecoder>() {
        {
            // The decoder drops the match's first character and parses the rest as an integer with
            // styles value 515 and the current number format. It returns the character with that
            // code, or an empty string if parsing fails.
            setDecoder(new MatchDecoder() {
                @Override
                public String decode(MatchResult m) {
                    int code = 0;
                    int[] refTemp_1 = new int[]{code};
                    boolean b = IntegerHelper.tryParse(m.getValue().substring(
                            1), 515,
                            ConfigManager.getCurrent().getNumberFormat(), refTemp_1);
                    code = refTemp_1[0];
                    String s = "";
                    if (b) {
                        s = (StringHelper.repeatChar(
                                ((char) code), 1));
                    }
                    return s;
                }
            });
        }
    };
    private String decodedText;

    private TokenType encodingType;

    private SourcePosition format;
    /**
     * Static, so the decoder set most recently applies to all tokens.
     */
    private static MatchDecoder activeDecoder;

    private static FontDirectory textMapper = new FontDirectory(
            BlockReader2.decode(""));

    public static FontDirectory stringMapper = new FontDirectory(ResourceStrings.decode(""), 0);

    public static MatchDecoder setDecoder(MatchDecoder decoder) {
        return activeDecoder = decoder;
    }

    private static String applyDecoder(String v) {
        return v = stringMapper.replace(v, activeDecoder);
    }

    public Token(String content, TokenType encodingType, SourcePosition format) {
        this.content = content;
        this.encodingType = encodingType;
        this.format = format;
    }

    public static Token createEmpty() {
        return new Token(
                "", TokenType.NONE,
                SourcePosition.empty());
    }

    public String getContent() {
        return content;
    }

    public SourcePosition getFormat() {
        return format;
    }

    /** The span this token takes in the source, as a parse error names it. */
    public ErrorLocation getLocation() {
        // A null position, text or type counts as 0, so a token built with nulls still yields a
        // location.
        return new ErrorLocation(format == null ? 0 : format.getOffset(), content == null ? 0 : content.length(),
                encodingType == null ? 0 : encodingType.ordinal());
    }

    @Override
    public String toString() {
        return StringHelper.formatObjects(LeftDelimiter.decode(""), content, format);
    }

    public String getDecodedText() {
        // Computed once and cached; content has no setter, so the cache stays valid. A null
        // content gives null.
        if (decodedText == null && content != null)
         decodedText = Token.applyDecoder(content);
        return decodedText;
    }

    public TokenType getEncodingType() {
        return encodingType;
    }

    public TokenType getType() {
        return encodingType;
    }

    public TokenType getTokenType() {
        return encodingType;
    }

    public String getText() {
        return content;
    }

    /** The token's text, as a value converter parses it. */
    public String getValue() {
        return content;
    }

    /** The token as the style sheet writes it (its undecoded text). */
    public String getCssText() {
        return content;
    }

    /** The text in lower case, as keyword tables hold it. */
    public String toLowerCase() {
        // Uses the root locale so the result does not depend on the default locale.
        return content == null ? null : content.toLowerCase(java.util.Locale.ROOT);
    }

    /**
     * The text of a function or bracketed token between its outer brackets (its arguments, as
     * "0.25, 0.1, 0.25, 1" of "cubic-bezier(0.25, 0.1, 0.25, 1)"); the whole text of any other.
     */
    public String getArguments() {
        if (content == null) {
            return "";
        }
        int open = content.indexOf('(');
        int close = content.lastIndexOf(')');
        // Uses the first '(' and the last ')', so nested brackets stay inside the result. If ')'
        // is missing or comes before '(', the whole text is returned; for example, ")(" returns
        // ")(".
        return open >= 0 && close > open ? content.substring(open + 1, close) : content;
    }

    public static Token empty() {
        return createEmpty();
    }

    public String getDecodedContent() {
        if (decodedContent == null && content != null) {
            // The text is first matched against textMapper, then the matched value is decoded and
            // every occurrence of a fixed resource string is removed.
            decodedContent = Token.applyDecoder(textMapper.match(content)
                    .getValue()).replace(ResourceStrings.decode(""), "");
        }
        return decodedContent;
    }
}
