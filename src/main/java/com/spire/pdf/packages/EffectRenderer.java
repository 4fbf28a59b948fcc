/*
 * Applies image effects to a texture brush: the filtered effects each process the brush image
 * through one ImageProcessor, whose result then replaces the brush image.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.ICollection;

import java.util.Iterator;

public class EffectRenderer implements Renderer3
{
	public EffectRenderer() {
	}

	@Override
	public void applyEffects(Brush5 textureBrush, RenderingContext brushRenderingContext, ArrayList effects) {
		ICollection selected = EffectFilter.filter(effects);
		// With no effect selected, the brush image is left untouched and no processor is created.
		if (selected.size() == 0) {
			return;
		}
		ColorMode colorMode = null;
		try {
			colorMode = ImageUtils.detectImageType(textureBrush.getImageBytes());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		ColorModifier modifier = brushRenderingContext.getModifier();
		ImageProcessor proc = null;
		try {
			try {
				proc = new ImageProcessor(textureBrush);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			for (Iterator it = selected.iterator(); it.hasNext();) {
				((AbstractPaint) it.next()).processImage(proc, colorMode, modifier);
			}
			proc.finish();
			try {
				textureBrush.setImage(proc.getResult());
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} finally {
			// Runs even when an effect throws, so a created processor is always released.
			if (proc != null) {
				proc.dispose();
			}
		}
	}
}
