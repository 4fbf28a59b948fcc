package com.spire.pdf.packages;

/**
 * Converts EasingFunction values to and from their representations.
 */
public class EasingConverter extends ValueConverter<EasingFunction> {

    private static final StringIndex easingNames =
            new StringIndex("linear", "ease", "ease-in", "ease-out", "ease-in-out", TextDecoder.decodeText(""));

    /**
     * Method for converting EasingFunction to a string
     * @param value - EasingFunction object to be converted
     * @return - The string representation of the object
     */
    @Override
    public String format(EasingFunction value) {
        switch (value) {
            case LINEAR:
                return "linear";
            case EASE:
                return "ease";
            case EASE_IN:
                return "ease-in";
            case EASE_OUT:
                return "ease-out";
            case EASE_IN_OUT:
                return "ease-in-out";
            case CUBIC_BEZIER:
                return TextDecoder.decodeText("");
            default:
                throw new IllegalArgumentException("value");
        }
    }

    /**
     * Parser for CSS Easing function
     * @param token The string representation of an object
     * @param value The object to be returned
     * @return Success of the conversion
     */
    @Override
    public boolean tryParse(String token, EasingFunction[] value) {
        switch (easingNames.indexOf(token.toLowerCase())) {
            case 0:
                value[0] = EasingFunction.LINEAR;
                return true;
            case 1:
                value[0] = EasingFunction.EASE;
                return true;
            case 2:
                value[0] = EasingFunction.EASE_IN;
                return true;
            case 3:
                value[0] = EasingFunction.EASE_OUT;
                return true;
            case 4:
                value[0] = EasingFunction.EASE_IN_OUT;
                return true;
            case 5:
                value[0] = EasingFunction.CUBIC_BEZIER;
                return true;
            default:
                throw new IllegalArgumentException(ErrorMessages.fromString(""));
        }
    }

    /**
     * Parser for CSS Easing function token
     * @param token The token to be converted
     * @param value The EasingFunction object to be returned
     * @return Success of the conversion
     */
    @Override
    public boolean tryRead(Token token, EasingFunction[] value) {
        switch (token.getEncodingType()) {
            case TOKEN_LINEAR:
                value[0] = EasingFunction.LINEAR;
                return true;
            case TOKEN_EASE:
                value[0] = EasingFunction.EASE;
                return true;
            case TOKEN_EASE_IN:
                value[0] = EasingFunction.EASE_IN;
                return true;
            case TOKEN_EASE_OUT:
                value[0] = EasingFunction.EASE_OUT;
                return true;
            case TOKEN_EASE_IN_OUT:
                value[0] = EasingFunction.EASE_IN_OUT;
                return true;
            case TOKEN_CUSTOM:
                value[0] = EasingFunction.CUBIC_BEZIER;
                return true;
            default:
                value[0] = EasingFunction.LINEAR;
                return false;
        }
    }
}
