/*
 * Matches an entity when either of two filters matches; the right filter is not consulted once the
 * left one matches.
 */
package com.spire.pdf.packages;

public class OrSpecification<TEntity> implements EntityFilter<TEntity> {
    private EntityFilter<TEntity> left;
    private EntityFilter<TEntity> right;

    public OrSpecification(EntityFilter<TEntity> left, EntityFilter<TEntity> right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public boolean matches(TEntity entity) {
        return left.matches(entity) || right.matches(entity);
    }
}
