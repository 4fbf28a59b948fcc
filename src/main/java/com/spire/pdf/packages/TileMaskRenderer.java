package com.spire.pdf.packages;

public class TileMaskRenderer extends RoiMaskGenerator {
	private FilteredSource source;
	private int[][] componentMasks;
	private boolean anyPixelSet;
	private int[] scratchRow;
	private int[] firstHalfMax;
	private int[] secondHalfMax;
	
	public TileMaskRenderer(RegionSpec[] regions, int nrComponents, FilteredSource source)  {
		// Call super class constructor
		super(regions, nrComponents);

		componentMasks = new int[nrComponents][];
		this.source = source;
	}

	@Override
	public boolean getRoiMask(DefaultColorOutput db, WaveletNode subband, int magbits, int c) {
		int x = db.x;
		int y = db.y;
		int w = db.width;
		int h = db.height;
		int tileW = subband.width;
		int[] maskData = (int[]) db.getData();

		// Build the mask of this component on first use
		if (!maskBuilt[c]) {
			buildComponentMask(subband, magbits, c);
			maskBuilt[c] = true;
		}
		if (!anyPixelSet) {
			return false;
		}

		// Copy the requested block out of the component mask
		int[] mask = componentMasks[c];
		int srcIndex = (y + h - 1) * tileW + x + w - 1;
		int dstIndex = w * h - 1;
		int lineSkip = tileW - w;
		for (int row = h; row > 0; row--) {
			for (int col = w; col > 0; col--) {
				maskData[dstIndex] = mask[srcIndex];
				dstIndex--;
				srcIndex--;
			}
			srcIndex -= lineSkip;
		}
		return true;
	}
	
	@Override
	public String toString(){
		return StreamFactory.decode("");
	}
	
	@Override
	public void buildComponentMask(WaveletNode subband, int magbits, int c) {
		// Initialize
		RegionSpec[] regions = rois;
		int s = magbits;
		int tulx = subband.startX;
		int tuly = subband.startY;
		int w = subband.width;
		int h = subband.height;
		int mask[];
		int maxDimension = (w > h) ? w : h;
		
		// Check size of 'componentMasks[c]'
		if (componentMasks[c] == null || componentMasks[c].length < (w * h)) {
			componentMasks[c] = new int[w * h];
			mask = componentMasks[c];
		} else {
			mask = componentMasks[c];
			for (int i=w*h-1; i>=0; --i) {
				mask[i] = 0;
			}
		}

		if (firstHalfMax == null || firstHalfMax.length < (maxDimension+1) / 2) {
			firstHalfMax = new int[(maxDimension+1) / 2];
		}
		
		if (secondHalfMax == null || secondHalfMax.length < (maxDimension+1) / 2) {
			secondHalfMax = new int[(maxDimension+1) / 2];
		}

		anyPixelSet = false;
		for (int i=regions.length - 1; i >= 0; --i) {
			if (regions[i].component != c) {
				continue;
			}
			if (regions[i].isReference) {
				ObjectReference2 crps = regions[i].reference;
				// The character mask and the source must have the same size
				if ((source.getBufferSize() != crps.getWidth())
						|| (source.getCounter() != crps.getHeight())) {
					throw new ArgumentException2(StringHelperA.decode(""));
				}

				// check if they share an area
				int ax0, ay0;
				int bx0, by0;
				int ax1, ay1, bx1, by1;
				ax0 = source.getOffset();
				ay0 = source.getStatus();
				ax1 = ax0 + source.getBufferSize() - 1;
				ay1 = ay0 + source.getCounter() - 1;
				bx0 = tulx;
				by0 = tuly;
				if (ax0 > bx0 + w || ay0 > by0 + h || ax1 < bx0 || ay1 < by0) {
					// No area sharing, continue
					continue;
				}
				
				// Set mask values
				// Shift rectangle origins
				ax0 -= bx0;
				ax1 -= bx0;
				bx1 = w - 1;
				ay0 -= by0;
				ay1 -= by0;
				by1 = h - 1;

				// Fix patched pixels outside mask area
				int xPatchStart = 0;
				int yPatchStart = 0;
				
				if (ax0 < 0) {
					// Patched pixels start before mask area
					xPatchStart = -ax0;
					// Start right on the tile edge
					ax0 = 0;
				}
				if (ay0 < 0) {
					// Patched pixels start before mask area
					yPatchStart = -ay0;
					// Start right on the tile edge
					ay0 = 0;
				}


				// Scan the pixels of the characters mask and update the ROI
				// mask of the current tile
				int val = s;
				int maxMaskW, maxMaskH;
				maxMaskW = (ax1 > bx1 ? w - ax0 : ax1 + 1 - ax0);
				maxMaskH = (ay1 > by1 ? h - ay0 : ay1 + 1 - ay0);
				
				DefaultColorOutput crmbd = new DefaultColorOutput();
				int checker = -ObjectReference2.BACKGROUND;
				int countNlSet = 0; 
				int mIndex;
				crmbd.x = xPatchStart;
				crmbd.width = maxMaskW;
				crmbd.height = 1;
				
				mIndex = w*(ay0+maxMaskH-1)+ax0+maxMaskW-1;
				int colNumToHandle = maxMaskW ;
				int lineSkip = w - colNumToHandle;
				for(int mh = maxMaskH ; mh > 0 ; mh--){
					crmbd.y = yPatchStart+mh-1;
					crmbd = (DefaultColorOutput) crps.getCompData(crmbd, 0);
					int[] crmdada = crmbd.getData();
					for(int mw = colNumToHandle ; mw > 0; mw--, mIndex--) {
						if(crmdada[mw-1] != checker) {
							countNlSet++;
							mask[mIndex] = val;
						}
					}
					mIndex -= lineSkip;
				}
				
				if(countNlSet != 0) {
					anyPixelSet = true;
				}

			} else if (regions[i].isRectangle) {
				int mrx0, mry0, mrx1, mry1;
				int mask_w, mask_h;
				int top_left_mask_x, top_left_mask_y;
				// Get ROI coordinates
				mrx0 = regions[i].left;
				mry0 = regions[i].top;
				mrx1 = mrx0 + regions[i].width - 1;
				mry1 = mry0 + regions[i].height - 1;
				
				// check if they share an area
				if (mrx0 > tulx + w || mry0 > tuly + h || mrx1 < tulx || mry1 < tuly) {
					// No area sharing, continue
					continue;
				}
				
				// Then the regions share mask area	
				anyPixelSet = true;
				
				// Set mask values
				// Shift rectangle origins
				mrx0 -= tulx;
				mry0 -= tuly;
				mrx1 -= tulx;
				mry1 -= tuly;
				mrx0 = (mrx0 < 0) ? 0 : mrx0;
				mry0 = (mry0 < 0) ? 0 : mry0;
				mask_w = (mrx1 > w - 1 ? w - mrx0 : mrx1 + 1 - mrx0);
				mask_h = (mry1 > h - 1 ? h - mry0 : mry1 + 1 - mry0);
				top_left_mask_x = mrx0;
				top_left_mask_y = mry0;
				//update the ROI mask by scanning the rectangle
				int val = s;
				
				for (int my=top_left_mask_y+mask_h-1, mix; my >= top_left_mask_y; --my) {
					for (mix=top_left_mask_x + mask_w-1; mix >= top_left_mask_x; --mix) {
						mask[w*my + mix] = val;
					}
				}
			} else {
				// get center and radius of current ROI
				int centerX, centerY, radius;
				centerX = regions[i].originX - tulx;
				centerY = regions[i].originY - tuly;
				radius = regions[i].length;
				// update the ROI mask by scanning the circle
				int val = s;
				for (int y=h-1; y >= 0; --y) {
					for (int x=w-1; x >= 0; --x) {
						if ((x - centerX) * (x - centerX) + (y - centerY) * (y - centerY) < radius * radius) {
							mask[w*y+x] = val;
							anyPixelSet = true;
						}
					}
				}
			}
		}
		if (subband.hasChildren) {

	        int coeffNum1, coeffNum2, start, end;
	        LayoutMetrics2 loAns;
	        loAns = subband.getLowFilter();

	        LayoutMetrics2 hiAns;
	        hiAns = subband.getFilter();

	        coeffNum1 =  loAns.getLineGap() + loAns.getAscent();
	        coeffNum2 =  loAns.getDescent() + loAns.getLeading();
	        coeffNum1 = (coeffNum1 > coeffNum2)? coeffNum1 : coeffNum2;
	        start = coeffNum1;
	        coeffNum1 =  hiAns.getLineGap() + hiAns.getAscent();
	        coeffNum2 =  hiAns.getDescent() + hiAns.getLeading();
	        coeffNum1 = (coeffNum1 > coeffNum2)?coeffNum1:coeffNum2;
	        end = coeffNum1;
	        start = (start > end)? start:end;
			scratchRow = new int[maxDimension + start];
			if (anyPixelSet)
				this.dilateTileEdges(subband, w, h, c);
		}

	}
	
	// Dilates the mask over this subband, first along its rows and then along
	// its columns, by the supports of its filters, then does the same for its children.
	private void dilateTileEdges(WaveletNode subband, int tileW, int tileH, int c) {
		int tulx = subband.left;
		int tuly = subband.top;
		int W = subband.width;
		int H = subband.height;
		int max = 0;					// the max filter value
		int index = 0;
		int[] maskData = componentMasks[c];
		int[] lowMax = firstHalfMax;
		int[] highMax = secondHalfMax;
		int[] scratch = scratchRow;
		int parity = 0;
		if (!subband.hasChildren) {
			return;
		}

		// Horizontal filter
		LayoutMetrics2 filter = subband.getFilter();
		int lowNeg = filter.getLineGap();
		int highNeg = filter.getDescent();
		int lowPos = filter.getAscent();
		int highPos = filter.getLeading();
		int lowLen = lowNeg + lowPos + 1;
		int highLen = highNeg + highPos + 1;
		parity = subband.startX % 2;
		int lowLast;
		int highLast;
		if (W % 2 == 0) {
			highLast = lowLast = W / 2 - 1;
		} else if (parity == 0) {
			lowLast = (W + 1) / 2 - 1;
			highLast = W / 2 - 1;
		} else {
			highLast = (W + 1) / 2 - 1;
			lowLast = W / 2 - 1;
		}
		int border = lowNeg > highNeg ? lowNeg : highNeg;
		int tail = lowPos > highPos ? lowPos : highPos;
		int k;
		for (k = border - 1; k >= 0; k--) {
			scratch[k] = 0;
		}
		for (k = border + W - 1 + tail; k >= W; k--) {
			scratch[k] = 0;
		}
		int lineEnd = (tuly + H) * tileW + tulx + W - 1;
		for (int row = H - 1; row >= 0; row--) {
			lineEnd -= tileW;
			index = lineEnd;
			// Copy the row into the scratch buffer
			k = W - 1 + border;
			for (int n = W; n > 0; n--) {
				scratch[k--] = maskData[index--];
			}
			int pos = border + parity + 2 * lowLast + lowPos;
			for (int n = lowLast; n >= 0; n--) {
				k = pos;
				for (int len = lowLen; len > 0; len--) {
					if (scratch[k] > max) {
						max = scratch[k];
					}
					k--;
				}
				lowMax[n] = max;
				max = 0;
				pos -= 2;
			}
			pos = border - parity + 2 * highLast + 1 + highPos;
			for (int n = highLast; n >= 0; n--) {
				k = pos;
				for (int len = highLen; len > 0; len--) {
					if (scratch[k] > max) {
						max = scratch[k];
					}
					k--;
				}
				highMax[n] = max;
				max = 0;
				pos -= 2;
			}
			// Write the high half and then the low half back, from the end of the row
			index = lineEnd;
			for (int n = highLast; n >= 0; n--) {
				maskData[index--] = highMax[n];
			}
			for (int n = lowLast; n >= 0; n--) {
				maskData[index--] = lowMax[n];
			}
		}

		// Vertical filter
		filter = subband.getLowFilter();
		lowNeg = filter.getLineGap();
		highNeg = filter.getDescent();
		lowPos = filter.getAscent();
		highPos = filter.getLeading();
		lowLen = lowNeg + lowPos + 1;
		highLen = highNeg + highPos + 1;
		parity = subband.startY % 2;
		if (H % 2 == 0) {
			highLast = lowLast = H / 2 - 1;
		} else if (parity == 0) {
			lowLast = (H + 1) / 2 - 1;
			highLast = H / 2 - 1;
		} else {
			highLast = (H + 1) / 2 - 1;
			lowLast = H / 2 - 1;
		}
		border = lowNeg > highNeg ? lowNeg : highNeg;
		tail = lowPos > highPos ? lowPos : highPos;
		for (k = border - 1; k >= 0; k--) {
			scratch[k] = 0;
		}
		for (k = border + H - 1 + tail; k >= H; k--) {
			scratch[k] = 0;
		}
		int columnEnd = (tuly + H - 1) * tileW + tulx + W;
		for (int col = W - 1; col >= 0; col--) {
			columnEnd--;
			index = columnEnd;
			// Copy the column into the scratch buffer
			k = H - 1 + border;
			for (int n = H; n > 0; n--) {
				scratch[k] = maskData[index];
				k--;
				index -= tileW;
			}
			int pos = border + parity + 2 * lowLast + lowPos;
			for (int n = lowLast; n >= 0; n--) {
				k = pos;
				for (int len = lowLen; len > 0; len--) {
					if (scratch[k] > max) {
						max = scratch[k];
					}
					k--;
				}
				lowMax[n] = max;
				max = 0;
				pos -= 2;
			}
			pos = border - parity + 2 * highLast + 1 + highPos;
			for (int n = highLast; n >= 0; n--) {
				k = pos;
				for (int len = highLen; len > 0; len--) {
					if (scratch[k] > max) {
						max = scratch[k];
					}
					k--;
				}
				highMax[n] = max;
				max = 0;
				pos -= 2;
			}
			// Write the high half and then the low half back, from the end of the column
			index = columnEnd;
			for (int n = highLast; n >= 0; n--) {
				maskData[index] = highMax[n];
				index -= tileW;
			}
			for (int n = lowLast; n >= 0; n--) {
				maskData[index] = lowMax[n];
				index -= tileW;
			}
		}
		
		// if this subband is not irreducible, then dilate the filtered
		// subbands of his children
		if (subband.hasChildren) {
			this.dilateTileEdges(subband.getPrevious(), tileW, tileH, c);
			this.dilateTileEdges(subband.getFirstChild(), tileW, tileH, c);
			this.dilateTileEdges(subband.getHighChild(), tileW, tileH, c);
			this.dilateTileEdges(subband.getLastChild(), tileW, tileH, c);
		}
	}
}
