/*
 * Tests whether a candidate certificate data object meets a set of criteria: issuer, serial
 * number, subject, algorithm, validity date, and policy and key usage identifiers read from the
 * candidate's policies extension. The constructor stores the criteria as given, and clone builds a
 * new selector from the same references. matches checks each criterion in turn and rejects the
 * candidate at the first one that fails; a null issuer, serial, subject, algorithm or date is not
 * checked.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Collection;
import java.util.Date;

/** 
 Selector matching certificate data against a set of criteria.
 <remarks>
 The certificate policies extension of a candidate is parsed to check
 the required policies and key usages.
 </remarks>*/
public class CertificateSelector2
	implements  KeyMaterial
{
	private final CertificateHolder2 subject;
	private final CertificateData issuer;
	private final BigInteger serialNumber;
	private final Date date;
	private final AlgorithmId algorithm;

	/**
	 * Unlike the other criteria, these two collections are never checked for null; matches calls
	 * isEmpty on both, so callers must pass collections, which may be empty.
	 */
	private final Collection policies;
	private final Collection keyUsages;
	
	/** 
	 Creates a new selector based on the given
	 certification options.*/
	public CertificateSelector2(CertificateHolder2 subject, AlgorithmId algorithm, BigInteger serial, Date date, CertificateData issuer,Collection policies,Collection keyUsages)
	{
		this.subject= subject;
		this.algorithm = algorithm;
		this.serialNumber= serial;
		this.date = date;
		this.issuer = issuer;
		this.policies = policies;
		this.keyUsages = keyUsages;
	}

	
	/** 
	 Creates a copy of this instance.*/
	@Override
	public Object clone()
	{
            CertificateSelector2 certSelect2 = new CertificateSelector2(subject, algorithm, serialNumber, date, issuer, policies, keyUsages);
            return certSelect2;
	}
	
	/** 
	 Gets the required subject.*/
	public CertificateHolder2 getSubject()
	{
		return this.subject;
	}
	
	/** 
	 Gets the date based on which the certificate should be verified.*/
	public Date getDate()
	{
		// Returns a fresh Date with the same time, so changing the returned object does not alter
		// the stored criterion.
		return ((this.date != null)?(new java.util.Date(this.date.getTime())):(null));
	}
	
	public CertificateData getIssuer()
	{
		return this.issuer;
	}
	
	@Override
	public boolean matches(Object candidate)
	{
		if (!(candidate instanceof CertificateData))
		{
			return false;
		}
		CertificateData cert = (CertificateData)candidate;
		
		if (this.issuer != null &&  !issuer.equals(cert)    )
		{
			return false;
		}
		
		if (this.serialNumber != null && !(  (cert.getSerialNumber().equals(serialNumber)) ))
		{
			return false;
		}
		
		if (this.subject != null &&    !(cert.getSubject()).equals(subject)   )
		{
			return false;
		}
		
		if (this.algorithm != null && !(cert.getAlgorithm()).equals(algorithm))
		{
			return false;
		}
		
		if (this.date != null && !(cert.isValidOn(date)))
		{
			return false;
		}
		CacheEntry ext;
		sprsbaHolder:
		if (!(policies.isEmpty() && keyUsages.isEmpty()) && (ext = cert.getExtension(CacheEntry.POLICIES_KEY)) != null)
		{
			ExtensionContent certPolicies = null;
			try
			{
				certPolicies = ExtensionContent.getInstance(NodeValueCollector.createReader(ext.getValue()));
			}
			catch (IllegalArgumentException e)
			{
				// An extension that cannot be parsed rejects the candidate.
				return false;
			}
			ExtensionGroup[] certPolicyInfos = certPolicies.toSequence();
			boolean match = false;
			if (!policies.isEmpty())
			{
				// A single qualifier whose subject identifier is in policies, in any policy entry,
				// sets match; the break leaves only the inner loop.
				for (int i = 0; i < certPolicyInfos.length; ++i)
				{
					AttributeTypeAndValue[] qualifiers = certPolicyInfos[i].toSequence();
					for (int j = 0; j < qualifiers.length; ++j)
					{
						if (policies.contains(AlgorithmWrapper.of(qualifiers[j].getSubject())))
						{
							match = true;
							break;
						}
					}
				}
				
				if (!match)
					return false;
			}
			if (!keyUsages.isEmpty())
			{
				// match is reset so the key usage check does not reuse the policy result; here
				// each qualifier's issuer identifier is tested.
				match = false;
				for (int i = 0; i < certPolicyInfos.length; ++i)
				{
					AttributeTypeAndValue[] qualifiers = certPolicyInfos[i].toSequence();
					for (int j = 0; j < qualifiers.length; ++j)
					{
						if (keyUsages.contains(AlgorithmWrapper.of(qualifiers[j].getIssuer())))
						{
							match = true;
							break;
						}
					}
				}
				
				if (!match)
					return false;
			}
		}
		return true;
	}

	
	/** 
	 Gets the required certificate policies.*/
	public Collection getPolicies()
	{
		return this.policies;
	}
	
	
	/** 
	 Gets the required key usages.*/
	public Collection getKeyUsages()
	{
		return this.keyUsages;
	}
	public BigInteger getSerialNumber() {
		return serialNumber;
	}
	public AlgorithmId getAlgorithm() {
		return algorithm;
	}
	
}
