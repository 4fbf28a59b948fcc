/*
 * Filter that matches a render state by its aspect ratio. The constructor takes the first two
 * arguments of an array token, selected by a predicate, parses each as an operand and keeps them
 * as width and height. matches compares that ratio with the width-to-height ratio of the state's
 * default transform.
 */
package com.spire.pdf.packages;

public class AspectRatioFilter extends FilterBase
{
    private float width;
    private float height;

    public AspectRatioFilter(final Token key, final Token value)
    {
        super(key, value);
        // A non-array value gets a parse exception whose stack trace is printed; construction
        // still goes on to read the arguments.
        if (value.getEncodingType() != TokenType.ARRAY_TOKEN) {
            try {
                throw new ParseException2(value);
            }
            catch (ParseException2 e) {
                e.printStackTrace();
            }
        }

        final CssLexer it = TokenSequences.filter(value.getArguments(), AspectRatioFilterTokenPredicate.INSTANCE);
        try {
            it.hasNext();
            this.width = new OperandParser(true).parse(it.next()).getValue();
            it.hasNext();
            this.height = new OperandParser(true).parse(it.next()).getValue();
        }
        finally {
            // The lexer is disposed even when parsing an operand throws.
            if (it != null) {
                it.dispose();
            }
        }
    }

    @Override
    public boolean matches(final RenderStateHolder state)
    {
        // The float quotients are compared exactly. A 16 by 9 filter matches a 1600 by 900
        // transform because both divisions round the same ratio to the same float.
        return this.width / this.height == (float) state.getDefaultTransform().getWidth() / state.getDefaultTransform().getHeight();
    }
}
