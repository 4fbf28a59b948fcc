/*
 * Holds the state of one signature check: the signer's certificate collection, an RSA key built
 * from the first certificate, verified and trusted flags, the signed byte range, the raw signature
 * bytes and field names, all read and written through plain accessors. loadPublicKey must run
 * after setCertificates for getRsaKey to reflect the current certificates. xorDecode is a
 * standalone static string helper that shares no state with the rest.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.RSA;
import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

public class CertificateSigner2
{
    private RSA rsaKey;
    private X509CertificateCollection certificates;
    private boolean verified;
    private boolean trusted;
    /**
     * Created with the object and never reassigned; copySignatureInfo passes this instance to
     * CloneTo as the target instead of replacing it.
     */
    private RsaKeyParameters signatureInfo = new RsaKeyParameters();

    private int[] byteRange;

    private byte[] signature;

    private String[] fieldNames;

    // Builds the RSA key from the first certificate's public key, or clears it when there is none.
    public void loadPublicKey()
    {
        if ((this.certificates == null) || (this.certificates.size() == 0))
        {
            this.rsaKey = null;
            return;
        }
        // The provider is sized to the key size of the first certificate's public key; any
        // certificates after the first are not used.
        this.rsaKey = new RsaProvider(this.certificates.get_Item(0).getRsaPublicKey().getKeySize());

        // The false argument asks for the public parameters only, so no private key part is
        // exported into the new key.
        this.rsaKey.importParameters(this.certificates.get_Item(0).getRsaPublicKey().exportParameters(false).Clone());
    }

    public RsaKeyParameters getSignatureInfo() {
        return this.signatureInfo;
    }

    public void setVerified(boolean verify) {
        this.verified = verify;
    }

    public boolean isVerified() {
        return this.verified;
    }

    public void setTrusted(boolean trust) {
        this.trusted = trust;
    }

    public boolean isTrusted() {
        return this.trusted;
    }

    public void setByteRange(int[] range) {
        this.byteRange = range;
    }

    public int[] getByteRange() {
        return this.byteRange;
    }

    public void setSignature(byte[] sig) {
        this.signature = sig;
    }

    public byte[] getSignature() {
        return this.signature;
    }

    public void setCertificates(X509CertificateCollection certs) {
        this.certificates = certs;
    }

    public X509CertificateCollection getCertificates() {
        return this.certificates;
    }

    public RSA getRsaKey() {
        return this.rsaKey;
    }

    public void copySignatureInfo(RsaKeyParameters info) {
        info.CloneTo(this.signatureInfo);
    }

    public String[] getFieldNames() {
        return this.fieldNames;
    }

    public void setFieldNames(String[] value) {
        this.fieldNames = value;
    }

  // XORs the characters from the end, alternating between two masks.
  public static String xorDecode(String value)
  {
    byte mask1 = 4 << 3 ^ 0x2;
    byte mask2 = 2 << 3 ^ 2 ^ 5;
    byte mask3 = 5 << 4 ^ 2 ^ 5;

    char[] chars = new char[value.length()];
    int i = chars.length - 1;

    // Walks from the last index down: the last character uses mask2, the one before it mask1, and
    // so on; the break stops odd lengths after index 0, and an empty string skips the loop and
    // yields an empty string.
    while (i >= 0) {
      chars[i] = ((char)(value.charAt(i--) ^ mask2));
      if (i < 0) break;
      chars[i] = ((char)(value.charAt(i--) ^ mask1));
    }

    return new String(chars);
  }
}
