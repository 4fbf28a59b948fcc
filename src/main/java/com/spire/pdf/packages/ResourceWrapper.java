/*
 * Adapts a TaggedStreamReader to DataSource, reading either the whole stream as an EncodedArray or
 * a single object.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ResourceWrapper implements DataSource {
	private TaggedStreamReader source;

	@Override
	public AsnPrimitive getResources() {
		try {
			return this.openStream();
		} catch (IOException e) {
			throw new IllegalStateException(e.getMessage());
		}
	}

	@Override
	public AsnPrimitive openStream() throws IOException {
		return new EncodedArray(this.source.readAll());
	}

	public ResourceWrapper(TaggedStreamReader val) {
		this.source = val;
	}

	@Override
	public PropertyHolder2 open() throws IOException {
		return this.source.readObject();
	}
}
