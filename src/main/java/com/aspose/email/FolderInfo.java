package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.io.FileUtils;
import com.aspose.email.internal.io.PathUtils;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.Event;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;

import java.util.Date;

/** 
 Provides access to the properties of a PST folder.
*/
public final class FolderInfo
{
	private final MapiPropertyCollection properties = new MapiPropertyCollection();
	private PstStore store;
	private byte[] entryId;
	private NodeId folderNodeId;
	MessageAddedEventHandler messageAddedHandler;

	public FolderInfo()
	{
	}

	FolderInfo(TableRow item, PstStore doer)
	{
		ArgumentGuard.notNull(item, zbit.a(new byte[]{}));

		this.store = doer;
		this.folderNodeId = new NodeId(item.getSize());

		entryId = MapiPropertyUtils.wrapWithHeader(this.folderNodeId, this.store.getStoreKey());
		for (MapiPropertyEntry record : item)
		{
			if (record.getData() != null)
			{
				getProperties().add(record.getPropertyTag(), record.toDefaultProperty());
			}
		}
	}

	FolderInfo(NodeId folderNodeId, PstStore doer)
	{
		if (folderNodeId == null || folderNodeId.getPacked() == 0L)
		{
			throw new ArgumentException(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		}

		this.store = doer;
		this.folderNodeId = folderNodeId;

		entryId = MapiPropertyUtils.wrapWithHeader(this.folderNodeId, this.store.getStoreKey());

		try
		{
			IGenericEnumerator<MapiPropertyEntry> recordsEnumerator = this.store.getFolderRecords(folderNodeId);
			while (recordsEnumerator.hasNext())
			{
				MapiPropertyEntry record = recordsEnumerator.next();
				if (record.getData() != null)
				{
					getProperties().add(record.getPropertyTag(), record.toDefaultProperty());
				}
			}
		}
		catch (InvalidOperationException ex)
		{
			doer.closeStore();
			throw ex;
		}
		catch (ArgumentException ex)
		{
			doer.closeStore();
			throw new InvalidOperationException(zbit.a(new byte[]{}), ex);
		}
	}

	/** 
	 Occurs when a message is added to the instance.
	*/
	public final Event<MessageAddedEventHandler> MessageAdded = new FolderInfo$1(this);

	/** 
	 Occurs when an item is moved to the instance.
	*/
	ItemMovedEventHandler itemMovedHandler;
	public Event<ItemMovedEventHandler> ItemMoved = new FolderInfo$2(this);

	/** 
	 Gets the display name.
	*/
	public final String getDisplayName()
	{
		return getProperties().containsKey(805371935L) ? EncodingProvider.getUnicode().decode(getProperties().get_Item(805371935L).getData()) : (getProperties().containsKey(805371934L) ? EncodingProvider.getAnsi().decode(getProperties().get_Item(805371934L).getData()) : StringHelper.EMPTY);
	}

	/** 
	 Gets the number of messages.
	*/
	public final int getContentCount()
	{
		return getProperties().containsKey(906100739L) ? getProperties().get_Item(906100739L).getInt32() : 0;
	}

	/** 
	 Gets the number of unread messages.
	*/
	public final int getContentUnreadCount()
	{
		return getProperties().containsKey(906166275L) ? getProperties().get_Item(906166275L).getInt32() : 0;
	}

	/** 
	 Returns true if the folder holds neither messages nor sub folders.
	*/
	final boolean isEmpty()
	{
		return getContentCount() == 0 && !hasSubFolders();
	}

	/** 
	 Returns true if folder contains sub folders; otherwise, false.
	*/
	public final boolean hasSubFolders()
	{
		return getProperties().containsKey(906625035L) ? getProperties().get_Item(906625035L).getBoolean() : getSubFolders().size() > 0;
	}

	/** 
	 Gets the container class.
	*/
	public final String getContainerClass()
	{
		return getProperties().containsKey(907214879L) ? EncodingProvider.getUnicode().decode(getProperties().get_Item(907214879L).getData()) : (getProperties().containsKey(907214878L) ? EncodingProvider.getAnsi().decode(getProperties().get_Item(907214878L).getData()) : StringHelper.EMPTY);
	}

	/** 
	 Gets the last modification time.
	*/
	public final Date getLastModificationTime()
	{
		return DateTime.toJava(getLastModificationDateTime());
	}

	DateTime getLastModificationDateTime()
	{
		if (getProperties().containsKey(805830720L))
		{
			byte[] lastModificationTimeBytes = properties.get_Item(805830720L).getData();
			if (lastModificationTimeBytes != null)
			{
				return DateTime.fromFileTime(BitConverter.toInt64(lastModificationTimeBytes, 0));
			}
		}
		return DateTime.MinValue.Clone();
	}

	/** 
	 Gets the EntryId.
	*/
	public final byte[] getEntryId()
	{
		return entryId;
	}

	/** 
	 Gets the EntryId value as a String instance.
	*/
	public final String getEntryIdString()
	{
		return entryId == null ? StringHelper.EMPTY : Base64Utils.encode(entryId);
	}

	/** 
	 Gets folder properties.
	*/
	public final MapiPropertyCollection getProperties()
	{
		return properties;
	}

	final NodeId getFolderNodeId()
	{
		return folderNodeId;
	}

	final boolean isWritable()
	{
		return store.getStoreVersion() == 0;
	}

	/** 
	 Gets a sub folder by name.
	 
	 @return <p>FolderInfo instance if found; otherwise, <b>null</b></p>
	*/
	public final FolderInfo getSubFolder(String name)
	{
		return getSubFolder(name, false);
	}

	/** 
	 Gets a sub folder by name.
	 
	 @param ignoreCase Ignores the case of strings if true; otherwise, false.
	 
	 @return <p>FolderInfo instance if found; otherwise, <b>null</b></p>
	*/
	public final FolderInfo getSubFolder(String name, boolean ignoreCase)
	{
		FolderInfoCollection subFolders = getSubFolders();
		for (FolderInfo fi : subFolders)
		{
			// 5 compares ignoring case, 4 compares exactly
			if (StringHelper.equalsWithMode(fi.getDisplayName(), name, ignoreCase ? (short) 5 : (short) 4))
			{
				return new FolderInfo(fi.folderNodeId, store);
			}
		}

		return null;
	}

	/** 
	 Gets a list of sub folders direct descendants.
	 
	 @return FolderInfoCollection instance. If no sub folders, it will be empty.
	*/
	public final FolderInfoCollection getSubFolders()
	{
		return store.listFolders(getFolderNodeId(), null, 1);
	}

	/** 
	 Gets a list of sub folders queried upon the traversal type.
	 
	 @param kind The traversal type.
	 
	 @return <p>FolderInfoCollection instance. If no sub folders, it will be empty.</p>
	*/
	public final FolderInfoCollection getSubFolders(int kind)
	{
		return store.listFolders(getFolderNodeId(), null, kind);
	}

	/** 
	 Gets a list of sub folders direct descendants by query.
	 
	 @param query Query filter.
	 
	 @return <p>FolderInfoCollection instance. If no sub folders, it will be empty.</p>
	*/
	public final FolderInfoCollection getSubFolders(MailQuery query)
	{
		return store.listFolders(getFolderNodeId(), query, 1);
	}

	/** 
	 Gets messages, optionally including corrupted ones.
	 
	 @param tryToReadCorruptedContents If set to <b>true</b> then corrupted entries are read as well.
	 
	 @return MessageInfoCollection instance.
	*/
	public final MessageInfoCollection getContents(boolean tryToReadCorruptedContents)
	{
		return tryToReadCorruptedContents ? store.listRecentMessages(getFolderNodeId()) : store.listMessages(getFolderNodeId(), 1);
	}

	/** 
	 Gets all messages inside this folder.
	 
	 @return <p>MessageInfoCollection instance. If no messages, it will be empty.</p>
	*/
	public final MessageInfoCollection getContents()
	{
		return store.listMessages(getFolderNodeId(), 1);
	}

	/** 
	 Gets messages inside this folder.
	 
	 @param kind Traversal type.
	 
	 @return <p>MessageInfoCollection instance. If no messages, it will be empty.</p>
	*/
	public final MessageInfoCollection getContents(int kind)
	{
		return store.listMessages(getFolderNodeId(), kind);
	}

	/** 
	 Gets messages inside this folder by filter mode.
	 
	 @param query Filter query.
	 
	 @return <p>MessageInfoCollection instance. If no messages, it will be empty.</p>
	*/
	public final MessageInfoCollection getContents(MailQuery query)
	{
		return store.listMessagesFiltered(getFolderNodeId(), 0, -1, query, 1);
	}

	/** 
	 Gets list of messages inside this folder with starting index and count.
	 
	 @param startIndex Start index.
	 @param count Count.
	 
	 @return <p>MessageInfoCollection instance containing only messages inside specified range.</p>
	*/
	public final MessageInfoCollection getContents(int startIndex, int count)
	{
		if (startIndex < 0)
		{
			throw new ArgumentOutOfRangeException(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		}

		if (getContentCount() <= startIndex)
		{
			throw new ArgumentOutOfRangeException(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		}

		return store.listMessagesFiltered(getFolderNodeId(), startIndex, count, null, 1);
	}

	/** 
	 Enumerates sub folders inside this folder; default mode is set for traversal to direct descendants.
	 
	 @return <p>Enumerator of FolderInfo objects.</p>
	*/
	public final IGenericEnumerable<FolderInfo> enumerateFolders()
	{
		return store.enumerateSubfolders(getFolderNodeId(), null, 1);
	}

	/** 
	 Enumerates sub folders inside this folder by traversal type.
	 
	 @param kind Traversal type.
	 
	 @return <p>Enumerator of FolderInfo objects.</p>
	*/
	public final IGenericEnumerable<FolderInfo> enumerateFolders(int kind)
	{
		return store.enumerateSubfolders(getFolderNodeId(), null, kind);
	}

	/** 
	 Enumerates messages inside this folder.
	 
	 @return <p>Enumerator of MessageInfo objects.</p>
	*/
	public final IGenericEnumerable<MessageInfo> enumerateMessages()
	{
		return store.enumerateMessageInfos(getFolderNodeId());
	}

	/** 
	 Enumerates messages inside this folder.
	 
	 @return <p>Enumerator of MessageObject objects.</p>
	*/
	public final IGenericEnumerable<MessageObject> enumerateMessageObjects()
	{
		return store.enumerateMessageObjects(getFolderNodeId());
	}

	/** 
	 Enumerates messages inside this folder.
	 
	 @return <p>Enumerator of MapiMessage objects.</p>
	*/
	public final IGenericEnumerable<MapiMessage> enumerateMapiMessages()
	{
		return store.enumerateMapiMessages(getFolderNodeId());
	}

	/** 
	 Enumerates messages EntryId inside this folder.
	 
	 @return <p>Enumerator of String objects.</p>
	*/
	public final IGenericEnumerable<String> enumerateMessagesEntryId()
	{
		if (getFolderNodeId() == null)
		{
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
		}

		return store.enumerateEntryIds(getFolderNodeId());
	}

	/** 
	 Gets full folder path.
	 
	 @return Full folder path.
	*/
	public final String retrieveFullPath()
	{
		String displayName = getDisplayName();
		return store.formatFolderPath(folderNodeId, displayName);
	}

	/** 
	 Adds sub folder and, if requested, intermediate folders of the specified path.
	 
	 @param name <p>If createHierarchy is false then it is the sub folder name, else a path of display names.</p>
	 @param createHierarchy Creates hierarchy of missing folders.
	 
	 @return FolderInfo instance which has been created.
	*/
	public final FolderInfo addSubFolder(String name, boolean createHierarchy)
	{
		return (createHierarchy) ? createSubFolderPath(name) : addSubFolder(name, zbit.a(new byte[]{}));
	}

	/** 
	 Adds sub folder with the default container class.
	 
	 @param name Folder name.
	 
	 @return FolderInfo instance which has been created.
	*/
	public final FolderInfo addSubFolder(String name)
	{
		return addSubFolder(name, zbit.a(new byte[]{}));
	}

	/** 
	 Adds sub folder.
	 
	 @param name Folder name.
	 @param containerClass <p>Container class for this folder. It determines folder type and type of messages inside this folder.</p>
	 
	 @return FolderInfo instance which has been created.
	*/
	public final FolderInfo addSubFolder(String name, String containerClass)
	{
		if (!store.isUnicode())
		{
			throw new InvalidOperationException(zbit.a(new byte[]{}));
		}

		if (store.getStoreVersion() == 1)
		{
			throw new NotImplementedException(zbit.a(new byte[]{}));
		}

		if (StringHelper.isNullOrEmpty(name))
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}));
		}

		for (FolderInfo fi : this.getSubFolders())
		{
			if (StringHelper.compareWithMode(fi.getDisplayName(), name, (short) 5) == 0)
			{
				throw new InvalidOperationException(zbit.a(new byte[]{}));
			}
		}

		// Whether the has-subfolders flag is already set
		boolean hasSubFolderFlag = getProperties().get_Item(906625035L).getBoolean();

		try
		{
			if (!hasSubFolderFlag)
			{
				setSubFoldersFlag((byte)(0xFF & 0x01));
			}

			NodeId folderNode = store.addFolder(getFolderNodeId(), MapiPropertyUtils.createFolderProperties(name, false, containerClass));
			return new FolderInfo(folderNode, store);
		}
		catch (NotImplementedException ex)
		{
			throw new NotImplementedException(zbit.a(new byte[]{}));
		}
	}

	/** 
	 Adds a message to this folder.
	 
	 @param message MapiMessage instance to be added.
	 
	 @return EntryId of new message that can be used for reference to already saved changes.
	*/
	public final String addMessage(MapiMessage message)
	{
		if (!store.isUnicode())
		{
			throw new InvalidOperationException(zbit.a(new byte[]{}));
		}

		if (store.getStoreVersion() == 1)
		{
			throw new NotImplementedException(zbit.a(new byte[]{}));
		}

		if (message == null)
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		}

		MapiMessage adopted = message.isStoreUnicodeOk() ? message : message.toUnicodeMessage();

		if (zbit.a(new byte[]{}).equals(getContainerClass()) || zbit.a(new byte[]{}).equals(getContainerClass()))
		{
			if (!adopted.getProperties().containsKey(235339779L))
			{
				adopted.setMessageFlags(9L);
			}

			if (!adopted.getProperties().containsKey(806027522L))
			{
				adopted.setProperty(new MapiProperty(806027522L, Guid.newGuid().toByteArray()));
			}

			if (!adopted.getProperties().containsKey(805765184L))
			{
				adopted.setDateTimeProperty(805765184L, DateTime.getNow().Clone());
			}
		}

		if (zbit.a(new byte[]{}).equals(getContainerClass()))
		{
			adopted.setLongProperty(236388355L, 0L);
			if (zbit.a(new byte[]{}).equals(adopted.getMessageClass()))
			{
				adopted.setStringProperty(1703966L, zbit.a(new byte[]{}));
			}
		}

		storeContentHash(adopted);
		normalizeMessageFlags(adopted);

		try
		{
			byte[] messageEntryId = store.serializeMessage(getFolderNodeId(), adopted);
			updateCounts(1, ((adopted.getFlags() & 1L) != 1L) ? 1 : 0, false);
			store.flushStore();
			return messageEntryId == null ? StringHelper.EMPTY : Base64Utils.encode(messageEntryId);
		}
		catch (NotImplementedException ex)
		{
			throw new NotImplementedException(zbit.a(new byte[]{}));
		}
	}

	/** 
	 Adds disk file to this folder with the MessageClass specified or default one.
	 
	 @param fileName Disk file to be added inside store.
	 @param messageClass MessageClass for storing into store converted from disk file.
	 
	 @return Entry id of added message.
	*/
	public final String addFile(String fileName, String messageClass)
	{
		if (StringHelper.isNullOrEmpty(fileName))
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		}

		return addMessage(this.createMessageFromFile(fileName, messageClass));
	}

	/** 
	 Adds a MapiMessageItemBase instance to the folder.
	 
	 @param item MapiMessageItemBase instance to add.
	 
	 @return <p> Entry id of added message. </p> <p>NotSupportedException The container class of the folder is not supported.</p> <p>InvalidOperationException The message class does not fit the container class.</p>
	*/
	public final String addMapiMessageItem(IMapiMessageItem item)
	{
		if (item == null)
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		}

		Dictionary<String, String[]> ht = new Dictionary<String, String[]>();
		ht.set_Item(zbit.a(new byte[]{}), new String[] {});
		ht.set_Item(zbit.a(new byte[]{}), new String[] {});
		ht.set_Item(zbit.a(new byte[]{}), new String[] {});
		ht.set_Item(zbit.a(new byte[]{}), new String[] {});
		ht.set_Item(zbit.a(new byte[]{}), new String[] {});
		ht.set_Item(zbit.a(new byte[]{}), new String[] {});

		String[][] refarr = new String[][]
		{
			null
		};
		ht.tryGetValue(getContainerClass(), refarr);
		String[] validClasses = refarr[0];
		if (validClasses == null)
		{
			throw new NotSupportedException(zbit.a(new byte[]{}));
		}

		String messageClass = ((IMapiMessageItem)item).getMessageClass();
		for (String msgClass : validClasses)
		{
			if (StringHelper.matchesWithMode(messageClass, msgClass, (short) 5))
			{
				MapiMessage mapiMessage = ((MapiMessageItemBase)item).toMapiMessage();

				// Supports embedded replies for mapi calendars
				if (ArrayHelper.isInstance(item, MapiCalendar.class))
				{
					boolean flagHasReply = false;
					for (MapiRecipient recipient : mapiMessage.getRecipients())
					{
						if (recipient.getPropertyInt32(1610416131L) != null && recipient.getPropertyInt32(1610416131L).intValue() == 3)
						{
							flagHasReply = true;
						}
					}

					if (!flagHasReply)
					{
						int uni = (mapiMessage.isStoreUnicodeOk()) ? 1 : 0;
						long senderNameProperty = 203358238L + uni;
						long senderEmailProperty = 203030558L + uni;

						String senderDisplayName = mapiMessage.tryGetPropertyString(senderNameProperty);
						String senderEmail = mapiMessage.tryGetPropertyString(senderEmailProperty);

						if (!StringHelper.isNullOrEmpty(senderDisplayName))
						{
							int flagUnicode = (uni > 0) ? 1 : 0;

							// Writing to the very first recipient
							MapiRecipient re = new MapiRecipient(senderDisplayName, senderEmail, 1, mapiMessage.getRecipients().size(), flagUnicode, mapiMessage.getCodePage());
							re.setProperty(MapiProperty.createMapiPropertyFromLong(1610416131L, 3L));
							mapiMessage.getRecipients().insertMapiRecipient(0, re);
						}
					}
				}

				return addMessage(mapiMessage);
			}
		}

		throw new InvalidOperationException(StringHelper.format(zbit.a(new byte[]{}), new Object[] { item.getMessageClass(), getContainerClass() }));
	}

	/** 
	 Adds a collection of MapiMessage.
	 
	 @param messages Collection of MapiMessage instances.
	*/
	public final void addMessages(Iterable<MapiMessage> messages)
	{
		ArgumentGuard.notNull(messages, zbit.a(new byte[]{}));

		int totalMsgs = 0;
		int unreadMsgs = 0;
		for (MapiMessage mapiMessage : messages)
		{
			byte[] messageEntryId = store.serializeMessage(getFolderNodeId(), mapiMessage);
			String entryId = messageEntryId == null ? StringHelper.EMPTY : Base64Utils.encode(messageEntryId);

			totalMsgs++;
			if ((mapiMessage.getFlags() & 1L) != 1L)
			{
				unreadMsgs++;
			}

			raiseMessageAdded(new MessageAddedEventArgs(entryId, mapiMessage));
		}

		updateCounts(totalMsgs, unreadMsgs, false);
		store.flushStore();
	}

	/** 
	 Moves the messages of this folder to another folder.
	 
	 @param newFolder The target folder.
	*/
	public final void moveContents(FolderInfo newFolder)
	{
		if (newFolder == null)
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		}

		if (newFolder.getFolderNodeId() == null)
		{
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
		}

		if (folderNodeId.getPacked() == newFolder.folderNodeId.getPacked())
		{
			return;
		}

		if (getContentCount() == 0)
		{
			return;
		}

		if (newFolder.getContentCount() != 0)
		{
			IGenericEnumerable<MessageInfo> messages = this.enumerateMessages();
			for (MessageInfo msg : messages)
			{
				store.copyMessage(newFolder.getFolderNodeId(), msg.getProperties());
				raiseItemMoved(new ItemMovedEventArgs(msg, newFolder));
			}

			// Updates the destination folder message counts
			newFolder.updateCounts(getContentCount(), getContentUnreadCount(), false);

			// Clears the source folder
			store.clearFolder(getFolderNodeId());
		}
		else
		{
			// Updates the destination folder message counts
			newFolder.updateCounts(getContentCount(), getContentUnreadCount(), false);

			store.moveFolder(getFolderNodeId(), newFolder.getFolderNodeId());
		}

		// Updates the source folder message counts
		updateCounts(getContentCount(), getContentUnreadCount(), true);

		// Flush the store
		store.flushStore();
	}

	/** 
	 Moves the subfolders of the current folder to another folder.
	 
	 @param newFolder The target folder.
	 <p>ArgumentNullException Target folder instance is null.</p> <p>AsposeArgumentException Target folder node id is null</p> <p>InvalidOperationException The target folder cannot receive the subfolders of this folder.</p>
	*/
	public final void moveSubfolders(FolderInfo newFolder)
	{
		if (newFolder == null)
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		}

		if (newFolder.getFolderNodeId() == null)
		{
			throw new AsposeArgumentException(zbit.a(new byte[]{}));
		}

		if (folderNodeId.getPacked() == newFolder.folderNodeId.getPacked())
		{
			return;
		}

		if (store.isFolderDescendant(getFolderNodeId(), newFolder.getFolderNodeId()))
		{
			throw new InvalidOperationException(zbit.a(new byte[]{}));
		}

		if (!hasSubFolders())
		{
			return;
		}

		if (newFolder.hasSubFolders())
		{
			IGenericEnumerator<FolderInfo> folders = enumerateFolders().iterator();
			while (folders.hasNext())
			{
				FolderInfo folder = folders.next();
				store.linkFolder(newFolder.getFolderNodeId(), folder.getProperties(), folder.folderNodeId);
				raiseItemMoved(new ItemMovedEventArgs(folder, newFolder));
			}

			store.compactFolder(getFolderNodeId());
		}
		else
		{
			store.copyFolder(getFolderNodeId(), newFolder.getFolderNodeId());
		}

		// Clears the has-subfolders flag of the current folder
		setSubFoldersFlag((byte)(0x00 & 0xFF));

		// Sets the has-subfolders flag of the target folder if not set previously
		if (!newFolder.getProperties().get_Item(906625035L).getBoolean())
		{
			newFolder.setSubFoldersFlag((byte)(0xFF & 0x01));
		}

		// Flush the store
		store.flushStore();
	}

	/** 
	 Merges this instance with another instance copying all messages and folders including sub folders.
	 
	 @param sourceFolder Folder to be merged into this one.
	*/
	public final void mergeWith(FolderInfo sourceFolder)
	{
		mergeWith(sourceFolder, false);
	}

	/** 
	 Merges this instance with another instance copying all messages and folders including sub folders.
	 
	 @param sourceFolder Folder to be merged into this one.
	 @param recursiveHandler <p>Handles the item moved event recursively for sub folders.</p>
	*/
	public final void mergeWith(FolderInfo sourceFolder, boolean recursiveHandler)
	{
		ArgumentGuard.notNull(sourceFolder, zbit.a(new byte[]{}));

		if (ObjectEquality.equals(sourceFolder.store, this.store))
		{
			throw new InvalidOperationException(zbit.a(new byte[]{}));
		}

		if (recursiveHandler)
		{
			raiseItemMoved(new ItemMovedEventArgs(this, null));
		}

		int totalMsgs = 0;
		int unreadMsgs = 0;
		for (MapiMessage msgCopy : sourceFolder.enumerateMapiMessages())
		{
			byte[] messageEntryId = store.serializeMessage(getFolderNodeId(), msgCopy);
			String entryId = messageEntryId == null ? StringHelper.EMPTY : Base64Utils.encode(messageEntryId);

			totalMsgs++;
			if ((msgCopy.getFlags() & 1L) != 1L)
			{
				unreadMsgs++;
			}

			raiseItemMoved(new ItemMovedEventArgs(entryId, msgCopy.getProperties(), this));

			// Stops after ten messages when the license check returns 0
			if (totalMsgs == 10)
			{
				if (LicenseChecker.getLicenseState() == 0)
				{
					break;
				}
			}
		}

		updateCounts(totalMsgs, unreadMsgs, false);
		store.flushStore();

		// Copies sub folders if the source folder has any
		if (sourceFolder.hasSubFolders())
		{
			mergeSubFolders(sourceFolder, recursiveHandler);
		}
	}

	/** 
	 Deletes a contact or message from the current FolderInfo object.
	 
	 @param entryId The EntryId of the target contact or message or sub folder.
	*/
	public final void deleteChildItem(byte[] entryId)
	{
		if (entryId == null)
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		}

		deleteChildItems(Array.toGenericList(new String[]
		{
			Base64Utils.encode(entryId)
		}));
	}

	/** 
	 Deletes a collection of contacts or messages or sub folders from the current FolderInfo object.
	 
	 @param entryIdCollection The EntryId collection of contacts or messages or sub folders.
	*/
	public final void deleteChildItems(Iterable<String> entryIdCollection)
	{
		if (this.store.getStoreVersion() == 1)
		{
			throw new NotImplementedException(zbit.a(new byte[]{}));
		}

		if (!store.isUnicode())
		{
			throw new InvalidOperationException(zbit.a(new byte[]{}));
		}

		if (entryIdCollection == null)
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		}

		IGenericList<NodeId> messageFolderIds = new List<NodeId>();
		IGenericList<NodeId> folderNodeIds = new List<NodeId>();
		int unreadMsgsToSubtract = 0;
		for (String entryId : entryIdCollection)
		{
			NodeId nodeId = new NodeId(MapiPropertyUtils.readUInt32Field(Base64Utils.decode(entryId)));

			// Slot 2 marks a sub folder, slot 4 a message
			if (nodeId.getSlot() == 2)
			{
				store.deleteFolder(nodeId);
				folderNodeIds.addItem(nodeId);
			}
			else if (nodeId.getSlot() == 4)
			{
				// Counts unread messages being deleted
				MapiProperty p = store.getProperty(nodeId.getPacked(), 235339779L);
				if (p != null)
				{
					if (p.getData() != null && (p.getLong() & 1L) != 1L)
					{
						unreadMsgsToSubtract++;
					}
				}

				store.deleteFolder(nodeId);
				messageFolderIds.addItem(nodeId);
			}
			else
			{
				throw new InvalidOperationException(zbit.a(new byte[]{}));
			}
		}

		if (messageFolderIds.size() != 0)
		{
			store.addChildren(getFolderNodeId(), messageFolderIds);

			// Updates the number of all messages & unread messages
			updateCounts(messageFolderIds.size(), unreadMsgsToSubtract, true);
		}

		// Clears the has-subfolders flag when the store reports it for the deleted sub folders
		if (folderNodeIds.size() != 0)
		{
			if (store.hasChildren(getFolderNodeId(), folderNodeIds))
			{
				setSubFoldersFlag((byte)(0x00 & 0xFF));
			}
		}

		store.flushStore();
	}

	/** 
	 Updates a single message in this folder using corresponding fields of updatedMessage.
	 
	 @param entryId Message EntryId.
	 @param updatedMessage Message source to update this one message.
	*/
	public final void updateMessage(String entryId, MapiMessageItemBase updatedMessage)
	{
		if (StringHelper.isNullOrEmpty(entryId))
		{
			throw new ArgumentException(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		}

		if (updatedMessage == null)
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		}

		long nodeId = MapiPropertyUtils.readUInt32Field(Base64Utils.decode(entryId));

		MapiPropertyCollection diff = MapiPropertyUtils.diffProperties(store.getMessage(nodeId), updatedMessage.toMapiMessage());

		changeMessages(Array.toGenericList(new String[]
		{
			entryId
		}), diff);
	}

	/** 
	 Changes a collection of properties of the specified messages.
	 
	 @param entryIdCollection Collection of specified message entryids to change properties.
	 @param updatedProperties MapiPropertyCollection instance.
	*/
	public final void changeMessages(Iterable<String> entryIdCollection, MapiPropertyCollection updatedProperties)
	{
		if (this.store.getStoreVersion() == 1)
		{
			throw new NotImplementedException(zbit.a(new byte[]{}));
		}

		if (!store.isUnicode())
		{
			throw new InvalidOperationException(zbit.a(new byte[]{}));
		}

		if (entryIdCollection == null)
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		}

		if (updatedProperties == null)
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		}

		IGenericList<Long> messageNodeIds = new List<Long>();
		store.saveProperties(updatedProperties);
		for (String entryId : entryIdCollection)
		{
			NodeId nodeId = new NodeId(MapiPropertyUtils.readUInt32Field(Base64Utils.decode(entryId)));
			if (nodeId.getSlot() == 4)
			{
				store.setFolderProperties(nodeId, updatedProperties);
				messageNodeIds.addItem(nodeId.getPacked());
			}
			else
			{
				throw new InvalidOperationException(zbit.a(new byte[]{}));
			}
		}

		if (messageNodeIds.size() != 0)
		{
			store.updateProperties(this.folderNodeId, messageNodeIds, updatedProperties);

			// Updates unread count
			if (updatedProperties.containsKey(235339779L))
			{
				MapiProperty p = updatedProperties.get_Item(235339779L);
				updateCounts(0, messageNodeIds.size(), isPropertyFlagged(p));
			}
		}

		store.flushStore();
	}

	/** 
	 Changes a collection of properties of all messages in this folder.
	 
	 @param updatedProperties MapiPropertyCollection instance.
	*/
	public final void changeMessages(MapiPropertyCollection updatedProperties)
	{
		changeMessages(enumerateMessagesEntryId(), updatedProperties);
	}

	/** 
	 Sets ContainerClass property of the folder.
	 
	 @param containerClass Folder Container Class.
	*/
	public final void changeContainerClass(String containerClass)
	{
		if (!store.isUnicode())
		{
			throw new InvalidOperationException(zbit.a(new byte[]{}));
		}

		if (store.getStoreVersion() == 0)
		{
			if (!getProperties().containsKey(907214879L))
			{
				properties.add(907214879L, new MapiProperty(907214879L, EncodingProvider.getUnicode().encode(containerClass)));
			}
			else
			{
				getProperties().get_Item(907214879L).setDataCopy(EncodingProvider.getUnicode().encode(containerClass));
			}

			MapiPropertyCollection updatedProps = new MapiPropertyCollection();
			updatedProps.add(907214879L, properties.get_Item(907214879L));

			// Sets properties and flushes store
			store.setFolderProperties(folderNodeId, updatedProps);
			store.flushStore();
		}
		else
		{
			throw new NotImplementedException(zbit.a(new byte[]{}));
		}
	}

	/** 
	 Sets the DisplayName property of the folder.
	 
	 @param newName New display name.
	*/
	public final void changeDisplayName(String newName)
	{
		if (!store.isUnicode())
		{
			throw new InvalidOperationException(zbit.a(new byte[]{}));
		}

		if (store.getStoreVersion() == 0)
		{
			// Creates the display name property if not defined previously
			if (!getProperties().containsKey(805371935L))
			{
				properties.add(805371935L, new MapiProperty(805371935L, EncodingProvider.getUnicode().encode(newName)));
			}
			else
			{
				getProperties().get_Item(805371935L).setDataCopy(EncodingProvider.getUnicode().encode(newName));
			}

			MapiPropertyCollection updatedProps = new MapiPropertyCollection();
			updatedProps.add(805371935L, properties.get_Item(805371935L));

			// Sets properties and flushes store
			store.setFolderProperties(folderNodeId, updatedProps);
			store.flushStore();
		}
		else
		{
			throw new NotImplementedException(zbit.a(new byte[]{}));
		}
	}

	/** 
	 Updates both ContentCount & ContentUnreadCount properties.
	 
	 @param totalMessagesToAdd Messages to add or subtract.
	 @param totalUnreadMessagesToAdd Unread messages to add or subtract; applied only when positive.
	 @param subtractFromCounter Subtracts message and unread message counts from existing counter(s).
	*/
	final void updateCounts(int totalMessagesToAdd, int totalUnreadMessagesToAdd, boolean subtractFromCounter)
	{
		MapiPropertyCollection updateCountsProp = new MapiPropertyCollection();

		// Adds the number of messages for ContentCount property
		if (getProperties().get_Item(906100739L) != null && totalMessagesToAdd != 0)
		{
			int val = getProperties().get_Item(906100739L).getInt32();
			val = (subtractFromCounter) ? val - totalMessagesToAdd : val + totalMessagesToAdd;

			getProperties().get_Item(906100739L).setLongValue(val);
			updateCountsProp.add(906100739L, getProperties().get_Item(906100739L));
		}

		// Adds the number of unread messages for ContentUnreadCount property
		if (getProperties().get_Item(906166275L) != null && totalUnreadMessagesToAdd != 0)
		{
			int val = getProperties().get_Item(906166275L).getInt32();
			if (totalUnreadMessagesToAdd > 0)
			{
				val = (subtractFromCounter) ? val - totalUnreadMessagesToAdd : val + totalUnreadMessagesToAdd;
				getProperties().get_Item(906166275L).setLongValue(val);
				updateCountsProp.add(906166275L, getProperties().get_Item(906166275L));
			}
		}

		// Updates properties if not empty; otherwise, don't do anything
		if (updateCountsProp.size() > 0)
		{
			store.setFolderProperties(getFolderNodeId(), updateCountsProp);
		}
	}

	/** 
	 Sets the has-subfolders flag and writes it to the store.
	 
	 @param valueFlag A byte value.
	*/
	final void setSubFoldersFlag(byte valueFlag)
	{
		// Updates the local properties copy
		getProperties().get_Item(906625035L).setLongValue(valueFlag & 0xFF);

		// Writes the property to the store
		MapiPropertyCollection updateSubfoldersFlag = new MapiPropertyCollection();
		updateSubfoldersFlag.add(906625035L, getProperties().get_Item(906625035L));
		store.setFolderProperties(getFolderNodeId(), updateSubfoldersFlag);
	}

	final IGenericEnumerable<MessageInfo> enumerateMessagesByQuery(MailQuery query)
	{
		return store.enumerateMessageInfosFiltered(getFolderNodeId(), 0, -1, query, 1);
	}

	final boolean isWellKnownFolder()
	{
		if (store.cachedNames == null)
		{
			store.cachedNames = store.getFolderEntryIds();
		}

		for (String wellKnownFolder : store.cachedNames)
		{
			if (StringHelper.equals(wellKnownFolder, this.getEntryIdString()))
			{
				return true;
			}
		}

		// Otherwise matches by container class and display name
		return zbit.a(new byte[]{}).equals(getContainerClass()) || zbit.a(new byte[]{}).equals(getContainerClass()) && zbit.a(new byte[]{}).equals(getDisplayName());
	}

	private void mergeSubFolders(FolderInfo mergeFolder, boolean recursive)
	{
		Iterable<FolderInfo> mergeFolders = mergeFolder.getSubFolders();
		Iterable<FolderInfo> subFolders = getSubFolders();

		for (FolderInfo mergeFolderAsFolder : mergeFolders)
		{
			boolean hasFolder = false;
			for (FolderInfo folder : subFolders)
			{
				if (!StringHelper.equals(folder.getDisplayName(), mergeFolderAsFolder.getDisplayName()))
				{
					continue;
				}

				hasFolder = true;

				if (recursive)
				{
					folder.ItemMoved.add(itemMovedHandler);
				}

				folder.mergeWith(mergeFolderAsFolder, recursive);
				break;
			}

			if (!hasFolder)
			{
				if (mergeFolder.store.getStoreVersion() == 1)
				{
					MapiPropertyUtils.normalizeProperties(mergeFolderAsFolder.getProperties());
				}

				if (mergeFolderAsFolder.getProperties().containsKey(906100739L))
				{
					mergeFolderAsFolder.getProperties().get_Item(906100739L).setLongValue(0L);
				}

				NodeId newFolderId = store.addFolder(getFolderNodeId(), mergeFolderAsFolder.getProperties());

				FolderInfo newFolder = new FolderInfo(newFolderId, this.store);
				if (recursive)
				{
					newFolder.ItemMoved.add(itemMovedHandler);
				}

				(newFolder).mergeWith(mergeFolderAsFolder, recursive);
			}
		}
	}

	private void raiseMessageAdded(MessageAddedEventArgs args)
	{
		if (messageAddedHandler != null)
		{
			messageAddedHandler.invoke(this, args);
		}
	}

	private void raiseItemMoved(ItemMovedEventArgs args)
	{
		if (itemMovedHandler != null)
		{
			itemMovedHandler.invoke(this, args);
		}
	}

	private MapiMessage createMessageFromFile(String filePath, String messageClass)
	{
		String fileName = PathUtils.getFileName(filePath);

		MapiMessage message = new MapiMessage(zbit.a(new byte[]{}), zbit.a(new byte[]{}), fileName, StringHelper.EMPTY, 1);
		message.getRecipients().clear();

		// Set MessageClass of MapiMessage instance
		if (StringHelper.isNullOrEmpty(messageClass))
		{
			messageClass = zbit.a(new byte[]{});
		}

		message.setProperty(new MapiProperty(1703967L, EncodingProvider.getUnicode().encode(messageClass)));

		// Resets sender and recipient display properties
		message.setProperty(new MapiProperty(203030559L, new byte[0]));
		message.setProperty(new MapiProperty(203358239L, new byte[0]));
		message.setProperty(new MapiProperty(202965250L, new byte[0]));
		message.setProperty(new MapiProperty(203227394L, new byte[0]));
		message.setProperty(new MapiProperty(235143199L, new byte[0]));
		message.setProperty(new MapiProperty(235077663L, new byte[0]));
		message.setProperty(new MapiProperty(235012127L, new byte[0]));

		// Removes the body properties
		message.getProperties().remove(268435487L);
		message.getProperties().remove(269025538L);

		// Sets modification and delivery times to now
		DateTime now = DateTime.getNow().Clone();
		message.setProperty(MapiProperty.createMapiPropertyFromDateTimeObject(805830720L, now.Clone()));
		message.setProperty(MapiProperty.createMapiPropertyFromDateTimeObject(235274304L, now.Clone()));

		// Add file as attachment
		FileStream fs = FileUtils.openRead(filePath);
		try
		{
			byte[] arr = new byte[(int) fs.getLength()];
			fs.read(arr, 0, arr.length);

			message.getAttachments().add(fileName, arr);
			if (LicenseChecker.isLicensed())
			{
				Metered.reportStreamLength(fs);
			}
		}
		finally
		{
			if (fs != null)
			{
				fs.dispose();
			}
		}

		if (LicenseChecker.isLicensed())
		{
			Metered.reportOperation();
		}

		return message;
	}

	private static void storeContentHash(MapiMessage message)
	{
		if (message.getProperties().getStreamBytes() == null)
		{
			return;
		}

		String hash = TextCodec.encodeStream(new MemoryStream(message.getProperties().getStreamBytes()), EncodingProvider.getUnicode());
		message.setStringProperty(1712914463L, StringHelper.stripTrailing(StringHelper.substring(hash, 0, IntMath.min(hash.length(), 255))));
	}

	private static void normalizeMessageFlags(MapiMessage sourceMessage)
	{
		// Clears bit 0x4 of the message flags
		Integer messageFlagsValue = sourceMessage.getPropertyInt32(235339779L);
		if (messageFlagsValue != null)
		{
			byte[] flagValueBytes = BitConverter.getBytesInt32((int)(messageFlagsValue.intValue() & ~4L));
			sourceMessage.setProperty(new MapiProperty(235339779L, flagValueBytes));
		}
	}

	private static boolean isPropertyFlagged(MapiProperty prop)
	{
		if (prop != null)
		{
			if (prop.getData() != null)
			{
				return (prop.getLong() & 1L) == 1L;
			}
		}

		return false;
	}

	private FolderInfo createSubFolderPath(String sequencePath)
	{
		String[] folderSequences = StringHelper.split(sequencePath, new char[] {}, (short) 1);
		FolderInfo lastFolder = this;

		for (String name : folderSequences)
		{
			String containerClass = getContainerClass();

			FolderInfo folder = lastFolder.getSubFolder(name);
			if (folder == null)
			{
				folder = lastFolder.addSubFolder(name, StringHelper.isNullOrEmpty(containerClass) ? zbit.a(new byte[]{}) : containerClass);
			}

			lastFolder = folder;
		}

		return lastFolder;
	}
}
