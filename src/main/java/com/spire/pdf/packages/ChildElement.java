/*
 * Compiles a conditional element: the required test attribute becomes a compiled expression, and
 * any child nodes become a body. At run time the test is evaluated and the body runs only when it
 * is true. The boolean that applyTo returns reports whether the branch was taken. compile must run
 * before evaluate, because both fields are set only there.
 */
package com.spire.pdf.packages;

/**
 * A test of a choice (xsl:when): its content runs when the test expression is true.
 */
public class ChildElement extends XPathInstruction
{
    private XPathNavigatorWrapper test;
    private BodyRule children;

    public ChildElement(CompileContext context)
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
        if (context.getDebugger() != null)
        {
            context.getDebugger().dispatchNavigation(context.getNavigator());
        }
        context.declareAttributes(context.getNavigator().getLocalName(), "test");
        context.requireAttribute("test");
        this.test = context.compileExpression(context.getAttribute("test"));
        // With no children, the children field stays null and applyTo just returns true. Moving
        // back to the parent leaves the navigator on this element for the caller.
        if (context.getNavigator().moveToFirstChild())
        {
            this.children = context.compileBody();
            context.getNavigator().moveToParent();
        }
    }

    @Override
    public void evaluate(XsltContext context)
    {
        applyTo(context);
    }

    /** Runs the content when the test is true; tells whether it was. */
    public boolean applyTo(XsltContext context)
    {
        if (context.getParameters() != null)
        {
            context.getParameters().trace(context, getDebugInput());
        }
        // Tracing runs before the test, so a false branch is still reported to the tracer.
        if (!context.evaluateBoolean(this.test))
        {
            return false;
        }
        if (this.children != null)
        {
            this.children.evaluate(context);
        }
        return true;
    }
}
