/*
 * A value type that compares and copies by its kind and two long offsets: equals, Clone and
 * CloneTo use exactly those three fields. toString prints the name registered for the kind under
 * PdfTagTable, followed by both offsets. The int start and length set by the two-argument
 * constructor and the accessors take no part in equality, cloning or toString.
 */
package com.spire.pdf.packages;

public class Range extends AbstractNumeric<Range> {

	public int kind;
	public long startOffset;
	public long endOffset;

	@Override
	public String toString() {
		ArgumentBuilder ts = new ArgumentBuilder();
		ts.appendFormat(ErrorMessages9.decode(""), EnumBase.getName(PdfTagTable.class, kind));
		ts.appendFormat(StringDecoder.decodeString(""), startOffset);
		ts.appendFormat(ErrorMessages9.decode(""), endOffset);
		return ts.toString();
	}

	private boolean matches(Range val)  {
		if (val.kind == kind &&
				val.startOffset == startOffset && val.endOffset == endOffset) {
			return true;
		}
		return false;
}

	@Override
	public Range Clone() {
		Range range = new Range();
		CloneTo(range);
		return range;
	};
	
	@Override
	public boolean equals(Object obj) {
		assert obj != null;
		// This null check still runs when assertions are disabled, so a null argument then returns
		// false instead of failing.
		if (ObjectUtils.referenceEquals(null, obj)) {
			return false;
		} else if (ObjectUtils.referenceEquals(this, obj)) {
			return true;
		}else if(!(obj instanceof Range)) {
			return false;
		}
		return matches((Range)obj);
	};

	@Override
	public Object clone() {
		return this.Clone();
	}

	public static boolean valuesEqual(Range value1, Range value2) {
		// Delegates to value1.equals, so a null value1 throws NullPointerException.
		return value1.equals(value2);
	}

	@Override
	public void CloneTo(Range dest) {
		dest.kind = kind;
		dest.startOffset = startOffset;
		dest.endOffset = endOffset;
	}

    private int start;      // in bytes
    private int length;     // in bytes

    /** The empty value, as the value type's default. */
    public Range()
    {
    }

    public Range(int start, int length)
    {
        this.start = start;
        this.length = length;
    }

    public int getStart()
    {
        return start;
    }

    public void setStart(int s)
    {
        this.start = s;
    }

    public int getLength()
    {
        return length;
    }

    public void setLength(int l)
    {
        this.length = l;
    }
}
