/*
 * A value-type reference to one segment of a TextRope, identified by its index in the segments
 * array. It exposes that segment's attributes and uses the segment's priority field as a reference
 * count. The count is left unchanged when it equals Integer.MAX_VALUE; otherwise release hands the
 * segment back to the table when the count reaches zero. Equality and hashing use the table and
 * the index.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.system.Struct;

class SegmentRef extends Struct
{
	TextRope table;
	int index;
	public SegmentRef()
	{
	}
	SegmentRef(TextRope table, int index)
	{
		this.table = table;
		this.index = index;
	}
	final TypedValue createKey()
	{
		return new TypedValue((byte)4, this.index);
	}
	final int getIndex()
	{
		return this.index;
	}
	final int getChildCount()
	{
		return this.table.segments[this.index].attributes.length;
	}
	final TypedValue getChild(int i)
	{
		return this.table.segments[this.index].attributes[i];
	}
	/**
	 * The attribute is duplicated before being passed to tagOf.
	 */
	final ResourceHandle getChildEntry(int i)
	{
		return this.table.tagOf(this.table.segments[this.index].attributes[i].duplicate());
	}
	final void addRef()
	{
		// A priority of Integer.MAX_VALUE is never incremented or decremented, which keeps the
		// segment permanently alive.
		if (this.table.segments[this.index].priority != 2147483647)
		{
			table.segments[this.index].priority = (table.segments[this.index].priority + 1);
		}
	}
	final void release()
	{
		// If priority is 1, this decrement makes it 0, so releaseSegment is called; a duplicate is
		// passed because index is set to -1 straight afterwards.
		if (this.table.segments[this.index].priority != 2147483647 && (table.segments[this.index].priority = (table.segments[this.index].priority - 1)) == 0)
		{
			this.table.releaseSegment(duplicate());
		}
		// index is reset to -1 in every case, so this reference stops pointing at any segment, and
		// later use of the segment accessors would index the array at -1.
		this.index = -1;
	}
	public void copyTo(SegmentRef destSegRef)
	{
		destSegRef.table = this.table;
		destSegRef.index = this.index;
	}
	/**
	 * This is a shallow copy: the new reference shares the same TextRope and holds the same index.
	 */
	public SegmentRef duplicate()
	{
		SegmentRef destSegRef = new SegmentRef();
		this.copyTo(destSegRef);
		return destSegRef;
	}

	@Override
	public Object clone()
	{
		return this.duplicate();
	}


	private boolean isSameEntry(SegmentRef segRef)
	{
		return (ObjectEquality.areEqual(segRef.table,this.table) && (segRef.index == this.index));
	}
	@Override 
	public int hashCode()
	{
        final int prime = 31;
        int result = 1;
		result = prime * result + this.index;
		result = prime * result + (this.table == null ? 0 : this.table.hashCode());
		return result;
	}
	@Override 
	public boolean equals(Object obj)
	{
		assert obj != null;
		if ((ObjectEquality.areSame(null, obj)))
		{
			return false;
		}
		if ((ObjectEquality.areSame(this, obj)))
		{
			return true;
		}
		if (obj instanceof SegmentRef == false)
		{
			return false;
		}
		return this.isSameEntry((SegmentRef)obj);
	}
	@Override
	public Object Clone()
	{
		return this.duplicate();
	}
	@Override
	public void CloneTo(Object rv)
	{
		this.copyTo((SegmentRef)rv);
	}
}
