package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;

import java.nio.charset.Charset;

/** 
 Provides lightweight API for building configured mail query to fetch configured messages from mailbox.
 */
public class MailQueryBuilder
{
	
	private final List<MailQuery> queries = new List<MailQuery>();
	private final StringComparisonField toField = new StringComparisonField("", this);
	private final StringComparisonField textField = new StringComparisonField(MessageDecoder.decode(new byte[]{}), this);
	private final StringComparisonField bccField = new StringComparisonField(MessageDecoder.decode(new byte[]{}), this);
	private final StringComparisonField bodyField = new StringComparisonField(MessageDecoder.decode(new byte[]{}), this);
	private final StringComparisonField ccField = new StringComparisonField("", this);
	private final StringComparisonField fromField = new StringComparisonField(MessageDecoder.decode(new byte[]{}), this);
	private final StringComparisonField subjectField = new StringComparisonField(MessageDecoder.decode(new byte[]{}),
			this);
	private final DateComparisonField internalDateField = new DateComparisonField(MessageDecoder.decode(new byte[]{}), this);
	private final DateComparisonField sentDateField = new DateComparisonField(MessageDecoder.decode(new byte[]{}), this);
	

		/**
	 Gets the StringComparisonField instance to use for selecting messages by their To addresses.
	 */
	public final StringComparisonField getTo()  {return toField;}
	
		/**
	 Gets the StringComparisonField instance to use for selecting messages by their text.
	 */
	public final StringComparisonField getText()  {return textField;}
	
		/**
	 Gets the StringComparisonField instance to use for selecting messages by their Bcc addresses.
	 */
	public final StringComparisonField getBcc()  {return bccField;}
	
		/**
	 Gets the StringComparisonField instance to query against message body contents. 
	 */
	public final StringComparisonField getBody()  {return bodyField;}
	
		/**
	 Gets the StringComparisonField instance to use for selecting messages by their Cc addresses.
	 */
	public final StringComparisonField getCc()  {return ccField;}
	
	
	/**
	 Gets the StringComparisonField instance to use for selecting messages by their senders.
	 */
	public final StringComparisonField getFrom()
	{
		return fromField;
	}
	
	
		/**
	 Gets the StringComparisonField instance to use for selecting messages by their subjects.
	 */
	public final StringComparisonField getSubject()
	{
		return subjectField;
	}
	
	
		 /**
	 Gets the default encoding of the query.
	 */
	public final Charset getDefaultEncoding() { return EncodingProvider.toCharset(getEncoding()); }

	private final EncodingProvider encoding;

	EncodingProvider getEncoding() { return encoding;}
	
	/**
	 Gets the DateComparisonField instance to use for selecting messages by their internal date.
	 */
	public final DateComparisonField getInternalDate() {
		return internalDateField;
	}
	

	/**
	 Gets the DateComparisonField instance to use for selecting messages by their sent date.
	 */
	public final DateComparisonField getSentDate()
	{
		return sentDateField;
	}
	
		/**
	 Queries built so far. 
	 */
	
	final List<MailQuery> getQueries() {
		return queries;
	}
	
	/**
	 Combines two queries with a logical OR and replaces them with the combined query.
	 @param query1 The query1.
	 @param query2 The query2.
	 @return Query with both queries included.
	 */
	public final MailQuery or(MailQuery query1, MailQuery query2)
	{
		if (query1 == null)
		{
			throw new ArgumentNullException(  MessageDecoder.decode(new byte[]{}));
		}
		
		if (query2 == null)
		{
			throw new ArgumentNullException(  MessageDecoder.decode(new byte[]{}));
		}

		getQueries().removeItem(query1);
		getQueries().removeItem(query2);
		
		MailQuery query = new MailQuery(StringHelper.format(MessageDecoder.decode(new byte[]{}),
				new Object[]{query1, query2, "|"}), false);
		
		getQueries().addItem(query);
	
		return query;
	}
	
	
	public MailQueryBuilder() {
		this((EncodingProvider)null);
	}
	
	public MailQueryBuilder(Charset defaultEncoding)
	{
		this(EncodingProvider.fromCharset(defaultEncoding));
	}
	
		MailQueryBuilder(EncodingProvider defaultEncoding)
	{
		this.encoding = defaultEncoding;
	}
	/**
	 Gets {@link com.aspose.email.MailQuery} built from the configured fields.
	 */
	public final MailQuery getQuery()
	{
		// check if no thing is sent at the time of query building
		if(getQueries() == null || getQueries().size() == 0)
		{	
			throw new InvalidOperationException( MessageDecoder.decode(new byte[]{}));
			
		}
			
		java.lang.String  tempe = StringHelper.EMPTY;
		java.lang.String  compd = StringHelper.EMPTY;
		if (getQueries().size() == 1)
		{
			if (getEncoding() != null)
			{
				MailQuery source = (MailQuery)getQueries().get_Item(0), mq = new MailQuery();
				mq.setQueryString(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{
						StringHelper.toLowerInvariant(CodePageUtils.getEncodingName(getEncoding())), source.getQueryString()}));
				
				return mq;
			}
			
			return (MailQuery)getQueries().get_Item(0);
		}
		else
		{
			for (MailQuery v : getQueries())
			{
				if (!StringHelper.isNullOrEmpty(tempe))
					compd = "&";				
				tempe += StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{compd, v});
			}
		}
		
		java.lang.String  queryText;
		
		if (getEncoding() != null)
		{
			queryText = StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{
					StringHelper.toLowerInvariant(CodePageUtils.getEncodingName(getEncoding())), tempe});
		}
		else
		{
			queryText = StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{tempe});
		}
		
		return new MailQuery(queryText, false);
	}

		
}
