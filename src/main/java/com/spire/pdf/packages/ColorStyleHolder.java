/*
 * Holds a single ColorStyle as a link in a color chain: copy clones it, applyColor replaces it,
 * and toColor resolves it against a theme provider.
 */
package com.spire.pdf.packages;

public class ColorStyleHolder extends ColorChain
{
   private ColorStyle color;
   
   public void setColor(ColorStyle value)
   {
      color = value;
   }
   
   @Override
   public ColorStyle copy()
   {
      // A null color stays null in the copy; copyTo then carries over the base-class state.
      ColorStyleHolder result = new ColorStyleHolder();
   
      if (getColor() != null)
      {
         result.setColor(getColor().copy());
      }
   
      copyTo(result);
   
      return result;
   }
   
   public ColorStyle getColor()
   {
      return color;
   }
   
   @Override
   public void applyColor(ColorStyle color0)
   {
      setColor(color0);
   }
   
   @Override
   public Color3 toColor(ThemeProvider provider)
   {
      if (getColor() != null)
      {
         // Resolves with the provider and a null second argument; with no color held, Color3.empty
         // is returned instead of null.
         return getColor().resolve(provider, null);
      }
      else
      {
         return Color3.empty;
      }
   }
}
