/*
 * Keeps entries keyed by AlgorithmId in a Hashtable, with a Vector recording insertion order so
 * that toArray returns a TaggedSet in the order entries were added. Each value is stored as an
 * octet string, and a key already present is rejected.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class OrderedEntryMap {

	private Hashtable entries = new Hashtable();
	private Vector order;

	public OrderedEntryMap() {
		super();

		order = new Vector();
	}

	public TaggedSet toArray() {
		CacheEntry[] pdObjects = new CacheEntry[order.size()];
		int i = 0;
		// Walks order rather than the Hashtable, whose iteration order is not insertion order.
		while (i != order.size()) {
			pdObjects[i] = (CacheEntry) entries.get(order.elementAt(i));

			++i;
		}

		return new TaggedSet(pdObjects);
	}

	public boolean isEmpty() {
		return order.isEmpty();
	}

	public void addEntry(AlgorithmId objNumber, boolean end, byte[] data) {
		// A duplicate key throws before either container changes, which keeps order and entries in
		// step.
		if (entries.containsKey(objNumber)) {
			throw new IllegalArgumentException(StringResource
					.decode("") + objNumber
					+ TextResource.decode(""));
		}

		order.addElement(objNumber);
		entries.put(objNumber, new CacheEntry(objNumber, end,
				new OctetStringValue(data)));
	}

	/** Adds an extension, its value given as an ASN.1 object (its encoding is the extension's value). */
	public void addEntry(AlgorithmId objNumber, boolean end, PropertyHolder2 value) throws EncryptionException {
		try {
			addEntryFromStream(objNumber, end, value);
		} catch (IOException e) {
			// The IOException from encoding is rethrown as an EncryptionException with the same
			// message and cause.
			throw new EncryptionException(e.getMessage(), e);
		}
	}

	public void addEntryFromStream(AlgorithmId objNumber, boolean end, PropertyHolder2 dataStream)
			throws IOException {
		addEntry(objNumber, end, dataStream.getResources().getEncoded(""));
	}

	public void clear() {
		// Both containers are replaced together so order never lists keys missing from entries.
		entries = new Hashtable();
		order = new Vector();
	}
}
