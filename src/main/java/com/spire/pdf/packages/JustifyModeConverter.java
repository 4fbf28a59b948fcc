/*
 * Converts between JustifyMode values, parser tokens and lowercase keyword strings. tryParseToken
 * and tryParseString report through a one-element array, and format produces the same keywords the
 * string table accepts. Supported values: auto, none, inter-word, inter-ideograph, inter-cluster,
 * distribute and kashida.
 */
package com.spire.pdf.packages;

public class JustifyModeConverter extends BaseConverter<JustifyMode> {

    /**
     * The position of each keyword is the index that tryParseString switches on, so reordering
     * this list requires changing those cases too.
     */
    private static final StringIndex keywordTable = new StringIndex("auto", "none", "inter-word", "inter-ideograph", "inter-cluster", "distribute", "kashida");

    @Override
    public boolean tryParseToken(Token currentToken, JustifyMode[] value) {
        boolean outValue;
        switch(currentToken.getEncodingType()) {
            case NONE_TOKEN:
                outValue = true;
                value[0] = JustifyMode.NONE;
                break;
            case AUTO_TOKEN:
                outValue = true;
                value[0] = JustifyMode.AUTO;
                break;
            case INTER_WORD_TOKEN:
                outValue = true;
                value[0] = JustifyMode.INTER_WORD;
                break;
            case INTER_IDEOGRAPH_TOKEN:
                outValue = true;
                value[0] = JustifyMode.INTER_IDEOGRAPH;
                break;
            case INTER_CLUSTER_TOKEN:
                outValue = true;
                value[0] = JustifyMode.INTER_CLUSTER;
                break;
            case DISTRIBUTE_TOKEN:
                outValue = true;
                value[0] = JustifyMode.DISTRIBUTE;
                break;
            case KASHIDA_TOKEN:
                outValue = true;
                value[0] = JustifyMode.KASHIDA;
                break;
            default:
                // An unrecognised token still writes AUTO to the out slot, so callers get a usable
                // value even when false is returned.
                value[0] = JustifyMode.AUTO;
                return false;
        }
        return outValue;
    }

    @Override
    public String format(JustifyMode value) {
        // A null value throws NullPointerException from the switch; an enum constant without a
        // case throws IllegalArgumentException.
        switch(value) {
            case NONE:
                return "none";
            case AUTO:
                return "auto";
            case INTER_WORD:
                return "inter-word";
            case INTER_IDEOGRAPH:
                return "inter-ideograph";
            case INTER_CLUSTER:
                return "inter-cluster";
            case DISTRIBUTE:
                return "distribute";
            case KASHIDA:
                return "kashida";
            default:
                throw new IllegalArgumentException("value");
        }
    }

    @Override
    public boolean tryParseString(String value, JustifyMode[] result) {
        switch(keywordTable.indexOf(value.toLowerCase())) {
            case 0:
                result[0] = JustifyMode.AUTO;
                return true;
            case 1:
                result[0] = JustifyMode.NONE;
                return true;
            case 2:
                result[0] = JustifyMode.INTER_WORD;
                return true;
            case 3:
                result[0] = JustifyMode.INTER_IDEOGRAPH;
                return true;
            case 4:
                result[0] = JustifyMode.INTER_CLUSTER;
                return true;
            case 5:
                result[0] = JustifyMode.DISTRIBUTE;
                return true;
            case 6:
                result[0] = JustifyMode.KASHIDA;
                return true;
            // Any string not in the table throws IllegalArgumentException, so this method never
            // returns false.
            default:
                throw new IllegalArgumentException("value");
        }
    }
}
