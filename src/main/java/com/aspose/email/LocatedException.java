package com.aspose.email;

/**
 * Represents an error that carries a start and an end position.
 * 
 */
class LocatedException extends AsposeException {
    private final int startIndex;

    private final int endIndex;

	/**
	 * Initializes a new instance of the LocatedException class.
	 * 
	 * @param message1
	 *            The error message that explains the reason for the exception.
	 * @param startIndex
	 *            The start position.
	 * @param endIndex
	 *            The end position.
	 * 
	 */
    public LocatedException(String message1, int startIndex, int endIndex) {
        super(message1);
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

	/**
	 * Return the end position of the exception.
	 * 
	 */
    public final int getEndIndex() {
        return endIndex;
    }

	/**
	 * Return the start position of the exception.
	 * 
	 */
    public final int getStartIndex() {
        return startIndex;
    }
}
