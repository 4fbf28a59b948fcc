/*
 * Holds mutable bracket details: a count, a level that starts at 1, and three characters named
 * mark, left and right. It also offers a static string decoder that works on characters alone,
 * independent of any instance state.
 */
package com.spire.pdf.packages;

public class BracketState {
	private int count;

	public int getCount() {
		return count;
	}

	public void setCount(int value) {
		this.count = value;
	}

	private int level = 1;

	public int getLevel() {
		return level;
	}

	public void setLevel(int value) {
		this.level = value;
	}

	private char mark;

	public char getMark() {
		return mark;
	}

	public void setMark(char value) {
		this.mark = value;
	}

	private char left;

	public char getLeft() {
		return left;
	}

	public void setLeft(char value) {
		this.left = value;
	}

	private char right;

	public char getRight() {
		return right;
	}

	public void setRight(char value) {
		this.right = value;
	}

	// XORs characters from the end, alternating between two keys
	public static String decodeString(String encode) {
		int key = 0x03 * 0x02 * 0x04 * 0x04;
		int size = encode.length();
		char[] array = new char[size];
		int n = 0x04 * 0x04 * 0x04 ^ 0x03 * 0x02;
		int n2 = 0x03 * 0x02 * 0x04 ^ 0x07;
		int i = size - 1;
		int n5 = size - 1;
		// Each pass fills two positions, walking from the end. The higher index is XORed with n2
		// and the one below it with n. For a length of 3, index 2 uses n2, index 1 uses n, and
		// index 0 uses n2 before the break. For a length of 2, index 1 uses n2 and index 0 uses n,
		// and the loop ends when i becomes -1.
		while (i >= 0) {

			int n6 = n5;
			n5 = n6 - 1;
			array[n6] = (char) (encode.charAt(n6) ^ n2);
			if (n5 < 0) {
				break;
			}

			array[n5] = (char) (encode.charAt(n5--) ^ n);
			i = n5;

		}
		return new String(array);
	}
}
