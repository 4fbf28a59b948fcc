package com.aspose.email;

import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.system.collections.specialized.StringCollection;

/// <summary>
/// Contains information about IMAP mail folder.
/// </summary>
public final class ImapFolderInfo
{
        public static final String IN_BOX = StringDecoder.decode(new byte[] {});

	/// <summary>
	/// Initializes a new instance of the <see cref="ImapFolderInfo"/> class.
	/// </summary>
	/// <param name="folder">The name of the folder.</param>
	ImapFolderInfo(String folder)
	{
		name = folder;
	}
	/// <summary>
	/// Indicates whether the folder may contain messages.
	/// </summary>
	private boolean selectable = true;

	/// <summary>
	/// Gets a value indicating whether the folder may contain messages.
	/// </summary>
	/// <value><c>true</c> if the folder may contain messages; otherwise, <c>false</c>.</value>
	public final boolean getSelectable()
	{
		return selectable;
	}
	/// <summary>
	/// Sets a value indicating whether the folder may contain messages.
	/// </summary>
	/// <param name="value">if set to <c>true</c> then the folder may contain messages.</param>
	final void setSelectable(boolean value)
	{
		selectable = value;
	}
	/// <summary>
	/// Indicates whether the mailbox marked as "interesting" by the server; the mailbox
	/// probably contains messages that have been added since the last time the mailbox was
	/// selected.
	/// </summary>
	private boolean marked;

	/// <summary>
	/// Gets a value indicating whether the mailbox is marked as "interesting" by the server.
	/// </summary>
	/// <value><c>true</c> if the mailbox is marked as "interesting"; otherwise, <c>false</c>.</value>
	public final boolean getMarked()
	{
		return marked;
	}
	/// <summary>
	/// Sets a value indicating whether the mailbox marked as "interesting" by the server.
	/// </summary>
	/// <param name="value">if set to <c>true</c> then the mailbox probably contains messages.</param>
	final void setMarked(boolean value)
	{
		marked = value;
	}
	/// <summary>
	/// Indicates whether there is a hierarchical inferior to this mailbox.
	/// </summary>
	private boolean hasChildren;

	/// <summary>
	/// Gets a value indicating whether folder has children. <c>true</c> if folder has children;
	/// otherwise, <c>false</c>.
	/// </summary>
	/// <value><c>true</c> if folder has children; otherwise, <c>false</c>.</value>
	public final boolean hasChildren()
	{
		return hasChildren;
	}
	/// <summary>
	/// Sets a value indicating whether there is a hierarchical inferior to this mailbox.
	/// </summary>
	/// <param name="value">if set to <c>true</c> then there is a hierarchical inferior to this mailbox.</param>
	final void setHasChildren(boolean value)
	{
		hasChildren = value;
	}
	/// <summary>
	/// The type of current folder.
	/// </summary>
	private int folderType = 0;

	/// <summary>
	/// Gets the type of current folder.
	/// </summary>
	/// <value>The type of current folder.</value>
	public final int getFolderType()
	{
		return folderType;
	}
	/// <summary>
	/// Sets the type of current folder.
	/// </summary>
	/// <param name="value">The type of current folder.</param>
	final void setFolderType(int value)
	{
		folderType = value;
	}
	/// <summary>
	/// Indicates whether folder is remote.
	/// </summary>
	private boolean remote;

	/// <summary>
	/// Gets a value indicating whether this folder is remote.
	/// </summary>
	/// <value><c>true</c> if this folder is remote; otherwise, <c>false</c>.</value>
	public final boolean getRemote()
	{
		return remote;
	}
	/// <summary>
	/// Sets a value indicating whether this folder is remote.
	/// </summary>
	/// <param name="value">if set to <c>true</c> then this folder is remote; otherwise, <c>false</c>.</param>
	final void setRemote(boolean value)
	{
		remote = value;
	}
	/// <summary>
	/// Indicates whether folder is subscribed.
	/// </summary>
	private boolean subscribed;

	/// <summary>
	/// Gets a value indicating whether folder is subscribed.
	/// </summary>
	/// <value><c>true</c> if folder is subscribed; otherwise, <c>false</c>.</value>
	public final boolean getSubscribed()
	{
		return subscribed;
	}
	/// <summary>
	/// Sets a value indicating whether folder is subscribed.
	/// </summary>
	/// <param name="value"><c>true</c> if folder is subscribed; otherwise, <c>false</c>.</param>
	final void setSubscribed(boolean value)
	{
		subscribed = value;
	}
	/// <summary>
	/// Indicates whether folder is non-existent.
	/// </summary>
	private boolean nonExistent;

	/// <summary>
	/// Gets a value indicating whether folder is non-existent.
	/// </summary>
	/// <value><c>true</c> if folder is non-existent; otherwise, <c>false</c>.</value>
	public final boolean getNonExistent()
	{
		return nonExistent;
	}
	/// <summary>
	/// Sets a value indicating whether folder is non-existent.
	/// </summary>
	/// <param name="value"><c>true</c> if folder is non-existent; otherwise, <c>false</c>.</param>
	final void setNonExistent(boolean value)
	{
		nonExistent = value;
	}

	/// <summary>
	/// Indicates that it is not possible for any child mailboxes to exist under this
	/// mailbox.
	/// </summary>
	private boolean noInferiors;

	/// <summary>
	/// Gets a value indicating whether it is not possible for any child mailboxes to exist under this
	/// mailbox.
	/// </summary>
	/// <value><c>true</c> if this mailbox is not possible for any child mailboxes to exist under it; otherwise, <c>false</c>.</value>
	public final boolean getNoInferiors()
	{
		return noInferiors;
	}
	/// <summary>
	/// Sets a value indicating whether it is not possible for any child mailboxes to exist 
	/// under this mailbox.
	/// </summary>
	/// <param name="value">
	/// if set to <c>true</c> then it is not possible for any child mailboxes to exist 
	/// under this mailbox; otherwise, <c>false</c>.
	/// </param>
	final void setNoInferiors(boolean value)
	{
		noInferiors = value;
	}
	/// <summary>
	/// Contains mailbox name.
	/// </summary>
	private String name;

	/// <summary>
	/// Gets mailbox name.
	/// </summary>
	public final String getName()
	{
		return name;
	}
	/// <summary>
	/// Sets mailbox name.
	/// </summary>
	/// <param name="value">The new name of the folder.</param>
	final void setName(String value)
	{
		name = value;
	}
	/// <summary>
	/// Gets a value indicating newly arrived unseen messages.
	/// </summary>
	private int newMessageCount;

	/// <summary>
	/// Gets a value indicating newly arrived unseen messages.
	/// </summary>
	/// <value>Newly arrived unseen messages.</value>
	public final int getNewMessageCount()
	{
		return newMessageCount;
	}
	/// <summary>
	/// Sets a value indicating newly arrived unseen messages.
	/// </summary>
	/// <param name="value">Newly arrived unseen messages.</param>
	final void setNewMessageCount(int value)
	{
		newMessageCount = value;
	}
	/// <summary>
	/// Indicates that the IMAP mailbox is read-only.
	/// </summary>
	private boolean readOnly;

	/// <summary>
	/// Gets a value indicating whether the IMAP mailbox is read-only.
	/// </summary>
	/// <value><c>true</c> if the IMAP mailbox is read-only; otherwise, <c>false</c>.</value>
	public final boolean getReadOnly()
	{
		return readOnly;
	}
	/// <summary>
	/// Holds the base value for calculation the number of recent messages.
	/// </summary>
	private int recentBase;

	/// <summary>
	/// Returns the number of messages with the RECENT flag.
	/// </summary>
	/// <value>The recent message count.</value>
	public final int getRecentMessageCount()
	{
		return IntMath.min(recentBase, totalMessageCount);
	}
	/// <summary>
	/// Sets the base value for the recent message count.
	/// </summary>
	/// <param name="value">The value.</param>
	final void setRecentBase(int value)
	{
		recentBase = value;
	}
	/// <summary>
	/// Determines the total number of messages in folder.
	/// </summary>
	private int totalMessageCount;

	/// <summary>
	/// Returns the total number of messages in folder.
	/// </summary>
	/// <value>The total message count.</value>
	public final int getTotalMessageCount()
	{
		return totalMessageCount;
	}
	/// <summary>
	/// Sets the total number of messages in box.
	/// </summary>
	/// <param name="value">The value.</param>
	final void setTotalMessageCount(int value)
	{
		totalMessageCount = value;
	}
	/// <summary>
	/// Contains IMAP UIDVALIDITY.
	/// </summary>
	private long validityId;

	/// <summary>
	/// Gets IMAP UIDVALIDITY.
	/// </summary>
	/// <value>The UIDVALIDITY parameter.</value>
	public final long getValidityId()
	{
		return validityId;
	}
	/// <summary>
	/// Sets IMAP UIDVALIDITY.
	/// </summary>
	/// <param name="value">IMAP UIDVALIDITY parameter value.</param>
	final void setValidityId(long value)
	{
		validityId = value;
	}
	/// <summary>
	/// Indicated that server does not provide sticky UIDs (persistent within a mailbox)
	/// </summary>
	private boolean uidNotSticky;

	/// <summary>
	/// Gets a value indicating whether server does not provide sticky UIDs (persistent within a mailbox).
	/// </summary>
	/// <value><c>true</c> if server does not provide sticky UIDs; otherwise, <c>false</c>.</value>
	public final boolean getUidNotSticky()
	{
		return uidNotSticky;
	}
	/// <summary>
	/// Sets a value indicated that server does not provide sticky UIDs (persistent within a mailbox).
	/// </summary>
	/// <param name="value">if set to <c>true</c> then server does not provide sticky UIDs.</param>
	final void setUidNotSticky(boolean value)
	{
		uidNotSticky = value;
	}
	/// <summary>
	/// Contains 'noModSeq' flag. 
	/// </summary>
	private boolean noModSeq;

	/// <summary>
	/// Gets the "noModSeq" flag.
	/// </summary>
	/// <value>
	///   <c>true</c> if server does not store per-message modsequences; otherwise, <c>false</c>.
	/// </value>
	public final boolean getNoModSeq()
	{
		return noModSeq;
	}
	/// <summary>
	/// Sets 'noModSeq' flag.
	/// </summary>
	/// <param name="value">
	///   <c>true</c> if server does not store per-message modsequences; otherwise, <c>false</c>.
	/// </param>
	final void setNoModSeq(boolean value)
	{
		noModSeq = value;
	}
	/// <summary>
	/// Contains IMAP highestmodseq.
	/// </summary>
	private long highestModSequence;

	/// <summary>
	/// Gets "highestmodseq" parameter.
	/// </summary>
	/// <value>
	/// The HIGHESTMODSEQ parameter.
	/// </value>
	public final long getHighestModSequence()
	{
		return highestModSequence;
	}
	/// <summary>
	/// Sets the "highestmodseq" parameter in the mailbox.
	/// </summary>
	/// <param name="value">The "highestmodseq" parameter</param>
	final void setHighestModSequence(long value)
	{
		highestModSequence = value;
	}
	/// <summary>
	/// Contains IMAP UIDNEXT.
	/// </summary>
	private long uidNext;

	/// <summary>
	/// Gets value of "UIDNEXT" parameter.
	/// </summary>
	/// <value>The UIDNEXT parameter value.</value>
	public final long getUIDNext()
	{
		return uidNext;
	}
	/// <summary>
	/// Sets the 'UIDNEXT' parameter.
	/// </summary>
	/// <param name="value">The UIDNEXT parameter value.</param>
	final void setUIDNext(long value)
	{
		uidNext = value;
	}
	/// <summary>
	/// Contains folder path.
	/// </summary>
	private String path;

	/// <summary>
	/// Gets a folder path.
	/// </summary>
	final String getPath()
	{
		return path;
	}
	/// <summary>
	/// Sets a folder path.
	/// </summary>
	/// <param name="value">Folder path.</param>
	final void setPath(String value)
	{
		path = value;
	}

	/// <summary>
	/// Gets the hierarchy delimiter of the folder (LIST keeps it in the path).
	/// </summary>
	public final String getDelimiter()
	{
		return path;
	}

	/// <summary>
	/// Contains flags supported by IMAP server.
	/// </summary>
	private StringCollection permanentFlags = new StringCollection();

	/// <summary>
	/// Gets the permanent flags.
	/// </summary>
	final StringCollection getPermanentFlags()
	{
		return permanentFlags;
	}


	/// <summary>
	/// Message flags.
	/// </summary>
	private StringCollection userFlags = new StringCollection();

	/// <summary>
	/// Gets user flags.
	/// </summary>
	final StringCollection getUserFlags()
	{
		return userFlags;
	}

	/// <summary>
	/// Returns a <see cref="String" /> that represents this instance.
	/// </summary>
	/// <returns>A <see cref="String" /> that represents this instance.</returns>
	@Override
	public String toString()
	{
		return getName();
	}
}
