/*
 * Node of type OPERATOR whose TypedValueToken is parsed from its first token. A text kind yields a
 * token that carries the parsed string, while any other kind rescans the whole token list and
 * stores the scanned tokens on this node. Instances come from a token with its values, from a
 * ready value, or from empty().
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class OperatorNode extends TokenListBase<TypedValueToken>
{
    private OperatorNode() {
    }
    
    public OperatorNode(final TypedValueToken typedValueToken) {
        super(TokenType2.OPERATOR, typedValueToken);
    }
    
    @Override
    public TypedValueToken parseValues(final IGenericList<Token> genericList) {
        // Each error check here throws a ParseException2 and catches it at once, only printing the
        // stack trace, and execution then continues with the next step.
        if (genericList.size() == 0) {
            try {
                throw new ParseException2(this.getToken());
            }
            catch (ParseException2 parseException) {
                parseException.printStackTrace();
            }
        }
        // The first token decides the kind; the one-element arrays carry results back out of
        // tryRead and tryParse.
        final Token obj = genericList.get_Item(0);
        TokenKind kind = null;
        final TokenKind[] array = { kind };
        final boolean b = TypeHandlerRegistry.getHandler(VariantConverter.typeOf(TokenKind.class)).tryRead(obj, array);
        kind = array[0];
        if (b) {
            try {
                throw new ParseException2(this.getToken());
            }
            catch (ParseException2 parseException2) {
                parseException2.printStackTrace();
            }
        }
        if (kind == TokenKind.TEXT) {
            String text = null;
            final String[] array2 = { text };
            final boolean b2 = !new ObjectParser2<String>().tryParse(obj, array2);
            text = array2[0];
            if (b2) {
                try {
                    throw new ParseException2(this.getToken());
                }
                catch (ParseException2 parseException3) {
                    parseException3.printStackTrace();
                }
            }
            return new TypedValueToken(obj, text);
        }
        // For any kind other than text, parsing has a side effect: the scanner's token list
        // replaces this node's tokens.
        final TokenScanner obj2 = new TokenScanner(this.getToken(), genericList);
        this.setTokens(obj2.getTokens());
        return new TypedValueToken(obj, kind);
    }
    
    public OperatorNode(final Token encodedText2, final IGenericList<Token> list) {
        super(TokenType2.OPERATOR, encodedText2, list);
    }
    
    @Override
    public TokenListBase<TypedValueToken> newInstance() {
        return new OperatorNode();
    }
    
    public static OperatorNode empty() {
        return new OperatorNode(TypedValueToken.createEmpty());
    }
}
