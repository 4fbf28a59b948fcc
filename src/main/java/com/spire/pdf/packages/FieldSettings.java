/*
 * A chart of type 15 whose settings live in indexed property slots. Slots 0 and 1 hold the axis
 * ids that the plot area resolves into the category and value axes, slots 17 and 19 hold flags,
 * and slots 18 and 20 hold integers.
 */
package com.spire.pdf.packages;

public class FieldSettings extends Chart implements EndpointPair {

	@Override
	public Axis getValueAxis() {
		return this.getPlotArea().getAxis((Integer) this.getProperties().get(1));
	}

	public int getSetting20() {
		// The cast unboxes the value, so slot 20 must hold an Integer; a null there throws
		// NullPointerException.
		return (Integer) this.getProperties().get(20);
	}

	public boolean isFlag17() {
		return (Boolean) this.getProperties().get(17);
	}

	@Override
	public Axis getCategoryAxis() {
		return this.getPlotArea().getAxis((Integer) this.getProperties().get(0));
	}

	public void setFlag19(boolean value) {
		this.getProperties().set(19, value);
	}

	public void setFlag17(boolean value) {
		this.getProperties().set(17, value);
	}

	public int getSetting18() {
		return (Integer) this.getProperties().get(18);
	}

	@Override
	public int getType() {
		return 15;
	}

	public void setSetting20(int value) {
		this.getProperties().set(20, value);
	}

	public void setSetting18(int value) {
		this.getProperties().set(18, value);
	}

	public boolean isFlag19() {
		return (Boolean) this.getProperties().get(19);
	}
}
