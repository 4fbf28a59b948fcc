/*
 * Declares operations over a settable Stream and its base stream: read and write timeouts, byte
 * reads and writes, flushing, an open check, matching against criteria, and disposal.
 */
package com.aspose.email;

import com.aspose.email.system.io.Stream;

interface ConnectionStream {
	void setStream(Stream s);

	void dispose();

	void setReadTimeout(int value);

	void setWriteTimeout(int value);
	
	void writeBytes(byte[] v, int first, int count);
	
	boolean matches(Object obj, MatchCriteria criteria);
	
	int read(byte[] bytes, int bytesReaded, int count);
	
	void write(byte[] buffer, int offset, int count);
	
	void flush();
	
	boolean isOpen();

	Stream getStream();

	Stream getBaseStream();
}
