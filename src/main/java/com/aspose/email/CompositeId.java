package com.aspose.email;

import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;

class CompositeId {

    private final String formatted;
    public String primary;

    public final String getPrimary() {
        return primary;
    }

    final void setPrimary(String value) {
        primary = value;
    }

    public String secondary;

    public final String getSecondary() {
        return secondary;
    }

    final void setSecondary(String value) {
        secondary = value;
    }

    public CompositeId(String primary, String secondary) {
        this.setPrimary(primary);
        this.setSecondary(secondary);
        this.formatted = format(this);
    }

    @Override
    public String toString() {
        return formatted;
    }

    /**
     * Returns a CompositeId from the <see cref="string"/>.
     *
     * @param id The string to parse into a CompositeId.
     * @return The CompositeId represented by the string.
     */
    public static CompositeId fromString(String id) {
        return parse(id);
    }

    /**
     * Returns the specified CompositeId's string representation.
     *
     * @param id The CompositeId containing the text representation.
     * @return The <see cref="string"/> representation.
     */
    public static String toText(CompositeId id) {
        return format(id);
    }

    /// <summary>
    /// Returns the string representation of the specified composite ID.
    /// </summary>
    // <param name="id">The composite ID to return a string representation.</param>
    // <returns>The <see cref="string"/> representation.</returns>
    public static String format(CompositeId id) {
        return id != null && !StringHelper.isNullOrEmpty(id.getPrimary()) ?
                StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{
                Integer.valueOf(id.getPrimary().length()), id.getPrimary(), id.getSecondary()}) : null;
    }

    /// <summary>
    /// Returns a CompositeId from the specified string.
    /// </summary>
    // <param name="value">The string to parse into a CompositeId.</param>
    // <returns>The CompositeId represented by the string.</returns>
    public static CompositeId parse(String value) {
        if (StringHelper.isNullOrEmpty(value) || "".equals(StringHelper.trim(value)))
            return null;

        int separatorIndex = StringHelper.indexOf(value, ':');
        int primaryLength = 0;
        int[] pLen = new int[] { primaryLength };
        boolean tryParse = separatorIndex >= 0 && IntegerHelper.tryParseInt32(StringHelper.substring(value, 0, separatorIndex), pLen);
        primaryLength = pLen[0];
        return tryParse && primaryLength >= 0 && primaryLength < value.length() ?
                new CompositeId(StringHelper.substring(value, separatorIndex + 1, primaryLength),
                        StringHelper.substring(value, separatorIndex + 1 + primaryLength)) :
                new CompositeId(value, null);
    }
}
