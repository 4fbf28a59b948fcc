package com.spire.ms.System.Security.Cryptography.X509Certificates;

import com.spire.ms.System.DateTime;
import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.pdf.packages.Certificate2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;

/**
 * An X.509 certificate with its details read through {@code java.security.cert}, and the private
 * key of a PKCS #12 file when it has one. Some members keep the names their callers give them:
 * {@code spr..45} is the subject name, {@code spr..14} the thumbprint, {@code spr..31} the
 * version, {@code notAfter} and {@code notBefore} the end and start of validity, {@code nameInfo}
 * the name information.
 */
public class X509Certificate2 extends com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate {
    private X509Certificate jdkCertificate;
    private PrivateKey privateKey;
    private AsymmetricAlgorithm privateKeyAlgorithm;
    private String friendlyName = "";

    public X509Certificate2() {
        super();
    }

    public X509Certificate2(byte[] rawData) {
        // No password: the data is read only as a certificate.
        this(rawData, null);
    }

    public X509Certificate2(byte[] rawData, String password) {
        this(rawData, password, 0);
    }

    /**
     * Reads a PKCS #12 file (with its password) or a certificate through the JDK, then gives the
     * certificate's own encoding to the base class.
     */
    public X509Certificate2(byte[] rawData, String password, int keyStorageFlags) {
        super();
        // load fills jdkCertificate, privateKey and friendlyName; the base class gets only the
        // certificate's DER, never the PKCS #12 bytes or the password.
        load(rawData, password);
        X509Certificate cert = this.jdkCertificate;
        PrivateKey key = this.privateKey;
        String name = this.friendlyName;
        try {
            // importing resets this certificate, so what was read is set again afterwards
            importBytes(cert.getEncoded(), null, keyStorageFlags);
        } catch (java.security.cert.CertificateEncodingException e) {
            // An encoding failure becomes an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        // Restored only after importBytes has returned.
        this.jdkCertificate = cert;
        this.privateKey = key;
        this.friendlyName = name;
    }

    public X509Certificate2(String fileName) {
        this(readFile(fileName));
    }

    public X509Certificate2(String fileName, String password) {
        this(readFile(fileName), password);
    }

    public X509Certificate2(String fileName, String password, int keyStorageFlags) {
        this(readFile(fileName), password, keyStorageFlags);
    }

    public X509Certificate2(com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate certificate) {
        this(certificate.getRawData(), null);
    }

    private static byte[] readFile(String fileName) {
        try {
            // The whole file is read into memory.
            return Files.readAllBytes(Paths.get(fileName));
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read the certificate file " + fileName, e);
        }
    }

    /** Reads a PKCS #12 file with its private key, or else a DER or PEM certificate. */
    private void load(byte[] data, String password) {
        // PKCS #12 is tried only when a password is given; without one, even a PKCS #12 file is
        // read as a certificate.
        if (password != null) {
            try {
                KeyStore store = KeyStore.getInstance("PKCS12");
                char[] secret = password.toCharArray();
                store.load(new ByteArrayInputStream(data), secret);
                X509Certificate first = null;
                // The first X.509 entry with a private key wins, in the keystore's alias order.
                for (Enumeration<String> aliases = store.aliases(); aliases.hasMoreElements(); ) {
                    String alias = aliases.nextElement();
                    java.security.cert.Certificate cert = store.getCertificate(alias);
                    if (!(cert instanceof X509Certificate)) {
                        continue;
                    }
                    if (first == null) {
                        first = (X509Certificate) cert;
                    }
                    if (store.isKeyEntry(alias)) {
                        this.jdkCertificate = (X509Certificate) cert;
                        // The key is read with the same password as the store.
                        this.privateKey = (PrivateKey) store.getKey(alias, secret);
                        // The alias becomes the friendly name.
                        this.friendlyName = alias;
                        return;
                    }
                }
                // With no key entry the first certificate is used, with no private key and the
                // friendly name left as it was.
                if (first != null) {
                    this.jdkCertificate = first;
                    return;
                }
            } catch (GeneralSecurityException | IOException e) {
                // not a PKCS #12 file: read it as a certificate
            }
        }
        try {
            // The X.509 factory takes DER or PEM text and reads the first certificate.
            this.jdkCertificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(data));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("Cannot read the certificate: " + e.getMessage(), e);
        }
    }

    private X509Certificate jdk() {
        // Parsed on first use from the base class's encoding with no password, so no private key
        // is recovered this way.
        if (this.jdkCertificate == null) {
            load(getRawData(), null);
        }
        return this.jdkCertificate;
    }

    /** The certificate as the JDK reads it. */
    public X509Certificate toJava() {
        return jdk();
    }

    public String getFriendlyName() {
        return this.friendlyName;
    }

    public void setFriendlyName(String value) {
        // Null is stored as "".
        this.friendlyName = value == null ? "" : value;
    }

    public boolean hasPrivateKey() {
        // True for a key from the PKCS #12 file as well as for an algorithm given through
        // setPrivateKey.
        return this.privateKey != null || this.privateKeyAlgorithm != null;
    }

    public AsymmetricAlgorithm getPrivateKey() {
        // Only the algorithm given through setPrivateKey; a key from the file is reached through
        // getJavaPrivateKey.
        return this.privateKeyAlgorithm;
    }

    public void setPrivateKey(AsymmetricAlgorithm value) {
        this.privateKeyAlgorithm = value;
    }

    /** The private key of the PKCS #12 file, as the JDK reads it, or null. */
    public PrivateKey getJavaPrivateKey() {
        return this.privateKey;
    }

    public PublicKey getPublicKey() {
        return jdk().getPublicKey();
    }

    /** The certificate as the library's own parser reads it. */
    public Certificate2 getPublicKeyInfo() {
        // The encoding is parsed anew on each call.
        return new Certificate2(getRawData());
    }

    public Certificate2 getCertificateData() {
        return getPublicKeyInfo();
    }

    public X500DistinguishedName getSubjectDistinguishedName() {
        return new X500DistinguishedName(jdk().getSubjectX500Principal());
    }

    public X500DistinguishedName spr_________________45() {
        return getSubjectDistinguishedName();
    }

    public String getSubjectName() {
        return getSubjectDistinguishedName().getName();
    }

    public X500DistinguishedName get_IssuerName() {
        return new X500DistinguishedName(jdk().getIssuerX500Principal());
    }

    public X500DistinguishedName getIssuerName() {
        return get_IssuerName();
    }

    /** The serial number's bytes (as encoded, most significant first) in upper-case hex, as .NET gives it. */
    public String getSerialNumberString() {
        StringBuilder out = new StringBuilder();
        // toByteArray is minimal two's complement, so a sign byte may lead: serial 128 gives 00
        // 80, shown as "0080".
        for (byte b : jdk().getSerialNumber().toByteArray()) {
            // Masked to 0 to 255 so that each byte prints as two hex digits.
            out.append(String.format("%02X", b & 0xFF));
        }
        return out.toString();
    }

    /** The SHA-1 hash of the encoding in upper-case hex. */
    public String getThumbprint() {
        try {
            // Over the DER encoding held by the base class; 20 bytes, 40 hex characters.
            byte[] hash = MessageDigest.getInstance("SHA-1").digest(getRawData());
            StringBuilder out = new StringBuilder();
            for (byte b : hash) {
                out.append(String.format("%02X", b & 0xFF));
            }
            return out.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public String spr_________________________________14() {
        return getThumbprint();
    }

    public int getVersion() {
        return jdk().getVersion();
    }

    public int spr_________________31() {
        return getVersion();
    }

    public DateTime getNotAfter() {
        return DateTime.fromJava(jdk().getNotAfter());
    }

    public DateTime notAfter() {
        return getNotAfter();
    }

    public DateTime getNotBefore() {
        return DateTime.fromJava(jdk().getNotBefore());
    }

    public DateTime notBefore() {
        return getNotBefore();
    }

    /**
     * A name of the subject or the issuer: 0 the common name (else the first part), 1 the e-mail
     * address, 2 the user principal name, 3 and 4 the DNS name, 5 the URL.
     */
    public String getNameInfo(int nameType, boolean forIssuer) {
        X500DistinguishedName dn = forIssuer ? get_IssuerName() : getSubjectDistinguishedName();
        switch (nameType) {
            case 0: {
                String cn = dn.getPart("CN");
                if (cn != null) {
                    return cn;
                }
                String[] parts = dn.getName().split(", ");
                // An empty name splits into one empty part, so the result is "".
                String first = parts[0];
                int eq = first.indexOf('=');
                // A part without "=" is returned whole; a "#" hex value is turned into its text.
                return eq < 0 ? first : derString(first.substring(eq + 1));
            }
            case 1: {
                String email = dn.getPart("EMAILADDRESS");
                if (email == null) {
                    // RFC 2253 text gives the e-mail attribute as this dotted OID with a "#" hex
                    // value, hence this lookup and derString below.
                    email = dn.getPart("1.2.840.113549.1.9.1");
                }
                email = derString(email);
                // Else the rfc822Name (general name 1) of the alternative names, or "" if there is
                // none.
                return email != null ? email : alternativeName(forIssuer, 1, "");
            }
            case 2:
                return alternativeName(forIssuer, 0, "");
            case 3:
            case 4: {
                // The dNSName (general name 2); null when missing, so the CN fallback can tell.
                String dns = alternativeName(forIssuer, 2, null);
                if (dns != null) {
                    return dns;
                }
                String cn = dn.getPart("CN");
                return cn == null ? "" : cn;
            }
            case 5:
                // The URI (general name 6), or "".
                return alternativeName(forIssuer, 6, "");
            default:
                throw new IllegalArgumentException("nameType");
        }
    }

    public String nameInfo(int nameType, boolean forIssuer) {
        return getNameInfo(nameType, forIssuer);
    }

    /** The text of an RFC 2253 value given as "#" and the hex of its DER encoding; other values as they are. */
    private static String derString(String value) {
        if (value == null || !value.startsWith("#")) {
            return value;
        }
        try {
            // The hex digits after "#", two per byte; a trailing odd digit is ignored.
            byte[] der = new byte[(value.length() - 1) / 2];
            for (int i = 0; i < der.length; i++) {
                der[i] = (byte) Integer.parseInt(value.substring(1 + 2 * i, 3 + 2 * i), 16);
            }
            // Skips the tag and the length byte; a long-form length adds its count of length
            // bytes: "#0C03616263" gives "abc", and 0C 81 80 starts the text at byte 3. The tag is
            // not checked; the content is read as UTF-8.
            int offset = 2;
            if ((der[1] & 0x80) != 0) {
                offset += der[1] & 0x7F;
            }
            return new String(der, offset, der.length - offset, java.nio.charset.StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            // Bad hex or fewer than two bytes: the value is returned unchanged.
            return value;
        }
    }

    private String alternativeName(boolean forIssuer, int generalNameType, String missing) {
        try {
            // The JDK gives null when the extension is absent; each entry is a list of the type
            // number and its value.
            Collection<List<?>> names = forIssuer ? jdk().getIssuerAlternativeNames() : jdk().getSubjectAlternativeNames();
            if (names != null) {
                for (List<?> name : names) {
                    // Only String values count; the first match wins.
                    if (((Integer) name.get(0)) == generalNameType && name.get(1) instanceof String) {
                        return (String) name.get(1);
                    }
                }
            }
        } catch (GeneralSecurityException e) {
            // no readable alternative names
        }
        return missing;
    }

    /** Whether the certificate is within its validity period and its signature checks out. */
    public boolean verify() {
        try {
            X509Certificate cert = jdk();
            // Against the current time; an expired or not yet valid certificate gives false.
            cert.checkValidity();
            // The signature is checked only when subject and issuer are equal; any other
            // certificate has only its dates checked, and chainsTo checks its signature against an
            // issuer.
            if (cert.getSubjectX500Principal().equals(cert.getIssuerX500Principal())) {
                cert.verify(cert.getPublicKey());
            }
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    /** Whether this certificate was signed with the key of the given one. */
    public boolean chainsTo(X509Certificate2 issuer) {
        try {
            // Checks only the signature, not dates; a wrong key or bad signature gives false.
            jdk().verify(issuer.getPublicKey());
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    @Override
    public void reset() {
        super.reset();
        // Also clears what load read, which is why the constructor saves those fields before
        // importBytes and sets them again after.
        this.jdkCertificate = null;
        this.privateKey = null;
        this.privateKeyAlgorithm = null;
        this.friendlyName = "";
    }
}
