/*
 * Compiles and runs an XSLT instruction that can evaluate a child body as a string and then stop
 * processing with an XmlParseException, depending on a flag read at compile time.
 */
package com.spire.pdf.packages;

public class ScriptExpressionNode extends XPathInstruction
{
    private static final StringIndex EMPTY_NAME;
    private BodyRule expression;
    private boolean hasError;
    static {
        EMPTY_NAME = new StringIndex("",Strings4.unscrambleText(""));
    }
    
    @Override
    public void init(){
    }
    
    public ScriptExpressionNode(final CompileContext context) {
        super(context);
    }
    
    @Override
    public void compile(final CompileContext context) {
        if (context.getDebugger() != null) {
            context.getDebugger().dispatchNavigation(this.getDebugInput());
        }
        context.declareAttributes(ErrorMessages8.unscrambleText(""), Strings4.unscrambleText(""));
        this.hasError = context.addFlag(ErrorMessages8.unscrambleText(""), false);
        // Without children nothing is compiled and expression stays null, so evaluate skips it;
        // otherwise the navigator is moved back to this element after compiling, restoring its
        // position on entry.
        if (!context.getNavigator().moveToFirstChild()) {
            return;
        }
        this.expression = context.compileBody();
        context.getNavigator().moveToParent();
    }
    
    @Override
    public void evaluate(final XsltContext context) {
        if (context.getParameters() != null) {
            context.getParameters().trace(context, this.getDebugInput());
        }
        if (this.expression != null) {
            // The string value is only checked against null and is then discarded.
            Preconditions.checkNotNull(this.expression.evaluateAsString(context));
        }
        // hasError comes from the flag read in compile, default false; when it is set, evaluation
        // ends here with an exception after the body has run.
        if (this.hasError) {
            throw new XmlParseException(Strings4.unscrambleText(""), null, context.getCurrentNode());
        }
    }
}
