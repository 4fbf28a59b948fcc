package com.spire.pdf.packages;

/** Thrown when a comparer fails while searching or sorting: the operation is not valid for the elements. */
public class ComparisonException extends IllegalStateException
{
    /**
     * Fixed because the class is Serializable through IllegalStateException.
     */
    private static final long serialVersionUID = 1L;

    public ComparisonException(String message)
    {
        super(message);
    }

    /**
     * Keeps the comparer's own failure as the cause.
     */
    public ComparisonException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
