package com.aspose.email;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.streams.ActionHelper;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DelegateUserResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.RemoveDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.RemoveDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DelegateFolderPermissionLevelType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DelegatePermissionsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DelegateUserType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeVersionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserIdType;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;
import java.io.OutputStream;
import java.util.Iterator;

abstract class ExchangeClientBase2 extends EWSClient
{
    protected Dictionary<String, String> customHeaders = new Dictionary<>();
    protected String mailboxAddress;
    private boolean initialized;
    protected boolean useSsl;

    private ExchangeDelegateUser toExchangeDelegateUser(
            com.aspose.email.microsoft.schemas.exchange.services._2006.types.DelegateUserType delegateUserType) {
        if (delegateUserType == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }

        ExchangeDelegateUser delegateUser = new ExchangeDelegateUser();

        if (delegateUserType.getUserId() != null) {
            delegateUser.setUserInfo(toExchangeFolderUserInfo(delegateUserType.getUserId()));
        }

        if (delegateUserType.getDelegatePermissions() != null) {
            delegateUser.setFolderPermissions(toExchangeDelegatePermissions(
                    delegateUserType.getDelegatePermissions()));
        }

        // Option bits: 1 - receive copies of meeting messages, 2 - view private items
        if (delegateUserType.getReceiveCopiesOfMeetingMessagesSpecified()
                && delegateUserType.getReceiveCopiesOfMeetingMessages()) {
            delegateUser.setOptions(delegateUser.getOptions() | 1);
        }
        if (delegateUserType.getViewPrivateItemsSpecified() && delegateUserType.getViewPrivateItems()) {
            delegateUser.setOptions(delegateUser.getOptions() | 2);
        }

        return delegateUser;
    }

    private ExchangeDelegatePermissions toExchangeDelegatePermissions(
            DelegatePermissionsType delegatePermissionsType) {
        if (delegatePermissionsType == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }

        ExchangeDelegatePermissions permissions = new ExchangeDelegatePermissions();

        if (delegatePermissionsType.getCalendarFolderPermissionLevelSpecified()) {
            permissions.setCalendarFolderPermissionLevel(
                    toPermissionLevelValue(delegatePermissionsType.getCalendarFolderPermissionLevel()));
        }

        if (delegatePermissionsType.getContactsFolderPermissionLevelSpecified()) {
            permissions.setContactsFolderPermissionLevel(
                    toPermissionLevelValue(delegatePermissionsType.getContactsFolderPermissionLevel()));
        }

        if (delegatePermissionsType.getInboxFolderPermissionLevelSpecified()) {
            permissions.setInboxFolderPermissionLevel(
                    toPermissionLevelValue(delegatePermissionsType.getInboxFolderPermissionLevel()));
        }

        if (delegatePermissionsType.getJournalFolderPermissionLevelSpecified()) {
            permissions.setJournalFolderPermissionLevel(
                    toPermissionLevelValue(delegatePermissionsType.getJournalFolderPermissionLevel()));
        }

        if (delegatePermissionsType.getNotesFolderPermissionLevelSpecified()) {
            permissions.setNotesFolderPermissionLevel(
                    toPermissionLevelValue(delegatePermissionsType.getNotesFolderPermissionLevel()));
        }

        if (delegatePermissionsType.getTasksFolderPermissionLevelSpecified()) {
            permissions.setTasksFolderPermissionLevel(
                    toPermissionLevelValue(delegatePermissionsType.getTasksFolderPermissionLevel()));
        }

        return permissions;
    }

    // Levels: 0 - none, 1 - reviewer, 2 - author, 3 - editor, 4 - custom
    private int toPermissionLevelValue(
            DelegateFolderPermissionLevelType delegateFolderPermissionLevelType) {
        switch (delegateFolderPermissionLevelType) {
            case AUTHOR:
                return 2;
            case CUSTOM:
                return 4;
            case EDITOR:
                return 3;
            case NONE:
                return 0;
            case REVIEWER:
                return 1;
            default:
                throw new AsposeException(StringExtensions.format(zbit.a(new byte[]{}),
                        new Object[]{ArrayHelper.box(delegateFolderPermissionLevelType)}));
        }
    }

    /**
     * Updates the specified delegate user of the mailbox.
     *
     * @param delegateUser Delegate user.
     * @param mailbox      Mailbox address.
     */
    public void updateDelegate(ExchangeDelegateUser delegateUser, String mailbox) {
        if (delegateUser == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }

        ExchangeDelegateUserCollection delegateUsers = new ExchangeDelegateUserCollection();
        delegateUsers.addItem(delegateUser);
        updateDelegates(delegateUsers, mailbox);
    }

    /**
     * Updates the specified delegate users of the mailbox.
     *
     * @param delegateUsers Delegate users.
     * @param mailbox       Mailbox address.
     */
    public void updateDelegates(ExchangeDelegateUserCollection delegateUsers, String mailbox) {
        if (delegateUsers == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }
        if (StringExtensions.isNullOrEmpty(mailbox)) {
            throw new AsposeArgumentException(zbit.a(new byte[]{}));
        }

        if (delegateUsers.size() == 0) {
            return;
        }

        if (createServiceBinding().getRequestServerVersion().getVersion() == ExchangeVersionType.EXCHANGE_2007) {
            throw new ExchangeException(zbit.a(new byte[]{}));
        }

        UpdateDelegateType request = new UpdateDelegateType();

        if (!StringExtensions.isNullOrEmpty(mailbox)) {
            request.setMailbox(new EmailAddressType());
            request.getMailbox().setEmailAddress(mailbox);
        }

        request.setDelegateUsers(new DelegateUserType[delegateUsers.size()]);

        for (int i = 0; i < delegateUsers.size(); i++) {
            request.getDelegateUsers().add(toDelegateUserType(delegateUsers.get_Item(i)));
        }

        UpdateDelegateResponseMessageType response = createServiceBinding().updateDelegate(request);

        if (response.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringExtensions.format(zbit.a(new byte[]{}),
                    new Object[]{ArrayHelper.box(response.getResponseCode()), response.getMessageText()}));
        }

        checkDelegateResponses(response.getResponseMessagesArray(), request.getDelegateUsersArray());
    }

    private void checkDelegateResponses(DelegateUserResponseMessageType[] responseMessages,
                                        DelegateUserType[] delegateUsers) {
        TextBuilder errorMsgs = new TextBuilder();
        if (responseMessages != null && responseMessages.length > 0) {
            for (int i = 0; i < responseMessages.length; i++) {
                DelegateUserResponseMessageType responseMessage = responseMessages[i];
                if (responseMessage.getResponseClass() == ResponseClassType.ERROR) {
                    DelegateUserType delegateUser = responseMessage.getDelegateUser();
                    if (delegateUser == null) {
                        delegateUser = delegateUsers[i];
                    }
                    String user;
                    if (!StringExtensions.isNullOrEmpty(delegateUser.getUserId().getPrimarySmtpAddress())) {
                        user = delegateUser.getUserId().getPrimarySmtpAddress();
                    } else if (!StringExtensions.isNullOrEmpty(delegateUser.getUserId().getDisplayName())) {
                        user = delegateUser.getUserId().getDisplayName();
                    } else if (!StringExtensions.isNullOrEmpty(delegateUser.getUserId().getSID())) {
                        user = delegateUser.getUserId().getSID();
                    } else if (delegateUser.getUserId().getDistinguishedUserSpecified()) {
                        user = delegateUser.getUserId().getDistinguishedUser().value();
                    } else {
                        user = StringExtensions.Empty;
                    }
                    errorMsgs.appendFormat(zbit.a(new byte[]{}),
                            new Object[]{user, ArrayHelper.box(i)});
                    errorMsgs.appendFormat(zbit.a(new byte[]{}),
                            new Object[]{ArrayHelper.box(responseMessage.getResponseCode()),
                            responseMessage.getMessageText()});
                }
            }
        }

        if (errorMsgs.getLength() > 0) {
            throw new ExchangeException(errorMsgs.toString());
        }
    }

    private DelegateUserType toDelegateUserType(ExchangeDelegateUser delegateUser) {
        DelegateUserType delegateUserType = new DelegateUserType();
        delegateUserType.setUserId(delegateUser.getUserInfo() == null
                ? null
                : toUserIdType(delegateUser.getUserInfo()));

        delegateUserType.setDelegatePermissions(delegateUser.getFolderPermissions() == null
                ? null
                : toDelegatePermissionsType(delegateUser.getFolderPermissions()));

        delegateUserType.setReceiveCopiesOfMeetingMessages(
                (delegateUser.getOptions() & 1) == 1);
        delegateUserType.setViewPrivateItems(
                (delegateUser.getOptions() & 2) == 2);

        return delegateUserType;
    }

    // Returns null when no folder permission level is set (-1 means "not set")
    private DelegatePermissionsType toDelegatePermissionsType(
            ExchangeDelegatePermissions delegatePermissions) {
        if (delegatePermissions.getCalendarFolderPermissionLevel() == -1
                && delegatePermissions.getContactsFolderPermissionLevel() == -1
                && delegatePermissions.getInboxFolderPermissionLevel() == -1
                && delegatePermissions.getJournalFolderPermissionLevel() == -1
                && delegatePermissions.getNotesFolderPermissionLevel() == -1
                && delegatePermissions.getTasksFolderPermissionLevel() == -1) {
            return null;
        }

        DelegatePermissionsType permissions = new DelegatePermissionsType();

        if (delegatePermissions.getCalendarFolderPermissionLevel() != -1) {
            permissions.setCalendarFolderPermissionLevel(
                    toFolderPermissionLevelType(delegatePermissions.getCalendarFolderPermissionLevel()));
        }
        if (delegatePermissions.getContactsFolderPermissionLevel() != -1) {
            permissions.setContactsFolderPermissionLevel(
                    toFolderPermissionLevelType(delegatePermissions.getContactsFolderPermissionLevel()));
        }
        if (delegatePermissions.getInboxFolderPermissionLevel() != -1) {
            permissions.setInboxFolderPermissionLevel(
                    toFolderPermissionLevelType(delegatePermissions.getInboxFolderPermissionLevel()));
        }
        if (delegatePermissions.getJournalFolderPermissionLevel() != -1) {
            permissions.setJournalFolderPermissionLevel(
                    toFolderPermissionLevelType(delegatePermissions.getJournalFolderPermissionLevel()));
        }
        if (delegatePermissions.getNotesFolderPermissionLevel() != -1) {
            permissions.setNotesFolderPermissionLevel(
                    toFolderPermissionLevelType(delegatePermissions.getNotesFolderPermissionLevel()));
        }
        if (delegatePermissions.getTasksFolderPermissionLevel() != -1) {
            permissions.setTasksFolderPermissionLevel(
                    toFolderPermissionLevelType(delegatePermissions.getTasksFolderPermissionLevel()));
        }
        return permissions;
    }

    private DelegateFolderPermissionLevelType toFolderPermissionLevelType(
            int exchangeDelegateFolderPermissionLevel) {
        switch (exchangeDelegateFolderPermissionLevel) {
            case -1:
            case 0:
                return DelegateFolderPermissionLevelType.NONE;
            case 1:
                return DelegateFolderPermissionLevelType.REVIEWER;
            case 2:
                return DelegateFolderPermissionLevelType.AUTHOR;
            case 3:
                return DelegateFolderPermissionLevelType.EDITOR;
            case 4:
                return DelegateFolderPermissionLevelType.CUSTOM;
            default:
                throw new AsposeException(StringExtensions.format(zbit.a(new byte[]{}),
                        new Object[]{ArrayHelper.box(exchangeDelegateFolderPermissionLevel)}));
        }
    }

    /**
     * Removes the specified delegate user from the mailbox.
     *
     * @param delegateSmtpAddress Address of delegate user.
     * @param mailbox             Mailbox address.
     */
    public void closeAccess(String delegateSmtpAddress, String mailbox) {
        if (StringExtensions.isNullOrEmpty(delegateSmtpAddress)) {
            throw new AsposeArgumentException(zbit.a(new byte[]{}));
        }

        ExchangeFolderUserInfo delegateUserInfo = new ExchangeFolderUserInfo();
        delegateUserInfo.setPrimarySmtpAddress(delegateSmtpAddress);

        closeAccess(delegateUserInfo, mailbox);
    }

    /**
     * Removes the specified delegate user from the mailbox.
     *
     * @param userInfo Delegate user info.
     * @param mailbox  Mailbox address.
     */
    public void closeAccess(ExchangeFolderUserInfo userInfo, String mailbox) {
        if (userInfo == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }

        ExchangeDelegateUser delegateUser = new ExchangeDelegateUser();
        delegateUser.setUserInfo(userInfo);

        closeAccess(delegateUser, mailbox);
    }

    /**
     * Removes the specified delegate user from the mailbox.
     *
     * @param delegateUser Delegate user.
     * @param mailbox      Mailbox address.
     */
    public void closeAccess(ExchangeDelegateUser delegateUser, String mailbox) {
        if (delegateUser == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }

        ExchangeDelegateUserCollection delegateUsers = new ExchangeDelegateUserCollection();
        delegateUsers.addItem(delegateUser);
        closeAccess(delegateUsers, mailbox);
    }

    /**
     * Removes the specified delegate users from the mailbox.
     *
     * @param delegateUsers Delegate users.
     * @param mailbox       Mailbox address.
     */
    public void closeAccess(ExchangeDelegateUserCollection delegateUsers,
                            String mailbox) {
        if (delegateUsers == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }
        if (StringExtensions.isNullOrEmpty(mailbox)) {
            throw new AsposeArgumentException(zbit.a(new byte[]{}));
        }
        if (delegateUsers.size() == 0) {
            return;
        }

        if (createServiceBinding().getRequestServerVersion().getVersion() == ExchangeVersionType.EXCHANGE_2007) {
            throw new ExchangeException(zbit.a(new byte[]{}));
        }

        RemoveDelegateType request = new RemoveDelegateType();

        if (!StringExtensions.isNullOrEmpty(mailbox)) {
            request.setMailbox(new EmailAddressType());
            request.getMailbox().setEmailAddress(mailbox);
        }

        request.setUserIds(new UserIdType[delegateUsers.size()]);
        for (int i = 0; i < delegateUsers.size(); i++) {
            request.getUserIds().add(
                    toUserIdType(delegateUsers.get_Item(i).getUserInfo()));
        }

        RemoveDelegateResponseMessageType response = createServiceBinding().removeDelegate(request);

        if (response.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringExtensions.format(zbit.a(new byte[]{}),
                    new Object[]{ArrayHelper.box(response.getResponseCode()), response.getMessageText()}));
        }
    }

    /**
     * Backups information to pst file
     *
     * @param folders  Folders info which need to be backed up.
     * @param fileName Name of output pst file.
     * @param options  Backup options.
     */
    public void backup(ExchangeFolderInfoCollection folders, String fileName, int options) {
        if (StringExtensions.isNullOrEmpty(fileName)) {
            throw new AsposeArgumentException(zbit.a(new byte[]{}));
        }

        final PersonalStorage storage = PersonalStorage.create(fileName, 0);
        try {
            backupFolders(folders, storage, options);
        } finally {
            if (storage != null) {
                storage.dispose();
            }
        }
    }

    private void backupFolders(ExchangeFolderInfoCollection folders, PersonalStorage storage,
                               int exportType) {

        if (folders == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }
        if (storage == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }

        if (folders.size() == 0) {
            return;
        }

        Iterator it = folders.iterator();
        while (it.hasNext()) {
            ExchangeFolderInfo folderInfo = (ExchangeFolderInfo) it.next();
            backupFolder(folderInfo, storage, null, exportType);
        }
    }

    /**
     * Backups information to stream
     *
     * @param folders Folders info which need to be backed up.
     * @param stream  Output stream.
     * @param options Backup options.
     */
    public void backup(ExchangeFolderInfoCollection folders, final OutputStream stream,
                       final int options) {
        ActionHelper.run(new StreamAction(stream) {
            @Override
            public void invoke(Stream res) {
                backupFoldersToStream(folders, res, options);
            }
        });
    }

    public void backupFoldersToStream(ExchangeFolderInfoCollection folders, Stream stream, int exportType) {
        if (folders == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }
        if (stream == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }
        if (!stream.canWrite()) {
            throw new NotSupportedException(zbit.a(new byte[]{}));
        }

        PersonalStorage storage = PersonalStorage.createFromStream(stream, 0);
        try {
            backupFolders(folders, storage, exportType);
        } finally {
            if (storage != null) {
                storage.dispose();
            }
        }

    }

    private void backupFolder(ExchangeFolderInfo folder, PersonalStorage storage,
                              FolderInfo parentFolder, int exportType) {

        if (folder == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }
        if (storage == null) {
            throw new AsposeArgumentNullException(zbit.a(new byte[]{}));
        }

        FolderInfo currentFolder;
        StringCollection folderStackNames = new StringCollection();

        if (parentFolder == null) {
            folderStackNames.addItem(folder.getDisplayName());

            // Collect the names of the folder's ancestors up to the mailbox root
            ExchangeFolderInfo tempFolder = folder;
            String rootFolder = getMailboxInfo().getRootUri();
            while (!StringExtensions.isNullOrEmpty(tempFolder.getParentUri())) {
                String tempFolderParentUri = tempFolder.getParentUri();
                tempFolder = getFolderInfo(tempFolder.getParentUri());
                if (StringExtensions.areEqual(rootFolder, tempFolder.getUri())
                        || StringExtensions.areEqual(tempFolder.getUri(), tempFolder.getParentUri())
                        || StringExtensions.areEqual(tempFolderParentUri, tempFolder.getParentUri())) {
                    break;
                }
                folderStackNames.addItem(tempFolder.getDisplayName());
            }

            FolderInfo tempStorageFolder = storage.getRootFolder();

            for (int i = folderStackNames.size() - 1; i >= 0; i--) {
                FolderInfo subFolder = tempStorageFolder.getSubFolder(folderStackNames.get_Item(i));
                if (subFolder == null) {
                    subFolder = tempStorageFolder.addSubFolder(folderStackNames.get_Item(i));
                }
                tempStorageFolder = subFolder;
            }
            currentFolder = tempStorageFolder;
        } else {
            FolderInfo subFolder = parentFolder.getSubFolder(folder.getDisplayName());
            if (subFolder == null) {
                subFolder = parentFolder.addSubFolder(folder.getDisplayName());
            }
            currentFolder = subFolder;
        }

        int listMessagesByPageSize = 100;
        ExchangeMessagePageInfo messagesPageInfo;

        messagesPageInfo = listMessagesByPage(folder.getUri(), listMessagesByPageSize);
        while (true) {
            if (messagesPageInfo.getItems() != null && messagesPageInfo.getItems().size() > 0) {
                Iterator it = fetchMessagesByInfo(messagesPageInfo.getItems()).iterator();
                while (it.hasNext()) {
                    MailMessage mailMessage = (MailMessage) it.next();
                    currentFolder.addMessage(MapiMessage.fromMailMessage(mailMessage,
                            MapiConversionOptions.getUnicodeFormat()));
                }
            }

            if (messagesPageInfo.getLastPage()) {
                // Bit 1 of the options requests backing up subfolders as well
                if ((exportType & 1) == 1) {
                    Iterator it = listSubFolders(folder.getUri()).iterator();
                    while (it.hasNext()) {
                        ExchangeFolderInfo subFolder = (ExchangeFolderInfo) it.next();
                        backupFolder(subFolder, storage, currentFolder, exportType);
                    }
                }
                break;
            }

            messagesPageInfo = listMessagesByPage(folder.getUri(), listMessagesByPageSize,
                    messagesPageInfo.getPageOffset() + 1);
        }
    }
}
