/*
 * Holds a fixed table of shared Guid constants, one per named property set, for other code to
 * reference instead of building its own. Each Guid is parsed once from a string produced by
 * StringDecoder.decode when the class is first initialized, and that same instance is then handed
 * to every reader.
 */
package com.aspose.email;

/**
 * Only static fields are declared, so code uses the class by name; the constructor is implicit and
 * public and the class is not final, so nothing here stops it from being instantiated or
 * subclassed.
 */
public class KnownPropertySets
{
	/**
	 * Static initializers run in declaration order from MEETING down to ATTACHMENT; if decoding or
	 * parsing any of these strings throws, the first use fails with ExceptionInInitializerError
	 * and every later use of KnownPropertySets raises NoClassDefFoundError.
	 */
	public static final com.aspose.email.internal.numerics.Guid MEETING = new com.aspose.email.internal.numerics.Guid(StringDecoder.decode(new byte[] {}));
	public static final com.aspose.email.internal.numerics.Guid APPOINTMENT = new com.aspose.email.internal.numerics.Guid(StringDecoder.decode(new byte[] {}));
	public static final com.aspose.email.internal.numerics.Guid COMMON = new com.aspose.email.internal.numerics.Guid(StringDecoder.decode(new byte[] {}));
	public static final com.aspose.email.internal.numerics.Guid PUBLIC_STRINGS = new com.aspose.email.internal.numerics.Guid(StringDecoder.decode(new byte[] {}));
	public static final com.aspose.email.internal.numerics.Guid ADDRESS = new com.aspose.email.internal.numerics.Guid(StringDecoder.decode(new byte[] {}));
	public static final com.aspose.email.internal.numerics.Guid INTERNET_HEADERS = new com.aspose.email.internal.numerics.Guid(StringDecoder.decode(new byte[] {}));
	public static final com.aspose.email.internal.numerics.Guid CALENDAR_ASSISTANT = new com.aspose.email.internal.numerics.Guid(StringDecoder.decode(new byte[] {}));
	public static final com.aspose.email.internal.numerics.Guid UNIFIED_MESSAGING = new com.aspose.email.internal.numerics.Guid(StringDecoder.decode(new byte[] {}));
	public static final com.aspose.email.internal.numerics.Guid TASK = new com.aspose.email.internal.numerics.Guid(StringDecoder.decode(new byte[] {}));
	public static final com.aspose.email.internal.numerics.Guid SHARING = new com.aspose.email.internal.numerics.Guid(StringDecoder.decode(new byte[] {}));
	public static final com.aspose.email.internal.numerics.Guid LOG = new com.aspose.email.internal.numerics.Guid(StringDecoder.decode(new byte[] {}));
	public static final com.aspose.email.internal.numerics.Guid MESSAGING = new com.aspose.email.internal.numerics.Guid(StringDecoder.decode(new byte[] {}));
	public static final com.aspose.email.internal.numerics.Guid NOTE = new com.aspose.email.internal.numerics.Guid(StringDecoder.decode(new byte[] {}));
	public static final com.aspose.email.internal.numerics.Guid POST_RSS = new com.aspose.email.internal.numerics.Guid(StringDecoder.decode(new byte[] {}));
	public static final com.aspose.email.internal.numerics.Guid MAPI = new com.aspose.email.internal.numerics.Guid(StringDecoder.decode(new byte[] {}));
	public static final com.aspose.email.internal.numerics.Guid AIR_SYNC = new com.aspose.email.internal.numerics.Guid(StringDecoder.decode(new byte[] {}));
	public static final com.aspose.email.internal.numerics.Guid ENTITIES = new com.aspose.email.internal.numerics.Guid(StringDecoder.decode(new byte[] {}));
	public static final com.aspose.email.internal.numerics.Guid ATTACHMENT = new com.aspose.email.internal.numerics.Guid(StringDecoder.decode(new byte[] {}));
}
