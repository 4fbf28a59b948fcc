package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.Enum;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/** 
 Represents builder for MailQuery.<br/>
*/ 
public final class PersonalStorageQueryBuilder extends MailQueryBuilder
{
	private final StringComparisonField messageClass = new StringComparisonField(StringDecoder.decode(new byte[]{}), this);
	/** 
	 Gets the StringComparisonField which represents Mail Query builder for searching by Class of current message<br/>
	 <br/>
	 <returns>The message class.</returns>
	*/
	public final StringComparisonField getMessageClass()
	{
		return messageClass;
	}

	private final IntComparisonField messageSize = new IntComparisonField(StringDecoder.decode(new byte[]{}), this);
	/** 
	 Gets the IntComparisonField which represents Mail Query builder for searching by Size of message<br/>
	 <br/>
	 <returns>The size of current message in bytes.</returns>
	*/
	public final IntComparisonField getMessageSize()
	{
		return messageSize;
	}

	private final IntComparisonField importance = new IntComparisonField(StringDecoder.decode(new byte[]{}), this);
	/** 
	 Gets the IntComparisonField which represents Mail Query builder for searching by importance of message<br/>
	 <br/>
	 <returns>Message importance.</returns>
	*/
	public final IntComparisonField getImportance()
	{
		return importance;
	}

	private final StringComparisonField containerClass;
	/** 
	 Gets the StringComparisonField which represents Mail Query builder for searching by Container class of current PersonalStorage container<br/>
	 <br/>
	 <returns>The container class.</returns>
	*/
	public final StringComparisonField getContainerClass()
	{
		return containerClass;
	}

	private final StringComparisonField folderName;
	/** 
	 Gets the StringComparisonField which represents Mail Query builder for searching by Folder name of PersonalStorage folder<br/>
	 <br/>
	 <returns>The folder name.</returns>
	*/
	public final StringComparisonField getFolderName()
	{
		return folderName;
	}

	private final IntComparisonField contentsCount;
	/** 
	 Gets the IntComparisonField which represents Mail Query builder for searching by Contents count of PersonalStorage folder<br/>
	 <br/>
	 <returns>The contents count.</returns>
	*/
	public final IntComparisonField getContentsCount()
	{
		return contentsCount;
	}

	private final IntComparisonField unreadContentsCount;
	/** 
	 Gets the IntComparisonField which represents Mail Query builder for searching by Unread contents count of PersonalStorage folder<br/>
	 <br/>
	 <returns>The unread contents count.</returns>
	*/
	public final IntComparisonField getUnreadContentsCount()
	{
		return unreadContentsCount;
	}

	private final StringComparisonField messageId;
	/** 
	 Gets the StringComparisonField which represents Mail Query builder for searching by Message-Id field of current message<br/>
	 <br/>
	 <returns>The message id.</returns>
	*/
	public final StringComparisonField getMessageId()
	{
		return messageId;
	}

	private final BoolComparisonField onlyFoldersCreatedByUser;
	/** 
	 Gets the BoolComparisonField which represents Mail Query builder for searching folders created by user<br/>
	 <br/>
	 <returns>Only list folders created by users</returns>
	*/
	public final BoolComparisonField getOnlyFoldersCreatedByUser()
	{
		return onlyFoldersCreatedByUser;
	}

	public PersonalStorageQueryBuilder()
	{
		containerClass = new StringComparisonField(StringDecoder.decode(new byte[]{}), this);
		folderName = new StringComparisonField(StringDecoder.decode(new byte[]{}), this);
		contentsCount = new IntComparisonField(StringDecoder.decode(new byte[]{}), this);
		unreadContentsCount = new IntComparisonField(StringDecoder.decode(new byte[]{}), this);
		messageId = new StringComparisonField(StringDecoder.decode(new byte[]{}), this);
		onlyFoldersCreatedByUser = new BoolComparisonField(StringDecoder.decode(new byte[]{}), this);
	}

	/** 
	 Builds a MailQuery for finding messages similar to the specified message.<br/>
	 <br/>
	 <param name="relatedMessage">The message to relate to.</param>
	 <returns>A mail query for finding related messages</returns>
	*/
	public final MailQuery findConversationThread(MessageInfo relatedMessage)
	{
		ArgumentValidator.checkNotNull(relatedMessage, StringDecoder.decode(new byte[]{}));

		// needs the conversation index and the conversation topic in either string encoding
		if (!relatedMessage.getProperties().containsKey(7405826L) || !relatedMessage.getProperties().containsKey(7340063L) && !relatedMessage.getProperties().containsKey(7340062L))
		{
			return null;
		}

		String subject = relatedMessage.getProperties().containsKey(7340063L) ? relatedMessage.getProperties().get_Item(7340063L).getString() : relatedMessage.getProperties().get_Item(7340062L).getString();

		String subjectCondition = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { StringDecoder.decode(new byte[]{}), subject, MailConstants.MATCH_OPERATOR });

		String deliveryTime = DeliveryTimeProperty.getValue(relatedMessage.getProperties());
		String deliveryTimeCondition = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { StringDecoder.decode(new byte[]{}), deliveryTime, "=" });

		MailQuery query = new MailQuery(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { subjectCondition, "&", deliveryTimeCondition }), false);
		this.getQueries().addItem(query);
		return query;
	}

	/** 
	 Specifies processing folders which have any of specified flags.<br/>
	 <br/>
	 <param name="flags">The flags.</param>
	 <returns>A mail query for finding messages with specified flags</returns>
	*/
	public final MailQuery hasFlags(long flags)
	{
		return buildFlagsQuery(flags, true);
	}

	/** 
	 Specifies processing folders which has no any of specified flags.<br/>
	 <br/>
	 <param name="flags">The flags.</param>
	 <returns>A mail query for finding messages without specified flags</returns>
	*/
	public final MailQuery hasNoFlags(long flags)
	{
		return buildFlagsQuery(flags, false);
	}

	public final MailQuery hasSubfolders()
	{
		MailQuery query = new MailQuery(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { StringDecoder.decode(new byte[]{}), true, "=" }), false);	
		this.getQueries().addItem(query);
		return query;
	}

	public final MailQuery hasNoSubfolders()
	{
		MailQuery query = new MailQuery(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { StringDecoder.decode(new byte[]{}), false, "=" }), false);
		this.getQueries().addItem(query);
		return query;
	}

	private MailQuery buildFlagsQuery(long flags, boolean hasFlags)
	{
		String query = StringHelper.EMPTY;
		int counter = 0;
		for (long flag : (Iterable<Long>) Enum.getValues(ArrayHelper.typeOf(MapiMessageFlags.class)))
		{
			if ((flags & flag) != 0)
			{
				String currentQuery = StringHelper.EMPTY;

				String propName;

				// each message flag maps to the property it is matched against
				switch ((int)flag)
				{
					case 1:
						propName = StringDecoder.decode(new byte[]{});
						break;
					case 2:
						propName = StringDecoder.decode(new byte[]{});
						break;
					case 8:
						propName = StringDecoder.decode(new byte[]{});
						break;
					case 16:
						propName = StringDecoder.decode(new byte[]{});
						break;
					case 32:
						propName = StringDecoder.decode(new byte[]{});
						break;
					case 64:
						propName = StringDecoder.decode(new byte[]{});
						break;
					case 128:
						propName = StringDecoder.decode(new byte[]{});
						break;
					case 256:
						propName = StringDecoder.decode(new byte[]{});
						break;
					case 512:
						propName = StringDecoder.decode(new byte[]{});
						break;
					case 1024:
						propName = StringDecoder.decode(new byte[]{});
						break;
					default:
						throw new ArgumentOutOfRangeException();
				}

				currentQuery = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { propName, hasFlags, "=" });
				this.getQueries().addItem(new MailQuery(currentQuery, false));

				query = StringHelper.concat(query, (StringHelper.isNullOrEmpty(query) ? currentQuery : StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { "&", currentQuery })));

				++counter;
			}
		}

		return (counter == 1) ? new MailQuery(query, false) : new MailQuery(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { query }), false);
	}
}
