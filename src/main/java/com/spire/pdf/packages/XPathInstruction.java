package com.spire.pdf.packages;

/**
 * An instruction of a compiled transform style sheet. It is compiled once, when it is made, from the
 * style-sheet element the compile context stands on, and run each time its template is applied.
 * {@link #init()} runs before {@link #compile}, so subclasses set their fields up there: the super
 * constructor compiles before a subclass's own field initialisers would run.
 */
public abstract class XPathInstruction extends DebugLocatedNode
{
    public XPathInstruction(CompileContext context)
    {
        super(context);
        // Must precede compile: a subclass's field initialisers run only after this constructor
        // returns and would overwrite what compile set.
        init();
        compile(context);
    }

    /** Sets up the fields that {@link #compile} fills. */
    public abstract void init();
}
