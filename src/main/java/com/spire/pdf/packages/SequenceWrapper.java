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
        if(compileContext.getOutputSink() != null) {
            compileContext.getOutputSink().attach(compileContext.getNavigator());
        }
        compileContext.setCurrent(LicenseObject.create(""));
        if(!compileContext.getNavigator().moveToFirstChild())
            return;
        child = compileContext.compileNext();
        compileContext.getNavigator().moveToParent();
    }

    public SequenceWrapper(CompileContext compileContext)
    {
        super(compileContext);
    }
}
