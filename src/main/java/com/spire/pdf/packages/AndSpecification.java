/*
 * Combines two filters into one that matches a candidate only when both of them match it.
 */
package com.spire.pdf.packages;

//AND
public class AndSpecification<TEntity> implements EntityFilter<TEntity>
{
    private EntityFilter<TEntity> left;
    private EntityFilter<TEntity> right;

    public AndSpecification(EntityFilter left, EntityFilter right)
    {
        this.left = left;
        this.right = right;
    }

    @Override
    public boolean matches(TEntity candidate)
    {
        // Because && short-circuits, the right filter is asked only when the left one has already
        // matched.
        if (this.left.matches(candidate) && this.right.matches(candidate))
        {
            return true;
        }

        return false;
    }
}
