/*
 * Carries the parameters for a certificate store that draws on several stores: a collection of
 * stores and a boolean flag, both set at construction and exposed through getters.
 */
package com.spire.pdf.packages;

import java.security.cert.CertStoreParameters;
import java.util.Collection;

public class MultiCertStoreParameters implements CertStoreParameters
{
    /**
     * Kept as the reference passed in; the collection is neither copied nor checked for null.
     */
    private Collection certStores;
    private boolean searchAllStores;
    
    public Collection getCertStores() {
        return this.certStores;
    }
    
    @Override
    public Object clone() {
        // Returns this same object, so a "clone" shares the collection and flag with the original.
        return this;
    }
    
    public boolean getSearchAllStores() {
        return this.searchAllStores;
    }
    
    public MultiCertStoreParameters(final Collection collection, final boolean strict) {
        this.certStores = collection;
        this.searchAllStores = strict;
    }
    
    // Decodes a string by XOR-ing its characters, from the end, with two alternating keys.
    public static String decodeString(final String s) {
        final int spareKey = 0x4 << 4 ^ (0x3 << 2 ^ 0x3);
        final int length = s.length();
        final char[] chars = new char[length];
        final int secondKey = (0x2 ^ 0x5) << 4 ^ (0x2 << 2 ^ 0x1);
        final int firstKey = 0x2 ^ 0x5;
        // Uses the same alternating scheme as LayerGraphicsFactory.decodeString with different
        // keys: the last character takes firstKey, the next secondKey, and so on toward index 0.
        int i = length - 1;
        while (i >= 0) {
            chars[i] = (char)(s.charAt(i) ^ firstKey);
            --i;
            if (i < 0) {
                break;
            }
            chars[i] = (char)(s.charAt(i) ^ secondKey);
            --i;
        }
        return new String(chars);
    }
    
    public MultiCertStoreParameters(final Collection collection) {
        // The single-argument form sets the flag to true.
        this(collection, true);
    }
}
