package com.spire.pdf.packages;

// Hidden-string holder: getMessage is a stand-in that returns the empty string.

/**
 * Checks, before an operator pops its operands, that the operand stack holds enough of them.
 */
public class OperandStack {
    private final OperandStack2 stack;

    public OperandStack(OperandStack2 stack) {
        this.stack = stack;
    }

    /** Whether the stack holds at least the given number of operands. */
    public boolean hasCount(int count) {
        // Only the count is tested. Nothing is popped, and types are not checked.
        return stack.size() >= count;
    }

    public boolean hasAtLeast(int count) {
        // Same test as hasCount. hasValue, hasOne and isReady test one operand, and hasTwo and
        // isActive test two.
        return hasCount(count);
    }

    /** At least one operand. */
    public boolean hasValue() {
        return hasCount(1);
    }

    public boolean hasOne() {
        return hasCount(1);
    }

    public boolean isReady() {
        return hasCount(1);
    }

    /** At least two operands. */
    public boolean hasTwo() {
        return hasCount(2);
    }

    public boolean isActive() {
        return hasCount(2);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getMessage(String s) {
        // Returns the empty string whatever it is given.
        return "";
    }
}
