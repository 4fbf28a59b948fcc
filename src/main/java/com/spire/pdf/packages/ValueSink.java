/*
 * Callback that receives values one at a time.
 */
package com.spire.pdf.packages;

public abstract interface ValueSink {
	public abstract void accept(Object value);
}
