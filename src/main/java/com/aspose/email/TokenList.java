package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * A comma-separated list of tokens, as a rule part such as 1,15,-1 holds them; order and repeats are kept.
 */
class TokenList extends List<String> {
    TokenList() {
    }

    /**
     * Reads the tokens of a comma-separated text.
     *
     * @param text the text; null or empty gives an empty list
     */
    TokenList(String text) {
        if (text != null) {
            for (String token : text.split(",")) {
                String trimmed = token.trim();
                if (trimmed.length() > 0) {
                    addItem(trimmed);
                }
            }
        }
    }

    /**
     * Returns the tokens joined with commas.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(get_Item(i));
        }
        return sb.toString();
    }
}
