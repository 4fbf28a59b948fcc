/*
 * Declares one lookup that maps a string key to a LengthResolver.
 */
package com.spire.pdf.packages;

public interface EntryLookup {
	LengthResolver getEntry(String key);
}
