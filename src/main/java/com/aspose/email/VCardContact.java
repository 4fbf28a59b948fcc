/*
 * Models a vCard contact as typed sub-objects plus leftover raw property strings, created either
 * empty or from a parsed property list, and converted back into a property list for writing. The
 * static load overloads check a path or stream, let VCardIO parse it, and pass the resulting list
 * to the package-private constructor, which takes out each recognised property and keeps the rest
 * as strings. Every save overload checks its inputs and ends in writeWithOptions, which validates
 * the options and hands buildProperties' output to VCardIO.save. Setters accept any value,
 * including null, and every sub-object that buildProperties reads is null-checked there.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.streams.StreamWriteAction;
import com.aspose.email.internal.io.StreamWriterHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Iterator;

/**
 * Represents a vCard contact.
 */
public final class VCardContact
{
    private VCardIdentificationInfo identificationInfo;
    /**
     * The collections start empty, so the parsing constructor can add to them and callers can add
     * items without a null check.
     */
    private VCardDeliveryAddressCollection deliveryAddresses = new VCardDeliveryAddressCollection();
    private VCardTelephoneNumberCollection telephoneNumbers = new VCardTelephoneNumberCollection();
    private VCardEmailCollection emails = new VCardEmailCollection();
    private String mailer;
    private String timeZone;
    private VCardGeo geo;
    private VCardOrganization organization;
    private VCardExplanatoryInfo explanatoryInfo;
    private VCardSecurity security;
    /**
     * Receives the string form of each property the parsing constructor did not claim or remove.
     */
    private StringCollection extendedProperties = new StringCollection();

    /**
     * Initializes a new empty vCard contact.
     */
    public VCardContact() {
        // Only these four sub-objects are created here, so geo, mailer and timeZone stay null and
        // buildProperties emits nothing for them until they are set.
        explanatoryInfo = new VCardExplanatoryInfo();
        identificationInfo = new VCardIdentificationInfo();
        organization = new VCardOrganization();
        security = new VCardSecurity();
    }
    /**
     * Consumes the list in place: each recognised property is read and then removed, so the final
     * loop sees only unclaimed entries, and the caller's list is changed by the call.
     * Identification info sees the list after only the first removals, while organization,
     * explanatory info and security see it after all the removals above them.
     */
    VCardContact(VCardPropertyList properties) {
        if (properties == null) throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        // These names are removed before anything is parsed, so they are neither interpreted nor
        // kept as extended properties.
        properties.removeAllByName(StringDecoder.decode(new byte[]{})); properties.removeAllByName(StringDecoder.decode(new byte[]{}));
        identificationInfo = new VCardIdentificationInfo(properties);
        VCardProperty[] addressProperties = properties.getAllByName(StringDecoder.decode(new byte[]{}));
        // One delivery address is created per matching property, in list order; with no matches
        // the collection stays empty.
        for (int i = 0; i < addressProperties.length; i++) {
            deliveryAddresses.addItem(new VCardDeliveryAddress(addressProperties[i]));
        }
        properties.removeAllByName(StringDecoder.decode(new byte[]{}));
        properties.removeAllByName(StringDecoder.decode(new byte[]{})); VCardProperty[] telProperties = properties.getAllByName(StringDecoder.decode(new byte[]{}));
        for (int i = 0; i < telProperties.length; i++) {
            telephoneNumbers.addItem(new VCardTelephoneNumber(telProperties[i]));
        }
        properties.removeAllByName(StringDecoder.decode(new byte[]{}));
        VCardProperty[] emailProperties = properties.getAllByName(StringDecoder.decode(new byte[]{}));
        for (int i = 0; i < emailProperties.length; i++) {
            emails.addItem(new VCardEmail(emailProperties[i]));
        }
        properties.removeAllByName(StringDecoder.decode(new byte[]{}));
        // The value of this property becomes an extra email entry with type code 4096, appended
        // after the emails from the loop above, and the property is then removed so it does not
        // also become an extended property.
        if (properties.hasName(StringDecoder.decode(new byte[]{}))) {
            VCardEmail email = new VCardEmail();
            email.setEmailAddress(properties.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
            email.setEmailType(4096);
            emails.addItem(email);
            properties.removeByName(StringDecoder.decode(new byte[]{}));
        }
        if (properties.hasName(StringDecoder.decode(new byte[]{}))) {
            mailer = properties.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue();
            properties.removeByName(StringDecoder.decode(new byte[]{}));
        }
        // Same read-then-remove pattern as for mailer, storing the decoded value in timeZone.
        if (properties.hasName(""))
        {
            timeZone = properties.getByName("").getDecodedValue();
            properties.removeByName("");
        }
        if (properties.hasName(StringDecoder.decode(new byte[]{}))) {
            geo = new VCardGeo(properties.getByName(StringDecoder.decode(new byte[]{})));
            properties.removeByName(StringDecoder.decode(new byte[]{}));
        }
        // These three constructors receive the already reduced list, so addresses, telephones,
        // emails, mailer, time zone and geo never reach them.
        organization = new VCardOrganization(properties);
        explanatoryInfo = new VCardExplanatoryInfo(properties);
        security = new VCardSecurity(properties);
        // whatever is left over is kept as raw extended properties
        for (int i = 0; i < properties.size(); i++) {
            extendedProperties.addItem(properties.get_Item(i).toString());
        }
    }

    public final VCardIdentificationInfo getIdentificationInfo() {
        return identificationInfo;
    }
    public final void setIdentificationInfo(VCardIdentificationInfo value) {

        identificationInfo = value;
    }
    public final VCardDeliveryAddressCollection getDeliveryAddresses() {
        return deliveryAddresses;
    }
    public final void setDeliveryAddresses(VCardDeliveryAddressCollection value) {

        deliveryAddresses = value;
    }
    public final VCardTelephoneNumberCollection getTelephoneNumbers() {
        return telephoneNumbers;
    }
    public final void setTelephoneNumbers(VCardTelephoneNumberCollection value) {

        telephoneNumbers = value;
    }
    public final VCardEmailCollection getEmails() {
        return emails;
    }
    public final void setEmails(VCardEmailCollection value) {

        emails = value;
    }
    public final String getMailer() {
        return mailer;
    }
    public final void setMailer(String value) {

        mailer = value;
    }
    public final String getTimeZone() {
        return timeZone;
    }
    public final void setTimeZone(String value) {

        timeZone = value;
    }
    public final VCardGeo getGeo() {
        return geo;
    }
    public final void setGeo(VCardGeo value) {

        geo = value;
    }
    public final VCardOrganization getOrganization() {
        return organization;
    }
    public final void setOrganization(VCardOrganization value) {

        organization = value;
    }
    public final VCardExplanatoryInfo getExplanatoryInfo() {
        return explanatoryInfo;
    }
    public final void setExplanatoryInfo(VCardExplanatoryInfo value) {

        explanatoryInfo = value;
    }
    public final VCardSecurity getSecurity() {
        return security;
    }
    public final void setSecurity(VCardSecurity value) {

        security = value;
    }
    public final StringCollection getExtendedProperties() {
        return extendedProperties;
    }
    public final void setExtendedProperties(StringCollection value) {

        extendedProperties = value;
    }

    /**
     * A null or empty path is rejected before any I/O; otherwise VCardIO reads the file without a
     * caller-given encoding and the parsing constructor builds the contact.
     */
    public static VCardContact load(String filePath) {
        if (StringHelper.isNullOrEmpty(filePath)) throw new ArgumentException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        return new VCardContact(VCardIO.load(filePath));
    }

    /**
     * Converts the Charset to the library's EncodingProvider and defers to loadWithCharset, which
     * applies the same path check.
     */
    public static VCardContact load(String filePath, Charset encoding) {
        return loadWithCharset(filePath, EncodingProvider.fromCharset(encoding));
    }

     static VCardContact loadWithCharset(String s, EncodingProvider encodingProvider) {
        if (StringHelper.isNullOrEmpty(s)) throw new ArgumentException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        return new VCardContact(VCardIO.load(s, encodingProvider));
    }

    public static VCardContact load(InputStream stream) {
        return loadStream(Stream.fromJava(stream));
    }

    /**
     * The checks run null first, then readability, so a null stream gets ArgumentNullException
     * rather than NotSupportedException.
     */
    static VCardContact loadStream(Stream stream) {
        if (stream == null) throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        if (!stream.canRead()) throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
        return new VCardContact(VCardIO.load(stream));
    }

    public static VCardContact load(InputStream stream, Charset encoding) {
        return loadStreamWithCharset(Stream.fromJava(stream), EncodingProvider.fromCharset(encoding));
    }

    /**
     * Same checks as loadStream, but VCardIO decodes with the given encoding provider.
     */
    static VCardContact loadStreamWithCharset(Stream stream, EncodingProvider encodingProvider) {
        if (stream == null) throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        if (!stream.canRead()) throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
        return new VCardContact(VCardIO.load(stream, encodingProvider));
    }

    public final void save(String filePath) {
        save(filePath, VCardSaveOptions.getDefault());
    }

    /**
     * Only format 0 is accepted, and it maps to the default vCard options; any other value throws
     * NotSupportedException before any file is opened.
     */
    public final void save(String filePath, int saveFormat) {
        switch (saveFormat) {
            case 0:
                save(filePath, VCardSaveOptions.getDefault());
                break;
            default:
                throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Path and options are validated before the FileStream is created, so bad arguments never
     * touch the file. The stream is disposed in finally even if writing throws. The written length
     * is reported to Metered only when a license is present and the write returned normally.
     */
    public final void save(String filePath, ContactSaveOptions saveOptions) {
        if (StringHelper.isNullOrEmpty(filePath)) throw new ArgumentException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        if (saveOptions == null) throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        FileStream stream = new FileStream(filePath, 2, 2);
        try {
            writeWithOptions(stream, saveOptions);
            if (LicenseChecker.isLicensed() ) {
                Metered.reportStreamLength(stream);
            }
        } finally {
            if (stream != null) stream.dispose();
        }
    }

    /**
     * The anonymous action receives the library Stream that StreamWriterHelper produces for the
     * caller's OutputStream, and writes to it with the default options.
     */
    public final void save(OutputStream stream) {
        StreamWriterHelper.run(new StreamWriteAction(stream) {
            @Override
            public void invoke(Stream target) {
                writeDefault(target);
            }
        });
    }

    void writeDefault(Stream stream) {
        writeWithOptions(stream, VCardSaveOptions.getDefault());
    }

    /**
     * saveFormat is final so the anonymous class can capture it; the format is checked later, in
     * writeWithFormat, while the helper runs the action.
     */
    public final void save(OutputStream stream, final int saveFormat) {

        StreamWriterHelper.run(new StreamWriteAction(stream) {
            @Override
            public void invoke(Stream target) {
                writeWithFormat(target, saveFormat);
            }
        });
    }

    /**
     * Stream-side counterpart of save(String, int): 0 means the default vCard options and anything
     * else throws NotSupportedException.
     */
    void writeWithFormat(Stream stream, int saveFormat) {
        switch (saveFormat) {
            case 0:
                writeWithOptions(stream, VCardSaveOptions.getDefault());
                break;
            default:
                throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * The options are not checked here; writeWithOptions does the null and type checks when the
     * helper invokes the action.
     */
    public final void save(OutputStream stream, final ContactSaveOptions saveOptions) {
        StreamWriterHelper.run(new StreamWriteAction(stream) {
            @Override
            public void invoke(Stream target) {
                writeWithOptions(target, saveOptions);
            }
        });
    }

    /**
     * Shared write path for every save overload. Checks run in this order: stream null, options
     * null, stream writable, then save format. Format 0 also requires an actual VCardSaveOptions
     * instance, so other ContactSaveOptions reporting format 0 get ArgumentException, and a
     * version not defined in VCardVersion gets NotSupportedException. The property list is built
     * and written only after all checks pass.
     */
    void writeWithOptions(Stream stream, ContactSaveOptions saveOptions) {
        if (stream == null) throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        if (saveOptions == null) throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        if (!stream.canWrite()) throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
        switch (saveOptions.getSaveFormat()) {
            case 0:
                VCardSaveOptions options = (VCardSaveOptions) ((saveOptions instanceof VCardSaveOptions) ? saveOptions : null);
                if (options == null) throw new ArgumentException(StringDecoder.decode(new byte[]{}));
                if (!com.aspose.email.system.Enum.isDefined(ArrayHelper.typeOf(VCardVersion.class), options.getVersion())) throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
                VCardIO.save(stream, buildProperties(), options);
                break;
            default:
                throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Builds a fresh list on each call, so saving does not change the contact's fields. The output
     * order is identification, addresses, emails, explanatory info, geo, mailer, organization,
     * security, telephones, then time zone. Each part is skipped when null, and mailer and time
     * zone also when empty.
     */
    private VCardPropertyList buildProperties() {
        VCardPropertyList propertyList = new VCardPropertyList();
        if (identificationInfo != null) identificationInfo.toProperties(propertyList);
        if (deliveryAddresses != null) {
            Iterator iterator = deliveryAddresses.iterator();
            while (iterator.hasNext()) {
                VCardDeliveryAddress address = (VCardDeliveryAddress)iterator.next();
                // Each address adds two properties, the plain form and then the encoded form, so
                // three addresses give six entries.
                propertyList.addItem(address.buildProperty(false));
                propertyList.addItem(address.buildProperty(true));
            }
        }
        if (emails != null) {
            Iterator iterator = emails.iterator();
            while (iterator.hasNext()) {
                VCardEmail email = (VCardEmail)iterator.next();
                propertyList.addItem(email.toProperty());
            }
        }
        if (explanatoryInfo != null) explanatoryInfo.toProperties(propertyList);
        // Geo, mailer and time zone go in through putByName with an explicit name, while the
        // collection items are appended with addItem.
        if (geo != null) {
            propertyList.putByName(StringDecoder.decode(new byte[]{}), geo.toProperty());
        }
        if (!StringHelper.isNullOrEmpty(mailer)) {
            VCardProperty property = new VCardProperty();
            property.setName(StringDecoder.decode(new byte[]{}));
            property.setDecodedValue(mailer);
            propertyList.putByName(StringDecoder.decode(new byte[]{}), property);
        }
        if (organization != null) organization.addProperties(propertyList);
        if (security != null) security.addProperties(propertyList);
        if (telephoneNumbers != null) {
            Iterator iterator = telephoneNumbers.iterator();
            while (iterator.hasNext()) {
                VCardTelephoneNumber number = (VCardTelephoneNumber)iterator.next();
                propertyList.addItem(number.toProperty());
            }
        }
        if (!StringHelper.isNullOrEmpty(timeZone)) {
            VCardProperty property = new VCardProperty();
            property.setName("");
            property.setDecodedValue(timeZone);
            propertyList.putByName("", property);
        }
        return propertyList;
    }
}
