package com.spire.pdf.packages;

public class ColorOperator extends OperatorPair {
   public ColorOperator(EncodedText2 token, EncodedText2 argument) {
      super(token, argument);
   }

   @Override
   public boolean matchDevice(RenderStateHolder device) {
      return this.getOperand().getValue() == device.getDefaultTransform().getY();
   }
}
