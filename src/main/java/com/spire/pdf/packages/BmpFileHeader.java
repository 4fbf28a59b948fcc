/*
 * Checks four fields of the inherited header against fixed expected values.
 */
package com.spire.pdf.packages;

public class BmpFileHeader extends HeaderBase {
    @Override
    public void checkHeader() {
        // A mismatch only prints a stack trace, and the method still returns normally to its
        // caller.
        if (getHeader().getVersion() != 0 || getHeader().getIndex() != 0xF017
            || getHeader().getKind() != 0 || getHeader().getTimestamp() != 8)
            try {
				throw new Exception(ErrorMessages.getMessage(""));
			} catch (Exception e) {
				e.printStackTrace();
			}
    }


}
