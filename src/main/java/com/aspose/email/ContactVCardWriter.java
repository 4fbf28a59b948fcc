/*
 * Renders a vCard property list as labelled text, one formatted entry per recognised property.
 * buildVCard reads the option bits and calls the section writers in a fixed order: names, personal
 * fields, organization, addresses, phones, emails, dates and custom fields. It then appends one
 * more property's decoded value at the end. Every writer resolves a label pattern the same way: it
 * looks the label key up in labels, and on null it formats fallbackLabels with that key. That
 * pattern then goes to appendFormat with the property value as its only argument. All writers
 * append to the single TextBuilder created per buildVCard call, and the final fields are only read
 * after construction.
 */
package com.aspose.email;

import com.aspose.email.internal.lookup.StringSwitchMap;
import com.aspose.email.internal.numerics.Newline;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.specialized.StringDictionary;

/**
 * The instance holds no per-call state, so one writer can build several vCards in turn with the
 * same labels and options.
 */
class ContactVCardWriter
{
    /**
     * Maps a label key to the pattern used for that entry; a null lookup sends the writer to
     * fallbackLabels instead.
     */
    private final StringDictionary labels;
    /**
     * Pattern formatted with the missing label key as its only argument; the result becomes the
     * entry pattern, so it must still accept the property value when passed to appendFormat.
     */
    private final String fallbackLabels;
    /**
     * Section mask: 0x100 writes all sections, and bits 0x1 through 0x80 each enable one section,
     * in the order buildVCard tests them.
     */
    private final int options;
    
    /**
     * An empty labels dictionary means every label comes from the fallback pattern, and 256
     * (0x100) selects every section.
     */
    ContactVCardWriter()
    {
        this.labels = new StringDictionary();
        this.fallbackLabels = zbit.a(new byte[]{});
        this.options = 256;
    }
    
    /**
     * The arguments are stored as given; a null labels would fail at the first get_Item call of
     * any selected section.
     */
    ContactVCardWriter(final StringDictionary labels, final String fallbackLabels, final int options) {
        this.labels = labels;
        this.fallbackLabels = fallbackLabels;
        this.options = options;
    }
    
    /**
     * Sections append only when their properties are present and parse, so the result can be
     * empty; the rejection of a null list happens before any text is built.
     */
    public final String buildVCard(final VCardPropertyList vCardPropertyList) {
        ArgumentGuard.checkNotNull(vCardPropertyList, zbit.a(new byte[]{}));
        // 0x100 selects every section, the lower bits select single sections
        final boolean writeAll = (this.options & 0x100) == 0x100;
        // Example: options 0x21 writes only names (0x1) and emails (0x20); once 0x100 is set, the
        // lower bits no longer change anything.
        final boolean withNames = (this.options & 0x1) == 0x1;
        final boolean withPersonalFields = (this.options & 0x2) == 0x2;
        final boolean withOrganization = (this.options & 0x4) == 0x4;
        final boolean withAddresses = (this.options & 0x8) == 0x8;
        final boolean withPhones = (this.options & 0x10) == 0x10;
        final boolean withEmails = (this.options & 0x20) == 0x20;
        final boolean withDates = (this.options & 0x40) == 0x40;
        final boolean withCustomFields = (this.options & 0x80) == 0x80;
        // A single builder collects every section, so the output order is exactly the order of the
        // calls below.
        final TextBuilder textBuilder = new TextBuilder(1024);
        // The sections run in this fixed order whatever bits are set; reordering these blocks
        // changes the layout of the returned text.
        if (writeAll || withNames) {
            this.writeNames(textBuilder, vCardPropertyList);
        }
        if (writeAll || withPersonalFields) {
            this.writePersonalFields(textBuilder, vCardPropertyList);
        }
        if (writeAll || withOrganization) {
            this.writeOrganization(textBuilder, vCardPropertyList);
        }
        if (writeAll || withAddresses) {
            this.writeAddresses(textBuilder, vCardPropertyList);
        }
        if (writeAll || withPhones) {
            this.writePhones(textBuilder, vCardPropertyList);
        }
        if (writeAll || withEmails) {
            this.writeEmails(textBuilder, vCardPropertyList);
        }
        if (writeAll || withDates) {
            this.writeDates(textBuilder, vCardPropertyList);
        }
        if (writeAll || withCustomFields) {
            this.writeCustomFields(textBuilder, vCardPropertyList);
        }
        // The trailing property is written after all sections and regardless of the option bits,
        // so it also appears when no section bit is set.
        if (vCardPropertyList.hasName(zbit.a(new byte[]{}))) {
            // The replacements run innermost first: the sequence mapped to empty is stripped
            // before the newline and punctuation substitutions run, and the decoded text then
            // follows a fixed prefix.
            final String rawValue = vCardPropertyList.getByName(zbit.a(new byte[]{})).getValue();
            // Replace the encoded sequences with plain characters
            String text = StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(rawValue, zbit.a(new byte[]{}), StringHelper.EMPTY), zbit.a(new byte[]{}), Newline.getValue()), zbit.a(new byte[]{}), "."), zbit.a(new byte[]{}), ","), zbit.a(new byte[]{}), ":"), zbit.a(new byte[]{}), ";");
            textBuilder.append(zbit.a(new byte[]{}));
            textBuilder.append(text);
        }
        return textBuilder.toString();
    }
    
    /**
     * Each property of one name is written under one of four user-field labels, chosen by its
     * first parameter.
     */
    private void writeCustomFields(final TextBuilder textBuilder, final VCardPropertyList vCardPropertyList) {
        final VCardProperty[] properties = vCardPropertyList.getAllByName(zbit.a(new byte[]{}));
        for (final VCardProperty vCardProperty : properties) {
            // A property with a null or empty parameter list is skipped, and only parameter 0 is
            // consulted for the slot.
            if (vCardProperty.getParameters() != null && vCardProperty.getParameters().size() > 0) {
                String item = null;
                // Unlike the type lookups in the other writers, the parameter is matched as stored
                // without lowercasing. Indices 0 to 3 pick user fields 1 to 4, and any other index
                // leaves item null.
                switch (keywordMap.indexOf((String) vCardProperty.getParameters().get_Item(0))) {
                    case 0: {
                        item = this.labels.get_Item(MhtTemplateName.Contact.USER_FIELD_1);
                        // Each case uses the same resolve-then-fallback step as every other label
                        // lookup in this class.
                        if (item == null) {
                            item = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.USER_FIELD_1 });
                            break;
                        }
                        break;
                    }
                    case 1: {
                        item = this.labels.get_Item(MhtTemplateName.Contact.USER_FIELD_2);
                        if (item == null) {
                            item = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.USER_FIELD_2 });
                            break;
                        }
                        break;
                    }
                    case 2: {
                        item = this.labels.get_Item(MhtTemplateName.Contact.USER_FIELD_3);
                        if (item == null) {
                            item = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.USER_FIELD_3 });
                            break;
                        }
                        break;
                    }
                    case 3: {
                        item = this.labels.get_Item(MhtTemplateName.Contact.USER_FIELD_4);
                        if (item == null) {
                            item = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.USER_FIELD_4 });
                            break;
                        }
                        break;
                    }
                }
                // This also skips a label that resolves to empty, so an empty entry in labels
                // suppresses that user field, unlike the other sections.
                if (!StringHelper.isNullOrEmpty(item)) {
                    textBuilder.appendFormat(item, new Object[] { vCardProperty.getValue() });
                }
            }
        }
    }
    
    /**
     * The birthday is written first and then the anniversary; each entry is written only when its
     * text parses as a date.
     */
    private void writeDates(final TextBuilder textBuilder, final VCardPropertyList vCardPropertyList) {
        DateTime min = new DateTime();
        // The birthday label is resolved even when no birthday is written, while the anniversary
        // label is resolved only after a successful parse.
        String birthdayLabel = this.labels.get_Item(MhtTemplateName.Contact.BIRTHDAY);
        if (birthdayLabel == null) {
            birthdayLabel = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.BIRTHDAY });
        }
        final String value = birthdayLabel;
        // The one-element array serves as an out parameter for tryParseDate; CloneTo on the next
        // step copies the parsed value back into min.
        final DateTime[] array = { min };
        // The && short-circuits, so getByName runs only for a present name; a present but
        // unparsable value leaves hasBirthday false and writes nothing.
        final boolean hasBirthday = vCardPropertyList.hasName(zbit.a(new byte[]{})) && vCardPropertyList.getByName(zbit.a(new byte[]{})).tryParseDate(array);
        array[0].CloneTo(min);
        if (hasBirthday) {
            textBuilder.appendFormat(value, new Object[] { min.toLongDateString() });
        }
        // Four candidate names are checked in order and the first present one supplies the text,
        // even if a later one holds a valid date and this one does not.
        String anniversaryText = StringHelper.EMPTY;
        if (vCardPropertyList.hasName(zbit.a(new byte[]{}))) {
            anniversaryText = vCardPropertyList.getByName(zbit.a(new byte[]{})).getValue();
        }
        else if (vCardPropertyList.hasName(zbit.a(new byte[]{}))) {
            anniversaryText = vCardPropertyList.getByName(zbit.a(new byte[]{})).getValue();
        }
        else if (vCardPropertyList.hasName(zbit.a(new byte[]{}))) {
            anniversaryText = vCardPropertyList.getByName(zbit.a(new byte[]{})).getValue();
        }
        else if (vCardPropertyList.hasName(zbit.a(new byte[]{}))) {
            anniversaryText = vCardPropertyList.getByName(zbit.a(new byte[]{})).getValue();
        }
        DateTime min2 = new DateTime();
        final DateTime[] array2 = { min2 };
        // General parsing is tried first, and the fixed exact pattern only on failure, with a null
        // format provider and style 0; null or empty text skips both.
        final boolean hasAnniversary = !StringHelper.isNullOrEmpty(anniversaryText) && (DateTime.tryParse(anniversaryText, array2) || DateTime.tryParseExact(anniversaryText, zbit.a(new byte[]{}), null, 0, array2));
        // The parsed value is copied out of the array just as for the birthday; min2 stays as
        // constructed when parsing failed, and it is then not used.
        array2[0].CloneTo(min2);
        if (hasAnniversary) {
            String anniversaryLabel = this.labels.get_Item(MhtTemplateName.Contact.ANNIVERSARY);
            if (anniversaryLabel == null) {
                anniversaryLabel = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.ANNIVERSARY });
            }
            textBuilder.appendFormat(anniversaryLabel, new Object[] { min2.toLongDateString() });
        }
    }
    
    /**
     * At most the first three properties are written, in list order, each under its own label key;
     * for example, five addresses give three entries.
     */
    private void writeEmails(final TextBuilder textBuilder, final VCardPropertyList vCardPropertyList) {
        final VCardProperty[] emails = vCardPropertyList.getAllByName(zbit.a(new byte[]{}));
        if (emails.length > 0) {
            String emailLabel = this.labels.get_Item(MhtTemplateName.Contact.EMAIL);
            if (emailLabel == null) {
                emailLabel = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.EMAIL });
            }
            textBuilder.appendFormat(emailLabel, new Object[] { emails[0].getValue() });
            // The nested length checks keep each index in range, so a single address writes only
            // the first entry.
            if (emails.length > 1) {
                String email2Label = this.labels.get_Item(MhtTemplateName.Contact.EMAIL_2);
                if (email2Label == null) {
                    email2Label = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.EMAIL_2 });
                }
                textBuilder.appendFormat(email2Label, new Object[] { emails[1].getValue() });
                if (emails.length > 2) {
                    String email3Label = this.labels.get_Item(MhtTemplateName.Contact.EMAIL_3);
                    if (email3Label == null) {
                        email3Label = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.EMAIL_3 });
                    }
                    textBuilder.appendFormat(email3Label, new Object[] { emails[2].getValue() });
                }
            }
        }
    }
    
    /**
     * The full name comes first. The split pieces follow: piece 0 uses LAST_NAME, piece 1
     * FIRST_NAME and piece 2 MIDDLE_NAME, and any further pieces are dropped.
     */
    private void writeNames(final TextBuilder textBuilder, final VCardPropertyList vCardPropertyList) {
        String fullNameLabel = this.labels.get_Item(MhtTemplateName.Contact.FULL_NAME);
        if (fullNameLabel == null) {
            fullNameLabel = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.FULL_NAME });
        }
        final String value = fullNameLabel;
        if (vCardPropertyList.hasName("")) {
            textBuilder.appendFormat(value, new Object[] { vCardPropertyList.getByName("").getValue() });
        }
        if (vCardPropertyList.hasName("")) {
            final String[] nameParts = VCardProperty.splitValues(vCardPropertyList.getByName("").getValue());
            // The pieces come from VCardProperty.splitValues. An empty result writes nothing, and
            // one piece writes only the last-name entry.
            if (nameParts.length > 0) {
                String lastNameLabel = this.labels.get_Item(MhtTemplateName.Contact.LAST_NAME);
                if (lastNameLabel == null) {
                    lastNameLabel = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.LAST_NAME });
                }
                textBuilder.appendFormat(lastNameLabel, new Object[] { nameParts[0] });
                if (nameParts.length > 1) {
                    String firstNameLabel = this.labels.get_Item(MhtTemplateName.Contact.FIRST_NAME);
                    if (firstNameLabel == null) {
                        firstNameLabel = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.FIRST_NAME });
                    }
                    textBuilder.appendFormat(firstNameLabel, new Object[] { nameParts[1] });
                    if (nameParts.length > 2) {
                        String middleNameLabel = this.labels.get_Item(MhtTemplateName.Contact.MIDDLE_NAME);
                        if (middleNameLabel == null) {
                            middleNameLabel = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.MIDDLE_NAME });
                        }
                        textBuilder.appendFormat(middleNameLabel, new Object[] { nameParts[2] });
                    }
                }
            }
        }
    }
    
    /**
     * The writer covers spouse, hobbies, gender and home pages in that order, each written only
     * when a value is found.
     */
    private void writePersonalFields(final TextBuilder textBuilder, final VCardPropertyList vCardPropertyList) {
        String spouseLabel = this.labels.get_Item(MhtTemplateName.Contact.SPOUSE_PARTNER);
        if (spouseLabel == null) {
            spouseLabel = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.SPOUSE_PARTNER });
        }
        final String value = spouseLabel;
        // The first present name of four candidates wins; a null or empty result writes no spouse
        // entry.
        String spouse = null;
        if (vCardPropertyList.hasName(zbit.a(new byte[]{}))) {
            spouse = vCardPropertyList.getByName(zbit.a(new byte[]{})).getValue();
        }
        else if (vCardPropertyList.hasName(zbit.a(new byte[]{}))) {
            spouse = vCardPropertyList.getByName(zbit.a(new byte[]{})).getValue();
        }
        else if (vCardPropertyList.hasName(zbit.a(new byte[]{}))) {
            spouse = vCardPropertyList.getByName(zbit.a(new byte[]{})).getValue();
        }
        else if (vCardPropertyList.hasName(zbit.a(new byte[]{}))) {
            spouse = vCardPropertyList.getByName(zbit.a(new byte[]{})).getValue();
        }
        if (!StringHelper.isNullOrEmpty(spouse)) {
            textBuilder.appendFormat(value, new Object[] { spouse });
        }
        String hobbiesLabel = this.labels.get_Item(MhtTemplateName.Contact.HOBBIES);
        if (hobbiesLabel == null) {
            hobbiesLabel = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.HOBBIES });
        }
        final String value2 = hobbiesLabel;
        String hobbies = null;
        if (vCardPropertyList.hasName(zbit.a(new byte[]{}))) {
            hobbies = vCardPropertyList.getByName(zbit.a(new byte[]{})).getValue();
        }
        if (vCardPropertyList.hasName(zbit.a(new byte[]{}))) {
            hobbies = vCardPropertyList.getByName(zbit.a(new byte[]{})).getValue();
        }
        // A hobbies value that is still null or empty after both lookups writes nothing.
        if (!StringHelper.isNullOrEmpty(hobbies)) {
            textBuilder.appendFormat(value2, new Object[] { hobbies });
        }
        // The gender label is resolved only inside this branch, so no lookup happens when the
        // property is absent.
        if (vCardPropertyList.hasName(zbit.a(new byte[]{}))) {
            String genderLabel = this.labels.get_Item(MhtTemplateName.Contact.GENDER);
            if (genderLabel == null) {
                genderLabel = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.GENDER });
            }
            textBuilder.appendFormat(genderLabel, new Object[] { vCardPropertyList.getByName(zbit.a(new byte[]{})).getValue() });
        }
        // Each home-page property is classified by its values, not by its parameters.
        final VCardProperty[] homePages = vCardPropertyList.getAllByName(zbit.a(new byte[]{}));
        if (homePages != null) {
            for (final VCardProperty vCardProperty : homePages) {
                boolean isBusiness = false;
                boolean isHome = false;
                // Each value is lowercased before lookup. Index 4 sets the business flag and 5 the
                // home flag, and other indices are ignored; the flags reset for every property.
                for (final String str : VCardPropertyValues.collectValues(vCardProperty)) {
                    switch (keywordMap.indexOf(StringHelper.toLower(str))) {
                        case 4: {
                            isBusiness = true;
                            continue;
                        }
                        case 5: {
                            isHome = true;
                            continue;
                        }
                    }
                }
                // A property matching both indices writes two entries, the personal page before
                // the business page, and one matching neither writes none.
                if (isHome) {
                    String personalPageLabel = this.labels.get_Item(MhtTemplateName.Contact.PERSONAL_HOME_PAGE);
                    if (personalPageLabel == null) {
                        personalPageLabel = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.PERSONAL_HOME_PAGE });
                    }
                    textBuilder.appendFormat(personalPageLabel, new Object[] { vCardProperty.getValue() });
                }
                if (isBusiness) {
                    String businessPageLabel = this.labels.get_Item(MhtTemplateName.Contact.BUSINESS_HOME_PAGE);
                    if (businessPageLabel == null) {
                        businessPageLabel = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.BUSINESS_HOME_PAGE });
                    }
                    textBuilder.appendFormat(businessPageLabel, new Object[] { vCardProperty.getValue() });
                }
            }
        }
    }
    
    /**
     * The writer covers job title, company and department, then profession, each only when
     * present.
     */
    private void writeOrganization(final TextBuilder textBuilder, final VCardPropertyList vCardPropertyList) {
        String jobTitleLabel = this.labels.get_Item(MhtTemplateName.Contact.JOB_TITLE);
        if (jobTitleLabel == null) {
            jobTitleLabel = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.JOB_TITLE });
        }
        final String value = jobTitleLabel;
        if (vCardPropertyList.hasName(zbit.a(new byte[]{}))) {
            textBuilder.appendFormat(value, new Object[] { vCardPropertyList.getByName(zbit.a(new byte[]{})).getValue() });
        }
        // Piece 0 of the split value is written as company and piece 1 as department; any further
        // pieces are ignored.
        if (vCardPropertyList.hasName(zbit.a(new byte[]{}))) {
            final String[] orgParts = VCardProperty.splitValues(vCardPropertyList.getByName(zbit.a(new byte[]{})).getValue());
            if (orgParts.length > 0) {
                String companyLabel = this.labels.get_Item(MhtTemplateName.Contact.COMPANY);
                if (companyLabel == null) {
                    companyLabel = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.COMPANY });
                }
                textBuilder.appendFormat(companyLabel, new Object[] { orgParts[0] });
                if (orgParts.length > 1) {
                    String departmentLabel = this.labels.get_Item(MhtTemplateName.Contact.DEPARTMENT);
                    if (departmentLabel == null) {
                        departmentLabel = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.DEPARTMENT });
                    }
                    textBuilder.appendFormat(departmentLabel, new Object[] { orgParts[1] });
                }
            }
        }
        // Of two candidate names the first present one wins, and a null or empty value writes no
        // profession entry.
        String profession = null;
        if (vCardPropertyList.hasName(zbit.a(new byte[]{}))) {
            profession = vCardPropertyList.getByName(zbit.a(new byte[]{})).getValue();
        }
        else if (vCardPropertyList.hasName(zbit.a(new byte[]{}))) {
            profession = vCardPropertyList.getByName(zbit.a(new byte[]{})).getValue();
        }
        if (!StringHelper.isNullOrEmpty(profession)) {
            // The profession label is resolved only once there is a value to write.
            String professionLabel = this.labels.get_Item(MhtTemplateName.Contact.PROFESSION);
            if (professionLabel == null) {
                professionLabel = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.PROFESSION });
            }
            textBuilder.appendFormat(professionLabel, new Object[] { profession });
        }
    }
    
    /**
     * The writer emits one entry per matching type value of each address, so one address can
     * appear more than once.
     */
    private void writeAddresses(final TextBuilder textBuilder, final VCardPropertyList vCardPropertyList) {
        String otherAddressLabel = this.labels.get_Item(MhtTemplateName.Contact.OTHER_ADDRESS);
        if (otherAddressLabel == null) {
            otherAddressLabel = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.OTHER_ADDRESS });
        }
        // The label carries across values and properties. It starts as the other-address label,
        // and each index 5 or 4 match replaces it, so an index 6 value reuses whichever label was
        // set last. Example: values matching 5 then 6 write the address twice under the home
        // label.
        String label = otherAddressLabel;
        final VCardProperty[] addresses = vCardPropertyList.getAllByName(zbit.a(new byte[]{}));
        if (addresses != null) {
            for (final VCardProperty vCardProperty : addresses) {
                for (final String type : VCardPropertyValues.collectValues(vCardProperty)) {
                    switch (keywordMap.indexOf(StringHelper.toLower(type))) {
                        case 5: {
                            String homeAddressLabel = this.labels.get_Item(MhtTemplateName.Contact.HOME_ADDRESS);
                            if (homeAddressLabel == null) {
                                homeAddressLabel = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.HOME_ADDRESS });
                            }
                            label = homeAddressLabel;
                            // The address value passes through StringHelper.trim with an empty
                            // character array before formatting; the same trimming applies in the
                            // two cases below.
                            textBuilder.appendFormat(label, new Object[] { StringHelper.trim(vCardProperty.getValue(), new char[0]) });
                            continue;
                        }
                        case 4: {
                            String businessAddressLabel = this.labels.get_Item(MhtTemplateName.Contact.BUSINESS_ADDRESS);
                            if (businessAddressLabel == null) {
                                businessAddressLabel = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.BUSINESS_ADDRESS });
                            }
                            label = businessAddressLabel;
                            textBuilder.appendFormat(label, new Object[] { StringHelper.trim(vCardProperty.getValue(), new char[0]) });
                            continue;
                        }
                        case 6: {
                            textBuilder.appendFormat(label, new Object[] { StringHelper.trim(vCardProperty.getValue(), new char[0]) });
                            continue;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Each phone property is written either once under the current label, or once per recognised
     * type value.
     */
    private void writePhones(final TextBuilder textBuilder, final VCardPropertyList vCardPropertyList) {
        String businessFaxLabel = this.labels.get_Item(MhtTemplateName.Contact.BUSINESS_FAX);
        if (businessFaxLabel == null) {
            businessFaxLabel = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.BUSINESS_FAX });
        }
        // The label starts as the business-fax label. It is reassigned by index 5, 4 and 7 matches
        // and is not reset between properties.
        String label = businessFaxLabel;
        final VCardProperty[] phones = vCardPropertyList.getAllByName(zbit.a(new byte[]{}));
        if (phones != null) {
            for (final VCardProperty vCardProperty : phones) {
                final List types = VCardPropertyValues.collectValues(vCardProperty);
                // When the collected values contain this exact keyword, with no lowercasing, the
                // property is written once with the current label and its other values are not
                // examined.
                if (types.containsItem(zbit.a(new byte[]{}))) {
                    textBuilder.appendFormat(label, new Object[] { vCardProperty.getValue() });
                }
                else {
                    // Otherwise each value that lowercases to index 5, 4 or 7 writes an entry
                    // under the home, business or mobile label; a property with several such
                    // values writes several entries.
                    for (final String type : (List<String>) types) {
                        switch (keywordMap.indexOf(StringHelper.toLower(type))) {
                            case 5: {
                                String homeLabel = this.labels.get_Item(MhtTemplateName.Contact.HOME);
                                if (homeLabel == null) {
                                    homeLabel = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.HOME });
                                }
                                label = homeLabel;
                                textBuilder.appendFormat(label, new Object[] { vCardProperty.getValue() });
                                continue;
                            }
                            case 4: {
                                String businessLabel = this.labels.get_Item(MhtTemplateName.Contact.BUSINESS);
                                if (businessLabel == null) {
                                    businessLabel = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.BUSINESS });
                                }
                                label = businessLabel;
                                textBuilder.appendFormat(label, new Object[] { vCardProperty.getValue() });
                                continue;
                            }
                            case 7: {
                                String mobileLabel = this.labels.get_Item(MhtTemplateName.Contact.MOBILE);
                                if (mobileLabel == null) {
                                    mobileLabel = StringHelper.format(this.fallbackLabels, new Object[] { MhtTemplateName.Contact.MOBILE });
                                }
                                label = mobileLabel;
                                textBuilder.appendFormat(label, new Object[] { vCardProperty.getValue() });
                                continue;
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * The keyword-to-index map is shared by every writer. Indices 0 to 3 select custom-field
     * slots, 4 and 5 the business and home labels, 6 the address reuse case and 7 the mobile
     * label, so each switch depends on these positions.
     */
    private static final StringSwitchMap keywordMap;
    
    static {
        keywordMap = new StringSwitchMap(zbit.a(new byte[]{}), zbit.a(new byte[]{}), zbit.a(new byte[]{}), zbit.a(new byte[]{}), zbit.a(new byte[]{}), zbit.a(new byte[]{}), zbit.a(new byte[]{}), zbit.a(new byte[]{}));
    }
}
