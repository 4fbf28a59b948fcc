package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * The key sizes, in bits, of the symmetric ciphers and key-wrap algorithms by their identifiers:
 * triple DES 192, DES 64, AES and Camellia by their names; an RC2-CBC identifier gives the
 * effective key size its parameters state. Unknown algorithms give -1.
 */
public final class SizeDefaults implements SizeCalculator
{
    /**
     * Built before KEY_SIZES is created and filled, so the constructor must not touch the map.
     */
    public static final SizeDefaults DEFAULT = new SizeDefaults();

    private static final Map<String, Integer> KEY_SIZES = new HashMap<String, Integer>();

    /** RC2 "version" numbers of RFC 2268 for the effective key sizes below 256 bits. */
    private static final int[] RC2_VERSIONS = { 160, 120, 58 };
    /**
     * Matched to RC2_VERSIONS by index: version 160 gives 40 bits, 120 gives 64 and 58 gives 128.
     */
    private static final int[] RC2_BITS = { 40, 64, 128 };

    static
    {
        put(AlgorithmIds.DES_EDE3_CBC, 192);
        put(AlgorithmIds.ID_ALG_CMS3DES_WRAP, 192);
        put(AlgorithmIds.DES_CBC, 64);
        put(AlgorithmIds.AES128_CBC, 128);
        put(AlgorithmIds.AES128_WRAP, 128);
        put(AlgorithmIds.AES192_CBC, 192);
        put(AlgorithmIds.AES192_WRAP, 192);
        put(AlgorithmIds.AES256_CBC, 256);
        put(AlgorithmIds.AES256_WRAP, 256);
        put(AlgorithmIds.CAMELLIA128_CBC, 128);
        put(AlgorithmIds.CAMELLIA192_CBC, 192);
        put(AlgorithmIds.CAMELLIA256_CBC, 256);
    }

    private SizeDefaults()
    {
    }

    private static void put(AlgorithmId id, int bits)
    {
        KEY_SIZES.put(id.getIdentifier(), bits);
    }

    @Override
    public int sizeOfEntry(AlgorithmId2 entry)
    {
        // RC2 is tested before the table lookup because its size comes from its parameters, not
        // its identifier alone.
        if (RC2_CBC.equals(entry.getAlgorithm().getIdentifier()))
        {
            // RC2-CBC parameters: SEQUENCE { rc2ParameterVersion INTEGER OPTIONAL, iv OCTET STRING }
            PropertyHolder2 parameters = entry.getParameters();
            if (parameters != null && parameters.getResources() instanceof PdfArray7)
            {
                PdfArray7 seq = (PdfArray7) parameters.getResources();
                // Only the two-element form carries a version; a single element is only the IV.
                if (seq.size() == 2)
                {
                    int version = Asn1Integer.getInstance(seq.get(0)).getValue().intValue();
                    for (int i = 0; i < RC2_VERSIONS.length; i++)
                    {
                        if (RC2_VERSIONS[i] == version)
                        {
                            return RC2_BITS[i];
                        }
                    }
                    // A version of 256 or more is itself the bit count. Any other unlisted version
                    // gives -1.
                    return version >= 256 ? version : -1;
                }
            }
            // A missing or non-sequence parameter, or one without a version, gives 32 bits.
            return 32;
        }
        return sizeOf(entry.getAlgorithm());
    }

    private static final String RC2_CBC = "1.2.840.113549.3.2";

    @Override
    public int sizeOf(AlgorithmId id)
    {
        // The table is keyed by identifier string, so equal OIDs in different AlgorithmId objects
        // find the same entry.
        Integer bits = KEY_SIZES.get(id.getIdentifier());
        return bits != null ? bits : -1;
    }
}
