/*
 * Holds a value made of an integer number and a text unit, parsed from strings where the last two
 * characters are the unit and any characters before them are the number. toString rebuilds the
 * text, while equals and hashCode compare both parts. getRank and getAltRank look up the
 * lowercased unit's position in a fixed name table and map it to a number. The weekday constants
 * all carry a number of 0, so they print as their bare two-letter codes.
 */
package com.aspose.email;

import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.exceptions.FormatException;

/// <summary>
/// A number followed by a two-character unit.
/// </summary>

class DayOfWeekFlag {
    public int getNumber() {
        return number;
    }

    public static final DayOfWeekFlag BLANK1 = new DayOfWeekFlag("", 0);
    public static final DayOfWeekFlag BLANK2 = new DayOfWeekFlag("", 0);
    public static final DayOfWeekFlag BLANK3 = new DayOfWeekFlag("", 0);
    public static final DayOfWeekFlag BLANK4 = new DayOfWeekFlag("", 0);
    public static final DayOfWeekFlag BLANK5 = new DayOfWeekFlag("", 0);
    public static final DayOfWeekFlag BLANK6 = new DayOfWeekFlag("", 0);
    public static final DayOfWeekFlag BLANK7 = new DayOfWeekFlag("", 0);

    // the week days, by their two-letter codes
    public static final DayOfWeekFlag SUNDAY = new DayOfWeekFlag("SU", 0);
    public static final DayOfWeekFlag MONDAY = new DayOfWeekFlag("MO", 0);
    public static final DayOfWeekFlag TUESDAY = new DayOfWeekFlag("TU", 0);
    public static final DayOfWeekFlag WEDNESDAY = new DayOfWeekFlag("WE", 0);
    public static final DayOfWeekFlag THURSDAY = new DayOfWeekFlag("TH", 0);
    public static final DayOfWeekFlag FRIDAY = new DayOfWeekFlag("FR", 0);
    public static final DayOfWeekFlag SATURDAY = new DayOfWeekFlag("SA", 0);

    private final String unit;
    private final int number;

    public DayOfWeekFlag(String source) {
        ArgumentGuard.requireNonNull(source, MessageDecoder.decode(new byte[]{}));

        // For example, "3TU" splits into the number 3 and the unit "TU". A two-character source
        // such as "MO" skips parsing and gets a number of 0.
        number = source.length() > 2 ? IntegerHelper.parseInt32(StringHelper.substring(source, 0, ((source.length() - 2)) - 0)) : 0;
        unit = StringHelper.substring(source, source.length() - 2);
    }

    public DayOfWeekFlag(String unit, int number) {
        this.unit = unit;
        this.number = number;
    }

    public DayOfWeekFlag(DayOfWeekFlag duration, int number) {
        this.unit = duration.getUnit();
        this.number = number;
    }

    /// <summary>
    /// Gets the unit.
    /// </summary>

    public final String getUnit() {
        return this.unit;
    }

    /// <summary>
    /// Provides the text form: the number, if not zero, followed by the unit.
    /// </summary>
    /// <returns>The text form.</returns>

    @Override
    public String toString() {
        TextBuilder result = new TextBuilder();
        // A zero number is left out, so a weekday constant prints as just "MO", and parsing that
        // text gives back an equal object.
        if (this.getNumber() != 0) {
            result.appendNumber(this.getNumber());
        }
        result.append(this.getUnit());
        return result.toString();
    }

    /// <summary>
    /// Implementation of the equality operator to determine when two DayOfWeekFlag objects are equal.
    /// </summary>
    /// <returns>The processed token.</returns>

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof DayOfWeekFlag)) {
            return false;
        }
        DayOfWeekFlag item = (DayOfWeekFlag) o;
        // Two objects are equal only when both the unit and the number match, so "MO" and "2MO"
        // are different values.
        return (StringHelper.areEqual(item.getUnit(), this.getUnit())
                && item.getNumber() == this.getNumber());
    }

    /// <summary>
    /// Returns a hash code for this DayOfWeekFlag object.
    /// </summary>
    /// <returns>The hash code for the instance.</returns>

    @Override
    public int hashCode() {
        // The hash is built from the same unit and number that equals compares, so equal objects
        // hash alike. A null unit always hashes as one fixed value.
        return (this.unit == null ? "" : StringHelper.concat(new String[]{this.unit, IntegerHelper.formatInt32(this.number)})).hashCode();
    }

    /**
     * Maps table positions 0 to 9 to ranks 1 to 10. A unit at any other position throws
     * FormatException, and a null unit throws before the lookup.
     */
    final int getRank() {
        if (this.unit == null) {
            throw new AsposeInvalidOperationException(MessageDecoder.decode(new byte[]{}));
        }
        // The unit is lowercased before the lookup, so the table must hold lowercase names.
        switch (unitTable.indexOf(StringHelper.toLower(this.unit))) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            default:
                throw new FormatException(StringHelper.concat(new String[]{}));
        }
    }

    /**
     * Only the first seven table positions are accepted here. Positions 0 to 5 map to 1 to 6 and
     * position 6 maps to 0. Positions 7 to 9, which getRank accepts, throw FormatException here.
     */
    final int getAltRank() {
        if (this.unit == null) {
            throw new AsposeInvalidOperationException(MessageDecoder.decode(new byte[]{}));
        }
        switch (unitTable.indexOf(StringHelper.toLower(this.unit))) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 0;
            default:
                throw new FormatException(StringHelper.concat(new String[]{}));
        }
    }

    /**
     * The order of these ten names fixes the ranks returned above.
     */
    private static final NameTable unitTable = new NameTable("", "", "", "",
            "", "", "",
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}));
}
