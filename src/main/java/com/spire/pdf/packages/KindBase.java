/*
 * Abstract base that fixes an integer kind at construction and requires subclasses to supply
 * clone. KIND_0 to KIND_3 name the values 0 to 3.
 */
package com.spire.pdf.packages;

public abstract class KindBase implements KeyMaterial
{
	public static final int KIND_0 = 0;
	public static final int KIND_1 = 1;
	public static final int KIND_2 = 2;
	public static final int KIND_3 = 3;

	private final int kind;

	public int getKind() {
		return kind;
	}

	@Override
	public abstract Object clone();

	public KindBase(int kind)
	{
		this.kind = kind;
	}
}
