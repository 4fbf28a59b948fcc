package com.spire.pdf.packages;

/**
 * Gives access to four operands held by the underlying value holder.
 * 
 * SchemeFactory extends {@link ValueHolder3}
 *
 */
public class SchemeFactory extends ValueHolder3 {
    
    
    /**
     * Constructs SchemeFactory instance with parentModel.
     * @param parentModel the model passed to the value holder.
     */
    public SchemeFactory(ComputedStyle parentModel){
        super(parentModel);
    }
    
    /**
     * Returns the operand stored under TOKEN_A, falling back to an empty ExpressionNode.
     */
    public Operand2 createFirstScheme(){
        Operand2 schemeAction = getOrDefault(TokenType2.TOKEN_A, ExpressionNode.emptyNode()).getValue().getOperand();
        return schemeAction;
    }
    
    /**
     * Returns the operand stored under TOKEN_B, falling back to an empty ExpressionNode.
     */    
    public Operand2 createSecondScheme(){
        Operand2 schemeAction = getOrDefault(TokenType2.TOKEN_B, ExpressionNode.emptyNode()).getValue().getOperand();
        return schemeAction;
    }
    
    /**
     * Returns the operand stored under TOKEN_C, falling back to an empty ExpressionNode.
     */    
    public Operand2 createThirdScheme(){
        Operand2 schemeAction = getOrDefault(TokenType2.TOKEN_C, ExpressionNode.emptyNode()).getValue().getOperand();
        return schemeAction;
    }
    
    /**
     * Returns the operand stored under TOKEN_D, falling back to an empty ExpressionNode.
     */    
    public Operand2 createFourthScheme(){
        Operand2 schemeAction = getOrDefault(TokenType2.TOKEN_D, ExpressionNode.emptyNode()).getValue().getOperand();
        return schemeAction;
    }
}
