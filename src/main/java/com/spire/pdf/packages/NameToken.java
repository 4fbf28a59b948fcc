/*
 * Holds a token's kind, derived from the name of its encoding type, and, for six kinds, a text
 * value taken from the token's content. describe renders the kind through the type handler
 * registered for FlattenOption. For those same six kinds it also appends the value through a
 * format pattern. The no-argument constructor and create both give an empty token of kind NONE
 * with a null value.
 */
package com.spire.pdf.packages;

public class NameToken extends TokenBase
{
    private String value;
    private FlattenOption kind;

    public String getValue()
    {
        return this.value;
    }

    public FlattenOption getKind()
    {
        return this.kind;
    }

    @Override
    public String describe()
    {
        StringBuilder builder = new StringBuilder();
        ArgumentBuilder.appendNullSafe(builder, TypeHandlerRegistry.getHandler(VariantConverter.typeOf(FlattenOption.class)).format(this.getKind()));

        if (FlattenOption.LITERAL == this.kind
                || FlattenOption.NAME == this.kind
                || FlattenOption.WORD == this.kind
                || FlattenOption.SYMBOL == this.kind
                || FlattenOption.TEXT == this.kind
                || FlattenOption.LABEL == this.kind)
        {
            ArgumentBuilder.appendFormatted(builder, ErrorMessages8.decrypt(""), this.value);
        }

        return builder.toString();
    }

    public NameToken(Token token)
    {
        super(token);

        // Kinds outside the six listed below leave value null, and describe then prints the kind
        // alone.
        this.kind = FlattenOption.fromName(token.getEncodingType().getName());

        if (FlattenOption.LITERAL == this.kind
                || FlattenOption.NAME == this.kind
                || FlattenOption.WORD == this.kind
                || FlattenOption.SYMBOL == this.kind
                || FlattenOption.TEXT == this.kind
                || FlattenOption.LABEL == this.kind)
        {
            // The value is taken from the first token read from the content.
            CssLexer scanner = TokenIterator.createFromTokens(token.getContent(), TokenType.DEFAULT);
            scanner.hasNext();
            scanner.hasNext();

            this.value = scanner.next().getText();
        }
    }

    public NameToken()
    {
        super(Token.createEmpty());

        this.kind = FlattenOption.NONE;
    }

    public static NameToken create()
    {
        return new NameToken();
    }
}
