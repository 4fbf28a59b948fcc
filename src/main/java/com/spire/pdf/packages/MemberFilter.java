package com.spire.pdf.packages;

/**
 * Picks members found by {@link RuntimeType2#findMembers}: whether the member fits the criteria.
 */
public interface MemberFilter {
    /**
     * Return true to keep the member; the criteria arrive as the caller gave them.
     */
    boolean matches(MemberAccessor member, Object filterCriteria);
}
