package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.collections.generic.List;

/// <summary>
/// A collection of DayOfWeekFlag items.
/// </summary>

class MeasurementList extends List<DayOfWeekFlag> {
    /// <summary>
    /// Initializes a new instance of the MeasurementList class.
    /// </summary>
    public MeasurementList() {
    }

    /**
     * Initializes a new instance of the MeasurementList class.
     *
     * @param durationList A text form of measurement separated by commas.
     */
    public MeasurementList(String durationList) {
        Tokenizer tokenizer = new Tokenizer(durationList, ",");
        while (tokenizer.hasMoreTokens()) {
            String targetToken = StringHelper.replace(tokenizer.nextToken(), " ",
                    "");
            addItem(new DayOfWeekFlag(targetToken));
        }
    }

    /// <summary>
    /// Converts MeasurementList to text form from measurement separated by commas.
    /// </summary>
    /// <returns>A string that contains text form of measurement separated by commas.</returns>

    @Override
    public String toString() {
        TextBuilder builder = new TextBuilder();
        for (DayOfWeekFlag value : (Iterable<DayOfWeekFlag>) this) {
            builder.append(value).append(',');
        }

        if (builder.length() > 0) {
            return builder.substring(0, ((builder.length() - 1)));
        }
        return builder.toString();
    }
}
