/*
 * Callback that is handed an object together with a ParseResult.
 */
package com.spire.pdf.packages;

public interface ResultListener {

	void accept(Object object, ParseResult result);
}
