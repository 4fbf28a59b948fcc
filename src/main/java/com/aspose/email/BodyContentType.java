/*
 * Enum of body formats, plain text 0, HTML 1 and RTF 2, registered as a simple, non-flag enum so
 * each value maps to one name.
 */
package com.aspose.email;

public final class BodyContentType extends com.aspose.email.system.Enum
{
	private BodyContentType() {}

	static {
		com.aspose.email.system.Enum.register(new SimpleEnum(BodyContentType.class, Integer.class)
		{{
			addConstant(zbit.a(new byte[]{}), PlainText);

			addConstant(zbit.a(new byte[]{}), Html);

			addConstant(zbit.a(new byte[]{}), Rtf);
		}});
	}

	public static final int PlainText = 0;
	public static final int Html = 1;
	public static final int Rtf = 2;
}
