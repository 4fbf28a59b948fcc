/*
 * Holds a list of attributes keyed by their type identifier, merging any added attribute into an
 * existing one of the same type instead of storing a second entry. addAttribute and
 * addAttributeWithOid both end in that merge-or-append step. The collection members hand their
 * work to the backing list, and iteration wraps that list in an enumerator.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IEnumerable;

import java.util.Iterator;

public final class AttributeSet
	implements ICollection, IEnumerable
{

	/**
	 * Returns the index where the attribute's values now live. That is the index of the first
	 * stored attribute whose type identifier string equals this one's, or the new index when the
	 * attribute is appended.
	 */
	public int addAttribute(Certificate3 cmsattribute)
	{
		if(cmsattribute == null)
			throw new NullArgumentException("attribute");
		int i = -1;
		String s = cmsattribute.getAttrType().getAlgorithm();
		for(int j = 0; j < attributes.size(); j++)
		{
			Certificate3 cmsattribute1 = VariantConverter.as(attributes.get_Item(j), Certificate3.class);
			if(StringHelper.areEqual(cmsattribute1.getAttrType().getAlgorithm(), s))
			{
				i = j;
				break;
			}
		}

		// An attribute of the same type already present receives the new values.
		if(i >= 0)
		{
			// The argument itself is not stored in this case; only its values are copied into the
			// stored attribute.
			Certificate3 cmsattribute2 = getAttribute(i);
			for(Iterator iterator = cmsattribute.getValues().iterator(); iterator.hasNext();)
			{
				ObjectPayload object = (ObjectPayload)iterator.next();
				cmsattribute2.getValues().addValue(object);
			}

			return i;
		} else
		{
			return attributes.addItem(cmsattribute);
		}
	}

	public Certificate3 getAttribute(int i)
	{
		return (Certificate3)attributes.get_Item(i);
	}

	public void removeAttribute(Certificate3 cmsattribute)
	{
		if(cmsattribute == null)
		{
			throw new NullArgumentException("attribute");
		} else
		{
			attributes.removeItem(cmsattribute);
			return;
		}
	}

        @Override
	public int size()
	{
		return attributes.size();
	}

        @Override
	public boolean isSynchronized()
	{
		return attributes.isSynchronized();
	}

        @Override
	public Object getSyncRoot()
	{
		// The set itself serves as the lock object, not the backing list.
		return this;
	}

        @Override
	public void copyTo(ArrayUtil _arr, int i)
	{
		attributes.copyTo(_arr, i);
	}

        @Override
	public EnumeratorWrapper2 iterator()
	{
		return new EnumeratorWrapper2(attributes);
	}

	public void copyToArray(Certificate3 target[], int i)
	{
		attributes.copyTo(ArrayUtil.fromArray(target), i);
	}

	public AttributeSet()
	{
		attributes = new ArrayList();
	}

	/**
	 * Adds the attribute directly, without the null check or merge that addAttribute applies.
	 */
	public AttributeSet(Certificate3 cmsattribute)
	{
		this();
		attributes.addItem(cmsattribute);
	}

	public int addAttributeWithOid(ObjectPayload object)
	{
		if(object == null)
		{
			throw new NullArgumentException(MessageResources.unscramble(""));
		} else
		{
			// Wraps the single value in a new attribute typed by the value's own identifier, so it
			// merges with any stored attribute of that type.
			AttributeValueSet valueSet = new AttributeValueSet(object);
			Certificate3 cmsattribute = new Certificate3(object.getOid(), valueSet);
			return addAttribute(cmsattribute);
		}
	}

	private ArrayList attributes;
}
