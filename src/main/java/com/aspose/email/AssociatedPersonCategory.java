/*
 * Models a relation category as an immutable value. Each of the fifteen value constants has one
 * shared instance, reached through a static getter, and the public constructor makes custom
 * categories that pair the custom value with a free-text description. The constructor derives a
 * single display string, which toString returns and which alone drives hashing and equality.
 * op_Equality and op_Inequality add null handling on top of equals.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;

/** 
 Represents an associated person category value.<br/>
*/
public class AssociatedPersonCategory
{
	/**
	 * These constants must stay above every static instance below. Static initializers run in
	 * textual order and the constructor reads CUSTOM_VALUE, so an instance placed above it would
	 * see a null constant.
	 */
	public static final String CUSTOM_VALUE = StringDecoder.decode(new byte[]{});
	public static final String ASSISTANT_VALUE = StringDecoder.decode(new byte[]{});
	public static final String BROTHER_VALUE = StringDecoder.decode(new byte[]{});
	public static final String CHILD_VALUE = StringDecoder.decode(new byte[]{});
	public static final String DOMESTIC_PARTNER_VALUE = StringDecoder.decode(new byte[]{});
	public static final String FATHER_VALUE = StringDecoder.decode(new byte[]{});
	public static final String FRIEND_VALUE = StringDecoder.decode(new byte[]{});
	public static final String MANAGER_VALUE = StringDecoder.decode(new byte[]{});
	public static final String MOTHER_VALUE = StringDecoder.decode(new byte[]{});
	public static final String PARENT_VALUE = StringDecoder.decode(new byte[]{});
	public static final String PARTNER_VALUE = StringDecoder.decode(new byte[]{});
	public static final String REFERRED_BY_VALUE = StringDecoder.decode(new byte[]{});
	public static final String RELATIVE_VALUE = StringDecoder.decode(new byte[]{});
	public static final String SISTER_VALUE = StringDecoder.decode(new byte[]{});
	public static final String SPOUSE_VALUE = StringDecoder.decode(new byte[]{});

	/**
	 * Built with an empty description, so the constructor takes the isNullOrEmpty path and its
	 * display string is CUSTOM_VALUE itself. A custom category made with a null or empty
	 * description therefore equals this instance.
	 */
	private static final AssociatedPersonCategory customCategory = new AssociatedPersonCategory(CUSTOM_VALUE, StringHelper.EMPTY);
	/** 
	 Custom associated person. The category description may be used to determine the meaning of the custom person.<br/>
	 <br/>
	 <returns>The custom category.</returns>
	*/
	public static AssociatedPersonCategory getCustom()
	{
		// Returns the same instance on every call, as do the other getters below.
		return customCategory;
	}

	private static final AssociatedPersonCategory assistantCategory = new AssociatedPersonCategory(ASSISTANT_VALUE, StringHelper.EMPTY);
	/** 
	 The assistant.<br/>
	 <br/>
	 <returns>The assistant category.</returns>
	*/
	public static AssociatedPersonCategory getAssistant()
	{
		return assistantCategory;
	}

	private static final AssociatedPersonCategory brotherCategory = new AssociatedPersonCategory(BROTHER_VALUE, StringHelper.EMPTY);
	/** 
	 The brother.<br/>
	 <br/>
	 <returns>The brother category.</returns>
	*/
	public static AssociatedPersonCategory getBrother()
	{
		return brotherCategory;
	}

	private static final AssociatedPersonCategory childCategory = new AssociatedPersonCategory(CHILD_VALUE, StringHelper.EMPTY);
	/** 
	 The child.<br/>
	 <br/>
	 <returns>The child category.</returns>
	*/
	public static AssociatedPersonCategory getChild()
	{
		return childCategory;
	}

	private static final AssociatedPersonCategory domesticPartnerCategory = new AssociatedPersonCategory(DOMESTIC_PARTNER_VALUE, StringHelper.EMPTY);
	/** 
	 The domestic partner.<br/>
	 <br/>
	 <returns>The domesticPartner category.</returns>
	*/
	public static AssociatedPersonCategory getDomesticPartner()
	{
		return domesticPartnerCategory;
	}

	private static final AssociatedPersonCategory fatherCategory = new AssociatedPersonCategory(FATHER_VALUE, StringHelper.EMPTY);
	/** 
	 The father.<br/>
	 <br/>
	 <returns>The father category.</returns>
	*/
	public static AssociatedPersonCategory getFather()
	{
		return fatherCategory;
	}

	private static final AssociatedPersonCategory friendCategory = new AssociatedPersonCategory(FRIEND_VALUE, StringHelper.EMPTY);
	/** 
	 The friend.<br/>
	 <br/>
	 <returns>The friend category.</returns>
	*/
	public static AssociatedPersonCategory getFriend()
	{
		return friendCategory;
	}

	private static final AssociatedPersonCategory managerCategory = new AssociatedPersonCategory(MANAGER_VALUE, StringHelper.EMPTY);
	/** 
	 The manager.<br/>
	 <br/>
	 <returns>The manager category.</returns>
	*/
	public static AssociatedPersonCategory getManager()
	{
		return managerCategory;
	}

	private static final AssociatedPersonCategory motherCategory = new AssociatedPersonCategory(MOTHER_VALUE, StringHelper.EMPTY);
	/** 
	 The mother.<br/>
	 <br/>
	 <returns>The mother category.</returns>
	*/
	public static AssociatedPersonCategory getMother()
	{
		return motherCategory;
	}

	private static final AssociatedPersonCategory parentCategory = new AssociatedPersonCategory(PARENT_VALUE, StringHelper.EMPTY);
	/** 
	 The parent.<br/>
	 <br/>
	 <returns>The parent category.</returns>
	*/
	public static AssociatedPersonCategory getParent()
	{
		return parentCategory;
	}

	private static final AssociatedPersonCategory partnerCategory = new AssociatedPersonCategory(PARTNER_VALUE, StringHelper.EMPTY);
	/** 
	 The partner.<br/>
	 <br/>
	 <returns>The partner category.</returns>
	*/
	public static AssociatedPersonCategory getPartner()
	{
		return partnerCategory;
	}

	private static final AssociatedPersonCategory referredByCategory = new AssociatedPersonCategory(REFERRED_BY_VALUE, StringHelper.EMPTY);
	/** 
	 The person who referred.<br/>
	 <br/>
	 <returns>The referredBy category.</returns>
	*/
	public static AssociatedPersonCategory getReferredBy()
	{
		return referredByCategory;
	}

	private static final AssociatedPersonCategory relativeCategory = new AssociatedPersonCategory(RELATIVE_VALUE, StringHelper.EMPTY);
	/** 
	 The relative.<br/>
	 <br/>
	 <returns>The relative category.</returns>
	*/
	public static AssociatedPersonCategory getRelative()
	{
		return relativeCategory;
	}

	private static final AssociatedPersonCategory sisterCategory = new AssociatedPersonCategory(SISTER_VALUE, StringHelper.EMPTY);
	/** 
	 The sister.<br/>
	 <br/>
	 <returns>The sister category.</returns>
	*/
	public static AssociatedPersonCategory getSister()
	{
		return sisterCategory;
	}

	private static final AssociatedPersonCategory spouseCategory = new AssociatedPersonCategory(SPOUSE_VALUE, StringHelper.EMPTY);
	/** 
	 The spouse.<br/>
	 <br/>
	 <returns>The spouse category.</returns>
	*/
	public static AssociatedPersonCategory getSpouse()
	{
		return spouseCategory;
	}

	/**
	 * Computed once in the constructor; it can be cached because displayValue is final.
	 */
	private final int cachedHash;

	/**
	 * The string toString returns; equals and hashCode use only this field.
	 */
	private final String displayValue;

	private final String value;

	/** 
	 Gets the category value.<br/>
	*/
	public final String getValue()
	{
		return value;
	}

	/**
	 * Kept as given; for a non-custom category it never enters displayValue, so it has no effect
	 * on equality.
	 */
	private final String description;

	/** 
	 Gets the category description.<br/>
	*/
	public final String getDescription()
	{
		return description;
	}

	AssociatedPersonCategory(String value, String description)
	{
		this.value = value;
		this.description = description;
		// Only a category whose value matches CUSTOM_VALUE folds its description into the display
		// string; any other shows its bare value.
		if (!CUSTOM_VALUE.equals(value))
		{
			// A null value for a non-custom category lands here and makes the hashCode call below
			// throw NullPointerException, so value must not be null.
			displayValue = value;
		}
		else
		{
			// A null or empty description leaves the display as the custom value alone. Otherwise
			// the custom value and the description are formatted together as two arguments, so
			// custom categories with different descriptions compare unequal.
			displayValue = StringHelper.isNullOrEmpty(description) ? value : StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { CUSTOM_VALUE, description });
		}
		// Hashes the same string that equals compares, which keeps hashCode consistent with
		// equals.
		cachedHash = displayValue.hashCode();
	}

	/** 
	 Initializes a new instance of the AssociatedPersonCategory class for custom categories.<br/>
	 <br/>
	 <param name="description">The description.</param>
	*/
	public AssociatedPersonCategory(String description)
	{
		// The only public constructor always makes a custom category; the fixed ones come from the
		// static getters.
		this(CUSTOM_VALUE, description);
	}

	@Override
	public String toString()
	{
		return displayValue;
	}

	@Override
	public int hashCode()
	{
		return cachedHash;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}
		// castOrNull yields null for an object of another type, giving false. Otherwise the next
		// line binds to the equals(AssociatedPersonCategory) overload, because apc has the
		// category's static type.
		AssociatedPersonCategory apc = ArrayHelper.castOrNull(obj, AssociatedPersonCategory.class);
		return apc != null && equals(apc);
	}

	public static boolean op_Equality(AssociatedPersonCategory left, AssociatedPersonCategory right)
	{
		// Two nulls count as equal and a single null as unequal, so equals is never called on a
		// null receiver.
		if (left == null && right == null)
		{
			return true;
		}
		if (left == null || right == null)
		{
			return false;
		}
		return left.equals(right);
	}

	public static boolean op_Inequality(AssociatedPersonCategory left, AssociatedPersonCategory right)
	{
		// The exact negation, so two nulls give false.
		return !op_Equality(left, right);
	}

	public boolean equals(AssociatedPersonCategory other)
	{
		// Compares display strings rather than value and description separately. A fixed category
		// built with a description still equals one built without it.
		return other != null && StringHelper.areEqual(toString(), other.toString());
	}
}
