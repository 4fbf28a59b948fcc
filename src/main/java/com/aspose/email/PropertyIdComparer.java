/*
 * Orders message properties by ascending id through id subtraction; compare casts both arguments
 * to MessageObjectProperty.
 */
package com.aspose.email;

import java.util.Comparator;

class PropertyIdComparer implements Comparator
{

	public int compareById(MessageObjectProperty x, MessageObjectProperty y)
	{
		return x.getId() - y.getId();
	}

	@Override
	public int compare(Object p1,Object p2)
	{
		return compareById((MessageObjectProperty)p1, (MessageObjectProperty)p2);
	}
}
