package com.spire.pdf.packages;

/**
 * A listener of a document's before-sign event, raised when the document has been written and its
 * signatures are to be computed: called with the document and the event's arguments.
 */
public interface BeforeSignListener
{
	/**
	 * The sender is the document whose signatures are being computed.
	 */
	void onBeforeSign(Object sender, BeforeSignEventArgs args);
}
