package com.spire.pdf.packages;

/**
 * The base of the interpreters of font programs (CFF dictionaries, Type 1 and Type 2 charstrings):
 * the operands pushed so far, the context that feeds the program, and the operator a subclass
 * carries out by name.
 */
public abstract class OperatorBase {
    private final OperatorContext context;
    private final OperandStack2 operands = new OperandStack2();

    protected OperatorBase(OperatorContext context) {
        // A null context fails at construction, so context is never null in later calls.
        if (context == null) {
            throw new NullPointerException("context");
        }
        this.context = context;
    }

    public OperatorContext getContext() {
        return context;
    }

    /** The operand stack the context pushes numbers on and the operators pop. */
    public OperandStack2 getOperands() {
        return operands;
    }

    /** Runs a subroutine of the font program, with the operands as they stand. */
    public void executeSubroutine(ByteSource2 program) {
        // The subroutine shares this interpreter's operand stack: what it pushes or pops is seen
        // by the caller.
        context.run(program);
    }

    /** Carries out the operator of the given name. */
    public abstract void execute(String operator);
}
