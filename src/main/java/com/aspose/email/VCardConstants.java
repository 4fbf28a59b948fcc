/*
 * Holds the element names as string constants only; qualified names carry the gd or gContact
 * prefix, so matching them assumes the feed uses those prefixes.
 */
package com.aspose.email;

/**
 * The element names read from a contact entry of the contacts XML feed (the gd and gContact namespaces).
 */
final class VCardConstants
{
    /**
     * Private, so the class is never instantiated; its members are used statically.
     */
    private VCardConstants()
    {
    }

    /**
     * Unprefixed, like PHOTO and NOTE, so these match elements outside the gd and gContact
     * prefixes.
     */
    static final String UID = "id";
    static final String EMAIL = "gd:email";
    static final String ADDRESS = "gd:structuredPostalAddress";
    static final String TELEPHONE = "gd:phoneNumber";
    static final String URL = "gContact:website";
    static final String BIRTHDAY = "gContact:birthday";
    static final String EVENT = "gContact:event";
    static final String DATE = "gd:when";
    static final String INSTANT_MESSENGER = "gd:im";
    static final String RELATED = "gContact:relation";
    /**
     * Matches any link element, so the name alone does not single out the photo.
     */
    static final String PHOTO = "link";
    static final String NAME = "gd:name";
    static final String NAME_PREFIX = "gd:namePrefix";
    static final String GIVEN_NAME = "gd:givenName";
    static final String SURNAME = "gd:familyName";
    static final String MIDDLE_NAME = "gd:additionalName";
    static final String DISPLAY_NAME = "gd:fullName";
    static final String NAME_SUFFIX = "gd:nameSuffix";
    static final String ORGANIZATION = "gd:organization";
    static final String JOB_TITLE = "gd:orgTitle";
    static final String DEPARTMENT = "gd:orgDepartment";
    static final String COMPANY = "gd:orgName";
    static final String PROFESSION = "gContact:occupation";
    static final String NOTE = "content";
}
