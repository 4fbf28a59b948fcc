/*
 * Holds a replaceable PooledItem array, sized 1 by default or by the given count, and passes
 * itself to ObjectPool.discard when disposed.
 */
package com.spire.pdf.packages;

public final class PooledItemArray implements Disposable {
	public PooledItem[] getItems() {
		return items;
	}

	public void setItems(PooledItem[] value) {
		this.items = value;

	}

	private PooledItem[] items;

	public PooledItemArray() {
		items = new PooledItem[1];
	}

	public PooledItemArray(int descriptor) {
		items = new PooledItem[descriptor];
	}

	@Override
	public void dispose() {
		ObjectPool.discard(this);
	}
}
