/*
 * Wraps a single content class string in an immutable object and exposes a fixed set of shared,
 * predefined instances through static getters. Each predefined instance is built once, when the
 * class is initialized, from a string produced by MessageDecoder.decode, and every call to its
 * getter returns that same object. The class does not override equals or hashCode, so two
 * instances compare equal only when they are the same object, and toString is the only way to read
 * the wrapped value.
 */
package com.aspose.email;

/**
 * Represents a content class value.
 */
public final class ContentClassType {
    /**
     * Assigned only in the constructor and never changed, so every instance, including the shared
     * ones, is immutable.
     */
    private final String value;

    /**
     * Accepts any string without checking it, including null, in which case toString also returns
     * null.
     */
    public ContentClassType(String contentClassType) {
        value = contentClassType;
    }

    /**
     * Static fields are initialized in source order during class initialization, so every getter
     * below returns a fully built instance that all callers share.
     */
    private static final ContentClassType activity = new ContentClassType(MessageDecoder.decode(new byte[]{}));

    /**
     * Each call returns the same object, so callers can compare against it with ==, which is the
     * only comparison that matches because equals is not overridden.
     */
    public static ContentClassType getActivity() {
        return activity;
    }

    private static final ContentClassType appointment = new ContentClassType(MessageDecoder.decode(new byte[]{}));

    public static ContentClassType getAppointment() {
        return appointment;
    }

    private static final ContentClassType calendarFolder = new ContentClassType(MessageDecoder.decode(new byte[]{}));

    public static ContentClassType getCalendarFolder() {
        return calendarFolder;
    }

    private static final ContentClassType calendarMessage = new ContentClassType(MessageDecoder.decode(new byte[]{}));

    public static ContentClassType getCalendarMessage() {
        return calendarMessage;
    }

    private static final ContentClassType contactFolder = new ContentClassType(MessageDecoder.decode(new byte[]{}));

    public static ContentClassType getContactFolder() {
        return contactFolder;
    }

    private static final ContentClassType document = new ContentClassType(MessageDecoder.decode(new byte[]{}));

    public static ContentClassType getDocument() {
        return document;
    }

    private static final ContentClassType dsn = new ContentClassType(MessageDecoder.decode(new byte[]{}));

    public static ContentClassType getDSN() {
        return dsn;
    }

    private static final ContentClassType folder = new ContentClassType(MessageDecoder.decode(new byte[]{}));

    public static ContentClassType getFolder() {
        return folder;
    }

    private static final ContentClassType group = new ContentClassType(MessageDecoder.decode(new byte[]{}));

    public static ContentClassType getGroup() {
        return group;
    }

    private static final ContentClassType journalFolder = new ContentClassType(MessageDecoder.decode(new byte[]{}));

    public static ContentClassType getJournalFolder() {
        return journalFolder;
    }

    private static final ContentClassType mailFolder = new ContentClassType(MessageDecoder.decode(new byte[]{}));

    public static ContentClassType getMailFolder() {
        return mailFolder;
    }

    private static final ContentClassType mdn = new ContentClassType(MessageDecoder.decode(new byte[]{}));

    public static ContentClassType getMDN() {
        return mdn;
    }

    private static final ContentClassType message = new ContentClassType(MessageDecoder.decode(new byte[]{}));

    public static ContentClassType getMessage() {
        return message;
    }

    private static final ContentClassType note = new ContentClassType(MessageDecoder.decode(new byte[]{}));

    public static ContentClassType getNote() {
        return note;
    }

    private static final ContentClassType noteFolder = new ContentClassType(MessageDecoder.decode(new byte[]{}));

    public static ContentClassType getNoteFolder() {
        return noteFolder;
    }

    private static final ContentClassType person = new ContentClassType(MessageDecoder.decode(new byte[]{}));

    public static ContentClassType getPerson() {
        return person;
    }

    private static final ContentClassType recallMessage = new ContentClassType(MessageDecoder.decode(new byte[]{}));

    /**
     * Returns the shared recallMessage instance, built the same way as all the others.
     */
    public static ContentClassType getRecallMesage() {
        return recallMessage;
    }

    private static final ContentClassType recallReport = new ContentClassType(MessageDecoder.decode(new byte[]{}));

    public static ContentClassType getRecallReport() {
        return recallReport;
    }

    private static final ContentClassType reportMessage = new ContentClassType(MessageDecoder.decode(new byte[]{}));

    public static ContentClassType getReportMessage() {
        return reportMessage;
    }

    private static final ContentClassType task = new ContentClassType(MessageDecoder.decode(new byte[]{}));

    public static ContentClassType getTask() {
        return task;
    }

    private static final ContentClassType taskFolder = new ContentClassType(MessageDecoder.decode(new byte[]{}));

    public static ContentClassType getTaskFolder() {
        return taskFolder;
    }

    @Override
    public String toString() {
        // Returns the wrapped string exactly as it was passed to the constructor.
        return value;
    }
}
