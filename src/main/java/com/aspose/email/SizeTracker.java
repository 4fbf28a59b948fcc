/*
 * Declares a settable int size and a read-only count.
 */
package com.aspose.email;

interface SizeTracker {
	int getSize();
	
	void setSize(int size);
	
	int getCount();
}
