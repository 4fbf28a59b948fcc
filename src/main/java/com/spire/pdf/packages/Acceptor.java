/*
 * Receives values through accept, with isReady telling callers whether a value can be taken now.
 */
package com.spire.pdf.packages;

public interface Acceptor {
	public boolean isReady();
	public void accept(Object value);
}
