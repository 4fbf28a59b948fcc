package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The decimal formats of a style sheet by name (xsl:decimal-format), the default one under the empty
 * name. format-number formats a number by a format's symbols and a pattern, which the JDK's
 * DecimalFormat reads, as XSLT's patterns follow its syntax.
 */
public class DecimalFormatTable
{
    private final Hashtable formats = new Hashtable();

    public DecimalFormatTable()
    {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ROOT);
        // Locale.ROOT gives '.' as the decimal separator and ',' for grouping; NaN and infinity
        // are set to these words instead of the locale's own symbols.
        symbols.setNaN("NaN");
        symbols.setInfinity("Infinity");
        this.formats.set_Item(QualifiedName.EMPTY, new NumberPattern(symbols));
    }

    /** The format of the name; an unknown name is an argument error. */
    public NumberPattern getFormat(QualifiedName name)
    {
        NumberPattern format = (NumberPattern) this.formats.get_Item(name);
        if (format == null)
        {
            // An undeclared name never falls back to the default format.
            throw new ArgumentException2("Decimal format " + name + " is not declared.");
        }
        return format;
    }

    /** The symbols of one decimal format. */
    public static class NumberPattern
    {
        private final DecimalFormatSymbols symbols;

        public NumberPattern(DecimalFormatSymbols symbols)
        {
            this.symbols = symbols;
        }

        /** The number written by the pattern; a pattern the format cannot read is an argument error. */
        public String format(double number, String pattern)
        {
            try
            {
                // A new DecimalFormat is made for each call, because the class is not thread-safe.
                // Halves round to even: 0.125 with "0.00" gives "0.12", and 1234.5 with "#,##0.00"
                // gives "1,234.50".
                return new DecimalFormat(pattern, this.symbols).format(number);
            }
            catch (IllegalArgumentException e)
            {
                // Only the message is kept; the original exception is not attached as the cause.
                throw new ArgumentException2(e.getMessage());
            }
        }
    }
}
