package com.spire.pdf.packages;

/**
 * A handler of a changed-object notice (a dictionary or an action whose entries changed): called with
 * the object that changed.
 */
public abstract class ChangeListener
{
	/**
	 * The args carry no data, so everything comes from sender.
	 */
	public abstract void invoke(Object sender, ChangeEventArgs args);
}
