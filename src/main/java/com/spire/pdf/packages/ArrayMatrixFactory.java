package com.spire.pdf.packages;

public class ArrayMatrixFactory {

	public int[][] newIntMatrix(int Size1, int SizeF) {
		int[][] intMatrix = new int[Size1][];
		int i = 0;
		while (i < Size1) {
			intMatrix[i++] = new int[SizeF];
		}
		return intMatrix;
	}

	public String[][] newStringMatrix(int Size1, int SizeF) {
		String[][] strMatrix = new String[Size1][];
		int i = 0;
		while (i < Size1) {
			strMatrix[i++] = new String[SizeF];
		}
		return strMatrix;
	}

	public float[][] newFloatMatrix(int Size1, int SizeF) {
		float[][] floatsMatrix = new float[Size1][];
		int i = 0;
		while (i < Size1) {
			floatsMatrix[i++] = new float[SizeF];
		}
		return floatsMatrix;
	}

	public byte[][] newByteMatrix(int Size1, int SizeF) {
		byte[][] byteMatrix = new byte[Size1][];
		int i = 0;
		while (i < Size1) {
			byteMatrix[i++] = new byte[SizeF];
		}
		return byteMatrix;
	}

	public short[][] newShortMatrix(int Size1, int SizeF) {
		short[][] shortMatrix = new short[Size1][];
		int i = 0;
		while (i < Size1) {
			shortMatrix[i++] = new short[SizeF];
		}
		return shortMatrix;
	}
}
