/*
 * Decides whether an object is a NamedValue that passes an optional name filter, an optional value
 * filter and an optional exact-match expression. Any part that is null is skipped. clone gives new
 * filter copies but shares the expression.
 */
package com.spire.pdf.packages;

public class FilterCriteria
        implements KeyMaterial
{
    /**
     * When set, a candidate must also be equal to this value after both filters have passed.
     */
    private NamedValue expression;

    private FilterPredicate nameFilter;

    private FilterPredicate valueFilter;

    public void setNameFilter(FilterPredicate nameFilter)
    {
        this.nameFilter = nameFilter;
    }

    public void setValueFilter(FilterPredicate valueFilter)
    {
        this.valueFilter = valueFilter;
    }

    /**
     * Checks run in order: type, then name filter, then value filter, then expression. The first
     * failure returns false. Any exception thrown by a filter or by equals is swallowed and also
     * gives false.
     */
    @Override
    public boolean matches(Object obj)
    {
        try
        {
            if (!(obj instanceof NamedValue))
            {

                return false;
            }

            NamedValue test = (NamedValue)obj;

            if (nameFilter != null && !nameFilter.matches(test.getName()))
            {

                return false;
            }

            if (valueFilter != null && !valueFilter.matches(test.getValue()))
            {

                return false;
            }

            if (expression == null)
            {

                return true;
            }

            return expression.equals(obj);
        }
        catch (Exception e)
        {
        }

        return false;
    }

    public FilterPredicate getNameFilter()
    {
        return nameFilter;
    }

    public FilterPredicate getValueFilter()
    {
        return valueFilter;
    }

    /**
     * Filters are cloned so the copy can be changed separately, but the expression reference is
     * shared between the original and the copy.
     */
    @Override
    public Object clone()
    {
        FilterCriteria c = new FilterCriteria();

        c.expression = expression;

        if (nameFilter != null)
        {
            c.setNameFilter((FilterPredicate)nameFilter.clone());
        }

        if (valueFilter != null)
        {
            c.setValueFilter((FilterPredicate)valueFilter.clone());
        }

        return c;
    }

    public void setExpression(NamedValue expression)
    {
        this.expression = expression;
    }

    public NamedValue getExpression()
    {
        return expression;
    }
}
