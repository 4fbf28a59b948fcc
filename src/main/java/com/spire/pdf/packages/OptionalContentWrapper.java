/*
 * Wraps a PDF array of optional content group references together with a parallel list of
 * OptionalContentLayer objects built from it. addLayer and removeLayer change both collections so
 * they stay matched. The lookups scan only layerItems, comparing through
 * StringHelper.compareEqual, and the first match wins. toLayerDefines turns the list into
 * PageLayerDefine entries.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PageLayerDefine;
import com.spire.pdf.interfacess.IPdfWrapper;

import java.util.Iterator;

public class OptionalContentWrapper implements IPdfWrapper {
	public PdfArray layers;

	public List layerItems;

	public OptionalContentWrapper(PdfArray ocgs) {
		this.layers = ocgs;
		this.layerItems = new List<>();
		// A null array leaves layers null and layerItems empty.
		if (ocgs != null) {
			Iterator iterator = ocgs.iterator();
			while (iterator.hasNext()) {
				// Every entry must be a PdfReference2, or the cast throws ClassCastException.
				PdfReference2 currentObj = (PdfReference2) iterator.next();
				layerItems.add(new OptionalContentLayer(
						VariantConverter.castTo(currentObj.getObject(), PdfDictionary.class), false));
			}
		}

	}

	@Override
	public PdfObject2 getElement() {
		return layers;
	}

	public OptionalContentLayer findLayerByName(String name) {
		OptionalContentLayer returnObj = null;
		Iterator<OptionalContentLayer> iterator = layerItems.iterator();
		while (iterator.hasNext()) {
			OptionalContentLayer layer = iterator.next();

			if (StringHelper.compareEqual(layer.getName(), name, (short) 1)) {
				returnObj = layer;
				break;
			}
		}
		return returnObj;
	}

	/**
	 * Returns null and changes nothing when no layer has that name. Otherwise, removal from layers
	 * depends on PdfArray matching the new reference to the stored one.
	 */
	public PdfObject2 removeLayer(String name) {
		OptionalContentLayer layer = findLayerByName(name);
		PdfObject2 reference = null;
		if (layer != null) {
			reference = new PdfReference2(layer);
			layers.remove(reference);
			layerItems.remove(layer);
		}

		return reference;
	}

	/**
	 * An id already in use is refused, so nothing is added and null is returned; names are not
	 * checked.
	 */
	public PdfObject2 addLayer(String layersName, String layerId, boolean isDefaultState) {
		PdfObject2 reference = null;
		if (!hasLayerId(layerId)) {
			OptionalContentLayer layer = new OptionalContentLayer(layersName, layerId, isDefaultState);
			reference = new PdfReference2(layer);
			layers.add(reference);
			layerItems.add(layer);

		}
		return reference;
	}

	public boolean hasLayerId(String layerId) {
		boolean isContain = false;
		Iterator<OptionalContentLayer> iterator = layerItems.iterator();
		while (iterator.hasNext()) {
			if (StringHelper.compareEqual(iterator.next().getLayerId(), layerId, (short) 1)) {
				isContain = true;
				break;
			}
		}
		return isContain;
	}

	public OptionalContentLayer findLayerById(String layerId) {
		Iterator<OptionalContentLayer> iterator = layerItems.iterator();
		OptionalContentLayer returnObj = null;
		while (iterator.hasNext()) {
			OptionalContentLayer layer = iterator.next();
			if (StringHelper.compareEqual(layer.getLayerId(), layerId, (short) 1)) {
				returnObj = layer;
				break;
			}
		}
		return returnObj;
	}

	public String getLayerIdByName(String layerName) {
		// An empty string, not null, means no match.
		String layerId = "";
		Iterator<OptionalContentLayer> iterator = layerItems.iterator();
		while (iterator.hasNext()) {
			OptionalContentLayer layer = iterator.next();
			if (StringHelper.compareEqual(layer.getLayerId(), layerName, (short) 1)) {
				layerId = layer.getLayerId();
				break;
			}
		}
		return layerId;
	}

	public List toLayerDefines() {
		List layerDefines = new List();
		if (layerItems != null) {
			Iterator<OptionalContentLayer> iterator = layerItems.iterator();
			while (iterator.hasNext()) {
				OptionalContentLayer layer = iterator.next();
				// Order follows layerItems, and every define gets true as its flag.
				layerDefines.add(new PageLayerDefine(layer.getLayerId(), layer.getName(), true));
			}
		}
		return layerDefines;
	}
}
