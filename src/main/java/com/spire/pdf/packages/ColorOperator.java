/*
 * Matches a device only when this pair's operand value equals, by ==, the Y of the device's
 * default transform.
 */
package com.spire.pdf.packages;

public class ColorOperator extends OperatorPair {
   public ColorOperator(Token token, Token argument) {
      super(token, argument);
   }

   @Override
   public boolean matchDevice(RenderStateHolder device) {
      return this.getOperand().getValue() == device.getDefaultTransform().getY();
   }
}
