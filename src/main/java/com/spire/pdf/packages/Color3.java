/*
 * Represents a color as one packed 32-bit ARGB int: alpha in bits 24-31, red 16-23, green 8-15 and
 * blue 0-7. Every accessor, equality test and instance conversion reads that single field.
 * Constructors either store a packed int unchanged or pack four components. blend and interpolate
 * mix colors channel by channel, toCmyk and getLuminance derive other measures, and conversions
 * run to and from ArgbColor and java.awt.Color. Named colors are public static fields filled
 * during class initialization, and fromKnownColor lazily builds a table over them, combined with a
 * system-color array, to resolve numeric known-color codes.
 */
package com.spire.pdf.packages;

public class Color3 {

	/**
	 * Bit offsets of each channel in the packed value; the getters below repeat the same offsets
	 * as literals, so both must change together.
	 */
	private static final int RED_SHIFT = 16;
	private static final int GREEN_SHIFT = 8;
	private static final int BLUE_SHIFT = 0;
	private static final int ALPHA_SHIFT = 24;
	/**
	 * The only instance state, used directly by hashCode, equals and isTransparent.
	 */
	private int rgb;
	/**
	 * Stores the packed value as given, with no masking, so its top byte is the alpha: any value
	 * below 2^24, such as 0, has alpha 0.
	 */
	public Color3(int rgb) {
		this.rgb = rgb;
	}

	/**
	 * Compares only red, green and blue; alpha is ignored, so a fully transparent black still
	 * counts as gray.
	 */
	public boolean isGray() {
		if (getRed() == getGreen() && getGreen() == getBlue()) {
			return true;
		}
		return false;
	}

	/**
	 * Composites the foreground over the background, using the foreground's alpha as the weight
	 * and ignoring the background's alpha. For example, foreground red 200 at alpha 128 over
	 * background red 100 gives an intensity of 128/255, about 0.502. That yields 100 + 0.502 *
	 * 100, about 150.2, before MathUtil3.toRoundedInt makes it an int.
	 */
	public static Color3 blend(Color3 foreColor, Color3 backColor) {
		float intensity = (float) foreColor.getAlpha() / 255;
		int red = interpolate(backColor.getRed(), foreColor.getRed(), intensity);
		int green = interpolate(backColor.getGreen(), foreColor.getGreen(), intensity);
		int blue = interpolate(backColor.getBlue(), foreColor.getBlue(), intensity);
		// Result alpha is fixed at 255 whatever the alpha of either input.
		return new Color3(255, red, green, blue);
	}

	// Keeps a component inside 0..255
	private static int clampComponent(int component) {
		// Negative input is first reduced to its low 8 bits, so -1 becomes 255 rather than 0;
		// values above 255 are capped at 255.
		if (component < 0) {
			component &= 0xff;
		}
		if (component > 255) {
			component = 255;
			return 255;
		} else if (component < 0) {
			component = 0;
		}
		return component;
	}

	// Linear mix from background towards foreground by the given weight
	public static int interpolate(int background, int foreground, float intensity) {
		// An intensity of 0 yields the background and 1 yields the foreground; nothing here limits
		// the result, so an intensity outside 0..1 can give values outside 0..255.
		return MathUtil3.toRoundedInt(background + (intensity * (foreground - background)));
	}

	public static Color3 fromArgb(int alpha, int red, int green, int blue) {
		return new Color3(alpha, red, green, blue);
	}

	public static Color3 fromRgb(int red, int green, int blue) {
		return new Color3(red, green, blue);
	}
	/**
	 * Defaults alpha to 255, fully opaque.
	 */
	public Color3(int red, int green, int blue) {
		this(255, red, green, blue);
	}

	/**
	 * Each argument keeps only its low 8 bits before packing, so 256 packs as 0 and -1 as 255.
	 */
	public Color3(int alpha, int red, int green, int blue) {
		int ialpha = (clampComponent(alpha & 0xff) & 0xff) << ALPHA_SHIFT;
		int ired = (clampComponent(red & 0xff) & 0xff) << RED_SHIFT;
		int igreen = (clampComponent(green & 0xff) & 0xff) << GREEN_SHIFT;
		int ibulue = (clampComponent(blue & 0xff) & 0xff) << BLUE_SHIFT;
		// OR-ing works because each part occupies its own byte after shifting. An alpha of 128 or
		// more sets the sign bit, so opaque colors are negative ints, which is why the named
		// colors below are negative literals.
		this.rgb = ialpha | ired | igreen | ibulue;
	}

	/**
	 * Replaces the alpha of an existing color while keeping its red, green and blue.
	 */
	public Color3(int alpha, Color3 color) {
		this(alpha, color.getRed(), color.getGreen(), color.getBlue());
	}

	/**
	 * The int from ArgbColor.toArgb goes through the single-int constructor without masking.
	 */
	public static Color3 fromColorSpace(ArgbColor colorSpace) {
		return new Color3(colorSpace.toArgb());
	}

	// Converts RGB components to C, M, Y, K, each scaled to 0..255
	public static byte[] toCmyk(byte r, byte g, byte b) {
		byte[] cmycColor = new byte[4];
		float red = (float) (r & 255) / 255;
		float green = (float) (g & 255) / 255;
		float blue = (float) (b & 255) / 255;
		// k is the darkness shared by all channels, taken by StringUtils2.minOf over the three
		// complements 1 - channel.
		float k = StringUtils2.minOf((1 - red), (1 - green), (1 - blue));
		float cSpaceC, cSpaceM, cSpaceY;
		// Pure black makes every complement exactly 1, so k is 1 and the general formula would
		// divide by 1 - k = 0; this branch sets C, M and Y to 0 instead.
		if (k == 1) {
			cSpaceC = 0;
			cSpaceM = 0;
			cSpaceY = 0;
		} else {
			// Each ink removes the share already covered by k: for 255, 0, 0 with k = 0, C = (1 -
			// 1 - 0) / 1 = 0, while M and Y are (1 - 0 - 0) / 1 = 1.
			cSpaceC = (1 - red - k) / (1 - k);
			cSpaceM = (1 - green - k) / (1 - k);
			cSpaceY = (1 - blue - k) / (1 - k);
		}
		// The float is truncated toward zero and narrowed to a signed byte, so 255 is stored as
		// -1; values above 127 read back negative unless masked with 0xff.
		cmycColor[0] = (byte) (cSpaceC * 255);
		cmycColor[1] = (byte) (cSpaceM * 255);
		cmycColor[2] = (byte) (cSpaceY * 255);
		cmycColor[3] = (byte) (k * 255);
		return cmycColor;
	}

	// Weighted brightness in the range 0..1
	public float getLuminance() {
		// Weights 0.3, 0.59 and 0.11 add up to 1, so white gives about 1.0 and black gives 0.
		float r = 0.3F * getRed() / 255.0F;
		float g = 0.59F * getGreen() / 255.0F;
		float b = 0.11F * getBlue() / 255.0F;
		return r + g + b;
	}

	public int getAlpha() {
		// The right shift is arithmetic and carries the sign bit, so the mask is needed: for any
		// value with the top bit set, >> 24 gives a negative number such as -1, which the mask
		// turns into 255.
		return (rgb >> 24) & 0xff;
	}

	public int getRed() {
		return (rgb >> 16) & 0xff;
	}

	public int getGreen() {
		return (rgb >> 8) & 0xff;
	}

	public int getBlue() {
		return (rgb >> 0) & 0xff;
	}

	public int getRgb() {
		return rgb;
	}

	/**
	 * Checks the whole packed value, not just alpha: only 0, as in empty and EMPTY, counts, while
	 * a nonzero value whose alpha is 0 returns false.
	 */
	public boolean isTransparent() {
		if (rgb == 0) {
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Returns the packed value, so colors that equals treats as equal share a hash code.
		return rgb;
	}

	@Override
	public boolean equals(Object obj) {
		// Accepts only Color3 instances and defers to equalsColor, which compares packed values.
		// So cyan and aqua, built from the same literal, are equal though they are distinct
		// objects.
		if (obj instanceof Color3 && equalsColor(this, (Color3) obj)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		// Formats the packed value, after NumberFormatter.toLowerCase, with the pattern returned
		// by TextDecoder.decode.
		return StringHelper.format(TextDecoder.decode(""), NumberFormatter.toLowerCase(rgb));
	}

	public static boolean equalsColor(Color3 a, Color3 b) {
		// Three ObjectUtils.areEqual checks run before the packed values are compared: a match
		// between the two arguments returns true, and a match of either one against null returns
		// false.
		if (ObjectUtils.areEqual(a, b)) {
			return true;
		}
		if (ObjectUtils.areEqual(null, a)) {
			return false;
		}
		if (ObjectUtils.areEqual(null, b)) {
			return false;
		}
		if (a.rgb == b.rgb) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean equalsNullSafe(Color3 color1, Color3 color2) {
		return equalsColor(color1, color2);
	}

	public static boolean notEquals(Color3 color1, Color3 color2) {
		if (!equalsColor(color1, color2)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Passes the whole packed value, alpha included, to ArgbColor.fromArgb; fromColorSpace takes
	 * the reverse path.
	 */
	public ArgbColor toColorSpace() {
		return ArgbColor.fromArgb(this.rgb);
	}

	/**
	 * Named colors are public and not final. Every field except aliceBlue is assigned in the
	 * static block below, and fromKnownColor copies whatever objects the fields hold on its first
	 * call.
	 */
	public static Color3 papayaWhip;
	public static Color3 chocolate;
	public static Color3 mediumOrchid;
	public static Color3 darkTurquoise;
	public static Color3 rosyBrown;
	public static Color3 wheat;
	public static Color3 darkViolet;
	public static Color3 navy;
	public static Color3 cyan;
	public static Color3 deepPink;
	public static Color3 violet;
	public static Color3 ghostWhite;
	public static Color3 maroon;
	public static Color3 paleVioletRed;
	public static Color3 lightCyan;
	public static Color3 olive;
	public static Color3 cornflowerBlue;
	public static Color3 darkSalmon;
	public static Color3 skyBlue;
	public static Color3 aqua;
	public static Color3 beige;
	public static Color3 lavender;
	public static Color3 purple;
	public static Color3 darkOrange;
	public static Color3 lightSalmon;
	public static Color3 lightGoldenrodYellow;
	public static Color3 lightSteelBlue;
	public static Color3 paleTurquoise;
	public static Color3 cornsilk;
	public static Color3 dodgerBlue;
	public static Color3 empty;
	public static Color3 black;
	public static Color3 darkSeaGreen;
	public static Color3 darkGreen;
	public static Color3 darkSlateGray;
	public static Color3 bisque;
	public static Color3 sandyBrown;
	public static Color3 salmon;
	public static Color3 white;
	public static Color3 navajoWhite;
	public static Color3 darkGoldenrod;
	public static Color3 powderBlue;
	public static Color3 cadetBlue;
	public static Color3 indigo;
	public static Color3 dimGray;
	public static Color3 magenta;
	public static Color3 yellow;
	public static Color3 darkCyan;
	public static Color3 sienna;
	public static Color3 tomato;
	public static Color3 darkBlue;
	public static Color3 orangeRed;
	public static Color3 gray;
	public static Color3 lemonChiffon;
	public static Color3 burlyWood;
	public static Color3 darkMagenta;
	public static Color3 darkRed;
	public static Color3 honeydew;
	public static Color3 mistyRose;
	public static Color3 darkKhaki;
	public static Color3 mediumSpringGreen;
	public static Color3 aquamarine;
	public static Color3 lightYellow;
	public static Color3 oliveDrab;
	public static Color3 mediumSlateBlue;
	public static Color3 slateBlue;
	public static Color3 peru;
	public static Color3 deepSkyBlue;
	public static Color3 darkOliveGreen;
	public static Color3 firebrick;
	public static Color3 moccasin;
	public static Color3 lightSeaGreen;
	public static Color3 antiqueWhite;
	public static Color3 slateGray;
	public static Color3 floralWhite;
	public static Color3 steelBlue;
	public static Color3 mediumSeaGreen;
	public static Color3 peachPuff;
	public static Color3 khaki;
	public static Color3 goldenrod;
	public static Color3 pink;
	public static Color3 darkSlateBlue;
	public static Color3 lavenderBlush;
	public static Color3 seaShell;
	public static Color3 teal;
	public static Color3 lightGray;
	public static Color3 mediumVioletRed;
	public static Color3 seaGreen;
	public static Color3 gainsboro;
	public static Color3 red;
	public static Color3 silver;
	public static Color3 lightSlateGray;
	public static Color3 oldLace;
	public static Color3 mediumBlue;
	/**
	 * Java runs field initializers and static blocks in source order, so this is set before the
	 * static block and before EMPTY.
	 */
	public static Color3 aliceBlue = new Color3(-984833);
	public static Color3 transparent;
	public static Color3 ivory;
	public static Color3 gold;
	public static Color3 thistle;
	public static Color3 lawnGreen;
	public static Color3 mediumAquamarine;
	public static Color3 green;
	public static Color3 darkGray;
	public static Color3 limeGreen;
	public static Color3 paleGreen;
	public static Color3 saddleBrown;
	public static Color3 lime;
	public static Color3 royalBlue;
	public static Color3 lightSkyBlue;
	public static Color3 indianRed;
	public static Color3 tan;
	public static Color3 mintCream;
	public static Color3 linen;
	public static Color3 fuchsia;
	public static Color3 orchid;
	public static Color3 mediumTurquoise;
	public static Color3 hotPink;
	public static Color3 lightBlue;
	public static Color3 midnightBlue;
	public static Color3 whiteSmoke;
	public static Color3 lightCoral;
	public static Color3 plum;
	public static Color3 paleGoldenrod;
	public static Color3 blueViolet;
	public static Color3 blanchedAlmond;
	public static Color3 azure;
	public static Color3 springGreen;
	public static Color3 blue;
	public static Color3 chartreuse;
	public static Color3 turquoise;
	public static Color3 yellowGreen;
	public static Color3 mediumPurple;
	public static Color3 darkOrchid;
	public static Color3 brown;
	public static Color3 forestGreen;
	public static Color3 greenYellow;
	public static Color3 lightPink;
	public static Color3 lightGreen;
	public static Color3 snow;
	public static Color3 crimson;
	public static Color3 orange;
	public static Color3 coral;

	static {
		// Assigns the named colors from packed ARGB literals. Some names share a value, such as
		// cyan and aqua or magenta and fuchsia, and stay separate instances.
		antiqueWhite = new Color3(-332841);
		aqua = new Color3(-16711681);
		aquamarine = new Color3(-8388652);
		azure = new Color3(-983041);
		beige = new Color3(-657956);
		bisque = new Color3(-6972);
		black = new Color3(-16777216);
		blanchedAlmond = new Color3(-5171);
		blue = new Color3(-16776961);
		blueViolet = new Color3(-7722014);
		brown = new Color3(-5952982);
		burlyWood = new Color3(-2180985);
		cadetBlue = new Color3(-10510688);
		chartreuse = new Color3(-8388864);
		chocolate = new Color3(-2987746);
		coral = new Color3(-32944);
		cornflowerBlue = new Color3(-10185235);
		cornsilk = new Color3(-1828);
		crimson = new Color3(-2354116);
		cyan = new Color3(-16711681);
		darkBlue = new Color3(-16777077);
		darkCyan = new Color3(-16741493);
		darkGoldenrod = new Color3(-4684277);
		darkGray = new Color3(-5658199);
		darkGreen = new Color3(-16751616);
		darkKhaki = new Color3(-4343957);
		darkMagenta = new Color3(-7667573);
		darkOliveGreen = new Color3(-11179217);
		darkOrange = new Color3(-29696);
		darkOrchid = new Color3(-6737204);
		darkRed = new Color3(-7667712);
		darkSalmon = new Color3(-1468806);
		darkSeaGreen = new Color3(-7357301);
		darkSlateBlue = new Color3(-12042869);
		darkSlateGray = new Color3(-13676721);
		darkTurquoise = new Color3(-16724271);
		darkViolet = new Color3(-7077677);
		deepPink = new Color3(-60269);
		deepSkyBlue = new Color3(-16728065);
		dimGray = new Color3(-9868951);
		dodgerBlue = new Color3(-14774017);
		firebrick = new Color3(-5103070);
		floralWhite = new Color3(-1296);
		forestGreen = new Color3(-14513374);
		fuchsia = new Color3(-65281);
		gainsboro = new Color3(-2302756);
		ghostWhite = new Color3(-460545);
		gold = new Color3(-10496);
		gray = new Color3(-8355712);
		green = new Color3(-16744448);
		greenYellow = new Color3(-5374161);
		goldenrod = new Color3(-2448096);
		honeydew = new Color3(-983056);
		hotPink = new Color3(-38476);
		indianRed = new Color3(-3318692);
		indigo = new Color3(-11861886);
		ivory = new Color3(-16);
		khaki = new Color3(-989556);
		lavender = new Color3(-1644806);
		lavenderBlush = new Color3(-3851);
		lawnGreen = new Color3(-8586240);
		lemonChiffon = new Color3(-1331);
		lightBlue = new Color3(-5383962);
		lightCoral = new Color3(-1015680);
		lightCyan = new Color3(-2031617);
		lightGoldenrodYellow = new Color3(-329006);
		lightGray = new Color3(-2894893);
		lightGreen = new Color3(-7278960);
		lightPink = new Color3(-18751);
		lightSalmon = new Color3(-24454);
		lightSeaGreen = new Color3(-14634326);
		lightSkyBlue = new Color3(-7876870);
		lightSlateGray = new Color3(-8943463);
		lightSteelBlue = new Color3(-5192482);
		lightYellow = new Color3(-32);
		lime = new Color3(-16711936);
		limeGreen = new Color3(-13447886);
		linen = new Color3(-331546);
		magenta = new Color3(-65281);
		maroon = new Color3(-8388608);
		mediumAquamarine = new Color3(-10039894);
		mediumBlue = new Color3(-16777011);
		mediumOrchid = new Color3(-4565549);
		mediumPurple = new Color3(-7114533);
		mediumSeaGreen = new Color3(-12799119);
		mediumSlateBlue = new Color3(-8689426);
		mediumSpringGreen = new Color3(-16713062);
		mediumTurquoise = new Color3(-12004916);
		mediumVioletRed = new Color3(-3730043);
		midnightBlue = new Color3(-15132304);
		mintCream = new Color3(-655366);
		mistyRose = new Color3(-6943);
		moccasin = new Color3(-6987);
		navajoWhite = new Color3(-8531);
		navy = new Color3(-16777088);
		oldLace = new Color3(-133658);
		olive = new Color3(-8355840);
		oliveDrab = new Color3(-9728477);
		orange = new Color3(-23296);
		orangeRed = new Color3(-47872);
		orchid = new Color3(-2461482);
		paleGoldenrod = new Color3(-1120086);
		paleGreen = new Color3(-6751336);
		paleTurquoise = new Color3(-5247250);
		paleVioletRed = new Color3(-2396013);
		papayaWhip = new Color3(-4139);
		peachPuff = new Color3(-9543);
		peru = new Color3(-3308225);
		pink = new Color3(-16181);
		plum = new Color3(-2252579);
		powderBlue = new Color3(-5185306);
		purple = new Color3(-8388480);
		red = new Color3(-65536);
		rosyBrown = new Color3(-4419697);
		royalBlue = new Color3(-12490271);
		saddleBrown = new Color3(-7650029);
		salmon = new Color3(-360334);
		sandyBrown = new Color3(-744352);
		seaGreen = new Color3(-13726889);
		seaShell = new Color3(-2578);
		sienna = new Color3(-6270419);
		silver = new Color3(-4144960);
		skyBlue = new Color3(-7876885);
		slateBlue = new Color3(-9807155);
		slateGray = new Color3(-9404272);
		snow = new Color3(-1286);
		springGreen = new Color3(-16711809);
		steelBlue = new Color3(-12156236);
		tan = new Color3(-2968436);
		teal = new Color3(-16744320);
		thistle = new Color3(-2572328);
		tomato = new Color3(-40121);
		turquoise = new Color3(-12525360);
		violet = new Color3(-1146130);
		wheat = new Color3(-663885);
		white = new Color3(-1);
		whiteSmoke = new Color3(-657931);
		yellow = new Color3(-256);
		yellowGreen = new Color3(-6632142);
		// transparent and empty both have alpha 0, since each literal is below 2^24, yet their
		// values differ, so equals tells them apart and only empty passes isTransparent.
		transparent = new Color3(16777215);
		empty = new Color3(0);
	}

	/** The empty color, transparent black. */
	public static final Color3 EMPTY = new Color3(0);

	/**
	 * Shared named-color instances indexed by code - 27; null until the first call to
	 * fromKnownColor.
	 */
	private static Color3[] knownColors;

	/**
	 * The default system colors, known-color codes 1 to 26 (ActiveBorder to WindowText) and then
	 * 168 to 174 (ButtonFace to MenuHighlight).
	 */
	private static final int[] SYSTEM_COLORS = {
		0xFFB4B4B4, 0xFF99B4D1, 0xFF000000, 0xFFABABAB, 0xFFF0F0F0, 0xFFA0A0A0, 0xFF696969,
		0xFFE3E3E3, 0xFFFFFFFF, 0xFF000000, 0xFF000000, 0xFF6D6D6D, 0xFF3399FF, 0xFFFFFFFF,
		0xFF0066CC, 0xFFF4F7FC, 0xFFBFCDDB, 0xFF434E54, 0xFFFFFFE1, 0xFF000000, 0xFFF0F0F0,
		0xFF000000, 0xFFC8C8C8, 0xFFFFFFFF, 0xFF646464, 0xFF000000,
		0xFFF0F0F0, 0xFFFFFFFF, 0xFFA0A0A0, 0xFFB9D1EA, 0xFFD7E4F2, 0xFFF0F0F0, 0xFF3399FF };

	/**
	 * The color with the given known-color code: 1 to 26 and 168 to 174 the system colors, 27
	 * Transparent and 28 to 167 the named web colors in alphabetical order, AliceBlue to YellowGreen.
	 */
	public static Color3 fromKnownColor(int code) {
		// The lock lets only one thread build the table. Its order must stay alphabetical with
		// transparent first, since position maps directly to the code: index 1, code 28, is
		// aliceBlue.
		synchronized (Color3.class) {
			if (knownColors == null) {
				knownColors = new Color3[] { transparent,
				aliceBlue, antiqueWhite, aqua, aquamarine, azure, beige, bisque, black, blanchedAlmond,
				blue, blueViolet, brown, burlyWood, cadetBlue, chartreuse, chocolate, coral,
				cornflowerBlue, cornsilk, crimson, cyan, darkBlue, darkCyan, darkGoldenrod, darkGray,
				darkGreen, darkKhaki, darkMagenta, darkOliveGreen, darkOrange, darkOrchid, darkRed,
				darkSalmon, darkSeaGreen, darkSlateBlue, darkSlateGray, darkTurquoise, darkViolet,
				deepPink, deepSkyBlue, dimGray, dodgerBlue, firebrick, floralWhite, forestGreen,
				fuchsia, gainsboro, ghostWhite, gold, goldenrod, gray, green, greenYellow, honeydew,
				hotPink, indianRed, indigo, ivory, khaki, lavender, lavenderBlush, lawnGreen,
				lemonChiffon, lightBlue, lightCoral, lightCyan, lightGoldenrodYellow, lightGray,
				lightGreen, lightPink, lightSalmon, lightSeaGreen, lightSkyBlue, lightSlateGray,
				lightSteelBlue, lightYellow, lime, limeGreen, linen, magenta, maroon, mediumAquamarine,
				mediumBlue, mediumOrchid, mediumPurple, mediumSeaGreen, mediumSlateBlue,
				mediumSpringGreen, mediumTurquoise, mediumVioletRed, midnightBlue, mintCream, mistyRose,
				moccasin, navajoWhite, navy, oldLace, olive, oliveDrab, orange, orangeRed, orchid,
				paleGoldenrod, paleGreen, paleTurquoise, paleVioletRed, papayaWhip, peachPuff, peru,
				pink, plum, powderBlue, purple, red, rosyBrown, royalBlue, saddleBrown, salmon,
				sandyBrown, seaGreen, seaShell, sienna, silver, skyBlue, slateBlue, slateGray, snow,
				springGreen, steelBlue, tan, teal, thistle, tomato, turquoise, violet, wheat, white,
				whiteSmoke, yellow, yellowGreen };
			}
		}
		// Codes 1 to 26 map to the first 26 system colors, code 1 to index 0. Each call returns a
		// new instance, unlike the shared named colors.
		if (code >= 1 && code < 27) {
			return new Color3(SYSTEM_COLORS[code - 1]);
		}
		// With 141 table entries, 27 + 141 = 168, so this covers codes 168 to 174. Subtracting 142
		// maps them to system indexes 26 to 32, so 170 goes to index 28; adding or removing a
		// named color shifts this range.
		if (code >= 27 + knownColors.length && code < 27 + knownColors.length + 7) {
			return new Color3(SYSTEM_COLORS[code - knownColors.length - 1]);
		}
		// Any other code outside 27 to 167, including 0 and negatives, is rejected.
		if (code < 27 || code >= 27 + knownColors.length) {
			throw new IllegalArgumentException("No known color for code " + code);
		}
		// Named codes return the shared static instance, so callers get the same object on every
		// call.
		return knownColors[code - 27];
	}

	public static Color3 of(int alpha, int red, int green, int blue) {
		return fromArgb(alpha, red, green, blue);
	}

	/**
	 * A null color throws NullPointerException, since getRgb is called on it directly.
	 */
	public static int toArgb(Color3 color) {
		return color.getRgb();
	}

	/**
	 * java.awt.Color.getRGB uses the same ARGB bit layout, so its int is stored as is.
	 */
	public static Color3 fromAwtColor(java.awt.Color color) {
		return new Color3(color.getRGB());
	}

	/**
	 * The true flag keeps the alpha byte; without it java.awt.Color would treat the color as
	 * opaque.
	 */
	public static java.awt.Color toAwtColor(Color3 color) {
		return new java.awt.Color(color.getRgb(), true);
	}
}
