/*
 * Wraps a base X.509 certificate built from a file path with a password, from bytes with a secret,
 * or from bytes alone, and adds signing-size, block-encoding, date-conversion and store-listing
 * helpers. Most overrides only forward to the base class. getEncodedLength and unwrapBlocks both
 * build a PdfCertificateStore over SignerOptions, add a CertificateSettings made from this
 * certificate, and read the encoded result. getEncodedLength stores the size in cachedLength.
 * getCertificates gathers certificates from four store locations into one array.
 */
package com.spire.pdf.security;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.DateTime;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X500DistinguishedName;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;
import com.spire.pdf.exporting.xps.schema.LinkTargets;
import com.spire.pdf.packages.CertStoreLocation;
import com.spire.pdf.packages.CertificateSettings;
import com.spire.pdf.packages.CodePage2;
import com.spire.pdf.packages.SignatureStrings;
import com.spire.pdf.packages.FileHelper;
import com.spire.pdf.packages.FileStream2;
import com.spire.pdf.packages.HandleValue;
import com.spire.pdf.packages.PdfCertificateStore;
import com.spire.pdf.packages.SignerOptions;
import com.spire.pdf.packages.VariantConverter;

import java.util.Date;

public class PdfCertificate extends X509Certificate2 {
	private static final String EMPTY_TEXT = "";
	private static final String EMPTY = "";

    private static final long FLAG_4K = 0x1000;
    private static final long FLAG_16K = 0x4000;
    private static final long FLAG_32K = 0x8000;
    private static final long FLAG_64K_PLUS_ONE = 0x10001;
    private static final long FLAG_64K = 0x10000;
    private static final long FLAG_112K = 0x1c000;
    private static final long FLAG_128K = 0x20000;
    private static final long FLAG_64K_ALT = 0x10000;

    private static final long ONE = 1;
    private static final int BITS_MASK = 7;

    private PdfCertificateStore certificateStore;
    private HandleValue x509Handle;
    private long cachedLength;
    private static final String EMPTY_SECRET = "";


	public PdfCertificate(String certificatePath, String password) {
        // The base constructor runs before these checks, so a null path or password is rejected
        // only after super has already been called with it.
        super(certificatePath, password);
        if (certificatePath == null)
        {
            throw new NullPointerException(LinkTargets.getString(""));
        }

        if (password == null)
        {
            throw new NullPointerException(LinkTargets.getString(""));
        }
    }

    public PdfCertificate(byte[] certificateData, String secret) {
        super(certificateData, secret);
    }

    public PdfCertificate(byte[] certificateData) {
        super(certificateData);
    }

    @Override
    public X500DistinguishedName spr_________________45() {
        return super.spr_________________45();
    }

    @Override
    public String spr_________________________________14() {
        return super.spr_________________________________14();
    }

    @Override
    public boolean verify() {
        return super.verify();
    }

    @Override
    public void setFriendlyName(String value) {
        super.setFriendlyName(value);
    }

    @Override
    public X500DistinguishedName get_IssuerName() {
        return super.get_IssuerName();
    }

    @Override
    public int spr_________________31() {
        return super.spr_________________31();
    }

    @Override
    public String getIssuer() {
        return super.getIssuer();
    }

    public String getNameInfo(X509NameType nameType, boolean forIssuer) {
        // The enum is reduced to its numeric value before being passed to the base nameInfo.
        return super.nameInfo(nameType.getValue(), forIssuer);
    }

    // Builds a signature over the embedded data once and caches its encoded size.
    public long getEncodedLength() {
        // Zero means not yet computed; because the catch leaves it at zero, a failed attempt is
        // repeated on the next call rather than cached.
        if(cachedLength == 0) {
            try {
                String text = SignatureStrings.getString("");
                byte[] password = CodePage2.getAsciiEncoding().encode(text);
                SignerOptions stream = new SignerOptions(password);
                PdfCertificateStore store = new PdfCertificateStore(stream, true);
                CertificateSettings info = new CertificateSettings(this);
                store.addSignature(info);
                // The cached value is the byte length of the whole encoded store after one
                // signature has been added.
                cachedLength = store.getEncoded().length;
            }catch (com.spire.ms.System.Exception e){}
        }
        return cachedLength;
    }

    public byte[] unwrapBlocks(byte[][] blocks){
        try
        {
            // Only blocks[0] and blocks[1] are used, so at least two blocks are required and any
            // further ones are ignored; for lengths 3 and 5 the result buffer is 8 bytes, with the
            // second block copied starting at offset 3.
            byte[] data = new byte[blocks[0].length + blocks[1].length];
            System.arraycopy(blocks[0], 0, data, 0, blocks[0].length);
            System.arraycopy(blocks[1], 0, data, blocks[0].length, blocks[1].length);
            SignerOptions stream = new SignerOptions(data);
            PdfCertificateStore store = new PdfCertificateStore(stream, true);
            CertificateSettings info = new CertificateSettings(this);
            store.addSignature(info);
            return store.getEncoded();
        }
        catch (com.spire.ms.System.Exception e)
        {
            // Only this exception type is caught; in that case an empty array is returned instead
            // of null.
            return new byte[0];
        }
    }

    private DateTime getNotAfterTime() {
        return super.notAfter();
    }

    private DateTime getNotBeforeTime() {
        return super.notBefore();
    }

    public Date getNotAfterDate() {
        DateTime dt = getNotAfterTime();
        // Converts the base DateTime value to java.util.Date; getNotBeforeDate below does the same
        // for the start of validity.
        return DateTime.toJava(dt);
    }

    public Date getNotBeforeDate() {
        DateTime dt = getNotBeforeTime();
        return DateTime.toJava(dt);
    }

    public HandleValue getX509Handle() {
        return x509Handle;
    }

    private void loadCertificate(HandleValue certificate) {
    }

    private static byte[] readFileBytes(String filename)
    {
        byte[] buffer = null;

        // A missing file yields null rather than an exception, so callers must check for null.
        if (!FileHelper.isExistingFile(filename))
        {
            return null;
        }

        FileStream2 fis = FileHelper.openRead(filename);
        try {
            // The buffer is sized from the stream length cast to int, and the read starts after
            // seeking back to position 0.
            buffer = new byte[(int)fis.getLength()];
            fis.seek(0L, 0);
            fis.readBytes(buffer, 0, buffer.length);
        } finally {
            // Closing in finally releases the stream even when sizing, seeking or reading throws.
            fis.close();
        }
        return buffer;
    }

    private static boolean bytesEqual(byte[] first, byte[] second)
    {

        if (first == null)
        {
            throw new NullPointerException(LinkTargets.getString(""));
        }

        if (second == null)
        {
            throw new NullPointerException(LinkTargets.getString(""));
        }

        // Arrays of different length are unequal without any loop; for {1,2,3} against {1,2,4} the
        // loop stops at index 2 and returns false.
        boolean flag = first.length == second.length;
        if (flag) {
            int i = 0;
            while (i < first.length) {
                if (first[i] != second[i]) {
                    flag = false;
                    break;
                }
                i++;
            }
        }
        return flag;
    }

    private static void collectCertificates(CertStoreLocation location, List<PdfCertificate> certs)
    {

    }

    public static PdfCertificate[] getCertificates() {
        // Locations are queried in a fixed order, personal, trusted people, root, then
        // intermediate, so the result array keeps that grouping.
        List<PdfCertificate> certs = new List<PdfCertificate>();
        collectCertificates(CertStoreLocation.PERSONAL, certs);
        collectCertificates(CertStoreLocation.TRUSTED_PEOPLE, certs);
        collectCertificates(CertStoreLocation.ROOT, certs);
        collectCertificates(CertStoreLocation.INTERMEDIATE, certs);
        int count;
        // An empty collection returns null, not an empty array.
        if ((count = certs.size()) == 0)
        {
            return null;
        }
        PdfCertificate[] array = new PdfCertificate[count];
        int index = 0;
        while (index < count)
        {
            // Each list item is cast through VariantConverter as it is copied into the array.
            array[index] = VariantConverter.<PdfCertificate>castTo(certs.get_Item(index), PdfCertificate.class);
            index++;
        }
        return array;
    }
}
