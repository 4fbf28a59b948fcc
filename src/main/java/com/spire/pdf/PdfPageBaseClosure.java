/*
 * Orders strings by the whole number that Base64Encoder3.toInt32 reads from the text before the
 * first '|'. The constructor ignores its argument, and strings with equal numbers compare as 0
 * whatever follows.
 */
package com.spire.pdf;

import com.spire.pdf.packages.Base64Encoder3;
import com.spire.pdf.packages.StringHelper;

import java.util.Comparator;

public class PdfPageBaseClosure implements Comparator<String> {

	public PdfPageBaseClosure(PdfPageBase base0) {
	}

	@Override
	public int compare(String x, String y) {
		int row = Base64Encoder3.toInt32(StringHelper.split(x, '|')[0]);
		int rowa = Base64Encoder3.toInt32(StringHelper.split(y, '|')[0]);
        
        // Values are compared directly rather than by subtraction, so large values of opposite
        // sign cannot overflow into the wrong sign.
        if (row == rowa){
            return 0;
        }
        
        if (row < rowa){
            return -1;
        }
        
        return 1;
	}

}
