package com.spire.pdf.packages;

/**
 * A global variable or parameter of a style sheet (xsl:variable, xsl:param at the top): its value is
 * worked out once a transform, the first time it is evaluated, and kept in the transform's table.
 * isRoot tells a parameter, whose value the transform's caller may set.
 */
public class Declaration extends XPathInstruction
{
    private static final Object BUSY = new Object();

    private ParamBinding binding;

    public Declaration(CompileContext context)
    {
        super(context);
    }

    @Override
    public void init()
    {
    }

    @Override
    public void compile(CompileContext context)
    {
        // binding is set only here, so compile must run before getName or evaluate.
        this.binding = new ParamBinding(context);
    }

    public QualifiedName getName()
    {
        return this.binding.getName();
    }

    public boolean isRoot()
    {
        return false;
    }

    @Override
    public void evaluate(XsltContext context)
    {
        if (context.getParameters() != null)
        {
            // This runs before the cache check, so every evaluation is traced, even one that
            // reuses the value.
            context.getParameters().trace(context, getDebugInput());
        }
        if (context.namespaceTable.contains(this))
        {
            if (context.namespaceTable.get_Item(this) == BUSY)
            {
                throw new XsltException("Circular dependency was detected.", null, context.getCurrentNode());
            }
            return;
        }
        // The marker goes in before the value is worked out, so a nested evaluation of this
        // declaration finds BUSY and reports a cycle instead of recursing without end.
        context.namespaceTable.set_Item(this, BUSY);
        context.namespaceTable.set_Item(this, this.binding.evaluate(context));
    }
}
