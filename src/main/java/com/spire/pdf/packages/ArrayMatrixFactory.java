/*
 * Allocates rectangular two-dimensional arrays of five element types, one row array at a time.
 * Every row is therefore a separate array of the second size and holds the element type's default
 * value, 0 or null.
 */
package com.spire.pdf.packages;

public class ArrayMatrixFactory {

	public int[][] newIntMatrix(int Size1, int FloatSize) {
		// A first size of 0 gives an empty outer array and skips the loop, and a negative size
		// throws NegativeArraySizeException. For example, (2, 3) gives two rows of three zeros.
		int[][] intMatrix = new int[Size1][];
		int i = 0;
		while (i < Size1) {
			intMatrix[i++] = new int[FloatSize];
		}
		return intMatrix;
	}

	public String[][] newStringMatrix(int Size1, int FloatSize) {
		String[][] strMatrix = new String[Size1][];
		int i = 0;
		while (i < Size1) {
			strMatrix[i++] = new String[FloatSize];
		}
		return strMatrix;
	}

	public float[][] newFloatMatrix(int Size1, int FloatSize) {
		float[][] floatsMatrix = new float[Size1][];
		int i = 0;
		while (i < Size1) {
			floatsMatrix[i++] = new float[FloatSize];
		}
		return floatsMatrix;
	}

	public byte[][] newByteMatrix(int Size1, int FloatSize) {
		byte[][] byteMatrix = new byte[Size1][];
		int i = 0;
		while (i < Size1) {
			byteMatrix[i++] = new byte[FloatSize];
		}
		return byteMatrix;
	}

	public short[][] newShortMatrix(int Size1, int FloatSize) {
		short[][] shortMatrix = new short[Size1][];
		int i = 0;
		while (i < Size1) {
			shortMatrix[i++] = new short[FloatSize];
		}
		return shortMatrix;
	}
}
