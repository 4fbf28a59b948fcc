/*
 * Wraps a Token and classifies it either as a structural kind or as a parsed object value.
 * Structural kinds include array and dictionary brackets, object and stream markers, references,
 * and cross-reference keywords. The object flag chooses which of the two fields is meaningful, and
 * getDisplayText prints the kind or the object accordingly.
 */
package com.spire.pdf.packages;

public class PdfToken extends TokenBase
{
    /**
     * True when value holds a parsed object; false when type holds a structural kind.
     */
    private boolean object;
    private LengthValue value;
    private TokenKind type;

    public TokenKind getKind() {
        return type;
    }

    public PdfToken() {
        super(Token.createEmpty());
        setKind(TokenKind.EMPTY);
    }

    public PdfToken(Token token) {
        super(token);
        switch( token.getEncodingType() ) {
            case ARRAY_OPEN:
            case ARRAY_CLOSE:
            case DICT_OPEN:
            case DICT_CLOSE:
            case OBJ_BEGIN:
            case OBJ_END:
            case STREAM_BEGIN:
            case STREAM_END:
            case REFERENCE:
            case TRAILER:
            case XREF:
            case START_XREF:
                // The kind is looked up by the numeric value of the encoding type, so both enums
                // must agree on those values.
                setKind(TokenKind.fromValue(token.getEncodingType().getValue()));
                break;
            default:
                // every other token is parsed into an object
                LengthValue copy = LengthValue.copyOf(new OperandParser(true).parse(token));
                setObject(copy);
                break;
        }
    }

    /**
     * Same as the no-argument constructor: an EMPTY kind with no object.
     */
    public static PdfToken createNull() {
        return new PdfToken();
    }

    /**
     * Only the constructors call this, so a token's classification is fixed once it is built.
     */
    private void setKind(TokenKind type) {
        this.object = false;
        this.type = type;
    }

    private void setObject(LengthValue object) {
        this.object = true;
        this.value = object;
    }

    public boolean isObject() {
        return object;
    }

    public LengthValue getObject() {
        return this.value;
    }

    @Override
    public String getDisplayText() {
        StringBuilder sb = new StringBuilder();
        if( isObject() == false ) {
            // Structural tokens show their kind through the handler registered for TokenKind.
            TextBuilder.append(sb, TypeHandlerRegistry.getHandler(VariantConverter.typeOf(TokenKind.class))
                    .format(getKind()));
        }
        else {
            TextBuilder.appendNullSafe(sb, getObject());
        }
        return sb.toString();
    }
}
