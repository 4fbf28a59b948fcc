/*
 * Complex color with three double components, each kept between 0.0 and 1.0 inclusive by its
 * setter. The colour space is handed to the PdfComplexColor base, and the components are just
 * stored here.
 */
package com.spire.pdf.packages;

import com.spire.pdf.colorspace.PdfColorSpaces;
import com.spire.pdf.colorspace.PdfComplexColor;

public class NormalizedColor extends PdfComplexColor{

    /**
     * All three components start at 0.0 until a setter is called, because the constructor does not
     * set them.
     */
    private double component1;
    private double component2;
    private double component3;


    public NormalizedColor(PdfColorSpaces cs){
        super(cs);
    }

    public void setComponent1(double value){
        // Both ends are allowed, so 0.0 and 1.0 are accepted while 1.01 or -0.1 throws and leaves
        // the old value unchanged.
        if (value < 0.0 || value > 1.0){
            throw new IllegalArgumentException(ValidationMessages.getMessage(""));
        }
        component1 = value;

    }

    public double getComponent1(){
        return component1;
    }

    public double getComponent2(){
        return component2;
    }

    /**
     * Uses the same inclusive 0.0 to 1.0 check as the other two setters, but builds its exception
     * message from a different message source.
     */
    public void setComponent3(double value){
        if (value < 0.0 || value > 1.0){
            throw new IllegalArgumentException(ResourceStrings.decode(""));
        }
        component3 = value;
    }

    public double getComponent3(){
        return component3;
    }

    public void setComponent2(double value){
        if (value < 0.0 || value > 1.0){
            throw new IllegalArgumentException(ValidationMessages.getMessage(""));
        }
        component2 = value;
    }

}
