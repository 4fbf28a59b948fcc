package com.aspose.email;

import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.internal.threading.ManualResetEvent;
import com.aspose.email.internal.numerics.SystemExtensions;
import com.aspose.email.internal.hu.GeneralExtensions;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FolderInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarPermissionLevelType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarPermissionReadAccessType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarPermissionSetType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarPermissionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContactsFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedUserType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionLevelType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionReadAccessType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionSetType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserIdType;

abstract class ExchangeClientBase2 extends EWSClient {

    protected String mailboxAddress;
    protected boolean useSsl;

    protected String userName;
    protected String password;
    protected ServerVersionInfo serverVersion;
    String charsetName;
    static final KnownPropertyList knownProperties = KnownPropertyList.getValues();

    protected ManualResetEvent connectionResources = new ManualResetEvent(false);

    protected Object lock3 = new Object();

    public ExchangePermissionCollection getFolderPermissions(String folderUrl) {
        if (StringExtensions.isNullOrEmpty(folderUrl)) {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}));
        }

        ExchangePermissionCollection permissions = new ExchangePermissionCollection();

        GetFolderType getFolder = new GetFolderType();
        getFolder.setFolderIds(new BaseFolderIdType[]{toBaseFolderId(folderUrl)});
        getFolder.setFolderShape(new FolderResponseShapeType());
        getFolder.getFolderShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);

        GetFolderResponseType getFolderResponse = createServiceBinding().getFolder(getFolder);
        if (getFolderResponse.getResponseMessages().getItems().get(0).getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringExtensions.format(MessageDecoder.decode(new byte[]{}), new Object[]{GeneralExtensions.toString(getFolderResponse.getResponseMessages().getItems().get(0).getResponseCode()), getFolderResponse.getResponseMessages().getItems().get(0).getMessageText()}));
        }
        FolderInfoResponseMessageType responseMessage = (FolderInfoResponseMessageType) getFolderResponse.getResponseMessages().getItems().get(0);
        if (responseMessage.getFolders() == null || responseMessage.getFolders().size() == 0) {
            return permissions;
        }
        BaseFolderType folder = responseMessage.getFolders().get(0);

        if (GeneralExtensions.typesEqual(folder, FolderType.class) || GeneralExtensions.typesEqual(folder, ContactsFolderType.class)) {
            PermissionSetType permissionSet = null;
            if (GeneralExtensions.typesEqual(responseMessage.getFolders().get(0), FolderType.class)) {
                permissionSet = GeneralExtensions.as(folder, FolderType.class).getPermissionSet();
            }

            if (permissionSet == null && GeneralExtensions.typesEqual(folder, ContactsFolderType.class)) {
                permissionSet = GeneralExtensions.as(folder, ContactsFolderType.class).getPermissionSet();
            }

            if (permissionSet == null || permissionSet.getPermissions() == null)
                //return empty exchange permission collection
                return permissions;
            else {
                for (PermissionType permission : permissionSet.getPermissions().getPermission()) {
                    permissions.addItem(toExchangeFolderPermission(permission));
                }
            }
        } else if (GeneralExtensions.typesEqual(folder, CalendarFolderType.class)) {
            CalendarPermissionSetType permissionSet = GeneralExtensions.as(folder, CalendarFolderType.class).getPermissionSet();
            if (permissionSet == null || permissionSet.getCalendarPermissions() == null)
                //return empty exchange permission collection
                return permissions;
            else {
                for (CalendarPermissionType permission : permissionSet.getCalendarPermissions().getCalendarPermission()) {
                    permissions.addItem(toExchangeCalendarPermission(permission));
                }
            }

        }


        return permissions;
    }

    private int getCalendarPermissionLevelValue(CalendarPermissionLevelType permissionLevel) {
        switch (permissionLevel) {
            case AUTHOR:
                return 47;
            case CONTRIBUTOR:
                return 5;
            case CUSTOM:
                return 1073741824;
            case EDITOR:
                return 87;
            case NONE:
                return 0;
            case NONEDITING_AUTHOR:
                return 15;
            case OWNER:
                return 983;
            case PUBLISHING_AUTHOR:
                return 175;
            case PUBLISHING_EDITOR:
                return 215;
            case REVIEWER:
                return 3;
            case FREE_BUSY_TIME_ONLY:
                return 1024;
            case FREE_BUSY_TIME_AND_SUBJECT_AND_LOCATION:
                return 2048;
        }

        return 1073741824;
    }

    private ExchangeCalendarPermission toExchangeCalendarPermission(CalendarPermissionType permission) {
        if (permission == null)
            return null;

        ExchangeFolderUserInfo userId = (permission.getUserId() != null) ? toExchangeFolderUserInfo(permission.getUserId()) : new ExchangeFolderUserInfo();
        ExchangeCalendarPermission exchanagePermission = new ExchangeCalendarPermission(userId);
        exchanagePermission.setPermissionLevel(getCalendarPermissionLevelValue(permission.getCalendarPermissionLevel()));
        if (permission.canCreateItemsSpecified()) {
            exchanagePermission.canCreateItems(permission.canCreateItems());
        }
        if (permission.canCreateSubFoldersSpecified()) {
            exchanagePermission.canCreateSubFolders(permission.canCreateSubFolders());
        }
        if (permission.getDeleteItemsSpecified()) {
            exchanagePermission.setDeleteItems(getPermissionActionValue(permission.getDeleteItems()));
        }
        if (permission.getEditItemsSpecified()) {
            exchanagePermission.setEditItems(getPermissionActionValue(permission.getEditItems()));
        }
        if (permission.isFolderContactSpecified()) {
            exchanagePermission.setFolderContact(permission.isFolderContact());
        }
        if (permission.isFolderOwnerSpecified()) {
            exchanagePermission.setFolderOwner(permission.isFolderOwner());
        }
        if (permission.isFolderVisibleSpecified()) {
            exchanagePermission.setFolderVisible(permission.isFolderVisible());
        }
        if (permission.getReadItemsSpecified()) {
            exchanagePermission.setReadItems(getCalendarReadAccessValue(permission.getReadItems()));
        }

        return exchanagePermission;
    }

    private int getCalendarReadAccessValue(CalendarPermissionReadAccessType readItems) {
        switch (readItems) {
            case FULL_DETAILS:
                return 1;
            case NONE:
                return 0;
            case TIME_AND_SUBJECT_AND_LOCATION:
                return 4;
            case TIME_ONLY:
                return 2;
        }
        throw new AsposeException(MessageDecoder.decode(new byte[]{}));
    }

    @Override
    protected void dispose(boolean disposing) {
        shutdownNotifications();
        connectionResources.close();
        super.dispose(disposing);
    }

    private int getReadAccessValue(PermissionReadAccessType readItems) {
        switch (readItems) {
            case FULL_DETAILS:
                return 1;
            case NONE:
                return 0;
        }
        throw new AsposeException(MessageDecoder.decode(new byte[]{}));
    }

    private int getPermissionLevelValue(PermissionLevelType permissionLevel) {
        switch (permissionLevel) {
            case AUTHOR:
                return 47;
            case CONTRIBUTOR:
                return 5;
            case CUSTOM:
                return 1073741824;
            case EDITOR:
                return 87;
            case NONE:
                return 0;
            case NONEDITING_AUTHOR:
                return 15;
            case OWNER:
                return 983;
            case PUBLISHING_AUTHOR:
                return 175;
            case PUBLISHING_EDITOR:
                return 215;
            case REVIEWER:
                return 3;
        }
        return 1073741824;
    }

    public ExchangeFolderPermission toExchangeFolderPermission(PermissionType permission) {
        if (permission == null)
            return null;
        ExchangeFolderUserInfo userId;
        if (permission.getUserId() != null) {
            userId = toExchangeFolderUserInfo(permission.getUserId());
        } else {
            userId = new ExchangeFolderUserInfo();
        }
        ExchangeFolderPermission exchanagePermission = new ExchangeFolderPermission(userId);
        exchanagePermission.setPermissionLevel(getPermissionLevelValue(permission.getPermissionLevel()));
        if (permission.canCreateItemsSpecified()) {
            exchanagePermission.canCreateItems(permission.canCreateItems());
        }
        if (permission.canCreateSubFoldersSpecified()) {
            exchanagePermission.canCreateSubFolders(permission.canCreateSubFolders());
        }
        if (permission.getDeleteItemsSpecified()) {
            exchanagePermission.setDeleteItems(getPermissionActionValue(permission.getDeleteItems()));
        }
        if (permission.getEditItemsSpecified()) {
            exchanagePermission.setEditItems(getPermissionActionValue(permission.getEditItems()));
        }
        if (permission.isFolderContactSpecified()) {
            exchanagePermission.setFolderContact(permission.isFolderContact());
        }
        if (permission.isFolderOwnerSpecified()) {
            exchanagePermission.setFolderOwner(permission.isFolderOwner());
        }
        if (permission.isFolderVisibleSpecified()) {
            exchanagePermission.setFolderVisible(permission.isFolderVisible());
        }
        if (permission.getReadItemsSpecified()) {
            exchanagePermission.setReadItems(getReadAccessValue(permission.getReadItems()));
        }
        return exchanagePermission;
    }

    private int getPermissionActionValue(PermissionActionType deleteItems) {
        switch (deleteItems) {
            case ALL:
                return 2;
            case NONE:
                return 0;
            case OWNED:
                return 1;
        }
        throw new AsposeException(MessageDecoder.decode(new byte[]{}));
    }

    protected PermissionType toPermissionType(ExchangeFolderPermission permission) {
        PermissionType result = new PermissionType();
        result.setUserId(toUserIdType(permission.getUserInfo()));
        switch (permission.getPermissionLevel()) {
            case 0:
                result.setPermissionLevel(PermissionLevelType.NONE);
                return result;
            case 47:
                result.setPermissionLevel(PermissionLevelType.AUTHOR);
                return result;
            case 1073741824:
                break;
            case 3:
                result.setPermissionLevel(PermissionLevelType.REVIEWER);
                return result;
            case 5:
                result.setPermissionLevel(PermissionLevelType.CONTRIBUTOR);
                return result;
            case 15:
                result.setPermissionLevel(PermissionLevelType.NONEDITING_AUTHOR);
                return result;
            case 87:
                result.setPermissionLevel(PermissionLevelType.EDITOR);
                return result;
            case 175:
                result.setPermissionLevel(PermissionLevelType.PUBLISHING_AUTHOR);
                return result;
            case 215:
                result.setPermissionLevel(PermissionLevelType.PUBLISHING_EDITOR);
                return result;
            case 983:
                result.setPermissionLevel(PermissionLevelType.OWNER);
                return result;
        }

        result.setPermissionLevel(PermissionLevelType.CUSTOM);
        result.setCanCreateItems(permission.canCreateItems());
        result.setCanCreateSubFolders(permission.canCreateSubFolders());
        result.setDeleteItems(toPermissionActionType(permission.getDeleteItems()));
        result.setEditItems(toPermissionActionType(permission.getEditItems()));
        result.setIsFolderContact(permission.isFolderContact());
        result.setIsFolderOwner(permission.isFolderOwner());
        result.setIsFolderVisible(permission.isFolderVisible());
        result.setReadItems(toPermissionReadAccessType(permission.getReadItems()));

        return result;
    }

    private PermissionActionType toPermissionActionType(int deleteItems) {
        switch (deleteItems) {
            case 0:
                return PermissionActionType.NONE;
            case 1:
                return PermissionActionType.OWNED;
            case 2:
                return PermissionActionType.ALL;
        }
        return PermissionActionType.NONE;
    }

    private PermissionReadAccessType toPermissionReadAccessType(int readItems) {
        switch (readItems) {
            case 0:
                return PermissionReadAccessType.NONE;
            case 1:
                return PermissionReadAccessType.FULL_DETAILS;
        }
        return PermissionReadAccessType.NONE;
    }

    private ExchangeFolderUserInfo toExchangeFolderUserInfo(UserIdType item) {
        if (item == null) {
            throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }
        ExchangeFolderUserInfo folderUserInfo = new ExchangeFolderUserInfo();
        if (item.getDistinguishedUserSpecified()) {
            folderUserInfo.setUserAccountType(getDistinguishedUserValue(item.getDistinguishedUser()));
        }
        folderUserInfo.setSid(item.getSID());
        folderUserInfo.setPrimarySmtpAddress(item.getPrimarySmtpAddress());
        folderUserInfo.setDisplayName(item.getDisplayName());
        return folderUserInfo;
    }

    private int getDistinguishedUserValue(DistinguishedUserType distinguishedUser) {
        switch (distinguishedUser) {
            case ANONYMOUS:
                return 1;
            case DEFAULT:
                return 0;
        }
        return 0;
    }

    private DistinguishedUserType toDistinguishedUserType(int userAccountType) {
        switch (userAccountType) {
            case 0:
                return DistinguishedUserType.DEFAULT;
            case 1:
                return DistinguishedUserType.ANONYMOUS;
        }
        return DistinguishedUserType.DEFAULT;
    }

    private UserIdType toUserIdType(ExchangeFolderUserInfo userInfo) {
        UserIdType result = new UserIdType();

        switch (userInfo.getUserAccountType()) {
            case 0:
                result.setDistinguishedUser(toDistinguishedUserType(userInfo.getUserAccountType()));
                break;
            case 1:
                result.setDistinguishedUser(toDistinguishedUserType(userInfo.getUserAccountType()));
                break;
        }

        if (!StringExtensions.isNullOrEmpty(userInfo.getDisplayName()))
            result.setDisplayName(userInfo.getDisplayName());
        if (!StringExtensions.isNullOrEmpty(userInfo.getPrimarySmtpAddress()))
            result.setPrimarySmtpAddress(userInfo.getPrimarySmtpAddress());
        if (!StringExtensions.isNullOrEmpty(userInfo.getSid()))
            result.setSID(userInfo.getSid());
        return result;
    }

    protected ExchangeFolderInfo toExchangeFolderInfo(BaseFolderType folder) {
        ExchangeFolderInfo result = new ExchangeFolderInfo();

        if (folder == null) {
            throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }
        if (folder.getFolderId() == null) {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}));
        }
        result.setDisplayName(folder.getDisplayName());
        result.setFolderType(folderClassToFolderType(folder.getFolderClass()));
        result.setFolderClass(folder.getFolderClass());

        result.setChildFolderCount(folder.getChildFolderCountEx().intValue());
        result.setTotalCount(folder.getTotalCountEx().intValue());

        result.setId(formatFolderId(folder.getFolderId()));
        result.setParentId(folder.getParentFolderId() != null ? formatFolderId(folder.getParentFolderId()) : StringExtensions.empty);

        FolderType typedFolder = GeneralExtensions.as(folder, FolderType.class);

        // the unread count is only known for plain folders, -1 when not reported
        if (typedFolder != null) {
            result.setUnreadCount((typedFolder.getUnreadCountSpecified()) ? typedFolder.getUnreadCount().intValue() : -1);
        }

        if (folder.getExtendedProperty() != null) {
            for (ExtendedPropertyType prop : folder.getExtendedProperty()) {
                PropertyDescriptor desc = toPropertyDescriptor(prop.getExtendedFieldURI());
                Object val = convertValue(desc, prop.getItem(), charsetName);

                if (PropertyDescriptor.op_Equality(desc, KnownPropertyList.ATTRIBUTE_HIDDEN)) {
                    result.setHidden(SystemExtensions.toBoolean(val));
                }
                if (PropertyDescriptor.op_Equality(desc, KnownPropertyList.MESSAGE_SIZE)) {
                    result.setSize(SystemExtensions.toInt32(val));
                }

            }
        }


        return result;
    }

    public UnifiedMessagingConfiguration getUMConfiguration() {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public String playOnPhone(String messageId, String dialString) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public void disconnectPhoneCall(String callId) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public CallInformation getCallInfo(String callId) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public String[] getServerTimeZoneIds() {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public String[] getServerTimeZoneIds(String... timeZoneIds) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public String[] getServerTimeZoneIds(Iterable<String> timeZoneIds) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public String[] markAsJunk(boolean isJunk, String... messageUriEn) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public String[] markAsJunk(boolean isJunk, boolean moveItem, String... messageUriEn) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public String[] markAsJunk(boolean isJunk, Iterable<String> messageUriEn) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public String[] markAsJunk(boolean isJunk, boolean moveItem, Iterable<String> messageUriEn) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }


    public void markAsJunk(boolean isJunk, boolean moveItem, Iterable<String> messageUriEn, String[][] movedMessageIds
            , String[][] failedMessageIds, String[][] errorMessages) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public void markAllItemsAsRead() {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }


    public void markAllItemsAsUnread() {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public void markAllItemsAsRead(String... folderIds) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }


    public void markAllItemsAsUnread(String... folderIds) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public void markAllItemsAsRead(Iterable<String> folderIds) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public void markAllItemsAsUnread(Iterable<String> folderIds) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }


    public void markAllItems(boolean read, String... folderIds) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }


    public void markAllItems(boolean read, boolean suppressReadReceipts, String... folderIds) {
        throw new ExchangeException(StringExtensions.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }


}
