package com.spire.pdf.packages;

public class FieldSettings extends PropertyElement implements EndpointPair {

	@Override
	public Axis getEnd() {
		return this.getOwner().getAxis((Integer) this.getProperties().getValue(1));
	}

	public int getSetting20() {
		return (Integer) this.getProperties().getValue(20);
	}

	public boolean isFlag17() {
		return (Boolean) this.getProperties().getValue(17);
	}

	@Override
	public Axis getStart() {
		return this.getOwner().getAxis((Integer) this.getProperties().getValue(0));
	}

	public void setFlag19(boolean value) {
		this.getProperties().setValue(19, value);
	}

	public void setFlag17(boolean value) {
		this.getProperties().setValue(17, value);
	}

	public int getSetting18() {
		return (Integer) this.getProperties().getValue(18);
	}

	@Override
	public int getTypeId() {
		return 15;
	}

	public void setSetting20(int value) {
		this.getProperties().setValue(20, value);
	}

	public void setSetting18(int value) {
		this.getProperties().setValue(18, value);
	}

	public boolean isFlag19() {
		return (Boolean) this.getProperties().getValue(19);
	}
}
