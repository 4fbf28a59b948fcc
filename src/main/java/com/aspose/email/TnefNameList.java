/*
 * Typed list of TnefName entries that adds no behaviour to the base List.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

class TnefNameList extends List<TnefName>
{
	public TnefNameList()
	{
		super();
	}
}
