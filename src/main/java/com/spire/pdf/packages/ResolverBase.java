package com.spire.pdf.packages;

/**
 * Base of the XPath functions that need no argument and give a boolean known without a context,
 * such as true(): resolve gives the value, isCacheable whether it is known without a context,
 * isAvailable that known value, and isTerminal whether it depends on the context node alone.
 */
public abstract class ResolverBase extends AbstractObjectHandler
{
    protected ResolverBase(ParentNode parent)
    {
        super(null);
    }

    /**
     * The four AbstractObjectHandler queries below each forward to one of these abstract methods,
     * so subclasses answer only here.
     */
    public abstract Object resolve(EvaluationContext context);

    public abstract boolean isCacheable();

    public abstract boolean isAvailable();

    public abstract boolean isTerminal();

    @Override
    public Object evaluate(EvaluationContext context)
    {
        return resolve(context);
    }

    @Override
    public boolean hasValue()
    {
        return isCacheable();
    }

    @Override
    public boolean getBooleanValue()
    {
        return isAvailable();
    }

    @Override
    public boolean isLiteral()
    {
        return isTerminal();
    }

    @Override
    public int getType()
    {
        // Type 2, the same type ResolvingValue reports for true().
        return 2;
    }
}
