/*
 * Holds the number symbols of one locale, read once from Java's DecimalFormatSymbols when
 * constructed, plus a format code and a source-linked flag that can be changed. getInstance turns
 * any format provider into one of these, and falls back to the current culture's instance.
 * getFormat lets an instance act as its own provider. The symbol fields stay fixed after
 * construction, but the format code and the flag can change on any instance, including the shared
 * invariant one.
 */
package com.aspose.email.internal.globalization;

import com.aspose.email.system.IFormatProvider;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/// <summary>
/// The number symbols of a culture (.NET System.Globalization.NumberFormatInfo).
/// </summary>
public class NumberFormatInfo implements IFormatProvider {
    /**
     * One shared instance built for Locale.ROOT. A setFormatCode or setSourceLinked call on it is
     * seen by every caller of getInvariantInfo.
     */
    private static final NumberFormatInfo INVARIANT = new NumberFormatInfo(Locale.ROOT);

    private final String decimalSeparator;
    private final String groupSeparator;
    private final String negativeSign;
    private final String positiveSign;
    private final String percentSymbol;
    private final String currencySymbol;
    private String formatCode = "General";
    private boolean sourceLinked;

    public NumberFormatInfo() {
        this(Locale.ROOT);
    }

    public NumberFormatInfo(Locale locale) {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
        this.decimalSeparator = String.valueOf(symbols.getDecimalSeparator());
        this.groupSeparator = String.valueOf(symbols.getGroupingSeparator());
        this.negativeSign = String.valueOf(symbols.getMinusSign());
        // The positive sign is not taken from the locale; it is "+" for every locale.
        this.positiveSign = "+";
        this.percentSymbol = String.valueOf(symbols.getPercent());
        // Locale.ROOT gets the generic currency sign U+00A4 in place of a locale symbol; any other
        // locale gets its own symbol.
        this.currencySymbol = locale.equals(Locale.ROOT) ? "\u00A4" : symbols.getCurrencySymbol();
    }

    public static NumberFormatInfo getInvariantInfo() {
        return INVARIANT;
    }

    public static NumberFormatInfo getCurrentInfo() {
        return CultureHelper.getCurrentCulture().getNumberFormat();
    }

    /// <summary>The number format a provider gives, or the current culture's.</summary>
    public static NumberFormatInfo getInstance(IFormatProvider provider) {
        // Checked in this order: the provider itself, a CultureHelper's number format, then the
        // provider's getFormat answer. A null provider, or any provider that gives no
        // NumberFormatInfo, falls through to the current culture.
        if (provider instanceof NumberFormatInfo) {
            return (NumberFormatInfo) provider;
        }
        if (provider instanceof CultureHelper) {
            return ((CultureHelper) provider).getNumberFormat();
        }
        if (provider != null) {
            Object format = provider.getFormat(NumberFormatInfo.class);
            if (format instanceof NumberFormatInfo) {
                return (NumberFormatInfo) format;
            }
        }
        return getCurrentInfo();
    }

    public String getNumberDecimalSeparator() {
        return decimalSeparator;
    }

    public String getNumberGroupSeparator() {
        return groupSeparator;
    }

    public String getNegativeSign() {
        return negativeSign;
    }

    public String getPositiveSign() {
        return positiveSign;
    }

    public String getPercentSymbol() {
        return percentSymbol;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getFormatCode() {
        return formatCode;
    }

    public void setFormatCode(String formatCode) {
        this.formatCode = formatCode;
    }

    public boolean isSourceLinked() {
        return sourceLinked;
    }

    public void setSourceLinked(boolean sourceLinked) {
        this.sourceLinked = sourceLinked;
    }

    public Object getFormat(Class<?> formatType) {
        return formatType == NumberFormatInfo.class ? this : null;
    }
}
