package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class ZoneNameMatcher {
	public static boolean matchesZone(IdentityInfo info) {
		// True only for non-null info whose label exactly equals the standard or daylight name;
		// alternateName plays no part in this test.
		return info != null && (StringHelper.equals(standardName, info.getLabel()) || StringHelper.equals(daylightName, info.getLabel()));
	}

	public static final String standardName = MessageDecoder.decode(new byte[]{
	});

	public static final String daylightName = MessageDecoder.decode(new byte[]{
	});

	public static final String alternateName = MessageDecoder.decode(new byte[]{
	});
}
