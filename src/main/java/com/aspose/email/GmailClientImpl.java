/*
 * Implements the client's calendar, appointment, access rule, settings, color, free/busy and
 * contact operations. Each call builds one request object with this client, runs execute() and
 * returns the result that request exposes. Creating or updating a calendar sends the base calendar
 * request first and, when the object is an ExtendedCalendar, a second request for the extended
 * options. Contact operations check their arguments, write ids returned by the service back onto
 * the caller's objects, and upload or fetch photos in follow-up requests; photo ids are kept as
 * CompositeId text.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.ICredentials;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.ArgumentNullException;

class GmailClientImpl extends GmailClient implements IGmailClient {

    /**
     * Each constructor only forwards its arguments to the matching GmailClient constructor.
     */
    public GmailClientImpl(String email, String password) {
        super(email, password);
    }

    public GmailClientImpl(String email, ICredentials credentials, String clientSecret) {
        super(email, credentials, clientSecret);
    }

    public GmailClientImpl(String clientId, String clientSecret, String email, String password) {
        super(clientId, clientSecret, email, password);
    }

    public GmailClientImpl(String clientId, String clientSecret, String email, ICredentials credentials,
                                String userId) {
        super(clientId, clientSecret, email, credentials, userId);
    }

    /**
     * Returns an array of all calendars belonging to the user (uses default parameters)
     *
     * @return The array of Google calendars
     */
    @Override
    public ExtendedCalendar[] listCalendars() {
        // Uses minimum access role 0 and leaves hidden calendars out.
        return listCalendars(0, false);
    }

    /**
     * Returns an array of all calendars belonging to the user
     *
     * @return The array of Google calendars
     */
    @Override
    public ExtendedCalendar[] listCalendars(int minAccessRole, boolean showHidden) {
        // The role and hidden filter are set on the request before execute(); the calendars are
        // read from the request afterwards.
        ListCalendarsRequest request = new ListCalendarsRequest(this);
        request.setAccessRole(minAccessRole);
        request.setIncludeHidden(showHidden);
        request.execute();
        return request.getCalendars();
    }

    /**
     * Sends a request to insert the extended options of a calendar.
     *
     * @param calendar
     * @return created calendar
     */
    public ExtendedCalendar insertExtendedCalendar(ExtendedCalendar calendar, boolean useRgbColorFormat) {
        // Sends only the extended options; the color format flag is passed to the request
        // unchanged.
        ExtendedCalendarRequest request = new ExtendedCalendarRequest(this, calendar, useRgbColorFormat);
        request.execute();
        return request.getCalendar();
    }

    /**
     * Sends a request to insert a calendar.
     *
     * @param calendar
     * @return inserted calendar
     */
    public Calendar insertCalendar(Calendar calendar) {
        // Inserts the base calendar fields; the calendar returned is the one the request produced,
        // not the argument.
        CalendarRequest request = new CalendarRequest(this, calendar);
        request.execute();
        return request.getCalendar();
    }

    /**
     * Creates a new calendar.
     *
     * @param calendar
     * @return new calendar id.
     */
    @Override
    public final String createCalendar(Calendar calendar) {
        // Delegates with the RGB color flag off.
        return createCalendar(calendar, false);
    }

    /**
     * Creates a new calendar.
     *
     * @param calendar
     * @param useColorRgbFormat
     * @return new calendar id.
     */
    @Override
    public final String createCalendar(Calendar calendar, boolean useColorRgbFormat) {
        // A null calendar is rejected before any request is sent.
        if (calendar == null)
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        // The base calendar is inserted first and the new id is copied onto the caller's object,
        // so the extended request that follows targets the calendar just created.
        Calendar calendar2 = insertCalendar(calendar);
        calendar.setId(calendar2.getId());
        // safeCast yields null for a plain Calendar, and then only the base insert is sent.
        ExtendedCalendar extendedCalendar = ArrayHelper.safeCast(calendar, ExtendedCalendar.class);
        if (extendedCalendar != null)
            insertExtendedCalendar(extendedCalendar, useColorRgbFormat);
        // The id returned is the one from the insert response.
        return calendar2.getId();
    }

    /**
     * Updates calendar in GoogleCalendar.
     *
     * @param calendar
     */
    @Override
    public final void updateCalendar(Calendar calendar) {
        updateCalendar(calendar, false);
    }

    /**
     * Updates calendar in GoogleCalendar.
     *
     * @param calendar
     */
    @Override
    public final void updateCalendar(Calendar calendar, boolean useColorRgbFormat) {
        if (calendar == null)
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        // The base update goes first and its returned calendar is not used; extended options
        // follow only for an ExtendedCalendar.
        sendCalendarUpdate(calendar);
        ExtendedCalendar extendedCalendar = ArrayHelper.safeCast(calendar, ExtendedCalendar.class);
        if (extendedCalendar != null)
            updateExtendedCalendar(extendedCalendar, useColorRgbFormat);
    }

    /**
     * Sends a request for update a calendar.
     *
     * @param calendar
     * @return updated calendar.
     */
    public Calendar sendCalendarUpdate(Calendar calendar) {
        UpdateCalendarRequest request = new UpdateCalendarRequest(this, calendar);
        request.execute();
        return request.getCalendar();
    }

    /**
     * Sends a request for update extended parameters of calendar.
     *
     * @param calendar
     * @return updated extended calendar.
     */
    public ExtendedCalendar updateExtendedCalendar(ExtendedCalendar calendar, boolean useRgbColorFormat) {
        UpdateExtendedCalendarRequest request = new UpdateExtendedCalendarRequest(this, calendar, useRgbColorFormat);
        request.execute();
        return request.getCalendar();
    }

    /**
     * Fetches a calendar from Google.
     *
     * @param calendarId
     * @return calendar with extended options.
     */
    @Override
    public final ExtendedCalendar fetchCalendar(String calendarId) {
        // Same as getCalendarById.
        return getCalendarById(calendarId);
    }

    /**
     * Gets a calendar by its identifier.
     *
     * @param calendarId
     * @return calendar with extended options.
     */
    public ExtendedCalendar getCalendarById(String calendarId) {
        GetCalendarRequest request = new GetCalendarRequest(this, calendarId);
        request.execute();
        return request.getCalendar();
    }

    /**
     * Sends a request to delete the calendar.
     *
     * @param calendarId
     */
    public void deleteCalendarOnly(String calendarId) {
        // Issues a single request with the calendar id and returns nothing from it.
        GmailRequest calendarRequest = new GmailRequest(this, calendarId);
        calendarRequest.execute();
    }

    public void purgeCalendarEvents(String calendarId) {
        GmailListRequest request = new GmailListRequest(this, calendarId);
        request.execute();
    }

    /**
     * Deletes a calendar based on its ID.
     *
     * @param calendarId
     */
    @Override
    public final void deleteCalendar(String calendarId) {
        // The deletion request goes out first, then a second request for the same id through
        // purgeCalendarEvents; if deleteCalendarOnly throws, the second request is never sent.
        deleteCalendarOnly(calendarId);
        purgeCalendarEvents(calendarId);
    }

    /**
     * Clears a calendar based on its ID.
     *
     * @param calendarId
     */
    @Override
    public void clearCalendar(String calendarId) {
        // One request carrying the calendar id; nothing is returned.
        ClearCalendarRequest request = new ClearCalendarRequest(this, calendarId);
        request.execute();
    }

    /**
     * Retrieves a list of all appointments.
     */
    @Override
    public Appointment[] listAppointments(String calendarId) {
        // Returns whatever array the request holds after execute().
        ListAppointmentsRequest request = new ListAppointmentsRequest(this, calendarId);
        request.execute();
        return request.getAppointments();
    }

    @Override
    public Appointment[] listAppointmentInstances(String calendarId, String appointmentId) {
        // Instances are listed for one appointment within the given calendar.
        ListAppointmentInstancesRequest request = new ListAppointmentInstancesRequest(this, calendarId, appointmentId);
        request.execute();
        return request.getAppointments();
    }

    /**
     * Creates a new appointment.
     * @return created appointment.
     */
    @Override
    public Appointment createAppointment(String calendarId, Appointment appointment) {
        // The appointment is sent to the given calendar, and the appointment held by the request
        // is returned, not the argument.
        AppointmentRequest request = new AppointmentRequest(this, calendarId, appointment);
        request.execute();
        return request.getAppointment();
    }

    /**
     * Imports appointment.
     * @param calendarId Calendar identifier.
     * @param appointment Appointment to import.
     * @return Returns imported appointment.
     */
    @Override
    public Appointment importAppointment(String calendarId, Appointment appointment) {
        // Same pattern as createAppointment, but through the import request.
        ImportAppointmentRequest request = new ImportAppointmentRequest(this, calendarId, appointment);
        request.execute();
        return request.getAppointment();
    }

    /**
     * Fetches a specific appointment by its identifier
     */
    @Override
    public Appointment fetchAppointment(String calendarId, String appointmentId) {
        GetAppointmentRequest request = new GetAppointmentRequest(this, calendarId, appointmentId);
        request.execute();
        return request.getAppointment();
    }

    /**
     * moves an appointment from one calendar to another
     */
    @Override
    public Appointment moveAppointment(String sourceCalendarId, String destinationCalendarId, String appointmentId) {
        // Passes null as the notification argument, unlike the overload below, which boxes the
        // caller's boolean.
        MoveAppointmentRequest moveAppointmentRequest = new MoveAppointmentRequest(this, sourceCalendarId, destinationCalendarId, appointmentId, null);
        moveAppointmentRequest.execute();
        return moveAppointmentRequest.getResult();
    }

    /**
     * moves an appointment from one calendar to another
     */
    @Override
    public Appointment moveAppointment(String sourceCalendarId, String destinationCalendarId, String appointmentId,
                                       boolean sendNotifications) {

        MoveAppointmentRequest moveAppointmentRequest = new MoveAppointmentRequest(this, sourceCalendarId, destinationCalendarId,
                appointmentId, sendNotifications);
        moveAppointmentRequest.execute();
        return moveAppointmentRequest.getResult();
    }

    /**
     * Updates an appointment
     */
    @Override
    public Appointment updateAppointment(String calendarId, Appointment appointment) {
        // Returns the appointment produced by the update request.
        UpdateAppointmentRequest request = new UpdateAppointmentRequest(this, calendarId, appointment);
        request.execute();
        return request.getAppointment();
    }

    /**
     * Delete Appointment.
     */
    @Override
    public void deleteAppointment(String calendarId, String appointmentId) {
        // Deletion sends one request with both ids and returns nothing.
        GmailAccountRequest request = new GmailAccountRequest(this, calendarId, appointmentId);
        request.execute();
    }

    /**
     * Creates a new access rule.
     */
    @Override
    public AccessControlRule createAccessRule(String calendarId, AccessControlRule role) {
        // Rule creation, update and fetch each return the rule read back from their request.
        AccessControlRuleRequest request = new AccessControlRuleRequest(this, calendarId, role);
        request.execute();
        return request.getRule();
    }

    /**
     * Update existing access rule.
     */
    @Override
    public AccessControlRule updateAccessRule(String calendarId, AccessControlRule role) {
        UpdateAccessRuleRequest updateAccessRuleRequest = new UpdateAccessRuleRequest(this, calendarId,
                role);
        updateAccessRuleRequest.execute();
        return updateAccessRuleRequest.getRule();
    }

    /**
     * fetches an access rule
     */
    @Override
    public AccessControlRule fetchAccessRule(String calendarId, String roleId) {
        GetAccessRuleRequest request = new GetAccessRuleRequest(this, calendarId, roleId);
        request.execute();
        return request.getRule();
    }

    /**
     * deletes an access rule
     */
    @Override
    public void deleteAccessRule(String calendarId, String roleId) {
        // Deleting a rule sends one request with the calendar and rule ids.
        GmailUserRequest request = new GmailUserRequest(this, calendarId, roleId);
        request.execute();
    }

    /**
     * Retrieves a list of access rules for the calendar
     */
    @Override
    public AccessControlRule[] listAccessRules(String calendarId) {
        // All rules of the calendar are read from one list request.
        ListAccessRulesRequest request = new ListAccessRulesRequest(this, calendarId);
        request.execute();
        return request.getRules();
    }

    /**
     * Returns account settings.
     */
    @Override
    public Dictionary<String, String> getSettings() {
        // All settings come back as a dictionary from a single request.
        GmailSyncResponse requestTokenRequest = new GmailSyncResponse(this);
        requestTokenRequest.execute();
        return requestTokenRequest.getSettings();
    }

    /**
     * Returns the setting's value.
     */
    @Override
    public String getSetting(String setting) {
        // The named setting's value is read from the request through getAccountName.
        GmailSignInResponse settingRequest = new GmailSignInResponse(this, setting);
        settingRequest.execute();
        return settingRequest.getAccountName();
    }

    @Override
    public FreebusyResponse getFreebusyInfo(FreebusyQuery query) {
        // The query object is passed to the request unchanged, and the response is returned as the
        // request holds it.
        GetFreebusyRequest getFreebusyRequest = new GetFreebusyRequest(this, query);
        getFreebusyRequest.execute();
        return getFreebusyRequest.getResponse();
    }

    /**
     * Returns the color definitions.
     */
    @Override
    public ColorsInfo getColors() {
        // Color definitions come from one request with no parameters.
        GetColorsRequest getColorsRequest = new GetColorsRequest(this);
        getColorsRequest.execute();
        return getColorsRequest.getColorsInfo();
    }

    /**
     * Returns all groups of contacts.
     */
    @Override
    public ContactGroupCollection getAllGroups() {
        GetAllGroupsRequest request = new GetAllGroupsRequest(this);
        request.execute();
        return request.getGroups();
    }

    /**
     * Gets contact by specified instance.
     */
    @Override
    public Contact getContact(Contact contact) {
        // A null contact is rejected; otherwise the lookup delegates to the URI overload with the
        // Google id of the contact's id.
        if (contact == null) {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }

        return getContact(contact.getId().getGoogleId());
    }

    /**
     * Gets contact by specified URI.
     */
    @Override
    public Contact getContact(String contactUri) {
        // Null and empty URIs are both rejected with the null-argument exception.
        if (StringHelper.isNullOrEmpty(contactUri)) {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }

        GetContactRequest getContactRequest = new GetContactRequest(this, contactUri);
        getContactRequest.execute();
        Contact result = getContactRequest.getContact();
        // When the fetched contact has a photo, a second request downloads it;
        // getPhoto(ContactPhoto) also copies data and format into the existing photo. If that
        // fetch returns null, the contact's photo becomes null.
        if (result.getPhoto() != null) {
            result.setPhoto(getPhoto(result.getPhoto()));
        }

        return getContactRequest.getContact();
    }

    /**
     * Gets contact photo by specified photo instance.
     */
    @Override
    public ContactPhoto getPhoto(ContactPhoto photo) {
        // Rejects null, then fetches by the photo's Google id.
        if (photo == null) {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }

        ContactPhoto contactPhoto = getPhoto(photo.getId().getGoogleId());
        // A successful fetch copies data and image format into the caller's photo, so both the
        // argument and the returned object carry the image; a null fetch leaves the argument
        // unchanged and returns null.
        if (contactPhoto != null) {
            photo.setData(contactPhoto.getData());
            photo.setPhotoImageFormat(contactPhoto.getPhotoImageFormat());
        }

        return contactPhoto;
    }

    /**
     * Gets contact's photo by specified URI.
     */
    @Override
    public ContactPhoto getPhoto(String photoUri) {
        // Null and empty URIs are rejected before the photo request is built.
        if (StringHelper.isNullOrEmpty(photoUri)) {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }

        GetPhotoRequest getPhotoRequest = new GetPhotoRequest(this, photoUri);
        getPhotoRequest.execute();
        return getPhotoRequest.getPhoto();
    }

    /**
     * Gets all contacts from specified group.
     */
    @Override
    public Contact[] getContactsFromGroup(String groupId) {
        // A null or empty group id is rejected before the request is built.
        if (StringHelper.isNullOrEmpty(groupId)) {
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null", StringDecoder.decode(new byte[]{}));
        }

        GetGroupContactsRequest getGroupContactsRequest = new GetGroupContactsRequest(this,
                groupId);
        getGroupContactsRequest.execute();
        return getGroupContactsRequest.getContacts();
    }

    /**
     * Retrieves all contacts.
     */
    @Override
    public Contact[] getAllContacts() {
        // Returns every contact through a single request with no filter.
        GetAllContactsRequest request = new GetAllContactsRequest(this);
        request.execute();
        return request.getContacts();
    }

    /**
     * Creates a contact and returns its Google id.
     */
    @Override
    public String createContact(Contact contact) {
        // The client's default email is required: null raises the null-argument exception, and an
        // empty string raises the plain argument exception.
        if (StringHelper.isNullOrEmpty(getEmail())) {
            if (getEmail() != null) {
                throw new AsposeArgumentException("Default email address is empty");
            } else {
                throw new AsposeArgumentNullException("Default email address is empty");
            }
        }

        // The id assigned by the service is written back into the caller's contact and returned;
        // unlike the overload below, no photo is uploaded here.
        ContactRequest request = new ContactRequest(this, contact, getEmail());
        request.execute();
        String result = request.getResultContact().getId().getGoogleId();
        contact.getId().setGoogleId(result);
        return result;
    }

    /**
     * Creates a contact and returns its Google id.
     */
    @Override
    public String createContact(Contact contact, String emailAddress) {
        // Null and empty addresses raise different exception types, matching the checks on the
        // default email above.
        if (emailAddress == null) {
            throw new AsposeArgumentNullException("Email address is empty");
        }

        if (StringHelper.areEqual(emailAddress, StringHelper.EMPTY)) {
            throw new AsposeArgumentException("Email address is empty");
        }

        ContactRequest request = new ContactRequest(this, contact, emailAddress);
        request.execute();
        String result = request.getResultContact().getId().getGoogleId();
        contact.getId().setGoogleId(result);
        // A photo is uploaded only when its data has at least one byte. createContactPhoto
        // installs the uploaded photo on the contact, so contact.getPhoto() here refers to that
        // new object.
        if (contact.getPhoto() != null && contact.getPhoto().getData() != null
                && contact.getPhoto().getData().length > 0) {
            ContactPhoto contactPhoto = createContactPhoto(contact, contact.getPhoto().getData());
            contact.getPhoto().getId().setGoogleId(contactPhoto.getId().getGoogleId());
        }

        return result;
    }

    /**
     * Deletes a contact.
     * <p>
     * If the request fails with a matching error message, the contact is
     * fetched and deleted again by its Google id.
     *
     * @param contactUri
     */
    @Override
    public final void deleteContact(String contactUri) {

        // Null and empty URIs raise different exception types with the same message.
        if (contactUri == null) {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }

        if (StringHelper.areEqual(contactUri, StringHelper.EMPTY)) {
            throw new AsposeArgumentException("Parameter can not be null");
        }

        GmailMessageRequest request = new GmailMessageRequest(this, contactUri);
        try {
            request.execute();
        } catch (GoogleClientException e) {
            // Only a client exception whose message contains the decoded marker text triggers the
            // fallback: the contact is fetched by the same URI and deleted again by its Google id.
            // Any other client exception is rethrown, and a failure during the retry propagates.
            if (StringHelper.contains(e.getMessage(),
                    StringDecoder.decode(new byte[]{}))) {
                Contact resultContact = getContact(contactUri);
                request = new GmailMessageRequest(this, resultContact.getId().getGoogleId());
                request.execute();
                return;
            } else {
                throw e;
            }
        }
    }

    /**
     * Updates an existing contact.
     * @param contact
     */
    @Override
    public final Contact updateContact(Contact contact) {
        // A null contact is rejected before any request.
        if (contact == null) {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }

        UpdateContactRequest request = new UpdateContactRequest(this, contact);
        request.execute();
        // The photo is updated after the contact, and only when its data has at least one byte;
        // the contact returned is the one from the contact request.
        if (contact.getPhoto() != null && contact.getPhoto().getData() != null
                && contact.getPhoto().getData().length > 0) {
            updateContactPhoto(contact.getPhoto());
        }

        return request.getContact();
    }

    /**
     * Deletes a contact's photo.
     * @param contactPhoto
     */
    @Override
    public final void deleteContactPhoto(ContactPhoto contactPhoto) {
        // The photo's Google id alone identifies what to delete.
        String linkToContact = contactPhoto.getId().getGoogleId();
        GmailParameterRequest request = new GmailParameterRequest(this,
                linkToContact);
        request.execute();
    }

    /**
     * Adds a contact's photo.
     *
     * @param contact
     * @param imageData
     */
    @Override
    public final ContactPhoto createContactPhoto(Contact contact, byte[] imageData) {
        // Only the primary part of the contact's composite id is used to derive the user email and
        // contact id.
        String uriContactId = CompositeId.fromString(contact.getId().getGoogleId()).getPrimary();
        String userEmail = null;
        String contactId = null;
        // With an empty primary id, both parts stay null when they are formatted into the photo
        // id.
        if (!StringHelper.isNullOrEmpty(uriContactId)) {
            // Three replacements clean the primary id before it is split. The result must have at
            // least two pieces, the first taken as user email and the second as contact id, or the
            // indexing below throws ArrayIndexOutOfBoundsException.
            String[] ids = StringHelper.split(StringHelper.replace(StringHelper.replace(StringHelper.replace(uriContactId,
                    StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{})),
                    StringDecoder.decode(new byte[]{}), ""), new String[]{}, 0);
            userEmail = ids[0];
            contactId = ids[1];
        }
        ContactPhoto contactPhoto = new ContactPhoto();
        contactPhoto.setData(imageData);
        contactPhoto.setPhotoImageFormat(-1);
        // The temporary photo id is built from the user email and contact id and is used for the
        // upload request.
        String photoId = StringHelper.format(StringDecoder.decode(new byte[]{}),
                new Object[]{userEmail, contactId});
        contactPhoto.getId().setGoogleId(photoId);
        ContactPhotoRequest request = new ContactPhotoRequest(this, contactPhoto);
        request.execute();
        // After the upload the id becomes a composite of that photo id and the request's base URL,
        // and this photo replaces the contact's previous one.
        contactPhoto.getId().setGoogleId(CompositeId.toText(new CompositeId(photoId, request.getBaseUrl())));
        contact.setPhoto(contactPhoto);
        return contactPhoto;
    }

    /**
     * Updates a contact's photo.
     * @param contactPhoto
     */
    @Override
    public final void updateContactPhoto(ContactPhoto contactPhoto) {
        // Sends the photo as given in one request; nothing is written back.
        ContactPhotoRequest request = new ContactPhotoRequest(this, contactPhoto);
        request.execute();
    }

}
