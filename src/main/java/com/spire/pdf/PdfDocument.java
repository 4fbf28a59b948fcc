/*
 * Wraps a single document object, either a PdfNewDocument built in memory or a PdfDocumentWidget
 * opened from a file, bytes, stream or converted input. Most reads, edits, rendering and saving
 * are forwarded to that object through getDocumentOrCreate, which creates an empty new document
 * whenever none is held. Loaders and constructors replace that field, while close and dispose drop
 * it, so any later forwarded call starts from a fresh empty document. Save paths that go through
 * saveToStream first call trimPages, which in evaluation mode cuts the held document to
 * trimPageLimit pages plus a sample page before writing. As a java.awt.print Printable it renders
 * one page per print call, either as vector drawing scaled by pageScaling or as a bitmap at
 * docPrintDPI, using print settings kept in this object's own fields.
 */
package com.spire.pdf;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.actions.PdfAction;
import com.spire.pdf.actions.PdfJavaScriptAction;
import com.spire.pdf.attachments.PdfAttachmentCollection;
import com.spire.pdf.bookmarks.PdfBookmarkCollection;
import com.spire.pdf.fields.PdfForm;
import com.spire.pdf.graphics.PdfGraphicsUnit;
import com.spire.pdf.graphics.PdfImageType;
import com.spire.pdf.graphics.PdfMargins;
import com.spire.pdf.graphics.PdfUnitConvertor;
import com.spire.pdf.graphics.layer.PdfLayerCollection;
import com.spire.pdf.packages.DocumentJavaScripts;
import com.spire.pdf.packages.PageImposer;
import com.spire.pdf.packages.PdfGraphics;
import com.spire.pdf.packages.IndexRangeException;
import com.spire.pdf.packages.AbstractImage;
import com.spire.pdf.packages.PageDrawCallback;
import com.spire.pdf.packages.MessageStrings;
import com.spire.pdf.packages.PrintPageMode;
import com.spire.pdf.packages.PageRenderer2;
import com.spire.pdf.packages.PageScaling;
import com.spire.pdf.packages.FileExistence;
import com.spire.pdf.packages.StringHelperA;
import com.spire.pdf.packages.PageRenderCache;
import com.spire.pdf.packages.Matrix;
import com.spire.pdf.packages.ArgumentOutOfRangeException2;
import com.spire.pdf.packages.SvgConverter;
import com.spire.pdf.packages.FormatException2;
import com.spire.pdf.packages.ContextHolder;
import com.spire.pdf.packages.LayoutContext2;
import com.spire.pdf.packages.Brush7;
import com.spire.pdf.packages.XpsConverter;
import com.spire.pdf.packages.BitmapImage;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.FontNameRecord;
import com.spire.pdf.packages.SeekableStream;
import com.spire.pdf.packages.UsedFont;
import com.spire.pdf.packages.Cleanup;
import com.spire.pdf.packages.ByteBuffer2;
import com.spire.pdf.packages.Graphics2DOutput;
import com.spire.pdf.packages.Rect;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.ConfigManager;
import com.spire.pdf.packages.AffineMatrix2;
import com.spire.pdf.packages.StreamBase;
import com.spire.pdf.packages.ColorSpaceType;
import com.spire.pdf.security.PdfSecurity;
import com.spire.pdf.widget.PdfDocumentWidget;
import com.spire.pdf.widget.PdfPageCollection;
import com.spire.pdf.xmp.XmpMetadata;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class PdfDocument implements Cloneable, Printable {
	/**
	 * Page count kept by trimPages in evaluation mode and the threshold checked by trimPageSize;
	 * with 10, a 15-page document keeps pages 0 to 9 before a sample page is appended.
	 */
	private static int trimPageLimit = 10;
	/**
	 * Public, mutable and shared by all instances; saveToStream(int, int, FileFormat) clamps
	 * requested page indexes with it in evaluation mode.
	 */
	public static int pageLimit = 10;
	/**
	 * Static, so setEnableFontCache changes the setting for every instance in the process, not
	 * just one document.
	 */
	private static boolean enableFontCache = true;
	private static final int BATCH_SIZE = 8;

	private boolean allowCreateForm = false;

	private boolean internalFlag = false;

	private int pageCounter;

	private int renderState;

	private LayoutContext2 layoutContext;

	public float pixelScale;

	private List<FloatRect> pageRegions = new List<>();

	/**
	 * print multiplies the factors of every scaling mode by scaleX and scaleY; nothing in this
	 * class moves them away from 1.
	 */
	private float scaleX = 1.0F;

	private float scaleY = 1.0F;

	/**
	 * 设置是否启用字体缓存
	 */
	public static void setEnableFontCache(boolean enableCache) {
		enableFontCache = enableCache;
	}
	
	/**
	 * 插入单个页面
	 */
	public PdfPageBase insertPage(PdfDocument doc, PdfPageBase pageBase) {
		// Both documents go through getDocumentOrCreate, so a closed source or target is replaced
		// by an empty new document before the page is imported.
		return this.getDocumentOrCreate()
				.importPage(doc.getDocumentOrCreate(), pageBase);
	}
	
	/**
	 * 设置文档
	 */
	public void setPDFStandard(PdfDocumentBase pdfStandard)
	{
		// Replaces the held document without touching isLoaded; the previous document is not
		// disposed by this call.
		document = pdfStandard;
	}

	/**
	 * Set by setPageScaling and read only by the vector path of print; printImageMode stretches
	 * its bitmap over the imageable area whatever this holds.
	 */
	private PageScaling pageScaling = PageScaling.Fit;
	
    private PdfDocumentBase document;

    public float defaultZoom;	

	private PdfUnitConvertor unitConvertor = new PdfUnitConvertor();

	private float zoomFactor = 1;

	private Brush7 metafileCache;

	private boolean printUsingImageMode;
	
	/**
	 * 得到用户的定制
	 */
	public int getCustomScaling()
	{
		return this.customScaling;
	}
	/**
	 * Percentage used only when pageScaling is Custom; 150 prints at 1.5 times scaleX and scaleY.
	 */
	private int customScaling =100;// 自定义缩放

	public void loadFromStream(InputStream stream)
	{
		// The InputStream is wrapped into a SeekableStream first, because the widget is built from
		// that stream type.
		SeekableStream buffer = StreamBase.fromInputStream(stream);
		loadStreamDocument(buffer);
	}
	/**
	 * 通过合并源文件构建PDF文档
	 * 
	 * @param InputFiles 待合并的源文件流
	 * @return 返回生成的PDF文档
	 */
	public static PdfDocumentBase mergeFiles(InputStream[] InputFiles) {
		// Each input is wrapped in array order, so mergeStreams receives the streams in the same
		// order the caller gave them.
		SeekableStream[] buffers = new SeekableStream[InputFiles.length];
		for(int i = 0; i<InputFiles.length; i++)
			buffers[i] = StreamBase.fromInputStream(InputFiles[i]);
		return PdfDocument.mergeStreams(buffers);
	}
	
	/**
	 * 把PDF文件流初始化PdfDocument对象
	 */
	public PdfDocument(byte[] bytes, String password) {
		document = new PdfDocumentWidget(bytes,password);
		isLoaded = true;			
	}

    private void loadXpsStream(SeekableStream buffer) {
    	// The current context is saved and the invariant culture set so the conversion does not
    	// run under the caller's culture; the saved context is put back once convert returns.
    	ContextHolder holder = ConfigManager.getInstance().getContext();
    	ConfigManager.getInstance().setContext(ContextHolder.getInvariantCulture());
		XpsConverter reader =  new XpsConverter(useHighQualityImage);
		// getConformance reads the document held before loading, so a level given to the
		// PdfConformanceLevel constructor is passed on to the converter.
		document = reader.convert(buffer,getConformance());
		ConfigManager.getInstance().setContext(holder);
    }
    
    /**
     * Resolution of the bitmap drawn by printImageMode; setDocPrintDPI keeps it at 96 or above.
     */
    private int docPrintDPI = 200;
    
    public int getDocPrintDPI()
    {
    	return this.docPrintDPI;
    }
    
    private boolean useHighQualityImage=false;
    /**设置是否使用高质量的图片*/
    public void setUseHighQualityImage(boolean value)
    {
    	useHighQualityImage = value;
    }
    
    /**获取帖图的压缩质量*/
    public PdfCompressionLevel getCompressionLevel()
    {
    	return getDocumentOrCreate().getCompressionLevel();
    }
    
    /**使用给出密码把PDF文件流初始化PdfDocument对象*/
    public void loadFromBytesWithPassword(byte[] bytes,String password)
    {
    	document = new PdfDocumentWidget(bytes,password);
    	isLoaded = true;		
    }
	
    public boolean isPortfolio()
    {
    	// Only a loaded PdfDocumentWidget can answer true; a new document or a null field returns
    	// false without the catalog being read.
    	if(document!=null && document instanceof  PdfDocumentWidget)
    		if(VariantConverter.castTo(document,PdfDocumentWidget.class).getCatalog().containsKey(""))
    			return true;
    	return false;
    }
	/**
	 * 根据PDF文件流初始化PdfDocument对象资源
	 */
	public void loadStreamDocument(SeekableStream buffer) {
		document = new PdfDocumentWidget(buffer);
		isLoaded = true;
	}
	
	/**
	 * 分割PDF文档
	 * @param destFilePattern 输出文件名
	 * @param startNumber 文件命名的起始索引
	 */
	public void split(String destFilePattern, int startNumber)
	{
		this.getDocumentOrCreate().split(destFilePattern, startNumber);
	}

	/**
	 * 把PDF文件流初始化PdfDocument对象
	 */
	public PdfDocument(InputStream stream, String password) {
		this(StreamBase.fromInputStream(stream), password);
	}

	/**
	 * 返回当前文档的合规级别
	 */
	public PdfConformanceLevel getConformance()
	{
		// Reads the field directly, so after close or dispose it reports None instead of creating
		// a document.
		if(document!=null)
			return document.getConformance();
		else
			return PdfConformanceLevel.None;
	}
	/**
	 * @see com.spire.pdf.PdfDocument#close()
	 */
	public void dispose() {
		// The object cache is cleared before disposing, then the reference is dropped so
		// getDocumentOrCreate starts over with an empty document.
		if (document != null) {
			document.getObjectCache().clear();
			document.dispose();
			document = null;
		}
		// The Cleanup calls run even when no document is held, so calling dispose on an already
		// closed object still flushes and clears them.
		Cleanup.flush();
		Cleanup.clearAll();
	}
	
	/**
	 * 关闭PdfDocument打开的资源流
	 */
	public void close() {
		// Unlike dispose, this leaves the object cache and the Cleanup state alone.
		if (document != null) {
			document.dispose();
			document = null;
		}
	}
	
    public void setBeforeSaveAction(PdfJavaScriptAction beforeSaveAction)
    {
    	this.getDocumentOrCreate().getJavaScripts().setBeforeSave(beforeSaveAction);
    }
    
    public void setDocPrintDPI(int value)
    {
    	// Values below 96 are raised to 96, so 72 becomes 96 while 300 is kept as given.
    	if (value < 96)
         {
            value = 96;
         }
         docPrintDPI = value;
    }
	/**
	 * 无参数构造器，创建内存中的文档对象
	 */
	public PdfDocument() {
		document = new PdfNewDocument();
		isLoaded = false;	
	}
	

	/**
	 * 初始化PdfDocument对象实例
	 */
	public static PdfDocument fromStream(SeekableStream stream) {
		return new PdfDocument(stream);
	}
		
	public PdfDocumentInformation getDocumentInformation() {
		return this.getDocumentOrCreate().getDocumentInformation();
	}

	/**
	 * 设置文档的颜色空间
	 * @param value
	 */
	public void setColorSpace(ColorSpaceType value){
		getDocumentOrCreate().setColorSpace(value);
	}
	
	/**
	 * @see com.spire.pdf.PdfDocument#getPages()
	 */
	public PdfPageBase appendPage() {	
		return getDocumentOrCreate().getPages().add();
	}
	/**
	 * 使用当前的转换选项将文档按指定格式保存到文件
	 */
	public void saveToFile(String filename, FileFormat fileFormat)
	{
		// Options gathered through getConvertOptions are pushed to the document before each save;
		// getConvertOptions supplies a default set when none was requested yet.
		getDocumentOrCreate().setConvertOptions(this.getConvertOptions());
		getDocumentOrCreate().save(filename,fileFormat);
	}
	
	/**
	 * 获取结束页面的index
	 */
	public int getPrintToPage()
	{
		return this.printToPage;
	}
	
	/**
	 * Public, so a direct write skips the 1-to-page-count clamp applied by setPrintToPage.
	 */
	public int printToPage;//目标转换结束页的 索引
	
	public DocumentJavaScripts getJavaScripts()
    {
    	 return getDocumentOrCreate().getJavaScripts();
    }
	
	public static PdfDocumentBase mergeWithWidget(PdfDocumentBase dest,PdfDocumentWidget src)
	{
		return PdfDocumentBase.mergeWidget(dest, src);
	}
	
	/**
	 * 加载xps 文件
	 */
	public void loadFromXPS(InputStream xpsStream) {
		SeekableStream buffer = StreamBase.fromInputStream(xpsStream);
		loadXpsStream(buffer);
	}	
	
	private boolean printingEnabled = false;

	public static PdfDocumentBase mergeFiles(String firstInputFile,String secInputFile)
	{
		return PdfDocumentBase.mergeFilePaths(new String[]{firstInputFile,secInputFile});
	}
	
	/**
	 * 设置转换到第几页结束
	 * @param value 结束页面的索引index,从1开始
	 */
	public void setPrintToPage(int value)
	{
		 // Clamps to 1 through the page count: with 5 pages, 0 becomes 1 and 9 becomes 5; on an
		 // empty document the raised 1 is then lowered to 0.
		 if (value < 1)
         {
            value = 1;
         }

         if (value > getPages().getCount())
         {
            value = getPages().getCount();
         }

         printToPage = value;
        
	}
	public void setCustomScaling(int value)
	{
		 customScaling = value;

         // Zero or negative input falls back to 100, so the Custom branch in print always sees a
         // positive percentage.
         if (customScaling <= 0)
         {
             customScaling = 100;
         }
	}
	/**
	 * 自定义 booklet 方法
	 * 
	 * @param fileName
	 * @param width
	 * @param height
	 * @param doubleSide
	 * @param beginDrawPageEvent
	 * @param endDrawPageEvent
	 */
	public void createBooklet(String fileName,float width,float height,boolean doubleSide,PageDrawCallback beginDrawPageEvent,
			PageDrawCallback endDrawPageEvent){
		 // The source is opened from fileName, imposed onto pages of the normalized width and
		 // height, and the imposed result replaces the held document; the callbacks are handed to
		 // the imposer together with this object.
		 PdfDocumentWidget source = new PdfDocumentWidget(fileName);
		 isLoaded = true;
         document = PageImposer.imposeDocumentWithCallbacks(source,FloatSize.normalize(new FloatSize(width,height)), doubleSide,this,beginDrawPageEvent,endDrawPageEvent ) ;
	}
	
	/**
	 * 文档保存之前执行的JS方法
	 */
	public PdfJavaScriptAction getBeforeSaveAction()
	{
		 return  getDocumentOrCreate().getJavaScripts().getBeforeSave();
	}
	
	/**
	 * 文档打印后面执行的JS方法
	 */
	public PdfJavaScriptAction getAfterPrintAction()
	{
		 return  getDocumentOrCreate().getJavaScripts().getAfterPrint();
	}
	
	
	/**
	 * 把pdf指定页码渲染为图像
	 * @param pageIndex 指定页码，从0开始
	 * @return 返回包含PDF页面图像的结果
	 */
	public AbstractImage renderPage(int pageIndex)
	{
		return this.getDocumentOrCreate().renderPage(pageIndex);
	}

	/**
	 * 根据角度自适应旋转
	 * 
	 * @param page PageRenderCache
	 * @param graphics PdfGraphics
	 * @param width float
	 * @param height float
	 */
	public void applyPageRotation(PageRenderCache page,PdfGraphics graphics,final float width,final float height,final float x)
	{
		// Moves the origin to suit the page rotation before drawing: 0 and 180 shift down by the
		// height, 90 rotates about the origin, and 270 shifts by x and the height and then
		// rotates.
		float flippedHeight = height;
		switch (page.getRotation2())
		{
		case Rotate_Angle_0:
			graphics.translateTransform( 0, flippedHeight);
			break;
		case Rotate_Angle_90:
			graphics.translateTransform( 0, 0);
			graphics.rotateTransform(90);
			break;
		case Rotate_Angle_180:
			graphics.translateTransform( 0, flippedHeight);
			break;
		case Rotate_Angle_270:
			graphics.translateTransform( x, flippedHeight);
			graphics.rotateTransform(270) ;
			break;
		default:
			break;
		}
		// A page rectangle away from the origin moves the drawing back by its offset; with x 10, y
		// 20 and height -100, yPos becomes -80 and the translation is (-10, -80).
		if ((page.getPageRect().getX() != 0) || (page.getPageRect().getTop() != 0))
		{
			float xPos=page.getPageRect().getX();
			float yPos=page.getPageRect().getY();
			if (page.getPageRect().getHeight() < 0)
			{ // negative height shifts the vertical offset
				yPos += page.getPageRect().getHeight();
			}
			if (page.getPageRect().getWidth() < 0)
			{ // negative width shifts the horizontal offset
				xPos += page.getPageRect().getWidth();
			}
			if (xPos != 0 || yPos != 0)
			{
				graphics.translateTransform(- xPos, yPos);
			}
		}
	   }
	/**
	 * 打印时打印模式
	 */
	private PrintPageMode printPageMode = PrintPageMode.Normal;
	
	public void setPrintPageMode(PrintPageMode printPageMode) {
		this.printPageMode=printPageMode;
		
	}
	
	private boolean customHandleLandscape;
	/**
	 * 获取当前客户是否客户定制
	 */
	public boolean getCustomHandleLandscape() {
		return customHandleLandscape;
	}
	/**
	 * 设置是否自定义处理横向页面
	 */
	public void setCustomHandleLandscape(boolean value) {
		this.customHandleLandscape=value;
	}
	
	/**
	 * 根据文件格式(xps,docx,svg,html...)保存PDF页范围到内存流中
	 * @param startIndex 指定的起始页码,从0开始
	 * @param endIndex 指定的结束页码,从end>=start开始
	 * @param fileFormat 将PDF保存为的文件格式
	 * @return 存有指定文件格式的流
	 */
	public SeekableStream[] exportPages(int startIndex,int endIndex,FileFormat fileFormat)
	{
		SeekableStream[] buffer=null;
		if(endIndex<startIndex)
		{
			try
			{
				throw new com.spire.ms.System.Exception(StringHelperA.resolve(""));
			}
			catch (com.spire.ms.System.Exception ex) {
				ex.printStackTrace();
			}
		}
		// The range check applies to every format, PDF included, so an index past the last page
		// throws before any conversion.
		if (startIndex < 0 || endIndex >= this.getDocumentOrCreate().getPages().getCount())
        {
            throw new ArgumentOutOfRangeException2();
        }
		// One in-memory buffer serves the XPS, DOC, DOCX and HTML cases, each of which returns it
		// as a one-element array.
		SeekableStream memoryStream=new ByteBuffer2();
		
		switch(fileFormat)
		{
		case PDF:
			try
			{
				throw new com.spire.ms.System.Exception(MessageStrings.get(""));
			}
			catch (com.spire.ms.System.Exception ex) {
				ex.printStackTrace();
			}
			// PDF export yields an empty array, so saveToStream(int, int, FileFormat) returns no
			// streams for it.
			return new SeekableStream[0];

		case XPS:
			getDocumentOrCreate().saveToXps(startIndex, endIndex, memoryStream);
			buffer=new SeekableStream[1];
			buffer[0]=memoryStream;
			break;
	
		case SVG:
			// SVG conversion supplies its own array of streams instead of the shared buffer.
			buffer=this.getDocumentOrCreate().saveToSvg(startIndex, endIndex);
			break;
		case DOCX:
		case DOC:
			// DOC and DOCX share one call; the last argument is true only for DOCX.
			getDocumentOrCreate().saveToDoc(startIndex, endIndex, memoryStream, fileFormat==FileFormat.DOCX);
			buffer=new SeekableStream[1];
			buffer[0]=memoryStream;
			break;
		case HTML:
			getDocumentOrCreate().saveToHtml(startIndex, endIndex, memoryStream);
			buffer=new SeekableStream[1];
			buffer[0]=memoryStream;
			break;
		default:
			break;
		}//判断转换的格式
		
		return buffer;
	}
	
	/**
	 * @see com.spire.pdf.PdfDocument#PdfDocument(java.io.InputStream, java.lang.String)
	 */
	public static PdfDocument openDocument(SeekableStream stream, String password) {
		return new PdfDocument(stream, password);
	}

	/**
	 * 渲染PDF页码的图像/矢量图像
	 * 
	 * @param pageIndex 指定的页码从0开始
	 * @param type 要保存的页的图像类型
	 * @return 返回包含PDF页面图像/形状的结果
	 */
	public AbstractImage renderPageImage(int pageIndex, PdfImageType type)
	{
		return this.getDocumentOrCreate().renderPageImage(pageIndex, type);
	}
	
	public PdfLayerCollection getLayers() throws com.spire.ms.System.Exception {
		// Reads the field directly, so it needs a held document; after close or dispose the field
		// is null.
		return document.getLayers();
	}

	public PdfPageCollection getPages() {
		return this.getDocumentOrCreate().getPages();
	}

	public void saveToFile(String filename) {
		this.getDocumentOrCreate().save(filename);
	}
	
	public PdfSectionCollection getSections() {
		return this.getDocumentOrCreate().getSections();
	}

	private boolean isLoaded;


	private Object tag;

	public void setTag(Object value)
	{
		 tag = value;
	}
	
	/**
	 * 文档打印之前执行的JS方法
	 */
	public PdfJavaScriptAction getBeforePrintAction()
	{
		 return  getDocumentOrCreate().getJavaScripts().getBeforePrint();
	}
	
	public PdfForm getForm()
	{
		
	       // In evaluation mode a new document that still records a source file name is reopened
	       // from that file, with its password when one is recorded, and the form of that
	       // separately opened widget is returned instead of the held document's.
	       if (PdfDocumentBase.evaluationMode && (getDocumentOrCreate() instanceof PdfNewDocument))
	        {
	            PdfDocumentWidget doc = null;
	            if (!(StringHelper.isEmptyOrNull(getDocumentOrCreate().getSourcePassword())) && !(StringHelper.isEmptyOrNull(getDocumentOrCreate().getSourceFileName())))
	            {
	                doc = new PdfDocumentWidget(getDocumentOrCreate().getSourceFileName(), getDocumentOrCreate().getSourcePassword());
	                return doc.getForm();
	            }
	            else if(!(StringHelper.isEmptyOrNull(getDocumentOrCreate().getSourceFileName())))
	            {
	                doc = new PdfDocumentWidget(getDocumentOrCreate().getSourceFileName());
	                return doc.getForm();
	            }
	        }
        // Every other case, loaded widgets included, takes the form of the held document.
        return  getDocumentOrCreate()._getForm() ;
	}

	public static int getPageLimit() {
		return pageLimit;
	}
	
	/**
	 * 按缩放比例渲染PDF页码的图像
	 */
	public AbstractImage renderPageZoom(int pageIndex, float zoomFactor,boolean writeWarning)
	{
		return  this.getDocumentOrCreate().renderPageZoom(pageIndex, zoomFactor, writeWarning);
	}
	
	public void loadFromBytes(byte[] bytes)
	{
		document = new PdfDocumentWidget(bytes);
		isLoaded = true;
	}

	/**
	 * 设置页面设置项
	 * @param value
	 */
	public void setPageSettings(PdfPageSettings value){
		getDocumentOrCreate().setPageSettings(value);
	}

	public Object deepClone() {
		// Returns the held document's clone rather than a PdfDocument, so callers get the
		// underlying document type.
		return  getDocumentOrCreate().cloneDocument();
	}

	public PdfDocument(String filename) {
		document = new PdfDocumentWidget(filename);
		isLoaded = true;		
	}

	/**
	 * 此选项并不适于所有用户考虑 默认值为false
	 */
	public boolean getPrintUsingImageMode() {
	       return printUsingImageMode;
	   }

	  /**
	   * set the printing mode .
	   * @param value boolean.
	   */
	   public void setPrintUsingImageMode(boolean value) {
	       printUsingImageMode = value;
	   }
	   
	   private boolean usePsDirectly = true;
	   // 设置转换时是否直接使用PS
		public void setUsePsDirectlyForConvert(boolean value){			
			usePsDirectly=value;			
		}
		/** 获取转换时是否直接使用PS */
		public boolean isUsePsDirectly() {
			return usePsDirectly;
		}
		
	public BufferedImage saveAsImage(int pageIndex,PdfImageType pdfImgType)
	{
		return renderPageImage(pageIndex,pdfImgType).getImage(); // a metafile is no BitmapImage: each image gives its picture
	}
	
	public PdfDocument(String filename, String password) {
		document = new PdfDocumentWidget(filename,password);
		isLoaded = true;
	}
	public boolean getAllowCreateForm() {
		return allowCreateForm;
	}
	
	/**
	 * 根据传递的路径名和文件格式加载文档，
	 * 目前支持格式为PDF和XPS
	 * @param fileName  文档的源文件路径
	 * @param fileFormat  源文件的格式
	 */
	public void loadFromFile(String fileName, FileFormat fileFormat) {
		// PDF and XPS go to their loaders, SVG, DOC and POSTSCRIPT throw IllegalArgumentException,
		// and any other format returns without loading anything.
		switch (fileFormat)
        {
            case PDF:
                loadFromFile(fileName);
                break;

            case XPS:
                loadFromXPS(fileName);
                break;

            case SVG:
            case DOC:
            case POSTSCRIPT:
                throw new IllegalArgumentException(StringHelperA.resolve(""));

            default:
               break;
        }
	}


	// 在最后一页之后追加一页同尺寸、边距为5的页面
	private void trimPageSize()
	{
		// Does nothing while the held document has trimPageLimit pages or fewer; the appended page
		// copies the size of the current last page.
		if (document.getTotalPageCount() <= PdfDocument.trimPageLimit)
        {
            return;
        }

        java.awt.geom.Dimension2D size = document.getPages().get(document.getPages().getCount()-1).getSize();
        try
        {
        	document.getPages().add(size, new PdfMargins(5,5));
        }
        catch (com.spire.ms.System.Exception ex)
        {
            throw ex;
        }
	}
	
	private void loadFlattenedStream(SeekableStream buffer)
	{
		// The buffer is converted first and the widget is built from the converted stream, with
		// the allowCreateForm flag carried onto it.
		SvgConverter conv = new SvgConverter();
		StreamBase stream = conv.convert(buffer);
        document = new PdfDocumentWidget(stream);
        VariantConverter.castTo(document, PdfDocumentWidget.class).setAllowCreateForm(getAllowCreateForm());
        isLoaded = true;
	}
	
	public PdfJavaScriptAction getBeforeCloseAction()
	{
		 return  getDocumentOrCreate().getJavaScripts().getBeforeClose();
	}
	
	public BufferedImage saveAsImage(int pageIndex)
	{
		return renderPage(pageIndex).getImage();
	}

	/**
	 * 根据PDF文件流初始化PdfDocument对象资源
	 */
	public PdfDocument(byte[] bytes) {
		document = new PdfDocumentWidget(bytes);
		isLoaded = true;
	}

	public static boolean getEnableFontCache() {
		return enableFontCache;
	}

	public void setFileInfo(PdfFileInfo fileInfo) {
		getDocumentOrCreate().setFileStructure(fileInfo);
		
	}

	//for printing using image using mode
	private int printImageMode(Graphics graphics,
			PageFormat pageFormat, int pageIndex) throws PrinterException {
    	// The page is parsed only when its render cache has no layers yet, so repeated print calls
    	// for one page reuse the parsed layers.
    	PdfPageBase pageBase = getPages().get(pageIndex);
    	PageRenderCache page = pageBase.getCanvas2();
        if (page.getLayers() == null || page.getLayers().getCount() == 0)
        {
            page.parsePage(pageBase, true);
        }
        // The bitmap is rendered at docPrintDPI on both axes and later stretched to the imageable
        // area, so the DPI changes sharpness, not printed size.
        BufferedImage pageImage = renderPageAtDpi(pageIndex,docPrintDPI,docPrintDPI).getImage();
        double x = pageFormat.getImageableX();
        double y = pageFormat.getImageableY();
        double imageableWidth = pageFormat.getImageableWidth();
        double imageableHeight = pageFormat.getImageableHeight();
        
        // A wider-than-tall bitmap is drawn sideways: the graphics is transformed by a matrix
        // built with rotate(90) and moved by the paper width, and imageable x/y and width/height
        // are swapped, so a 2200 by 1700 image fills a portrait area turned.
        if (pageImage.getWidth() > pageImage.getHeight())
        {
            //transform graphics
            graphics.translate(0, 0);
            AffineMatrix2 temp = new AffineMatrix2();
            temp.rotate(90);
            ((Graphics2D)graphics).transform(temp.toAffineTransform());
            ((Graphics2D)graphics).translate(0, -pageFormat.getWidth());
            x = pageFormat.getImageableY();
            y = pageFormat.getImageableX();
            imageableWidth = pageFormat.getImageableHeight();
            imageableHeight = pageFormat.getImageableWidth();
        }
        ((Graphics2D)graphics).drawImage(pageImage, (int)x, (int)y, (int)imageableWidth, (int)imageableHeight, null);
        
        return Printable.PAGE_EXISTS ;
	}

	/**
	 * 根据密码把PDF文件流初始化PdfDocument对象
	 */
	public void loadFromStream(InputStream stream, String password) {
		// Same path as the SeekableStream overload once the InputStream is wrapped.
		loadFromStreamWithPassword(StreamBase.fromInputStream(stream), password);
	}

	private PdfDocument(SeekableStream stream, String password) {
		document = new PdfDocumentWidget(stream,password);
		isLoaded = true;
	}

	/**
	 * 设置从第几页开始转换
	 * @param value 开始页面的索引index,从1开始
	 */
	public void setPrintFromPage(int value)
	{
		 // Clamped like setPrintToPage: with 5 pages, 7 becomes 5 and -2 becomes 1.
		 if (value < 1)
         {
            value = 1;
         }

         if (value > getPages().getCount())
         {
            value = getPages().getCount();
         }

         printFromPage = value;
	}

	public PdfDocument(InputStream stream) {
		this(StreamBase.fromInputStream(stream));
	}
	
	public boolean getUseHighQualityImage() {
		return useHighQualityImage;
	}
	
	public int getPrintFromPage()
	{
		return this.printFromPage;

	}

//current startIndex for begin print page.
	public int printFromPage;
	
	public void setBeforeCloseAction(PdfJavaScriptAction beforeCloseAction)
	{
		 this.getDocumentOrCreate().getJavaScripts().setBeforeClose(beforeCloseAction);
	}
	
	public XmpMetadata getXmpMetaData()
	{
		return getDocumentOrCreate().getDocumentInformation().ensureMetaData();
	}
	
	@Override
	public Object clone()
	{
		Object obj=null;
		try {
			// The class implements Cloneable, so super.clone gives a shallow copy whose document
			// field refers to the same document object; edits through either copy reach that one
			// document.
			obj =  super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return obj;
	}
	/**
	 * 将文档另存为流
	 * @param stream 输出流
	 */
	public void saveToStream(OutputStream stream) {
		// In evaluation mode this removes pages from the held document itself, so the object stays
		// trimmed after saving.
		this.trimPages();
		// The document is written to memory first and copied out afterwards, so nothing reaches
		// the caller's stream until the save call returns.
		ByteBuffer2 memStream = new ByteBuffer2();
		this.getDocumentOrCreate().saveToStream(memStream);
		copyTo(memStream, stream);	
		// The buffer is closed only after copyTo has taken its bytes.
		memStream.close();
	}
	
	public PdfViewerPreferences getViewerPreferences() {
		return getDocumentOrCreate().getViewerPreferences();
	}

	private PdfDocument(SeekableStream stream) {
		document = new PdfDocumentWidget(stream);
		isLoaded = true;
	}
	
	/**
	 *  将文档页范围另存为指定的文件格式和文件名
	 *  
	 * @param filename 输出文件名
	 * @param startIndex 起始页码索引
	 * @param endIndex 结束页码索引
	 * @param fileFormat 文件保存为的格式
	 */
	public void saveToFile(String filename, int startIndex, int endIndex, FileFormat fileFormat) {
		// Only an SVG request with 0 <= start <= end < page count is saved, and it returns at
		// once.
		if(fileFormat == FileFormat.SVG && startIndex >= 0 && endIndex < getPages().getCount() && startIndex <= endIndex){
			getDocumentOrCreate().saveRangeAsSvg(filename,startIndex,endIndex);
			return;
		}
		if (fileFormat != FileFormat.SVG)
        {
			// Any other format throws FormatException2 before the indexes are checked.
			throw new FormatException2(MessageStrings.get(""));
        }
        // Indexes outside the page range throw IndexRangeException.
        if ((startIndex < 0) || (startIndex >= getPages().getCount()) || endIndex < 0 || endIndex >= getPages().getCount())
        {
        	throw new IndexRangeException();
        }
        if (startIndex > endIndex)
        {
			try {
				throw new com.spire.ms.System.Exception(StringHelperA.resolve(""));
			} catch (com.spire.ms.System.Exception e) {
				e.printStackTrace();
			}
        }
	}
	
	public boolean isPrintingEnabled() {
		return printingEnabled;
	}
	
	/**
	 * 根据文件格式(如XPS,SVG...),保存PDF范围到内存流中
	 * 
	 * @param startPageIndex 起始页码索引
	 * @param endPageIndex 结束页码索引
	 * @param fileFormat 文件保存为的格式
	 * @return 存有转换结果的流
	 */
	public ByteArrayOutputStream[] saveToStream(int startPageIndex, int endPageIndex, FileFormat fileFormat){
		// Trimming runs before the clamps, so exportPages checks the indexes against the trimmed
		// page count.
		this.trimPages();
		
		// In evaluation mode an index past pageLimit - 1 becomes pageLimit; with 10, a 30-page
		// document is trimmed to 11 pages, so a request for 3 to 25 becomes 3 to 10, and index 10
		// is the appended sample page.
		if (PdfDocumentBase.evaluationMode && startPageIndex > pageLimit - 1)
            startPageIndex = pageLimit;
		
		if (PdfDocumentBase.evaluationMode && endPageIndex > pageLimit - 1)
            endPageIndex = pageLimit;
		
        SeekableStream[] buffers = this.exportPages(startPageIndex,endPageIndex,fileFormat);
		// Each returned buffer is copied into its own ByteArrayOutputStream, keeping the order of
		// the export.
		ByteArrayOutputStream[] output = new ByteArrayOutputStream[buffers.length];
		for(int i=0; i<output.length; i++){
			output[i] = new ByteArrayOutputStream();
			copyTo(buffers[i], output[i]);
		}	
		return output;
	}
	
	public void setAfterSaveAction(PdfJavaScriptAction afterSaveAction)
	{
		 getDocumentOrCreate().getJavaScripts().setAfterSave(afterSaveAction);
	}

	/**
	 * 构造一个指定合规级别的PDF文档的实例。
	 * @param Pdflevel 文档的合规性水平。
	 */
	public PdfDocument(PdfConformanceLevel Pdflevel) {
		// The level is fixed when the new document is created; loadFromXPS later passes it to the
		// converter through getConformance.
		document = new PdfNewDocument(Pdflevel);
		isLoaded = false;
	}
	
	public PdfAttachmentCollection getAttachments() {
        return this.getDocumentOrCreate().getAttachments();
    }
	

	public boolean isEncrypted()
	{
		// Reads the field directly, so it needs a held document.
		return document.isEncrypted();
	}

	public void createBooklet(String fileName, float PageWidth, float PageHeight, boolean doubleSide)
	{
		
		 PdfDocumentWidget source = new PdfDocumentWidget(fileName);
         isLoaded = true;
         // Same as the callback overload, with both callbacks null.
         document = PageImposer.imposeDocumentWithCallbacks(source,FloatSize.normalize(new FloatSize(PageWidth, PageHeight)), doubleSide,this,null,null) ;
	}
	
	public PdfPageNumber getPageNumber() {
        return getDocumentOrCreate().getPageLabel();
    }

	/**
	 * 获取文档的TAG
	 */
    public Object getTag()
    {
    	 return tag ;
    }
	
    public void appendPage(PdfDocument src) {
		 // Appends the whole source document, not a single page, through appendDocument.
		 getDocumentOrCreate().appendDocument(src.getDocumentOrCreate());
	}
    /**
	 * 插入单个页面
	 */
	public PdfPageBase insertPage(PdfDocument src, int srcStartIndex) {
		return this.getDocumentOrCreate().importPage( src.getDocumentOrCreate(), srcStartIndex) ;
	}

	public PdfDocumentBase getPDFStandard() {
		 // Same lazy creation as getDocumentOrCreate, which resets isLoaded as well.
		 if ( document == null  )  {
          document = new PdfNewDocument()  ;
         isLoaded = false;
         }
		 return document;
	}

	private int psCount = 0;

	//allow to create the form.
	public void setAllowCreateForm(boolean value) {
		allowCreateForm = value;
		// Pushes the flag onto a held widget at once; loadFromFile(String) and the converter
		// loaders copy it onto the widget they build, while the byte, stream and password loaders
		// do not.
		if(document instanceof PdfDocumentWidget)
			((PdfDocumentWidget)document).setAllowCreateForm(value);
	}
	
	/**
	 * 根据传递的路径名 加载 PDF 元素为PdfDocument对象
	 * @param fileName 文档路径
	 */
	private void loadFromFileName(String fileName) {
		SvgConverter conv = new SvgConverter();
		SeekableStream fileStream = null;
		StreamBase stream = null;
		try {
		// The file stream is closed in the finally block even when conversion throws; the widget
		// is then built from the converted stream.
		fileStream = FileExistence.openFile(fileName);
		stream = conv.convert(fileStream);
		}
		finally{
	        if (fileStream != null )
	        {
	        	fileStream.close();
	        } 
		}
        document = new PdfDocumentWidget(stream);
        VariantConverter.castTo(document, PdfDocumentWidget.class).setAllowCreateForm(getAllowCreateForm());
        isLoaded = true;		
	}

	/**
	 * 按缩放比例把PDF指定页码渲染为图像
	 */
	public BufferedImage saveAsImage(int pageIndex,float zoomFactor,boolean writeWarning)
	{
		// The cast needs renderPageZoom to return a BitmapImage; any other image type throws
		// ClassCastException.
		return BitmapImage.toBufferedImage((BitmapImage)renderPageZoom(pageIndex,zoomFactor,writeWarning));
	}

	public boolean verifySignature(String fieldName)
	{
		return getDocumentOrCreate().verifySignature(fieldName);
	}
	/**
	 * 创建元文件区域
	 * 
	 * @param metafile Brush7
	 * @param uppersz Rect
	 * @param lowersz Rect
	 * @return List
	 */
	private List buildMetafileRegions(Brush7 metafile, Rect uppersz,
			Rect lowersz) {
		// Tiles the metafile into page-sized pixel rectangles, row by row from the top: each row
		// starts with a rectangle at x 0, and addRegionRow adds the rest of the row when the
		// metafile is wider than a page.
		List regions = new List();
        FloatRect rect = FloatRect.EMPTY;
        float wPixels = unitConvertor.convertToPixels(uppersz.getWidth(), PdfGraphicsUnit.Point);
        float hPixels = unitConvertor.convertToPixels(uppersz.getHeight(), PdfGraphicsUnit.Point);

        // round up the conversion to avoid clipping
        wPixels = (float)Math.ceil(wPixels);
        hPixels = (float)Math.ceil(hPixels);

        boolean finish = false;
        float y = 0;

        int metafileWidth = metafile.getWidth();
        int metafileHeight = metafile.getHeight();

        float height = hPixels;

        do
        {
            // A metafile no taller than one page gives a single row of its own height.
            if (metafileHeight <= hPixels)
            {
                height = metafileHeight;
                rect = new FloatRect(0, y, wPixels, height);
                regions.add(rect);
                finish = true;

                if (metafileWidth > wPixels)
                    this.addRegionRow(regions, metafileWidth, metafileHeight, wPixels, height, y, wPixels);
            }
            else
            {
                // Full-height rows are added while another page height fits; the remainder becomes
                // the last, shorter row. For an 1800 by 2500 metafile and 800 by 1000 pages, rows
                // start at y 0, 1000 and 2000, the last 500 high, each holding widths 800, 800 and
                // 200.
                if( y + hPixels <= metafileHeight)
                {
                    rect = new FloatRect(0, y,wPixels, height );
                    regions.add(rect);

                    if (metafileWidth > wPixels)
                        this.addRegionRow(regions, metafileWidth, metafileHeight, wPixels, height, y, wPixels);

                    y += hPixels;
                }
                else
                {
                    height = metafileHeight - y;
                    rect = new FloatRect(0, y, wPixels, height);
                    regions.add(rect);
                    finish = true;

                    if (metafileWidth > wPixels)
                        this.addRegionRow(regions, metafileWidth, metafileHeight, wPixels, height, y, wPixels);
                }
            }
        }
        while (finish == false);
		return regions;
	}
	
	/**
	 * 设置在文档打印之前执行的JS方法
	 * @param beforePrintAction 脚本编制行动
	 */
	public void setBeforePrintAction(PdfJavaScriptAction beforePrintAction)
	{
		 getDocumentOrCreate().getJavaScripts().setBeforePrint(beforePrintAction);
	}
	
	/**
	 * 把PDF文件流初始化PdfDocument对象
	 */
	public void loadFromStreamWithPassword(SeekableStream buffer, String password) {
		document = new PdfDocumentWidget(buffer,password);			
		isLoaded = true;
	}
	
	public AbstractImage renderPageImageDpi(int pageIndex,PdfImageType imageType,int dpiX,int dpiY)
    {
		return this.getDocumentOrCreate().renderPageImageDpi(pageIndex, imageType, dpiX, dpiY);
    }
	

	public void setAfterPrintAction(PdfJavaScriptAction afterPrintAction)
	{
		 getDocumentOrCreate().getJavaScripts().setAfterPrint(afterPrintAction) ;
	}
	
	/**
	 * 获取PDF文档的书签
	 */
	public PdfBookmarkCollection getBookmarks()
	{
		return this.getDocumentOrCreate().getBookmarks();
	}
	@Override
	public int print(Graphics graphics, PageFormat pageFormat, int pageIndex)
			throws PrinterException {

		// Java printing calls print with rising page indexes until NO_SUCH_PAGE comes back; in
		// evaluation mode the held document's allowed page count ends the job earlier.
		if (pageIndex >= getPages().getCount() || (PdfDocumentBase.evaluationMode && pageIndex >= document.getAllowedPageCount()))
            return Printable.NO_SUCH_PAGE;
        if (printUsingImageMode)
        {
            // Image mode returns here, before any of the vector setup below.
            return printImageMode(graphics, pageFormat, pageIndex);
        }
        // The transform as received is captured before any change and handed to Graphics2DOutput.
        AffineTransform t = ((Graphics2D)graphics).getTransform();
        
		PdfPageBase pageBase = getPages().get(pageIndex);
    	PageRenderCache page = pageBase.getCanvas2();
    	
        // Parsing happens only while the page cache holds no layers; prepareForPrinting runs only
        // when page 0 is the page being parsed.
        if (page.getLayers() == null || page.getLayers().getCount() == 0)
        {
        	if (pageIndex == 0)
            {
                document.prepareForPrinting();
            }
            page.parsePage(pageBase, true);

        }
        int outWidth = page.getPageBox().getWidth();
        // The page box height can be negative, so its absolute value is used for the scale
        // factors.
        int outHeight = Math.abs(page.getPageBox().getHeight());
        
        FloatRect rect = new FloatRect((float)pageFormat.getImageableX(), 
        		(float)pageFormat.getImageableY(), 
        		(float)pageFormat.getImageableWidth(), 
        		(float)pageFormat.getImageableHeight());
        float width = rect.getWidth();
        float height = rect.getHeight();

        page.getCachedHeight();
        page.getCachedWidth();
        ((Graphics2D)graphics).getTransform();
        
        PdfGraphics output = new Graphics2DOutput((Graphics2D)graphics, width, height,t);
        output.setSmoothingMode(2);
        output.setInterpolationMode(4);
        output.translateTransform((float)pageFormat.getImageableX()*0.96F,(float)pageFormat.getImageableY()*0.96F);
        // Both factors start at 1, so a zero-width or zero-height imageable area, or a mode
        // without its own branch, prints unscaled.
        float horizontalScale = 1;
        float verticalScale = 1;

        // Fit stretches each axis on its own: a 612 by 792 page on a 500 by 700 imageable area
        // gives 500/612, about 0.82, across and 700/792, about 0.88, down.
        if (PageScaling.Fit == pageScaling)
        {
            if (width != 0 && height != 0)
            {
                // scale the output to fill the page
                horizontalScale = width / outWidth * scaleX;
                verticalScale = height / outHeight * scaleY;
                output.scaleTransform(horizontalScale, verticalScale);
            }
        }
        else if (PageScaling.AutoSize == pageScaling)
        {
            // AutoSize only shrinks and keeps the aspect ratio: with the same sizes both axes take
            // the smaller factor, about 0.82, while a page already inside the area stays at 1.
            if (width != 0 && height != 0)
            {
                // shrink only when the page is larger than the printable area
                if (outWidth > width)
                {
                    horizontalScale = scaleX * width / outWidth;
                }
                if (outHeight > height)
                {
                    verticalScale = scaleY * height / outHeight;
                }

                if (verticalScale < horizontalScale)
                {
                    horizontalScale = verticalScale;
                }
                else
                {
                    verticalScale = horizontalScale;
                }
                output.scaleTransform(horizontalScale, verticalScale);
            }
        }
        else if ((PageScaling.Custom == pageScaling) && (customScaling > 0))
        {
            // Custom applies the percentage directly, whatever the paper size.
            if (width != 0 && height != 0)
            {
                horizontalScale = scaleX * customScaling / 100.0F;
                verticalScale = scaleY * customScaling / 100.0F;
                output.scaleTransform(horizontalScale, verticalScale);
            }
        }
        else
            output.scaleTransform(horizontalScale, verticalScale);

        output.setPageUnit(3);
        // Rotation and the page offset are applied after scaling, using the cached page size and
        // the imageable x.
        this.applyPageRotation(page, output, page.getCachedWidth(), page.getCachedHeight(), rect.getX());
        PageRenderer2 painter = new PageRenderer2(page.getLayers(), page.getResources(), output, page, false);
        // The renderer is disposed in finally even when processPage throws.
        try {
        	painter.processPage();
        } finally {
        	if (painter != null)
        		painter.dispose();
        }
        return Printable.PAGE_EXISTS;
	}
	
	public void loadFromFile(String filename, String password) {
		document = new PdfDocumentWidget(filename, password);
		isLoaded = true;
	}
	
	private int lastPageIndex = -1;
	
	public void flattenWidget() {
		if(!(this.getDocumentOrCreate() instanceof PdfDocumentWidget))
			return;
		VariantConverter.castTo(this.getDocumentOrCreate(), PdfDocumentWidget.class).flatten();
	}

	public boolean isPortfolioDoc() {
		if(!(this.getDocumentOrCreate() instanceof PdfDocumentWidget))
			return false;
		return isPortfolio();
	}
	
	/**
	 * Adds the rest of one row from x to the right edge: full-width rectangles while another page
	 * width fits, then one narrower rectangle ending at metafileWidth. With width 1800, page width
	 * 800 and x 800 it adds x 800 width 800, then x 1600 width 200.
	 */
	private void addRegionRow(List regions, int metafileWidth,
			int metafileHeight, float wPixels, float hPixels, float y, float x) {
		boolean finish = false;
        FloatRect rect = FloatRect.EMPTY;

        do
        {
            if (metafileWidth <= wPixels)
            {
                finish = true;
            }
            else
            {
                if (metafileWidth > (x + wPixels))
                {
                    rect = new FloatRect(x, y, wPixels, hPixels);
                    regions.add(rect);
                    x += wPixels;
                }
                else
                {
                    wPixels = metafileWidth - x;
                    rect = new FloatRect(x, y, wPixels, hPixels);
                    regions.add(rect);
                    finish = true;
                }
            }
        }
        while (finish == false);
	}
	
	public PdfDocumentTemplate getTemplate() {
        return getDocumentOrCreate().getTemplate();
    }

	public byte[] getSignatreContuent(String fieldName)
	{
		// A new in-memory document returns null; only a loaded widget has signature contents to
		// read.
		if(!(this.getDocumentOrCreate() instanceof PdfDocumentWidget))
			return null;
		return VariantConverter.castTo(this.getDocumentOrCreate(), PdfDocumentWidget.class).getSignatureContents(fieldName);
	}
	
	public PdfFileInfo getFileInfo()
	{
		return getDocumentOrCreate().getFileStructure();
	}

	public PageScaling getPageScaling()
	{
		 return pageScaling;
	}
	
	public ColorSpaceType getColorSpace() {
		return getDocumentOrCreate().getColorSpace();
	}
	
	public PdfPageSettings getPageSettings() {
		return getDocumentOrCreate().getPageSettings();
	}

	/**
	 * 设置帖图的压缩质量
	 */
	public void setCompressionLevel(PdfCompressionLevel value){
		getDocumentOrCreate().setCompressionLevel(value);
	}
	
	/**
	 * 插入页面范围
	 */
	public PdfPageBase insertPageRange(PdfDocument src, int srcStartIndex, int srcEndIndex) {
		return this.getDocumentOrCreate().importPageRange( src.getDocumentOrCreate(), srcStartIndex, srcEndIndex) ;
	}
	
	private PdfConvertOptions convertOptions;
	public PdfConvertOptions getConvertOptions()
	{
		// Created on first request and kept, so changes made to the returned object reach the next
		// saveToFile(String, FileFormat).
		if(this.convertOptions==null)
			this.convertOptions=new PdfConvertOptions();
		return this.convertOptions;
	}
	
	public static PdfDocumentBase merge(PdfDocumentBase dst,Object... src)
	{
		return PdfDocumentBase.merge(dst,src);
	}

	public void setPrintingEnabled(boolean printingEnabled) {
		this.printingEnabled = printingEnabled;
	}

	/**
	 * 得到 文档内所使用到的字体
	 */
	public UsedFont[] getUsedFonts()
	{
		return getDocumentOrCreate().getUsedFonts();
	}
	
	public AbstractImage renderPageAtDpi(int pageIndex,int dpiX,int dpiY) throws com.spire.ms.System.Exception
	{
		 return this.getDocumentOrCreate().renderPageAtDpi(pageIndex, dpiX, dpiY);
	}

	public PrintPageMode getPrintPageMode() {
		return printPageMode;
	}

	public PdfAction getAfterOpenAction()
	{
		 return getDocumentOrCreate().getJavaScripts().getAfterOpen();
	}

	public void setPageScaling(PageScaling value)
	{
		 pageScaling = value;
	}

	public void setAfterOpenAction(PdfAction afterOpenAction)
	{
		 getDocumentOrCreate().getJavaScripts().setAfterOpen(afterOpenAction);
	}

	/**
	 * 通过指定的文件路径，初始化PDF文档的session资源对象
	 */
	public void loadFromFile(String filename) {
		document = new PdfDocumentWidget(filename);
		// Carries the allowCreateForm flag onto the new widget, so setting it before loading makes
		// it apply from the start.
		VariantConverter.castTo(document, PdfDocumentWidget.class).setAllowCreateForm(getAllowCreateForm());
		isLoaded = true;
	}

	// 评估模式下只保留前 trimPageLimit 页, 并在末尾追加一页
	public void trimPages() {
		// Pages are removed from the last index down to trimPageLimit so the remaining indexes do
		// not shift inside the loop; a 15-page document loses 14 to 10. Calling it again on the
		// trimmed 11-page document removes the old sample page and appends a new one, so the count
		// stays at 11.
		if (PdfDocumentBase.evaluationMode && document.getPages().getCount() > trimPageLimit) {
			for (int i = getPages().getCount() - 1; i > trimPageLimit - 1; i--) {
				getPages().removeAt(i);
			}
			PdfPageBase lastPage = getPages().add();
			lastPage.drawSample();
		}
	}

	public PdfSecurity getSecurity() {
		return getDocumentOrCreate().getSecurity();
	}

	/**
	 * 加载xps 文件
	 */
	public void loadFromXPS(String fileName) {
		if (PdfDocumentBase.evaluationMode) {
			trimPageSize();
		}
		// Unlike loadXpsStream this path opens the file itself; the culture swap and conformance
		// handling are the same.
		SeekableStream file = FileExistence.openFile(fileName);
		ContextHolder holder = ConfigManager.getInstance().getContext();
    	ConfigManager.getInstance().setContext(ContextHolder.getInvariantCulture());	
		XpsConverter reader = new XpsConverter(useHighQualityImage);
		document = reader.convert(file,getConformance());
		ConfigManager.getInstance().setContext(holder);
	}

	public void split(String destFilePattern)
	{
		split(destFilePattern, 0);
	}

	public void createBooklet(String fileName, double width, double height, boolean doubleSide)
	{
		// Narrows the sizes to float and delegates to the float overload.
		createBooklet(fileName, (float)width, (float)height, doubleSide);
	}

	public BufferedImage saveAsImage(int pageIndex, PdfImageType type, int dpiX, int dpiY)
	{
		return renderPageImageDpi(pageIndex, type, dpiX, dpiY).getImage();
	}

	public static PdfDocumentBase mergeStreams(SeekableStream[] streams) {
		return PdfDocumentBase.mergeStreams(streams);
	}

	public static PdfDocumentBase mergeFiles(String[] InputFiles)
	{
		return PdfDocumentBase.mergeFilePaths(InputFiles);
	}

	public void setPageNumber(PdfPageNumber value) {
		getDocumentOrCreate().setPageLabel(value);
	}

	/**
	 * 按指定的文件格式将文档另存为流
	 * @param stream 输出流
	 * @param format 文件格式
	 */
	public void saveToStream(OutputStream stream, FileFormat format) {
		this.trimPages();
		SeekableStream memStream = new ByteBuffer2();
		// Only PDF, XPS, DOC and HTML write into the buffer; other formats leave it unwritten
		// before it is copied to the caller's stream.
		switch (format)
		{
		case PDF:
			getDocumentOrCreate().saveToStream(memStream);
			break;
		case XPS:
			getDocumentOrCreate().saveAsXps(memStream);
			break;
		case DOC:
			getDocumentOrCreate().saveAsDoc(memStream);
			break;
		case HTML:
			getDocumentOrCreate().saveAsHtml(memStream);
			break;
		default:
			break;
		}
		copyTo(memStream, stream);
		memStream.close();
	}

	public PdfJavaScriptAction getAfterSaveAction()
	{
		 return getDocumentOrCreate().getJavaScripts().getAfterSave();
	}

	public float getZoomFator()
	{
		return zoomFactor;
	}

	public void setFontRecord(FontNameRecord value)
	{
		if (getDocumentOrCreate() != null)
			getDocumentOrCreate().setFontRecord(value);
	}

	public void loadFromXPS(byte[] xpsBytes) {
		loadXpsStream(new ByteBuffer2(xpsBytes));
	}

	// Writes the whole content of the stream, from its start, to the output.
	private static void copyTo(SeekableStream source, OutputStream target)
	{
		// Copies in chunks of 8192 bytes; the loop stops once readBytes returns zero or less.
		byte[] buffer = new byte[8192];
		try
		{
			// a memory stream gives its bytes also once closed, as the document's writer leaves it
			if (source instanceof ByteBuffer2)
			{
				target.write(((ByteBuffer2) source).toByteArray());
				return;
			}
			// A stream that is not a ByteBuffer2 is rewound to 0 first, so the whole content is
			// copied whatever position writing left it at.
			source.setPosition(0);
			for (int count; (count = source.readBytes(buffer, 0, buffer.length)) > 0; )
			{
				target.write(buffer, 0, count);
			}
		}
		catch (java.io.IOException e)
		{
			// An IOException from the target is rethrown unchecked as IllegalStateException,
			// keeping the original as its cause.
			throw new IllegalStateException(e);
		}
	}

	public PdfDocumentBase getDocumentOrCreate() {
		// Lazy creation keeps every forwarding method working after close or dispose: a fresh
		// PdfNewDocument is made and isLoaded reset to false.
		if (document == null) {
			document = new PdfNewDocument();
			isLoaded = false;
		}
		return document;
	}
}
