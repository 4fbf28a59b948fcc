/*
 * Callback that receives an operation byte, a key and its data, and a source and a destination
 * XmlNode2.
 */
package com.spire.pdf.packages;

public interface UserDataHandler {
	public abstract void handle(byte operation, String key, Object data, XmlNode2 src, XmlNode2 dst);
}
