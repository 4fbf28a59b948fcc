/*
 * Models a CRL distribution point with three optional parts: an issuer, a distribution point and
 * reason flags. Parsing reads an untagged leading element as the issuer and sorts the tagged
 * elements after it by tag 0 or 1. toASN1Primitive writes them back in the same order, with
 * implicit tags. getInstance and getTagged are the entry points that turn arbitrary objects or
 * tagged values into an instance.
 */
package com.spire.pdf.packages;

public class CrlDistributionPoint extends ASN1Object {
	public RsaKeyStructure distributionPoint;
	public ReasonFlags reasons;
	public AlgorithmSet cRLIssuer;

	public RsaKeyStructure getDistributionPoint() {
		return this.distributionPoint;
	}

	@Override
	public AsnPrimitive toASN1Primitive() {
		ElementList v = new ElementList();

		// Order matters for parsing: the issuer goes first and untagged, and the constructor only
		// looks for it at index 0.
		if (this.cRLIssuer != null) {
			v.add(this.cRLIssuer);
		}

		if (this.distributionPoint != null) {
			// The false marks an implicit tag, matching the false passed to getTagged when parsing
			// tag 0 back.
			v.add(new PdfPrimitive(false,
					0,
					this.distributionPoint));
		}

		if (this.reasons != null) {
			v.add(new PdfPrimitive(false,
					1,
					this.reasons));
		}

		return new EncodedArray(v);
	}

	public CrlDistributionPoint(PdfArray7 seq) {
		// At most three elements are allowed: an issuer plus one of each tag.
		if (seq.size() > 3) {
			throw new IllegalArgumentException(ErrorMessages6.getMessage("")
					+ seq.size());
		}

		int index = 0;

		// An untagged first element is the issuer.
		if (!(seq.get(0) instanceof PdfValueBase)) {
			// Moves the loop start past the issuer, so only the tagged elements are matched
			// against tag numbers.
			index++;
			this.cRLIssuer = AlgorithmSet.getInstance(seq
					.get(0));
		}

		// A repeated tag overwrites the earlier value. Any tag other than 0 or 1 throws with the
		// tag number appended.
		for (int i = index; i != seq.size(); i++) {
			PdfValueBase o = PdfValueBase.fromObject(seq.get(i));

			if (o.size() == 0) {
				this.distributionPoint = RsaKeyStructure.getTagged(
						o, false);
			} else if (o.size() == 1) {
				this.reasons = ReasonFlags.getTagged(o,
						false);
			} else {
				throw new IllegalArgumentException(
						ErrorMessages7.getMessage("")
								+ o.size());
			}
		}
	}

	public AlgorithmSet getIssuer() {
		return this.cRLIssuer;
	}

	public static CrlDistributionPoint getTagged(
			PdfValueBase pdfValueBase, boolean isExplicit) {
		return getInstance(PdfArray7.fromContent(pdfValueBase,
				isExplicit));
	}

	/**
	 * An existing instance is returned as is, and null gives null. Anything else is cast to a
	 * sequence and parsed, which throws on a malformed sequence.
	 */
	public static CrlDistributionPoint getInstance(Object obj) {
		if ((obj instanceof CrlDistributionPoint)) {
			return (CrlDistributionPoint) obj;
		}
		if (obj != null) {
			return new CrlDistributionPoint(PdfArray7.cast(obj));
		}

		return null;
	}

	public CrlDistributionPoint(AlgorithmSet cRLIssuer,
			RsaKeyStructure distributionPoint, ReasonFlags reasons) {
		this.cRLIssuer = cRLIssuer;
		this.distributionPoint = distributionPoint;
		this.reasons = reasons;
	}

	public CrlDistributionPoint(AlgorithmSet cRLIssuer,
			RsaKeyStructure distributionPoint) {
		this(cRLIssuer, distributionPoint, null);
	}

	public CrlDistributionPoint(AlgorithmSet cRLIssuer,
			ReasonFlags reasons) {
		this(cRLIssuer, null, reasons);
	}

	public CrlDistributionPoint(AlgorithmSet cRLIssuer) {
		this(cRLIssuer, null, null);
	}

	public ReasonFlags getReasons() {
		return this.reasons;
	}
}
