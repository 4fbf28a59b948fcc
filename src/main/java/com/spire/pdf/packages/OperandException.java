package com.spire.pdf.packages;

/**
 * Thrown when a font program's charstring or a PostScript program holds an operator where an
 * operand is read, or an operand where an operator is.
 */
public class OperandException extends RuntimeException {
    public OperandException(String message) {
        // Unchecked, so it passes up through callers without being declared.
        super(message);
    }
}
