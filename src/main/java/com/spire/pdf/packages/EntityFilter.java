package com.spire.pdf.packages;

/**
 * Interface defining the filtering criteria for entity objects
 */
public interface EntityFilter<TEntity>
{
    /**
     * Determines whether the specified entity matches the defined filter criteria
     *
     * @param item The entity object to evaluate against the filter conditions
     * @return true if the entity meets all filter requirements; false otherwise
     */
    boolean matches(TEntity item);
}
