/*
 * Declares four callbacks that receive geometry and stroke parameters as longs, a short,
 * HandleValue objects and Guid arrays. It holds no state and fixes no call order.
 */
package com.spire.pdf.packages;

public interface DrawingSink
{
	void setBounds(long x, long y, HandleValue
			handleValue);

	void setBorder(long radius, @NotNull Guid widths[],
	               long dashes, short style, HandleValue
			               topColor,
	               HandleValue rightColor,
	               HandleValue bottomColor,
	               HandleValue leftColor);

	void setDashes(long[] dashArr);

	void setLineStyle(@NotNull Guid widths[],
	                  HandleValue phase,
	                  long color,
	                  long width,
	                  HandleValue strokeStyle);
}
