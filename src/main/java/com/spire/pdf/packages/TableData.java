/*
 * Holds int and float matrices; getValue reports tableDataKind.
 */
package com.spire.pdf.packages;

public class TableData extends IntProvider {
	public TableData() {

	}

	public int[][] intMatrix;

	public float[][] floatMatrix;

	@Override
	public int getValue() {
		return TableConstants.tableDataKind;
	}
}
