/*
 * Sends an IMAP command with one folder-name argument in double quotes. After the base response
 * handling, it clears the task's folder info when that info names the requested folder.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;

class ImapFolderCommand extends ImapCommand
{
	/**
	 * The command argument is the IMAP UTF-7 form, while folderName keeps the raw text. Through
	 * the other constructor folderName stays null and is compared as empty.
	 */
	public ImapFolderCommand(CompletableRequest request, String folderName)
	{
		this(StringDecoder.decode(new byte[]{}), request, ImapUtf7.encode(folderName));
		this.folderName = folderName;
	}

	public ImapFolderCommand(String commandName, CompletableRequest request, String folderName)
	{
		super(commandName, request, folderName);

	}

	@Override
	public void sendRequest()
	{
		ByteWriter writer = new ByteWriter();
		writer.writeString(getTag());
		writer.writeChar(' ');
		writer.writeString(getCommandName());
		writer.writeChar(' ');

		writer.writeChar('"');
		writer.writeString(getArgument());
		writer.writeChar('"');

		writer.writeString(lineEnd);

		getConnection().sendBytes(writer.toByteArray());
		setRunning(true);
	}

	private volatile String folderName;

	@Override
	public void processResponse()
	{
		super.processResponse();
		if (getFolderTask().getFolderInfo() != null)
		{
			// Both names are trimmed, with null read as empty, before
			// StringHelper.equalsIgnoreCase compares them.
			if (StringHelper.equalsIgnoreCase(StringHelper.trim(ArrayHelper.defaultIfNull(getFolderTask().getFolderInfo().getName(), "")), StringHelper.trim(ArrayHelper.defaultIfNull(folderName, "")), CodePageUtils.getDefaultSize()))
				getFolderTask().setFolderInfo((ImapFolderInfo)null);
		}
	}
}
