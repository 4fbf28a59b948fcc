/*
 * Accumulates ItemSequence2 entries in a Vector and builds an Algorithm from them together with a
 * DefaultValueFactory. Every add method appends one entry and returns the builder for chaining,
 * and putValue and putValues first turn text into values through the factory. build copies the
 * entries in insertion order without clearing them, so entries added later also appear in later
 * builds.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

import java.util.Vector;

public class ValueListBuilder {

	/**
	 * Entries stay in the order they were added, and build keeps that order.
	 */
	private Vector items;

	private DefaultValueFactory factory;

	public ValueListBuilder() {
		this(DefaultValueFactory.INSTANCE);
	}

	public ValueListBuilder(DefaultValueFactory factory) {
		items = new Vector();
		this.factory = factory;
	}

	public ValueListBuilder addItem(TypedValueAttribute value) {
		items.addElement(new ItemSequence2(value));
		return this;
	}

	public ValueListBuilder addEntry(AlgorithmId type, PropertyHolder2 value) {
		items.addElement(new ItemSequence2(new TypedValueAttribute(type, value)));
		return this;
	}

	/**
	 * Adds a single entry holding all the given attributes, not one entry per attribute.
	 */
	public ValueListBuilder addItems(TypedValueAttribute[] values) {
		items.addElement(new ItemSequence2(values));
		return this;
	}

	/**
	 * types and values must be the same length. The loop runs over types, so a shorter values
	 * array throws ArrayIndexOutOfBoundsException.
	 */
	public ValueListBuilder addEntries(AlgorithmId[] types,
			PropertyHolder2[] values) {
		TypedValueAttribute[] entries = new TypedValueAttribute[types.length];

		int next;
		for (int index = 0; index != entries.length; index = next) {
			AlgorithmId type = types[index];
			PropertyHolder2 value = values[index];
			next = index + 1;
			entries[index] = new TypedValueAttribute(type, value);
		}

		return addItems(entries);
	}

	public ValueListBuilder putValue(AlgorithmId type, String text) {
		PropertyHolder2 value = factory.createValue(type, text);
		addEntry(type, value);
		return this;
	}

	/**
	 * The loop runs over texts and addEntries then runs over types, so a length mismatch between
	 * the two arrays throws.
	 */
	public ValueListBuilder putValues(AlgorithmId[] types, String[] texts) {
		PropertyHolder2[] values = new PropertyHolder2[texts.length];

		int next;
		for (int index = 0; index != values.length; index = next) {
			DefaultValueFactory valueFactory = factory;
			AlgorithmId type = types[index];
			String text = texts[index];
			int current = index;
			next = index + 1;
			values[current] = valueFactory.createValue(type, text);
		}

		return addEntries(types, values);
	}

	public Algorithm build() {
		ItemSequence2[] entries = new ItemSequence2[items.size()];

		int next;
		for (int index = 0; index != entries.length; index = next) {
			Vector source = items;
			int current = index;
			next = index + 1;
			entries[current] = (ItemSequence2) source.elementAt(index);
		}

		return new Algorithm(factory, entries);
	}

	// XORs the characters from the end, alternating between two keys.
	public static String decodeString(String text) {
		int unusedKey = (5 << 4 ^ (3 ^ 5) << 1) & 255;
		int length = text.length();
		char[] chars = new char[length];
		int position = length - 1;
		int secondKey = (4 << 4 ^ (2 ^ 5) << 1) & 255;
		int firstKey = (2 ^ 5) << 4 ^ (2 << 2 ^ 1);
		int remaining = position;

		// The last character uses firstKey, the one before it uses secondKey, and so on. For five
		// characters, positions 4, 2 and 0 use firstKey and positions 3 and 1 use secondKey. The
		// pattern depends only on the length, so applying the method twice returns the input.
		while (remaining >= 0) {
			int first = position--;
			chars[first] = (char) (text.charAt(first) ^ firstKey);
			if (position < 0) {
				break;
			}

			int second = position--;
			chars[second] = (char) (text.charAt(second) ^ secondKey);
			remaining = position;
		}

		return new String(chars);
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
