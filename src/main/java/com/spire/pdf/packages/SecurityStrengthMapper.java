/*
 * Maps the five security strengths to and from their lowercase names and their token encodings.
 */
package com.spire.pdf.packages;

public class SecurityStrengthMapper extends BaseConverter<SecurityStrength> {
	private static final StringIndex strengthNames;

	static {
		// The order of this list fixes the case numbers below: 0 is x-weak and 4 is x-strong.
		strengthNames = new StringIndex("x-weak", "weak", "medium", "strong", "x-strong");
	}
	
	@Override
	public boolean tryParseString(String input, SecurityStrength[] strengthRef) {
		// The input is lowercased, so "Strong" matches. A null input throws NullPointerException,
		// and an unknown name throws IllegalArgumentException rather than returning false.
		switch (strengthNames.indexOf(input.toLowerCase())) {
		case 0:
			// The condition is always true, so this returns X_WEAK on the first pass.
			while (true)
			{
				if (0 == 0)
				{
					strengthRef[0] = SecurityStrength.X_WEAK;
					return true;
				}
			}

		case 1:
			strengthRef[0] = SecurityStrength.WEAK;
			return true;

		case 2:
			strengthRef[0] = SecurityStrength.MEDIUM;
			return true;

		case 3:
			strengthRef[0] = SecurityStrength.STRONG;
			return true;

		case 4:
			strengthRef[0] = SecurityStrength.X_STRONG;
			return true;

		default:
			throw new IllegalArgumentException(StringTableLine.text(""));
		}
	}
	
	@Override
	public String format(SecurityStrength strength) {
		switch (strength) {
		case X_WEAK:
			while (true)
			{
				if (0 == 0)
				{
					return "x-weak";
				}
			}

		case WEAK:
			return "weak";

		case MEDIUM:
			return "medium";

		case STRONG:
			return "strong";

		case X_STRONG:
			return "x-strong";

		default:
			throw new IllegalArgumentException("value");
		}
	}
	
	@Override
	public boolean tryParseToken(Token strengthToken, SecurityStrength[] strength) {
		// An unknown token does not throw: it sets X_WEAK and returns false, so callers must check
		// the result.
		switch (strengthToken.getEncodingType()) {
		case TOKEN_X_WEAK:
			while (true) {
				if (0 == 0) {
					strength[0] = SecurityStrength.X_WEAK;
					return true;
				}
			}

		case TOKEN_WEAK:
			strength[0] = SecurityStrength.WEAK;
			return true;

		case TOKEN_MEDIUM:
			strength[0] = SecurityStrength.MEDIUM;
			return true;

		case TOKEN_STRONG:
			strength[0] = SecurityStrength.STRONG;
			return true;

		case TOKEN_X_STRONG:
			strength[0] = SecurityStrength.X_STRONG;
			return true;

		default:
			strength[0] = SecurityStrength.X_WEAK;
			return false;
		}
	}
}
