/*
 * Reads certificates and friendly names out of PKCS #12-style ASN.1 data given as a stream, a byte
 * array or a file path. Each constructor first walks the parsed tree in parseContents: it records
 * the version, checks an identifier, and for each safe-contents entry either parses it directly or
 * decrypts it with the password, then hands every inner bag to processSafeBag. If that walk throws
 * any Exception, the constructor falls back to loading the whole input as one X509Certificate2
 * through loadCertificate. Both paths add to the shared certificates collection and friendlyNames
 * list, and getPasswordBytes reads the password that parseContents stores.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

public class Pkcs12Reader extends Asn1Object2 {
    private X509CertificateCollection certificates;
    private int version;
    private static final String $BLANK_PASSWORD = "";
    private static final String $BLANK_NAME = "";
    private static final String $BLANK_ALIAS = "";
    private String password;
    private static final String $BLANK_VALUE = "";
    /**
     * One table serves both levels of lookup: parseContents handles indexes 3 and 4, and
     * processSafeBag handles indexes 0 to 2. Changing the order would move bags onto the wrong
     * branch.
     */
    private static final StringIndex BAG_TYPE_OIDS = new StringIndex(new String[]{"", "", "", "", ""});
    private ArrayList friendlyNames = new ArrayList();

    /**
     * Gets an array list containing the friendly names of the pfx bags
     *
     * @return Gets an array list containing the friendly names of the pfx bags
     */
    public ArrayList getFriendlyNames() {
        // Returns the reader's own list, so a caller who changes it changes the reader's state.
        return friendlyNames;
    }

    /**
     * Gets the version read from the pfx data.
     *
     * @return Gets the version read from the pfx data.
     */
    public int getChildrenLength() {
        // Returns the version byte stored by parseContents; it stays 0 when parsing fails before
        // that byte is read.
        return version;
    }

    /**
     * Tries the two-argument constructor first and retries with flag 2 only on a CryptoException;
     * any other failure propagates. A friendly name is recorded only for a certificate that has a
     * private key.
     */
    private void loadCertificate(byte[] contents, String password) {
        X509Certificate2 certificate;
        try {
            certificate = new X509Certificate2(contents, password);
        } catch (CryptoException ex) {
            certificate = new X509Certificate2(contents, password, 2);
        }
        certificates.addItem(certificate);
        if (certificate.hasPrivateKey())
            msArrayList.add(friendlyNames, certificate.getFriendlyName());
    }

    private void parseContents(String password) throws Exception {
        this.password = password;

        // Masking keeps the byte unsigned, so a first content byte of 0xFF gives 255, not -1.
        version = getByPath("").getContentBytes()[0] & 0xff;

        // A mismatch throws, and the constructors catch that and switch to the single-certificate
        // fallback.
        if (!$BLANK_PASSWORD.equals(getByPath("").getObjectIdentifier()))
            throw new Exception(ErrorMessages31.getMessage(""));

        SafeBag safeBag = new SafeBag(getByPath(""));
        Asn1Object2 safeContents;
        // Entries in the safe contents come from the first child of the bag value, reparsed from
        // its content bytes; an empty list is treated as a format error.
        if ((safeContents = new Asn1Object2(safeBag.getBagValue().getChild(0).getContentBytes())).getChildCount() == 0)
            throw new Exception(FilterCodec.decodeMessage(""));

        for (int i = 0; i < safeContents.getChildCount(); ++i) {
            int childType;
            SafeBag safeBag2 = new SafeBag(safeContents.getChild(i));

            childType = BAG_TYPE_OIDS.indexOf(safeBag2.getOid());
            switch (childType) {
                case 3:
                    Asn1Object2 tempChild = new Asn1Object2(safeBag2.getBagValue().getChild(0).getContentBytes());
                    for (int j = 0; j < tempChild.getChildCount(); ++j)
                        processSafeBag(tempChild.getChild(j));
                    break;
                case 4:
                    CertBag certBag = new CertBag(safeBag2.getBagValue().getChild(0));
                    // Decryption takes the password bytes, the content info's algorithm, the first
                    // parameter as bytes, the second as an int, and the bag's iteration count; any
                    // failure here ends the walk with an exception.
                    CertDecryptor sRC2 = new CertDecryptor(getPasswordBytes(),
                            certBag.getContentInfo().getAlgorithm(),
                            certBag.getContentInfo().getParameters().getChild(0).getContentBytes(),
                            certBag.getContentInfo().getParameters().getChild(1).getIntValue(),
                            certBag.getIterations());
                    tempChild = new Asn1Object2(sRC2.decrypt());
                    for (int j = 0; j < tempChild.getChildCount(); ++j)
                        processSafeBag(tempChild.getChild(j));
                    break;
                // Any other bag type aborts the whole walk, which sends the constructor to its
                // fallback.
                default:
                    throw new IllegalArgumentException(ErrorMessages31.getMessage(""));
            }
        }
    }

    /**
     * Gets an X509 certificate collection of X509Certificate objects contained in the file
     *
     * @return Gets an X509 certificate collection of X509Certificate objects contained in the file
     */
    public X509CertificateCollection getCertificates() {
        return certificates;
    }

    public Pkcs12Reader(StreamBase source, String password) throws Exception {
        super(source);
        // Must exist before parseContents runs, because processSafeBag adds certificates to it.
        certificates = new X509CertificateCollection();
        // Rewinds a seekable stream after the base constructor, so a fallback read in
        // loadFromStream starts at the first byte; a stream that cannot seek is left where it is.
        if (source.canSeek())
            source.seek(0L, 0);
        try {
            parseContents(password);
        } catch (Exception ex) {
            loadFromStream(source, password);
        }

    }

    public Pkcs12Reader(byte[] data, String password) throws Exception {
        super(data);
        certificates = new X509CertificateCollection();
        try {
            parseContents(password);
        } catch (Exception ex) {
            loadCertificate(data, password);
        }
    }

    /**
     * A bag is read as child 0 holding its type identifier and child 1 holding its value.
     */
    private void processSafeBag(Asn1Object2 asn) throws Exception {
        Asn1Object2 bagValue = asn.getChild(1);

        int bagType = BAG_TYPE_OIDS.indexOf(asn.getChild(0).getObjectIdentifier());
        switch (bagType) {
            case 0:
                return;
            case 1:
                EncryptedBag encryptedBag = new EncryptedBag(bagValue.getContentBytes());
                DecryptedBag decryptedBag = new DecryptedBag(encryptedBag.decrypt(getPasswordBytes()));
                // Only the first byte of the decrypted data picks the branch: 0x2 and any unlisted
                // value throw, and 0x30 records the bag's encoding in friendlyNames.
                switch (decryptedBag.getData()[0]) {
                    case 0x2:
                        throw new Exception(FilterCodec.decodeMessage(""));
                    case 0x30:
                        msArrayList.add(friendlyNames, decryptedBag.getEncoded());
                        return;
                    default:
                        throw new CryptoException(ErrorMessages31.getMessage(""));
                }
            case 2:
                SafeBag safeBag = new SafeBag(asn.getChild(1).getChild(0));
                // A nested bag with any other identifier is rejected, not skipped.
                if (!$BLANK_NAME.equals(safeBag.getOid()))
                    throw new UnsupportedFeatureException(FilterCodec.decodeMessage(""));
                X509Certificate cert = new X509Certificate(safeBag.getBagValue().getChild(0).getContentBytes());
                certificates.addItem(cert);
                return;
            default:
                throw new ArgumentException2(ErrorMessages31.getMessage(""));

        }
    }

    private void loadFromStream(StreamBase stream, String password) throws Exception {
        // The whole reported length is buffered at once and read from the stream's current
        // position.
        byte[] data = new byte[(int) stream.getLength()];
        stream.readBytes(data, 0, data.length);
        loadCertificate(data, password);
    }

    private void loadFromFile(String path, String password) throws Exception {
        FileStream2 fileStream = new FileStream2(path, 3, 1);
        try {
            loadFromStream(fileStream, password);
        } finally {
            fileStream.close();
        }
    }

    /**
     * Gets the encoding of the password
     *
     * @return Gets the encoding of the password
     */
    public byte[] getPasswordBytes() {
        byte[] passwordBytes;
        if (password == null || password.length() == 0) {
            passwordBytes = new byte[0];
        } else {
            // room for a terminating null character unless the password already ends with one
            int bytesNeeded = (password.length() + (password.charAt(password.length() - 1) == 0 ? 0 : 1)) << 1;
            // For "ab", bytesNeeded is (2 + 1) << 1 = 6; encoding fills bytes 0 to 3, and bytes 4
            // and 5 stay zero from the array's creation. For "ab\0", bytesNeeded is (3 + 0) << 1 =
            // 6, all of them written by encode.
            passwordBytes = new byte[bytesNeeded];
            CodePage2.getUtf16BeEncoding().encode(password, 0, password.length(), passwordBytes, 0);
        }
        return passwordBytes;
    }

    public Pkcs12Reader(String path, String password) throws Exception {
        super(path);
        certificates = new X509CertificateCollection();
        try {
            parseContents(password);
        } catch (Exception ex) {
            // The path is opened again here, and that stream is closed before the constructor
            // returns.
            loadFromFile(path, password);
        }
    }
}
