/*
 * Collects certificate holders and CRL holders, and converts them only when build is called. The
 * converted objects are wrapped in a CollectionCertStoreParameters to obtain a CertStore. Either
 * setProvider overload passes the provider to both converters and keeps it for
 * CertStore.getInstance, so conversion and store lookup use the same provider. Setters return this
 * for chaining. Each call to build converts every stored holder again.
 */
package com.spire.pdf.packages;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.cert.CRLException;
import java.security.cert.CertStore;
import java.security.cert.CertificateException;
import java.security.cert.CollectionCertStoreParameters;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CertStoreBuilder {
    /**
     * Holds a provider name (String), a Provider object, or null. build picks the getInstance
     * overload from its runtime type, and null selects the default provider lookup.
     */
    private Object provider;
    private String type;
    private List crls;
    private CertificateConverter3 certFactory;
    private CrlReader crlFactory;
    private List certificates = new ArrayList();

    /**
     * Certificates are added before CRLs. A failed conversion in either loop stops the build with
     * the checked exception.
     */
    private CollectionCertStoreParameters createParameters(CertificateConverter3 arg0, CrlReader arg1) throws CertificateException, CRLException {
        List collect = new ArrayList(certificates.size() + crls.size());

        Iterator ac;
        for (ac = certificates.iterator(); ac.hasNext(); collect.add(arg0.toCertificate((CertificateHolder) ac.next()))) {
            ;
        }

        Iterator aa;
        for (aa = crls.iterator(); aa.hasNext(); collect.add(arg1.readCrl((CertificateStore2) aa.next()))) {
            ;
        }

        return new CollectionCertStoreParameters(collect);
    }

    public CertStoreBuilder setProvider(java.security.Provider provider) {
        certFactory.setProvider(provider);
        crlFactory.setProvider(provider);
        this.provider = provider;
        return this;
    }

    public CertStoreBuilder() {
        this.crls = new ArrayList();
        certFactory = new CertificateConverter3();
        crlFactory = new CrlReader();
        // Default store type, used by build unless setType replaces it.
        this.type = "Collection";
    }

    public CertStoreBuilder setType(String arg0) {
        this.type = arg0;
        return this;
    }

    public CertStoreBuilder addCrls(ElementSource arg0) {
        // Adds every element returned by collect(null); they stay unconverted until build.
        crls.addAll(arg0.collect(null));
        return this;
    }

    public CertStoreBuilder addCertificate(CertificateHolder arg0) {
        certificates.add(arg0);
        return this;
    }

    public CertStoreBuilder setProvider(String arg0) {
        certFactory.setProviderName(arg0);
        crlFactory.setProviderName(arg0);
        provider = arg0;
        return this;
    }

    public CertStoreBuilder addCrl(CertificateStore2 arg0) {
        crls.add(arg0);
        return this;
    }

    public CertStoreBuilder addCertificates(ElementSource arg0) {
        certificates.addAll(arg0.collect(null));
        return this;
    }

    public CertStore build() throws GeneralSecurityException {
        CollectionCertStoreParameters a = this.createParameters(certFactory, crlFactory);
        // A later call to either setProvider overload replaces the earlier value, so only the last
        // one decides the overload used here.
        if (provider instanceof String) {
            return CertStore.getInstance(type, a, (String) provider);
        } else {
            return (provider instanceof Provider)
                    ? CertStore.getInstance(type, a, (Provider) provider)
                    : CertStore.getInstance(type, a);
        }
    }
}
