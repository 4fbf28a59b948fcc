package com.spire.pdf.packages;

public class LangAttributeMatcher extends AbstractObjectHandler {
    private XPathValue delegate;

    @Override
    public boolean matches(EvaluationContext context) {
        String nodeString = StringUtil.toLowerInCulture(delegate.asString(context), ContextHolder.getCachedInvariant());
        String contextString = StringUtil.toLowerInCulture(context.getCurrent().getXmlLang(), ContextHolder.getCachedInvariant());
        return (StringUtil.sameOrEqual(nodeString, contextString)
                || StringUtil.sameOrEqual(nodeString, StringUtil.splitByChar(contextString, '-' )[0]));
    }

    @Override
    public Object evaluate(EvaluationContext context) {
        return matches(context);
    }

    @Override
    public int getKind() {
        return 2;
    }

    @Override
    public boolean isLiteral() {
        return delegate.isLiteral();
    }

    @Override
    public String toString() {
        return StringUtil.concatAll(
                MessageText.getMessage(""),
                delegate.toString(),
                FormatLabelLookup.getSuffix(""));
    }

    public LangAttributeMatcher(ExpressionNode expression) {
        super(expression);

        if (expression == null || expression.getError() != null) {
            throw new InvalidMatcherException(MessageText.getMessage(""));
        }

        delegate = expression.getValue();
    }
}
