/*
 * Holds a numeric value with a format code and a display unit and turns it into text. getText
 * divides the value by the display unit and then, if a format code is set, formats it as an OLE
 * automation date when the code is a date format or applies the code as a number format; otherwise
 * it chooses plain or scientific output by magnitude. The constructors chain to the one taking a
 * display unit, which the shorter forms set to 1.0.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class TextColumn extends Column
{
    private double value;

    private String formatCode;

    private String displayFormat;

    private double displayUnit;

    public String getDisplayFormat() {
        return displayFormat;
    }

    public TextColumn(int index, double value, String formatCode, String displayFormat)
    {
        this(index, value, formatCode);

        this.displayFormat = displayFormat;
    }

    @Override
    public float getWidth()
    {
        return (float)value;
    }

    public TextColumn(int index, double value, String formatCode)
    {
        this(index, value, formatCode, 1.0);
    }

    //Formats the value as an OLE automation date
    private String formatDate()
    {
        // Uses getWidth, the value cast to float and not divided by displayUnit, as the OA date.
        DateTime dt = DateTime.fromOADate(this.getWidth());

        String format = this.getFormatCode();

        if(!StringUtils2.isNotEmpty(format))
        {
            format = NumberFormatter.getDefaultFormat();
        }

        String netFormat = NumberFormatter2.normalizeFormat(format);
        String result = dt.toString(netFormat);

        return result;
    }

    public void setDisplayUnit(double displayUnit)
    {
        this.displayUnit = displayUnit;
    }

    @Override
    public boolean isEmpty()
    {
        String format = this.getFormatCode();

        return NumberFormatter2.isDateFormat(format);
    }

    @Override
    public String getText()
    {
        String result;
        // For example, value 1500 with displayUnit 1000 gives 1.5; a displayUnit of 0 yields an
        // infinite or NaN double rather than an exception.
        double unit = this.value / this.displayUnit;

        if(StringUtils2.isNotEmpty(this.formatCode))
        {
            if(this.isEmpty())
            {
                result = this.formatDate();
            }
            else
            {
                result = DecimalFormatter2.format(unit, this.formatCode);
            }
        }
        else
        {
            // Magnitudes below 1e-7 or above 999999999.99 use scientific form, e.g. 2e9, unless
            // MathUtil3.isZero accepts them; 0.5 stays plain.
            if ((Math.abs(unit) < 0.0000001d) || (Math.abs(unit) > 999999999.99d))
            {
                if (!MathUtil3.isZero(unit))
                    result = NumberFormatter.formatScientific(unit);
                else
                    result = NumberFormatter.formatNumber(unit);
            }
            else
            {
                result = NumberFormatter.formatNumber(unit);
            }
        }

        return result;
    }

    public TextColumn(int index, double value, String formatCode, double displayUnit)
    {
        super(index, 2);
        this.value = value;
        this.setFormatCode(formatCode);
        this.displayUnit = displayUnit;
    }

    public double getValue()
    {
        return this.value;
    }

    public String getFormatCode()
    {
        return this.formatCode;
    }

    public void setFormatCode(String value)
    {
        // Empty values and the two excluded codes are ignored, keeping the previous code, which is
        // null right after construction.
        if (StringUtils2.isNotEmpty(value)
                && !StringUtils2.equalsText(value, ExcludedFormatCode.decode(""))
                && !StringUtils2.equalsText(value, SkippedFormatCode.decode("")))
            this.formatCode = value;
    }
}
