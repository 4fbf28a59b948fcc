/*
 * Compiles an element's first child into a body rule and, at run time, traces the instruction when
 * parameters are present and then runs that body.
 */
package com.spire.pdf.packages;

public class SequenceWrapper extends XPathInstruction {

    @Override
    public void evaluate(XsltContext context)
    {
        if (context.getParameters() != null)
            context.getParameters().trace(context, getDebugInput());
        child.evaluate(context);
    }

    @Override
    public void init() {
    }

    private BodyRule child;
    @Override
    public void compile(CompileContext compileContext) {
        if(compileContext.getDebugger() != null) {
            compileContext.getDebugger().dispatchNavigation(compileContext.getNavigator());
        }
        compileContext.declareAttributes(LicenseObject.create(""));
        // With no child, compile returns early and child stays null; otherwise the navigator is
        // moved back to the parent so later compilation resumes from the same node.
        if(!compileContext.getNavigator().moveToFirstChild())
            return;
        child = compileContext.compileBody();
        compileContext.getNavigator().moveToParent();
    }

    public SequenceWrapper(CompileContext compileContext)
    {
        super(compileContext);
    }
}
