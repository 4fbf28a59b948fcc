/*
 * Represents a signed duration in weeks, days, hours, minutes and seconds, stored as magnitudes
 * plus a negative flag. It can be parsed token by token from text, built from same-signed
 * components, or measured between two DateTime values. It renders in a "P…W" / "P…DT…H…M…S" form,
 * adds itself to a date, and compares field by field.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.ArgumentException;

class TextValue4 implements Comparable {
    /**
     * The int and DateTime constructors store magnitudes and keep the sign only in negative.
     */
    private boolean negative;
    private int weeks;
    private int days;
    private int hours;
    private int minutes;
    private int seconds;

    public int getDays() {
        return this.days;
    }

    public int getHours() {
        return this.hours;
    }

    public int getMinutes() {
        return this.minutes;
    }

    public boolean isNegative() {
        return this.negative;
    }

    public int getSeconds() {
        return this.seconds;
    }

    public int getWeeks() {
        return this.weeks;
    }
    /**
     * The position of each entry is the case number that parseToken switches on: 0 and 1 set the
     * sign, and 3, 4, 6, 7 and 8 select the unit.
     */
    private static final NameTable KEYWORDS = new NameTable(
            "+", "-", "", "", "", "", "", "", "");

    public TextValue4(String value) {
        this.negative = false;
        this.weeks = 0;
        this.days = 0;
        this.hours = 0;
        this.minutes = 0;
        this.seconds = 0;
        String token = null;
        // The true flag makes delimiters come back as tokens, so unit markers reach parseToken
        // alongside the numbers.
        Tokenizer tokenizer = new Tokenizer(value, MessageDecoder.decode(new byte[] {}), true);
        while (tokenizer.hasMoreTokens()) {
            String previousToken = token;
            token = tokenizer.nextToken();
            parseToken(token, previousToken);
        }
    }

    // A unit designator takes its number from the token read just before it
    private void parseToken(String token, String previousToken) {
        // Tokens that match no case, such as plain numbers, are ignored here and only serve as
        // previousToken for the next call. A number token followed by the entry-4 token sets days
        // to that number, and the previous token must parse as an int.
        switch (KEYWORDS.get(token)) {
            case 0:
                this.negative = false;
                break;
            case 1:
                this.negative = true;
                break;
            case 3:
                if (previousToken != null) {
                    this.weeks = IntegerHelper.parseInt32(previousToken);
                }
                break;
            case 4:
                if (previousToken != null) {
                    this.days = IntegerHelper.parseInt32(previousToken);
                }
                break;
            case 6:
                if (previousToken != null) {
                    this.hours = IntegerHelper.parseInt32(previousToken);
                }
                break;
            case 7:
                if (previousToken != null) {
                    this.minutes = IntegerHelper.parseInt32(previousToken);
                }
                break;
            case 8:
                if (previousToken != null) {
                    this.seconds = IntegerHelper.parseInt32(previousToken);
                }
                break;
            default:
                break;
        }
    }

    public TextValue4(int days, int hours, int minutes, int seconds) {
        // All four parts must share a sign, with zeros allowed on either side. (0,-1,-30,0) gives
        // hours 1, minutes 30 and negative true, while (1,-1,0,0) throws ArgumentException.
        if ((((days >= 0) && (hours >= 0)) && (minutes >= 0)) && (seconds >= 0) ||
                (((days <= 0) && (hours <= 0)) && (minutes <= 0)) && (seconds <= 0)) {
            this.weeks = 0;
            this.days = IntMath.abs(days);
            this.hours = IntMath.abs(hours);
            this.minutes = IntMath.abs(minutes);
            this.seconds = IntMath.abs(seconds);
            this.negative = ((days < 0) || (hours < 0)) || (minutes < 0) || (seconds < 0);
        } else {
            throw new ArgumentException(MessageDecoder.decode(new byte[] {}));
        }
    }

    public TextValue4(DateTime start, DateTime end) {
        // When start is later than end, the two arguments are swapped in place through CloneTo so
        // the subtraction yields a non-negative span; the passed objects therefore change.
        this.negative = (start.compareTo(end.Clone()) > 0);
        if (this.negative) {
            DateTime tempDate = start.Clone();
            end.CloneTo(start);
            tempDate.CloneTo(end);
        }
        TimeSpan timeSpan = DateTime.op_Subtraction(end, start).Clone();
        this.days = timeSpan.getDays();
        this.hours = timeSpan.getHours();
        this.minutes = timeSpan.getMinutes();
        this.seconds = timeSpan.getSeconds();
        // Weeks are derived while days keep the full count, so a 10-day span stores weeks 1 and
        // days 10.
        this.weeks = (timeSpan.getDays() / 7);
    }

    final DateTime addTo(DateTime date) {
        // The span uses days through seconds only; the weeks field is not part of it.
        TimeSpan span = new TimeSpan(this.days, this.hours, this.minutes, this.seconds);
        if (isNegative()) {
            return DateTime.op_Subtraction(date, span);
        }
        return DateTime.op_Addition(date, span);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        if (this.negative) {
            sb.append('-');
        }
        sb.append('P');
        // A positive weeks value ends the output at once, so 10 days measured from dates renders
        // as "P1W".
        if (this.weeks > 0) {
            sb.appendInt(this.weeks);
            sb.append('W');
            return sb.toString();
        }
        if (this.days > 0) {
            sb.appendInt(this.days);
            sb.append('D');
        }
        // The 'T' appears only when a time part is non-zero; days 1, hours 2, seconds 30 renders
        // as "P1DT2H30S".
        if ((this.hours > 0) || (this.minutes > 0) || (this.seconds > 0)) {
            sb.append('T');
            if (this.hours > 0) {
                sb.appendInt(this.hours);
                sb.append('H');
            }
            if (this.minutes > 0) {
                sb.appendInt(this.minutes);
                sb.append('M');
            }
            if (this.seconds > 0) {
                sb.appendInt(this.seconds);
                sb.append('S');
            }
        }
        // With every field zero, nothing has followed 'P' yet, so a fixed decoded suffix is
        // appended.
        if (((this.hours + this.minutes + this.seconds + this.days) + this.weeks) == 0) {
            sb.append(MessageDecoder.decode(new byte[] {}));
        }
        return sb.toString();
    }

    public int compareWith(TextValue4 other) {
        if (other == null) {
            return 1;
        } else if (isNegative() != other.isNegative()) {
            if (isNegative()) {
                return Integer.MAX_VALUE;
            } else {
                return Integer.MIN_VALUE;
            }
        } else if (getWeeks() != other.getWeeks()) {
            // Fields are compared weeks first, as magnitude differences; the sign is not applied
            // to them.
            return getWeeks() - other.getWeeks();
        } else if (getDays() != other.getDays()) {
            return getDays() - other.getDays();
        } else if (getHours() != other.getHours()) {
            return getHours() - other.getHours();
        } else if (getMinutes() != other.getMinutes()) {
            return getMinutes() - other.getMinutes();
        } else {
            return getSeconds() - other.getSeconds();
        }
    }

    @Override
    public int compareTo(Object obj) {
        return compareWith((TextValue4) obj);
    }

}
