/*
 * Wraps an EntityFilter and reports a match exactly when the wrapped filter does not, calling it
 * once per object.
 */
package com.spire.pdf.packages;

/**
 * 
 * Predicate with boolean not operation applied
 * 
 *
 */
public class NegatedPredicate<TEntity> implements EntityFilter<TEntity>
{

	public NegatedPredicate(EntityFilter<TEntity> condition)
	{
		this.delegate = condition;
	}

	@Override
	public boolean matches(TEntity obj)
	{
		if (!this.delegate.matches(obj))
			return true;
		return false;
	}

	private EntityFilter<TEntity> delegate;
}
