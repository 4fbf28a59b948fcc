package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.util.Ref;

/// <summary>
/// Represents associated person for a contact or group of contacts.
/// </summary>
public class AssociatedPerson implements Comparable<AssociatedPerson>
{
	/// <summary>
	/// Gets or sets a value indicating whether this <see cref="AssociatedPerson"/> is preferred.
	/// </summary>
	/// <value><c>true</c> if prefered; otherwise, <c>false</c>.</value>
	public final boolean getPrefered()
	{
		return this.prefered;
	}
	public final void setPrefered(boolean value)
	{ 
		prefered = value;
	}
	private boolean prefered;

	/// <summary>
	/// Gets or sets the category.
	/// </summary>
	/// <value>The category.</value>
	public final AssociatedPersonCategory getCategory()
	{
		return this.category;
	}
	public final void setCategory(AssociatedPersonCategory value)
	{ 
		category = value;
	}
	private AssociatedPersonCategory category;

	/// <summary>
	/// Gets or sets the name.
	/// </summary>
	/// <value>The name.</value>
	public final String getName()
	{
		return this.name;
	}
	public final void setName(String value)
	{ 
		name = value;
	}
	private String name;
	
	/// <summary>
	/// Returns a string that represents this instance.
	/// </summary>
	/// <returns>
	/// A string that represents this instance.
	/// </returns>
	@Override
	public String toString()
	{
		return StringHelper.format(StringDecoder.decode(new byte[] {}), this.getCategory(), this.getName());
	}

	/// <summary>
	/// Serves as a hash function for a particular type.
	/// </summary>
	/// <returns>
	/// A hash code for the current object.
	/// </returns>
	@Override
	public int hashCode()
	{
		return this.toString().hashCode();
	}

	/// <summary>
	/// Returns a hash code for a specified object of the current type.
	/// </summary>
	public int hashCode(AssociatedPerson obj)
	{
		if (obj == null)
		{
			throw new AsposeArgumentNullException("Parameter can not be null");
		}
		return obj.hashCode();
	}

	/**
	 * Indicates whether the specified object is equal to the current object.
	 *
	 * @param obj The object to compare with the current object.
	 * @return true if the specified object is equal to this object; otherwise, false.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}
		if (!Ref.isInstance(obj, AssociatedPerson.class))
		{
			return false;
		}
		return this.equals((AssociatedPerson)obj);
	}

	/// <summary>
	/// Indicates whether the specified person is equal to the current one.
	/// </summary>
	/// <param name="obj">The person to compare with the current one.</param>
	/// <returns>
	/// true if the specified person is equal to this object; otherwise, false.
	/// </returns>
	public final boolean equals(AssociatedPerson obj)
	{
		if (obj == null)
		{
			return false;
		}

		return StringHelper.areEqual(this.toString(), obj.toString());
	}

	/// <summary>
	/// Compares two objects. A return value indicates whether the first object is equal to the second object.
	/// </summary>
	/// <param name="x">An objects to compare for equality.</param>
	/// <param name="y">An objects to compare for equality.</param>
	/// <returns>true if both are null or equal; otherwise, false.</returns>
	/// <exception cref="AsposeArgumentException">Parameter type is not supported.</exception>
	public final boolean equals(AssociatedPerson x, AssociatedPerson y)
	{
		// If both are null, return true.
		if (x == null && y == null) {
			return true;
		}
        // If one is null, but not both, return false.
		if (x == null || y == null) {
			return false;
		}

		if (!Ref.isInstance(x, AssociatedPerson.class))
		{
			throw new AsposeArgumentException("Parameter type is not supported");
		}
		return x.equals(y);

	}

	/**
	 * Determines whether the specified AssociatedPerson instances are considered
	 * equal.
	 *
	 * @param objA The first AssociatedPerson to compare.
	 * @param objB The second AssociatedPerson to compare.
	 * @return true if the specified AssociatedPerson instances are considered equal;
	 *         otherwise, false.
	 */
	public static boolean op_Equality(AssociatedPerson objA, AssociatedPerson objB) {
		// If both are null, return true.
		if (objA == null && objB == null) {
			return true;
		}
		// If one is null, but not both, return false.
		if (objA == null || objB == null) {
			return false;
		}
		return objA.equals(objB);
	}
	
	/**
	 * Determines whether the specified AssociatedPerson instances are not
	 * considered equal.
	 *
	 * @param objA The first AssociatedPerson to compare.
	 * @param objB The second AssociatedPerson to compare.
	 * @return true if the specified AssociatedPerson instances are not considered
	 *         equal; otherwise, false.
	 */
	public static boolean op_Inequality(AssociatedPerson objA, AssociatedPerson objB) {
		return !op_Equality(objA, objB);
	}

	/**
	 * Compares this person with another by their string representations.
	 *
	 * @param obj The person to compare with; null sorts first.
	 * @return the comparison result.
	 */
	@Override
	public int compareTo(AssociatedPerson obj) {
		if (obj == null) {
			return 1;
		}
		if (!Ref.isInstance(obj, AssociatedPerson.class)) {
			throw new AsposeArgumentException("Parameter type is not supported");
		}
		return StringHelper.compare(this.toString(), obj.toString(), CodePageUtils.getDefaultSize());
	}
}
