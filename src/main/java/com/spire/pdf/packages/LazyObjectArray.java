/*
 * Keeps an array's encoded bytes unparsed until something needs the elements. At that point size,
 * get, toDer and getCanonical decode the bytes through ByteEnumeration into the inherited elements
 * vector and drop them. While bytes are pending, length and writing work directly from the bytes.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class LazyObjectArray extends PdfArray7 {

	private byte[] pendingBytes;

	@Override
	public AsnPrimitive toDer() {
		if (pendingBytes != null) {
			flushPending();

		}

		return super.toDer();
	}

	@Override
	public int encodedLength() throws IOException {
		if (pendingBytes != null) {
			// The length is one tag byte, then the length field for the content size, then the
			// content itself.
			return 1 + LengthCoder.lengthOf(pendingBytes.length) + pendingBytes.length;
		}
		return super.toDer().encodedLength();
	}

	@Override
	public AsnPrimitive getCanonical() {
		if (pendingBytes != null) {
			flushPending();
		}
		return super.getCanonical();
	}

	@Override
	public synchronized Enumeration getEnumeration() {
		if (pendingBytes == null) {
			return super.getEnumeration();
		} else {
			// Returns a fresh enumeration over the pending bytes without storing the decoded
			// elements, so later calls decode the bytes again.
			return new ByteEnumeration(pendingBytes);
		}

	}

	public LazyObjectArray(byte[] objectBytes) throws IOException {
		pendingBytes = objectBytes;
	}

	private void flushPending() {
		Enumeration e;
		for (e = new ByteEnumeration(pendingBytes); e.hasMoreElements();) {
			Vector elements = this.elements;
			elements.addElement(e.nextElement());
		}

		// Clearing the bytes sends every later call down the parsed path, so decoding happens only
		// once.
		pendingBytes = null;
	}

	@Override
	public synchronized int size() {
		if (pendingBytes != null) {
			flushPending();

		}

		return super.size();
	}

	@Override
	public void writeTo(DataSink p) throws IOException {
		if (pendingBytes != null) {
			p.writeEncoded(48, pendingBytes);
		} else {
			super.toDer().encodeTo(p);
		}
	}

	@Override
	public synchronized PropertyHolder2 get(int i) {
		if (pendingBytes != null) {
			flushPending();
		}
		return super.get(i);
	}
}
