package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;

/**
 * Represents the modification sequence query field.
 */
public class ModificationSequenceField extends QueryField
{

	private MailQuery query;
	private long modificationSequence;

	/**
     * Initializes a new instance of the ModificationSequenceField class.
     *
     * @param owner Query builder that created this field.
	 */
	ModificationSequenceField( MailQueryBuilder owner)
	{
		super(StringDecoder.decode(new byte[]{}), owner);
	}

	/**
     * Gets the modification sequence.
     * @return Returns the modification sequence.
     */
	public final long getModificationSequence()
	{
		return modificationSequence;
	}

	/**
     * Determines messages whose modification sequence is greater than or equal to the given value.
     * The value must be greater than 0.
     * @param modificationSequence The modification sequence.
	 */
	final public void greaterOrEqualTo(long modificationSequence)
	{
		this.modificationSequence = modificationSequence;
		this.createQuery();
	}

	/**
     * Creates query based on the actual modification sequence field.
     * @return A {@link MailQuery} field.
     */
	public final MailQuery createQuery()
	{
		if (this.query != null && this.owner.getQueries().containsItem(this.query))
		{
			this.owner.getQueries().removeItem(this.query);
		}
		this.query = null;
		String s = this.toString();
		if (StringHelper.isNullOrEmpty(s))
			{
				return null;
			}

		this.query = new MailQuery(s, false);
		this.owner.getQueries().addItem(this.query);
		return new MailQuery(s, false);
	}

	/**
     * Creates string based on the actual modification sequence field.
     *
     * @return A string containing the modification sequence field.
     */
	@Override
	public String toString()
	{
		if (this.modificationSequence <= 0L)
			{
				return "";
			}
		else
		{
			return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{FieldName, ArrayHelper.valueOf(this.modificationSequence)});
		}
	}
}
