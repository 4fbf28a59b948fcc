package com.spire.pdf.packages;

/**
 * A handler of a dictionary's begin-save and end-save events: called with the dictionary and the
 * writer it is about to be (or was just) written with.
 */
public abstract class EventHandler2
{
	/**
	 * sender is the dictionary, and e carries the writer used for the save.
	 */
	public abstract void invoke(Object sender, SaveEventArgs e);
}
