/*
 * Mutable pair of strings with value equality: equals and hashCode both use the two fields. copy,
 * clone, Clone and CloneTo all go through copyTo, which produces or fills a pair holding the same
 * two String references.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.system.Struct;

class StringPair extends Struct {
    

    /// <summary>
    /// The item 1.
    /// </summary>
    String first;

    /// <summary>
    /// The item 2.
    /// </summary>
    String second;

    /// <summary>
    /// Initializes a new instance of the <see cref="StringPair"/> structure.
    /// </summary>
    /// <param name="first">The first item.</param>
    /// <param name="second">The second item.</param>
    StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
    
    
	/**
	 * Overwrites both fields of the given pair, which must not be null.
	 */
	public void copyTo(StringPair pair) {
		pair.first = first;
		pair.second = second;
	}

	public StringPair() {
		super();
	}

	public StringPair copy() {
		StringPair pair = new StringPair();
		copyTo(pair);
		return pair;
	}
	
	@Override
	public Object clone() {
		return copy();
	}

	private boolean valueEquals(StringPair obj) {
		return ObjectEquality.areEqual(obj.first, first)
				&& ObjectEquality.areEqual(obj.second, second);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hashes second, then first, with prime 31, a null counting as 0. With both fields null
		// the result is 31 * (31 * 1 + 0) + 0 = 961.
		result = prime * result + ((second == null) ? 0 : second.hashCode());
		result = prime * result + ((first == null) ? 0 : first.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// With assertions enabled, a null argument fails here; otherwise the check below returns
		// false for it.
		assert obj != null;

		if (ObjectEquality.referenceEquals(null, obj))
			return false;
		if (ObjectEquality.referenceEquals(this, obj))
			return true;
		if (!(obj instanceof StringPair))
			return false;

		return valueEquals((StringPair) obj);
	}
	
	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object obj) {
		// Casts without a check, so an argument that is not a StringPair throws
		// ClassCastException.
		copyTo((StringPair) obj);
	}
}
