/*
 * Holds a version as major, kind and minor numbers. Instances come from fixed values or from a
 * flat int table read three ints per entry, in the order major, kind, minor.
 */
package com.spire.pdf.packages;

public class VersionTriple {

    // triples of major, kind and minor values
    private static final int[] TABLE = new int[7 * 3];

	private int major;
	private int minor;
	private int kind;

	public int getMajor() {
		return major;
	}

	public void setMajor(final int value) {
		major = value;
	}

	public int getMinor() {
		return minor;
	}

	public void setMinor(final int value) {
		minor = value;
	}

	public int getKind() {
		return kind;
	}

	public void setKind(final int value) {
		kind = value;
	}

	/**
	 * Adds 3 to the index, so index 0 reads entry 3, which is ints 9 to 11 (major 1, kind 1, minor
	 * 0). Only indices -3 to 3 stay inside the seven entries.
	 */
	public static VersionTriple fromIndex(final int index) {
		return fromTable(VersionTriple.TABLE, 3 + index);
	}

	public static VersionTriple fromTable(final int[] table, final int versionOffset) {
		// versionOffset counts entries, not ints, so it is multiplied by 3 to reach the entry's
		// first int.
		final int index = 3 * versionOffset;
		final VersionTriple triple = new VersionTriple();
		triple.setMajor(table[index]);
		triple.setKind(table[index + 1]);
		triple.setMinor(table[index + 2]);
		return triple;
	}

	/**
	 * Fixed values 3, 1, 0, set without reading the table.
	 */
	public static VersionTriple createStandard() {
		final VersionTriple triple = new VersionTriple();
		triple.setMajor(3);
		triple.setKind(1);
		triple.setMinor(0);
		return triple;
	}

	/**
	 * Fixed values 4, 1, 0, set without reading the table.
	 */
	public static VersionTriple createAlternate() {
		final VersionTriple triple = new VersionTriple();
		triple.setMajor(4);
		triple.setKind(1);
		triple.setMinor(0);
		return triple;
	}

	static {
		int i = 0;
		TABLE[i++] = 7;
		TABLE[i++] = 3;
		TABLE[i++] = 0;
		TABLE[i++] = 6;
		TABLE[i++] = 3;
		TABLE[i++] = 0;
		TABLE[i++] = 3;
		TABLE[i++] = 3;
		TABLE[i++] = 0;
		TABLE[i++] = 1;
		TABLE[i++] = 1;
		TABLE[i++] = 0;
		TABLE[i++] = 3;
		TABLE[i++] = 2;
		TABLE[i++] = 0;
		TABLE[i++] = 6;
		TABLE[i++] = 2;
		TABLE[i++] = 0;
		TABLE[i++] = 7;
		TABLE[i++] = 2;
		TABLE[i++] = 0;
	}
}
