/*
 * A value-type cursor over a shared TextNodeList: every getter reads the node at
 * source.position.nodeIndex, or the list's characters and position. A node of kind 0x80000000 is a
 * null node, whose length is its count; kind 0xC0000000 is compound, whose length and end
 * characters come from TextNodeList lookups; other nodes use the chars array directly. Copies
 * share the same list, so reading through one cursor moves the position seen by all of them.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.system.Struct;

class TextCursor extends Struct
{
	private TextNodeList source;
	
	
	/**
	 * Leaves source null, so any getter throws until copyStateTo or the other constructor sets it.
	 */
	public TextCursor()
	{
	}
	
	TextCursor(TextNodeList source)
	{
		this.source = source;
	}
	
	public final long getNodeValue()
	{
		return source.nodes[source.position.nodeIndex].getValue();
	}
	
	public final boolean isNullNode()
	{
		return source.nodes[source.position.nodeIndex].getKind() == 0x80000000L;
	}
	
	public final boolean isCompound()
	{
		return source.nodes[source.position.nodeIndex].getKind() == 0xC0000000L;
	}
	
	public final char[] getChars()
	{
		return source.chars;
	}
	
	public final int getIndex()
	{
		return source.position.charIndex;
	}
	
	public final int getCount()
	{
		return source.nodes[source.position.nodeIndex].getCount();
	}
	
	public final int getAuxValue()
	{
		return source.nodes[source.position.nodeIndex].getAuxValue();
	}
	
	public final long getDepth()
	{
		return source.nodes[source.position.nodeIndex].getDepth();
	}
	
	public final int getRefValue()
	{
		return getAuxValue();
	}
	
	public final int getLengthValue()
	{
		// Null nodes report their count, plain nodes report 0, and only compound nodes use the
		// list's length lookup.
		if (isNullNode())
		{
			return getCount();
		}
		
		if (!isCompound())
		{
			return 0;
		}
		
		return TextNodeList.getLength(getRefValue());
	}
	
	public final char getFirstChar()
	{
		if (!isCompound())
		{
			return getChars()[getIndex()];
		}
		
		return TextNodeList.getFirstChar(getRefValue());
	}
	
	public final char getLastChar()
	{
		if (!isCompound())
		{
			// For a plain node, the last character sits at the start index plus count minus one.
			return getChars()[getIndex() + getCount() - 1];
		}
		
		return TextNodeList.getLastChar(getRefValue());
	}
	
	public final boolean isSmall()
	{
		return getNodeValue() <= 0x20000000;
	}

	public final int read(char[] buffer, int index, int count)
	{
		// reads through a copy of the position, then stores the advanced position back
		TextNodeList.Position[] cursor = { source.position };
		int length = source.read(cursor, buffer, index, count);
		cursor[0].copyTo(source.position);
		// offset then grows by the number of characters read, on top of the position copied back.
		source.position.offset += length;
		
		return length;
	}
	
	public void copyStateTo(TextCursor newCursor)
	{
		newCursor.source = source;
	}
	
	public TextCursor copy()
	{
		TextCursor newObj = new TextCursor();
		copyStateTo(newObj);

		return newObj;
	}
	
	@Override
	public Object clone()
	{
		return copy();
	}
	
	private boolean stateEquals(TextCursor obj)
	{
		// Equality and the hash both depend only on the shared source, never on its current
		// position.
		return ObjectEquality.areEqual(obj.source, source);
	}
	
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((source == null) ? 0 : source.hashCode());
		return result;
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
		
		if (!(obj instanceof TextCursor))
		{
			return false;
		}

		return stateEquals((TextCursor)obj);
	}
	
	@Override
	public Object Clone()
	{
		return copy();
	}
	
	@Override
	public void CloneTo(Object obj)
	{
		copyStateTo((TextCursor)obj);
	}
}
