/*
 * Serializes a single Contact into XML and returns it as bytes encoded with the default text
 * encoding. toBytes creates one TextBuilder, appends two header lines, then passes the builder
 * through each write method in a fixed order, and appends a closing line. The write methods share
 * no state except that builder and the contact held by the instance. Each method appends only to
 * the end, so the call order in toBytes fixes the element order in the output. Most text values
 * pass through WebEncoder.encodeEntities before they are placed into a format pattern.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.util.NameTable;

/**
 * Class that helps write contact information to XML format.
 */
class ContactXmlWriter {

    /**
     * The only instance state. Every write method and toBytes read from this contact and never
     * change it, so one writer can be reused for repeated toBytes calls.
     */
    private final Contact contact;

    /**
     * The contact is not checked here, so a null contact fails with a NullPointerException at the
     * first getter call, not at construction.
     */
    public ContactXmlWriter(Contact contact) {
        this.contact = contact;
    }

    /**
     * Appends the name group only when at least one of the six name parts is non-empty. A contact
     * with only a display name still gets the group, holding just that one child.
     */
    void writeNames(TextBuilder sb) {
        if (!StringHelper.isNullOrEmpty(contact.getPrefix()) || !StringHelper.isNullOrEmpty(contact.getGivenName()) || !StringHelper.isNullOrEmpty(contact.getSurname())
                || !StringHelper.isNullOrEmpty(contact.getMiddleName()) || !StringHelper.isNullOrEmpty(contact.getDisplayName()) || !StringHelper.isNullOrEmpty(contact.getSuffix())) {
            // This call and the one at the end of the block pass only the NAME tag. They wrap the
            // child elements, and the format patterns decide what each emits.
            sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.NAME});

            // Each part is checked on its own, so empty parts are left out rather than written as
            // empty elements. Each value is entity-encoded before it is placed in the pattern.
            if (!StringHelper.isNullOrEmpty(contact.getPrefix()))
                sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.PREFIX, WebEncoder.encodeEntities(contact.getPrefix())});

            if (!StringHelper.isNullOrEmpty(contact.getGivenName()))
                sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.GIVEN_NAME, WebEncoder.encodeEntities(contact.getGivenName())});

            if (!StringHelper.isNullOrEmpty(contact.getSurname()))
                sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.SURNAME, WebEncoder.encodeEntities(contact.getSurname())});

            if (!StringHelper.isNullOrEmpty(contact.getMiddleName()))
                sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.MIDDLE_NAME, WebEncoder.encodeEntities(contact.getMiddleName())});

            if (!StringHelper.isNullOrEmpty(contact.getDisplayName()))
                sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.DISPLAY_NAME, WebEncoder.encodeEntities(contact.getDisplayName())});

            if (!StringHelper.isNullOrEmpty(contact.getSuffix()))
                sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.SUFFIX, WebEncoder.encodeEntities(contact.getSuffix())});

            // Second append carrying only the NAME tag, after all children. Any new name part must
            // be added above this line to land inside the group.
            sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.NAME});
        }
    }

    /**
     * Same pattern as writeNames for job title, department, company and profession. Nothing is
     * written unless at least one of the four is non-empty.
     */
    void writeOrganization(TextBuilder sb) {
        if (!StringHelper.isNullOrEmpty(contact.getJobTitle()) || !StringHelper.isNullOrEmpty(contact.getDepartmentName())
                || !StringHelper.isNullOrEmpty(contact.getCompanyName()) || !StringHelper.isNullOrEmpty(contact.getProfession())) {
            // The group's opening append also receives RelatedTypes.GD.OTHER, so every
            // organization is written with that relation whatever the contact's data.
            sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.ORGANIZATION, RelatedTypes.GD.OTHER});

            if (!StringHelper.isNullOrEmpty(contact.getJobTitle()))
                sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.JOB_TITLE, WebEncoder.encodeEntities(contact.getJobTitle())});
            if (!StringHelper.isNullOrEmpty(contact.getDepartmentName()))
                sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.DEPARTMENT, WebEncoder.encodeEntities(contact.getDepartmentName())});
            if (!StringHelper.isNullOrEmpty(contact.getCompanyName()))
                sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.COMPANY, WebEncoder.encodeEntities(contact.getCompanyName())});
            if (!StringHelper.isNullOrEmpty(contact.getProfession()))
                sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.PROFESSION, WebEncoder.encodeEntities(contact.getProfession())});

            // Closes the group with the ORGANIZATION tag alone, matching the append at the top of
            // the block.
            sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.ORGANIZATION});
        }
    }

    /**
     * Unlike the other sections, notes are appended without an emptiness check, so this method
     * always adds output.
     */
    void writeNotesAndId(TextBuilder sb) {
        ContactXmlHelper.write(sb, "");
        sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.NOTES, WebEncoder.encodeEntities(contact.getNotes())});

        // The id string is read from the contact's id. It is written only when non-empty, after a
        // replace step, so a contact without this id adds nothing further here.
        String googleId = contact.getId().getGoogleId();

        if (!StringHelper.isNullOrEmpty(googleId)) {
            // Replaces one pattern with another in the id before output. The id is not
            // entity-encoded, unlike most other values.
            googleId = StringHelper.replace(googleId, StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
            sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{"", googleId});
        }
    }

    /**
     * Writes one entry per address in list order with no filtering, so an address with an empty
     * value still yields an entry.
     */
    void writeEmailAddresses(TextBuilder sb) {
        for (EmailAddress ea : contact.getEmailAddresses()) {
            // Defaults to OTHER. Only the Work and Home categories change it, so every other
            // category is written as OTHER.
            String rel = RelatedTypes.GD.OTHER;

            if (EmailAddressCategory.op_Equality(ea.getCategory(), EmailAddressCategory.getWork()))
                rel = RelatedTypes.GD.WORK;
            else if (EmailAddressCategory.op_Equality(ea.getCategory(), EmailAddressCategory.getHome()))
                rel = RelatedTypes.GD.HOME;

            // Always empty, so every entry carries an empty label argument.
            String label = "";

            // Builds an optional attribute fragment. When the address has a display name, it is
            // entity-encoded and formatted with AttributeNames.DISPLAY_NAME. Otherwise the
            // fragment is empty and the entry has no display name part.
            String displayName = StringHelper.isNullOrEmpty(ea.getDisplayName()) ? "" : StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{AttributeNames.DISPLAY_NAME, WebEncoder.encodeEntities(ea.getDisplayName())});

            // The arguments are passed positionally as rel, label, encoded address and display
            // fragment, so their order must match the pattern's placeholders.
            sb.appendFormat(StringDecoder.decode(new byte[]{}), rel, label, WebEncoder.encodeEntities(ea.getAddress()), displayName);
        }
    }

    /**
     * Each address is built in its own TextBuilder and copied into sb only if it has at least one
     * child. An address whose seven fields are all empty leaves no trace in the output.
     */
    void writePostalAddresses(TextBuilder sb) {
        for (PostalAddress pa : contact.getPhysicalAddresses()) {
            // A fresh builder per address lets the opening and closing parts be discarded together
            // when no child was written.
            TextBuilder postalAddress = new TextBuilder();

            // As with e-mail addresses, only Work and Home change the relation, and everything
            // else stays OTHER.
            String rel = RelatedTypes.GD.OTHER;

            if (PostalAddressCategory.op_Equality(pa.getCategory(), PostalAddressCategory.getWork()))
                rel = RelatedTypes.GD.WORK;
            else if (PostalAddressCategory.op_Equality(pa.getCategory(), PostalAddressCategory.getHome()))
                rel = RelatedTypes.GD.HOME;

            // Always empty, so no address is marked as primary by this code.
            String primary = "";

            postalAddress.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.POSTAL_ADDRESS, rel, primary});

            // Set by any of the seven field checks below. For an address with only City set, the
            // flag becomes true after the city append, and the wrapper plus one child is copied
            // into sb.
            boolean hasChildNodes = false;

            if (!StringHelper.isNullOrEmpty(pa.getAddress())) {
                postalAddress.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.ADDRESS, WebEncoder.encodeEntities(pa.getAddress())});
                hasChildNodes = true;
            }
            if (!StringHelper.isNullOrEmpty(pa.getStreet())) {
                postalAddress.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.STREET, WebEncoder.encodeEntities(pa.getStreet())});
                hasChildNodes = true;
            }
            if (!StringHelper.isNullOrEmpty(pa.getPostOfficeBox())) {
                postalAddress.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.POST_OFFICE_BOX, WebEncoder.encodeEntities(pa.getPostOfficeBox())});
                hasChildNodes = true;
            }
            if (!StringHelper.isNullOrEmpty(pa.getCity())) {
                postalAddress.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.CITY, WebEncoder.encodeEntities(pa.getCity())});
                hasChildNodes = true;
            }
            if (!StringHelper.isNullOrEmpty(pa.getStateOrProvince())) {
                postalAddress.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.STATE_OR_PROVINCE, WebEncoder.encodeEntities(pa.getStateOrProvince())});
                hasChildNodes = true;
            }
            if (!StringHelper.isNullOrEmpty(pa.getPostalCode())) {
                postalAddress.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.POSTAL_CODE, WebEncoder.encodeEntities(pa.getPostalCode())});
                hasChildNodes = true;
            }
            if (!StringHelper.isNullOrEmpty(pa.getCountry())) {
                postalAddress.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.COUNTRY, WebEncoder.encodeEntities(pa.getCountry())});
                hasChildNodes = true;
            }

            // The closing part is appended unconditionally. The hasChildNodes check below decides
            // whether any of this builder reaches sb.
            postalAddress.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.POSTAL_ADDRESS});

            if (hasChildNodes)
                sb.append(postalAddress.toString());
        }
    }

    /**
     * Maps each phone category to a relation through an if-else chain, where the first match wins
     * and an unmatched category keeps OTHER. The number is written only when it is non-empty.
     */
    void writePhoneNumbers(TextBuilder sb) {
        for (PhoneNumber pn : contact.getPhoneNumbers()) {
            // The default for categories the chain does not list. Radio also maps explicitly to
            // OTHER.
            String rel = RelatedTypes.GD.OTHER;

            // Custom is the one case that reads another property. A preferred custom number
            // becomes MAIN, and a non-preferred one becomes OTHER.
            if (PhoneNumberCategory.op_Equality(pn.getCategory(), PhoneNumberCategory.getFax()))
                rel = RelatedTypes.GD.OTHER_FAX;
            else if (PhoneNumberCategory.op_Equality(pn.getCategory(), PhoneNumberCategory.getWorkFax()))
                rel = RelatedTypes.GD.WORK_FAX;
            else if (PhoneNumberCategory.op_Equality(pn.getCategory(), PhoneNumberCategory.getHomeFax()))
                rel = RelatedTypes.GD.HOME_FAX;
            else if (PhoneNumberCategory.op_Equality(pn.getCategory(), PhoneNumberCategory.getAssistant()))
                rel = RelatedTypes.GD.ASSISTANT;
            else if (PhoneNumberCategory.op_Equality(pn.getCategory(), PhoneNumberCategory.getCallback()))
                rel = RelatedTypes.GD.CALLBACK;
            else if (PhoneNumberCategory.op_Equality(pn.getCategory(), PhoneNumberCategory.getCar()))
                rel = RelatedTypes.GD.CAR;
            else if (PhoneNumberCategory.op_Equality(pn.getCategory(), PhoneNumberCategory.getCompany()))
                rel = RelatedTypes.GD.COMPANY_MAIN;
            else if (PhoneNumberCategory.op_Equality(pn.getCategory(), PhoneNumberCategory.getCustom()))
                rel = pn.getPrefered() ? RelatedTypes.GD.MAIN : RelatedTypes.GD.OTHER;
            else if (PhoneNumberCategory.op_Equality(pn.getCategory(), PhoneNumberCategory.getHome()))
                rel = RelatedTypes.GD.HOME;
            else if (PhoneNumberCategory.op_Equality(pn.getCategory(), PhoneNumberCategory.getIsdn()))
                rel = RelatedTypes.GD.ISDN;
            else if (PhoneNumberCategory.op_Equality(pn.getCategory(), PhoneNumberCategory.getMobile()))
                rel = RelatedTypes.GD.MOBILE;
            else if (PhoneNumberCategory.op_Equality(pn.getCategory(), PhoneNumberCategory.getPager()))
                rel = RelatedTypes.GD.PAGER;
            else if (PhoneNumberCategory.op_Equality(pn.getCategory(), PhoneNumberCategory.getRadio()))
                rel = RelatedTypes.GD.OTHER;
            else if (PhoneNumberCategory.op_Equality(pn.getCategory(), PhoneNumberCategory.getTelex()))
                rel = RelatedTypes.GD.TELEX;
            else if (PhoneNumberCategory.op_Equality(pn.getCategory(), PhoneNumberCategory.getTtyTdd()))
                rel = RelatedTypes.GD.TTY_TDD;
            else if (PhoneNumberCategory.op_Equality(pn.getCategory(), PhoneNumberCategory.getWork()))
                rel = RelatedTypes.GD.WORK;

            // Always empty, so no phone entry is flagged primary here.
            String primary = "";

            // Skips numbers that are null or empty. The rel check guards against a relation
            // constant being empty, since rel always holds one of the constants above.
            if (!StringHelper.isNullOrEmpty(rel) && !StringHelper.isNullOrEmpty(pn.getNumber()))
                sb.appendFormat(StringDecoder.decode(new byte[]{}), ContactXmlTags.PHONE_NUMBER, rel, primary, WebEncoder.encodeEntities(pn.getNumber()));
        }
    }

    /**
     * Every URL produces one entry. The relation is chosen by looking up the category's value in
     * the shared namespaces table.
     */
    void writeUrls(TextBuilder sb) {
        for (Url url : contact.getUrls()) {
            // Kept for any index the switch does not list, such as an index of 7 or 8 or a value
            // the table does not hold.
            String rel = RelatedTypes.GContact.OTHER;

            // The positions in namespaces drive both this switch and the one in writeEvents.
            // Reordering or inserting table entries changes the mapping in both methods at once.
            switch (namespaces.indexOf(url.getCategory().getValue())) {
                case 0:
                    rel = RelatedTypes.GContact.BLOG;
                    break;
                case 1:
                    // Index 1 maps explicitly to OTHER, the same result as the default.
                    rel = RelatedTypes.GContact.OTHER;
                    break;
                case 2:
                    rel = RelatedTypes.GContact.FTP;
                    break;
                case 3:
                    rel = RelatedTypes.GContact.HOME;
                    break;
                case 4:
                    rel = RelatedTypes.GContact.WORK;
                    break;
                case 5:
                    rel = RelatedTypes.GContact.HOME_PAGE;
                    break;
                case 6:
                    rel = RelatedTypes.GContact.PROFILE;
                    break;
            }

            // The href is entity-encoded, while the relation constant is inserted as it is.
            sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.WEBSITE, rel, WebEncoder.encodeEntities(url.getHref())});
        }
    }

    /**
     * Uses the same namespaces index as writeUrls but keeps only indices 1, 7 and 8. Events whose
     * category falls on any other index are silently dropped.
     */
    void writeEvents(TextBuilder sb) {
        for (CustomerEvent ce : contact.getEvents()) {
            switch (namespaces.indexOf(ce.getCategory().getValue())) {
                // These indices are matched on purpose to produce no output. An index missing from
                // all cases, including one that is not found, also writes nothing.
                case 0:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    break;
                case 1:
                    // The event date is cloned before it goes into the format arguments, so
                    // formatting works on its own copy rather than the contact's stored value.
                    sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.EVENT, ce.getDateTime().Clone()});
                    break;
                // Produces the same output as index 1. The two categories are written as identical
                // EVENT entries.
                case 7:
                    sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.EVENT, ce.getDateTime().Clone()});
                    break;
                // Only this index produces a PRIMARY_EVENT element, using the same date argument
                // as the other event cases.
                case 8:
                    sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.PRIMARY_EVENT, ce.getDateTime().Clone()});
                    break;
            }
        }
    }

    /**
     * Writes one entry per instant-messenger address. The protocol is chosen from the category and
     * left out when the category is unrecognized.
     */
    void writeInstantMessengers(TextBuilder result) {
        for (InstantMessengerAddress iaddr : contact.getInstantMessengers()) {
            // Stays empty for categories outside the eight listed, so the entry is written with no
            // protocol fragment instead of being skipped.
            String protocol = "";

            // Each branch builds the same fragment shape: a decoded prefix, the protocol constant,
            // then a closing quote and a space. The trailing space separates the fragment from
            // whatever the pattern places after it.
            if (InstantMessengerCategory.op_Equality(iaddr.getCategory(), InstantMessengerCategory.getAIM()))
                protocol = StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), ImProtocols.AIM, "' "});
            else if (InstantMessengerCategory.op_Equality(iaddr.getCategory(), InstantMessengerCategory.getGoogleTalk()))
                protocol = StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), ImProtocols.GOOGLE_TALK, "' "});
            else if (InstantMessengerCategory.op_Equality(iaddr.getCategory(), InstantMessengerCategory.getICQ()))
                protocol = StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), ImProtocols.ICQ, "' "});
            else if (InstantMessengerCategory.op_Equality(iaddr.getCategory(), InstantMessengerCategory.getJabber()))
                protocol = StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), ImProtocols.JABBER, "' "});
            else if (InstantMessengerCategory.op_Equality(iaddr.getCategory(), InstantMessengerCategory.getMSN()))
                protocol = StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), ImProtocols.MSN, "' "});
            else if (InstantMessengerCategory.op_Equality(iaddr.getCategory(), InstantMessengerCategory.getQQ()))
                protocol = StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), ImProtocols.QQ, "' "});
            else if (InstantMessengerCategory.op_Equality(iaddr.getCategory(), InstantMessengerCategory.getSkype()))
                protocol = StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), ImProtocols.SKYPE, "' "});
            else if (InstantMessengerCategory.op_Equality(iaddr.getCategory(), InstantMessengerCategory.getYahoo()))
                protocol = StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), ImProtocols.YAHOO, "' "});

            // Written for every address, even an empty one, with the address entity-encoded.
            result.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.IM, protocol, WebEncoder.encodeEntities(iaddr.getAddress())});
        }
    }

    /**
     * Writes one relation entry per associated person. The relation text is built from the
     * category and kept null when no category matches.
     */
    void writeAssociatedPersons(TextBuilder result) {

        for (AssociatedPerson person : contact.getAssociatedPersons()) {
            // Null marks "no recognized category". The wrapping step below is skipped for it.
            String rel = null;

            if (AssociatedPersonCategory.op_Equality(person.getCategory(), AssociatedPersonCategory.getAssistant()))
                rel = RelatedTypes.GContact.ASSISTANT;
            else if (AssociatedPersonCategory.op_Equality(person.getCategory(), AssociatedPersonCategory.getBrother()))
                rel = RelatedTypes.GContact.BROTHER;
            else if (AssociatedPersonCategory.op_Equality(person.getCategory(), AssociatedPersonCategory.getChild()))
                rel = RelatedTypes.GContact.CHILD;
            else if (AssociatedPersonCategory.op_Equality(person.getCategory(), AssociatedPersonCategory.getDomesticPartner()))
                rel = RelatedTypes.GContact.DOMESTIC_PARTNER;
            else if (AssociatedPersonCategory.op_Equality(person.getCategory(), AssociatedPersonCategory.getFather()))
                rel = RelatedTypes.GContact.FATHER;
            else if (AssociatedPersonCategory.op_Equality(person.getCategory(), AssociatedPersonCategory.getFriend()))
                rel = RelatedTypes.GContact.FRIEND;
            else if (AssociatedPersonCategory.op_Equality(person.getCategory(), AssociatedPersonCategory.getManager()))
                rel = RelatedTypes.GContact.MANAGER;
            else if (AssociatedPersonCategory.op_Equality(person.getCategory(), AssociatedPersonCategory.getMother()))
                rel = RelatedTypes.GContact.MOTHER;
            else if (AssociatedPersonCategory.op_Equality(person.getCategory(), AssociatedPersonCategory.getParent()))
                rel = RelatedTypes.GContact.PARENT;
            else if (AssociatedPersonCategory.op_Equality(person.getCategory(), AssociatedPersonCategory.getPartner()))
                rel = RelatedTypes.GContact.PARTNER;
            else if (AssociatedPersonCategory.op_Equality(person.getCategory(), AssociatedPersonCategory.getReferredBy()))
                rel = RelatedTypes.GContact.REFERRED_BY;
            else if (AssociatedPersonCategory.op_Equality(person.getCategory(), AssociatedPersonCategory.getRelative()))
                rel = RelatedTypes.GContact.RELATIVE;
            else if (AssociatedPersonCategory.op_Equality(person.getCategory(), AssociatedPersonCategory.getSister()))
                rel = RelatedTypes.GContact.SISTER;
            else if (AssociatedPersonCategory.op_Equality(person.getCategory(), AssociatedPersonCategory.getSpouse()))
                rel = RelatedTypes.GContact.SPOUSE;

            // Wraps the matched relation constant the same way as the messenger protocol: a
            // decoded prefix, the constant, then a closing quote and a space.
            if (rel != null)
                rel = StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), rel, "' "});

            // The person's name is entity-encoded, but the relation fragment is inserted as it is.
            result.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ContactXmlTags.RELATION, rel, WebEncoder.encodeEntities(person.getName())});
        }
    }

    /**
     * Builds the whole document in memory, then encodes it once with the default encoding. Each
     * call rebuilds from the contact's current values.
     */
    public byte[] toBytes() {
        // Parses the contact's id into a composite form. Only its secondary part is used, as an
        // optional value in the header.
        CompositeId cid = CompositeId.fromString(contact.getId().getGoogleId());

        // Null when parsing yields no result or there is no secondary part. Otherwise the
        // secondary part is entity-encoded for use in the header.
        String secondaryId = cid == null
                || cid.getSecondary() == null ? null : WebEncoder.encodeEntities(cid.getSecondary());

        TextBuilder sb = new TextBuilder();
        // The header line is built from fixed pieces and ends with ">". The secondary id fragment
        // is inserted only when present; otherwise an empty string takes its place, so the line
        // has the same form without it.
        sb.appendLine(StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                secondaryId == null ? "" : StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{secondaryId}),
                StringDecoder.decode(new byte[]{}), ">"}));


        // The second line ends with "/>", so the element it writes is self-closing and takes no
        // children.
        sb.appendLine(StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), "/>"}));

        // The order of these calls is the order of sections in the output, because each method
        // only appends to sb. Moving a call moves its elements.
        writeNames(sb);
        writeOrganization(sb);
        writeNotesAndId(sb);
        writeEmailAddresses(sb);
        writePostalAddresses(sb);
        writePhoneNumbers(sb);
        writeUrls(sb);
        writeEvents(sb);
        writeInstantMessengers(sb);
        writeAssociatedPersons(sb);

        // The closing line must come after every section, or later elements would fall outside it.
        sb.appendLine(StringDecoder.decode(new byte[]{}));

        // The result depends on EncodingProvider's default encoding, not on any encoding named
        // inside the text.
        return EncodingProvider.getDefault().getBytes(sb.toString());
    }

    // Lookup table that maps category names to the switch indices used above.
    private static final NameTable namespaces = new NameTable(
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}));
}
