/*
 * Builds pen descriptions whose flags word is a base dash code with the cap and join values ORed
 * in. Only fromValues stores a dash array; the other factories leave values null.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.TableCell;

public final class Pen implements Cloneable {
	public int flags;
	public int size;
	public int[] values;

	/**
	 * A null cap or join adds no bits to flags.
	 */
	private Pen(int flags, int size, CapStyle startCap, AccessFlags3 lineJoin, int[] dashes) {
		this.flags = flags;
		if (startCap != null) {
			this.flags |= startCap.getValue();
		}

		if (lineJoin != null) {
			this.flags |= lineJoin.getValue();
		}

		this.size = size;
		this.values = dashes;
	}

	/**
	 * Rejects a null or empty dash array with IllegalArgumentException; custom dashes use base
	 * flag 7.
	 */
	public static Pen fromValues(int size, int[] dashes, CapStyle startCap, AccessFlags3 lineJoin) {
		if (dashes == null) {
			throw new IllegalArgumentException(TableCell.xorDecode(""));
		} else if (dashes.length == 0) {
			throw new IllegalArgumentException(ParseErrorMessages.decode(""));
		} else {
			return new Pen(7, size, startCap, lineJoin, dashes);
		}
	}

	public static Pen fromCodec(int size, DashStyle dash, CapStyle startCap, AccessFlags3 lineJoin) {
		if (dash == null) {
			throw new IllegalArgumentException(TableCell.xorDecode(""));
		} else {
			return new Pen(dash.getValue(), size, startCap, lineJoin, null);
		}
	}

	/**
	 * Base flag 0 and no dash array.
	 */
	public static Pen fromSize(int size, CapStyle startCap, AccessFlags3 lineJoin) {
		return new Pen(0, size, startCap, lineJoin, null);
	}
}
