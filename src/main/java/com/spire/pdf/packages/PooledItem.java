package com.spire.pdf.packages;

/**
 One image encoder parameter: the setting it names (such as the quality)
 and a single whole-number value for it. Image writers read these from a
 PooledItemArray.
*/
public final class PooledItem implements Disposable {
	/** Value type of a parameter that holds whole numbers (a long). */
	public static final int VALUE_TYPE_LONG = 4;

	private NameConstants category;
	private long value;

	public PooledItem(NameConstants category, long value) {
		this.category = category;
		this.value = value;
	}

	public NameConstants getCategory() {
		return category;
	}

	public long getValue() {
		return value;
	}

	/** Number of values the parameter holds (always one here). */
	public int getCount() {
		return 1;
	}

	public int getValueType() {
		return VALUE_TYPE_LONG;
	}

	@Override
	public void dispose() {
		// Disposing passes the item to ObjectPool.discard. The item holds only a category and a
		// number, so there is nothing else to release.
		ObjectPool.discard(this);
	}
}
