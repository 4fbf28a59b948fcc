package com.aspose.email;

import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.Struct;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/** 
 Represents a relational version: an operator with a leading and a trailing version number.
 
*/
class RelationalVersion extends Struct
{
	/** 
	 Returns the operator for the leading version. 0 stands for no operator, 2 for greater than or equal and 3 for less than or equal
	*/
	private int operator;
	/** 
	 Returns the leading version number 
	*/
	private int first;
	/** 
	 Returns the trailing version number. In case the operator is zero, this is the complete version number 
	*/
	private int second;

	public RelationalVersion()
	{
	}

	/** 
	 Initializes a new instance of the Relational Version. 
	 
	 
	 @param op The operator.
	 @param first The first number.
	 @param second The trailing number.
	*/
	public RelationalVersion(int op, int first, int second)
	{
		operator = op;
		this.first = first;
		this.second = second;
	}

	/** 
	 Returns the operator for the leading version. 0 stands for no operator, 2 for greater than or equal and 3 for less than or equal
	*/
	public final int getOperator()
	{
		return operator;
	}

	/** 
	 Returns the trailing version number. In case the operator is zero, this is the complete version number 
	*/
	public final int getSecond()
	{
		return second;
	}

	/** 
	 Returns the leading version number 
	*/
	public final int getFirst()
	{
		return first;
	}

	/** 
	 Returns a string that represents the current object
	 
	 @return A string that represents the current object.
	*/
	@Override
	public String toString()
	{
		return operator == 0 ? IntegerHelper.formatInt32(second)
			: StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{getOperatorText(operator), ArrayHelper.formatValue(first), ArrayHelper.formatValue(second)});
	}

	private String getOperatorText(int op)
	{
		switch (op)
		{
			case 0:
				return " ";
			case 1:
				return StringDecoder.decode(new byte[]{});
			case 2:
				return ">=";
			case 3:
				return "<=";
			default:
				throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
		}

	}

	/** 
	 Copy to.
	 
	 @param obj The obj.
	*/
	public void copyTo(RelationalVersion obj)
	{
		obj.operator = operator;
		obj.first = first;
		obj.second = second;
	}

	/** 
	 Copies this object.
	 
	 @return an exact copy of this object
	*/
	public RelationalVersion copy()
	{
		RelationalVersion copy = new RelationalVersion();
		copyTo(copy);
		return copy;
	}

	/** 
	 Copies this instance.
	 
	 @return The copy.
	*/
	@Override
	public Object clone()
	{
		return copy();
	}

	/** 
	 Determines whether the current instance has the same fields of the specified instance.
	 
	 @param obj The obj.
	 @return <c>true</c> if the current instance has the same fields; otherwise, <c>false</c>.
	*/
	private boolean hasSameFields(RelationalVersion obj)
	{
		return obj.operator == operator && obj.first == first && obj.second == second;
	}

	/** 
	 Returns a hash code for this instance.
	 
	 @return A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.
	*/
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + operator;
		result = prime * result + second;
		result = prime * result + first;
		return result;
	}

	/** 
	 Determines whether the specified object is equal to this instance.
	 
	 @param obj The object to compare with this instance.
	 @return <c>true</c> if the specified object is equal to this instance; otherwise, <c>false</c>.
	*/
	@Override
	public boolean equals(Object obj)
	{
		assert obj != null;
		if (ObjectEquality.referenceEquals(null, obj))
			return false;
		if (ObjectEquality.referenceEquals(this, obj))
			return true;
		if (!(obj instanceof RelationalVersion))
			return false;
		return hasSameFields((RelationalVersion)obj);
	}

	/** 
	 Creates a new object that is a copy of the current instance.
	 
	 @return A new object that is a copy of this instance.
	*/
	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object obj)
	{
		copyTo((RelationalVersion)obj);
	}
}
