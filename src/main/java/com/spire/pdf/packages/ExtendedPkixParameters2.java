package com.spire.pdf.packages;

import java.security.InvalidAlgorithmParameterException;
import java.security.cert.PKIXParameters;
import java.util.HashSet;
import java.util.Set;

/**
 * {@link PKIXParameters} whose target constraints are a {@link KeyMaterial}: a selector that matches
 * the target (a certificate, or what a validator takes in its place), kept as a copy.
 */
public class ExtendedPkixParameters2 extends PKIXParameters
{
    private KeyMaterial keyMaterial;
    /**
     * Both sets are private copies. Getters and setters copy, so a caller's set never aliases
     * these.
     */
    private Set necessaryAttributes = new HashSet();
    private Set prohibitedAttributes = new HashSet();

    /**
     * @param trustAnchors the most-trusted CAs, a <code>Set</code> of <code>TrustAnchor</code>s.
     */
    public ExtendedPkixParameters2(Set trustAnchors) throws InvalidAlgorithmParameterException
    {
        super(trustAnchors);
    }

    /**
     * @return a copy of the target constraints, or <code>null</code>.
     */
    public KeyMaterial getKeyMaterial()
    {
        // The clone keeps callers from changing the stored constraints.
        return keyMaterial == null ? null : (KeyMaterial) keyMaterial.clone();
    }

    /**
     * Sets the target constraints (a copy is kept); <code>null</code> clears them.
     */
    public void setKeyMaterial(KeyMaterial value)
    {
        keyMaterial = value == null ? null : (KeyMaterial) value.clone();
    }

    /**
     * The object identifiers of the attributes an attribute certificate must hold to be valid.
     */
    public Set getNecessaryAttributes()
    {
        return new HashSet(necessaryAttributes);
    }

    public void setNecessaryAttributes(Set value)
    {
        // null becomes an empty set, so the getter never returns null.
        necessaryAttributes = value == null ? new HashSet() : new HashSet(value);
    }

    /**
     * The object identifiers of the attributes an attribute certificate must not hold to be valid.
     */
    public Set getProhibitedAttributes()
    {
        return new HashSet(prohibitedAttributes);
    }

    public void setProhibitedAttributes(Set value)
    {
        // null becomes an empty set, so the getter never returns null.
        prohibitedAttributes = value == null ? new HashSet() : new HashSet(value);
    }

    /**
     * Takes over the settings of <code>params</code>, and its target constraints and attribute sets when it is one of these.
     */
    public void copyFields(PKIXParameters params)
    {
        setDate(params.getDate());
        setCertPathCheckers(params.getCertPathCheckers());
        setCertStores(params.getCertStores());
        setAnyPolicyInhibited(params.isAnyPolicyInhibited());
        setExplicitPolicyRequired(params.isExplicitPolicyRequired());
        setPolicyMappingInhibited(params.isPolicyMappingInhibited());
        setRevocationEnabled(params.isRevocationEnabled());
        setInitialPolicies(params.getInitialPolicies());
        setPolicyQualifiersRejected(params.getPolicyQualifiersRejected());
        setSigProvider(params.getSigProvider());
        setTargetCertConstraints(params.getTargetCertConstraints());
        try
        {
            // The source's anchors already passed the same non-empty check, so a failure here is
            // rethrown unchecked.
            setTrustAnchors(params.getTrustAnchors());
        }
        catch (InvalidAlgorithmParameterException e)
        {
            throw new IllegalStateException(e.getMessage(), e);
        }
        // The fields are read directly. The setters then clone or copy them, so this object shares
        // no state with params.
        if (params instanceof ExtendedPkixParameters2)
        {
            setKeyMaterial(((ExtendedPkixParameters2) params).keyMaterial);
            setNecessaryAttributes(((ExtendedPkixParameters2) params).necessaryAttributes);
            setProhibitedAttributes(((ExtendedPkixParameters2) params).prohibitedAttributes);
        }
    }
}
