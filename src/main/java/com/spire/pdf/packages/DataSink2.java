/*
 * Contract for a sink that takes named byte arrays, a priority and an attached stream, and hands
 * back its content as bytes.
 */
package com.spire.pdf.packages;

public interface DataSink2 {
	
	void setPriority(int priority);

	int size();

	void put(String name, byte[] data);

	void attach(StreamBase stream);

	byte[] getBytes();
}
