/*
 * Declares one accessor that returns a Stream.
 */
package com.aspose.email;

import com.aspose.email.system.io.Stream;

interface StreamProvider {
	Stream getStream();
}
