package com.aspose.email;

/**
 * Tells whether a date kept by a time zone is written as a UTC time: where it has no zone, or a UTC one.
 */
final class OwnerChecker {
    private OwnerChecker() {
    }

    static boolean a(IdentityInfo owner) {
        if (owner == null) {
            // No owner means no zone, which counts as UTC.
            return true;
        }
        String id = owner.getUniqueId();
        // Case is ignored; a null or any other id gives false.
        return "UTC".equalsIgnoreCase(id) || "Etc/UTC".equalsIgnoreCase(id) || "GMT".equalsIgnoreCase(id);
    }
}
