package com.aspose.email;

interface CharWriter {
	void writeChar(int c);
	
	void writeChars(char[] buffer, int index, int count);
	
	boolean isClosed();
}
