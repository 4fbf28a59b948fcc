/*
 * Converts between VolumeLevel values and the six keyword names from silent to x-loud, reading
 * them from parsed tokens or from plain strings.
 */
package com.spire.pdf.packages;

public class VolumeConverter extends BaseConverter<VolumeLevel> {
	
	private static final StringIndex VOLUME_NAMES = new StringIndex(
			"silent",
			"x-soft",
			"soft", 
			"medium",
			"loud",
			"x-loud");
	
	@Override
	public String format(VolumeLevel value) {
		switch (value) {
		case SILENT:
			return "silent";
		case X_SOFT:
			return "x-soft";
		case SOFT:
			return "soft";
		case MEDIUM:
			return "medium";
		case LOUD:
			return "loud";
		case X_LOUD:
		  return "x-loud";

        default:
			throw new IllegalArgumentException("value");
		}
	}

	@Override
	public boolean tryParseString(String token, VolumeLevel[] value) {
		// Matching ignores case, so "X-Loud" becomes "x-loud" at index 5 and yields X_LOUD; the
		// list order fixes which case each name reaches.
		switch (VOLUME_NAMES.indexOf(token.toLowerCase())) {
		case 0:
			value[0] = VolumeLevel.SILENT;
			return true;
		case 1:
			value[0] = VolumeLevel.X_SOFT;
			return true;
		case 2:
			value[0] = VolumeLevel.SOFT;
			return true;
		case 3:
			value[0] = VolumeLevel.MEDIUM;
			return true;
		case 4:
			value[0] = VolumeLevel.LOUD;
			return true;
		case 5:
			value[0] = VolumeLevel.X_LOUD;
			return true;
		default:
			// An unknown string throws, while an unknown token in tryParseToken returns false.
			throw new IllegalArgumentException("value");
		}
	}

	@Override
	public boolean tryParseToken(Token token, VolumeLevel[] value) {
		switch (token.getEncodingType()) {
		case TOKEN_SILENT:
			value[0] = VolumeLevel.SILENT;
			return true;
		case TOKEN_X_SOFT:
			value[0] = VolumeLevel.X_SOFT;
			return true;
		case TOKEN_SOFT:
			value[0] = VolumeLevel.SOFT;
			return true;
		case TOKEN_MEDIUM:
			value[0] = VolumeLevel.MEDIUM;
			return true;
		case TOKEN_LOUD:
			value[0] = VolumeLevel.LOUD;
			return true;
		case TOKEN_X_LOUD:
			value[0] = VolumeLevel.X_LOUD;
			return true;
		default:
			// The output slot is reset to SILENT so a failed parse leaves a defined value rather
			// than whatever was there before.
			value[0] = VolumeLevel.SILENT;
			return false;
		}
	}
}
