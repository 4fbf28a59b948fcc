package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.nio.charset.Charset;

/** 
 QueryBuilder for all properties that are searchable on imap server.
*/
public final class ImapQueryBuilder extends MailQueryBuilder
{
	private final IntComparisonField messageSize = new IntComparisonField(StringDecoder.decode(new byte[]{}), this);
	private final SequenceSetField uniqueIdSet = new SequenceSetField(StringDecoder.decode(new byte[]{}), this);
	private final ModificationSequenceField modSeq = new ModificationSequenceField(this);
	private ESearchOptions eSearchParameters;

	public ImapQueryBuilder(Charset defaultEncoding)
	{
		this(EncodingProvider.fromCharset(defaultEncoding));
	}

	ImapQueryBuilder(EncodingProvider defaultEncoding)
	{
		super(defaultEncoding);
	}

	public ImapQueryBuilder()
	{
		this((EncodingProvider)null);
	}

	public final IntComparisonField getMessageSize()
	{
		return messageSize;
	}

	/** 
	 Gets comparison field by set of UIDs.
	*/
	public final SequenceSetField getUniqueId()
	{
		return uniqueIdSet;
	}

	public final ESearchOptions getESearchParameters()
	{
		return this.eSearchParameters;
	}

	public final void setESearchParameters(ESearchOptions value)
	{
		this.eSearchParameters = value;
		this.eSearchParameters.createQuery(this);
	}

	/** 
	 Returns comparison field by modification sequence number.
	*/
	public final ModificationSequenceField getModSeq()
	{
		return modSeq;
	}

	/** 
	 Creates query which returns messages that have the given flags set.
	 
	 @param flags Flags of messages to return.
	 @return MailQuery that perfoms corresponding message selection.
	*/
	public final MailQuery hasFlags(ImapMessageFlags flags)
	{
		return buildFlagQuery(flags, true);
	}

	/** 
	 Creates query which returns messages that don't have the given flags set.
	 
	 @param flags Flags of messages to return.
	 @return MailQuery that perfoms corresponding message selection.
	*/
	public final MailQuery hasNoFlags(ImapMessageFlags flags)
	{
		return buildFlagQuery(flags, false);
	}

	/** 
	 Creates query which returns messages that have the given headers.
	 
	 @param fieldName Name of the header fields to return.
	 @param fieldValue Value of the header field to return.
	 @return MailQuery that perfoms corresponding message selection.
	*/
	public final MailQuery hasHeader(String fieldName, String fieldValue)
	{
		if (StringHelper.isNullOrEmpty(fieldName))
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		String query = StringHelper.format(StringDecoder.decode(new byte[]{}), (new Object[]{fieldName, fieldValue, "="}));
		MailQuery result = new MailQuery(query, false);
		this.getQueries().addItem(result);
		return result;
	}

	private MailQuery buildFlagQuery(ImapMessageFlags flags, boolean value)
	{
		String query = StringHelper.EMPTY;
		int count = 0;

		// build standard
		for (ImapMessageFlags flag : ImapMessageFlags.getStandardFlags())
		{
			if (ImapMessageFlags.op_Inequality(ImapMessageFlags.op_BitwiseAnd(flags, flag), ImapMessageFlags.to_ImapMessageFlags(0)))
			{
				 String fl = StringHelper.format(StringDecoder.decode(new byte[]{}), (new Object[]{ImapMessageFlags.op_BitwiseAnd(flags, flag), com.aspose.email.internal.numerics.BooleanHelper.toText(value), "="}));

				 // add to main tree
				 this.getQueries().addItem(new MailQuery(fl, false));
				 query = StringHelper.concat(query, StringHelper.isNullOrEmpty(query) ? fl : StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{"&", fl}));

				count++;
			}
		}

		// build keywords
		for (ImapMessageFlags flag : ImapMessageFlags.getKeywordFlags())
		{
			if (ImapMessageFlags.op_Inequality(ImapMessageFlags.op_BitwiseAnd(flags, flag), ImapMessageFlags.to_ImapMessageFlags(0)))
			{
				// create flag query
				String fl = StringHelper.format(StringDecoder.decode(new byte[]{}), (new Object[]{StringDecoder.decode(new byte[]{}), value ? "=" : "!=", ImapMessageFlags.op_BitwiseAnd(flags, flag)}));

				// add to main tree
				this.getQueries().addItem(new MailQuery(fl, false));
				query = StringHelper.concat(query, StringHelper.isNullOrEmpty(query) ? fl : StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{"&", fl}));

				count++;
			}
		}

		return count == 1 ? new MailQuery(query, false) : new MailQuery(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{query}), false);
	}
}
