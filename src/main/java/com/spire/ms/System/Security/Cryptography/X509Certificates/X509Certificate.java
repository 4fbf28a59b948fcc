/*
 * Wraps one parsed Certificate2 and exposes its fields, hashes and encodings, and most accessors
 * throw CryptoException while no certificate is loaded. Most constructors and the import methods
 * funnel into importBytes, which calls reset and then tries several parsers in turn; file-based
 * paths first read the whole file through readFileBytes. Issuer, subject and the SHA-1 thumbprint
 * are computed on first use and cached in fields, and reset clears those caches so they never
 * outlive a reimport. equals and hashCode are both derived from the raw encoded certificate bytes.
 */
package com.spire.ms.System.Security.Cryptography.X509Certificates;

import com.spire.ms.System.Security.Cryptography.SHA1;
import com.spire.pdf.packages.ArrayUtils3;
import com.spire.pdf.packages.ByteUtils3;
import com.spire.pdf.packages.Certificate2;
import com.spire.pdf.packages.CertificateParser;
import com.spire.pdf.packages.Pkcs12Reader;
import com.spire.pdf.packages.CertificateStoreException;
import com.spire.pdf.packages.CodePage2;
import com.spire.pdf.packages.ConstantPool;
import com.spire.pdf.packages.CryptoException;
import com.spire.pdf.packages.DistinguishedNameFormatter;
import com.spire.pdf.packages.FileHelper;
import com.spire.pdf.packages.FileStream2;
import com.spire.pdf.packages.HandleValue;
import com.spire.pdf.packages.NullArgumentException;
import com.spire.pdf.packages.ResourceStrings;
import com.spire.pdf.packages.SignedFileReader;
import com.spire.pdf.packages.StringFormatter;
import com.spire.pdf.packages.StringTable;
import com.spire.pdf.packages.ArgumentBuilder;
import com.spire.pdf.packages.Unimplemented;
import com.spire.pdf.packages.UnsupportedFeatureException;

/**
 * A certificate
 */
public class X509Certificate
{
    public String getFormat()
    {
        return StringTable.decode("");
    }

    /**
     * The wrapped certificate, which stays null until an import succeeds; the accessors check it
     * before use.
     */
    private Certificate2 certificate;
    /**
     * Cached SHA-1 of the raw certificate bytes; getCertHash or hashCode fills it and reset clears
     * it.
     */
    private byte[] thumbprint;
    private String subject;
    private String issuer;
    /**
     * When true, the effective and expiration date getters return null, and this check happens
     * even before the certificate null check.
     */
    private boolean dateless;

    /**
     * Formats each byte through ByteUtils3 and concatenates the results in array order. A null
     * array yields null rather than an empty string.
     */
    private String toHexString(byte[] in)
    {
        if (in != null)
        {
            ArgumentBuilder result = new ArgumentBuilder();
            for (int i = 0; i < in.length; i++)
            {
                byte b = in[i];
                result.append2(ByteUtils3.formatByteAs(b, StringTable.decode("")));
            }
            return result.toString();
        }
        else
            return null;
    }

    @Override
    public boolean equals(Object obj)
    {
        // A null or non-certificate argument yields false; otherwise matches decides by comparing
        // the raw encoded bytes.
        X509Certificate oc =  obj instanceof X509Certificate ? (X509Certificate)obj : null;
        if (oc != null)
            if(matches(oc))
                return true;

        return false;
    }

    public String getIssuer()
    {
        if (certificate == null)
            throw new CryptoException(StringFormatter.format(ResourceStrings.decode("")));
        // Formatted once and cached; reset sets it back to null, so the next call reformats from
        // the newly imported certificate.
        if (issuer == null)
            issuer = DistinguishedNameFormatter.format(certificate.getIssuer(), true, StringTable.decode(""), true);
        return issuer;
    }

    @Deprecated
    public String getName()
    {
        if (certificate == null)
            throw new CryptoException(StringFormatter.format(ResourceStrings.decode("")));
        return certificate.getSubjectName();
    }

    public void importFileWithPassword(String filename, String password, int x509ContentFlags)
    {
        // The whole file is read into memory before parsing, and x509ContentFlags is passed
        // through unchanged.
        importBytes(readFileBytes(filename), password, x509ContentFlags);
    }

    public byte[] getRawDataChecked()
    {
        if (certificate == null)
            throw new CryptoException(StringFormatter.format(ResourceStrings.decode("")));
        // Returns the key algorithm parameters of the wrapped certificate; a null value raises
        // CryptoException instead of being returned.
        byte[] raw = certificate.getKeyAlgorithmParameters();
        if (raw == null)
            throw new CryptoException(StringFormatter.format(StringTable.decode("")));
        return raw;
    }

    public String getRawDataHex()
    {
        if (certificate == null)
            throw new CryptoException(StringFormatter.format(ResourceStrings.decode("")));
        return toHexString(certificate.getRawData());
    }

    public void reset()
    {
        // Clears the certificate and every cached value derived from it; importBytes calls this
        // first, so each import starts from an empty state.
        certificate = null;
        issuer = null;
        subject = null;
        dateless = false;
        thumbprint = null;
    }

    private static byte[] readFileBytes(String fileName)
    {
        FileStream2 sr = FileHelper.openRead(fileName);
        try
        {
            // The stream length is cast to int, and the buffer of that size is filled by one
            // readBytes call from offset 0.
            int size = (int)sr.getLength();
            byte[] out = new byte[size];
            sr.readBytes(out, 0, out.length);
            sr.close();
            return out;
        }
        finally {
            // dispose runs in finally, so the stream is released even when reading throws.
            if (sr != null)
                sr.dispose();
        }
    }

    public byte[] getRawCertData()
    {
        return getRawData();
    }

    public byte[] getRawData()
    {
        if (certificate == null)
            throw new CryptoException(StringFormatter.format(ResourceStrings.decode("")));
        return certificate.getRawData();
    }

    public void importFromBytes(byte[] in)
    {
        importBytes(in, null, 0);
    }

    public static X509Certificate createFromSignedFile(String filename)
    {
        // Only the signing certificate's raw bytes are kept. Any exception while reading is
        // wrapped together with the file name, and a file with no signing certificate falls
        // through to the separate exception after the try.
        try {
            SignedFileReader reader = new SignedFileReader(filename);
            if (reader.getSigningCertificate() != null)
                return new X509Certificate(reader.getSigningCertificate().getRawData());
        } catch (Exception e) {
            throw new CryptoException(StringFormatter.format(ResourceStrings.decode(""), filename), e);
        }

        throw new CryptoException(StringFormatter.format(StringTable.decode(""), filename));
    }

    public byte[] getCertHash()
    {
        if (certificate == null)
            throw new CryptoException(StringFormatter.format(ResourceStrings.decode("")));

        if (thumbprint == null && certificate != null)
            thumbprint = SHA1.create().computeHash(certificate.getRawData());

        return thumbprint;
    }

    public String getCertHashString()
    {
        return toHexString(getCertHash());
    }

    public byte[] getSerialNumber()
    {
        if (certificate == null)
            throw new CryptoException(StringFormatter.format(ResourceStrings.decode("")));
        return certificate.getSerialNumber();
    }

    public String getSerialNumberHex() {
        byte[] serial = getSerialNumber();
        // The serial bytes are reversed in place before hex encoding, so the text lists them in
        // the opposite order from getSerialNumber.
        ArrayUtils3.reverse(serial);
        return toHexString(serial);
    }

    public String getSubject()
    {
        if (certificate == null)
            throw new CryptoException(StringFormatter.format(ResourceStrings.decode("")));
        if (subject == null)
            subject = DistinguishedNameFormatter.format(certificate.getSubject(), true, StringTable.decode(""), true);
        return subject;
    }

    public byte[] exportWithoutPassword(int contentType) {
        return exportData(contentType, (byte[]) null);
    }

    public byte[] exportWithPassword(int contentType, String password) {
        // A null password stays null; otherwise it is encoded with the default code page so that
        // exportData can wipe the bytes afterwards.
        return exportData(contentType, password == null ? null : CodePage2.getDefault().encode(password));
    }
    public byte[] exportData(int contentType, byte[] rawPassword) {
        if (certificate == null)
            throw new CryptoException(StringFormatter.format(ResourceStrings.decode("")));
        try {
            // Content type 1 returns the raw certificate encoding. Types 2 and 3 raise
            // UnsupportedFeatureException, and any other value raises CryptoException with the
            // type in the message.
            switch (contentType) {
                case 1:
                    return certificate.getRawData();
                case 2:
                    throw new UnsupportedFeatureException();
                case 3:
                    throw new UnsupportedFeatureException();
                default:
                    throw new CryptoException(StringFormatter.format(StringTable.decode(""), contentType));
            }
        } finally {
            // The password bytes are zeroed in finally, so they are wiped whether the export
            // returns or throws.
            if (rawPassword != null)
                ArrayUtils3.clear(rawPassword, 0, rawPassword.length);
        }
    }

    public String getExpirationDateString()
    {
        if (dateless)
            return null;
        if (certificate == null)
            throw new CryptoException(StringFormatter.format(ResourceStrings.decode("")));
        // The validity end is converted to local time before it is turned into a string.
        return certificate.getValidUntil().toLocalTime().toString();
    }

    public String getEffectiveDateString()
    {
        if (dateless)
            return null;
        if (certificate == null)
            throw new CryptoException(StringFormatter.format(ResourceStrings.decode("")));
        return certificate.getValidFrom().toLocalTime().toString();
    }

    public String getPublicKeyString()
    {
        if (certificate == null)
            throw new CryptoException(StringFormatter.format(StringTable.decode("")));
        return certificate.getPublicKeyString();
    }

    public byte[] getPublicKeyBytes()
    {
        if (certificate == null)
            throw new CryptoException(StringFormatter.format(StringTable.decode("")));
        return certificate.getPublicKeyBytes();
    }

    public String getPublicKeyHex()
    {
        return toHexString(getPublicKeyBytes());
    }

    @Deprecated
    public String getKeyAlgorithm()
    {
        if (certificate == null)
            throw new CryptoException(StringFormatter.format(StringTable.decode("")));
        return certificate.getKeyAlgorithm();
    }

    public String getRawDataText()
    {
        return toHexString(getRawDataChecked());
    }

    public X509Certificate()
    {
    }

    public X509Certificate(byte[] data)
    {
        // Uses legacy date mode, so the date getters report dates normally.
        this(data, true);
    }

    public X509Certificate(byte[] data, boolean legacyDateMode)
    {
        if (data != null)
        {
            importBytes(data, null, 0);
            // This is set after importBytes because importBytes begins with reset, which would
            // clear it. A null data array leaves the instance empty.
            dateless = !legacyDateMode;
        }
    }

    public X509Certificate(byte[] rawData, String password)
    {
        importBytes(rawData, password, 0);
    }

    public X509Certificate(byte[] rawData, String password, int x509ContentFlags)
    {
        importBytes(rawData, password, x509ContentFlags);
    }

    public X509Certificate(String fileName)
    {
        importFileWithPassword(fileName, null, 0);
    }

    public X509Certificate(String fileName, String password)
    {
        importFileWithPassword(fileName, password, 0);
    }

    public X509Certificate(String fileName, String password, int x509ContentFlags)
    {
        importFileWithPassword(fileName, password, x509ContentFlags);
    }

    public X509Certificate(X509Certificate oc)
    {
        if (oc == null)
            throw new NullArgumentException(StringTable.decode(""));

        // Copies by re-parsing the other instance's raw bytes. getRawData throws CryptoException
        // if oc holds no certificate, and cached values are not carried over, so this instance
        // recomputes them on demand.
        if (oc != null)
        {
            byte[] certBytes = oc.getRawData();
            if (certBytes != null)
                certificate = new Certificate2(certBytes);
            dateless = false;
        }
    }
    /**
     * Accepts the value and discards it.
     */
    @Unimplemented
    public void setLegacyData(Object value) {
        //ignore
    }

    public static X509Certificate loadFromFile(String fileName)
    {
        byte[] data = readFileBytes(fileName);
        // Goes through the single-argument constructor, so legacy date mode applies.
        return new X509Certificate(data);
    }

    public void importFile(String filename)
    {
        importBytes(readFileBytes(filename), (String) null, 0);
    }

    public void importBytes(byte[] rawData, String password, int x509ContentFlags)
    {
        // Clearing first means a failed import leaves no stale certificate or cached values
        // behind.
        reset();
        if (password == null)
        {
            // Without a password, three parsers are tried in order: a single certificate, then a
            // certificate collection whose first entry is kept, then PKCS#12 with a null password.
            // Only the last failure is reported, wrapped in CryptoException.
            try
            {
                certificate = new Certificate2(rawData);
                return;
            }
            catch (Exception e)
            {
                try
                {
                    Certificate2[] chain = CertificateParser.parse(rawData);
                    // An empty collection leaves certificate null without raising an error.
                    certificate = (chain.length > 0) ? chain[0] : null;
                    return;
                }
                catch (Exception e2)
                {
                    try
                    {
                        Pkcs12Reader col = new Pkcs12Reader(rawData, null);
                        if (col.getCertificates().size() > 0)
                            certificate = new Certificate2(col.getCertificates().get_Item(0).getRawData());
                        else
                            certificate = null;
                    }
                    catch (Exception e3)
                    {
                        throw new CryptoException(StringFormatter.format(StringTable.decode("")), e3);
                    }
                    return;
                }
            }
        }
        else
        {
            // With a password, PKCS#12 is tried first. A store error is rethrown with its own
            // message, while any other failure falls back to parsing the bytes as a single
            // certificate, and that parser's exception propagates unwrapped.
            try
            {
                Pkcs12Reader col = new Pkcs12Reader(rawData, password);
                if (col.getCertificates().size() > 0)
                    certificate = new Certificate2(col.getCertificates().get_Item(0).getRawData());
                else
                    certificate = null;
            }
            catch (CertificateStoreException e)
            {
                throw new CryptoException(e.getMessage(), e);
            }
            catch (Exception e)
            {
                certificate = new Certificate2(rawData);
            }
        }
    }

    public HandleValue getContentType()
    {
        // Returns HandleValue.EMPTY whatever certificate is loaded.
        return HandleValue.EMPTY;
    }

    public boolean matches(X509Certificate certificate)
    {
        if (certificate == null)
            return false;

        // Two empty instances match. An empty argument compared with a loaded instance throws
        // CryptoException instead of returning false, and equals inherits this.
        if (certificate.certificate == null)
        {
            if (this.certificate == null)
                return true;

            throw new CryptoException(StringFormatter.format(StringTable.decode("")));
        }

        byte[] certificateBytes = certificate.certificate.getRawData();
        if (certificateBytes != null)
        {
            if (this.certificate == null)
                return false;
            if (this.certificate.getRawData() == null)
                return false;
            // Compares the two raw encodings byte by byte after checking their lengths; this
            // side's getRawData is called again for each index.
            if (certificateBytes.length == this.certificate.getRawData().length)
            {
                for (int i = 0; i < certificateBytes.length; i++)
                    if (certificateBytes[i] != this.certificate.getRawData()[i])
                        return false;
                return true;
            } else
                return false;
        } else if (this.certificate != null && this.certificate.getRawData() != null)
            return false;
        else
            return true;

    }

    @Override
    public int hashCode()
    {
        if (certificate == null)
            return 0;

        // Reuses or fills the cached SHA-1, so equal raw bytes produce equal hash codes, which
        // keeps hashCode consistent with matches.
        if (thumbprint == null)
            thumbprint = getCertHash();

        if (thumbprint == null || thumbprint.length < 4)
            return 0;

        // Packs the first four hash bytes big-endian, and masking with 0xFF stops sign extension.
        // For example, bytes 0x12, 0x34, 0x56, 0x78 give 0x12345678, and a byte 0xFF contributes
        // 0xFF rather than -1.
        return ((thumbprint[0] & 0xFF) << 24) | (thumbprint[1] & 0xFF) << 16 | (thumbprint[2] & 0xFF) << 8 | thumbprint[3] & 0xFF;
    }

    public String formatDetails(boolean verbose)
    {
        // Only verbose mode with a loaded certificate produces the multi-line report of subject,
        // issuer, serial, validity dates and thumbprint, each value preceded by the platform line
        // separator. Otherwise the class name is returned.
        if (verbose && certificate != null)
        {
            String lineBreak = ConstantPool.NEW_LINE;
            ArgumentBuilder sb = new ArgumentBuilder();

            sb.appendFormat(ResourceStrings.decode(""), lineBreak, getSubject());
            sb.appendFormat(StringTable.decode(""), lineBreak, getIssuer());
            sb.appendFormat(ResourceStrings.decode(""), lineBreak, getSerialNumberHex());
            sb.appendFormat(StringTable.decode(""), lineBreak, getEffectiveDateString());
            sb.appendFormat(ResourceStrings.decode(""), lineBreak, getExpirationDateString());
            sb.appendFormat(StringTable.decode(""), lineBreak, getCertHashString());
            sb.append2(lineBreak);
            return sb.toString();
        }

        return getClass().getName();
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
