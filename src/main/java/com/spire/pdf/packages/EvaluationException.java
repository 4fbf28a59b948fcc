package com.spire.pdf.packages;

/**
 * Evaluating an expression failed at a node of the document; unchecked.
 */
public class EvaluationException extends RuntimeException {
    private final Object node;

    /**
     * @param node the node the expression was evaluated at
     */
    public EvaluationException(String message, Throwable cause, Object node) {
        // The node is kept as given, null included, and is only handed back by getNode.
        super(message, cause);
        this.node = node;
    }

    public Object getNode() {
        return this.node;
    }
}
