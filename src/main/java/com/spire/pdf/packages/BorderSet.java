/*
 * Holds up to four cell borders (top, left, bottom, right), each a FilterState made of a width
 * type and a value. readFrom fills the borders from a character-run property, and appendTo writes
 * the borders that are set to a parent node as attributes. A null side has not been read or set.
 * The modified flag turns true once readFrom recognizes a property.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class BorderSet implements FormNode, ItemSource2
{
	/// <summary>
	/// 是否已修改
	/// </summary>
	private boolean modified;
	@Override
	public boolean isModified()
	{
		return modified;
	}
	public FilterState getLeft()
	{
		return this.left;
	}
	/// <summary>
	/// 将已设置的边框作为属性添加到父节点。
	/// </summary>
	public void appendTo(ElementNode parent)
	{
		// A side adds an attribute only when it is non-null. All four sides are formatted the same
		// way, from the side's width type and its params value.
		if (top != null)
		{
			parent.addAttribute(new Attribute2(ErrorMessages27.lookup(""), TableCellProperties.formatWidth(top.getType(), top.getParams().getValue())));
		}
		if (left != null)
		{
			parent.addAttribute(new Attribute2(StringDecoder.decodeString(""), TableCellProperties.formatWidth(left.getType(), left.getParams().getValue())));
		}
		if (bottom != null)
		{
			parent.addAttribute(new Attribute2(ErrorMessages27.lookup(""), TableCellProperties.formatWidth(bottom.getType(), bottom.getParams().getValue())));
		}
		if (right != null)
		{
			parent.addAttribute(new Attribute2(StringDecoder.decodeString(""), TableCellProperties.formatWidth(right.getType(), right.getParams().getValue())));
		}
	}
	public void setLeft(FilterState value)
	{
		this.left = value;
	}
	@Override
	public NamedProperty[] getLabels()
	{
		// All four entries are always returned, in top, left, bottom, right order; a side that is
		// not set appears with a null value.
		ArrayList<NamedProperty> list = new ArrayList<NamedProperty>();
		msArrayList.add(list,new NamedProperty("top", this.top));
		msArrayList.add(list,new NamedProperty("left", this.left));
		msArrayList.add(list,new NamedProperty("bottom", this.bottom));
		msArrayList.add(list,new NamedProperty("right", this.right));
		return (NamedProperty[]) msArrayList.toArray(list, NamedProperty.class);
	}
	public void setTop(FilterState value)
	{
		this.top = value;
	}
	public void setRight(FilterState value)
	{
		this.right = value;
	}
	public void setBottom(FilterState value)
	{
		this.bottom = value;
	}
	public FilterState getBottom()
	{
		return this.bottom;
	}
	public FilterState getTop()
	{
		return this.top;
	}
	public FilterState getRight()
	{
		return this.right;
	}
	@Override
	public Attribute2[] getSegments()
	{
		return new Attribute2[0];
	}
	/// <summary>
	/// 读取边框属性；字节 3 的各位标记上、左、下、右边框。识别该属性时返回 true。
	/// </summary>
	public boolean readFrom(CharacterRun prl)
	{
		boolean flag = false;
		Keys keys = Keys.fromCode(prl.getSprm().getCode());
		switch (keys)
		{
			case FLAGS_PRIMARY:
			case FLAGS_SECONDARY:
				// For example, a mask of 0x05 sets bits 1 and 4, which replaces top and bottom and
				// leaves left and right as they were.
				int num = prl.getOperand()[3] & 255;
				if ((num & 1) == 1)
				{
					// Every side chosen by the mask gets a new FilterState built from the same
					// bytes: the width type from byte 4 and the short read at offset 5. So one
					// property gives all of its sides the same width.
					this.top = new FilterState(WidthType.fromValue(prl.getOperand()[4] & 255), (short)ByteConverter2.readShort(prl.getOperand(), 5));
				}
				if ((num & 2) == 2)
				{
					this.left = new FilterState(WidthType.fromValue(prl.getOperand()[4] & 255), (short)ByteConverter2.readShort(prl.getOperand(), 5));
				}
				if ((num & 4) == 4)
				{
					this.bottom = new FilterState(WidthType.fromValue(prl.getOperand()[4] & 255), (short)ByteConverter2.readShort(prl.getOperand(), 5));
				}
				if ((num & 8) == 8)
				{
					this.right = new FilterState(WidthType.fromValue(prl.getOperand()[4] & 255), (short)ByteConverter2.readShort(prl.getOperand(), 5));
				}
				// Either recognized code counts as handled, even when the mask is zero and no side
				// changes.
				flag = true;
				break;
		}
		// The flag is only ever raised here and never cleared, so one recognized property marks
		// the set as modified from then on.
		if (flag && !this.modified)
		{
			this.modified = true;
		}
		return flag;
	}
	/**
	 * Each side stays null until readFrom or its setter fills it.
	 */
	private FilterState top;
	private FilterState left;
	private FilterState right;
	private FilterState bottom;
}
