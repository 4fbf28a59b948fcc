/*
 * Holds shared string constants: six header names, four operator strings and one more header name,
 * each built once at class load through zbit.a.
 */
package com.aspose.email;

class MailConstants
{

	static final String firstHeaderName = zbit.a(new byte[]{});
	static final String secondHeaderName = zbit.a(new byte[]{});
	static final String thirdHeaderName = zbit.a(new byte[]{});
	static final String fourthHeaderName = zbit.a(new byte[]{});
	static final String fifthHeaderName = zbit.a(new byte[]{});
	static final String sixthHeaderName = zbit.a(new byte[]{});
	static final String MATCH_OPERATOR = zbit.a(new byte[]{});
	static final String valueOperator = zbit.a(new byte[]{});
	static final String emptyOperator = zbit.a(new byte[]{});
	static final String suffixOperator = zbit.a(new byte[]{});
	static final String headerNameF = zbit.a(new byte[]{});

}
