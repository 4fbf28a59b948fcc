/*
 * Models a set of option flags as a query field, held as an immutable int bit mask built from 1,
 * 2, 4 and 8. op_Addition gives the union of two masks and op_Subtraction the difference; equality
 * compares masks only. toString renders each set bit as a word, joins the words with spaces and
 * wraps them with the field name. createQuery turns that text into a MailQuery registered in the
 * owner builder's query list.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.runtime.ArrayHelper;

public class ESearchOptions extends QueryField
{
	/**
	 * These are shared single-bit instances; getMin and getMax return the ones for bits 1 and 2.
	 */
	private final static ESearchOptions notDefined = new ESearchOptions(0);
	private final static ESearchOptions min = new ESearchOptions(1);
	private final static ESearchOptions max = new ESearchOptions(2);
	private final static ESearchOptions bit4 = new ESearchOptions(4);
	private final static ESearchOptions bit8 = new ESearchOptions(8);

	private MailQuery query;
	private final int flags;
	
	ESearchOptions()
	{
		this(0, null);
	}

	ESearchOptions(int value)
	{
		this(value, null);
	}

	ESearchOptions(int value, MailQueryBuilder owner)
	{
		super(StringDecoder.decode(new byte[] {}), owner);
		flags = value;
	}
	
	public final ESearchOptions getNotDefined()
	{
	    return notDefined;
	}
	
	public static ESearchOptions getMin()
	{
	    return min;
	}	

	public static ESearchOptions getMax()
	{
	    return max;
	}


	/**
	 * Before combining, each operand adopts the other's owner if its own is null, which mutates
	 * the inputs, so the result carries a builder. Example: 1 | 2 gives mask 3.
	 */
	public static ESearchOptions op_Addition(ESearchOptions val1, ESearchOptions val2)
	{
		if ((val1 != null && val2 != null))
		{
			if (val1.owner == null)
			{
				val1.owner = val2.owner;
			}
			if (val2.owner == null)
			{
				val2.owner = val1.owner;
			}
			int i = (int)(val1.flags | val2.flags);
			return new ESearchOptions(i, val1.owner);
		}
		else
		{
			throw new AsposeException("Parameter can not be null");
		}
	}

	public static ESearchOptions op_Subtraction(ESearchOptions val1, ESearchOptions val2)
	{
		if ((val1 != null && val2 != null))
		{
			if (val1.owner == null)
			{
				val1.owner = val2.owner;
			}
			if (val2.owner == null)
			{
				val2.owner = val1.owner;
			}
			// Clears from val1 every bit set in val2. For example, 3 ^ (3 & 2) = 1, and bits only
			// in val2 have no effect: 1 ^ (1 & 2) = 1.
			int i = (int)(val1.flags ^ (val1.flags & val2.flags));
			return new ESearchOptions(i, val1.owner);
		}
		else
		{
			throw new AsposeException("Parameter can not be null");
		}
	}

	public static boolean op_Equality(ESearchOptions val1, ESearchOptions val2)
	{
		// Two nulls are equal and exactly one null is unequal; otherwise only the masks are
		// compared and the owner is ignored.
		if (val1 == null && val2 == null)
		{
			return true;
		}
		else if ((val1 != null && val2 == null) || (val1 == null))
		{
			return false;
		}

		return val1.flags == val2.flags;
	}

	public static boolean op_Inequality(ESearchOptions val1, ESearchOptions val2)
	{
		if (val1 == null && val2 == null)
		{
			return false;
		}
		else if ((val1 != null && val2 == null) || (val1 == null))
		{
			return true;
		}

		return val1.flags != val2.flags;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!ArrayHelper.isInstanceOf(obj, ESearchOptions.class))
		{
			return false;
		}
		else
		{
			return ESearchOptions.op_Equality(this, (ESearchOptions)obj);
		}
	}

	public final MailQuery createQuery(MailQueryBuilder owner)
	{
		this.owner = owner;
		return createQuery();
	}

	public final MailQuery createQuery()
	{
		// Removes the query left by the previous call, if it is still listed, so repeated calls do
		// not pile up entries from this instance.
		if (query != null)
		{
			if (owner.getQueries().containsItem(query))
			{
				owner.getQueries().removeItem(query);
			}
		}
		query = null;
		String s = toString();
		// A mask with none of bits 1, 2, 4 or 8 set, such as 0, gives empty text, so nothing is
		// registered and null is returned.
		if (StringHelper.isNullOrEmpty(s))
		{
			return null;
		}
		query = new MailQuery(s, false);
		// Needs a non-null owner. The list keeps the stored query, while the caller gets a
		// separate MailQuery built from the same text.
		owner.getQueries().addItem(query);
		return new MailQuery(s, false);
	}

	@Override
	public String toString()
	{
		TextBuilder result = new TextBuilder();
		// Bits are tested in ascending order and joined with single spaces, so mask 5 yields the
		// words for bits 1 and 4; bits above 8 are ignored.
		if ((flags & 1) > 0)
		{
			result.append((result.length() > 0) ? " " : "").append(StringDecoder.decode(new byte[] {}));
		}
		if ((flags & 2) > 0)
		{
			result.append((result.length() > 0) ? " " : "").append(StringDecoder.decode(new byte[] {}));
		}
		if ((flags & 4) > 0)
		{
			result.append((result.length() > 0) ? " " : "").append(StringDecoder.decode(new byte[] {}));
		}
		if ((flags & 8) > 0)
		{
			result.append((result.length() > 0) ? " " : "").append(StringDecoder.decode(new byte[] {}));
		}
		if (result.length() > 0)
		{
			// Non-empty text is prefixed by formatting the field name with "=", then closed with
			// "')".
			result.insert(0, StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] {FieldName, "="})).append("')");
		}

		return result.toString();
	}
}
