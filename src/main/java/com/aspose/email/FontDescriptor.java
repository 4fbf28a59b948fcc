/*
 * Value struct of six fields with field-by-field copy, equality and hashing. Text is compared
 * through ObjectEquality.valueEquals and every other field with ==.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.system.Struct;

class FontDescriptor extends Struct
{
	short x;
	short y;
	char ch;
	short sz;
	boolean flag;
	String text;

	
	public FontDescriptor()
	{
	}
	
	FontDescriptor(short x, short y, char ch, short sz, boolean flag, String text)
	{
		this.x = x;
		this.y = y;
		this.ch = ch;
		this.sz = sz;
		this.flag = flag;
		this.text = text;
	}

	public void copyTo(FontDescriptor destObj)
	{
		destObj.x = this.x;
		destObj.y = this.y;
		destObj.ch = this.ch;
		destObj.sz = this.sz;
		destObj.flag = this.flag;
		// The copy shares the text reference, which is enough because String is immutable.
		destObj.text = this.text;
	}

	public FontDescriptor copy()
	{
		FontDescriptor result = new FontDescriptor();
		copyTo(result);
		return result;
	}

	@Override
	public Object clone()
	{
		return copy();
	}
	
	private boolean sameValue(FontDescriptor obj)
	{
		return obj.x == this.x && obj.y == this.y && obj.ch == this.ch && obj.sz == this.sz && obj.flag == this.flag && ObjectEquality.valueEquals(obj.text, this.text);
	}

	@Override
	public int hashCode()
	{
		int prime = 31;
		// Combines the fields in a fixed order: flag (1231 or 1237), ch, sz, x, y, then the text
		// hash, or 0 for null. Fields equal under sameValue therefore produce equal hashes.
		return 31 * (31 * (31 * (31 * (31 * (31 * 1 + (flag ? 1231 : 1237)) + ch) + sz) + x) + y)
				+ (text == null ? 0 : text.hashCode());
	}

	@Override
	public boolean equals(Object obj)
	{
		assert obj != null;
		if (ObjectEquality.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectEquality.referenceEquals(this, obj))
		{
			return true;
		}
		if (!(obj instanceof FontDescriptor))
		{
			return false;
		}
		return sameValue((FontDescriptor) obj);
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object destObj)
	{
		// Throws ClassCastException when destObj is not a FontDescriptor.
		copyTo((FontDescriptor) destObj);
	}
}
