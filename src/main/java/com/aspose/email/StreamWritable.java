/*
 * Declares writing a VCardPropertyList's values to a given Stream.
 */
package com.aspose.email;

import com.aspose.email.system.io.Stream;

interface StreamWritable {
	void writeTo(Stream stream, VCardPropertyList values);
}
