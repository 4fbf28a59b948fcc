package com.aspose.email;

    /**
     * Identifies the data file type to create.
     * This enum is used to create an Outlook data file.
     */
    public final class FileFormat extends com.aspose.email.system.Enum {
        /**
         * Creates a .pst file for Personal Folders or Personal Address Book storage.
         */
        public static final int Pst = 0;
        
        /**
         * Creates an .ost file for Offline Folders.
         */
        public static final int Ost = 1;

        static {
            register(new SimpleEnum(FileFormat.class, Integer.class) {{
                addConstant(StringDecoder.decode(new byte[]{}), Pst);
                addConstant(StringDecoder.decode(new byte[]{}), Ost);
            }});
        }

        private FileFormat() {
        }
    }
