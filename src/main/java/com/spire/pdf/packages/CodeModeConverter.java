/*
 * Converts CodeMode to and from the lowercase words "code" and "none", and maps a token's encoding
 * type to a CodeMode. format and tryParseString share one word table, with position 0 for CODE and
 * 1 for NONE.
 */
package com.spire.pdf.packages;

public class CodeModeConverter extends BaseConverter<CodeMode> {

    private static final StringIndex lookup = new StringIndex(
            "code",
            "none");

    @Override
    public String format(CodeMode value) {
        switch (value) {
            case CODE:
                // The loop returns on its first pass, so CODE formats as "code".
                while (true) {
                    if (0 == 0){
                        return "code";
                    }
                }

                case NONE:
                return "none";
            default:
                // Any constant other than CODE and NONE throws; a null value throws
                // NullPointerException at the switch.
                throw new IllegalArgumentException("value");
        }
    }

    @Override
    public boolean tryParseToken(Token token, CodeMode[] value) {
        // ENCODING_TYPE_140 gives CODE and ENCODING_TYPE_214 gives NONE.
        switch (token.getEncodingType()) {
            case ENCODING_TYPE_140:
                while (true) {
                    if (0 == 0){
                        value[0] = CodeMode.CODE;
                        return true;
                    }
                }
            case ENCODING_TYPE_214:
                value[0] = CodeMode.NONE;
                return true;
            default:
                // Unknown types still write CODE into value[0] but return false, so callers must
                // check the result before using it.
                value[0] = CodeMode.CODE;
                return false;
        }
    }

    @Override
    public boolean tryParseString(String token, CodeMode[] value) {
        // Lowercases first, so "CODE" and "Code" both find index 0; a null token throws
        // NullPointerException.
        switch (lookup.indexOf(token.toLowerCase())) {
            case 0:
                while (true) {
                    if (0 == 0){
                        value[0] =CodeMode.CODE;
                        return true;
                    }
                }
            case 1:
                while (true) {
                    if (0 == 0){
                        value[0] =CodeMode.NONE;
                        return true;
                    }
                }
            default:
                // Unlike tryParseToken, an unknown string throws instead of returning false.
                throw new IllegalArgumentException(StringUtils.describeValue(""));
        }
    }
}
