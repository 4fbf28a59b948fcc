package com.spire.pdf.packages;

public class CloneableBuffer {
	private final BlockLayout buffer = new BlockLayout();
	private final int[] values;

	public int[] getValues() {
		return this.values;
	}

	public BlockLayout getBuffer() {
		return this.buffer;
	}

	public CloneableBuffer(BlockLayout buffer, int[] values) {
		buffer.CloneTo(this.buffer);
		this.values = values;
	}
}
