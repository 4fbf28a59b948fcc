package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;

/**
 * Represents an IMAP client that can be used to work with an IMAP server.
 */
public final class ImapClient extends CredentialsByHostClient {

    /** 
     Begins asynchronous execution of the ListMessages method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to IMAP server. If null, a new connection to the IMAP server will be established.
     @param folderName Folder to list messages; if this parameter is null, then all messages from all folders will be retrieved.
     @param query Message query to be used for message listing.
     @param maxNumberOfMessages Max number of messages to be listed; if this parameter equals to zero, then there is no limit.
     @param messageExtraFields List of extra message fields associated with IMAP message.
     @param callback The delegate method to receive presentation on the asynchronous operation.
     @param state User defined state of the asynchronous operation.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginListMessages(IConnection connection, String folderName, MailQuery query, int maxNumberOfMessages, Iterable<String> messageExtraFields, AsyncCallback callback, Object state)
	{
		return ((connection == null) ? new ListMessagesAsync(this, folderName, query, maxNumberOfMessages, 0L, messageExtraFields, true) : new ListMessagesAsync(connection, folderName, query, maxNumberOfMessages, 0L, messageExtraFields, true)).beginInvoke(callback, state);
	}

    /** 
     Ends asynchronous execution of the ListMessages method and returns requested list of messages.
     
     @param asyncResult Represents the information of the asynchronous operation.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection endListMessages(IAsyncResult asyncResult)
	{
		return (ImapMessageInfoCollection) endInvoke(asyncResult);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param folderName Folder to list messages; if this parameter is null, then all messages from all folders will be retrieved.
     @param modificationSequence Modification sequence.
     @param retrieveRecursively Indicates recursively folder messages listing.
     @param messageExtraFields List of extra message fields associated with IMAP message.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(IConnection connection, String folderName, long modificationSequence, boolean retrieveRecursively, Iterable<String> messageExtraFields)
	{
		return endListMessages(beginListMessages(connection, folderName, modificationSequence, retrieveRecursively, messageExtraFields, null, null));
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(IConnection connection)
	{
		return listMessages(connection, null, 0L, false, null);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param folderName Folder to list messages; if this parameter is null, then all messages from all folders will be retrieved.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(IConnection connection, String folderName)
	{
		return listMessages(connection, folderName, 0L, false, null);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param retrieveRecursively Indicates recursively folder messages listing.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(IConnection connection, boolean retrieveRecursively)
	{
		return listMessages(connection, null, 0L, retrieveRecursively, null);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param modificationSequence Modification sequence.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(IConnection connection, long modificationSequence)
	{
		return listMessages(connection, null, modificationSequence, false, null);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param folderName Folder to list messages; if this parameter is null, then all messages from all folders will be retrieved.
     @param retrieveRecursively Indicates recursively folder messages listing.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(IConnection connection, String folderName, boolean retrieveRecursively)
	{
		return listMessages(connection, folderName, 0L, retrieveRecursively, null);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages()
	{
		return listMessages(null, null, 0L, false, null);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param messageExtraFields List of extra message fields associated with IMAP message.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(Iterable<String> messageExtraFields)
	{
		return listMessages(null, null, 0L, false, messageExtraFields);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param retrieveRecursively Indicates recursively folder messages listing.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(boolean retrieveRecursively)
	{
		return listMessages(null, null, 0L, retrieveRecursively, null);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param folderName Folder to list messages; if this parameter is null, then all messages from all folders will be retrieved.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(String folderName)
	{
		return listMessages(null, folderName, 0L, false, null);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param folderName Folder to list messages; if this parameter is null, then all messages from all folders will be retrieved.
     @param retrieveRecursively Indicates recursively folder messages listing.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(String folderName, boolean retrieveRecursively)
	{
		return listMessages(null, folderName, 0L, retrieveRecursively, null);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param folderName Folder to list messages; if this parameter is null, then all messages from all folders will be retrieved.
     @param retrieveRecursively Indicates recursively folder messages listing.
     @param messageExtraFields List of extra message fields associated with IMAP message.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(String folderName, boolean retrieveRecursively, Iterable<String> messageExtraFields)
	{
		return listMessages(null, folderName, 0L, retrieveRecursively, messageExtraFields);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param modificationSequence Modification sequence.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(long modificationSequence)
	{
		return listMessages(null, null, modificationSequence, false, null);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param folderName Folder to list messages; if this parameter is null, then all messages from all folders will be retrieved.
     @param query Message query to be used for message listing.
     @param maxNumberOfMessages Max number of messages to be listed; if this parameter equals to zero, then there is no limit.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(IConnection connection, String folderName, MailQuery query, int maxNumberOfMessages)
	{
		return endListMessages(beginListMessages(connection, folderName, query, maxNumberOfMessages, null, null, null));
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param query Message query to be used for message listing.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(IConnection connection, MailQuery query)
	{
		return listMessages(connection, null, query, 0);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param query Message query to be used for message listing.
     @param maxNumberOfMessages Max number of messages to be listed; if this parameter equals to zero, then there is no limit.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(IConnection connection, MailQuery query, int maxNumberOfMessages)
	{
		return listMessages(connection, null, query, maxNumberOfMessages);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param query Message query to be used for message listing.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(MailQuery query)
	{
		return listMessages(null, null, query, 0);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param folderName Folder to list messages; if this parameter is null, then all messages from all folders will be retrieved.
     @param query Message query to be used for message listing.
     @param maxNumberOfMessages Max number of messages to be listed; if this parameter equals to zero, then there is no limit.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(String folderName, MailQuery query, int maxNumberOfMessages)
	{
		return listMessages(null, folderName, query, maxNumberOfMessages);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param query Message query to be used for message listing.
     @param maxNumberOfMessages Max number of messages to be listed; if this parameter equals to zero, then there is no limit.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(MailQuery query, int maxNumberOfMessages)
	{
		return listMessages(null, null, query, maxNumberOfMessages);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param maxNumberOfMessages Max number of messages to be listed; if this parameter equals to zero, then there is no limit.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(IConnection connection, int maxNumberOfMessages)
	{
		return endListMessages(beginListMessages(connection, maxNumberOfMessages, null, null));
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param maxNumberOfMessages Max number of messages to be listed; if this parameter equals to zero, then there is no limit.
     @return The list of messages.
     */    
	public final ImapMessageInfoCollection listMessages(int maxNumberOfMessages)
	{
		return listMessages((IConnection)(null), maxNumberOfMessages);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param page Page settings.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(PageInfo page)
	{
		return beginListMessagesByPage(null, page.getItemsPerPage(), page.getPageOffset(), null, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param page Page settings.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(PageInfo page, AsyncCallback callback)
	{
		return beginListMessagesByPage(null, page.getItemsPerPage(), page.getPageOffset(), callback, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param page Page settings.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(PageInfo page, AsyncCallback callback, Object state)
	{
		return beginListMessagesByPage(null, page.getItemsPerPage(), page.getPageOffset(), callback, state);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param page The page settings.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, PageInfo page)
	{
		return beginListMessagesByPage(connection, page.getItemsPerPage(), page.getPageOffset(), null, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param page The page settings.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, PageInfo page, AsyncCallback callback)
	{
		return beginListMessagesByPage(connection, page.getItemsPerPage(), page.getPageOffset(), callback, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param page The page settings.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, PageInfo page, AsyncCallback callback, Object state)
	{
		return beginListMessagesByPage(connection, page.getItemsPerPage(), page.getPageOffset(), callback, state);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param itemsPerPage Number of items per page 
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(int itemsPerPage)
	{
		return beginListMessagesByPage(null, itemsPerPage, 0, null, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param itemsPerPage Number of items per page 
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(int itemsPerPage, AsyncCallback callback)
	{
		return beginListMessagesByPage(null, itemsPerPage, 0, callback, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param itemsPerPage Number of items per page 
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(int itemsPerPage, AsyncCallback callback, Object state)
	{
		return beginListMessagesByPage(null, itemsPerPage, 0, callback, state);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param itemsPerPage Number of items per page 
     @param pageOffset Shift of the current page 
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(int itemsPerPage, int pageOffset)
	{
		return beginListMessagesByPage(null, itemsPerPage, pageOffset, null, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param itemsPerPage Number of items per page 
     @param pageOffset Shift of the current page 
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(int itemsPerPage, int pageOffset, AsyncCallback callback)
	{
		return beginListMessagesByPage(null, itemsPerPage, pageOffset, callback, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param itemsPerPage Number of items per page 
     @param pageOffset Shift of the current page 
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(int itemsPerPage, int pageOffset, AsyncCallback callback, Object state)
	{
		return beginListMessagesByPage(null, itemsPerPage, pageOffset, callback, state);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param itemsPerPage Number of items per page 
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage)
	{
		return beginListMessagesByPage(connection, itemsPerPage, 0, null, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param itemsPerPage Number of items per page 
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage, AsyncCallback callback)
	{
		return beginListMessagesByPage(connection, itemsPerPage, 0, callback, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param itemsPerPage Number of items per page 
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage, AsyncCallback callback, Object state)
	{
		return beginListMessagesByPage(connection, itemsPerPage, 0, callback, state);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param itemsPerPage Number of items per page 
     @param pageOffset Shift of the current page 
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage, int pageOffset)
	{
		return beginListMessagesByPage(connection, itemsPerPage, pageOffset, null, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param itemsPerPage Number of items per page 
     @param pageOffset Shift of the current page 
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage, int pageOffset, AsyncCallback callback)
	{
		return beginListMessagesByPage(connection, itemsPerPage, pageOffset, callback, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param itemsPerPage Number of items per page 
     @param pageOffset Shift of the current page 
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage, int pageOffset, AsyncCallback callback, Object state)
	{
		return ((connection == null) ? new ListMessagesByPageAsync(this, null, itemsPerPage, pageOffset, 0L, null, true) : new ListMessagesByPageAsync(connection, null, itemsPerPage, pageOffset, 0L, null, true)).beginInvoke(callback, state);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param pageInfo The page settings.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, PageInfo pageInfo)
	{
		return beginListMessagesByPage(null, folderName, query, pageInfo, null, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param pageInfo The page settings.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, PageInfo pageInfo, AsyncCallback callback)
	{
		return beginListMessagesByPage(null, folderName, query, pageInfo, callback, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param pageInfo The page settings.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, PageInfo pageInfo, AsyncCallback callback, Object state)
	{
		return beginListMessagesByPage(null, folderName, query, pageInfo, callback, state);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param itemsPerPage Number of items per page 
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, int itemsPerPage)
	{
		return beginListMessagesByPage(null, folderName, query, new PageInfo(0, itemsPerPage, 0, false), null, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param itemsPerPage Number of items per page 
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, int itemsPerPage, AsyncCallback callback)
	{
		return beginListMessagesByPage(null, folderName, query, new PageInfo(0, itemsPerPage, 0, false), callback, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param itemsPerPage Number of items per page 
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, int itemsPerPage, AsyncCallback callback, Object state)
	{
		return beginListMessagesByPage(null, folderName, query, new PageInfo(0, itemsPerPage, 0, false), callback, state);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param itemsPerPage Number of items per page 
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query, int itemsPerPage)
	{
		return beginListMessagesByPage(connection, folderName, query, new PageInfo(0, itemsPerPage, 0, false), null, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param itemsPerPage Number of items per page 
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query, int itemsPerPage, AsyncCallback callback)
	{
		return beginListMessagesByPage(connection, folderName, query, new PageInfo(0, itemsPerPage, 0, false), callback, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param itemsPerPage Number of items per page 
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query, int itemsPerPage, AsyncCallback callback, Object state)
	{
		return beginListMessagesByPage(connection, folderName, query, new PageInfo(0, itemsPerPage, 0, false), callback, state);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param pageInfo The page settings.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query, PageInfo pageInfo)
	{
		return beginListMessagesByPage(connection, folderName, query, pageInfo, null, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param pageInfo The page settings.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query, PageInfo pageInfo, AsyncCallback callback)
	{
		return beginListMessagesByPage(connection, folderName, query, pageInfo, callback, null);
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param pageInfo The page settings.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query, PageInfo pageInfo, AsyncCallback callback, Object state)
	{
		return ((connection == null) ? new ListMessagesByPageAsync(this, folderName, query, pageInfo, 0L, null, true) : new ListMessagesByPageAsync(connection, folderName, query, pageInfo, 0L, null, true)).beginInvoke(callback, state);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param itemsPerPage Number of items per page 
     @param pageOffset Shift of the current page 
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final ImapPageInfo listMessagesByPage(int itemsPerPage, int pageOffset)
	{
		return listMessagesByPage(null, itemsPerPage, pageOffset);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param itemsPerPage Number of items per page
     @param pageOffset  Shift of the current page
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final ImapPageInfo listMessagesByPage(IConnection connection, int itemsPerPage, int pageOffset)
	{
		return endListMessagesByPage(beginListMessagesByPage(connection, itemsPerPage, pageOffset));
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param itemsPerPage Number of items per page 
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final ImapPageInfo listMessagesByPage(IConnection connection, int itemsPerPage)
	{
		return listMessagesByPage(connection, itemsPerPage, 0);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param itemsPerPage Number of items per page 
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final ImapPageInfo listMessagesByPage(int itemsPerPage)
	{
		return listMessagesByPage((IConnection)(null), itemsPerPage, 0);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param page The page settings.
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use ItemsPerPage and PageOffset properties to browse through several pages of messages.
     */    
	@Deprecated
	public final ImapPageInfo listMessagesByPage(PageInfo page)
	{
		return listMessagesByPage((IConnection)(null), page);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param page The page settings.
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final ImapPageInfo listMessagesByPage(IConnection connection, PageInfo page)
	{
		return listMessagesByPage(connection, page.getItemsPerPage(), page.getPageOffset());
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param itemsPerPage  Number of items per page
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final ImapPageInfo listMessagesByPage(String folderName, MailQuery query, int itemsPerPage)
	{
		return listMessagesByPage(null, folderName, query, new PageInfo(0, itemsPerPage, 0, false));
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param pageInfo The page settings.
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final ImapPageInfo listMessagesByPage(String folderName, MailQuery query, PageInfo pageInfo)
	{
		return listMessagesByPage(null, folderName, query, pageInfo);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param itemsPerPage Number of items per page 
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final ImapPageInfo listMessagesByPage(IConnection connection, String folderName, MailQuery query, int itemsPerPage)
	{
		return listMessagesByPage(connection, folderName, query, new PageInfo(0, itemsPerPage, 0, false));
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param connection Connection to an IMAP server. If null, then a new connection to the server will be established.
     @param folderName Folder to list messages; if this parameter is null, then all messages from the IMAP server will be retrieved.
     @param query Message query to be used for message listing.
     @param pageInfo The page settings.
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	@Deprecated
	public final ImapPageInfo listMessagesByPage(IConnection connection, String folderName, MailQuery query, PageInfo pageInfo)
	{
		return endListMessagesByPage(beginListMessagesByPage(connection, folderName, query, pageInfo));
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param itemsPerPage Number of items per page 
     @param pageOffset Shift of the current page 
     @param settings The page settings.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	public final IAsyncResult beginListMessagesByPage(int itemsPerPage, int pageOffset, PageSettingsAsync settings)
	{
		ListMessagesByPageAsync listRequest = (settings.getConnection() == null) ? new ListMessagesByPageAsync(this, settings.getFolderName(), itemsPerPage, pageOffset, 0L, null, settings.getAscendingSorting()) : new ListMessagesByPageAsync(settings.getConnection(), settings.getFolderName(), itemsPerPage, pageOffset, 0L, null, settings.getAscendingSorting());
		listRequest.setIgnoreExceptions(settings.getIgnoreExceptions());
		return listRequest.beginInvoke(settings.getCallback(), settings.getState());
	}

    /** 
     Begins asynchronous execution of the listMessagesByPage method to obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param query Message query to be used for message listing.
     @param pageInfo Page settings.
     @param settings The page settings.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	public final IAsyncResult beginListMessagesByPage(MailQuery query, PageInfo pageInfo, PageSettingsAsync settings)
	{
		return ((settings.getConnection() == null) ? new ListMessagesByPageAsync(this, settings.getFolderName(), query, pageInfo, 0L, null, settings.getAscendingSorting()) : new ListMessagesByPageAsync(settings.getConnection(), settings.getFolderName(), query, pageInfo, 0L, null, settings.getAscendingSorting())).beginInvoke(settings.getCallback(), settings.getState());
	}

    /** 
     Ends asynchronous execution of the ListMessagesByPage method and returns requested list of messages with info about the page.
     
     @param asyncResult Represents the information of the asynchronous operation.
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	public final ImapPageInfo endListMessagesByPage(IAsyncResult asyncResult)
	{
		return (ImapPageInfo) endInvoke(asyncResult);
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param itemsPerPage Number of items per page 
     @param settings The page settings.
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	public final ImapPageInfo listMessagesByPage(int itemsPerPage, PageSettings settings)
	{
		return endListMessagesByPage(beginListMessagesByPage(itemsPerPage, 0, new PageSettingsAsync(settings)));
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param itemsPerPage Number of items per page 
     @param pageOffset Shift of the current page 
     @param settings The page settings.
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	public final ImapPageInfo listMessagesByPage(int itemsPerPage, int pageOffset, PageSettings settings)
	{
		return endListMessagesByPage(beginListMessagesByPage(itemsPerPage, pageOffset, new PageSettingsAsync(settings)));
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param pageInfo Page settings.
     @param settings The page settings.
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	public final ImapPageInfo listMessagesByPage(PageInfo pageInfo, PageSettings settings)
	{
		return endListMessagesByPage(beginListMessagesByPage(pageInfo.getItemsPerPage(), pageInfo.getPageOffset(), new PageSettingsAsync(settings)));
	}

    /** 
     Obtain the list of messages in the mailbox of user associated with the current object by the host, port, username and password.
     
     @param query Message query to be used for message listing.
     @param pageInfo Page settings.
     @param settings The page settings.
     @return An ImapPageInfo object that represents the list of messages with info about the page.
     Use PageOffset and ItemsPerPage properties to show several pages of messages.
     */    
	public final ImapPageInfo listMessagesByPage(MailQuery query, PageInfo pageInfo, PageSettings settings)
	{
		return endListMessagesByPage(beginListMessagesByPage(query, pageInfo, new PageSettingsAsync(settings)));
	}

    /** 
     Begins asynchronous execution of the MoveFolder method that moves folder to a new parent folder. 
     
     @param newParentFolder The new parent folder.
     @param folderName The folder that should be moved.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveFolder(String newParentFolder, String folderName)
	{
		return beginMoveFolder(null, newParentFolder, folderName, null, null);
	}

    /** 
     Begins asynchronous execution of the MoveFolder method that moves folder to a new parent folder. 
     
     @param newParentFolder The new parent folder.
     @param folderName The folder that should be moved.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveFolder(String newParentFolder, String folderName, AsyncCallback callback)
	{
		return beginMoveFolder(null, newParentFolder, folderName, callback, null);
	}

    /** 
     Begins asynchronous execution of the MoveFolder method that moves folder to a new parent folder. 
     
     @param newParentFolder The new parent folder.
     @param folderName The folder that should be moved.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveFolder(String newParentFolder, String folderName, AsyncCallback callback, Object state)
	{
		return beginMoveFolder(null, newParentFolder, folderName, callback, state);
	}

    /** 
     Begins asynchronous execution of the MoveFolder method that moves folder to a new parent folder at IMAP server. 
     
     @param connection - connection to an imap server. If null, then a new connection to the server will be established.
     @param newParentFolder The new parent folder.
     @param folderName The folder that should be moved.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveFolder(IConnection connection, String newParentFolder, String folderName)
	{
		return beginMoveFolder(connection, newParentFolder, folderName, null, null);
	}

    /** 
     Begins asynchronous execution of the MoveFolder method that moves folder to a new parent folder at IMAP server. 
     
     @param connection - connection to an imap server. If null, then a new connection to the server will be established.
     @param newParentFolder The new parent folder.
     @param folderName The folder that should be moved.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveFolder(IConnection connection, String newParentFolder, String folderName, AsyncCallback callback)
	{
		return beginMoveFolder(connection, newParentFolder, folderName, callback, null);
	}

    /** 
     Begins asynchronous execution of the MoveFolder method that moves folder to a new parent folder at IMAP server. 
     
     @param connection - connection to an imap server. If null, then a new connection to the server will be established.
     @param newParentFolder The new parent folder.
     @param folderName The folder that should be moved.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveFolder(IConnection connection, String newParentFolder, String folderName, AsyncCallback callback, Object state)
	{
		return ((connection == null) ? new MoveFolderAsync(this, newParentFolder, folderName) : new MoveFolderAsync(connection, newParentFolder, folderName)).beginInvoke(callback, state);
	}

    /** 
     The method should be called to finish the asynchronous MoveFolder  operation.
     
     @param asyncResult The reference to the pending asynchronous request to finish.
     */    
	public final void endMoveFolder(IAsyncResult asyncResult)
	{
		endInvoke(asyncResult);
	}

    /** 
     Moves folder to a new parent folder in the mailbox of user associated with the current object by the host, port, username and password. 
     
     @param newParentFolder The new parent folder.
     @param folderName The folder that should be moved.
     */    
	public final void moveFolder(String newParentFolder, String folderName)
	{
		endMoveFolder(beginMoveFolder(null, newParentFolder, folderName, null, null));
	}

    /** 
     Moves folder to a new parent folder at IMAP server. 
     
     @param connection - connection to an imap server. If null, then a new connection to the server will be established.
     @param newParentFolder The new parent folder.
     @param folderName The folder that should be moved.
     */    
	public final void moveFolder(IConnection connection, String newParentFolder, String folderName)
	{
		endMoveFolder(beginMoveFolder(connection, newParentFolder, folderName, null, null));
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param connection - connection to an imap server. If null, then a new connection to the server will be established.
     @param uniqueId The message unique identifier (UID).
     @param folderName The name of the target folder.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, String folderName)
	{
		return beginMoveMessage(connection, uniqueId, folderName, false, null, null);
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param connection - connection to an imap server. If null, then a new connection to the server will be established.
     @param uniqueId The message unique identifier (UID).
     @param folderName The name of the target folder.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, String folderName, AsyncCallback callback)
	{
		return beginMoveMessage(connection, uniqueId, folderName, false, callback, null);
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param connection - connection to an imap server. If null, then a new connection to the server will be established.
     @param uniqueId The message unique identifier (UID).
     @param folderName The name of the target folder.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, String folderName, AsyncCallback callback, Object state)
	{
		return beginMoveMessage(connection, uniqueId, folderName, false, callback, state);
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param connection - connection to an imap server. If null, then a new connection to the server will be established.
     @param sequenceNumber The message sequence number in the mailbox.
     @param folderName The name of the target folder.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(IConnection connection, int sequenceNumber, String folderName)
	{
		return beginMoveMessage(connection, sequenceNumber, folderName, false, null, null);
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param connection - connection to an imap server. If null, then a new connection to the server will be established.
     @param sequenceNumber  The message sequence number in the mailbox.
     @param folderName The name of the target folder.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(IConnection connection, int sequenceNumber, String folderName, AsyncCallback callback)
	{
		return beginMoveMessage(connection, sequenceNumber, folderName, false, callback, null);
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param connection - connection to an imap server. If null, then a new connection to the server will be established.
     @param sequenceNumber  The message sequence number in the mailbox.
     @param folderName The name of the target folder.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(IConnection connection, int sequenceNumber, String folderName, AsyncCallback callback, Object state)
	{
		return beginMoveMessage(connection, sequenceNumber, folderName, false, callback, state);
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param uniqueId The message unique identifier (UID).
     @param folderName The name of the target folder.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(String uniqueId, String folderName)
	{
		return beginMoveMessage(null, uniqueId, folderName, false, null, null);
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param uniqueId The message unique identifier (UID).
     @param folderName The name of the target folder.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(String uniqueId, String folderName, AsyncCallback callback)
	{
		return beginMoveMessage(null, uniqueId, folderName, false, callback, null);
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param uniqueId The message unique identifier (UID).
     @param folderName The name of the target folder.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(String uniqueId, String folderName, AsyncCallback callback, Object state)
	{
		return beginMoveMessage(null, uniqueId, folderName, false, callback, state);
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param sequenceNumber  The message sequence number in the mailbox.
     @param folderName The name of the target folder.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(int sequenceNumber, String folderName)
	{
		return beginMoveMessage(null, sequenceNumber, folderName, false, null, null);
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param sequenceNumber  The message sequence number in the mailbox.
     @param folderName The name of the target folder.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(int sequenceNumber, String folderName, AsyncCallback callback)
	{
		return beginMoveMessage(null, sequenceNumber, folderName, false, callback, null);
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param sequenceNumber  The message sequence number in the mailbox.
     @param folderName The name of the target folder.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(int sequenceNumber, String folderName, AsyncCallback callback, Object state)
	{
		return beginMoveMessage(null, sequenceNumber, folderName, false, callback, state);
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param connection - connection to an imap server. If null, then a new connection to the server will be established.
     @param uniqueId The message unique identifier (UID).
     @param folderName The name of the target folder.
     @param commitDeletions Indicates whether deletions should be committed.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, String folderName, boolean commitDeletions)
	{
		return beginMoveMessage(connection, uniqueId, folderName, commitDeletions, null, null);
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param connection - connection to an imap server. If null, then a new connection to the server will be established.
     @param uniqueId The message unique identifier (UID).
     @param folderName The name of the target folder.
     @param commitDeletions Indicates whether deletions should be committed.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, String folderName, boolean commitDeletions, AsyncCallback callback)
	{
		return beginMoveMessage(connection, uniqueId, folderName, commitDeletions, callback, null);
	}

    /** 
     Starts asynchronous execution of the MoveMessage method that moves a message to another folder.
     
     @param connection - connection to an imap server. If null, then a new connection to the server will be established.
     @param uniqueId The message unique identifier (UID).
     @param folderName The name of the target folder.
     @param commitDeletions Indicates whether deletions should be committed.
     @param callback An optional asynchronous callback, to be called when the operation is complete.
     @param state A user-defined state object that is passed to the callback procedure. Retrieve this object from within the callback procedure using the AsyncState property.
     @return IAsyncResult object that represents the status of the asynchronous operation. 
     */    
	public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, String folderName, boolean commitDeletions, AsyncCallback callback, Object state)
	{
		if (StringHelper.isNullOrEmpty(uniqueId))
			throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}));
		if (StringHelper.isNullOrEmpty(folderName))
			throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}));
		return ((connection == null) ? new MoveMessageAsync(this, folderName, uniqueId, commitDeletions) : new MoveMessageAsync(connection, folderName, uniqueId, commitDeletions)).beginInvoke(callback, state);
	}

}
