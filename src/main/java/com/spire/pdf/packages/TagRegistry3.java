/*
 * Defines int constants whose values match the numbers in their names, and registers a name for
 * each with EnumBase when the class loads. Each constant's value appears exactly once in the
 * static block, in ascending order, so the fields and the registered values stay in step. The
 * names come from TextDecoder.decode or StringCipher.decode calls, or from string literals for a
 * few values. The class cannot be instantiated and is used only through its static members.
 */
package com.spire.pdf.packages;

/**
 * Extends EnumBase but offers only static int constants; the values are not contiguous, running
 * from 254 to 351 with gaps, 512 to 532 with gaps, then 700 and four values from 32781 up.
 */
public final class TagRegistry3 extends EnumBase {

	/**
	 * Field order here is not numeric; the registration block lists the same values sorted, which
	 * is the order to keep when adding one.
	 */
	public static final int Tag301 = 301;

	public static final int Tag292 = 292;

	public static final int Tag285 = 285;

	public static final int Tag33432 = 33432;

	public static final int Tag320 = 320;

	public static final int Tag322 = 322;

	public static final int Tag289 = 289;

	public static final int Tag321 = 321;

	public static final int Tag346 = 346;

	public static final int Tag279 = 279;

	public static final int Tag327 = 327;

	public static final int Tag273 = 273;

	public static final int Tag259 = 259;

	public static final int Tag529 = 529;

	public static final int Tag345 = 345;

	public static final int Tag700 = 700;

	public static final int Tag263 = 263;

	public static final int Tag521 = 521;

	public static final int Tag532 = 532;

	public static final int Tag315 = 315;

	public static final int Tag517 = 517;

	public static final int Tag291 = 291;

	public static final int Tag258 = 258;

	public static final int Tag257 = 257;

	public static final int Tag264 = 264;

	public static final int Tag332 = 332;

	public static final int Tag32781 = 32781;

	public static final int Tag306 = 306;

	public static final int Tag319 = 319;

	public static final int Tag277 = 277;

	public static final int Tag256 = 256;

	public static final int Tag283 = 283;

	public static final int Tag297 = 297;

	public static final int Tag274 = 274;

	public static final int Tag286 = 286;

	public static final int Tag262 = 262;

	public static final int Tag531 = 531;

	public static final int Tag265 = 265;

	public static final int Tag515 = 515;

	public static final int Tag282 = 282;

	public static final int Tag520 = 520;

	public static final int Tag280 = 280;

	public static final int Tag339 = 339;

	public static final int Tag512 = 512;

	public static final int Tag290 = 290;

	public static final int Tag255 = 255;

	public static final int Tag318 = 318;

	public static final int Tag325 = 325;

	public static final int Tag518 = 518;

	public static final int Tag272 = 272;

	public static final int Tag266 = 266;

	public static final int Tag351 = 351;

	public static final int Tag271 = 271;

	public static final int Tag342 = 342;

	public static final int Tag270 = 270;

	public static final int Tag284 = 284;

	public static final int Tag326 = 326;

	public static final int Tag344 = 344;

	public static final int Tag340 = 340;

	public static final int Tag334 = 334;

	public static final int Tag336 = 336;

	public static final int Tag341 = 341;

	public static final int Tag328 = 328;

	public static final int Tag530 = 530;

	public static final int Tag281 = 281;

	public static final int Tag278 = 278;

	public static final int Tag323 = 323;

	public static final int Tag519 = 519;

	public static final int Tag333 = 333;

	public static final int Tag324 = 324;

	public static final int Tag293 = 293;

	public static final int Tag269 = 269;

	public static final int Tag296 = 296;

	public static final int Tag34675 = 34675;

	public static final int Tag343 = 343;

	public static final int Tag305 = 305;

	public static final int Tag287 = 287;

	public static final int Tag316 = 316;

	public static final int Tag513 = 513;

	public static final int Tag300 = 300;

	public static final int Tag32953 = 32953;

	public static final int Tag337 = 337;

	public static final int Tag338 = 338;

	public static final int Tag514 = 514;

	public static final int Tag317 = 317;

	public static final int Tag288 = 288;

	public static final int Tag347 = 347;

	public static final int Tag330 = 330;

	/**
	 * Tag254 holds the smallest value and opens the registration list.
	 */
	public static final int Tag254 = 254;

	// Registers a name for each tag value with the enum base.
	static {
		// The anonymous EnumRegistration subclass fills itself in its instance initializer, so
		// every constant is added before register receives it; it names TagRegistry3 as the owner
		// and Integer as the value type, matching the int fields.
		EnumBase.register(new EnumRegistration(TagRegistry3.class, Integer.class) {
			{
				// Values are passed as long literals and each must equal its field's value, since
				// nothing in code ties the two together, so adding a tag means adding both a field
				// and a line here.
				addConstant(TextDecoder.decode(""), 254L);
				addConstant(StringCipher.decode(""), 255L);
				addConstant(TextDecoder.decode(""), 256L);
				addConstant(StringCipher.decode(""), 257L);
				// A few values, such as this one, get their name as a plain literal rather than
				// through a decoder call.
				addConstant("", 258L);
				addConstant(TextDecoder.decode(""), 259L);
				// Decoder calls alternate between TextDecoder and StringCipher down the list,
				// skipping the literal lines.
				addConstant(StringCipher.decode(""), 262L);
				addConstant(TextDecoder.decode(""), 263L);
				addConstant(StringCipher.decode(""), 264L);
				addConstant(TextDecoder.decode(""), 265L);
				addConstant(StringCipher.decode(""), 266L);
				addConstant(TextDecoder.decode(""), 269L);
				addConstant(StringCipher.decode(""), 270L);
				addConstant(TextDecoder.decode(""), 271L);
				addConstant(StringCipher.decode(""), 272L);
				addConstant(TextDecoder.decode(""), 273L);
				addConstant(StringCipher.decode(""), 274L);
				addConstant(TextDecoder.decode(""), 277L);
				addConstant(StringCipher.decode(""), 278L);
				addConstant(TextDecoder.decode(""), 279L);
				addConstant(StringCipher.decode(""), 280L);
				addConstant(TextDecoder.decode(""), 281L);
				addConstant(StringCipher.decode(""), 282L);
				addConstant(TextDecoder.decode(""), 283L);
				addConstant(StringCipher.decode(""), 284L);
				addConstant(TextDecoder.decode(""), 285L);
				addConstant(StringCipher.decode(""), 286L);
				addConstant(TextDecoder.decode(""), 287L);
				addConstant(StringCipher.decode(""), 288L);
				addConstant(TextDecoder.decode(""), 289L);
				addConstant(StringCipher.decode(""), 290L);
				addConstant(TextDecoder.decode(""), 291L);
				addConstant(StringCipher.decode(""), 292L);
				addConstant(TextDecoder.decode(""), 293L);
				addConstant(StringCipher.decode(""), 296L);
				addConstant(TextDecoder.decode(""), 297L);
				addConstant(StringCipher.decode(""), 300L);
				addConstant(TextDecoder.decode(""), 301L);
				addConstant("", 305L);
				addConstant(StringCipher.decode(""), 306L);
				addConstant(TextDecoder.decode(""), 315L);
				addConstant(StringCipher.decode(""), 316L);
				addConstant("", 317L);
				addConstant("", 318L);
				addConstant(TextDecoder.decode(""), 319L);
				addConstant(StringCipher.decode(""), 320L);
				addConstant(TextDecoder.decode(""), 321L);
				addConstant(StringCipher.decode(""), 322L);
				addConstant(TextDecoder.decode(""), 323L);
				addConstant(StringCipher.decode(""), 324L);
				addConstant(TextDecoder.decode(""), 325L);
				addConstant(StringCipher.decode(""), 326L);
				addConstant(TextDecoder.decode(""), 327L);
				addConstant(StringCipher.decode(""), 328L);
				addConstant(TextDecoder.decode(""), 330L);
				addConstant(StringCipher.decode(""), 332L);
				addConstant(TextDecoder.decode(""), 333L);
				addConstant(StringCipher.decode(""), 334L);
				addConstant(TextDecoder.decode(""), 336L);
				addConstant(StringCipher.decode(""), 337L);
				addConstant(TextDecoder.decode(""), 338L);
				addConstant(StringCipher.decode(""), 339L);
				addConstant(TextDecoder.decode(""), 340L);
				addConstant(StringCipher.decode(""), 341L);
				addConstant(TextDecoder.decode(""), 342L);
				addConstant(StringCipher.decode(""), 343L);
				addConstant(TextDecoder.decode(""), 344L);
				addConstant(StringCipher.decode(""), 345L);
				addConstant("", 346L);
				addConstant(TextDecoder.decode(""), 347L);
				addConstant(StringCipher.decode(""), 351L);
				// The second range starts here at 512, after 351, the highest value of the first
				// range.
				addConstant(TextDecoder.decode(""), 512L);
				addConstant(StringCipher.decode(""), 513L);
				addConstant(TextDecoder.decode(""), 514L);
				addConstant(StringCipher.decode(""), 515L);
				addConstant(TextDecoder.decode(""), 517L);
				addConstant(StringCipher.decode(""), 518L);
				addConstant(TextDecoder.decode(""), 519L);
				addConstant(StringCipher.decode(""), 520L);
				addConstant(TextDecoder.decode(""), 521L);
				addConstant(StringCipher.decode(""), 529L);
				addConstant(TextDecoder.decode(""), 530L);
				addConstant(StringCipher.decode(""), 531L);
				addConstant(TextDecoder.decode(""), 532L);
				// 700 stands alone between the 512 to 532 range and the four large values.
				addConstant(StringCipher.decode(""), 700L);
				// The four largest values, 32781 to 34675, close the list, still in ascending
				// order.
				addConstant(TextDecoder.decode(""), 32781L);
				addConstant(StringCipher.decode(""), 32953L);
				addConstant("", 33432L);
				addConstant(TextDecoder.decode(""), 34675L);
			}
		});
	}

	/**
	 * The private constructor keeps the class from being instantiated, so it is used only through
	 * its constants and the registration.
	 */
	private TagRegistry3() {
	}
}
