/*
 * Subclasses take an InputStream through load and return content through readItems or readObject.
 */
package com.spire.pdf.packages;

import java.io.InputStream;
import java.util.Collection;

public abstract class StreamLoader2 {
	public abstract void load(InputStream ostream);
	
	public abstract Collection readItems() throws WrappedException3;

	public abstract Object readObject() throws WrappedException3;
}
