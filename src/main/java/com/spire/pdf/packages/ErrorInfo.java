package com.spire.pdf.packages;

/**
 * The error information class.
 **/
public class ErrorInfo {
    /**
     * The source token.
     **/
    private Token source;

    /**
     * Initializes a new instance of the ErrorInfo class.
     *
     * @param token The token.
     **/
    public ErrorInfo(Token token) {
        source = token;
    }

    /**
     * Gets the source token.
     *
     * @return The token.
     **/
    public Token getSource() {
        return source;
    }

    /**
     * Gets the length.
     *
     * @return The length.
     **/
    public int getLength() {
        return source.getLocation().getLength();
    }

    /**
     * Gets the end.
     *
     * @return The end.
     **/
    public int getEnd() {
        return source.getLocation().getEnd();
    }

    public int getCode() {
        return source.getLocation().getCode();
    }

    public String getMessage() {
        return source.getText();
    }

    /**
     * Generates a diagnostic representation of this error.
     *
     * @return A string that provides information about the error.
     **/
    @Override
    public String toString() {
        return StringFormatter.formatObjects(StringPool.decode(""), getSource());
    }
}
