/*
 * Represents the root of a resolver tree. It always resolves to true and reports itself as
 * cacheable, available and terminal. The constructor throws ParseFailure when it is given a
 * non-null parent.
 */
package com.spire.pdf.packages;

public class RootResolver extends ResolverBase {
    @Override
    public Object resolve(EvaluationContext context) {
        return true;
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    public RootResolver(ParentNode parent) {
        super(parent);
        // A root may not have a parent.
        if (parent != null) {
            throw new ParseFailure(TextCodec.decodeText(""));
        }
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isTerminal() {
        return true;
    }

    @Override
    public String toString() {
        return ParameterErrors.getMessage("");
    }
}
