package com.spire.pdf.packages;

/**
 * One operation of a page's content stream: the operator's name, its operands as they were read, and
 * for an inline image the stream that holds the image.
 */
public class ContentOperator {
    private String name;
    private String[] operands;
    private PdfStream parent;

    public ContentOperator(String name, String[] operands) {
        this(name, operands, null);
    }

    public ContentOperator(String name, String[] operands, PdfStream parent) {
        this.name = name;
        // Null operands become an empty array, so normalize and callers can loop without a null
        // check.
        this.operands = operands == null ? new String[0] : operands;
        this.parent = parent;
    }

    public String getName() {
        return name;
    }

    public String[] getOperands() {
        // The array itself is returned, so changing it changes this operator.
        return operands;
    }

    public PdfStream getParent() {
        return parent;
    }

    /** Releases the inline image stream, if the operation holds one. */
    public void close() throws Exception {
        if (this.parent != null) {
            this.parent.disposeBuffer();
            // The field is cleared so that a second close does nothing.
            this.parent = null;
        }
    }

    /** Trims the white space that reading may have left around the operator and its operands. */
    public void normalize() {
        // A null name stays null; null operands are skipped, not replaced.
        name = name == null ? null : name.trim();
        for (int i = 0; i < operands.length; i++) {
            if (operands[i] != null) {
                operands[i] = operands[i].trim();
            }
        }
    }
}
