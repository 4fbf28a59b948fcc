package com.spire.pdf.packages;

/**
 * Handles the notice that an object (such as a {@link Padding}) has changed.
 */
public interface ChangedHandler {
	/**
	 * The args have no fields, so everything known comes from sender.
	 */
	void handle(Object sender, ChangedEventArgs args);
}
