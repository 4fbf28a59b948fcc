/*
 * Holds one e-mail address with an optional display name and turns it back into plain or
 * header-encoded text. Strict constructors and setAddress call parseAddress, which may take a
 * display name from the text, checks the address shape, and reads the address through
 * MailAddressTokenizer. It then calls normalizeDisplayName to build encodedDisplayName from
 * displayName and the encoding. The lenient paths skip parsing and only split user and host at
 * '@'. toString, hashCode and equals all depend on hashCodeCache, so the constructors and the
 * address, display-name, original-string and encoding setters reset it.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.FallbackEncoding;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FormatException;

import java.nio.charset.Charset;

/**
 * Acts as a one-element address list: getCount is 1 and get_Item returns this instance for any
 * index.
 */
public class MailAddress implements IMailAddress {

    /**
     * Leaves every field at its default so that createAddress, createWithEncoding and copy can
     * fill the fields directly. Until that happens, getAddress stays null because buildAddress has
     * no user or host to work from.
     */
    MailAddress() {
    }

    /**
     * Starts as true. copy carries it over and setSmtpChecked changes it, but nothing else in this
     * class reads it.
     */
    private boolean smtpChecked = true;

    public MailAddress(String address) {
        this(address, null, (EncodingProvider) null);
        this.originalAddressString = address;
        hashCodeCache = null;
    }

    public MailAddress(String address, boolean ignoreSmtpCheck) {
        // An empty display name lets parsing take a name from the text, because the name is taken
        // only while the field is null. A null or empty name causes no encoding.
        this(address, StringHelper.EMPTY, ignoreSmtpCheck);
        this.originalAddressString = address;
        hashCodeCache = null;
    }

    public MailAddress(String address, String displayName) {
        this(address, displayName, (EncodingProvider) null);
        hashCodeCache = null;
    }

    /**
     * When ignoreSmtpCheck is false, a null or empty address throws and the text is fully parsed.
     * When it is true, nothing is validated: null becomes the empty string, and user and host are
     * set only if an '@' is present.
     */
    public MailAddress(String address, String displayName, boolean ignoreSmtpCheck) {
        if (ignoreSmtpCheck == false) {
            if (StringHelper.isNullOrEmpty(address) == true) {
                throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]{}), StringDecoder.decode(new byte[]{}));
            }
            encoding = null;
            this.displayName = displayName;
            parseAddress(address);
        } else {
            if (address == null) {
                address = StringHelper.EMPTY;
            }
            encoding = null;
            this.displayName = displayName;
            // Cleared because normalizeDisplayName assigns it only for a non-empty name. With no
            // name it stays null, and toString then returns the bare address.
            encodedDisplayName = null;

            this.address = address;
            splitUserAndHost(this.address);
            normalizeDisplayName();
        }
        hashCodeCache = null;
    }

    public MailAddress(String address, String displayName, Charset displayNameEncoding) {
        this(address, displayName, EncodingProvider.fromCharset(displayNameEncoding));
        hashCodeCache = null;
    }

    public MailAddress(String address, String displayName, Charset displayNameEncoding, boolean ignoreSmtpCheck) {
        this(address, displayName, EncodingProvider.fromCharset(displayNameEncoding), ignoreSmtpCheck);
        hashCodeCache = null;
    }

    /**
     * Takes already header-encoded pieces. The address is decoded only when it contains encoded
     * words. The display name is kept in both encoded and decoded form, and the encoding is taken
     * from the encoded display name.
     */
    MailAddress(String addressString, String encodedDisplayName, int obsoleted) {
        if (MailAddressParser.getWordEncoding(addressString) == null) {
            address = addressString;
        } else {
            address = MailAddressParser.decodeEncodedWords(addressString);
        }
        this.encodedDisplayName = encodedDisplayName;
        encoding = MailAddressParser.getWordEncoding(encodedDisplayName);
        displayName = MailAddressParser.decodeEncodedWords(encodedDisplayName);
        splitUserAndHost(address);
        hashCodeCache = null;
    }

    /**
     * Strict path with an explicit display-name encoding. A non-null encoding makes
     * normalizeDisplayName encode even a 7-bit clean name as encoded words.
     */
    MailAddress(String address, String displayName, EncodingProvider displayNameEncoding) {
        if (address == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.areEqual(address, StringHelper.EMPTY) == true) {
            throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]{}), StringDecoder.decode(new byte[]{}));
        }

        encoding = displayNameEncoding;
        this.displayName = displayName;
        parseAddress(address);
        hashCodeCache = null;
    }

    /**
     * Sets the encoding and name before branching, so both the parsing branch and the lenient
     * branch normalize the name with the caller's encoding.
     */
    MailAddress(String address, String displayName, EncodingProvider displayNameEncoding, boolean ignoreSmtpCheck) {
        this.encoding = displayNameEncoding;
        this.displayName = displayName;

        if (ignoreSmtpCheck == false) {
            if (StringHelper.isNullOrEmpty(address) == true) {
                throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]{}), StringDecoder.decode(new byte[]{}));
            }
            parseAddress(address);
        } else {
            if (address == null) {
                address = StringHelper.EMPTY;
            }
            this.address = address;
            splitUserAndHost(this.address);
            normalizeDisplayName();
        }
        hashCodeCache = null;
    }

    private String displayName;

    @Override
    public final String getDisplayName() {
        // Decodes lazily: a null name is rebuilt from encodedDisplayName, or becomes empty when
        // there is none. The result is cached in the field.
        if (displayName == null) {
            displayName = StringHelper.isNullOrEmpty(encodedDisplayName) ? StringHelper.EMPTY : MailAddressParser.decodeEncodedWords(encodedDisplayName);
        }
        return displayName;
    }

    @Override
    public final void setDisplayName(String value) {
        // The encoded form is dropped first so that normalizeDisplayName rebuilds it from the new
        // value. The recorded original text no longer matches, so it is cleared and
        // getOriginalAddressString falls back to getAddress.
        encodedDisplayName = null;
        displayName = value;
        normalizeDisplayName();
        originalAddressString = null;
        hashCodeCache = null;
    }

    private String user;

    public final String getUser() {
        return user;
    }

    private String host;

    public final String getHost() {
        return host;
    }

    private String address;

    @Override
    public final String getAddress() {
        // Rebuilt on demand from user and host. It stays null when either part is missing.
        if (address == null) {
            buildAddress();
        }
        return address;
    }

    @Override
    public final void setAddress(String value) {
        // user and host are cleared before parsing, so parts of the previous address cannot
        // survive. parseAddress then assigns them from the new text.
        ApiUtils.checkNotNull(value, StringDecoder.decode(new byte[]{}));

        address = value;
        host = null;
        user = null;

        parseAddress(value);
        originalAddressString = null;
        hashCodeCache = null;
    }

    private String originalAddressString;

    public final String getOriginalAddressString() {
        // Falls back to the current address when no input text was recorded, or after a setter
        // cleared it.
        if (this.originalAddressString == null) {
            return getAddress();
        }
        return this.originalAddressString;
    }

    final void setOriginalAddressString(String value) {
        this.originalAddressString = value;
        hashCodeCache = null;
    }

    public final int getCount() {
        return 1;
    }

    /// Returns the address enclosed in angle brackets.
    final String getAngleAddress() {
        TextBuilder output = new TextBuilder();
        output.append('<');
        output.append(getAddress());
        output.append('>');
        return output.toString();
    }

    public final MailAddress get_Item(int index) {
        return this;
    }

    /**
     * Charset for display-name encoded words. It stays null until a caller supplies one, or until
     * normalizeDisplayName meets a non-7-bit name and picks the default code page.
     */
    private EncodingProvider encoding;

    /**
     * Header form of the display name: the plain name when it is 7-bit clean and no encoding is
     * set, encoded words otherwise, and null when there is no name. toString and toEncodedString
     * emit a name only when this field is non-empty.
     */
    private String encodedDisplayName;

    public final int getParticipationStatus() {
        // A missing parameter or an empty value gives 0. The cast requires the stored parameter to
        // be a PresetValueU.
        BaseName value = properties.findByName(BaseName.PARTICIPATION_STATUS);
        if (value == null || StringHelper.isNullOrEmpty(value.getValue())) {
            return 0;
        }
        return toStatusCode((PresetValueU) value);
    }

    public final void setParticipationStatus(int value) {
        // Removing the old entry first keeps at most one status parameter. Code 0, or any code
        // outside 1 to 4, stores DEFAULT_VALUE.
        properties.removeByName(BaseName.PARTICIPATION_STATUS);
        properties.add(toStatus(value));
    }

    private final ParameterCollection properties = new ParameterCollection();

    final ParameterCollection getProperties() {
        return properties;
    }

    private final ObjectIdentifier objectIdentifier = new ObjectIdentifier();

    public final ObjectIdentifier getId() {
        return objectIdentifier;
    }

    final boolean isSmtpChecked() {
        return smtpChecked;
    }

    final void setSmtpChecked(boolean value) {
        smtpChecked = value;
    }

    /**
     * The position of each name (0 to 3) maps to status codes 1 to 4 in toStatusCode.
     */
    private static final NameTable participationStatusNames = new NameTable(
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}));

    /**
     * Example: a value found at index 1 of the table gives code 2. Any other index, including a
     * value not in the table, gives 0.
     */
    private static int toStatusCode(PresetValueU presetValue) {

        switch (participationStatusNames.indexOf(presetValue.getValue())) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * The reverse mapping: codes 1 to 4 give FIRST_VALUE to FOURTH_VALUE, and every other int
     * gives DEFAULT_VALUE.
     */
    private static BaseName toStatus(int statusCode) {
        switch (statusCode) {
            case 1:
                return PresetValueU.FIRST_VALUE;
            case 2:
                return PresetValueU.SECOND_VALUE;
            case 3:
                return PresetValueU.THIRD_VALUE;
            case 4:
                return PresetValueU.FOURTH_VALUE;
            default:
                return PresetValueU.DEFAULT_VALUE;
        }
    }

    /**
     * Null means the hash must be recomputed from toString on the next call to hashCode.
     */
    private Integer hashCodeCache;

    /**
     * Null or empty input gives null instead of an exception. Any other input goes through the
     * strict constructor and can still throw.
     */
    public static MailAddress to_MailAddress(String address) {
        if (StringHelper.isNullOrEmpty(address)) {
            return null;
        }

        return new MailAddress(address);
    }

    /**
     * Returns a copy of the first element only. A null or empty collection gives null.
     */
    public static MailAddress to_MailAddress(MailAddressCollection addresses) {
        if ((addresses == null) || (addresses.size() < 1)) {
            return null;
        }

        return addresses.get_Item(0).copy();
    }

    final String toQuotedString(String quoteChar) {
        if (!StringHelper.isNullOrEmpty(encodedDisplayName)) {
            TextBuilder output = new TextBuilder();

            output.append(quoteChar);
            output.append(getDisplayName());
            output.append(quoteChar);

            if (!StringHelper.isNullOrEmpty(getAddress())) {
                output.append(" <");
                output.append(getAddress());
                output.append('>');
            }

            return output.toString();
        } else {
            return getAddress();
        }
    }

    @Override
    public String toString() {
        return toQuotedString("\"");
    }

    @Override
    public boolean equals(Object address) {
        if (address == null) {
            return false;
        }
        if (ObjectEquality.referenceEquals(this, address)) {
            return true;
        }

        return hashCode() == address.hashCode();
    }

    @Override
    public int hashCode() {
        if (hashCodeCache == null) {
            // Lower-casing makes the cached hash ignore letter case in both the address and the
            // display name.
            hashCodeCache = toString().toLowerCase().hashCode();
        }

        return hashCodeCache.intValue();
    }

    /**
     * Lenient factory: a full parse is tried first, and any RuntimeException falls back to storing
     * the raw text split at '@'. Null or empty input is stored as the empty string, with user and
     * host left null.
     */
    static MailAddress createAddress(String addressString, String displayName, boolean ignoreSmtpCheck) {
        if (StringHelper.isNullOrEmpty(addressString) == true) {
            addressString = StringHelper.EMPTY;
        }

        MailAddress address = new MailAddress();
        address.encoding = null;
        address.displayName = displayName;

        if (addressString.length() > 0) {
            try {
                address.parseAddress(addressString);
            } catch (RuntimeException x) {
                // The fallback keeps the raw text as the address. A display name the failed parse
                // already took from the text stays in place.
                address.address = addressString;
                address.splitUserAndHost(address.address);
                address.normalizeDisplayName();
            }
        } else {
            address.address = addressString;
            address.splitUserAndHost(address.address);
            address.normalizeDisplayName();
        }

        return address;
    }

    static MailAddress createFromString(String addressString) {
        return createWithEncoding(addressString, null, null);
    }

    static MailAddress createWithDisplayName(String addressString, String displayName) {
        return createWithEncoding(addressString, displayName, null);
    }

    /**
     * Same flow as createAddress, but the caller's encoding stays set, so normalizeDisplayName
     * encodes the name whenever that encoding is non-null.
     */
    static MailAddress createWithEncoding(String addressString, String displayName, EncodingProvider encoding) {
        if (StringHelper.isNullOrEmpty(addressString) == true) {
            addressString = StringHelper.EMPTY;
        }

        MailAddress address = new MailAddress();
        address.encoding = encoding;
        address.displayName = displayName;
        if (addressString.length() > 0) {
            try {
                address.parseAddress(addressString);
            } catch (RuntimeException x) {
                address.address = addressString;
                address.splitUserAndHost(address.address);
                address.normalizeDisplayName();
            }
        } else {
            address.address = addressString;
            address.splitUserAndHost(address.address);
            address.normalizeDisplayName();
        }

        return address;
    }

    /**
     * Copies only the parsed fields and the SMTP flag. The clone gets a fresh ObjectIdentifier,
     * empty properties (so no participation status), no original text and an empty hash cache.
     */
    final MailAddress copy() {
        MailAddress clone = new MailAddress();

        clone.displayName = this.displayName;
        clone.encoding = this.encoding;
        clone.encodedDisplayName = this.encodedDisplayName;
        clone.address = this.address;
        clone.user = this.user;
        clone.host = this.host;
        clone.setSmtpChecked(this.isSmtpChecked());

        return clone;
    }

    /**
     * Acts only when the display name contains non-7-bit characters. An ASCII name keeps its
     * current encoding, and value is ignored. On a RuntimeException the encoding becomes a
     * FallbackEncoding. The hash cache is cleared in every case.
     */
    final void setEncoding(EncodingProvider value) {
        if (this.displayName != null && !MailAddressParser.isSevenBitClean(this.displayName, false)) {
            try {
                this.encoding = value;
                normalizeDisplayName();
                if (this.encoding == null) {
                    this.encoding = CodePageUtils.getEncodingByCodePage(MailAddressParser.DEFAULT_CODE_PAGE);
                }
            } catch (RuntimeException x) {
                this.encoding = new FallbackEncoding();
            }
        }
        hashCodeCache = null;
    }

    /**
     * Builds header text. A 7-bit clean name is formatted as it is. Otherwise the encoded name is
     * quoted through the tokenizer, and if that throws, the name is re-encoded from displayName
     * and quoted again. " <address>" is appended when the address field is non-empty.
     */
    final String toEncodedString() {
        String str;
        if (!StringHelper.isNullOrEmpty(encodedDisplayName)) {
            TextBuilder output = new TextBuilder();
            if (!StringHelper.isNullOrEmpty(getDisplayName()) && MailAddressParser.isSevenBitClean(getDisplayName(), false)) {
                output.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{getDisplayName()});
            } else {
                try {
                    MailAddressTokenizer.appendQuotedText(this.encodedDisplayName, output);
                } catch (RuntimeException x) {
                    output = new TextBuilder();
                    this.encodedDisplayName = MailAddressParser.encodeWords(
                            this.displayName,
                            this.encoding,
                            MailAddressParser.isMultiByteEncoding(this.encoding));

                    MailAddressTokenizer.appendQuotedText(this.encodedDisplayName, output);
                }
                output.replace(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
            }

            if (!StringHelper.isNullOrEmpty(address)) {
                output.append(" <");
                output.append(getAddress());
                output.append('>');
            }
            str = output.toString();
        } else {
            str = this.getAddress();
        }

        // If any character of the address needs encoding, the whole name-plus-address text is
        // encoded as words and quoted. That result replaces everything built above.
        if (!StringHelper.isNullOrEmpty(address) && needsEncoding(address)) {
            TextBuilder output = new TextBuilder();
            String addr = StringHelper.isNullOrEmpty(getDisplayName()) ? getAddress() : StringHelper.format(StringDecoder.decode(new byte[]{}),
                    new Object[]{getDisplayName(), getAddress()});

            MailAddressTokenizer.appendQuotedText(MailAddressParser.encodeWords(addr, encoding, MailAddressParser.isMultiByteEncoding(encoding)),
                    output);

            str = output.toString();
        }

        return str;
    }

    /**
     * Parsing must come first because it can fill displayName from the text. normalizeDisplayName
     * then derives encodedDisplayName from it.
     */
    private void parseAddress(String addressString) {
        parseAddressString(addressString);
        normalizeDisplayName();
    }

    /**
     * Strips one pair of surrounding double quotes and trims spaces. A name that is only a single
     * quote character is left as it is, apart from trimming.
     */
    private void normalizeDisplayName() {
        if (!StringHelper.isNullOrEmpty(displayName)) {
            if (displayName.length() > 1
                    && displayName.charAt(0) == '\"'
                    && displayName.charAt(displayName.length() - 1) == '\"') {
                displayName = StringHelper.substring(displayName, 1, displayName.length() - 2);
            }
            displayName = StringHelper.trim(displayName);
        }
        if (!StringHelper.isNullOrEmpty(displayName)) {
            // Encoding happens when the name is not 7-bit clean or when an encoding was set
            // explicitly, and the default code page is used if none was set. Example: "Ann" with
            // no encoding is stored unchanged as the encoded name.
            if (!MailAddressParser.isSevenBitClean(displayName, false) || !(encoding == null)) {
                if (encoding == null) {
                    encoding = CodePageUtils.getEncodingByCodePage(MailAddressParser.DEFAULT_CODE_PAGE);
                }
                encodedDisplayName = MailAddressParser.encodeWords(displayName, encoding, MailAddressParser.isMultiByteEncoding(encoding));
            } else {
                encodedDisplayName = displayName;
            }
        }
    }

    private boolean needsEncoding(String value) {
        for (int i = 0; i < value.length(); i++) {
            if (MailAddressTokenizer.needsEncoding(value.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    private void splitUserAndHost(String address) {
        if (address == null) {
            return;
        }

        int atIndex = StringHelper.indexOf(address, '@');
        if (atIndex > -1) {
            user = StringHelper.substring(address, 0, atIndex);
            host = StringHelper.substring(address, atIndex + 1);
        }
    }

    private void parseAddressString(String addressString) {
        int indexOfAt = StringHelper.indexOf(addressString, '<');

        if (indexOfAt >= 0) {
            String displayName = null;
            if (indexOfAt > 0) {

                displayName = StringHelper.substring(addressString, 0, indexOfAt - 1);
            }
            addressString = StringHelper.substring(addressString, indexOfAt);
            if (this.displayName == null) {
                this.displayName = displayName;
            }
        } else {
            if (StringHelper.startsWith(addressString, "\"")) {
                int nextQuoteIndex = StringHelper.indexOf(addressString, '\"', 1);
                if (nextQuoteIndex < addressString.length() - 1 && addressString.charAt(nextQuoteIndex + 1) == ' ') {
                    String displayName = StringHelper.substring(addressString, 1, nextQuoteIndex - 1);

                    addressString = StringHelper.substring(addressString, nextQuoteIndex + 2);
                    if (this.displayName == null) {
                        this.displayName = displayName;
                    }
                }
            }
        }
        // Checks the field, which holds either the caller's name or the one just taken from the
        // text.
        validateDisplayName(displayName);

        if (
                StringHelper.startsWith(addressString, ".") ||
                        StringHelper.endsWith(addressString, ".") ||
                        StringHelper.contains(addressString, "..") ||
                        !StringHelper.contains(addressString, "@") ||
                        StringHelper.contains(addressString, ",")) {
            throw new FormatException("The specified string is not in the form required for an e-mail address.");
        }

        // Single-element arrays serve as in/out arguments: the tokenizer advances the position and
        // may replace the encoded display name.
        int[] position = new int[]{0};
        String[] encodedDisplayName = new String[]{this.encodedDisplayName};
        this.address = MailAddressTokenizer.readAddress(addressString, position, encodedDisplayName);
        int endPosition = position[0];
        this.encodedDisplayName = encodedDisplayName[0];

        splitUserAndHost(address);
    }

    /**
     * After trimming, the escaped pairs \\ and \" are skipped. Any other backslash or double quote
     * that is not the first or last character throws. So "Ann" with quotes at both ends passes,
     * while Ann "B" fails.
     */
    private void validateDisplayName(String displayName) {
        if (StringHelper.isNullOrEmpty(displayName)) {
            return;
        }

        String resultWithoutComments = StringHelper.trim(displayName);

        for (int i = 0; i < resultWithoutComments.length(); i++) {
            if (resultWithoutComments.charAt(i) == '\\') {
                if (resultWithoutComments.charAt(++i) == '\\' || resultWithoutComments.charAt(i) == '\"') {
                    continue;
                }
            }
            if (resultWithoutComments.charAt(i) == '\\' || resultWithoutComments.charAt(i) == '\"') {
                if (i > 0 && i < resultWithoutComments.length() - 1) {
                    throw new FormatException("The specified string is not in the form required for an e-mail address.");
                }
            }
        }
    }

    /**
     * Does nothing unless both user and host are known. Otherwise it quotes the user through the
     * tokenizer, appends '@' and then the domain form of the host.
     */
    private void buildAddress() {
        if ((user == null) || (host == null)) {
            return;
        }

        TextBuilder address = new TextBuilder();
        MailAddressTokenizer.appendQuotedText(getUser(), address);
        address.append('@');
        MailAddressTokenizer.appendDomain(getHost(), address);

        this.address = address.toString();
    }
}
