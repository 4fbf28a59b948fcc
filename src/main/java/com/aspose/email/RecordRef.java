package com.aspose.email;

/**
 * A reference to a record of a {@link TextRope}: a node of the formatted text tree. A record
 * keeps its parent (offset), its last child (start), its next sibling (next; the children of a
 * node form a ring, so the last child's next sibling is the first child), the text range it
 * covers (low to mask), its flag properties (bits) and its other properties (attributes).
 * Index 0 is the null reference; the root record is index 1.
 */
final class RecordRef
{
	/**
	 * Not final: copyTo moves a target reference to another text and record.
	 */
	TextRope table;
	private int index;

	RecordRef(TextRope table, int index)
	{
		this.table = table;
		this.index = index;
	}

	/**
	 * Methods that call this without an isNull check read slot 0 for the null reference.
	 */
	private TextRope.Record record()
	{
		return this.table.records[this.index];
	}

	private RecordRef at(int recordIndex)
	{
		return new RecordRef(this.table, recordIndex);
	}

	final RecordRef copy()
	{
		return new RecordRef(this.table, this.index);
	}

	final void copyTo(RecordRef target)
	{
		target.table = this.table;
		target.index = this.index;
	}

	final boolean isNull()
	{
		return this.index == 0;
	}

	final int getIndex()
	{
		return this.index;
	}

	final int getRecordIndex()
	{
		return this.index;
	}

	final int getKind()
	{
		return this.record().kind;
	}

	/**
	 * Gets whether the record is a block (a paragraph, a table, a cell...).
	 */
	final boolean isBlock()
	{
		return (this.record().flags & 0x01) != 0;
	}

	/**
	 * Gets whether the record has no children.
	 */
	final boolean isLeaf()
	{
		// start holds the last child, so 0 means no children.
		return this.record().start == 0;
	}

	/**
	 * Gets whether the record is a run of text: an inline record without children.
	 */
	final boolean isText()
	{
		return !this.isNull() && this.isLeaf() && !this.isBlock();
	}

	/**
	 * Gets the text position where the record starts.
	 */
	final long getStart()
	{
		return this.record().low;
	}

	/**
	 * Gets the text position where the record ends (0xFFFFFFFF while it is open).
	 */
	final long getEnd()
	{
		return this.record().mask;
	}

	final RecordRef getParent()
	{
		return this.isNull() ? this.at(0) : this.at(this.record().offset);
	}

	final RecordRef getLastChild()
	{
		return this.isNull() ? this.at(0) : this.at(this.record().start);
	}

	final RecordRef getFirstChild()
	{
		if (this.isNull() || this.record().start == 0)
		{
			return this.at(0);
		}
		// Children form a ring, so the first child is the last child's next. For example, children
		// 4, 7, 9 with start 9 give records[9].next == 4.
		return this.at(this.table.records[this.record().start].next);
	}

	/**
	 * Gets the next sibling, or the null reference after the last child of the parent.
	 */
	final RecordRef getNextSibling()
	{
		if (this.isNull())
		{
			return this.at(0);
		}
		int parent = this.record().offset;
		// The last child's next wraps to the first child, so the walk must stop there. A record
		// without a parent has no siblings.
		if (parent == 0 || this.table.records[parent].start == this.index)
		{
			return this.at(0);
		}
		return this.at(this.record().next);
	}

	final RecordRef next()
	{
		return this.getNextSibling();
	}

	/**
	 * Gets the previous sibling, or the null reference before the first child of the parent.
	 */
	final RecordRef getPreviousSibling()
	{
		if (this.isNull())
		{
			return this.at(0);
		}
		int parent = this.record().offset;
		if (parent == 0)
		{
			return this.at(0);
		}

		int last = this.table.records[parent].start;
		// The ring has no back links, so the previous sibling is found by walking forward from the
		// first child. The cost grows with the number of siblings.
		int first = this.table.records[last].next;
		if (first == this.index)
		{
			return this.at(0);
		}

		int current = first;
		// Stopping at the last child ends the walk even when this record is not in the ring; the
		// null reference is then returned.
		while (this.table.records[current].next != this.index && current != last)
		{
			current = this.table.records[current].next;
		}
		return this.table.records[current].next == this.index ? this.at(current) : this.at(0);
	}

	/**
	 * Gets the flag properties of the record: a defined bit and a value bit a flag.
	 */
	final PairedBitSet getFlags()
	{
		return this.record().bits;
	}

	/**
	 * Gets the properties the record holds itself (not the flags), or null.
	 */
	final CellFormat[] getOwnProperties()
	{
		return this.record().attributes;
	}

	/**
	 * Gets all properties of the record: its flags, then its other properties.
	 */
	final AttributeIterable getProperties()
	{
		return new AttributeIterable(this);
	}

	/**
	 * Gets the value of a property of the record, or the nil value when it does not hold it.
	 */
	final TypedValue getProperty(int id)
	{
		PairedBitSet bits = this.record().bits;
		// Ids 1 to 16 are flags. The high bit says the flag is defined and the low bit is its
		// value, so an undefined flag yields the nil value, not false.
		if (id > 0 && id <= 16)
		{
			if (bits.hasHighFlag(id))
			{
				return new TypedValue(bits.hasLowFlag(id));
			}
			// A duplicate of the shared default is returned, never the default itself.
			return TypedValue.defaultValue.duplicate();
		}

		CellFormat[] attributes = this.record().attributes;
		if (attributes != null)
		{
			// The first attribute with a matching id wins, and null slots are skipped.
			for (CellFormat attribute : attributes)
			{
				if (attribute != null && attribute.getType() == id)
				{
					return attribute.getValue();
				}
			}
		}
		return TypedValue.defaultValue.duplicate();
	}

	/**
	 * Tells whether two references name the same record of the same text.
	 */
	static boolean isSameAs(RecordRef first, RecordRef second)
	{
		// Texts compare by identity, so two texts with equal content still count as different.
		return first.table == second.table && first.index == second.index;
	}

	static boolean same(RecordRef first, RecordRef second)
	{
		return isSameAs(first, second);
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof RecordRef && isSameAs(this, (RecordRef) obj);
	}

	@Override
	public int hashCode()
	{
		// Agrees with equals. Because copyTo can change table and index, a reference used as a
		// hash key must not be moved.
		return System.identityHashCode(this.table) * 31 + this.index;
	}
}
