package com.spire.pdf.packages;

public class ArrayMatrixFactory {

	public int[][] newIntMatrix(int Size1, int Size2) {
		int[][] intMatrix = new int[Size1][];
		int i = 0;
		while (i < Size1) {
			intMatrix[i++] = new int[Size2];
		}
		return intMatrix;
	}

	public String[][] newStringMatrix(int Size1, int Size2) {
		String[][] strMatrix = new String[Size1][];
		int i = 0;
		while (i < Size1) {
			strMatrix[i++] = new String[Size2];
		}
		return strMatrix;
	}

	public float[][] newFloatMatrix(int Size1, int Size2) {
		float[][] floatsMatrix = new float[Size1][];
		int i = 0;
		while (i < Size1) {
			floatsMatrix[i++] = new float[Size2];
		}
		return floatsMatrix;
	}

	public byte[][] newByteMatrix(int Size1, int Size2) {
		byte[][] byteMatrix = new byte[Size1][];
		int i = 0;
		while (i < Size1) {
			byteMatrix[i++] = new byte[Size2];
		}
		return byteMatrix;
	}

	public short[][] newShortMatrix(int Size1, int Size2) {
		short[][] shortMatrix = new short[Size1][];
		int i = 0;
		while (i < Size1) {
			shortMatrix[i++] = new short[Size2];
		}
		return shortMatrix;
	}
}
