/*
 * Defines HTTP status codes as int constants in a holder that cannot be instantiated. When the
 * class is initialized, it registers a name for each code with the EnumBase registry. The
 * constants and the registration list hold the same 46 values. In both lists, 300, 301, 302, 303
 * and 307 each appear twice.
 */
package com.spire.pdf.packages;

public final class StatusCodes2 extends EnumBase {
	
	/**
	 * Suffix numbers do not follow the code values; for example, CODE_1 is 411 and CODE_18 is 200.
	 */
	public static final int STATUS_CODE_1 = 411;
	public static final int STATUS_CODE_2 = 301;
	public static final int STATUS_CODE_3 = 409;
	public static final int STATUS_CODE_4 = 505;
	public static final int STATUS_CODE_5 = 205;
	public static final int STATUS_CODE_6 = 404;
	public static final int STATUS_CODE_7 = 203;
	public static final int STATUS_CODE_8 = 408;
	public static final int STATUS_CODE_9 = 406;
	public static final int STATUS_CODE_10 = 501;
	public static final int STATUS_CODE_11 = 504;
	public static final int STATUS_CODE_12 = 306;
	public static final int STATUS_CODE_13 = 500;
	public static final int STATUS_CODE_14 = 303;
	public static final int STATUS_CODE_15 = 302;
	/**
	 * Same value as STATUS_CODE_14; 300, 301, 302 and 307 also have two constants each.
	 */
	public static final int STATUS_CODE_16 = 303;
	public static final int STATUS_CODE_17 = 400;
	public static final int STATUS_CODE_18 = 200;
	public static final int STATUS_CODE_19 = 300;
	public static final int STATUS_CODE_20 = 407;
	public static final int STATUS_CODE_21 = 414;
	public static final int STATUS_CODE_22 = 416;
	public static final int STATUS_CODE_23 = 204;
	public static final int STATUS_CODE_24 = 405;
	public static final int STATUS_CODE_25 = 413;
	public static final int STATUS_CODE_26 = 300;
	public static final int STATUS_CODE_27 = 410;
	public static final int STATUS_CODE_28 = 307;
	public static final int STATUS_CODE_29 = 415;
	public static final int STATUS_CODE_30 = 206;
	public static final int STATUS_CODE_31 = 304;
	public static final int STATUS_CODE_32 = 100;
	public static final int STATUS_CODE_33 = 412;
	public static final int STATUS_CODE_34 = 403;
	public static final int STATUS_CODE_35 = 302;
	public static final int STATUS_CODE_36 = 301;
	public static final int STATUS_CODE_37 = 307;
	public static final int STATUS_CODE_38 = 503;
	public static final int STATUS_CODE_39 = 402;
	public static final int STATUS_CODE_40 = 502;
	public static final int STATUS_CODE_41 = 417;
	public static final int STATUS_CODE_42 = 101;
	public static final int STATUS_CODE_43 = 305;
	public static final int STATUS_CODE_44 = 202;
	public static final int STATUS_CODE_45 = 401;
	public static final int STATUS_CODE_46 = 201;
	  
	/**
	 * Private and empty, so the class holds only constants and is never instantiated from outside.
	 */
	private StatusCodes2()
    {

    }
	
	
	 
	static {
        // The anonymous EnumRegistration subclass fills itself in its instance initializer, so all
        // entries are added before register receives it.
        EnumBase.register(new EnumRegistration(StatusCodes2.class, Integer.class) {
        	
        	{
        		// Each add pairs a name with a code given as a long; names alternate between the
        		// two text sources, and the list goes in ascending code order.
        		add(StatusTexts.decodeText(""), 100L);
        		add(ErrorMessages36.text(""), 101L);
        		// Unlike the other entries, this one's name is a literal rather than a looked-up
        		// text.
        		add("", 200L);
        		add(StatusTexts.decodeText(""), 201L);
        		add(ErrorMessages36.text(""), 202L);
        		add(StatusTexts.decodeText(""), 203L);
        		add(ErrorMessages36.text(""), 204L);
        		add(StatusTexts.decodeText(""), 205L);
        		add(ErrorMessages36.text(""), 206L);
        		// Codes with two constants are added twice, once from each text source, which
        		// keeps one entry per constant.
        		add(StatusTexts.decodeText(""), 300L);
        		add(ErrorMessages36.text(""), 300L);
        		add(StatusTexts.decodeText(""), 301L);
        		add(ErrorMessages36.text(""), 301L);
        		add(StatusTexts.decodeText(""), 302L);
        		add(ErrorMessages36.text(""), 302L);
        		add(StatusTexts.decodeText(""), 303L);
        		add(ErrorMessages36.text(""), 303L);
        		add(StatusTexts.decodeText(""), 304L);
        		add(ErrorMessages36.text(""), 305L);
        		add(StatusTexts.decodeText(""), 306L);
        		add(ErrorMessages36.text(""), 307L);
        		add(StatusTexts.decodeText(""), 307L);
        		// Client-error codes run from 400 through 417 without gaps.
        		add(ErrorMessages36.text(""), 400L);
        		add(StatusTexts.decodeText(""), 401L);
        		add(ErrorMessages36.text(""), 402L);
        		add(StatusTexts.decodeText(""), 403L);
        		add(ErrorMessages36.text(""), 404L);
        		add(StatusTexts.decodeText(""), 405L);
        		add(ErrorMessages36.text(""), 406L);
        		add(StatusTexts.decodeText(""), 407L);
        		add(ErrorMessages36.text(""), 408L);
        		add(StatusTexts.decodeText(""), 409L);
        		add(ErrorMessages36.text(""), 410L);
        		add(StatusTexts.decodeText(""), 411L);
        		add(ErrorMessages36.text(""), 412L);
        		add(StatusTexts.decodeText(""), 413L);
        		add(ErrorMessages36.text(""), 414L);
        		add(StatusTexts.decodeText(""), 415L);
        		add(ErrorMessages36.text(""), 416L);
        		add(StatusTexts.decodeText(""), 417L);
        		// Server-error codes run from 500 through 505 and are the last entries.
        		add(ErrorMessages36.text(""), 500L);
        		add(StatusTexts.decodeText(""), 501L);
        		add(ErrorMessages36.text(""), 502L);
        		add(StatusTexts.decodeText(""), 503L);
        		add(ErrorMessages36.text(""), 504L);
        		add(StatusTexts.decodeText(""), 505L);
        	}
        });
    }
}
