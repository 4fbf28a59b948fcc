/*
 * CharWriter subtype that requires subclasses to implement writeString.
 */
package com.aspose.email;

abstract class StringSink extends CharWriter {
	abstract void writeString(String string);
}
