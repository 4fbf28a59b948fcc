/*
 * Produces tick items for a date axis whose data values are OLE Automation dates. generateTicks
 * first calls chooseDateUnit, which stores on the axis a label unit (offset) and label step (min
 * value) from the average data spacing, and a minor unit (rotation) from the smallest gap. It then
 * walks from the minimum to the maximum one minor unit at a time. A labeled TextColumn is placed
 * wherever the label step lands, and a plain CategoryPoint everywhere else. addUnits reads unit 1
 * as days, 3 as years and anything else as months.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class DateAxisLayout extends AxisBase
{
    public DateAxisLayout(Axis axis)
    {
        super(axis);
    }

    /**
     * Leaves the axis unchanged when both rotation and offset are already non-zero. The data needs
     * at least two items, because the average divides by length minus one.
     */
    private void chooseDateUnit(AbstractTextItem[] data)
    {
        if(this.axis.getRotation() != 0 && this.axis.getOffset() != 0)
        {
            return;
        }
        else
        {
            DateTime min = DateTime.fromOADate(data[0].getWidth());
            DateTime max = DateTime.fromOADate(data[data.length-1].getWidth());
            // Average whole-day gap between the first and last items. Example: 0 and 730 days over
            // 3 items gives 365, which selects years with step 1.
            int days = Math.abs(DateTime.op_Subtraction(max, min).getDays()) / (data.length - 1);

            if(days == 0)
            {
                days = 1;
            }

            if (this.axis.getOffset() == 0)
            {
                if (days >= 365)
                {
                    this.axis.setOffset(3);
                    // Integer division sets the step: a 400-day average gives 1 year, and a 60-day
                    // average gives 2 months. A min value that is already set, rather than NaN, is
                    // kept.
                    this.axis.setMinValue(Double.isNaN(this.axis.getMinValue()) ? days / 365 : this.axis.getMinValue());
                }
                else if (days >= 28)
                {
                    this.axis.setOffset(2);
                    this.axis.setMinValue(Double.isNaN(this.axis.getMinValue()) ? days / 28 : this.axis.getMinValue());
                }
                else
                {
                    this.axis.setOffset(1);
                    this.axis.setMinValue(Double.isNaN(this.axis.getMinValue()) ? days : this.axis.getMinValue());
                }
            }

            // Starting at 365 caps the smallest gap, so any gap of a year or more selects years.
            days = 365;

            for (int i = 0; i < (data.length - 1); i++)
            {
                min = DateTime.fromOADate(data[i].getWidth());
                max = DateTime.fromOADate(data[i + 1].getWidth());
                days = Math.min(days, Math.abs(DateTime.op_Subtraction(max, min).getDays()));
            }

            // Rotation is set here even when an offset was already supplied.
            if (days >= 365)
            {
                this.axis.setRotation(3);
            }
            else if (days >= 28)
            {
                this.axis.setRotation(2);
            }
            else
            {
                this.axis.setRotation(1);
            }

        }
    }

    /**
     * Days accept fractions, but years and months truncate value to int, so a step of 1.5 months
     * adds 1 month.
     */
    public static DateTime addUnits(DateTime time, double value, int unit)
    {
        switch (unit)
        {
            case 1:
                return time.addDays(value);
            case 3:
                return time.addYears((int)value);
            default:
                return time.addMonths((int)value);
        }
    }

    @Override
    public AbstractTextItem[] generateTicks(AbstractTextItem[] data)
    {
        chooseDateUnit(data);

        // Style minimum and maximum replace the data ends when they are not NaN.
        DateTime min = DateTime.fromOADate(Double.isNaN(this.axis.getStyles().getMinimum()) ? data[0].getWidth() : this.axis.getStyles().getMinimum());
        DateTime max = DateTime.fromOADate(Double.isNaN(this.axis.getStyles().getMaximum()) ? data[data.length - 1].getWidth() : this.axis.getStyles().getMaximum());

        // n counts the minimum plus one slot per minor step until max is reached or passed.
        // Example: Jan 1 to Apr 1 in months gives Jan, Feb, Mar and Apr, so n is 4.
        int n = 1;

        for(DateTime cur = min; DateTime.op_LessThan(cur, max); cur = addUnits(cur, 1, this.axis.getRotation()))
        {
            n++;
        }

        DateTime s = min;
        DateTime cur = min;
        int i = 0;

        AbstractTextItem[] values = new AbstractTextItem[n];
        while (i < n)
        {
            // s holds the next label date, so position 0 is always labeled. Later positions are
            // labeled only when minor steps land exactly on s.
            if(DateTime.equals(s,cur))
            {
                values[i] = new TextColumn(i, cur.toOADate(), this.axis.getText(), this.axis.getParentScale());
                s = addUnits(s, this.axis.getMinValue(), this.axis.getOffset());
            }
            else
            {
                values[i] = new CategoryPoint(i, (float)cur.toOADate(),false);
            }

            cur = addUnits(cur, 1, this.axis.getRotation());
            i++;
        }

        return getOuterBounds(values);
    }
}
