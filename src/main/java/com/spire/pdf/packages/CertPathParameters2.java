/*
 * Extends the JDK's PKIX validation parameters with extra settings: a target selector, two checker
 * lists, sets of trust anchors, policy identifiers, revocation strings and extra entries, a depth
 * and two flags. The set setters check every element's type before replacing contents in place,
 * and the getters hand out read-only views or copies. copyFrom takes the standard PKIX settings
 * from any PKIXParameters and, when the source is also of this class, copies the extra fields into
 * fresh collections. from and clone build a new instance on the source's trust anchors and then
 * call copyFrom.
 */
package com.spire.pdf.packages;

import java.security.InvalidAlgorithmParameterException;
import java.security.cert.CertSelector;
import java.security.cert.CertStore;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CertPathParameters2 extends PKIXParameters
{
    /**
     * Held privately as a clone and handed out as a clone, so a caller cannot change it through a
     * kept reference; setTargetCertConstraints also rebuilds it.
     */
    private CertPathParameter targetSelector;
    private List pathCheckers;
    private Set anchorSet;
    private Set policyOids;
    private Set revocationUrls;
    private int depth = DEFAULT_DEPTH;
    /**
     * Unlike the other collections this list is created at declaration, and setCheckerList
     * replaces it rather than clearing it.
     */
    private List checkerList = new ArrayList();
    private boolean strictMode = false;
    private boolean checksEnabled;
    public static final int DEFAULT_DEPTH = 0;
    public static final int DEFAULT_FLAG = 1;
    private Set extraEntries;
    /**
     * As in the other set setters, every element is checked before anything is cleared, so a
     * wrong-typed element throws ClassCastException and leaves the old contents intact; null
     * empties the set.
     */
    public void setRevocationUrls(Set set)
    {
        if (set == null)
        {
            revocationUrls.clear();
            return;
        }
        Iterator itr = set.iterator();
        while (itr.hasNext())
        {
            Object o = itr.next();
            if (!(o instanceof String))
            {
                throw new ClassCastException(ShapeTransformPair.decodeString(""));
            }
        }
        revocationUrls.clear();
        revocationUrls.addAll(set);
    }
    public void setTargetSelector(CertPathParameter target)
    {
        if (target != null)
        {
            targetSelector = (CertPathParameter) target.clone();
        }
        else
        {
            targetSelector = null;
        }
    }
    public Set getPolicyOids()
    {
        return Collections.unmodifiableSet(policyOids);
    }
    public int getDepth()
    {
        return depth;
    }
    public Set getExtraEntries()
    {
        return Collections.unmodifiableSet(extraEntries);
    }
    /**
     * Adds each store to those already held rather than replacing them, and a null list changes
     * nothing; a non-CertStore element fails the cast with ClassCastException.
     */
    @Override
    public void setCertStores(List stores)
    {
        if (stores != null)
        {
            Iterator itr = stores.iterator();
            while (itr.hasNext())
            {
                addCertStore((CertStore) itr.next());
            }
        }
    }
    public void setExtraEntries(Set entries)
    {
        if (entries == null)
        {
            extraEntries.clear();
            return;
        }
        Iterator itr = entries.iterator();
        while (itr.hasNext())
        {
            Object o = itr.next();
            if (!(o instanceof PathValidatorBase))
            {
                throw new ClassCastException(ResourceStrings.decode("") + PathValidatorBase.class.getName() + "");
            }
        }
        extraEntries.clear();
        extraEntries.addAll(entries);
    }
    public void addPathChecker(ElementSource checker)
    {
        appendPathChecker(checker);
    }
    /**
     * The standard settings are copied first; setTargetCertConstraints among them rebuilds
     * targetSelector, which the block below then overwrites with a clone of the source's own
     * selector when the source is of this class.
     */
    public void copyFrom(PKIXParameters from)
    {
        setDate(from.getDate());
        setCertPathCheckers(from.getCertPathCheckers());
        setCertStores(from.getCertStores());
        setAnyPolicyInhibited(from.isAnyPolicyInhibited());
        setExplicitPolicyRequired(from.isExplicitPolicyRequired());
        setPolicyMappingInhibited(from.isPolicyMappingInhibited());
        setRevocationEnabled(from.isRevocationEnabled());
        setInitialPolicies(from.getInitialPolicies());
        setPolicyQualifiersRejected(from.getPolicyQualifiersRejected());
        setSigProvider(from.getSigProvider());
        setTargetCertConstraints(from.getTargetCertConstraints());
        try
        {
            // A checked failure, such as an empty anchor set, is rethrown unchecked carrying only
            // its message.
            setTrustAnchors(from.getTrustAnchors());
        }
        catch (Exception exc)
        {
            throw new RuntimeException(exc.getMessage());
        }
        if (from instanceof CertPathParameters2)
        {
            CertPathParameters2 par = (CertPathParameters2) from;
            depth = par.depth;
            strictMode = par.strictMode;
            checksEnabled = par.checksEnabled;
            targetSelector = (par.targetSelector == null) ? null : (CertPathParameter) par.targetSelector.clone();
            // Fresh collections keep the two objects independent afterwards, though the elements
            // themselves are shared.
            checkerList = new ArrayList(par.checkerList);
            pathCheckers = new ArrayList(par.pathCheckers);
            anchorSet = new HashSet(par.anchorSet);
            policyOids = new HashSet(par.policyOids);
            revocationUrls = new HashSet(par.revocationUrls);
            extraEntries = new HashSet(par.extraEntries);
        }
    }
    public void setStrictMode(boolean enabled)
    {
        strictMode = enabled;
    }
    public void setDepth(int newDepth)
    {
        depth = newDepth;
    }
    /**
     * The source's trust anchors go to the constructor, which the JDK requires to be non-empty; a
     * failure there is rethrown as RuntimeException with its message, and copyFrom then fills in
     * everything else.
     */
    public static CertPathParameters2 from(PKIXParameters paramIn)
    {
        CertPathParameters2 result = null;
        try
        {
            result = new CertPathParameters2(paramIn.getTrustAnchors());
        }
        catch (Exception exc)
        {
            throw new RuntimeException(exc.getMessage());
        }
        result.copyFrom(paramIn);
        return result;
    }
    public boolean isChecksEnabled()
    {
        return checksEnabled;
    }
    @Override
    public void setTargetCertConstraints(CertSelector target)
    {
        super.setTargetCertConstraints(target);
        if (target != null)
        {
            // Only an X509CertSelector is accepted here; any other selector fails the cast with
            // ClassCastException after the superclass has already stored it.
            targetSelector = SelectorConverter.convert((X509CertSelector) target);
        }
        else
        {
            targetSelector = null;
        }
    }
    public CertPathParameter getTargetSelector()
    {
        return (targetSelector != null) ? (CertPathParameter) targetSelector.clone() : null;
    }
    public void setCheckerList(List chkList)
    {
        // Null resets to a new empty list instead of clearing, so unlike the set setters it never
        // touches the old list object.
        if (chkList == null)
        {
            checkerList = new ArrayList();
            return;
        }
        Iterator itr = chkList.iterator();
        while (itr.hasNext())
        {
            Object o = itr.next();
            if (!(o instanceof ElementSource))
            {
                throw new ClassCastException(ShapeTransformPair.decodeString(""));
            }
        }
        checkerList = new ArrayList(chkList);
    }
    public boolean isStrictMode()
    {
        return strictMode;
    }
    public List getCheckerList()
    {
        // Returns a read-only snapshot, so later changes to the checker list do not show in it,
        // unlike getPathCheckers, which returns a live view.
        return Collections.unmodifiableList(new ArrayList(checkerList));
    }
    /**
     * Requires TrustAnchor elements; this set is held apart from the anchors given to the
     * superclass.
     */
    public void setAnchorSet(Set anchors)
    {
        if (anchors == null)
        {
            anchorSet.clear();
            return;
        }
        Iterator itr = anchors.iterator();
        while (itr.hasNext())
        {
            Object o = itr.next();
            if (!(o instanceof TrustAnchor))
            {
                throw new ClassCastException(ResourceStrings.decode("") + TrustAnchor.class.getName() + "");
            }
        }
        anchorSet.clear();
        anchorSet.addAll(anchors);
    }
    public void setChecksEnabled(boolean enabled)
    {
        checksEnabled = enabled;
    }
    public Set getRevocationUrls()
    {
        return Collections.unmodifiableSet(revocationUrls);
    }
    public void setPolicyOids(Set oids)
    {
        if (oids == null)
        {
            policyOids.clear();
            return;
        }
        Iterator itr = oids.iterator();
        while (itr.hasNext())
        {
            Object o = itr.next();
            if (!(o instanceof String))
            {
                throw new ClassCastException(ShapeTransformPair.decodeString(""));
            }
        }
        policyOids.clear();
        policyOids.addAll(oids);
    }
    public List getPathCheckers()
    {
        return Collections.unmodifiableList(pathCheckers);
    }
    /**
     * Appends to checkerList, not pathCheckers; null is ignored.
     */
    public void addChecker(ElementSource checker)
    {
        if (checker != null)
        {
            checkerList.add(checker);
        }
    }
    public Set getAnchorSet()
    {
        return Collections.unmodifiableSet(anchorSet);
    }
    public void appendPathChecker(ElementSource checker)
    {
        if (checker != null)
        {
            pathCheckers.add(checker);
        }
    }
    /**
     * Builds a new instance on this object's trust anchors, then copyFrom copies standard and
     * extra settings, giving an independent copy of every collection.
     */
    @Override
    public Object clone()
    {
        CertPathParameters2 par = null;
        try
        {
            par = new CertPathParameters2(getTrustAnchors());
        }
        catch (Exception exc)
        {
            throw new RuntimeException(exc.getMessage());
        }
        par.copyFrom(this);
        return par;
    }
    /**
     * The superclass validates and stores the anchors; the sets and path checker list created here
     * must exist before any setter or copyFrom runs, since those clear or copy them.
     */
    public CertPathParameters2(Set anchors) throws InvalidAlgorithmParameterException
    {
        super(anchors);
        pathCheckers = new ArrayList();
        anchorSet = new HashSet();
        revocationUrls = new HashSet();
        policyOids = new HashSet();
        extraEntries = new HashSet();
    }
}
