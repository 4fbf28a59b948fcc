package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class IndexedItem extends BaseObject {
	/** 
	 Gets the value of current indexed item
	*/
	private int value;
	public final int getValue() {
		return value;
	}
	final void setValue(int value) {
		this.value = value;
	}

	/**
	 Gets the year of a zone line's end: the value of the item.
	*/
	public final int getYear() {
		return value;
	}
	
	@Override
	public String toString() {
		return StringHelper.format(StringDecoder.decode(new byte[] {}),
				new Object[]{super.toString(), Integer.valueOf(getValue())});
	}
}
