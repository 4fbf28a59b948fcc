/*
 * Base for composable entity predicates. Subclasses supply matches, and not, orWith and and wrap
 * this object, together with another filter where one is given, in the matching combinator. The
 * static helpers only forward to those instance methods.
 */
package com.spire.pdf.packages;

public abstract class Specification<TEntity> implements EntityFilter<TEntity>
{
    @Override
    public abstract boolean matches(TEntity entity);

    public EntityFilter<TEntity> not()
    {
        return new NotSpecification<TEntity>(this);
    }

    public EntityFilter<TEntity> orWith(EntityFilter<TEntity> other)
    {
        return new OrSpecification<TEntity>(this, other);
    }

    public EntityFilter<TEntity> and(EntityFilter<TEntity> other)
    {
        return new AndSpecification<TEntity>(this, other);
    }

    /**
     * Calls not on the argument, so a null specification throws NullPointerException.
     */
    public static <TNewEntity> EntityFilter<TNewEntity> notOf(Specification<TNewEntity> specification)
    {
        return specification.not();
    }

    public static <TNewEntity> EntityFilter<TNewEntity> orOf(Specification<TNewEntity> leftOperand, Specification<TNewEntity> rightOperand)
    {
        return leftOperand.orWith(rightOperand);
    }

    public static <TNewEntity> EntityFilter<TNewEntity> andOf(Specification<TNewEntity> leftOperand, Specification<TNewEntity> rightOperand)
    {
        return leftOperand.and(rightOperand);
    }

    /**
     * Returns false for every argument, including null, as does isEmptySpec below.
     */
    public static <TNewEntity> boolean isNone(Specification<TNewEntity> specification)
    {
        return false;
    }

    public static <TNewEntity> boolean isEmptySpec(Specification<TNewEntity> specification)
    {
        return false;
    }
}
