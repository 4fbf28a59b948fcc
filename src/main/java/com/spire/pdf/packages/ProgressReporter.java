package com.spire.pdf.packages;

/**
 * Progress reporter interface.
 */
public interface ProgressReporter {

	/**
	 * Reports the current progress of the operation.
	 */
	public void reportProgress(String resourceName, int pagesProcessed, int totalPages);
	
	/**
	 * Reports a message.
	 * 
	 * @param errorCode the message code
	 * @param message the message text
	 */
	public void reportMessage(int errorCode, String message);

	/**
	 * Reports that the operation has just completed.
	 */
	public void reportComplete();
}
