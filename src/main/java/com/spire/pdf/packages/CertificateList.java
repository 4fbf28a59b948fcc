/*
 * Keeps X509Certificate2 objects, each wrapped in a CertificateInfo, inside a weakly typed
 * ArrayList. It exposes them through ICollection and IEnumerable members, most of which pass
 * straight through to that list. Adding does no duplicate check, so the same certificate can
 * appear twice, and containsCertificate finds a certificate by a linear scan.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;

public final class CertificateList implements ICollection, IEnumerable
{
    private ArrayList certificates;
    
    public void addCertificate(final X509Certificate2 x509Certificate2) {
        this.certificates.addItem(new CertificateInfo(x509Certificate2));
    }
    
    public CertificateInfo getItem(final int n) {
        return (CertificateInfo)this.certificates.get_Item(n);
    }
    
    /**
     * Works like copyTo but takes a typed CertificateInfo array, converted through
     * VariantConverter before the list copies into it starting at index n.
     */
    public void copyItemsTo(final CertificateInfo[] array, final int n) {
        this.certificates.copyTo(VariantConverter.coerceTo(array, ArrayUtil.class), n);
    }
    
    /**
     * Compares the argument against each stored certificate using the argument's equals, in
     * insertion order, so a null argument throws NullPointerException once the list is non-empty.
     */
    public boolean containsCertificate(final X509Certificate2 x509Certificate2) {
        for (int i = 0; i < this.certificates.size(); ++i) {
            if (x509Certificate2.equals(VariantConverter.castTo(this.certificates.get_Item(i), CertificateInfo.class).getCertificate())) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void copyTo(final ArrayUtil arrayAccess, final int n) {
        this.certificates.copyTo(arrayAccess, n);
    }
    
    public void clear() {
        this.certificates.clear();
    }
    
    @Override
    public int size() {
        return this.certificates.size();
    }
    
    @Override
    public Object getSyncRoot() {
        return this.certificates.getSyncRoot();
    }
    
    @Override
    public boolean isSynchronized() {
        return this.certificates.isSynchronized();
    }
    
    @Override
    public CertificateEnumerator iterator() {
        return new CertificateEnumerator(this.certificates);
    }
    
    public CertificateList() {
        super();
        this.certificates = new ArrayList();
    }
}
