package com.aspose.email;

import com.aspose.email.internal.helpers.FormatHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FreeBusyResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserAvailabilityRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserAvailabilityResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarEvent;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DayOfWeekType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.Duration;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FreeBusyView;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FreeBusyViewOptionsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.LegacyFreeBusyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MailboxData;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MeetingAttendeeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SerializableTimeZone;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SerializableTimeZoneTime;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.WorkingPeriod;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;
import java.io.InputStream;

abstract class ExchangeClientBase2 extends EWSClient {
    protected String mailboxAddress;
    protected boolean useSsl;
    protected String userName;

    protected Dictionary<String, String> customHeaders = new Dictionary<String, String>();

    public boolean folderExists(String parentFolderUri, String folderName, ExchangeFolderInfo[] folder) {
        if (StringHelper.isNullOrEmpty(parentFolderUri)) throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}));
        if (StringHelper.isNullOrEmpty(folderName)) throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}));
        ExchangeFolderInfoCollection f = listSubFoldersByPath(parentFolderUri, folderName);
        folder[0] = (f.size() == 0) ? null : f.get_Item(0);
        return f.size() > 0;
    }

    /**
     * Restores messages and folders back to the Exchange server starting from the Outlook PST root folder.
     * 
     * @param fileName The name of the PST file.
     * @param options The restore option flags.
     */
    @Deprecated
    public void restore(String fileName, int options) {
        if (StringHelper.isNullOrEmpty(fileName)) throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}));
        PersonalStorage pst = PersonalStorage.fromFile(fileName, false);
        try {
            restore(pst, options);
        } finally {
            if (pst != null) {
                pst.dispose();
            }
        }
    }

    /**
     * Restores messages and folders back to the Exchange server starting from the Outlook PST root folder.
     * 
     * @param stream The PST file stream.
     * @param options The restore option flags.
     */
    @Deprecated
    public void restore(InputStream stream, int options) {
        restoreFromStream(Stream.fromJava(stream), options);
    }

    /**
     * Restores messages and folders back to the Exchange server starting from the Outlook PST root folder.
     * 
     * @param stream The PST file stream.
     * @param options The restore option flags.
     */
    @Deprecated
    public void restoreFromStream(Stream stream, int options) {
        if (stream == null) throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));

        if (!stream.canRead()) throw new NotSupportedException(MessageDecoder.decode(new byte[]{}));
        PersonalStorage pst = PersonalStorage.openFromStream(stream, false);
        try {
            restore(pst, options);
        } finally {
            if (pst != null) {
                pst.dispose();
            }
        }
    }

    /**
     * Restores messages and folders back to the Exchange server starting from the Outlook PST root folder.
     * 
     * @param pst The PST object.
     * @param options The restore option flags.
     */
    @Deprecated
    public void restore(PersonalStorage pst, int options) {
        RestoreSettings settings = new RestoreSettings();
        settings.setOptions(options);
        restore(pst, settings);
    }

    /**
     * Restores messages and subfolders from the Outlook PST folders back to the server.
     * 
     * @param fileName The name of the PST file.
     * @param folders The Exchange folders to restore.
     * @param options The restore option flags.
     */
    @Deprecated
    public void restore(String fileName, ExchangeFolderInfoCollection folders, int options) {
        if (StringHelper.isNullOrEmpty(fileName)) throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}));
        PersonalStorage pst = PersonalStorage.fromFile(fileName, false);
        try {
            restore(pst, folders, options);
        } finally {
            if (pst != null) {
                pst.dispose();
            }
        }
    }

    /**
     * Restores messages and subfolders from the Outlook PST folders back to the server.
     * 
     * @param stream The PST file stream.
     * @param folders The Exchange folders to restore.
     * @param options The restore option flags.
     */
    @Deprecated
    public void restore(InputStream stream, ExchangeFolderInfoCollection folders, int options) {
        restoreFromStream(Stream.fromJava(stream), options);
    }

    /**
     * Restores messages and subfolders from the Outlook PST folders back to the server.
     * 
     * @param pst The PST object.
     * @param folders The Exchange folders to restore.
     * @param options The restore option flags.
     */
    @Deprecated
    public void restore(PersonalStorage pst, ExchangeFolderInfoCollection folders, int options) {
        RestoreSettings settings = new RestoreSettings();
        settings.setFolders(folders);
        settings.setOptions(options);
        restore(pst, settings);
    }

    /**
     * Restores messages and subfolders from the Outlook PST folders back to the server.
     * 
     * @param pst The PST object.
     * @param settings The restore settings which includes several parameters to configure a restoring task.
     */
    public void restore(PersonalStorage pst, RestoreSettings settings) {
        if (pst == null) throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        if (settings == null) settings = new RestoreSettings();

        if (settings.getFolders() != null) {
            for (ExchangeFolderInfo clientFolder : settings.getFolders())
                restoreFolder(pst, clientFolder, settings.getOptions(), settings.getBeforeItemCallback());
        } else {
            for (FolderInfo folder : pst.getRootFolder().getSubFolders()) {
                if (!StringHelper.equalsWith(folder.getDisplayName(), MessageDecoder.decode(new byte[]{}), (short) 5))
                    restoreFolderAt(pst, folder, getMailboxInfo().getRootUri(), settings.getOptions(), settings.getBeforeItemCallback());
            }
        }
    }

    private void restoreFolder(PersonalStorage pst, ExchangeFolderInfo clientFolder, int options, BeforeItemCallback itemCallback) {
        if (pst == null) throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        StringCollection parts = new StringCollection();
        parts.addItem(clientFolder.getDisplayName());
        ExchangeFolderInfo parent = clientFolder;
        String rootFolderUri = getMailboxInfo().getRootUri();
        while (!StringHelper.isNullOrEmpty(parent.getParentUri())) {
            parent = getFolderInfo(parent.getParentUri());
            if (StringHelper.areEqual(rootFolderUri, parent.getUri()))
                break;
            parts.addItem(parent.getDisplayName());
        }
        FolderInfo rootPstFolder = pst.getRootFolder();
        for (int i = parts.size() - 1; i >= 0; i--) {
            rootPstFolder = rootPstFolder.getSubFolder(parts.get_Item(i));
            if (rootPstFolder == null)
                return;
        }
        restoreFolderItems(pst, rootPstFolder, clientFolder, options, false, itemCallback);
    }

    private void restoreFolderAt(PersonalStorage pst, FolderInfo pstFolder, String baseRemoteUri, int options, BeforeItemCallback itemCallback) {
        if (pst == null) throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        if (pstFolder == null) throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        ExchangeFolderInfo[] remotePstFolderRef = {null};

        boolean needsCreate = !folderExists(baseRemoteUri, pstFolder.getDisplayName(), remotePstFolderRef);
        ExchangeFolderInfo remotePstFolder = remotePstFolderRef[0];
        if (needsCreate) {
            createFolder(baseRemoteUri, pstFolder.getDisplayName());
            remotePstFolderRef[0] = remotePstFolder;
            folderExists(baseRemoteUri, pstFolder.getDisplayName(), remotePstFolderRef);
            remotePstFolder = remotePstFolderRef[0];
        }

        restoreFolderItems(pst, pstFolder, remotePstFolder, options, true, itemCallback);
    }

    private void restoreFolderItems(PersonalStorage pst, FolderInfo pstFolder, ExchangeFolderInfo remotePstFolder, int options, boolean restoreSubFolders, BeforeItemCallback itemCallback) {
        if (pst == null) throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        if (pstFolder == null) throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        if (itemCallback != null) itemCallback.invoke(new ItemCallbackArgs(pstFolder));
        FolderInfoCollection remoteChildPstFolders = pstFolder.getSubFolders();
        if ((options & 2) == 2)
            deleteMissingFolders(remoteChildPstFolders, listSubFolders(remotePstFolder.getUri()));
        if (restoreSubFolders || (options & 1) == 1) {
            for (FolderInfo childFolder : remoteChildPstFolders)
                restoreFolderAt(pst, childFolder, remotePstFolder.getUri(), options, itemCallback);
        }
        Iterable pstMessages = pstFolder.getContents();
        Iterable remoteMessages = listMessages(remotePstFolder.getUri());
        for (MessageInfo messageInfo : (Iterable<MessageInfo>) pstMessages) {
            boolean skipMessage = false;
            MapiMessage message = pst.extractMessage(messageInfo);
            for (ExchangeMessageInfo e : (Iterable<ExchangeMessageInfo>) remoteMessages) {
                if (StringHelper.areEqual(e.getSubject(), message.getSubject()) && (DateTime.op_Equality(e.getMessageDate().toUniversalTime(), message.getMessageDate().toUniversalTime()) || DateTime.op_Equality(e.getMessageDate(), DateTime.MinValue))) {
                    skipMessage = true;
                    break;
                }
            }
            MailConversionOptions mailConversionOptions = new MailConversionOptions();
            mailConversionOptions.setConvertAsTnef(true);
            if (!skipMessage) {
                MailMessage msg = message.toMailMessage(mailConversionOptions);
                if (itemCallback != null) itemCallback.invoke(new ItemCallbackArgs(msg));
                appendMessage(remotePstFolder.getUri(), msg);
            }
        }
        if ((options & 4) == 4) {
            ExchangeMessageInfoCollection messagesToDelete = new ExchangeMessageInfoCollection();
            for (ExchangeMessageInfo remoteMessage : (Iterable<ExchangeMessageInfo>) remoteMessages) {
                boolean skipMessage = false;
                for (MessageInfo messageInfo : (Iterable<MessageInfo>) pstMessages) {
                    MapiMessage message = pst.extractMessage(messageInfo);
                    if (StringHelper.areEqual(remoteMessage.getSubject(), message.getSubject()) && (DateTime.op_Equality(remoteMessage.getMessageDate().toUniversalTime(), message.getMessageDate().toUniversalTime()) || DateTime.op_Equality(remoteMessage.getMessageDate(), DateTime.MinValue))) {
                        skipMessage = true;
                        break;
                    }
                }
                if (!skipMessage)
                    messagesToDelete.addItem(remoteMessage);
            }
            deleteMessages(messagesToDelete);
        }
    }

    private void deleteMissingFolders(FolderInfoCollection pstFolders, ExchangeFolderInfoCollection remoteFolders) {
        ExchangeFolderInfoCollection foldersToDelete = new ExchangeFolderInfoCollection();
        for (ExchangeFolderInfo remoteFolder : remoteFolders) {
            boolean skipFolder = false;
            for (FolderInfo pstFolder : pstFolders) {
                if (StringHelper.areEqual(remoteFolder.getDisplayName(), pstFolder.getDisplayName())) {
                    skipFolder = true;
                    break;
                }
            }
            if (!skipFolder)
                foldersToDelete.addItem(remoteFolder);
        }
        deleteFolders(foldersToDelete, true);
    }

    /**
     * Checks availability information for only one user.
     * 
     * @param user The email address.
     * @param timeWindow Valid time period for which the availability information is requested.
     * @return Returns an user availability object.
     */
    public ExchangeUserAvailability checkUserAvailability(String user, DateRange timeWindow) {
        if (StringHelper.isNullOrEmpty(user)) throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        StringCollection emailAddresses = new StringCollection();
        emailAddresses.addItem(user);
        return checkUserAvailability(emailAddresses, timeWindow).get_Item(0);
    }

    /**
     * Checks availability information for multiple users.
     * 
     * @param users List of email addresses that need to be checked for their user availability information.
     * @param timeWindow Valid time period for which the availability information is requested.
     * @return Returns an user availability collection.
     */
    public ExchangeUserAvailabilityCollection checkUserAvailability(StringCollection users, DateRange timeWindow) {
        if (users == null) throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        if (timeWindow == null) throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        if (users.size() == 0) return new ExchangeUserAvailabilityCollection();

        GetUserAvailabilityRequestType request = new GetUserAvailabilityRequestType();
        request.setMailboxDataArray(new MailboxData[users.size()]);
        for (int i = 0; i < users.size(); i++) {
            MailboxData mailbox = new MailboxData();
            request.getMailboxDataArray().add(mailbox);
            mailbox.setEmail(new com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddress());
            mailbox.getEmail().setAddress(users.get_Item(i));
            mailbox.getEmail().setRoutingType(MessageDecoder.decode(new byte[]{}));
            mailbox.setAttendeeType(MeetingAttendeeType.ORGANIZER);
        }
        request.setTimeZone(new SerializableTimeZone());
        request.getTimeZone().setDaylightTime(new SerializableTimeZoneTime());
        request.getTimeZone().getDaylightTime().setTime(MessageDecoder.decode(new byte[]{}));
        request.getTimeZone().getDaylightTime().setDayOfWeek(DayOfWeekType.SUNDAY);
        request.getTimeZone().setStandardTime(new SerializableTimeZoneTime());
        request.getTimeZone().getStandardTime().setTime(MessageDecoder.decode(new byte[]{}));
        request.getTimeZone().getStandardTime().setDayOfWeek(DayOfWeekType.SUNDAY);
        request.setFreeBusyViewOptions(new FreeBusyViewOptionsType());
        request.getFreeBusyViewOptions().setTimeWindow(this.toDuration(timeWindow));
        request.getFreeBusyViewOptions().getRequestedView().add(MessageDecoder.decode(new byte[]{}));

        GetUserAvailabilityResponseType response = createServiceBinding().sendSoapMessage(request);

        if (response.getFreeBusyResponseArray() != null && response.getFreeBusyResponseArray().size() >= 1) {
            TextBuilder errorInfo = null;
            ExchangeUserAvailabilityCollection freeBusyCollection = new ExchangeUserAvailabilityCollection();

            for (int i = 0; i < response.getFreeBusyResponseArray().size(); i++) {
                FreeBusyResponseType freeBusyResponse = (FreeBusyResponseType) response.getFreeBusyResponseArray().getFreeBusyResponse().get(i);
                if (freeBusyResponse == null) continue;
                if (freeBusyResponse.getResponseMessage().getResponseClass() == ResponseClassType.SUCCESS) {
                    freeBusyCollection.addItem(createUserAvailability(users.get_Item(i), freeBusyResponse.getFreeBusyView()));
                } else {
                    if (errorInfo == null) errorInfo = new TextBuilder(MessageDecoder.decode(new byte[]{}));
                    errorInfo.appendFormat(MessageDecoder.decode(new byte[]{}), new Object[]{FormatHelper.toArgument(freeBusyResponse.getResponseMessage().getResponseCode()), freeBusyResponse.getResponseMessage().getMessageText()});
                }
            }

            if (errorInfo != null) throw new ExchangeException(errorInfo.toString());

            return freeBusyCollection;
        }
        throw new ExchangeException(MessageDecoder.decode(new byte[]{}));
    }

    private ExchangeUserAvailability createUserAvailability(String email, FreeBusyView frbView) {
        ExchangeUserAvailability userAvailability = new ExchangeUserAvailability();
        if (StringHelper.isNullOrEmpty(email)) throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        if (frbView == null) throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));

        userAvailability.setEmailAddress(email);

        if (frbView.getCalendarEventArray() != null) {
            for (CalendarEvent calendarEvent : frbView.getCalendarEventArray().getCalendarEvent()) {
                ExchangeCalendarEvent calEvent = createCalendarEvent(calendarEvent);
                userAvailability.getCalendarAppointments().addItem(calEvent);
            }
        }

        if (frbView.getWorkingHours() != null) {
            SerializableTimeZone timeZone = frbView.getWorkingHours().getTimeZone();
            userAvailability.setStandardTime(new TransitionRule(timeZone.getStandardTime().getBias(),
                    timeZone.getStandardTime().getTime(),
                    timeZone.getStandardTime().getDayOrder(),
                    timeZone.getStandardTime().getMonth(),
                    timeZone.getStandardTime().getDayOfWeek().value(),
                    timeZone.getStandardTime().getYear()));

            userAvailability.setDaylightTime(new TransitionRule(timeZone.getDaylightTime().getBias(),
                    timeZone.getDaylightTime().getTime(),
                    timeZone.getDaylightTime().getDayOrder(),
                    timeZone.getDaylightTime().getMonth(),
                    timeZone.getDaylightTime().getDayOfWeek().value(),
                    timeZone.getDaylightTime().getYear()));
            userAvailability.setBias(timeZone.getBias());

            for (WorkingPeriod period : frbView.getWorkingHours().getWorkingPeriodArray().getWorkingPeriod()) {
                TimeSpan start = TimeSpan.fromMinutes(period.getStartTimeInMinutes()).Clone();
                TimeSpan end = TimeSpan.fromMinutes(period.getEndTimeInMinutes()).Clone();

                for (DayOfWeekType day : period.getDayOfWeek()) {
                    // Each day name maps to one or more day-of-week indexes
                    switch (SEARCH_OPERATORS.indexOf(StringHelper.normalize(day.value()))) {
                        case 0:
                            for (int i = 0; i <= 6; i++) {
                                userAvailability.getWorkingHours().addItem(new ExchangeUserWorkingHours(i, start.Clone(), end.Clone()));
                            }
                            break;
                        case 1:
                            userAvailability.getWorkingHours().addItem(new ExchangeUserWorkingHours(5, start.Clone(), end.Clone()));
                            break;
                        case 2:
                            userAvailability.getWorkingHours().addItem(new ExchangeUserWorkingHours(1, start.Clone(), end.Clone()));
                            break;
                        case 3:
                            userAvailability.getWorkingHours().addItem(new ExchangeUserWorkingHours(6, start.Clone(), end.Clone()));
                            break;
                        case 4:
                            userAvailability.getWorkingHours().addItem(new ExchangeUserWorkingHours(0, start.Clone(), end.Clone()));
                            break;
                        case 5:
                            userAvailability.getWorkingHours().addItem(new ExchangeUserWorkingHours(4, start.Clone(), end.Clone()));
                            break;
                        case 6:
                            userAvailability.getWorkingHours().addItem(new ExchangeUserWorkingHours(2, start.Clone(), end.Clone()));
                            break;
                        case 7:
                            userAvailability.getWorkingHours().addItem(new ExchangeUserWorkingHours(3, start.Clone(), end.Clone()));
                            break;
                        case 8:
                            for (int i = 1; i < 6; i++) {
                                userAvailability.getWorkingHours().addItem(new ExchangeUserWorkingHours(i, start.Clone(), end.Clone()));
                            }
                            break;
                        case 9:
                            userAvailability.getWorkingHours().addItem(new ExchangeUserWorkingHours(6, start.Clone(), end.Clone()));
                            userAvailability.getWorkingHours().addItem(new ExchangeUserWorkingHours(0, start.Clone(), end.Clone()));
                            break;
                    }
                }
            }
        }
        return userAvailability;
    }

    private ExchangeCalendarEvent createCalendarEvent(CalendarEvent calendarEvent) {
        if (calendarEvent == null) throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));

        ExchangeCalendarEvent clientCalendarEvent = new ExchangeCalendarEvent();
        clientCalendarEvent.setDuration(new DateRange());
        clientCalendarEvent.getDuration().setStartDateTime(DateTime.specifyKind(DateConverter2.toDateTime(calendarEvent.getStartTime()), 1L).toLocalTime().Clone());
        clientCalendarEvent.getDuration().setEndDateTime(DateTime.specifyKind(DateConverter2.toDateTime(calendarEvent.getEndTime()), 1L).toLocalTime().Clone());

        clientCalendarEvent.setBusyType(toBusyTypeCode(calendarEvent.getBusyType()));
        if (calendarEvent.getCalendarEventDetails() != null) {
            clientCalendarEvent.setSubject(calendarEvent.getCalendarEventDetails().getSubject());
            clientCalendarEvent.setLocation(calendarEvent.getCalendarEventDetails().getLocation());
        }
        return clientCalendarEvent;
    }

    private int toBusyTypeCode(LegacyFreeBusyType busyType) {
        switch (busyType) {
            case FREE:
                return 1;
            case TENTATIVE:
                return 4;
            case BUSY:
                return 0;
            case OOF:
                return 3;
            case NO_DATA:
                return 2;
            case WORKING_ELSEWHERE:
                return 5;
            default:
                throw new AsposeException(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{FormatHelper.toArgument(busyType)}));
        }
    }

    private Duration toDuration(DateRange validRange) {
        Duration duration = new Duration();
        duration.setStartTime(DateConverter2.fromDateTime(validRange.getStartDateTime().toUniversalTime().Clone()));
        duration.setEndTime(DateConverter2.fromDateTime(validRange.getEndDateTime().toUniversalTime().Clone()));
        return duration;
    }
}
