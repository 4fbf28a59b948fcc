/*
 * Declares position, length, seeking, an int kind, and stepping to another Cursor.
 */
package com.aspose.email;

interface Cursor {
	int getPosition();
	
	long getLength();
	
	void seek(long offset);
	
	Cursor next();

	int getKind();
}
