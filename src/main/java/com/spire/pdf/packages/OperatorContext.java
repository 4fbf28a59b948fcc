package com.spire.pdf.packages;

/**
 * What an {@link OperatorBase} interpreter runs in: it holds the font program being read, feeds its
 * operands and operators to the interpreter, runs the subroutines the program calls, and takes the
 * errors the interpreter reports.
 */
public interface OperatorContext {
    /** Runs a program (a charstring or a subroutine) through the context's interpreter. */
    void run(ByteSource2 program);

    /** Takes an error the interpreter found in the program. */
    void reportError(String message);
}
