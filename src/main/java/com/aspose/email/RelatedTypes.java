/*
 * Holds shared string constants in two nested holder classes, GD and GContact. Each field is
 * computed once, when its class is initialized, and is never reassigned. GD fields are built
 * through StringHelper.concat, while GContact fields come straight from StringDecoder.decode, so
 * callers compare against these fields rather than rebuilding the text.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

/**
 * Package-private, so only code inside com.aspose.email can read these constants.
 */
class RelatedTypes
{
	/**
	 * Has no instance state; callers read its fields statically, as in GD.WORK.
	 */
	public static class GD
	{
		public static final String MOBILE = StringHelper.concat(new String[]{});
		public static final String WORK = StringHelper.concat(new String[]{});
		public static final String HOME = StringHelper.concat(new String[]{});
		public static final String MAIN = StringHelper.concat(new String[]{});
		public static final String OTHER = StringHelper.concat(new String[]{});
		public static final String PAGER = StringHelper.concat(new String[]{});
		public static final String WORK_FAX = StringHelper.concat(new String[]{});
		public static final String HOME_FAX = StringHelper.concat(new String[]{});
		public static final String OTHER_FAX = StringHelper.concat(new String[]{});
		public static final String ISDN = StringHelper.concat(new String[]{});
		/**
		 * CAR is the only GD field that starts with XmlSettings.PREFIX, joined to a decoded
		 * suffix, so changing that prefix changes this constant too.
		 */
		public static final String CAR = StringHelper.concat(new String[]{XmlSettings.PREFIX,StringDecoder.decode(new byte[]{})});
		public static final String CALLBACK = StringHelper.concat(new String[]{});
		public static final String ASSISTANT = StringHelper.concat(new String[]{});
		public static final String TTY_TDD = StringHelper.concat(new String[]{});
		public static final String COMPANY_MAIN = StringHelper.concat(new String[]{});
		public static final String TELEX = StringHelper.concat(new String[]{});
		
	}

	/**
	 * Each field is a single decoded string with no prefix, and blank lines split the fields into
	 * groups.
	 */
	public static class GContact
	{
		public static final String WORK = StringDecoder.decode(new byte[]{});
		public static final String HOME = StringDecoder.decode(new byte[]{});
		public static final String OTHER = StringDecoder.decode(new byte[]{});
		
		public static final String PROFILE = StringDecoder.decode(new byte[]{});

		public static final String HOME_PAGE = StringDecoder.decode(new byte[]{});
		public static final String BLOG = StringDecoder.decode(new byte[]{});
		public static final String FTP = StringDecoder.decode(new byte[]{});

		public static final String ASSISTANT = StringDecoder.decode(new byte[]{});
		public static final String BROTHER = StringDecoder.decode(new byte[]{});
		public static final String CHILD = StringDecoder.decode(new byte[]{});
		public static final String DOMESTIC_PARTNER = StringDecoder.decode(new byte[]{});
		public static final String FATHER = StringDecoder.decode(new byte[]{});
		public static final String FRIEND = StringDecoder.decode(new byte[]{});
		public static final String MANAGER = StringDecoder.decode(new byte[]{});
		public static final String MOTHER = StringDecoder.decode(new byte[]{});
		public static final String PARENT = StringDecoder.decode(new byte[]{});
		public static final String PARTNER = StringDecoder.decode(new byte[]{});
		public static final String REFERRED_BY = StringDecoder.decode(new byte[]{});
		public static final String RELATIVE = StringDecoder.decode(new byte[]{});
		public static final String SISTER = StringDecoder.decode(new byte[]{});
		public static final String SPOUSE = StringDecoder.decode(new byte[]{});	
	}

	
}
