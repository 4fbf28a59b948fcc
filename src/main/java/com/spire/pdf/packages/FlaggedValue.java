/*
 * Pairs a boolean passed to ContextBase with a DsaDomainParams value, which all three getters
 * return unchanged.
 */
package com.spire.pdf.packages;

public class FlaggedValue extends ContextBase {

	private DsaDomainParams value;
	public FlaggedValue(boolean p,DsaDomainParams v) {
		super(p);
		value = v;
	}

	public DsaDomainParams getValue() {
		return value;
	}

	/** Gets the domain parameters the key belongs to (the value). */
	public DsaDomainParams getParameters() {
		return value;
	}

	public DsaDomainParams getDomainParams() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof FlaggedValue)) return false;
		FlaggedValue v = (FlaggedValue)o;
		// Equality compares only the wrapped parameters, and two nulls count as equal; the
		// isPrivate flag is not compared.
		if (value == null) {
			return (v.getValue() == null) ? true : false;
		}
		return value.equals(v.getValue());
	}

	@Override
	public int hashCode() {
		// The hash starts at 0 when isPrivate is true and 1 otherwise, then XORs in the value's
		// hash when there is one.
		int result = isPrivate() ? 0 : 1;
		if (value != null) {
			result = result ^ value.hashCode();
		}	
		return result;
	}
}
