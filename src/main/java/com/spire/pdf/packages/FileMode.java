package com.spire.pdf.packages;

/**
 * How a file stream opens its file: create it (failing if it exists, or replacing it), open it
 * (it must exist, or it is created), empty it, or open it to add at its end.
 */
public final class FileMode extends EnumBase {
    /**
     * FileHandle.open and FileStream2 take these numbers as the mode. For example, 3 opens an
     * existing file and 2 replaces one.
     */
    public static final int CREATE_NEW = 1;
    public static final int CREATE = 2;
    public static final int OPEN = 3;
    public static final int OPEN_OR_CREATE = 4;
    public static final int TRUNCATE = 5;
    public static final int APPEND = 6;

    private FileMode() {
    }

    static {
        // The names are registered with the same numbers as the constants above, so keep the two
        // in step.
        EnumBase.register(new EnumRegistration(FileMode.class, Integer.class) {
            {
                addConstant("CreateNew", CREATE_NEW);
                addConstant("Create", CREATE);
                addConstant("Open", OPEN);
                addConstant("OpenOrCreate", OPEN_OR_CREATE);
                addConstant("Truncate", TRUNCATE);
                addConstant("Append", APPEND);
            }
        });
    }
}
