/*
 * Collects sequence set values for one mail query field and keeps a matching query registered in
 * the owning builder. Each successful add rebuilds the text from toString, removes this field's
 * previously registered query from the owner and registers a new one, so the owner holds at most
 * one query from this field.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.Dictionary;

/**
 * <p>Represents a sequence set field of a mail query.</p>
 * @see MailQueryBuilder
*/
public class SequenceSetField extends QueryField
{
	private MailQuery query;
	/**
	 * Keyed by each value's string form, so two values that render alike count as duplicates.
	 */
	private final Dictionary<String, SequenceSetBaseValue> items = new Dictionary<String, SequenceSetBaseValue>();
	SequenceSetField(String fieldName, MailQueryBuilder owner)
	{
		super(fieldName, owner);
	}
	
	/**
	 * gets the sequence set values.
	 * @return the value of the sequence set field
	*/
	public final SequenceSetBaseValue[] getValues()
	{
		SequenceSetBaseValue[] tempArray = new SequenceSetBaseValue[items.size()];
		items.getValues().copyTo(Array.boxing(tempArray), 0);
		return tempArray;
	}
	/**
	 * Adds item to sequence set.
	 * @param value The item.
	*/
	public final void add(SequenceSetBaseValue value)
	{
		// Null and duplicate values are ignored, and the query is not rebuilt for them.
		if (value != null && !(items).containsKey(SequenceSetBaseValue.to_String(value)))
		{
			items.addItem(SequenceSetBaseValue.to_String(value), value);
			createQuery();
		}
	}

	public static MailQuery to_MailQuery(SequenceSetField seqSetField)
	{
		return seqSetField == null ? null : seqSetField.createQuery();
	}

	public final MailQuery createQuery()
	{
		if (query != null)
		{
			if (owner.getQueries().containsItem(query))
			{
				owner.getQueries().removeItem(query);
			}

		}
		// With no usable items, the old query stays removed and null is returned.
		query = null;
		String queryString = this.toString();
		if (StringHelper.isNullOrEmpty(queryString))
		{
			return null;
		}

		query = new MailQuery(queryString, false);
		owner.getQueries().addItem(query);
		// Returns a separate instance with the same text, not the one registered with the owner.
		return new MailQuery(queryString, false);
	}

	@Override
	public String toString()
	{
		TextBuilder s = new TextBuilder();
		for (SequenceSetBaseValue item : items.getValues())
		{
			String itemString = item.toString();
			if (StringHelper.isNullOrEmpty(itemString))
			{
				continue;
			}

			// Commas go only between non-empty items, so "1:5" and "8" give "1:5,8".
			if (s.getLength() > 0)
			{
				s.append(",");
			}

			s.append(itemString);
		}
		if (s.getLength() == 0)
		{
			return "";
		}

		return StringHelper.format(zbit.a(new byte[]{}), new Object[]{FieldName, s});
	}
}
