package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;

public interface IEWSClient extends IExchangeClientBase {
    boolean getUseDateInLogFileName();

    void setUseDateInLogFileName(boolean value);

    String getLogFileName();

    void setLogFileName(String value);

    String getTimezoneId();

    void setTimezoneId(String value);

    String getCurrentCalendarFolderUri();

    void setCurrentCalendarFolderUri(String value);

    boolean getEnableDecompression();

    void setEnableDecompression(boolean value);

    boolean getUseSlashAsFolderSeparator();

    void setUseSlashAsFolderSeparator(boolean value);

    ExchangeMessageInfoCollection listMessages(String folderUri, String filter, boolean includeSubFolders);

    ExchangeMessageInfoCollection listMessages(String folderUri, String filter, MailQuery query);

    ExchangeMessageInfoCollection listMessages(String folderUri, boolean includeSubFolders);

    ExchangeMessageInfoCollection listMessagesByPropertyDescriptor(String folderUri, int pageSize, Iterable<PropertyDescriptor> propertyDescriptorList);

    ExchangeMessageInfoCollection listMessages(String folderUri, MailQuery query);

    ExchangeMessageInfoCollection listMessages(String folderUri, MailQuery query, boolean includeSubFolders);

    ExchangeMessageInfoCollection listMessages(String folderUri, int pageSize, MailQuery query, boolean includeSubFolders);

    ExchangeMessageInfoCollection listMessages(Iterable<String> folderUris);

    ExchangeMessageInfoCollection listMessages();

    ExchangeMessageInfoCollection listMessages(String folderUri, int pageSize, MailQuery query);

    ExchangeMessageInfoCollection listMessagesFromPublicFolder(String folderUri);

    ExchangeMessageInfoCollection listMessagesFromPublicFolder(ExchangeFolderInfo folderInfo);

    String moveItem(String messageUrl, String destinationFolder);

    void send(String recipientTo, String senderEmail, String subject, String body);

    void send(MailMessage message, FollowUpOptions followUpOptions);

    void deleteFolder(String folderUri, boolean deleteSubFolder);

    /**
     * Lists messages.
     *
     * @param folderUri
     * @return <code>ExchangeMessageInfoCollection</code>
     */
    @Deprecated
    public ExchangeMessageInfoCollection findMessages(String folderUri);

    // Represents exchange type
    int getExchangeType();

    // Represents exchange version
    int getServerVersion();

    void setReadFlag(String messageUrl, boolean unreadFlag);

    MessageTrackingReportInfo[] findMessageTrackingReport(FindMessageTrackingReportOptions criteria);

    MessageTrackingReport getMessageTrackingReport(GetMessageTrackingReportOptions criteria);

    MailTips[] getMailTips(GetMailTipsOptions options);

    void createUserConfiguration(UserConfiguration userConfiguration);

    void updateUserConfiguration(UserConfiguration userConfiguration);

    UserConfiguration getUserConfiguration(UserConfigurationName userConfigurationName);

    void deleteUserConfiguration(UserConfigurationName userConfigurationName);

    void createInboxRule(InboxRule rule);

    void createInboxRule(InboxRule rule, String folderUri);

    void updateInboxRule(InboxRule rule);

    void updateInboxRule(InboxRule rule, String folderUri);

    void deleteInboxRule(String ruleId);

    void deleteInboxRule(String ruleId, String folderUri);

    InboxRule[] getInboxRules();

    InboxRule[] getInboxRules(String folderUri);

    ExchangeStreamedItem[] exportItems(String... itemUrls);

    ExchangeUploadItemResult[] updateItems(ExchangeStreamedItem[] items, String folderUri);

    ExchangeUploadItemResult[] createItems(ExchangeStreamedItem[] items, String folderUri);

    ExchangeConversation[] findConversations(String folderUri);

    void deleteConversationItems(String conversationId);

    void deleteConversationItems(String conversationId, String folderUri);

    void moveConversationItems(String conversationId, String destinationFolderUri);

    void moveConversationItems(String conversationId, String folderUri, String destinationFolderUri);

    void copyConversationItems(String conversationId, String destinationFolderUri);

    void copyConversationItems(String conversationId, String folderUri, String destinationFolderUri);

    void setConversationReadState(String conversationId, boolean readState);

    void setConversationReadState(String conversationId, String folderUri, boolean readState);

    String copyItem(String messageUrl, String destinationFolderUri);

    void emptyFolder(String folderUri);

    void emptyFolder(String folderUri, int folderEmptyOptions);

    ExchangeFolderInfo createPublicFolder(String folderName, ExchangeFolderPermissionCollection permissions);

    ExchangeFolderInfo createPublicFolder(String folderName, String parentFolderUri, ExchangeFolderPermissionCollection permissions);

    ExchangeFolderInfo createPublicFolder(String folderName, ExchangeFolderPermissionCollection permissions,
            int folderType);

    void mailEnablePublicFolder(String folderUri);

    void mailDisablePublicFolder(String folderUri);

    ExchangeFolderInfo getFolderInfo(String folderId);

    void impersonateUser(int type, String userId);

    void resetImpersonation();

    /**
     * Assign delegate access to a user
     *
     * @param userId User to which access will be assigned
     * @param permissionLevel Enum ExchangeDelegatePermissionLevel
     * @param folderId folder that will be delegated
     */
    void delegateAccess(String userId, int permissionLevel, String folderId);

    /**
     * Assign delegate access to a user
     *
     * @param user object delegate user
     * @param folderId folder that will be delegated
     */
    void delegateAccess(ExchangeDelegateUser user, String folderId);

    /**
     * Assign delegate access to list of users
     */
    void delegateAccess(ExchangeDelegateUserCollection delegateInfos, String folderId);

    ExchangeDelegateUserCollection listDelegates(String folderId);

    void updateDelegate(ExchangeDelegateUser delegateUser, String folderId);

    void updateDelegates(ExchangeDelegateUserCollection delegateUsers, String folderId);

    void closeAccess(String userId, String folderId);

    void closeAccess(ExchangeFolderUserInfo folderUser, String folderId);

    void closeAccess(ExchangeDelegateUser delegateUser, String folderId);

    void closeAccess(ExchangeDelegateUserCollection delegateInfos, String folderId);

    void deleteFolders(ExchangeFolderInfoCollection folders);

    void deleteFolders(StringCollection urls);

    void deleteFolders(ExchangeFolderInfoCollection folders, boolean isHardDelete);

    void deleteFolders(StringCollection urls, boolean isHardDelete);

    ExchangeUserAvailability checkUserAvailability(String user, DateRange dateRange);

    ExchangeUserAvailabilityCollection checkUserAvailability(StringCollection users, DateRange dateRange);

    Appointment fetchAppointment(String appointmentId);

    Appointment fetchAppointment(String appointmentId,
                                 String folderUri);

    ExchangeFolderInfo createFolder(String folderName);

    ExchangeFolderInfo createFolder(String folderName, String parentFolderUri);

    ExchangeFolderInfo createFolder(String folderName, String parentFolderUri,
            ExchangeFolderPermissionCollection permissions);

    ExchangeFolderInfo createFolder(String folderName, String parentFolderUri,
            ExchangeFolderPermissionCollection permissions, String folderClass);

    ExchangeFolderInfo createFolder(String folderName, int type);

    ExchangeFolderInfo createFolder(String folderName, String parentFolderUri,
            int type);

    String createTask(ExchangeTask task);

    String createTask(String folderUri,
            ExchangeTask task);

    ExchangeTask fetchTask(String taskId);

    void updateTask(ExchangeTask task);

    void updateTask(ExchangeTask task, int conflictResolution);

    ExchangePermissionCollection getFolderPermissions(String folderUri);

    void setRootFolderEventFilter(int eventFilter);

    int getRootFolderEventFilter();

    void setCalendarFolderEventFilter(int eventFilter);

    int getCalendarFolderEventFilter();

    void setContactsFolderEventFilter(int eventFilter);

    int getContactsFolderEventFilter();

    void setDeletedItemsFolderEventFilter(int eventFilter);

    int getDeletedItemsFolderEventFilter();

    void setDraftsFolderEventFilter(int eventFilter);

    int getDraftsFolderEventFilter();

    void setInboxFolderEventFilter(int eventFilter);

    int getInboxFolderEventFilter();

    void setJournalFolderEventFilter(int eventFilter);

    int getJournalFolderEventFilter();

    void setNotesFolderEventFilter(int eventFilter);

    int getNotesFolderEventFilter();

    void setOutboxFolderEventFilter(int eventFilter);

    int getOutboxFolderEventFilter();

    void setSentItemsFolderEventFilter(int eventFilter);

    int getSentItemsFolderEventFilter();

    void setTasksFolderEventFilter(int eventFilter);

    int getTasksFolderEventFilter();

    void setNotificationTimeout(int notificationTimeout);

    int getNotificationTimeout();

    void setNotificationsCheckInterval(int notificationsCheckInterval);

    int getNotificationsCheckInterval();

    void updateSubscription();

    void resetSubscription();

    /**
     * Returns a collection of <code>Appointment</code> objects. Only objects from
     * 'Calendar' folder will be returned.
     *
     * @return a collection of <code>Appointment</code> objects
     */
    Appointment[] listAppointments();

    Appointment[] listAppointments(String folderUri);

    Appointment[] listAppointments(String folderUri, boolean downloadAttachments);

    Appointment[] listAppointments(boolean downloadAttachments);

    Appointment[] listAppointments(MailQuery query);

    Appointment[] listAppointments(String folderUri, MailQuery query);

    Appointment[] listAppointments(MailQuery query, boolean downloadAttachments);

    Appointment[] listAppointments(String folderUri, MailQuery query, boolean downloadAttachments);

    /**
     * This method creates and saves an appointment item. The item will be saved into the
     * default calendar folder.
     *
     * @param appointment the <code>Appointment</code> object
     * @return returns the id of the new Appointment item that was saved into the mailbox
     */
    String createAppointment(Appointment appointment);

    String createAppointment(Appointment appointment, String folderUri);

    String createAppointment(MapiCalendar calendar, String folderUri, boolean sendInvitations);

    String createAppointment(MapiCalendar calendar);

    String createAppointment(MapiCalendar calendar, String folderUri);

    void updateAppointment(MapiCalendar calendar);

    void updateAppointment(MapiCalendar calendar, String folderUri);

    void updateAppointment(Appointment appointment);

    void updateAppointment(Appointment appointment, String folderUri);

    void cancelAppointment(MapiCalendar calendar);

    void cancelAppointment(MapiCalendar calendar, String folderUri);

    void cancelAppointment(Appointment appointment);

    void cancelAppointment(Appointment appointment, String folderUri);

    void cancelAppointment(String appointmentId);

    void cancelAppointment(String appointmentId, String folderUri);

    UnifiedMessagingConfiguration getUMConfiguration();

    String playOnPhone(String dialString, String mailboxId);

    void disconnectPhoneCall(String phoneCallId);

    CallInformation getCallInfo(String phoneCallId);

    String[] getServerTimeZoneIds();

    String[] getServerTimeZoneIds(String... timeZoneIds);

    String[] getServerTimeZoneIds(Iterable<String> timeZoneIds);

    String[] markAsJunk(boolean isJunk, String... itemIds);

    String[] markAsJunk(boolean isJunk, boolean moveItem, String... itemIds);

    String[] markAsJunk(boolean isJunk, Iterable<String> itemIds);

    String[] markAsJunk(boolean isJunk, boolean moveItem, Iterable<String> itemIds);

    void markAsJunk(boolean isJunk, boolean moveItem, Iterable<String> itemIds,
                    String[][] destinationFolderNames, String[][] formatInfos,
                    String[][] resultInfos);

    void markAllItemsAsRead();

    void markAllItemsAsUnread();

    void markAllItemsAsRead(String... folderNames);

    void markAllItemsAsUnread(String... folderNames);

    void markAllItemsAsRead(Iterable<String> folderNames);

    void markAllItemsAsUnread(Iterable<String> folderNames);

    void markAllItems(boolean isRead, String... folderNames);

    void markAllItems(boolean isRead, boolean isRecursive, String... folderNames);

    void markAllItems(boolean isRead, boolean isRecursive, Iterable<String> folderNames);

    void reply(MailMessage message, ExchangeMessageInfo exchangeMessageInfo);

    void replyAll(MailMessage message, ExchangeMessageInfo exchangeMessageInfo);

    void forward(MailMessage message, ExchangeMessageInfo exchangeMessageInfo);

    /**
     * Updates an existing contact item and saves it to the mailbox.
     *
     * @param contact
     */
    void updateContact(Contact contact);

    /**
     * Gets a contact in the specified folder.
     *
     * @param identifier The contact identifier of the contact to get.
     * @return A contact for the specified folder and contact ID, without optional properties.
     */
    Contact getContact(ObjectIdentifier identifier);

    /**
     * Gets a contact in the specified folder.
     *
     * @param identifier    The contact identifier of the contact to get.
     * @param optionalProps The optional property configuration.
     * @return The specified contact.
     */
    Contact getContact(ObjectIdentifier identifier, int optionalProps);

    /**
     * Gets a contact in the specified folder.
     *
     * @param contactID The contact identifier of the contact to get.
     * @return A contact for the specified folder and contact ID, without optional properties.
     */
    Contact getContact(String contactID);

    /**
     * Gets a contact in the specified folder.
     *
     * @param contactID     The contact identifier of the contact to get.
     * @param optionalProps The optional property configuration.
     * @return The specified contact.
     */
    Contact getContact(String contactID, int optionalProps);

    /**
     * Get all contacts in the specified folder.
     *
     * @param folderName The name of the folder to list contacts from.
     * @param optionalProps The optional property configuration.
     * @return An array containing all contacts in the specified folder.
     */
    Contact[] getContacts(String folderName, int optionalProps);

    /**
     * Gets a list of all public mailboxes.
     *
     * @return An array containing all mailboxes matching query.
     */
    Contact[] getMailboxes();

    /**
     * Resolves a query to a contact or a list of contacts.
     *
     * @param query The query string to resolve.
     * @param optionalProps The optional property configuration.
     * @return An array containing all contacts matching query.
     */
    Contact[] resolveContacts(String query, int optionalProps);

    /**
     * Gets a Microsoft Exchange contact photo.
     *
     * @param photo An empty Microsoft Exchange contact photo with only path set.
     */
    void loadContactPhoto(ContactPhoto photo);

    /**
     * Synchronizes changes to items in a mailbox folder.
     * @param folderUri - The sync state property that indicates the data set on the remote client.
     * @return Returns the <code>SyncFolderResult</code>.
     */
    SyncFolderResult syncFolder(String folderUri);

    /**
     * Synchronizes changes to items in a mailbox folder.
     * @param folderUri - The sync state property that indicates the data set on the remote client.
     * @param maxChanges - The maximum number of changes to send to the remote client.
     * @return Returns the <code>SyncFolderResult</code>.
     */
    SyncFolderResult syncFolder(String folderUri, int maxChanges);

    /**
     * Synchronizes changes to items in a mailbox folder.
     * @param syncState - The synchronization state.
     * @return Returns the <code>SyncFolderResult</code>.
     */
    SyncFolderResult syncFolder(SyncState syncState);

    /**
     * Synchronizes changes to items in a mailbox folder.
     * @param folderUri - The sync state property that indicates the data set on the remote client.
     * @param syncStateBase64 - The synchronization state in Base-64.
     * @return Returns the <code>SyncFolderResult</code>.
     */
    SyncFolderResult syncFolder(String folderUri, String syncStateBase64);

    /**
     * Synchronizes changes to items in a mailbox folder.
     * @param folderUri - The sync state property that indicates the data set on the remote client.
     * @param syncStateBase64 - The synchronization state in Base-64.
     * @param extendedProperties - List of the extended properties.
     * @return Returns the <code>SyncFolderResult</code>.
     */
    SyncFolderResult syncFolder(String folderUri, String syncStateBase64, Iterable<String> extendedProperties);

    /**
     * Headers that would be added to appended messages.
     */
    List<KeyValuePair<String, String>> getHeaders();

    /**
     * Add header.
     *
     * @param name
     * @param value
     */
    void addHeader(String name, String value);

    /**
     * Remove header.
     *
     * @param headerName
     */
    void removeHeader(String headerName);

    /**
     * Saves a mail message to drafts.
     *
     * @param message
     * @return unique id of saved message in MS Exchange.
     */
    String appendMessage(MailMessage message);

    /**
     * Saves a mail message to specified folder.
     * <p>
     * isRead value determines if saved mail will be marked as read or not.
     *
     * @param folderName
     * @param message
     * @param isRead
     */
    @Deprecated
    String appendMessage(String folderName, MailMessage message, boolean isRead);

    /**
     * saves a collection of mail messages to drafts.
     * <p>
     * Returns array of items uniqueIds that were saved.
     *
     * @param messages
     */
    String[] appendMessages(MailMessage... messages);

    /**
     * saves a collection of mail messages to drafts.
     * <p>
     * Returns array of items uniqueIds that were saved.
     *
     * @param messages
     */
    String[] appendMessages(Iterable<MailMessage> messages);

    /**
     * saves a collection of mail messages to specified folder.
     * <p>
     * Returns array of items uniqueIds that were saved.
     *
     * @param folderName
     * @param messages
     */
    String[] appendMessages(String folderName, MailMessage... messages);

    /**
     * saves a collection of mail messages to specified folder.
     * <p>
     * Returns array of items uniqueIds that were saved.
     *
     * @param folderName
     * @param messages
     */
    String[] appendMessages(String folderName, Iterable<MailMessage> messages);

    /**
     * Saves mail message to specified folder.
     *
     * @param folderName
     * @param message
     */
    String appendMessage(String folderName, MailMessage message);

    String createDistributionList(ExchangeDistributionList contactList, MailAddressCollection members);

    void addToDistributionList(ExchangeDistributionList contactList, MailAddressCollection members);

    void deleteFromDistributionList(ExchangeDistributionList contactList, MailAddressCollection members);

    void deleteDistributionList(ExchangeDistributionList contactList, boolean hardDelete);

    ExchangeDistributionList[] listDistributionLists();

    MailAddressCollection fetchDistributionList(ExchangeDistributionList contactList);

    MailAddressCollection expandDistributionList(MailAddress address);

    MapiMessage createCalendarSharingInvitationMessage(String calendarFolderUri);

    ExchangeFolderPageInfo listSubFoldersByPage(String folderUri, PageInfo pageInfo);

    ExchangeFolderPageInfo listSubFoldersByPage(String folderUri, int pageSize);

    ExchangeFolderPageInfo listSubFoldersByPage(String folderUri, int pageSize, int pageIndex);

    AppointmentPageInfo listAppointmentsByPage(int pageSize);

    AppointmentPageInfo listAppointmentsByPage(String folderUri, int pageSize);

    AppointmentPageInfo listAppointmentsByPage(MailQuery query, int pageSize);

    AppointmentPageInfo listAppointmentsByPage(String folderUri, MailQuery query, int pageSize);

    AppointmentPageInfo listAppointmentsByPage(int pageSize, int pageIndex);
    AppointmentPageInfo listAppointmentsByPage(String folderUri, int pageSize, int pageIndex);

    AppointmentPageInfo listAppointmentsByPage(MailQuery query, int pageSize, int pageIndex);

    AppointmentPageInfo listAppointmentsByPage(String folderUri, MailQuery query, int pageSize, int pageIndex);

    ExchangeMessagePageInfo listMessagesByPage(String folderUri, int pageSize);

    ExchangeMessagePageInfo listMessagesByPage(String folderUri, MailQuery query, int pageSize);

    ExchangeMessagePageInfo listMessagesByPage(String folderUri, int pageSize, int pageIndex);

    ExchangeMessagePageInfo listMessagesByPage(String folderUri, MailQuery query, int pageSize, int pageIndex);

    /**
     * Lists meta information about the messages in the specified folder.
     *
     * @param folderUri - The folder to list messages from.
     * @param pageSize  - The number of messages per page
     * @param pageIndex - index of requested page of the result
     * @param offset    - The offset to be applied to calculated pageIndex
     * @return returns meta information for messages
     */
    ExchangeMessagePageInfo listMessagesByPage(String folderUri, int pageSize, int pageIndex, int offset);

    ExchangeMessagePageInfo listMessagesByPage(String folderUri, PageInfo pageInfo);

    /**
     * Lists meta information about the messages in the specified folder.
     *
     * @param folderUri - The folder to list messages from.
     * @param pageInfo  - An object that specifies the pagination information that is used for getting a page of messages.
     * @param flags     - Messages extended properties PidTagMessageFlags for each requested message to determine message status.
     * @return returns meta information for messages
     */
    ExchangeMessagePageInfo listMessagesByPage(String folderUri, PageInfo pageInfo, int flags);

    MailMessage fetchMessage(String uniqueId, Iterable<PropertyDescriptor> propertyDescriptors);

    // Message Fetch Methods
    MailMessageCollection fetchMessages(Iterable<String> uniqueIds, Iterable<PropertyDescriptor> propertyDiscriptors);

    MailMessageCollection fetchMessages(Iterable<String> uniqueIdList);

    MailMessageCollection fetchMessages(ExchangeMessageInfoCollection mailInfos);

    MailMessageCollection fetchMessages(StringCollection uniqueIdList);

    TaskCollection listTasks();

    TaskCollection listTasks(String folderName);

    TaskCollection listTasks(String folderName, MailQuery query);

    TaskCollection listTasks(String folderName, int headersOnly);

    TaskCollection listTasks(String folderName, int headersOnly, MailQuery query);

    TaskCollection listTasks(String folderName, int headersOnly, MailQuery query,
            boolean includeAttachment);

    String[] listItems(String folderUri, String itemClass);

    String[] listItems(String folderUri, String itemClass, MailQuery query);

    String[] listItems(String folderUri, String itemClass, MailQuery query,
            boolean recurse);

    String[] listItems(String folderUri);

    String[] listItems(String folderUri, MailQuery query);

    String[] listItems(String folderUri, MailQuery query, boolean recurse);

    /**
     * This method returns a <b>MapiCalendar</b> object corresponding to the appointment item
     * specified by MessageUrl. The input appointment item must be present in the mailbox of the
     * client. If the item is present, the item is fetched and converted to a MapiCalendar item.
     * The MapiCalendar object is returned to the caller. The attendees, attachments and extended
     * properties in the Appointment get added to the attendees, attachment and extended properties
     * of the MapiCalendar object.
     *
     * @param itemId <code>MessageUrl</code> to fetch items
     */
    @Deprecated
    MapiCalendar fetchMapiCalendar(String itemId);

    /**
     * This method returns a <b>MapiCalendar</b> object corresponding to the appointment item
     * specified by MessageUrl. The input appointment item must be present in the mailbox of the
     * client. If the item is present, the item is fetched and converted to a MapiCalendar item.
     * The MapiCalendar object is returned to the caller. The attendees, attachments and extended
     * properties in the Appointment get added to the attendees, attachment and extended properties
     * of the MapiCalendar object.
     *
     * @param itemId <code>MessageUrl</code> to fetch items
     */
    @Deprecated
    MapiCalendar fetchMapiCalendar(String itemId, Iterable<PropertyDescriptor> propertyDescriptorList);

    IGenericList<MapiCalendar> fetchMapiCalendar(Iterable<String> messageUrls);

    IGenericList<MapiCalendar> fetchMapiCalendar(Iterable<String> messageUrls, Iterable<PropertyDescriptor> propertyDescriptorList);

    String getMailboxUri();

    void setMailboxUri(String value);

    long getMailboxSize();

    // Get mailbox size
    long getMailboxSizeEx(String folderUri);

    @Deprecated
    long getMailboxSize(String userId);

    // Mailbox Access Methods
    ExchangeMailboxInfo getMailboxInfo();

    ExchangeMailboxInfo getMailboxInfo(String userId);

    // Item Listing Methods
    ExchangeMessageInfoCollection listMessages(String folderUri);

    ExchangeMessageInfoCollection listMessagesByOption(String folderUri, int options);

    ExchangeMessageInfoCollection listMessages(String folderUri, int options);

    ExchangeMessageInfoCollection listMessagesByMaxNumberOfMessages(String folderUri, int options);

    ExchangeMessageInfoCollection listMessagesByOption(String folderUri, int options, int maxNumberOfMessages);

    // Save Methods
    void saveMessage(String sourceUrl, String destinationPath);

    void saveMessage(String sourceUrl, OutputStream destinationStream);

    void saveMessageInternal(String sourceUrl, Stream destinationStream);

    void send(MailMessage message);

    void setReadFlag(String sourceUrl);

    MailMessage fetchMessage(String uniqueId);

    /**
     * Gets information about all the public folders including the subfolders.
     * This method fetches only public folders and not items in the folder.
     *
     * @return This method returns a collection of objects of the type <b>ExchangeFolderInfo</b>.
     */
    ExchangeFolderInfoCollection listPublicFolders();

    ExchangeFolderInfoCollection listSubFolders(String folderUri, String filter);

    ExchangeFolderInfoCollection listSubFolders(String folderUri);

    ExchangeFolderInfoCollection listSubFolders(ExchangeFolderInfo parentFolder);

    Attachment fetchAttachment(String attachmentUrl);

    void deleteFolder(String folderUri);

    /**
     * Checks folder on exchange server for existance and returns true if it exists, false if not.
     * <p>
     * <p>
     * Optionally creates folder if it doesnt exist.
     * <p>
     * <p>
     * For creation of folder parentFolderUri must be set to non-null.
     *
     * @param folderUri
     * @param parentFolderUri
     */
    boolean folderExists(String folderUri, String parentFolderUri);

    /**
     * Checks folder on exchange server for existance and returns true if it exists, false if not.
     * <p>
     * <p>
     * Optionally creates folder if it doesnt exist.
     * <p>
     * <p>
     * For creation of folder parentFolderUri must be set to non-null.
     *
     * @param folderUri
     * @param parentFolderUri
     * @param createFolderInfo
     */
    boolean folderExists(String folderUri, String parentFolderUri, ExchangeFolderInfo[] createFolderInfo);

    /**
     * Exports items from passed collection of folders
     *
     * @param folders
     * @param destinationPath
     * @param backupDepth
     */
    void backup(ExchangeFolderInfoCollection folders, String destinationPath, int backupDepth);

    /**
     * Exports items from passed collection of folders
     *
     * @param folders
     * @param destinationStream
     * @param backupDepth
     */
    void backup(ExchangeFolderInfoCollection folders, OutputStream destinationStream, int backupDepth);

    /**
     * Restores items in PersonalStorage to their original public folder location.
     * Restore method to restore data from a PST by keeping the folder structure.
     * <p>
     * Restore data from a PST by keeping the folder structure.
     *
     * @param storagePath
     * @param mode
     */
    @Deprecated
    void restore(String storagePath, int mode);

    /**
     * Restores items in PersonalStorage to their original public folder location.
     * Restore method to restore data from a PST by keeping the folder structure.
     * <p>
     * Restore data from a PST by keeping the folder structure.
     *
     * @param sourceStream
     * @param mode
     */
    @Deprecated
    void restore(InputStream sourceStream, int mode);

    /**
     * Restores items in PersonalStorage to their original public folder location.
     * Restore method to restore data from a PST by keeping the folder structure.
     * <p>
     * Restore data from a PST by keeping the folder structure.
     *
     * @param storage
     * @param mode
     */
    @Deprecated
    void restore(PersonalStorage storage, int mode);

    /**
     * Restores items in PersonalStorage to public folder specified.
     * Restore method to restore data from a PST by keeping the folder structure.
     * <p>
     * Restore data from a PST to the specified folder.
     * <p>
     * Filename or source PST to be restored.
     * List of folders to be created on the server.
     *
     * @param storagePath
     * @param folder
     * @param mode
     */
    @Deprecated
    void restore(String storagePath, ExchangeFolderInfoCollection folder, int mode);

    /**
     * Restores items in PersonalStorage to public folder specified.
     * Restore method to restore data from a PST by keeping the folder structure.
     * <p>
     * Restore data from a PST to the specified folder.
     * <p>
     * Source PST stream from which to be restored.
     * List of folders to be created on the server.
     *
     * @param sourceStream
     * @param folder
     * @param mode
     */
    @Deprecated
    void restore(InputStream sourceStream, ExchangeFolderInfoCollection folder, int mode);

    /**
     * Restores items in PersonalStorage to public folder specified.
     * Restore method to restore data from a PST by keeping the folder structure.
     * <p>
     * Restore data from a PST to the specified folder.
     * <p>
     * Source PST stream from which to be restored.
     * List of folders to be created on the server.
     *
     * @param storage
     * @param folder
     * @param mode
     */
    @Deprecated
    void restore(PersonalStorage storage, ExchangeFolderInfoCollection folder, int mode);

    /**
     * Restores items in PersonalStorage to public folder specified.
     *
     * @param storage
     * @param restoreSettings
     */
    void restore(PersonalStorage storage, RestoreSettings restoreSettings);

    // Get the version information
    String getVersionInfo();

    // Contact Save methods
    String createContact(MapiContact contact);

    String createContact(String folderUri, MapiContact contact);

    String createContact(Contact contactItem);

    String createContact(String folderUri, Contact contactItem);

    // Contact Retrieval Methods
    MapiContactCollection resolveContact(String contactName);

    /**
     * Resolves a query to a contact or a list of contacts.
     *
     * @param query The query string to resolve.
     * @return An array containing all mailboxes matching query.
     */
    Contact[] resolveContacts(String query);

    // Contact Listing Methods
    MapiContact[] listContacts(String folderUri);

    MapiContact[] listContacts(String folderUri, Iterable<PropertyDescriptor> propertyDescriptorList);

    Contact[] getContacts(String folderUri);

    @Deprecated
    MapiContact fetchContact(String contactItemUrl);

    @Deprecated
    MapiContact fetchContact(String contactItemUrl, Iterable<PropertyDescriptor> propertyDescriptorList);

    // Item Fetch Methods
    MapiMessage fetchItem(String uniqueId);

    MapiMessage fetchItem(String uniqueId, Iterable<PropertyDescriptor> descriptors);

    void updateContact(MapiContact updateContact);

    IGenericList<MapiTask> fetchMapiTasks(Iterable<String> messageUrlList);

    IGenericList<MapiTask> fetchMapiTasks(Iterable<String> messageUrlList, Iterable<PropertyDescriptor> descriptors);

    @Deprecated
    MapiTask fetchMapiTask(String messageUrl);

    @Deprecated
    MapiTask fetchMapiTask(String messageUrl, Iterable<PropertyDescriptor> descriptors);

    String createTask(MapiTask task);

    String createTask(String folderUri, MapiTask task);

    String updateTask(MapiTask task);

    String updateTask(String messageUrl, MapiTask task);

    String updateTask(String messageUrl, MapiTask task, Iterable<PropertyDescriptor> descriptors);

    @Deprecated
    MapiNote fetchMapiNote(String messageUrl);

    @Deprecated
    MapiNote fetchMapiNote(String messageUrl, Iterable<PropertyDescriptor> descriptors);

    IGenericList<MapiNote> fetchMapiNotes(Iterable<String> messageUrlList);

    IGenericList<MapiNote> fetchMapiNotes(Iterable<String> messageUrlList, Iterable<PropertyDescriptor> descriptors);

    String createNote(MapiNote note);

    String createNote(String folderUri, MapiNote note);

    String updateNote(MapiNote note);

    String updateNote(String messageUrl, MapiNote note);

    String updateNote(String messageUrl, MapiNote note, Iterable<PropertyDescriptor> descriptors);

    @Deprecated
    MapiMessage fetchMapiMessage(String messageUrl);

    @Deprecated
    MapiMessage fetchMapiMessage(String messageUrl, Iterable<PropertyDescriptor> descriptors);

    MapiMessage[] fetchMapiMessages(Iterable<String> messageUrlList);

    MapiMessage[] fetchMapiMessages(Iterable<String> messageUrlList, Iterable<PropertyDescriptor> descriptors);

    String appendMessage(MapiMessage message);

    String appendMessage(MapiMessage message, boolean markRead);

    String appendMessage(String folderUri, MapiMessage message, boolean markRead);

    @Deprecated
    void deleteMessage(String messageURL);

    @Deprecated
    void deleteMessage(String messageURL, boolean hardDelete);

    @Deprecated
    void deleteMessages(ExchangeMessageInfoCollection messages);

    @Deprecated
    void deleteMessages(ExchangeMessageInfoCollection messages, boolean hardDelete);

    @Deprecated
    void deleteMessages(StringCollection uidList);

    @Deprecated
    void deleteMessages(StringCollection uidList, boolean isPattern);

    @Deprecated
    void deleteMessages(StringCollection uidList, boolean includeSubfolder, int messageDeletionOption);

    @Deprecated
    void deleteTask(String taskUrl);

    @Deprecated
    void deleteTask(String taskUrl, int hardDelete);

    @Deprecated
    void deleteContact(Contact contactItem);

    @Deprecated
    void deleteContact(String messageURL);

    @Deprecated
    void deleteContact(Contact contactItem, boolean hardDelete);

    @Deprecated
    void deleteContact(String contactUrl, boolean hardDelete);

    @Deprecated
    void deleteContacts(StringCollection contactItemUrls);

    @Deprecated
    void deleteContacts(StringCollection contactItemUrls, boolean hardDelete);

    Contact[] findPeople(String searchPattern, int pageSize);

    Contact[] findPeople(String folderUri, MailQuery searchCriteria, int pageSize);

    void deleteItem(String messageUrl, DeletionOptions options);

    void deleteItems(Iterable<String> messageUrls, DeletionOptions options);

    int getReconnectCount();

    void setReconnectCount(int reconnectCount);

    void archiveItem(String targetArchiveFolderUri, MapiMessageItemBase item);

    void archiveItem(String targetArchiveFolderUri, Appointment item);

    void archiveItem(String targetArchiveFolderUri, ExchangeTask item);

    void archiveItem(String targetArchiveFolderUri, String sourceMessageUrl);

    MapiContactCollection listMailboxes();

    MapiContactCollection listMailboxes(String folderUri);
}
