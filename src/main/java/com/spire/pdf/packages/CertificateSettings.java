/*
 * Holds the settings for a certificate-based operation: a strength level, a mode, an object
 * identifier, a single certificate, a certificate collection and two signer attribute collections.
 * Every constructor chains to the no-argument one, so the collections and the identifier always
 * exist after construction, and strength and mode start at 1. The single certificate stays null
 * unless a constructor or setCertificate supplies it. The class also carries a static string
 * unscrambler.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2Collection;

public final class CertificateSettings {
    private int strength;

    public X509Certificate2Collection getCertificates() {
        return certificates;
    }

    public CertificateSettings(int strength, X509Certificate2 certificate) {
        this(strength);
        this.certificate = certificate;
    }

    private X509Certificate2Collection certificates;
    /**
     * XORs each character with one of two keys derived from the fixed seeds, alternating backward
     * from the last character: the last character uses subKey2, the one before it subKey1, and so
     * on, so an odd-length input also ends with index 0 on subKey2.
     */
    public static String unscrambleString(String inputString) {
        int key2 = 3;
        int key1 = 5;
        int subKey1 = ((key1 ^ key2) << 4) ^ (key2 << 1);
        int subKey2 = (key1 << 4) ^ (key1 << 1);
        int len = inputString.length();
        char[] resultChars = new char[len];
        int idx = len - 1;
        while (idx >= 0) {
            resultChars[idx] = (char) (inputString.charAt(idx--) ^ subKey2);
            if (idx < 0)
                break;
            resultChars[idx] = (char) (inputString.charAt(idx--) ^ subKey1);
        }
        return new String(resultChars);
    }
    private SignerAttributeCollection entries;
    private SignerAttributeCollection pending;

    public void setCertificate(X509Certificate2 value) {
        certificate = value;
    }

    public int getStrength() {
        return strength;
    }

    public void setStrength(int value) {
        // Zero is rejected with an exception here, while the strength constructor maps zero to 1,
        // so the two entry points treat zero differently.
        if (value == 0) {
            throw new ArgumentException2("value");
        } else {
            strength = value;
        }
    }

    private X509Certificate2 certificate;

    public SignerAttributeCollection getEntries() {
        return entries;
    }

    public X509Certificate2 getCertificate() {
        return certificate;
    }

    private int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int value) {
        mode = value;
    }

    private ObjectIdentifier options;

    public ObjectIdentifier getOptions() {
        return options;
    }

    public void setOptions(ObjectIdentifier options) {
        this.options = options;
    }

    public SignerAttributeCollection getPending() {
        return pending;
    }

    public CertificateSettings(int strength) {
        this();
        this.strength = (strength == 0) ? 1 : strength;
    }

    /**
     * Every other constructor chains to this one to get empty collections and the default strength
     * and mode.
     */
    public CertificateSettings() {
        options = new ObjectIdentifier("");
        strength = 1;
        entries = new SignerAttributeCollection();
        pending = new SignerAttributeCollection();
        mode = 1;
        certificates = new X509Certificate2Collection();
    }

    public CertificateSettings(BuilderTag source) {
        this();
    }

    public CertificateSettings(X509Certificate2 certificate) {
        this();
        this.certificate = certificate;
    }
}
