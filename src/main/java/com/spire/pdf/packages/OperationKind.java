package com.spire.pdf.packages;

/**
 * The operand kind of a property operation (the top three bits of its code): how many operand
 * bytes follow the operation.
 */
public enum OperationKind {
    /** One byte that switches a property on, off or to the style's value. */
    TOGGLE(0, 1),
    /**
     * Sizes are fixed except VARIABLE's -1, so code adding up sizes must treat it apart.
     */
    BYTE(1, 1),
    WORD(2, 2),
    LONG(3, 4),
    COORDINATE(4, 2),
    MEASURE(5, 2),
    /** A length byte (or word) and then that many bytes. */
    VARIABLE(6, -1),
    THREE_BYTES(7, 3);

    private final int code;
    private final int operandSize;

    OperationKind(int code, int operandSize) {
        this.code = code;
        this.operandSize = operandSize;
    }

    public int getCode() {
        return code;
    }

    /** Number of operand bytes, or -1 when the operand gives its own length. */
    public int getOperandSize() {
        return operandSize;
    }

    /**
     * Codes 0 to 7 each have a kind, so any three-bit field decodes. Others throw.
     */
    public static OperationKind fromCode(int code) {
        for (OperationKind kind : values()) {
            if (kind.code == code) {
                return kind;
            }
        }
        throw new IllegalArgumentException("Unknown operation kind: " + code);
    }
}
