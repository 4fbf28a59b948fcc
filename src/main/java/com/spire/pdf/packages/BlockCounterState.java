package com.spire.pdf.packages;

import java.util.Vector;

/**
 * 分组状态类.<br>
 * 保存当前块, 下一块, 初始块以及等待合并的块.
 *
 */
public class BlockCounterState {

	private Digest cipher;
	private byte[] nextBlock;
	private byte[] currentBlock;
	private byte[] initialBlock;

	private Vector blocks;

	private Vector blockCounters;
	private int threshold;
	private int counter;
	private int pendingCount; // number of pending blocks
	private boolean complete;
	private boolean initialized;
	private boolean hasData;

	/**
	 * Gets counter.

	 *
	 * @return Value of counter.

	 *
	 * @see #counter.
	 */
	public int getCounter() {
		if (currentBlock == null) {
			return threshold;
		}

		return counter;
	}

	/**
	 * Gets next counter.

	 *
	 * @return Value of next counter.

	 *
	 * @see #counter.
	 */
	public int getNextCounter() {
		if (currentBlock == null) {
			return threshold;
		}

		if (pendingCount == 0) {
			return counter;
		}

		Integer fromPending = (Integer) this.blockCounters.lastElement();

		return Math.min(counter, fromPending.intValue());
	}

	/**
	 * Gets next block.

	 *
	 * @return Value of next block.

	 *
	 * @see #nextBlock.
	 */
	public byte[] getNextBlock() {
		return nextBlock;
	}

	/**
	 * Advances the initial block with the given codec.

	 *
	 * @param codec codec
	 *
	 * @see #initialBlock.
	 */
	public void writeInitialBlock(BlockCodec codec) {
		codec.nextSeed(initialBlock);
	}

	/**
	 * Gets current block.

	 *
	 * @return Value of current block.

	 *
	 * @see #currentBlock.
	 */
	public byte[] getCurrentBlock() {
		return currentBlock;
	}

	/**
	 * Gets blocks.

	 *
	 * @return Value of blocks.

	 *
	 * @see #blocks.
	 */
	public Vector getBlocks() {
		return blocks;
	}

	/**
	 * 获得所有的块.<p> 0: currentBlock<br> 1: nextBlock<br> 2: initialBlock<br> 之后: 等待合并的块.

	 *
	 * @return All blocks.

	 *
	 */
	public byte[][] getAllBlocks() {
		int blockCount = 3 + pendingCount;
		byte[][] retval = new byte[blockCount][cipher
				.getDigestSize()];
		int ndx = 0;

		retval[ndx++] = currentBlock;
		retval[ndx++] = nextBlock;
		retval[ndx++] = initialBlock;

		for (int i = 0; i < pendingCount; i++) {
			retval[ndx++] = (byte[]) blocks.elementAt(i);
		}

		return retval;
	}

	/**
	 * 写入一个块, 并用摘要合并等待中的块.

	 *
	 * @param codec codec
	 * @param counter_0xxxxxxx 新块
	 *
	 */
	public void writeBlock(BlockCodec codec, byte[] counter_0xxxxxxx) {
		if (complete) {
			System.err
					.println(TemplateTextHolder
							.unscramble(""));
			return;
		}

		if (!initialized) {
			System.err
					.println(Resources2
							.getText(""));
			return;
		}

		byte[] carry = counter_0xxxxxxx;
		int newCounter = 0;
		BlockCounterState bcs = this;

		codec.nextSeed(nextBlock);

		/* 首次写块 */
		if (bcs.currentBlock == null) {
			bcs.currentBlock = counter_0xxxxxxx;
			bcs.counter = 0;
		}
		// 非首次, 合并计算currentBlock
		else {
			/*
			 * 合并pending块
			 */
			while ((bcs.pendingCount > 0) && // blocks waiting in pending blocks
					(newCounter == ((Integer) blockCounters.lastElement())
							.intValue())) {
				byte[] tempBlockPair = new byte[2
						* cipher.getDigestSize()];

				System.arraycopy(blocks.lastElement(), 0, tempBlockPair, 0, cipher
						.getDigestSize());// 最后1块放前

				blocks.removeElementAt(blocks.size() - 1);// remove from blocks
				blockCounters.removeElementAt(blockCounters.size() - 1);// remove from blockCounters List

				System.arraycopy(carry, 0, tempBlockPair, cipher
						.getDigestSize(), cipher
						.getDigestSize());// 当前块放后
				cipher.update(tempBlockPair, 0, tempBlockPair.length);
				carry = new byte[cipher.getDigestSize()];
				cipher.doFinal(carry, 0);

				newCounter++;
				bcs.pendingCount--;
			}

			blocks.addElement(carry);
			blockCounters.addElement(Integer.valueOf(
					newCounter));
			bcs.pendingCount++;
			/*
			 * 合并pending块结束
			 */

			if (((Integer) blockCounters.lastElement()).intValue() == counter) {
				/*
				 * 把currentBlock和新产生的分块做处理
				 */
				byte[] tempBlockPair = new byte[2
						* cipher.getDigestSize()];

				System.arraycopy(bcs.currentBlock, 0, tempBlockPair, 0, cipher
						.getDigestSize());// 放前
				carry = (byte[]) blocks.lastElement();// 最后1块
				System.arraycopy(carry, 0, tempBlockPair, cipher
						.getDigestSize(), cipher
						.getDigestSize());// 放后1块

				blocks.removeElementAt(blocks.size() - 1);// 把内存中放的block删除
				blockCounters.removeElementAt(blockCounters.size() - 1);// 把内存中放的counter删除

				cipher.update(tempBlockPair, 0, tempBlockPair.length);

				bcs.currentBlock = new byte[cipher.getDigestSize()];
				cipher.doFinal(bcs.currentBlock, 0);
				bcs.counter++;

				bcs.pendingCount = 0;
			}
		}

		if (bcs.counter == threshold) {
			bcs.complete = true;
		}
	}

	/**
	 * 初始化状态.<br>
	 * 初始化nextBlock.
	 * 
	 *
	 */
	public void initialize() {
		if (!hasData) {
			System.err
					.println((new StringBuilder())
							.append(TemplateTextHolder
									.unscramble(""))
							.append(threshold).append(Resources2
									.getText("")).toString());
			return;
		}

		blockCounters = new Vector();
		pendingCount = 0;

		currentBlock = null;
		counter = -1;

		initialized = true;

		System.arraycopy(initialBlock, 0, nextBlock, 0, cipher
				.getDigestSize());// 用初始块填充nextBlock
	}

	/**
	 * 恢复分块方法.
	 * 
	 * 
	 * @param block
	 */
	public void restoreState(byte[] block) {
		if (!initialized) {
			this.initialize();
		}

		currentBlock = block;
		counter = threshold;
		complete = true;
	}

	/**
	 * 设置初始化块.
	 * 
	 * 
	 * @param block
	 */
	public void setInitialBlock(byte[] block) {
		System.arraycopy(block, 0, initialBlock, 0, cipher
				.getDigestSize());

		hasData = true;
	}

	/**
	 * 设置不活动状态.
	 * 
	 * 
	 */
	public void deactivate() {
		initialized = false;
		complete = false;
		currentBlock = null;
		pendingCount = 0;
		counter = -1;// uninitialized
	}

	/**
	 * Gets complete.

	 *
	 * @return Value of complete.

	 *
	 * @see #complete.
	 */
	public boolean isComplete() {
		return complete;
	}

	/**
	 * Gets initialized.

	 *
	 * @return Value of initialized.

	 *
	 * @see #initialized.
	 */
	public boolean isInitialized() {
		return initialized;
	}

	/**
	 * To int array int [ ] .

	 *
	 * @return int[] int[]
	 * 
	 */
	public int[] toStateArray() {
		int[] stateArray = new int[6 + pendingCount];

		stateArray[0] = threshold;
		stateArray[1] = pendingCount;

		stateArray[2] = counter;

		stateArray[3] = complete ? 1 : 0;// false: 0, true: 1
		stateArray[4] = initialized ? 1 : 0;// false: 0, true: 1
		stateArray[5] = hasData ? 1 : 0;// false: 0, true: 1

		for (int i = 0; i < pendingCount; i++) {
			stateArray[6 + i] = ((Integer) blockCounters.elementAt(i))
					.intValue();
		}

		return stateArray;
	}

	@Override
	public String toString() {
		String retval = TemplateTextHolder.unscramble("");
		for (int i = 0; i < 6 + pendingCount; i++) {
			retval = (new StringBuilder())
					.append(retval)
					.append(toStateArray()[i])
					.append(" ").toString();
		}

		for (int i = 0; i < 3 + pendingCount; i++) {
			if (getAllBlocks()[i] != null) {
				retval = (new StringBuilder()).append(retval).append(
						new String(ByteCodec
								.encodeBytes(getAllBlocks()[i])))
						.append(" ").toString();
			} else {
				retval = (new StringBuilder())
						.append(retval)
						.append(Resources2
								.getText("")).toString();
			}
		}

		retval = (new StringBuilder()).append(retval).append("  ").append(
				cipher.getDigestSize()).toString();

		return retval;
	}

	/**
	 * Instantiates a new Block counter state.
	 * 
	 * 
	 * @param blocks
	 * @param threshold
	 * @param cipher
	 */
	public BlockCounterState(Vector blocks, int threshold, Digest cipher) {
		this.blocks = blocks;
		this.threshold = threshold;

		currentBlock = null;
		complete = false;
		initialized = false;
		hasData = false;

		this.cipher = cipher;
		initialBlock = new byte[cipher.getDigestSize()];
		nextBlock = new byte[cipher.getDigestSize()];
	}

	/**
	 * 由块与状态数组恢复状态.
	 * 
	 * 
	 * @param cipher
	 * @param blocks
	 * @param packedCipherState
	 */
	public BlockCounterState(Digest cipher, byte[][] blocks,
			int[] packedCipherState) {
		this.cipher = cipher;

		threshold = packedCipherState[0];
		pendingCount = packedCipherState[1];
		counter = packedCipherState[2];

		if (packedCipherState[3] == 1) {
			complete = true;
		} else {
			complete = false;
		}

		if (packedCipherState[4] == 1) {
			initialized = true;
		} else {
			initialized = false;
		}

		if (packedCipherState[5] == 1) {
			hasData = true;
		} else {
			hasData = false;
		}

		blockCounters = new Vector();

		for (int i = 0; i < pendingCount; i++) {
			blockCounters.addElement(Integer
					.valueOf(packedCipherState[6 + i]));
		}

		currentBlock = blocks[0];
		nextBlock = blocks[1];
		initialBlock = blocks[2];

		this.blocks = new Vector();

		for (int i = 0; i < pendingCount; i++) {
			this.blocks.addElement(blocks[3 + i]);
		}
	}

}
