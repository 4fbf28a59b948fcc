/*
 * Holds a buffer size, 64 by default, and a dirty flag, and deep-clones itself through
 * Object.clone, which copies both primitive fields.
 */
package com.spire.pdf.packages;

public class CloneableSettings implements DeepCloneable, Cloneable
{

	public int bufferSize;

	public boolean dirty;

	@Override
	public Object deepClone()
	{
		return cloneObject();
	}

	public Object cloneObject()
	{
		try
		{
			return clone();
		}
		catch (CloneNotSupportedException e)
		{
			// The class implements Cloneable, so clone should not throw; if it does, the checked
			// exception is rethrown as an unchecked one.
			throw new IllegalStateException(e);
		}
	}

	public CloneableSettings()
	{
		dirty = false;
		bufferSize = 64;
	}
}
