/*
 * Holds settings shared by all message save formats and picks the options subclass for a requested
 * save type. Static factories build ready-made EML, MSG, MHTML and HTML options. createSaveOptions
 * looks up the save type's string form in formatIndex and switches on the index it returns. The
 * save type starts as EML, and setMailMessageSaveType keeps MSG and EML options limited to their
 * own formats.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.NotSupportedException;

/**
 * Base class for the message save options.
*/
public abstract class SaveOptions
{
	/**
	 * Stored as given; null is accepted.
	 */
	private ConversionProgressEventHandler privateCustomProgressHandler;
	/** 
	 Handler that receives progress events of the conversion. 
	 
	*/
	public final ConversionProgressEventHandler getCustomProgressHandler()
	{
		return privateCustomProgressHandler;
	}
	public final void setCustomProgressHandler(ConversionProgressEventHandler value)
	{
		privateCustomProgressHandler = value;
	}

	private MailMessageSaveType mailMessageSaveType = MailMessageSaveType.getEmlFormat();
	public final MailMessageSaveType getMailMessageSaveType()
	{
		return mailMessageSaveType;
	}
	public final void setMailMessageSaveType(MailMessageSaveType value)
	{
		// Types are compared by reference. A MsgSaveOptions accepts only the two Outlook message
		// formats and an EmlSaveOptions only EML or EMLX; any other subclass accepts every value,
		// null included.
		if (ArrayHelper.isInstance(this, MsgSaveOptions.class) && !(value == com.aspose.email.MailMessageSaveType.getOutlookMessageFormat() || value == com.aspose.email.MailMessageSaveType.getOutlookMessageFormatUnicode()) || ArrayHelper.isInstance(this, EmlSaveOptions.class) && !(value == com.aspose.email.MailMessageSaveType.getEmlFormat() || value == com.aspose.email.MailMessageSaveType.getEmlxFormat()))
		{
			throw new ArgumentException(zbit.a(new byte[]{}));
		}

		this.mailMessageSaveType = value;
	}

	protected SaveOptions()
	{
	}

	public static EmlSaveOptions getDefaultEml()
	{
		return new EmlSaveOptions(MailMessageSaveType.getEmlFormat());
	}

	public static MsgSaveOptions getDefaultMsg()
	{
		return new MsgSaveOptions(MailMessageSaveType.getOutlookMessageFormat());
	}

	public static MsgSaveOptions getDefaultMsgUnicode()
	{
		return new MsgSaveOptions(MailMessageSaveType.getOutlookMessageFormatUnicode());
	}

	public static MhtSaveOptions getDefaultMhtml()
	{
		return new com.aspose.email.MhtSaveOptions();
	}

	public static HtmlSaveOptions getDefaultHtml()
	{
		return new com.aspose.email.HtmlSaveOptions();
	}

	public static SaveOptions createSaveOptions(MailMessageSaveType saveType)
	{
		// Indexes 0 and 1 both give EML options that keep the given type, and 2 gives MSG options.
		// MHTML and HTML options are built without it, and any other index throws
		// NotSupportedException.
		switch (formatIndex.getIndex(saveType.toString()))
		{
			case 0:
			case 1:
			{
				return new EmlSaveOptions(saveType);
			}

			case 2:
			{
				return new MsgSaveOptions(saveType);
			}

			case 3:
			{
				return new com.aspose.email.MhtSaveOptions();
			}

			case 4:
			{
				return new com.aspose.email.HtmlSaveOptions();
			}

			default:
			{
				throw new NotSupportedException(zbit.a(new byte[]{}));
			}

		}
	}

	/**
	 * The order of these five names fixes the switch cases, so reordering them changes which class
	 * each type gets.
	 */
	private final static NameTable formatIndex = new NameTable(zbit.a(new byte[]{}), zbit.a(new byte[]{}), zbit.a(new byte[]{}), zbit.a(new byte[]{}), zbit.a(new byte[]{}));

}
