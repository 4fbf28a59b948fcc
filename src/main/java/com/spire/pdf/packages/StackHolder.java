package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Stack;

/** A scanner that keeps a stack of the values it has read (the operand stack of a font program section). */
public interface StackHolder {
    /**
     * The stack belongs to the scanner; callers read and replace it through these two members.
     */
    Stack getStack();

    void setStack(Stack value);
}
