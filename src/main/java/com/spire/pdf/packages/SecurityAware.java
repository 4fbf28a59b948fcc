package com.spire.pdf.packages;

/**
 * Contract for objects that carry a security policy.
 */
public interface SecurityAware {
    /**
     * Returns the object's security policy.
     *
     * @return current policy
     */
    SecurityPolicy getSecurityPolicy();

    /**
     * Applies security settings to the object.
     *
     * @param options requested security options
     */
    void applySecurity(SecurityParameters options);
}
