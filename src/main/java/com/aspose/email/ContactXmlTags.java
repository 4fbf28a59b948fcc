/*
 * Names the XML elements for a contact's name, organization, notes, addresses, phones, messaging,
 * websites, events and relations, drawn from the gd and gContact namespaces.
 */
package com.aspose.email;

/**
 * The element names of a contact in the contacts XML feed (the gd and gContact namespaces).
 */
final class ContactXmlTags
{
    /**
     * Holds only static constants and is never instantiated.
     */
    private ContactXmlTags()
    {
    }

    static final String NAME = "gd:name";
    static final String PREFIX = "gd:namePrefix";
    static final String GIVEN_NAME = "gd:givenName";
    /**
     * Constant names follow the contact's fields, not the elements: SURNAME is written as
     * familyName and MIDDLE_NAME as additionalName.
     */
    static final String SURNAME = "gd:familyName";
    static final String MIDDLE_NAME = "gd:additionalName";
    static final String DISPLAY_NAME = "gd:fullName";
    static final String SUFFIX = "gd:nameSuffix";
    static final String ORGANIZATION = "gd:organization";
    static final String JOB_TITLE = "gd:orgTitle";
    static final String DEPARTMENT = "gd:orgDepartment";
    static final String COMPANY = "gd:orgName";
    static final String PROFESSION = "gContact:occupation";
    /**
     * The only name here without a namespace prefix.
     */
    static final String NOTES = "content";
    static final String POSTAL_ADDRESS = "gd:structuredPostalAddress";
    static final String ADDRESS = "gd:formattedAddress";
    static final String STREET = "gd:street";
    static final String CITY = "gd:city";
    static final String STATE_OR_PROVINCE = "gd:region";
    static final String POSTAL_CODE = "gd:postcode";
    static final String COUNTRY = "gd:country";
    static final String POST_OFFICE_BOX = "gd:pobox";
    static final String PHONE_NUMBER = "gd:phoneNumber";
    static final String IM = "gd:im";
    static final String WEBSITE = "gContact:website";
    static final String EVENT = "gContact:event";
    /**
     * The birthday element, kept apart from the general event element.
     */
    static final String PRIMARY_EVENT = "gContact:birthday";
    static final String RELATION = "gContact:relation";
}
