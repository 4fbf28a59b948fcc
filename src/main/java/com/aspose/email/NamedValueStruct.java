/*
 * A value-type pair of a name and a TypedValue, copied field by field. copyTo writes into the
 * destination's existing TypedValue, so both clone variants build a fresh instance and fill it.
 * Equality and hashing both use name and extra. The static block registers a factory so that
 * ArrayHelper can create instances of this class.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.factories.Factory;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.system.Struct;

class NamedValueStruct extends Struct {
	static {
		ArrayHelper.registerFactory(NamedValueStruct.class, new Factory() {
			public NamedValueStruct createStruct() {
				return new NamedValueStruct();
			}

			@Override
			public Object create() {
				return createStruct();
			}
		});

	}

	public NamedValueStruct() {

	}

	public NamedValueStruct(String name) {
		this.name = name;
		this.extra = new TypedValue();
	}

	public void copyTo(NamedValueStruct struct) {
		struct.name = name;
		// Needs struct.extra to be non-null; every constructor leaves it set.
		extra.copyTo(struct.extra);
	}

	public NamedValueStruct copy() {
		NamedValueStruct struct = new NamedValueStruct();
		copyTo(struct);
		return struct;
	}

	@Override
	public Object clone() {
		return copy();
	}

	private boolean valueEquals(NamedValueStruct struct) {
		return ObjectEquality.areEqual(struct.name, name) && ObjectEquality.areEqual(struct.extra, extra);
	}

	@Override
	public int hashCode() {
		int prime = 31;
		int result = 1;
		result = prime * result + (name == null ? 0 : name.hashCode());
		result = prime * result + (extra == null ? 0 : extra.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// With assertions enabled, null raises AssertionError; otherwise the next check returns
		// false.
		assert obj != null;
		if (ObjectEquality.referenceEquals(null, obj))
			return false;
		if (ObjectEquality.referenceEquals(this, obj))
			return true;
		if (!(obj instanceof NamedValueStruct))
			return false;
		NamedValueStruct other = (NamedValueStruct) obj;
		return valueEquals(other);
	}

	public String name;

	public TypedValue extra = new TypedValue();

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object dst) {
		copyTo((NamedValueStruct) dst);
	}
}
