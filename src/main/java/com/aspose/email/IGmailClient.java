/*
 * Declares the operations of a client of the Google calendar, contacts and mail services:
 * calendars with their appointments and access rules, user settings, free/busy queries and colors,
 * and contacts with their groups and photos. Calendar, appointment and access rule operations take
 * string identifiers, the calendar identifier first. Contacts and photos are given either as
 * objects or as strings. The interface holds no state and sets no order of calls.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.Dictionary;

/**
 * A client of the Google calendar, contacts and mail REST services.
 */
public interface IGmailClient
{
    ExtendedCalendar[] listCalendars();

    /**
     * This overload adds an int access role and a flag for hidden calendars to the plain listing.
     */
    ExtendedCalendar[] listCalendars(int minAccessRole, boolean showHidden);

    String createCalendar(Calendar calendar);

    String createCalendar(Calendar calendar, boolean useColorRgbFormat);

    void updateCalendar(Calendar calendar);

    void updateCalendar(Calendar calendar, boolean useColorRgbFormat);

    ExtendedCalendar fetchCalendar(String calendarId);

    void deleteCalendar(String calendarId);

    void clearCalendar(String calendarId);

    Appointment[] listAppointments(String calendarId);

    Appointment[] listAppointmentInstances(String calendarId, String appointmentId);

    Appointment createAppointment(String calendarId, Appointment appointment);

    Appointment importAppointment(String calendarId, Appointment appointment);

    Appointment fetchAppointment(String calendarId, String appointmentId);

    Appointment moveAppointment(String sourceCalendarId, String destinationCalendarId, String appointmentId);

    /**
     * Unlike the three-argument overload, this one also takes a flag for sending notifications of
     * the move.
     */
    Appointment moveAppointment(String sourceCalendarId, String destinationCalendarId, String appointmentId, boolean sendNotifications);

    Appointment updateAppointment(String calendarId, Appointment appointment);

    void deleteAppointment(String calendarId, String appointmentId);

    AccessControlRule createAccessRule(String calendarId, AccessControlRule role);

    AccessControlRule updateAccessRule(String calendarId, AccessControlRule role);

    AccessControlRule fetchAccessRule(String calendarId, String roleId);

    void deleteAccessRule(String calendarId, String roleId);

    AccessControlRule[] listAccessRules(String calendarId);

    Dictionary<String, String> getSettings();

    String getSetting(String setting);

    FreebusyResponse getFreebusyInfo(FreebusyQuery query);

    ColorsInfo getColors();

    ContactGroupCollection getAllGroups();

    Contact getContact(Contact contact);

    Contact getContact(String contactUri);

    ContactPhoto getPhoto(ContactPhoto photo);

    ContactPhoto getPhoto(String photoUri);

    Contact[] getContactsFromGroup(String groupId);

    Contact[] getAllContacts();

    String createContact(Contact contact);

    /**
     * This overload also takes an e-mail address string along with the contact.
     */
    String createContact(Contact contact, String emailAddress);

    void deleteContact(String contactUri);

    Contact updateContact(Contact contact);

    void deleteContactPhoto(ContactPhoto contactPhoto);

    /**
     * Takes the image as raw bytes and returns a ContactPhoto object, where updateContactPhoto
     * returns nothing.
     */
    ContactPhoto createContactPhoto(Contact contact, byte[] imageData);

    void updateContactPhoto(ContactPhoto contactPhoto);
}
