/*
 * Declares one reset method that takes no arguments and returns nothing.
 */
package com.aspose.email;

interface Resettable {
	void reset();
}
