package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * The members of a {@link MapiDistributionList}.
 */
public class MapiDistributionListMemberCollection extends List<MapiDistributionListMember>
{
	public MapiDistributionListMemberCollection()
	{
	}
}
