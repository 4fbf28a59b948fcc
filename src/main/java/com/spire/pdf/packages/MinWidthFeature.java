package com.spire.pdf.packages;

public class MinWidthFeature extends  ColorOperator
{
     public MinWidthFeature(EncodedText2 token, EncodedText2 argument) {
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
