/*
 * Builds and reads RSA-signed ASN.1 signature structures laid out like CMS SignedData, and also
 * holds a small XOR string decoder. PdfSignature2 can parse encoded bytes or hex text into a
 * version, digest algorithms, encapsulated content, certificates and SignerInfo entries. It can
 * also build a new structure from contents and a key and certificate reader, using a SHA-1 hash,
 * an RSA signature and one SignerInfo, and return it as hex. verify works on the parsed fields: it
 * picks a digest from the first signer's digest algorithm, then checks the content hash and the
 * RSA signature over either the attributes or the data. SignerInfo covers one signer entry in both
 * directions, and reads its children by position.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.ms.System.Security.Cryptography.RSA;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2Collection;

public class ChoiceNamesA {
    // XORs the characters from the end, alternating between two keys.
    public static String decodeString(String encoded) {
        int length = encoded.length();
        char[] chars = new char[length];
        // 1 << 3 is 8 and 3 ^ 5 is 6, and shift binds tighter than XOR, so oddKey is 8 ^ 6 = 14,
        // while evenKey is 4 << 3 = 32.
        int oddKey = 1 << 3 ^ (3 ^ 5);
        int evenKey = 4 << 3;
        int index = length - 1;

        // Keys are assigned by position counted from the end, not the start: the last character
        // always uses evenKey, so in a 3-character string indexes 2 and 0 use 32 and index 1 uses
        // 14.
        while (index >= 0) {
            chars[index] = (char) (encoded.charAt(index) ^ evenKey);
            index--;
            // This exit is taken only for an odd length, after the leftmost character got evenKey;
            // a zero-length input skips the loop entirely.
            if (index < 0) {
                break;
            }
            chars[index] = (char) (encoded.charAt(index) ^ oddKey);
            index--;
        }

        return new String(chars);
    }

    /**
     * Holds either the fields parsed from an existing signature or only the detached flag used
     * when signing; only the parsing constructors fill the parsed fields, so after the
     * boolean-only constructor the getters return null or zero.
     */
    public static class PdfSignature2 extends Asn1Object2 implements SignableCertificate {
        /**
         * Null when the parsed layout has no certificate block and never set by signing;
         * getCertificate and verify read it, and verify then ends in its catch and returns false.
         */
        private X509Certificate2Collection certificates;
        private DigestAlgorithmSet digestAlgorithms;
        private Asn1Object2 signedContent;
        private ArrayList signerInfos;
        private int version;
        private boolean detached;
        private AlgorithmIdentifier4 encapContent;
        /**
         * Overwritten for each certificate read, so it ends as the encoding of the last
         * certificate in the block; getEncoded2 returns it.
         */
        private byte[] rawBytes;
        private static final String BLANK_A = "";
        private static final String BLANK_B = "";
        private static final String BLANK_C = "";
        private static final String BLANK_D = "";
        private static final String BLANK_E = "";
        private static final String BLANK_F = "";

        @Override
        public X509Certificate getCertificate() {
            // Returns the first certificate in parsed order, or null when the collection is empty.
            return this.getCertificates().size() > 0 ? this.getCertificates().get_Item(0) : null;
        }

        public Asn1Object2 getSignedContent() {
            return this.signedContent;
        }

        public int getVersion() {
            return this.version;
        }

        public ArrayList getSignerInfos() {
            return this.signerInfos;
        }

        public DigestAlgorithmSet getDigestAlgorithms() {
            return this.digestAlgorithms;
        }

        public X509Certificate2Collection getCertificates() {
            return this.certificates;
        }

        public AlgorithmIdentifier4 getEncapContent() {
            return this.encapContent;
        }

        @Override
        public byte[] getEncoded2() {
            return this.rawBytes;
        }

        public PdfSignature2(byte[] data, boolean detached) throws Exception {
            this.readSignedData(data);
            this.detached = detached;
        }

        /**
         * Converts the hex text with stringToBytes and then parses it exactly as the byte-array
         * constructor does.
         */
        public PdfSignature2(String hex, boolean detached) throws Exception {
            this.readSignedData(stringToBytes(hex));
            this.detached = detached;
        }

        /**
         * Leaves every parsed field unset, so the object is only fit for the signing methods.
         */
        public PdfSignature2(boolean detached) {
            this.detached = detached;
        }

        public boolean isDetached() {
            return this.detached;
        }

        @Override
        public String sign(byte[] contents, StreamBase pfxFile, String password) {
            try {
                // Signs with no OCSP settings and no timestamp settings.
                return this.signToString(contents, new Pkcs12Reader(pfxFile, password), (XorStringHelper)null, (TimestampSettings)null);
            } catch (Exception e) {
                e.printStackTrace();
                return password;
            }
        }

        public String signWithOcsp(byte[] contents, StreamBase pfx, String password, XorStringHelper ocsp) throws Exception {
            return this.signToString(contents, new Pkcs12Reader(pfx, password), ocsp, (TimestampSettings)null);
        }

        /**
         * Returns the built structure itself rather than its hex text, with no OCSP or timestamp
         * settings.
         */
        public AlgorithmIdentifier4 createSignedData(byte[] contents, Pkcs12Reader pfx) throws Exception {
            return this.buildSignedData(contents, pfx, (XorStringHelper)null, (TimestampSettings)null);
        }

        public String signWithTimestamp(byte[] contents, StreamBase pfxFile, String password, XorStringHelper ocspSettings, TimestampSettings timestampSettings) throws Exception {
            return this.signToString(contents, new Pkcs12Reader(pfxFile, password), ocspSettings, timestampSettings);
        }

        private String signToString(byte[] contents, Pkcs12Reader pfx, XorStringHelper ocspSettings, TimestampSettings timestampSettings) throws Exception {
            // Every string-returning sign method goes through here and encodes the result with
            // getPaddedHexString(0).
            return this.buildSignedData(contents, pfx, ocspSettings, timestampSettings).getPaddedHexString(0);
        }

        private void readSignedData(byte[] bytes) throws Exception {
            this.parse(bytes);
            // The version is the first content byte masked with 255, so it always falls in 0..255.
            this.version = this.getByPath("").getContentBytes()[0] & 255;
            this.digestAlgorithms = new DigestAlgorithmSet(this.getByPath(""));
            this.encapContent = new AlgorithmIdentifier4(this.getByPath(""));
            // Rejects any content type other than the two accepted ones before reading the
            // remaining elements.
            if (!"".equals(this.encapContent.getContentType()) && !"".equals(this.encapContent.getContentType())) {
                throw new Exception(EncodedStrings.decode(""));
            } else {
                Asn1Object2 element = this.getByPath("");
                // The tag number of the next element decides the layout: 0 means a certificate
                // block comes before the content and signer infos, 1 means this element is the
                // content itself, and any other value means neither is present.
                switch (element.getTagNumber()) {
                    case 0:
                        this.certificates = this.readCertificates(element);
                        this.signedContent = this.getByPath("");
                        this.signerInfos = this.readSignerInfos(this.getByPath(""));
                        break;
                    case 1:
                        this.certificates = null;
                        this.signedContent = element;
                        this.signerInfos = this.readSignerInfos(this.getByPath(""));
                        break;
                    default:
                        this.certificates = null;
                        this.signedContent = null;
                        this.signerInfos = this.readSignerInfos(this.getByPath(""));
                }

                // Content whose tag number is not 1 is dropped, and the signer infos are read
                // again from another position.
                if (this.signedContent != null && this.signedContent.getTagNumber() != 1) {
                    this.signedContent = null;
                    this.signerInfos = this.readSignerInfos(this.getByPath(""));
                }

            }
        }

        private X509Certificate2Collection readCertificates(Asn1Object2 element) throws Exception {
            // A primitive element cannot hold certificates and is rejected.
            if (!element.isConstructed()) {
                throw new Exception(EncodedStrings.decode(""));
            } else {
                X509Certificate2Collection collection = new X509Certificate2Collection();

                // Each child becomes one certificate in encoded order, and both getCertificate
                // (first) and verify (last) depend on that order.
                for (int i = 0; i < element.getChildCount(); i++) {
                    this.rawBytes = element.getChild(i).getEncoded();
                    collection.addItem(new X509Certificate2(this.rawBytes));
                }

                return collection;
            }
        }

        private ArrayList readSignerInfos(Asn1Object2 element) throws Exception {
            // A missing element gives null rather than an empty list, so a later verify fails
            // inside its try and returns false.
            if (element == null) {
                return null;
            } else if (!element.isConstructed()) {
                // A primitive element cannot hold signer entries; a constructed one gives one
                // SignerInfo per child.
                throw new Exception(ParseErrorMessages.getMessage(""));
            } else {
                ArrayList list = new ArrayList();

                for (int i = 0; i < element.getChildCount(); i++) {
                    msArrayList.add(list, new SignerInfo(element.getChild(i)));
                }

                return list;
            }
        }

        private AlgorithmIdentifier4 buildSignedData(byte[] contents, Pkcs12Reader pfx, XorStringHelper ocspSettings, TimestampSettings timestampSettings) throws Exception {
            // OR-ing 32 sets the constructed bit of the identifier octet, as for every container
            // built in this method.
            Asn1Object2 signedData = new Asn1Object2((byte)((byte)Asn1Type.SEQUENCE.getValue() & 255 | 32));
            signedData.addChild(new Asn1Object2(Asn1Type.INTEGER, new byte[]{1}));
            DigestAlgorithmSet digestSet = new DigestAlgorithmSet();
            // The same digestAlgorithm object goes into the digest set here and into the
            // SignerInfo later.
            AlgorithmIdentifier4 digestAlgorithm = new AlgorithmIdentifier4("", new Asn1Object2(Asn1Type.NULL));
            digestSet.addChild(digestAlgorithm);
            signedData.addChild(digestSet);
            AlgorithmIdentifier4 contentInfo = null;
            Sha1Hash hasher = new Sha1Hash();
            // SHA-1 of the contents; in detached mode this exact value is what gets signed.
            byte[] hash = hasher.computeHash(contents);
            if (this.isDetached()) {
                // Detached mode records only a content type with no content, so the signed data
                // stays outside the structure.
                contentInfo = new AlgorithmIdentifier4("", (Asn1Object2)null);
            } else {
                // Embeds the hash as an OCTET STRING inside a constructed tagged element, then
                // rehashes the content bytes of that first child, so the signed value is the SHA-1
                // of the embedded bytes, not of contents directly.
                Asn1Object2 content = new Asn1Object2((byte)(TagBits.TAGGED.getValue() & 255 | 32), new Asn1Object2((byte)Asn1Type.OCTET_STRING.getValue(), hash));
                contentInfo = new AlgorithmIdentifier4("", content);
                hash = hasher.computeHash(contentInfo.getContentInfo().getChild(0).getContentBytes());
            }

            signedData.addChild(contentInfo);
            Asn1Object2 certificateSet = new Asn1Object2((byte)(32 | (byte)Asn1Type.SET.getValue() & 255));

            // Every certificate from the reader is copied in reader order.
            for (int i = 0; i < pfx.getCertificates().size(); i++) {
                X509Certificate certificate = pfx.getCertificates().get_Item(i);
                certificateSet.addChild(new Asn1Object2(certificate.getRawData()));
            }

            // Only the content bytes of the set are reused, wrapped again under a constructed
            // tagged identifier, so the SET header itself does not appear in the output.
            Asn1Object2 taggedCertificates = new Asn1Object2((byte)((byte)TagBits.TAGGED.getValue() & 255 | 32), certificateSet.getContentBytes());
            signedData.addChild(taggedCertificates);
            Asn1Object2 signerInfoSet = new Asn1Object2((byte)(32 | (byte)Asn1Type.SET.getValue() & 255));
            AlgorithmIdentifier4 encryptionAlgorithm = new AlgorithmIdentifier4("", new Asn1Object2(Asn1Type.NULL));
            // The first friendly-name entry is cast to RSA and used as the signing key, and the
            // first certificate supplies issuer and serial, so the reader must list the matching
            // pair first; a non-RSA entry makes the cast throw.
            RsaSigner signer = new RsaSigner((RSA)pfx.getFriendlyNames().get(0));
            signer.setHashAlgorithm("");
            // Signs the hash chosen above, which depends on the detached flag, never the raw
            // contents.
            byte[] signature = signer.sign(hash);
            SignerInfo signerInfo = new SignerInfo(this.buildIssuerAndSerial(pfx.getCertificates().get_Item(0)), digestAlgorithm, encryptionAlgorithm, signature);
            signerInfoSet.addChild(signerInfo);
            signedData.addChild(signerInfoSet);
            // The whole SignedData goes into a constructed tagged element, which
            // AlgorithmIdentifier4 then pairs with a content type.
            Asn1Object2 root = new Asn1Object2((byte)((byte)TagBits.TAGGED.getValue() & 255 | 32));
            root.addChild(signedData);
            return new AlgorithmIdentifier4("", root);
        }

        // Picks the serial number and the second SEQUENCE (issuer) of the certificate's first element.
        private Asn1Object2 buildIssuerAndSerial(X509Certificate certificate) throws Exception {
            Asn1Object2 issuer = null;
            Asn1Object2 serialNumber = null;
            Asn1Object2 parsed = new Asn1Object2(certificate.getRawData());
            boolean sequenceSeen = false;

            // Scans the children of the certificate's first element: the last INTEGER seen before
            // the second constructed SEQUENCE becomes the serial, and the loop stops at that
            // SEQUENCE.
            for (int i = 0; i < parsed.getChild(0).getChildCount(); i++) {
                Asn1Object2 child = parsed.getChild(0).getChild(i);
                if (child.getType() == Asn1Type.INTEGER) {
                    serialNumber = child;
                } else if ((child.getTag() & 255) == (32 | (byte)Asn1Type.SEQUENCE.getValue() & 255)) {
                    if (sequenceSeen) {
                        issuer = child;
                        break;
                    }

                    sequenceSeen = true;
                }
            }

            // Issuer is added before serial, the order an IssuerAndSerialNumber uses.
            Asn1Object2 result = new Asn1Object2((byte)(32 | (byte)Asn1Type.SEQUENCE.getValue() & 255));
            result.addChild(issuer);
            result.addChild(serialNumber);
            return result;
        }

        @Override
        public String getAlgorithm() {
            return EncodedStrings.decode("");
        }

        @Override
        public String getSubjectName() {
            return this.detached ? "" : ParseErrorMessages.getMessage("");
        }

        @Override
        public boolean canSign() {
            // Returns true whether or not a key or parsed data is present.
            return true;
        }

        @Override
        public boolean verify(byte[] contents) {
            try {
                // The last certificate in the parsed collection supplies the public key, so its
                // modulus and exponent must belong to the signer.
                X509Certificate signerCertificate = this.certificates.get_Item(this.certificates.size() - 1);
                PublicKeyReader keyReader = new PublicKeyReader(signerCertificate.getPublicKeyBytes());
                RsaProvider rsa = new RsaProvider();
                RsaKeyParameters keyParameters = new RsaKeyParameters();
                keyParameters.modulus = keyReader.getModulus();
                keyParameters.exponent = keyReader.getExponent();
                rsa.importParameters(keyParameters);
                SignerInfo signerInfo = (SignerInfo)this.signerInfos.get(0);
                SignatureVerifier3 verifier = new SignatureVerifier3(rsa);
                Digest digest = null;
                byte[] hash = null;
                String digestOid = signerInfo.getDigestAlgorithm().getContentType();
                // The digest and the verifier's algorithm name follow the first signer's digest
                // algorithm identifier: two identifier forms lead to SHA-256, and the inner chain
                // picks among three implementations, with BlockCipherEngine2 taking any other
                // identifier.
                if (!EncodedStrings.decode("").equals(digestOid) && !digestOid.startsWith(ParseErrorMessages.getMessage(""))) {
                    if (EncodedStrings.decode("").equals(digestOid)) {
                        digest = new Sha256Digest();
                        verifier.setAlgorithmName("");
                    } else if (ParseErrorMessages.getMessage("").equals(digestOid)) {
                        digest = new DigestVariant();
                        verifier.setAlgorithmName("");
                    } else if ("".equals(digestOid)) {
                        digest = new MessageDigestImpl();
                        verifier.setAlgorithmName("");
                    } else {
                        digest = new BlockCipherEngine2();
                        verifier.setAlgorithmName("");
                    }
                } else {
                    digest = new MessageDigestAdapter("SHA-256");
                    verifier.setAlgorithmName("");
                }

                // Sized from the chosen digest; exactly one of the three branches below fills it
                // with the value that the signature is checked against.
                hash = new byte[digest.getDigestSize()];
                boolean hashMismatch = false;
                // When encapsulated content is present, the innermost leaf holds the expected
                // content digest, and it is compared with the digest of contents.
                if (this.encapContent.getContentInfo() != null) {
                    // Descend to the innermost encapsulated element.
                    Asn1Object2 content = this.encapContent.getContentInfo().getChild(0);
                    while (content.getChildCount() > 0L) {
                        content = content.getChild(0);
                    }

                    byte[] contentHash = new byte[digest.getDigestSize()];
                    // The same digest object is finished once for the content hash and then fed
                    // again for the signed value.
                    digest.update(contents, 0, contents.length);
                    digest.doFinal(contentHash, 0);
                    hashMismatch = !this.hashesMatch(content.getContentBytes(), contentHash);
                    // With getChildrenLength() present the signed value is the digest of that
                    // element; otherwise it is the digest of the leaf bytes.
                    if (signerInfo.getChildrenLength() != null) {
                        byte[] encoded = signerInfo.getChildrenLength().getEncoded();
                        // Hash the attributes with a constructed SET tag in place of the implicit tag.
                        encoded[0] = (byte)((byte)Asn1Type.SET.getValue() & 255 | 32);
                        digest.update(encoded, 0, encoded.length);
                        digest.doFinal(hash, 0);
                    } else {
                        digest.update(content.getContentBytes(), 0, content.getContentBytes().length);
                        digest.doFinal(hash, 0);
                    }
                } else if (this.signerInfos != null && this.signerInfos.get(0) != null && ((SignerInfo)this.signerInfos.get(0)).getChildrenLength() != null) {
                    Asn1Object2 attributes = ((SignerInfo)this.signerInfos.get(0)).getChildrenLength();
                    byte[] encoded = attributes.getEncoded();
                    encoded[0] = (byte)((byte)Asn1Type.SET.getValue() & 255 | 32);
                    digest.update(encoded, 0, encoded.length);
                    digest.doFinal(hash, 0);

                    // Looks through every attribute for one whose identifier name matches: its
                    // first value must equal the digest of contents, and the loop stops at the
                    // first match; entries of attributes of the other recognised name go one by
                    // one to AttributeChecker.
                    for (int i = 0; i < attributes.getChildCount(); i++) {
                        if (EncodedStrings.decode("").equals(ObjectIds.nameOf(attributes.getChild(i).getChild(0).getObjectIdentifier()))) {
                            byte[] contentHash = new byte[digest.getDigestSize()];
                            digest.update(contents, 0, contents.length);
                            digest.doFinal(contentHash, 0);
                            hashMismatch = !this.hashesMatch(attributes.getChild(i).getChild(1).getChild(0).getContentBytes(), contentHash);
                            // A mismatch keeps the loop going, so a later attribute with the same
                            // name can still clear hashMismatch.
                            if (!hashMismatch) {
                                break;
                            }
                        } else {
                            ErrorMessages30 attributeValue;
                            if (ParseErrorMessages.getMessage("").equals(ObjectIds.nameOf(attributes.getChild(i).getChild(0).getObjectIdentifier()))
                                    && (attributeValue = new ErrorMessages30(attributes.getChild(i).getChild(1))).getSequence() != null) {
                                for (int j = 0; j < attributeValue.getSequence().getChildCount(); j++) {
                                    new AttributeChecker(attributeValue.getSequence().getChild(j)).isValid();
                                }
                            }
                        }
                    }
                } else {
                    // With neither content nor attributes, the signature is checked against the
                    // digest of contents itself.
                    digest.update(contents, 0, contents.length);
                    digest.doFinal(hash, 0);
                }

                // Both the content-hash comparison and the RSA check must pass; any exception,
                // such as a null certificate collection or a missing signer, gives false.
                boolean signatureValid = verifier.verifySignature(hash, signerInfo.getSignature());
                return !hashMismatch && signatureValid;
            } catch (Exception e) {
                return false;
            }
        }

        private boolean hashesMatch(byte[] signedHash, byte[] realHash) {
            // Arrays of different lengths fail before any byte comparison; arrays of equal length
            // return false at the first byte that differs.
            if (signedHash.length != realHash.length) {
                return false;
            }

            for (int i = 0; i < signedHash.length; i++) {
                if (signedHash[i] != realHash[i]) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * One signer entry, either built from parts for signing or read from a parsed element by child
     * position.
     */
    public static class SignerInfo extends Asn1Object2 {
        private byte[] signature;
        private int version;
        private Asn1Object2 signedAttributes;
        private AlgorithmIdentifier4 digestAlgorithm;
        private AlgorithmIdentifier4 digestEncryptionAlgorithm;
        private Asn1Object2 unsignedAttributes;
        private Asn1Object2 signatureAlgorithm;
        private static final String PATH_0 = "/0";
        private static final String PATH_1 = "/1";
        private static final String PATH_2 = "/2";
        private static final String PATH_3 = "/3";
        private static final String PATH_4 = "/4";
        private static final String PATH_5 = "/5";
        private static final String PATH_6 = "/6";

        public SignerInfo(Asn1Object2 sid, AlgorithmIdentifier4 digestAlgorithm, AlgorithmIdentifier4 encryptionAlgorithm, byte[] signature) {
            super();
            // The tag is set directly to a constructed SEQUENCE; children follow in the order
            // version 1, sid, digest algorithm, encryption algorithm and signature as an OCTET
            // STRING, and no optional tagged element is written.
            this.tag = (byte)(32 | (byte)Asn1Type.SEQUENCE.getValue() & 255);
            this.addChild(new Asn1Object2(Asn1Type.INTEGER, new byte[]{1}));
            this.addChild(sid);
            this.addChild(digestAlgorithm);
            this.addChild(encryptionAlgorithm);
            this.addChild(new Asn1Object2(Asn1Type.OCTET_STRING, signature));
        }

        public SignerInfo(Asn1Object2 element) throws Exception {
            super(element);
            // Version is the first content byte of child 0, masked to 0..255.
            this.version = this.getByPath("/0").getContentBytes()[0] & 255;
            this.signedAttributes = this.getByPath("/1");
            this.digestAlgorithm = new AlgorithmIdentifier4(this.getByPath("/2"));
            Asn1Object2 third = this.getByPath("/3");
            // A tag number of 0 at position 3 marks an optional element that shifts the rest by
            // one: with it the signature is read from /5, without it from /4, and
            // signatureAlgorithm takes the element after the signature in both cases.
            if (third.getTagNumber() == 0) {
                this.unsignedAttributes = third;
                this.digestEncryptionAlgorithm = new AlgorithmIdentifier4(this.getByPath("/4"));
                this.signature = this.getByPath("/5").getContentBytes();
                this.signatureAlgorithm = this.getByPath("/6");
            } else {
                this.digestEncryptionAlgorithm = new AlgorithmIdentifier4(third);
                this.signature = this.getByPath("/4").getContentBytes();
                this.signatureAlgorithm = this.getByPath("/5");
            }

        }

        public int getVersion() {
            return this.version;
        }

        public Asn1Object2 getSignedAttributes() {
            return this.signedAttributes;
        }

        public AlgorithmIdentifier4 getDigestAlgorithm() {
            return this.digestAlgorithm;
        }

        public AlgorithmIdentifier4 getDigestEncryptionAlgorithm() {
            return this.digestEncryptionAlgorithm;
        }

        public Asn1Object2 getChildrenLength() {
            return this.unsignedAttributes;
        }

        public byte[] getSignature() {
            return this.signature;
        }

        public Asn1Object2 getSignatureAlgorithm() {
            return this.signatureAlgorithm;
        }
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
