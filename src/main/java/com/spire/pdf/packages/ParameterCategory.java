package com.spire.pdf.packages;

import java.util.UUID;

/**
 * Image encoder parameter categories that the image code looks for in a {@link PooledItemArray}
 * besides the {@link NameConstants} ones: the save flag, whose values say how a multi-frame image
 * is saved (first frame, next page, last frame, flush). Categories compare as objects, so the
 * save flag is a category of its own.
 */
public final class ParameterCategory {
    /**
     * A random UUID made when the class loads, so it differs between runs. Only this object
     * identifies the save flag.
     */
    public static final NameConstants SAVE_FLAG = new NameConstants(Guid.fromUuid(UUID.randomUUID()));

    private ParameterCategory() {
    }
}
