/*
 * Indexed get and set access to stored objects, with a replaceable ItemCallback.
 */
package com.spire.pdf.packages;

public interface ObjectStore2
{
	Object getItem(int index);

	void setItem(int index, Object value);

	void setCallback(ItemCallback callback);

	ItemCallback getCallback();
}
