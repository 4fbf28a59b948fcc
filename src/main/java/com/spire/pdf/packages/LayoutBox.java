/*
 * Holds the extents, baseline, ratio, height and totals of a layout element in public fields with
 * read-only accessors. It also holds indexed access to a Color3 item list and two DoubleVector
 * tables.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public abstract class LayoutBox {
	public double height;
	public DoubleVector values;
	public double ratio;
	public ArrayList items;
	public int count;
	public double minY;
	public DoubleVector lookup;
	public double maxY;
	public double total;
	public double minX;
	public double baseline;
	public double maxX;

	public LayoutBox() {

	}

	/**
	 * Casts the stored element, so items must hold a Color3 at the requested index.
	 */
	public Color3 getItem(int index) {
		return (Color3) items.get(index);
	}

	public double valueAt(int index) {
		return values.getValue(index);
	}

	public double lookupValue(int index) {
		return lookup.getValue(index);
	}

	/**
	 * Returns the separate count field, which is not derived from the size of items.
	 */
	public int getCount() {
		return count;
	}

	/**
	 * Always false in this class; subclasses can override it.
	 */
	public boolean isLocked() {
		return false;
	}

	public double getTotal() {
		return total;
	}

	public double getRatio() {
		return ratio;
	}

	public double getBaseline() {
		return baseline;
	}

	public double getMaxX() {
		return maxX;
	}

	public double getMinX() {
		return minX;
	}

	public double getMaxY() {
		return maxY;
	}

	public double getMinY() {
		return minY;
	}

	public double getHeight() {
		return height;
	}

}
