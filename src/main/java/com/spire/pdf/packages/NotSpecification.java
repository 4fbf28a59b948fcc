/*
 * Matches exactly the candidates that the wrapped filter rejects.
 */
package com.spire.pdf.packages;

//NOT
public class NotSpecification<TEntity> implements EntityFilter<TEntity>
{
    private EntityFilter<TEntity> inner;

    public NotSpecification(EntityFilter inner)
    {
        this.inner = inner;
    }

    @Override
    public boolean matches(TEntity candidate)
    {
        // A null inner filter fails here on the first call.
        return !this.inner.matches(candidate);
    }
}
