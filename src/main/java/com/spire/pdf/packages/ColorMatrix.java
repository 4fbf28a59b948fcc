/*
 * Holds a 5x5 float matrix that maps a color's red, green, blue and alpha channels to new values,
 * with row 4 adding a constant offset scaled by 255. transformColor treats the color as a row
 * vector multiplied by the matrix. multiply combines two matrices so that applying the product
 * equals applying the left one first and then the right one. A matrix starts as the identity from
 * the public no-argument constructor, as all zeros from the private one, or as a copy of a
 * caller's array; get and set then read or change single cells.
 */
package com.spire.pdf.packages;

public class ColorMatrix
{
	public static final int SIZE = 5;
	/**
	 * Indexed [row][column]: row i weights input channel i (red, green, blue, alpha, then the
	 * constant), and column j feeds output channel j.
	 */
	private float[][] matrix = new float[5][5];

	/**
	 * Copies only the top-left 5x5 cells, so later edits to the argument don't reach this matrix;
	 * an argument with fewer than five rows or columns throws ArrayIndexOutOfBoundsException.
	 */
	public ColorMatrix(float[][] colorMatrix)
	{
		int row, col;

		for (row = 0; row < SIZE; row++)
		{
			for (col = 0; col < SIZE; col++)
			{
				this.matrix[row][col] = colorMatrix[row][col];
			}
		}
	}

	/**
	 * Each output channel adds the four inputs times its column plus 255 times row 4, then passes
	 * the sum through MathUtil3.truncateToInt. For example, with the identity matrix and 0.5 at
	 * (4,0), a red of 100 becomes 100 + 127.5 = 227.5 before truncation.
	 */
	public static Color3 transformColor(Color3 color, ColorMatrix transformationMatrix)
	{
		final int destinationRed = MathUtil3.truncateToInt(color.getRed() * transformationMatrix.get(0, 0)
				+ color.getGreen() * transformationMatrix.get(1, 0) + color.getBlue() * transformationMatrix.get(2, 0)
				+ color.getAlpha() * transformationMatrix.get(3, 0) + 255.0F * transformationMatrix.get(4, 0));

		final int destinationGreen = MathUtil3.truncateToInt(color.getRed() * transformationMatrix.get(0, 1)
				+ color.getGreen() * transformationMatrix.get(1, 1) + color.getBlue() * transformationMatrix.get(2, 1)
				+ color.getAlpha() * transformationMatrix.get(3, 1) + 255.0F * transformationMatrix.get(4, 1));

		final int destinationBlue = MathUtil3.truncateToInt(color.getRed() * transformationMatrix.get(0, 2)
				+ color.getGreen() * transformationMatrix.get(1, 2) + color.getBlue() * transformationMatrix.get(2, 2)
				+ color.getAlpha() * transformationMatrix.get(3, 2) + 255.0F * transformationMatrix.get(4, 2));

		final int destinationAlpha = MathUtil3.truncateToInt(color.getRed() * transformationMatrix.get(0, 3)
				+ color.getGreen() * transformationMatrix.get(1, 3) + color.getBlue() * transformationMatrix.get(2, 3)
				+ color.getAlpha() * transformationMatrix.get(3, 3) + 255.0F * transformationMatrix.get(4, 3));

		// Color3 takes alpha first, then red, green and blue.
		return new Color3(destinationAlpha, destinationRed, destinationGreen, destinationBlue);
	}

	public static String unscramble(String text)
	{
		int spareKey = (2 ^ 5) << 3 ^ 5;
		int length = text.length();
		char[] chars = new char[length];
		int alternateKey = 3 << 3 ^ 4;
		int index = length - 1;
		int key = 3 << 3 ^ (3 ^ 5);

		// characters are decoded from the end, alternating between the two keys
		while (index >= 0)
		{
			chars[index] = (char) (text.charAt(index) ^ key);
			index--;
			if (index < 0)
			{
				break;
			}
			chars[index] = (char) (text.charAt(index) ^ alternateKey);
			index--;
		}

		return new String(chars);
	}

	/**
	 * With false, every cell keeps Java's default of 0, which multiply needs as the starting sum.
	 */
	private ColorMatrix(boolean initializeWithIdentityMatrix)
	{
		if (initializeWithIdentityMatrix)
		{
			int index;

			for (index = 0; index < SIZE; index++)
			{
				matrix[index][index] = 1.0F;
			}
		}
	}

	/**
	 * Compares each cell exactly against 1 or 0, so a value such as 0.9999999 left by arithmetic
	 * counts as non-identity.
	 */
	public boolean isIdentity()
	{
		int row, col;

		for (row = 0; row < SIZE; row++)
		{
			for (col = 0; col < SIZE; col++)
			{
				final float value = matrix[row][col];

				if ((row == col && value != 1.0F) || (row != col && value != 0.0F))
				{
					return false;
				}
			}
		}

		return true;
	}

	public static ColorMatrix multiply(ColorMatrix leftMatrix, ColorMatrix rightMatrix)
	{
		if (leftMatrix == null)
		{
			throw new NullPointerException(ResourceStrings.decode(""));
		}

		if (rightMatrix == null)
		{
			throw new NullPointerException(FadeDirectionLabels.unscramble(""));
		}

		// Ordinary row-by-column product: cell (r,c) accumulates left(r,k) times right(k,c) for k
		// from 0 to 4.
		final ColorMatrix resultMatrix = new ColorMatrix(false);

		int row, col, index;

		for (row = 0; row < SIZE; row++)
		{
			for (col = 0; col < SIZE; col++)
			{
				for (index = 0; index < SIZE; index++)
				{
					resultMatrix.set(row, col, resultMatrix.get(row, col) +
							leftMatrix.get(row, index) * rightMatrix.get(index, col)
					);
				}
			}
		}

		return resultMatrix;
	}

	/**
	 * Does no range check of its own, so an index outside 0 to 4 throws from the array access.
	 */
	public float get(int rowIndex, int columnIndex)
	{
		return matrix[rowIndex][columnIndex];
	}

	public void set(int rowIndex, int columnIndex, float value)
	{
		if (rowIndex > SIZE - 1 || columnIndex > SIZE - 1)
		{
			throw new IndexOutOfBoundsException(ResourceStrings.decode(""));
		}

		matrix[rowIndex][columnIndex] = value;
	}

	public ColorMatrix()
	{
		this(true);
	}
}
