package com.spire.pdf.packages;

public class PdfStateConverter extends ValueConverter<ImeMode> {
    /**
     * The order of the keywords must match the case indexes in tryParseString.
     */
    private static final StringIndex keywords
        = new StringIndex("auto", "normal", "active", "inactive", "disabled");

    @Override
    public boolean tryParseToken(Token token, ImeMode[] value) {
        // An unknown token sets the result to AUTO but reports failure, so callers must check the
        // return value.
        switch (token.getEncodingType()) {
        case AUTO_TOKEN:
            value[0] = ImeMode.AUTO;
            return true;
            
        case NORMAL_TOKEN:
            value[0] = ImeMode.NORMAL;
            return true;
            
        case ACTIVE_TOKEN:
            value[0] = ImeMode.ACTIVE;
            return true;
            
        case INACTIVE_TOKEN:
            value[0] = ImeMode.INACTIVE;
            return true;

        case DISABLED_TOKEN:
            value[0] = ImeMode.DISABLED;
            return true;
            
        default:
            value[0] = ImeMode.AUTO;
            return false;
        }
    }


	@Override
	public String format(ImeMode value) {
		// Each name must match its keyword in the table, so that format and tryParseString
		// round-trip.
		switch (value)
        {
            case AUTO:
                return "auto";

            case NORMAL:
                return "normal";

            case ACTIVE:
                return "active";

            case INACTIVE:
                return "inactive";

            case DISABLED:
                return "disabled";

            default:
                throw new IllegalArgumentException("value");
        }
	}

	

	@Override
	public boolean tryParseString(String token, ImeMode[] value) {
		// Matching ignores case. A null token fails before the lookup, and an unknown word throws
		// instead of returning false.
		int index = keywords.indexOf(token.toLowerCase());
        switch (index)
        {
            case 0:
                value[0]= ImeMode.AUTO;
                return true;

            case 1:
                value[0] = ImeMode.NORMAL;
                return true;

            case 2:
                value[0] = ImeMode.ACTIVE;
                return true;

            case 3:
                value[0] = ImeMode.INACTIVE;
                return true;

            case 4:
                value[0]= ImeMode.DISABLED;
                return true;
        }

        throw new IllegalArgumentException("value");
	
	}
}
