/*
 * Renders a layout onto bitmaps. Each selectNode call builds a new white canvas, sized from the
 * clip path minus the paint margins and scaled by the paint resolution, records it as a Segment,
 * and returns its graphics. afterLayout disposes that canvas, so each selectNode must be matched
 * by one afterLayout. getSegments returns every segment made so far.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.pdf.PdfPageBase;

/**
 * 分段布局
 */
public class SegmentedLayout extends PrintEngineBase {

	private PdfGraphics canvas;
	private ArrayList segments;
	private boolean autoFit;
	
	public SegmentedLayout() {
		this.segments = new ArrayList();
	}
	
	@Override
	public void storeResult(LayoutContext2 context, LayoutParams parameters) {
		super.storeResult(context, parameters);
		PrintJobInfo page = context.getSettings();
		// The base class stores the result first; the exception comes afterwards, only when the
		// settings report themselves unsupported.
		if (!page.isSupported()) {
			throw new LayoutException(page);
		}
	}
	
	@Override
	public PdfGraphics selectNode(LayoutContext2 context, PdfGraphicsState2 graphicsState) {
		super.selectNode(context, graphicsState);
		
		// 根据页面和绘制参数解析目标
		pendingResult = context.getSettings().getPrinterInfo(graphicsState.getPaint());

		// 获取页面剪裁路径的Size
		PdfSize segSize = graphicsState.getClipPath().getSize();
		
		// 计算分页画布的Size			
		int sheetWidth = (segSize.getWidth() - (graphicsState.getPaint().getMargins().getLeft() + graphicsState.getPaint().getMargins().getRight())) / 100;
		// Margins are subtracted and the rest is divided by 100 in integer math, dropping any
		// remainder. For example, width 2150 with margins 50 and 50 gives 2050 / 100 = 20, and a
		// resolution X of 300 makes the canvas 6000 wide.
		int sheetHeight = (segSize.getHeight() - (graphicsState.getPaint().getMargins().getTop() + graphicsState.getPaint().getMargins().getBottom())) / 100;		
		int cellWidth = graphicsState.getPaint().getResolution().getX();
		int cellHeight = graphicsState.getPaint().getResolution().getY();
		PdfSize canvasSize = new PdfSize(sheetWidth * cellWidth, sheetHeight * cellHeight);
		
		// 处理页面方向
		BitmapImage canvasImage = null;
		// Landscape keeps the computed width and height; portrait swaps them.
		if (graphicsState.getPaint().isLandscape()) {
			canvasImage = new BitmapImage(canvasSize.getWidth(), canvasSize.getHeight());
		} else {
			canvasImage = new BitmapImage(canvasSize.getHeight(), canvasSize.getWidth());
		}
		
		// 记录当前分页的画布、原始尺寸:
		Segment seg = new Segment(canvasImage, segSize);
		this.segments.addItem(seg);
		
		this.canvas = PdfGraphics.wrapCanvas(canvasImage);
		// The whole bitmap is painted white before any drawing.
		this.canvas.fillRectangleIn(new Brush4(ArgbColor.white().Clone()),
				new Rect(new IntPoint(0, 0), new PdfSize(canvasImage.getWidth(), canvasImage.getHeight())));
		
		// 存在剪裁区域时设置画布偏移:
		if (context.hasCustomMargins()) {
			// Only custom margins shift the origin, by the resource margins' left and bottom
			// values.
			canvas.translateTransform(context.getResources().getMargins().getLeft(), context.getResources().getMargins().getBottom());
		}
		
		// 启用自动适配时设置画布参数
		if (isAutoFit()) {
			canvas.setSmoothingMode(4);
			canvas.setTextRenderingHint(4);
		}
		
		return this.canvas;
	}
	
	public void setAutoFit(boolean autoFit) {
		this.autoFit = autoFit;
	}
	
	public boolean isAutoFit() {
		return autoFit;
	}
	
	public Segment[] getSegments() {
		// A new array is built on each call, so pages added later do not appear in an array
		// already returned.
		Segment[] retval = new Segment[this.segments.size()];
		this.segments.copyTo(ArrayUtil.wrapArray(retval));
		return retval;
	}
	
	@Override
	public void clearPending(LayoutContext2 context, LayoutParams parameters) {
		super.clearPending(context, parameters);
	}
	
	@Override
	public boolean isSplittable() {
		return true;
	}

	@Override
	public void afterLayout(LayoutContext2 context, PdfGraphicsState2 graphicsState) {
		// Nulling the canvas means a second afterLayout without a new selectNode would fail.
		this.canvas.dispose();
		this.canvas = null;
		super.afterLayout(context, graphicsState);
	}

	/**
	 * A page laid out in segments: its image and the size of the page it was drawn for.
	 */
	public static class Segment {
		private final BitmapImage image;
		private final PdfSize size;

		public Segment(BitmapImage image, PdfSize size) {
			this.image = image;
			this.size = size;
		}

		public BitmapImage getImage() {
			return this.image;
		}

		public PdfSize getSize() {
			return this.size;
		}
	}
}
