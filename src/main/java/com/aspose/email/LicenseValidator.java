/*
 * Loads a signed XML license, verifies it with java.security.Signature and one of three embedded
 * Base64 public keys, and publishes the instance as the static current license once every check
 * passes. load resolves a file path and hands the stream to loadStream. loadStream first calls
 * readAndVerify, which fills productNames, licensee, startDate and expiryDate as well as checking
 * the signature, so the name-list, product and date checks must come after it. Two signed name
 * lists are read once from classpath resources and cached in static fields. checkLicense later
 * reads the validated flag, preferring a per-thread instance from instancesById over current.
 */
package com.aspose.email;

import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.platform.KeyResources;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.xml.XmlElement;
import com.aspose.email.internal.xml.XmlNode;
import com.aspose.email.internal.xml.XmlNodeList;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FileNotFoundException;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.security.Signature;
import java.text.ParseException;
import java.text.SimpleDateFormat;

class LicenseValidator {
    /**
     * Stays 0 until loadStream passes every check, then becomes 1; checkLicense treats any
     * non-zero value as licensed.
     */
    private int validated = 0;
    private static final Object lock = new Object();

    /**
     * An empty path skips reading entirely and only publishes this instance as current, leaving
     * validated unchanged; any other path must resolve to an existing file or openLicenseStream
     * throws.
     */
    void load(String path, String licenseClassName) {
        switch (0) {
            case 0:
                {
                    StringDecoder.decode(new byte[]{});
                    break;
                }
            case 1:
                {
                    StringDecoder.decode(new byte[]{});
                    break;
                }
            default:
                throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }
        String licenseUrl;
        switch (0) {
            case 0:
                licenseUrl = StringDecoder.decode(new byte[]{});
                break;
            case 1:
                licenseUrl = StringDecoder.decode(new byte[]{});
                break;
            default:
                throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }
        if (!StringHelper.equals(path, "")) {
            Stream stream = openLicenseStream(path, licenseClassName);
            try {
                loadStream(stream);
            } finally {
                if (stream != null) stream.dispose();
            }
        } else {
            current = this;
        }
        String shortLicenseUrl = licenseUrl;
    }

    /**
     * Used by loadStream to parse Markers.dateFormat into the date compared against the license
     * start date.
     */
    private final static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}));
    private final static SimpleDateFormat altDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}));

    /**
     * Callers get either a fully validated instance published as current or an
     * InvalidOperationException; validated and current are only set on the last lines, after every
     * check.
     */
    final void loadStream(Stream stream) {
        if (stream == null) throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        if (!readAndVerify(stream)) {
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }
        // The allowed list is verified with a key chosen by verify from its signature, while the
        // trusted list below must be signed with trustedKey; each is read on the first load and
        // reused afterwards.
        List<String> allowedNames = LicenseValidator.allowedNames;
        if (allowedNames == null) {
            allowedNames = readNameList(StringDecoder.decode(new byte[]{}), null);
            LicenseValidator.allowedNames = allowedNames;
        }
        List<String> trustedNames = LicenseValidator.trustedNames;
        if (trustedNames == null) {
            trustedNames = readNameList(StringDecoder.decode(new byte[]{}), trustedKey);
            LicenseValidator.trustedNames = trustedNames;
        }
        // Any non-zero count from RetryCounter rejects the load before the licensee is looked up.
        if (RetryCounter.getCount() > 0) throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        // A licensee that appears in either signed list is rejected rather than accepted.
        if (allowedNames.containsItem(licensee) || trustedNames.containsItem(licensee)) {
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }
        boolean recognized = false;

        // Stops at the first product name that matches either group; if no name matches, including
        // when the license lists no products, recognized stays false and the load fails.
        for (String name : productNames) {
            if (StringHelper.equals(name, StringDecoder.decode(new byte[]{})) || StringHelper.equals(name, StringDecoder.decode(new byte[]{})) ||
                    StringHelper.equals(name, StringDecoder.decode(new byte[]{})) || StringHelper.equals(name, StringDecoder.decode(new byte[]{})) ||
                    StringHelper.equals(name, StringHelper.concat(Markers.prefix, StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}))) ||
                    StringHelper.equals(name, StringHelper.concat(Markers.prefix, Markers.suffix, StringDecoder.decode(new byte[]{})))) {
                recognized = true;
                break;
            } else if (StringHelper.equals(name, StringDecoder.decode(new byte[]{})) || StringHelper.equals(name, StringDecoder.decode(new byte[]{})) ||
                    StringHelper.equals(name, Markers.suffix) || StringHelper.equals(name, Markers.prefix) || StringHelper.equals(name, StringDecoder.decode(new byte[]{}))) {
                recognized = true;
                break;
            }
        }

        if (!recognized) {
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }

        DateTime dateTime;
        // A parse failure of the stored date is rethrown as InvalidOperationException so callers
        // see a single exception type.
        try {
            dateTime = DateTime.fromJava(dateFormat.parse(Markers.dateFormat));
        } catch (ParseException e) {
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }
        // Rejects the license when the parsed date is later than the license start date; a license
        // without a start date gets DateTime.MaxValue from readAndVerify, so this test can never
        // fail for it.
        if (DateTime.op_GreaterThan(dateTime, startDate)) {
            throw new InvalidOperationException(StringHelper.format(StringHelper.concat(new String[]{}),
                    new Object[]{startDate.toString(StringDecoder.decode(new byte[]{}), CultureHelper.getInvariant()),
                    dateTime.toString(StringDecoder.decode(new byte[]{}), CultureHelper.getInvariant())}));
        }
        // Likewise a missing expiry becomes MaxValue, so such a license never expires here.
        if (DateTime.op_GreaterThan(DateTime.getNow(), expiryDate)) {
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }
        validated = 1;
        current = this;
    }

    /**
     * Takes the data and signature elements from the root's direct children; a later child with
     * the same token replaces an earlier one. The fields are filled even when the signature fails,
     * and the result is returned so loadStream decides whether to reject.
     */
    private boolean readAndVerify(Stream stream) {
        XmlDocument document = new XmlDocument();
        document.load(stream);
        XmlElement root = document.getRoot();

        XmlElement dataElement = null;
        XmlElement signatureElement = null;
        for (XmlNode node = root.getFirstChild(); node != null; node = node.getNextSibling()) {
            switch (tokenMap.lookup(node.getName())) {
            case 0:
                dataElement = (XmlElement) node;
                break;
            case 1:
                signatureElement = (XmlElement) node;
                break;
            default:
                break;
            }
        }
        // The signature is checked over the data element's string value, so the bytes must match
        // the signed text exactly; a missing element contributes an empty string, which fails
        // verification.
        boolean verified = verifySignature(dataElement != null ? dataElement.getValue() : "",
            signatureElement != null ? signatureElement.getText() : "");
        String startDate = null;
        String expiryDate = null;
        if (dataElement != null) {
            for (XmlNode node = dataElement.getFirstChild(); node != null; node = node.getNextSibling()) {
                switch (tokenMap.lookup(node.getName())) {
                case 2:
                    {
                        // The array is sized from the node count, so a product element with no
                        // matching nodes yields an empty array, which loadStream rejects.
                        XmlNodeList nodes = ((XmlElement) node).selectNodes(StringDecoder.decode(new byte[]{}));
                        productNames = new String[nodes.getCount()];
                        for (int i = 0; i < nodes.getCount(); i++) {
                            productNames[i] = mapProductName(nodes.get(i).getText());
                        }
                        break;
                    }
                case 4:
                    licensee = node.getText();
                    break;
                case 5:
                    startDate = node.getText();
                    break;
                case 6:
                    expiryDate = node.getText();
                    break;
                default:
                    break;
                }
            }
        }
        (StringHelper.isNullOrEmpty(startDate) ? DateTime.MaxValue : DateTime.parseExact(startDate, StringDecoder.decode(new byte[]{}), CultureHelper.getInvariant())).CloneTo(this.startDate);
        (StringHelper.isNullOrEmpty(expiryDate) ? DateTime.MaxValue : DateTime.parseExact(expiryDate, StringDecoder.decode(new byte[]{}), CultureHelper.getInvariant())).CloneTo(this.expiryDate);

        return verified;
    }

    /**
     * Passing a null key lets verify choose one from the signed data and the signature length.
     */
    private static boolean verifySignature(String data, String signature) {
        return verify(data, signature, null);
    }

    /**
     * Signs over the data's bytes in the default encoding. Invalid Base64 in the signature becomes
     * an empty array, which cannot verify, so the result is false rather than an exception.
     */
    private static boolean verify(String data, String signature, String encodedKey) {
        byte[] bMsg = EncodingProvider.getDefault().getBytes(data);
        byte[] bSig;
        try {
            bSig = Base64Utils.decode(signature);
        } catch (FormatException ignored) {
            bSig = new byte[0];
        }

        // Pick the verification key from the signer attribute or the signature length
        if (encodedKey == null) {
            if (hasSignerAttribute(data)) {
                encodedKey = trustedKey;
            } else {
                // For example, a 128-byte signature with no signer marker is checked against
                // shortKey, and a 256-byte one against defaultKey.
                encodedKey = bSig.length == 128 ? shortKey : defaultKey;
            }
        }
        return verifySignatureBytes(bMsg, bSig, encodedKey);
    }

    /**
     * Chooses the signature algorithm from the decoded key length, 128 or 256 bytes. Any other
     * length throws inside the try, and the catch turns that and every other verification error
     * into false.
     */
    private static boolean verifySignatureBytes(byte[] bMsg, byte[] bSig, String encodedKey) {
        String algorithm = StringDecoder.decode(new byte[]{});
        byte[] keyBytes = Base64Utils.decode(encodedKey);

        try {
            Signature sig;
            if (keyBytes.length == 128) {
                sig = Signature.getInstance(StringDecoder.decode(new byte[]{}));
            } else if (keyBytes.length == 256) {
                sig = Signature.getInstance(StringDecoder.decode(new byte[]{}));
            } else {
                throw new InvalidOperationException(StringHelper.format(StringDecoder.decode(new byte[]{}),
                        new Object[]{Integer.valueOf(keyBytes.length)}));
            }
            // KeyResources builds the public key from the Base64 text and the algorithm name
            // before the message bytes are fed in.
            sig.initVerify(KeyResources.getPublicKey(encodedKey, algorithm));
            sig.update(bMsg);
            return sig.verify(bSig);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns true as soon as one selected node's non-empty text ends with the fixed suffix; empty
     * data yields false without parsing.
     */
    private static boolean hasSignerAttribute(String data) {
        boolean wasSigned = false;
        XmlNodeList nodes = parseXml(data);
        if (nodes == null) {
            return false;
        }

        for (XmlNode node : (Iterable<XmlNode>) nodes) {
            String text = node.getText();
            if (!StringHelper.isNullOrEmpty(text) && StringHelper.endsWith(text, StringDecoder.decode(new byte[]{}))) {
                wasSigned = true;
                break;
            }
        }
        return wasSigned;
    }

    /**
     * Returns null for null or empty input so callers can treat the absence of data as having no
     * nodes.
     */
    private static XmlNodeList parseXml(String xml) {
        if (StringHelper.isNullOrEmpty(xml)) {
            return null;
        }
        XmlDocument document = new XmlDocument();
        document.loadString(xml);
        return document.selectNodes(StringDecoder.decode(new byte[]{}));
    }

    // Returns 1 when a valid license is active for the current thread, otherwise 0
    static int checkLicense() {
        switch (0) {
            case 0:
                {
                    StringDecoder.decode(new byte[]{});
                    break;
                }
            case 1:
                {
                    StringDecoder.decode(new byte[]{});
                    break;
                }
            default:
                throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }
        String licenseUrl;
        switch (0) {
            case 0:
                licenseUrl = StringDecoder.decode(new byte[]{});
                break;
            case 1:
                licenseUrl = StringDecoder.decode(new byte[]{});
                break;
            default:
                throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }
        // Starts from the globally published instance, then lets an instance registered for the
        // calling thread override it.
        LicenseValidator instance = LicenseValidator.current;
        int currentThreadId = com.aspose.email.ThreadUtils.getThreadId();
        // The lookup is synchronized on the dictionary itself, the same object that must guard any
        // writes to it.
        synchronized (instancesById) {
            if (instancesById.containsKey(currentThreadId)) {
                instance = instancesById.get_Item(currentThreadId);
            }
        }
        // Licensed requires a non-null instance that is validated or a non-zero LicenseChecker
        // state, plus an expiry not earlier than now. The expiry is read from the static current
        // instance. For example, a validated instance with expiry MaxValue gives invalid 0.
        int invalid = instance != null && (instance.validated != 0 || com.aspose.email.LicenseChecker.getLicenseState() != 0)
                && !DateTime.op_LessThan(LicenseValidator.current.expiryDate, DateTime.getNow()) ? 0 : 1;
        String shortLicenseUrl = licenseUrl;
        // Inverts the flag, so invalid 0 returns 1 (licensed) and invalid 1 returns 0.
        return invalid != 0 ? 0 : 1;
    }

    private final static String namePrefix = StringDecoder.decode(new byte[]{});
    /**
     * Each pair maps an exact product name (first) to the name used for the checks in loadStream
     * (second).
     */
    private final static StringPair[] replacements = new StringPair[]{new StringPair(StringHelper.concat(new String[]{namePrefix, StringDecoder.decode(new byte[]{})}), StringHelper.concat(new String[]{})),
        new StringPair(StringHelper.concat(new String[]{}), StringHelper.concat(new String[]{})),
        new StringPair(StringHelper.concat(new String[]{}), StringHelper.concat(new String[]{namePrefix, StringDecoder.decode(new byte[]{})})),
        new StringPair(StringHelper.concat(new String[]{}), StringHelper.concat(new String[]{})),
        new StringPair(StringHelper.concat(new String[]{}), StringHelper.concat(new String[]{}))};

    /**
     * The first pair whose first value equals the name wins; a name that matches no pair is
     * returned unchanged.
     */
    private static String mapProductName(String productName) {
        for (int i = 0; i < replacements.length; i++) {
            if (StringHelper.equals(productName, replacements[i].first)) {
                return replacements[i].second;
            }
        }

        return productName;
    }

    /**
     * Tries the path as given, then relative to the License class's resource directory, then
     * relative to licenseClassName's directory. If that class cannot be loaded, the directory is
     * derived from the name alone. If none of these exists, throws FileNotFoundException naming
     * the original path.
     */
    private static Stream openLicenseStream(String path, String licenseClassName) {
        if (com.aspose.email.internal.io.FileUtils.exists(path)) {
            return com.aspose.email.internal.io.FileUtils.open(path);
        }

        String url = readLicenseFromClass(path, License.class);
        if (com.aspose.email.internal.io.FileUtils.exists(url)) {
            return com.aspose.email.internal.io.FileUtils.open(url);
        }

        try {
            Class<?> type = Class.forName(licenseClassName);

            url = readLicenseFromClass(path, type);
        } catch (ClassNotFoundException ignored) {
            url = readLicenseFromClassName(path, licenseClassName);
        }

        if (com.aspose.email.internal.io.FileUtils.exists(url)) {
            return com.aspose.email.internal.io.FileUtils.open(url);
        }
        throw new FileNotFoundException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{path}));
    }

    /**
     * Resolves path against the resource directory that KeyResources reports for the given class.
     */
    static String readLicenseFromClass(String path, Class<?> type) {
        String dir = KeyResources.getResourceDirectory(type);
        return com.aspose.email.internal.io.PathUtils.combine(dir, path);
    }

    static String readLicenseFromClassName(String path, String licenseClassName) {
        String dir = KeyResources.getResourceDirectoryForClassName(licenseClassName);
        return com.aspose.email.internal.io.PathUtils.combine(dir, path);
    }

    /**
     * Cached on first use by loadStream; null means not yet read.
     */
    private static List<String> allowedNames;
    private static List<String> trustedNames;
    private static final List<String> pendingNames = new List<String>();
    private static final Object cacheLock = new Object();

    /**
     * Reads a signed name list from a classpath resource relative to License. A missing resource
     * or a failed signature throws, so an unsigned list is never returned. Each direct child of
     * the data element contributes its text as one name. The stream is closed in every case.
     */
    static List<String> readNameList(String resource, String encodedKey) {
        InputStream is = License.class.getResourceAsStream(resource);
        if (is == null) {
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }
        Stream dataStream = Stream.fromJava(is);
        try {
            XmlDocument document = new XmlDocument();
            document.load(dataStream);
            XmlElement root = document.getRoot();

            XmlElement dataElement = null;
            XmlNode signatureElement = null;
            for (XmlNode node = root.getFirstChild(); node != null; node = node.getNextSibling()) {
                switch (tokenMap.lookup(node.getName())) {
                case 0:
                    dataElement = (XmlElement) node;
                    break;
                case 1:
                    signatureElement = (XmlElement) node;
                    break;
                default:
                    break;
                }
            }

            boolean verified = verify(dataElement != null ? dataElement.getValue() : "",
                signatureElement != null ? signatureElement.getText() : "", encodedKey);
            if (!verified) {
                throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
            }

            List<String> names = new List<String>();
            if (dataElement != null) {
                for (XmlNode node = dataElement.getFirstChild(); node != null; node = node.getNextSibling()) {
                    names.addItem(node.getText());
                }
            }
            return names;

        } finally {
            dataStream.close();
        }
    }

    /**
     * Filled by readAndVerify from the product list, after each name passes through
     * mapProductName.
     */
    private String[] productNames;

    private String licensee;

    /**
     * Both date fields are overwritten in place by readAndVerify through CloneTo.
     */
    private DateTime startDate = new DateTime();

    private DateTime expiryDate = new DateTime();

    /**
     * Per-thread overrides keyed by ThreadUtils.getThreadId, consulted by checkLicense before the
     * static current instance.
     */
    private final static Dictionary<Integer, LicenseValidator> instancesById = new Dictionary<Integer, LicenseValidator>();

    /**
     * Last instance published by load with an empty path, or by a successful loadStream.
     */
    private static LicenseValidator current;
    /**
     * Used by verify for 128-byte signatures that lack the signer marker.
     */
    private final static String shortKey = StringDecoder.decode(new byte[]{});
    /**
     * Required key for the trusted name list and for any data that hasSignerAttribute flags.
     */
    private final static String trustedKey = StringDecoder.decode(new byte[]{});
    private final static String defaultKey = StringDecoder.decode(new byte[]{});

    /**
     * Going by the switches in this class, lookup results 0 and 1 select the root's data and
     * signature children, and 2, 4, 5 and 6 select the product list, licensee, start date and
     * expiry date inside the data element.
     */
    private final static NameTable tokenMap = new NameTable(StringDecoder.decode(new byte[]{})
        , StringDecoder.decode(new byte[]{})
        , StringDecoder.decode(new byte[]{})
        , StringDecoder.decode(new byte[]{})
        , StringDecoder.decode(new byte[]{})
        , StringDecoder.decode(new byte[]{})
        , StringDecoder.decode(new byte[]{})
    );
}
