/*
 * Turns the first token of a value list into a DecodeResult2 for glyph orientation. Numeric tokens
 * are handed to LengthTokenParser to produce an operand. Keyword tokens are mapped by
 * ObjectParser2 to fixed angles of -90, 0 or 90, or to warning and error results. Parse failures
 * are only printed and not thrown, so callers always get a result object back.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class GlyphOrientationParser extends TokenListBase<DecodeResult2> {
    /**
     * Builds a parser seeded with DecodeResult2.create() as its result.
     */
    public static GlyphOrientationParser createDefault() {
        return new GlyphOrientationParser(DecodeResult2.create());
    }

    /**
     * Bare instance returned by newInstance.
     */
    private GlyphOrientationParser() {
    }

    @Override
    public DecodeResult2 parseValues(IGenericList<Token> value) {
        TokenScanner state = new TokenScanner(getToken(), value);
        Operand2 operand = null;
        switch (state.getToken().getEncodingType()) {
            case INTEGER:
            case NUMBER:
            case DECIMAL:
                // A one-element array acts as an out parameter that LengthTokenParser fills in.
                Operand2[] operands = {operand};
                boolean c = new LengthTokenParser().matchesAny(state.getToken(), operands);
                operand = operands[0];
                // On failure the exception is thrown and caught at once, so only a stack trace is
                // printed. The result is still built with whatever operand holds, which can be
                // null.
                if (!c) {
                    try {
                        throw new ParseException2(state.getToken());
                    } catch (ParseException2 parseException2) {
                        parseException2.printStackTrace();
                    }
                }
                return new DecodeResult2(state.getToken(), operand);
            default:
                ObjectKind[] kind = {null};
                // Same out-parameter pattern for the keyword kind.
                boolean ret = new ObjectParser2<ObjectKind>().tryParse(state.getToken(), kind);
                ObjectKind temp = kind[0];
                if (!ret) {
                    try {
                        throw new ParseException2(state.getToken());
                    } catch (ParseException2 parseException2) {
                        parseException2.printStackTrace();
                    }
                }
                // Kinds without a case leave operand null, so the result carries the token with no
                // operand. For example, LEFT gives an operand of -90 with DefaultValues2.DEFAULT.
                switch (temp) {
                    default:
                        break;
                    case LEFT:
                        operand = new Operand2(-90.0F, DefaultValues2.DEFAULT);
                        break;
                    case CENTER:
                        operand = new Operand2(0.0F, DefaultValues2.DEFAULT);
                        break;
                    case RIGHT:
                        operand = new Operand2(90.0F, DefaultValues2.DEFAULT);
                        break;
                    case WARNING:
                        return DecodeResult2.createWarning();
                    case ERROR:
                        return DecodeResult2.createError();
                }
                return new DecodeResult2(state.getToken(), operand);
        }
    }

    /**
     * Registers the parser for KEYWORD tokens with the given starting result.
     */
    public GlyphOrientationParser(DecodeResult2 decodeResult) {
        super(TokenType2.KEYWORD, decodeResult);
    }

    @Override
    public TokenListBase<DecodeResult2> newInstance() {
        return new GlyphOrientationParser();
    }

    public GlyphOrientationParser(Token tokenizer, IGenericList<Token> value) {
        super(TokenType2.KEYWORD, tokenizer, value);
    }
}
