/*
 * Each openStream call returns a new RawStreamReader over the RawSource given to the constructor,
 * which is held in a public field.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class StreamOpener2 extends BaseStreamSource {
	 public RawSource source;
	 public StreamOpener2(final RawSource source)
	 {
		 this.source=source;
	 }
	@Override
	public ReadStream openStream() throws IOException {
		return new RawStreamReader(source);
	}

}
