/*
 * Evaluates to true when the lower-cased argument equals the lower-cased xml:lang of the current
 * context node, or equals that language's part before the first hyphen.
 */
package com.spire.pdf.packages;

public class LangAttributeMatcher extends AbstractObjectHandler {
    private XPathValue delegate;

    @Override
    public boolean asBoolean(EvaluationContext context) {
        String nodeString = StringHelper.toLower(delegate.asString(context), ContextHolder.getCachedInvariant());
        String contextString = StringHelper.toLower(context.getCurrent().getXmlLang(), ContextHolder.getCachedInvariant());
        // Example: an argument of "EN" against a node language "en-US" gives "en" and "en-us". The
        // split yields "en", so the match succeeds.
        return (StringHelper.sameOrEqual(nodeString, contextString)
                || StringHelper.sameOrEqual(nodeString, StringHelper.splitByChar(contextString, '-' )[0]));
    }

    @Override
    public Object evaluate(EvaluationContext context) {
        return asBoolean(context);
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public boolean isLiteral() {
        return delegate.isLiteral();
    }

    @Override
    public String toString() {
        return StringHelper.concatAll(
                MessageText.getMessage(""),
                delegate.toString(),
                MessageStrings.decode(""));
    }

    public LangAttributeMatcher(FunctionArguments expression) {
        super(expression);

        // Exactly one argument is accepted; no argument or a second argument throws.
        if (expression == null || expression.getNext() != null) {
            throw new InvalidMatcherException(MessageText.getMessage(""));
        }

        delegate = expression.getValue();
    }
}
