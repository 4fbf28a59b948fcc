/*
 * Orders strings by the float that Base64Encoder3.toSingle reads from the second '|'-separated
 * field. The constructor ignores its argument.
 */
package com.spire.pdf;

import com.spire.pdf.packages.Base64Encoder3;
import com.spire.pdf.packages.StringHelper;

import java.util.Comparator;

public class PdfPageBaseClosure3 implements Comparator<String> {

	public PdfPageBaseClosure3(PdfPageBase base0) {
	}

	@Override
	public int compare(String x, String y) {
		float row = Base64Encoder3.toSingle(StringHelper.split(x, '|')[1]);
		float rowa = Base64Encoder3.toSingle(StringHelper.split(y, '|')[1]);
        
        // If either value is NaN, both tests fail and 1 is returned.
        if (row == rowa){
            return 0;
        }
        
        if (row < rowa){
            return -1;
        }
        
        return 1;
	}

}
