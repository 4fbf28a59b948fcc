package com.aspose.email.internal.ah;

/**
 * Where a writer puts the markers of a section when it finishes one: nowhere (DEFAULT), at
 * its beginning, or at its end.
 */
public final class WriteMode {
    /**
     * ResourceWriter tests only for DEFAULT; BEGIN and END act alike there.
     */
    public static final int DEFAULT = 0;
    public static final int BEGIN = 1;
    public static final int END = 2;

    private WriteMode() {
    }
}
