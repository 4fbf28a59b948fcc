package com.aspose.email;

interface StringSink extends CharWriter {
	void writeString(String string);
}
