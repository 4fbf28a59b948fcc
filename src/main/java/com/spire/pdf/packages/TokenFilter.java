package com.spire.pdf.packages;

public class TokenFilter extends ExpressionFactory2
{
    private ModeFlag expectedDevice;

    public TokenFilter(Token token, Token argument)
     {
         super(token, argument);

         expectedDevice = (ModeFlag)TypeHandlerRegistry.getHandler(VariantConverter.typeOf(ModeFlag.class)).resolve(argument.getValue());
     }

/**
 * The return type is boolean,
 * @param device
 * @return boolean
 * which means accepts device render type.
 * */
     @Override
     public boolean accepts(RenderStateHolder device)
     {
         if (expectedDevice == device.getMode())
         {
             return true;
         }
         return false;
     }
}
