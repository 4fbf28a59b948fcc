/*
 * A state condition built from a token pair: the value token's text is converted to a clip-path
 * type through the registered type handler. matches holds only when the render state returns that
 * same instance, since it compares references.
 */
package com.spire.pdf.packages;

public class ClipPathToken extends StateCondition {

    private ClipPathType clipPath;
    public ClipPathToken(Token tk, Token val) {
        super(tk, val);
        clipPath = (ClipPathType)TypeHandlerRegistry.getHandler(VariantConverter.typeOf(ClipPathType.class)).fromValue(val.getText());
    }

    @Override
    public boolean matches(RenderStateHolder state) {
        return (clipPath == state.getClipPath());
    }

}
