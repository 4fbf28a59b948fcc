/*
 * Stores integer values under variable-length bit codes in a binary trie: insert walks a code's
 * bits from the most significant down, creating missing children, then marks the last node
 * terminal with the value.
 */
package com.spire.pdf.packages;

/**
 * 二进制编码的Trie节点，用于按位查找编码对应的值。
 *
 * 每个节点最多有两个子节点，叶子节点保存与编码关联的值。
 */
public class TrieNode {

	private int value;
	private boolean terminal;
	/**
	 * Indexed by bit value; set to null once the node becomes terminal, so getChild must not be
	 * called on a terminal node.
	 */
	private TrieNode[] children = new TrieNode[2];

	/**
	 * 获取此节点的子节点-左子节点为零，右子节点为一。
	 */
	public TrieNode getChild(int index) {
		return children[index];
	}
	/**
	 * 设置此节点的终端标志；设为终端时会释放子节点数组。
	 */
	private void setTerminal(boolean terminal) {
		this.terminal = terminal;
		if (terminal) children = null;
	}
	/**
	 * 设置指定位上的子节点（0为左，1为右）。
	 */
	private void setChild(int index, TrieNode child) {
		children[index] = child;
	}
	/**获取与编码关联的值*/
	public int getValue() {
		return value;
	}
	/** 设置与编码关联的值*/
	private void setValue(int value) {
		this.value = value;
	}
	/**
	 * 告知编码是否以该TrieNode结束
	 * @return TRUE如果这个节点与编码相关联的话
	 */
	public boolean isTerminal() {
		return terminal;
	}
	/**
	 * 将编码插入并相应构建Trie。
	 * @param trieRoot
	 *            长度为1的数组，用于存放trie的根节点；若根节点为空，此方法会分配它。
	 * @param code
	 *            实际的编码。
	 * @param length
	 *            编码的位长度。
	 * @param value
	 *            与此编码关联的整数值。
	 */
	public static void insert(TrieNode[] trieRoot, int code, int length,
			int value) {
		// The one-element array acts as an out-parameter, so the caller sees a newly allocated
		// root.
		if (trieRoot[0] == null)
			trieRoot[0] = new TrieNode();
		TrieNode parent = trieRoot[0];
		// 从最高位开始逐位下行，至少处理一位
		do {
			length--;
			// Example: code 5 (binary 101) with length 3 yields bits 1, 0, 1, giving right, left,
			// right.
			int bit = (code>>length) & 0x01;
			TrieNode child = parent.getChild(bit);
			if (child == null) {
				child = new TrieNode();
				parent.setChild(bit,child);
			}
			parent = child;
		} while (length > 0);
		parent.setValue(value);
		parent.setTerminal(true);
	}

	/**
	 * Private, so nodes are only created through insert.
	 */
	private TrieNode() {
	}
}
