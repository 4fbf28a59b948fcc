/*
 * Reads alternative-name extensions from an X509Certificate and turns each encoded name into a
 * two-item list of its tag number and a decoded value, the shape both readAltNames and
 * readIssuerAltNames return. Both fetch the extension bytes by identifier and hand them to
 * parseAltNames, which unwraps and walks the sequence.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class ObjectDecoder
{
    public static Collection readAltNames(X509Certificate certificate) throws CertificateParsingException
    {
        byte[] extValue = certificate.getExtensionValue(CacheEntry.KEY_ID.getIdentifier());
        return parseAltNames(extValue);
    }

    /**
     * getExtensionValue returns the extension wrapped in an octet string, so this parses the outer
     * octet string and then parses its contents.
     */
    public static AsnPrimitive decodeOctets(byte[] octets) throws IOException
    {
        Asn1OctetString oct = (Asn1OctetString) AsnPrimitive.fromBytes(octets);
        return AsnPrimitive.fromBytes(oct.getOctets());
    }

    private static Collection parseAltNames(byte[] altNames) throws CertificateParsingException
    {
        // A certificate without the extension yields an empty immutable list rather than null.
        if (altNames == null)
        {
            return Collections.EMPTY_LIST;
        }
        try
        {
            Collection temp = new ArrayList();
            Enumeration it;
            for (it = PdfArray7.cast(ObjectDecoder.decodeOctets(altNames)).getEnumeration(); it.hasMoreElements();)
            {
                AlgorithmWrapper elem = AlgorithmWrapper.getInstance(it.nextElement());
                List list = new ArrayList();
                list.add(Integer.valueOf(elem.getTagNo()));
                // The tag picks how the value is decoded: tags 1, 2 and 6 give text, 4 a string
                // form, 7 raw bytes, 8 an identifier, and 0, 3 and 5 the element's primitive; for
                // example a tag-2 name becomes [2, its text].
                switch (elem.getTagNo())
                {
                    case 0:
                    case 3:
                    case 5:
                        list.add(elem.getName().toPrimitive());
                        break;
                    case 1:
                    case 2:
                    case 6:
                        list.add(((TextProvider) elem.getName()).getText());
                        break;
                    case 4:
                        list.add(Algorithm.getInstance(elem.getName()).toString());
                        break;
                    case 7:
                        list.add(Asn1OctetString.getInstance(elem.getName()).getOctets());
                        break;
                    case 8:
                        list.add(AlgorithmId.fromObject(elem.getName()).getIdentifier());
                        break;
                    default:
                        throw new IOException(MessageDecoder.decode("") + elem.getTagNo());
                }
                temp.add(list);
            }
            return Collections.unmodifiableCollection(temp);
        }
        catch (Exception e)
        {
            // Any failure, including an unknown tag, is reported as CertificateParsingException
            // carrying only the message.
            throw new CertificateParsingException(e.getMessage());
        }
    }
    public static Collection readIssuerAltNames(X509Certificate certificate) throws CertificateParsingException
    {
        byte[] extValue = certificate.getExtensionValue(Signer.ISSUER_ALT_NAME.getIdentifier());
        return parseAltNames(extValue);
    }
}
