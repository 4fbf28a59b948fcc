/*
 * Matches a device when the argument's number is at most the measure of the device's default
 * transform, e.g. 300 against 320.
 */
package com.spire.pdf.packages;

public class MinWidthFeature extends  ColorOperator
{
     public MinWidthFeature(Token token, Token argument) {
         super(token, argument);
     }

    @Override
    public boolean matchDevice(RenderStateHolder device)
    {
       if (this.getArgumentValue().getNumber() <= device.getDefaultTransform().getMeasure()) {
            return true;
        }
        return false;
    }

}
