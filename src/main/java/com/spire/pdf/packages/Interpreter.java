package com.spire.pdf.packages;

/**
 * A PostScript-style interpreter as its operators see it: the stacks (graphics states, scopes,
 * operands, dictionaries), the graphics parameters, the render context and options, and the
 * run loop that executes a program.
 */
public interface Interpreter {
    OperandStack2 getGraphicsStateStack();

    TextTransform getScopeStack();

    ResourceHolder getOperandStack();

    DictionaryStack getDictionaryStack();

    GraphicsParams getGraphicsParams();

    InterpreterLog getRenderContext();

    ErrorText getOptions();

    /** Reads the program from the source and executes it operator by operator. */
    void run(ByteSource2 byteSource);
}
