package com.spire.pdf.packages;

/**
 * A handler of a field widget's appearance event: called with the widget before its appearance is
 * written.
 */
public abstract class FieldEventHandler
{
	/**
	 * Called once per handler each time the widget's dictionary is filled, before any entry is
	 * set.
	 */
	public abstract void invoke(Object sender, AppearanceEventArgs e);
}
