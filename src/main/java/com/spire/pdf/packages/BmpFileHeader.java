package com.spire.pdf.packages;

public class BmpFileHeader extends HeaderBase {
    @Override
    public void checkHeader() {
        if (getHeader().getFlags() != 0 || getHeader().getMagic() != 0xF017
            || getHeader().getReserved() != 0 || getHeader().getLength() != 8)
            try {
				throw new Exception(ErrorMessages.getMessage(""));
			} catch (Exception e) {
				e.printStackTrace();
			}
    }


}
