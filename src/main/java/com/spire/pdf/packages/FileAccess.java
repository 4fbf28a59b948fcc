package com.spire.pdf.packages;

/**
 * What a file stream may do with its file: read it, write it, or both.
 */
public final class FileAccess extends EnumBase {
    /**
     * READ_WRITE equals READ | WRITE, so the values also work as bit flags: 3 & WRITE is non-zero.
     */
    public static final int READ = 1;
    public static final int WRITE = 2;
    public static final int READ_WRITE = 3;

    private FileAccess() {
    }

    static {
        // The names are registered with the same numbers as the constants above, so keep the two
        // in step.
        EnumBase.register(new EnumRegistration(FileAccess.class, Integer.class) {
            {
                addConstant("Read", READ);
                addConstant("Write", WRITE);
                addConstant("ReadWrite", READ_WRITE);
            }
        });
    }
}
