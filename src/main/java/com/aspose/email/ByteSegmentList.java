/*
 * Keeps an ordered list of byte segments and their total length, built by appending or by merging
 * into the last segment. Segment 0 lives in head, segments 1 to 4095 are stored inline in Block
 * entries, and later ones go into 4096-entry segment arrays held by chunk blocks. The blocks array
 * appears on the second non-empty append, and from then on count and total length come from
 * blocks[0] rather than head.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.system.Array;

// blocks[0] keeps the segment count and total length; blocks from index 4096 on hold chunks of 4096 segments.
class ByteSegmentList
{
	ByteSegmentList(final byte[] data, final int offset, final int length) {
		this.head = new ByteSegment(data, offset, length);
		this.blocks = null;
	}

	ByteSegmentList() {
		// The default segment has no array, which count() reads as an empty list.
		this.head = new ByteSegment();
	}

	final int count() {
		if (this.blocks != null) {
			return this.blocks[0].getOffset();
		}
		if (this.head.getData() == null) {
			return 0;
		}
		return 1;
	}

	final ByteSegment getSegment(final int index) {
		if (index == 0) {
			return ByteSegment.copyOf(this.head);
		}
		if (index < 4096) {
			return this.blocks[index].toSegment();
		}
		// Example: index 4096 maps to block 4096 slot 0, 8191 to block 4096 slot 4095, and 8192 to
		// block 4097 slot 0.
		return ByteSegment.copyOf(this.blocks[(4096 + index / 4096) - 1].getSegments()[index % 4096]);
	}

	final void append(final ByteSegment segment) {
		// Zero-length segments are dropped, so they never add to count().
		if (segment.length() == 0) {
			return;
		}
		final int count = this.count();
		if (count == 0) {
			this.head = ByteSegment.copyOf(segment);
			if (this.blocks != null) {
				this.blocks[0].setOffset(this.blocks[0].getOffset() + 1);
				this.blocks[0].setLength(this.blocks[0].getLength() + segment.length());
			}
		}
		else if (count < 4096) {
			if (this.blocks == null) {
				// On the second segment 8 blocks are made, and blocks[0] becomes the counter
				// seeded with count 1 and the head's length, so inline slot 0 never holds a
				// segment.
				this.blocks = new Block[8];
				for (int j = 0; j < this.blocks.length; ++j) {
					this.blocks[j] = new Block();
				}
				this.blocks[0].setOffset(1);
				this.blocks[0].setLength(this.head.length());
			}
			else if (count == this.blocks.length) {
				// Sizes double 8, 16, up to 2048; the next growth jumps to 4128, the 4096 inline
				// slots plus 32 chunk slots at indexes 4096 to 4127.
				int newSize = count * 2;
				if (newSize >= 4096) {
					newSize = 4128;
				}
				final Block[] newBlocks = new Block[newSize];
				Array.copy(Array.boxing(this.blocks), 0, Array.boxing(newBlocks), 0, this.blocks.length);
				for (int k = this.blocks.length; k < newBlocks.length; ++k) {
					newBlocks[k] = new Block();
				}
				this.blocks = newBlocks;
			}
			this.blocks[count].setSegment(segment);
			this.blocks[0].setOffset(this.blocks[0].getOffset() + 1);
			this.blocks[0].setLength(this.blocks[0].getLength() + segment.length());
		}
		else {
			// Uses the same index mapping as getSegment; a chunk's array is allocated when its
			// first segment arrives.
			final int blockIndex = (4096 + count / 4096) - 1;
			final int segmentIndex = count % 4096;
			if (this.blocks[blockIndex].getSegments() == null) {
				final ByteSegment[] segments = new ByteSegment[4096];
				for (int j2 = 0; j2 < 1000; ++j2) {
					segments[j2] = new ByteSegment();
				}
				this.blocks[blockIndex].setSegments(segments);
			}
			this.blocks[blockIndex].getSegments()[segmentIndex] = ByteSegment.copyOf(segment);
			this.blocks[0].setOffset(this.blocks[0].getOffset() + 1);
			this.blocks[0].setLength(this.blocks[0].getLength() + segment.length());
		}
	}

	/**
	 * Extends the last segment in place when the new one directly follows it in the same array
	 * with equal flags, otherwise appends it as a new entry; a merge leaves count unchanged but
	 * still adds to the total length.
	 */
	final void appendOrMerge(final ByteSegment segment) {
		final int count = this.count();
		if (count != 0) {
			final int index = count - 1;
			if (index == 0) {
				if (this.head.tryAppend(segment)) {
					if (this.blocks != null) {
						this.blocks[0].setLength(this.blocks[0].getLength() + segment.length());
					}
					return;
				}
			}
			else if (index < 4096) {
				if (this.blocks[index].tryAppend(segment)) {
					this.blocks[0].setLength(this.blocks[0].getLength() + segment.length());
					return;
				}
			}
			else {
				final int blockIndex = (4096 + index / 4096) - 1;
				final int segmentIndex = index % 4096;
				if (this.blocks[blockIndex].getSegments()[segmentIndex].tryAppend(segment)) {
					this.blocks[0].setLength(this.blocks[0].getLength() + segment.length());
					return;
				}
			}
		}
		this.append(segment);
	}

	/**
	 * A shallow copy gets its own head but shares the blocks array, including the counter in
	 * blocks[0].
	 */
	final ByteSegmentList copy(final boolean deepCopy) {
		final ByteSegmentList result = new ByteSegmentList();
		result.head = ByteSegment.copyOf(this.head);
		if (!deepCopy) {
			result.blocks = this.blocks;
			return result;
		}
		// Only lists with more than one segment copy their blocks; otherwise the head alone is
		// copied and blocks stays null.
		if (this.blocks != null && this.blocks[0].getOffset() > 1) {
			result.blocks = new Block[this.blocks.length];
			for (int blocksRemaining = IntMath.min(this.count(), 4096), j = 0; j < blocksRemaining; ++j) {
				result.blocks[j] = Block.copyOf(this.blocks[j]);
			}
			for (int j = IntMath.min(this.count(), 4096); j < result.blocks.length; ++j) {
				result.blocks[j] = new Block();
			}
			if (this.count() <= 4096) {
				return result;
			}
			// Walks chunk blocks from index 4096, each covering 4096 segments, copying only the
			// used slots of the last chunk.
			int currentBlock = 4096;
			int currentCount = 4096;
			while (currentCount < this.count()) {
				final Block block = result.blocks[currentBlock];
				block.setSegments(new ByteSegment[4096]);
				final int segmentsRemaining = IntMath.min(this.count() - currentCount, 4096);
				for (int k = 0; k < segmentsRemaining; ++k) {
					block.getSegments()[k] = ByteSegment.copyOf(this.blocks[currentBlock].getSegments()[k]);
				}
				for (int k = segmentsRemaining; k < 1000; ++k) {
					block.getSegments()[k] = new ByteSegment();
				}
				currentCount += 4096;
				currentBlock++;
			}
			return result;
		}
		return result;
	}

	private ByteSegment head;
	private Block[] blocks;
	private static final ByteSegmentList EMPTY_LIST = new ByteSegmentList();

	// Holds either one segment (byte buffer, offset, length and flags) or a chunk of segments.
	static class Block
	{
		/**
		 * Holds a byte[] for an inline segment or a ByteSegment[] for a chunk; toSegment and
		 * getSegments cast without checking which.
		 */
		private Object target;
		private int offset;
		private int length;

		final int getOffset() {
			return this.offset;
		}

		final void setOffset(final int offset) {
			this.offset = offset;
		}

		final int getLength() {
			return this.length;
		}

		final void setLength(final int length) {
			this.length = length;
		}

		final ByteSegment toSegment() {
			return new ByteSegment((byte[])this.target, this.offset, (long)this.length);
		}

		final void setSegment(final ByteSegment segment) {
			this.target = segment.getData();
			this.offset = segment.getOffset();
			// The length field therefore carries the flag bits too, and toSegment passes them back
			// unchanged.
			this.length = (int)(segment.getLengthAndFlags() & 0xFFFFFFFFL);
		}

		final ByteSegment[] getSegments() {
			return (ByteSegment[])this.target;
		}

		final void setSegments(final ByteSegment[] segments) {
			this.target = segments;
			this.offset = 0;
			this.length = 0;
		}

		final boolean tryAppend(final ByteSegment segment) {
			final ByteSegment s = this.toSegment();
			if (!s.tryAppend(segment)) {
				return false;
			}
			this.setSegment(s);
			return true;
		}

		static Block copyOf(final Block b) {
			final Block result = new Block();
			result.target = b.target;
			result.offset = b.offset;
			result.length = b.length;
			return result;
		}
	}
}
