package com.spire.pdf.packages;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.PKIXParameters;
import java.security.cert.X509CertSelector;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Extension to {@link PKIXParameters} with a maximum path length and a set of
 * certificate stores.
 */
public class ExtendedPkixParameters extends ExtendedPkixParameters2
{
    /**
     * Maximum length of a validated certificate chain.
     * Default value is 5.
     */
    private int maxPathLength = 5;
    /**
     * The certificate stores; empty by default.
     */
    private Set certStores = Collections.EMPTY_SET;

    /**
     * Creates an instance of <code>ExtendedPkixParameters</code> with the
     * specified Set of most-trusted CAs and KeyMaterial target constraints.
     * 
     * @param trustAnchors a <code>Set</code> of <code>TrustAnchor</code>s
     * @param targetKeyMaterial a <code>KeyMaterial</code> to be used as
     * constraints for the target certificate.
     */
    public ExtendedPkixParameters(Set trustAnchors, KeyMaterial targetKeyMaterial) throws InvalidAlgorithmParameterException
    {
        super(trustAnchors);
        this.setKeyMaterial(targetKeyMaterial);
    }

    @Override
    public void copyFields(PKIXParameters params)
    {
        super.copyFields(params);
        if (params instanceof ExtendedPkixParameters)
        {
            ExtendedPkixParameters param = (ExtendedPkixParameters)params;
            this.maxPathLength = param.maxPathLength;
            this.certStores = new HashSet(param.certStores);
        }
        if (params instanceof PKIXBuilderParameters) 
        {
            this.maxPathLength = ((PKIXBuilderParameters)params).getMaxPathLength();
        }
    }
    
    
    /**
     * @return Returns an immutable view of the certificate stores.
     * @see #setCertStores2(Set)
     */
    public Set getCertStores2()
    {
        return Collections.unmodifiableSet(this.certStores);
    }
    
    /**
     * Sets the maximum length a certification path may have.
     * @param i A value of <code>-1</code> indicates an unlimited
     * 		certification path length.
     * @throws InvalidParameterException Thrown if <code>i</code> is any other
     * 		negative number than <code>-1</code>.
     */
    public void setPathLimit(int i)
    {
        if (i < -1) 
        {
            throw new InvalidParameterException(Messages10.get(""));
        }
        this.maxPathLength = i;
    }



    /**
     * @see #setPathLimit(int)
     * @return Returns the maximum length of the certification path.
     */
    public int getPathLimit()
    {
        return maxPathLength;
    }

    /**
     * Creates an instance of <code>ExtendedPkixParameters</code> from a {@link PKIXParameters}.
     *
     * @param params pkixParams.
     */
    public static ExtendedPkixParameters2 fromPkixParameters(PKIXParameters params)
    {
        ExtendedPkixParameters ge = null;
        
        Set trustAnchors = null;
        KeyMaterial targetKeyMaterial = null;
        try
        {
            trustAnchors = params.getTrustAnchors();
            targetKeyMaterial = CertSelectorWrapper.wrap((X509CertSelector)params.getTargetCertConstraints());
            ge = new ExtendedPkixParameters(trustAnchors, targetKeyMaterial);
        }
        catch (Exception e)
        {
            throw new RuntimeException(e.getMessage());
        }
        
        ge.copyFields(params);
        return ge;
    }

    @Override
    public Object clone()
    {
        ExtendedPkixParameters ge = null;
        
        Set trustAnchors = null;
        KeyMaterial targetKeyMaterial = null;
        try
        {
            trustAnchors = this.getTrustAnchors();
            targetKeyMaterial = this.getKeyMaterial();
            ge = new ExtendedPkixParameters(trustAnchors, targetKeyMaterial);
        }
        catch (Exception e)
        {
            throw new RuntimeException(e.getMessage());
        }
        
        ge.copyFields(this);
        return ge;
    }    

    
    /**
     * Sets the certificate stores; <code>null</code> clears them.
     * @param certStore can be <code>null</code>.
     */
    public void setCertStores2(Set certStore)
    {
    	if(null==certStore) {
    		this.certStores=Collections.EMPTY_SET;
    		return ;
    	}
    	
        this.certStores = new HashSet(certStore);
    }
    

}
