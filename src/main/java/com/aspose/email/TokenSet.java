package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * The days of a recurrence rule's BYDAY part (such as MO,+2TU,-1FR), each a {@link WeekDay}; a day given
 * twice is kept once, and the order is kept.
 */
class TokenSet extends List<WeekDay> {
    TokenSet() {
    }

    /**
     * Reads the days of a comma-separated text, dropping repeats.
     *
     * @param text the text; null or empty gives an empty set
     */
    TokenSet(String text) {
        if (text != null) {
            // Empty tokens are skipped and spaces trimmed: "MO, ,TU,MO" gives MO,TU.
            for (String token : text.split(",")) {
                String trimmed = token.trim();
                if (trimmed.length() > 0) {
                    addItem(new WeekDay(trimmed));
                }
            }
        }
    }

    @Override
    public void addItem(WeekDay item) {
        // A day that indexOfItem already finds is not added again, so the first place is kept.
        if (indexOfItem(item) < 0) {
            super.addItem(item);
        }
    }

    /**
     * Returns the days joined with commas.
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
