package com.spire.pdf.packages;

import java.util.Date;

/**
 * A date paired with an optional integer value.
 */
public class DateField
    implements DateSource
{
    public  AlgorithmIdentifier3 holder;

    public boolean hasValue()
    {
        if (holder.getParameters() != null)
        {
            return true;
        }

        return false;
    }

    public DateField(AlgorithmIdentifier3 holder)
    {
        this.holder = holder;
    }


    public int getIntValue()
    {
        if (holder.getParameters() == null)
        {
            throw new IllegalStateException(Messages2.format(""));
        }

        return holder.getParameters().toBigInteger().intValue();
    }


    /**
     * @return the stored date
     */
    public Date getDate()
    {
        return SecurityUtils.toDate(holder.getAlgorithm());
    }

    /**
     * @param date the date to store
     * @param salary the integer value to store
     */
    public DateField(Date date, int salary)
    {
        holder =  new AlgorithmIdentifier3(new CatalogSpec(date),  CachedNumberValue.of(salary)
        );

    }



}
