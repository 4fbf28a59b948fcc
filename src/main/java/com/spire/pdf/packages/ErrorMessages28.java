/*
 * Holds a primary list of certificate items and an optional secondary list, filled either from
 * ElementSource inputs or from a single CertificateHolder. build wraps both lists in a PdfItemPair
 * inside an EntryCollector. When no extra source was given, the secondary list is null and build
 * passes null on.
 */
package com.spire.pdf.packages;

// Hidden-string holder: getMessage is a stand-in that returns the empty string.

import java.util.ArrayList;
import java.util.List;

public class ErrorMessages28
{

    private final List secondaryCerts;

    private final List primaryCerts;


    public ErrorMessages28(ElementSource source) throws StreamException
    {
        this(source, null);
    }

    public static String decryptString(String str)
    {
        int a = ((3^5) << 3) ^ (3^5);
        // Worked values: b = ((3 ^ 5) << 4) ^ (2 ^ 5) = (6 << 4) ^ 7 = 96 ^ 7 = 103, and c = (2 <<
        // 3) ^ 3 = 16 ^ 3 = 19.
        int b = ((3^5) << 4) ^ (2^5);
        int c = (2 << 3) ^ 3;
        char[] retval = new char[str.length()];
        // Characters are XORed from the end in pairs: the last uses c, the one before it uses b,
        // and so on. For length 3, index 2 gets c, index 1 gets b and index 0 gets c, and then the
        // j < 0 check ends the loop. An empty input returns an empty string.
        for(int j = retval.length - 1; j >= 0;j--)
        {
            retval[j] = (char) (c ^ str.charAt(j--));
            if (j < 0)
                break;
            retval[j] = (char) (b ^ str.charAt(j));
        }
        return new String(retval);
    }

    public ErrorMessages28(ElementSource source, ElementSource extraCerts)
            throws StreamException
    {
        this.primaryCerts = StreamUtils2.extractValues(source);

        if (extraCerts != null)
        {
            this.secondaryCerts = StreamUtils2.collectItems(extraCerts);
        }
        else
        {
            this.secondaryCerts = null;
        }
    }

    public EntryCollector build()
    {
        if(secondaryCerts != null)
        {
            return new EntryCollector(new PdfItemPair(StreamUtils2.createList(primaryCerts), StreamUtils2.createList(secondaryCerts)));
        }
        else
        {
            return new EntryCollector(new PdfItemPair(StreamUtils2.createList(primaryCerts), null));
        }
    }

    public ErrorMessages28(CertificateHolder certificate) 
    {
        // Capacity 1 fits the one raw certificate added below.
        primaryCerts = new ArrayList(1);
        secondaryCerts = null;
        primaryCerts.add(certificate.getRawData());
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getMessage(String s) {
        return "";
    }
}
