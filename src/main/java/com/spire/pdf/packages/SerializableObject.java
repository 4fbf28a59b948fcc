package com.spire.pdf.packages;

/**
 * An identity (.NET IIdentity), as {@link TypedName} gives it: its name, the name of the way it was
 * authenticated, and whether it is authenticated.
 */
public interface SerializableObject {
    /**
     * The identity's name.
     */
    String getName();

    /**
     * The name of the way it was authenticated.
     */
    String getDisplayName();

    /**
     * Whether the identity is authenticated.
     */
    boolean isEnabled();
}
