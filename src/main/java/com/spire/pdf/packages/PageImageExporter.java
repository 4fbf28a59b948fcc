/*
 * Renders a range of document pages to image files, one file per page, each named from the given
 * path. Before rendering, every page is loaded and each custom font family is saved back into the
 * font cache. Each page is then drawn onto a new bitmap through PdfGraphics, and the bitmap is
 * written with ImageIO in the format named by the path's extension.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfDocumentBase;

import java.io.File;
import java.util.Iterator;

import javax.imageio.ImageIO;

public class PageImageExporter {
	

	public static void exportPages(PdfDocumentBase doc, String path, boolean isZip, int start, int end) throws Exception {
		String extension = null;
		int point = path.lastIndexOf('.');

		// Starts from a decoded default extension. A dot at index 0 is not read as an extension; a
		// dot found later has its suffix lower-cased and cut from the base path.
		extension = EncodedStrings.decode("");

		if( point > 0 ) {
			extension = path.substring( point + 1 );

			if( extension != null && extension.length() > 0 ) extension = extension.toLowerCase( );

			path = path.substring( 0, point );
		}

		// First of all we have to load all data from all pages.
		loadAllPages( doc, doc.getPages().getCount() );

		// Both start and end are inclusive, so start=2 and end=4 write three files.
		for( int pageCounter = start; pageCounter <= end; ) {


			ContentNode tempPage = doc.getPageNode( pageCounter );

			String filePath = path + EscapeCodes.decrypt("") + pageCounter + "." + extension;

			ContentRenderer renderer = new ContentRenderer();

			Page2 page = (Page2)tempPage;

			pageCounter++;

			renderPage( renderer, page, filePath, extension );
		}
	}

	private static void renderPage( ContentRenderer renderer, Page2 page, String filePath, String extension ) {
		int width = 600;
		int height = 800;

		// Page size is turned into pixels by dividing by 0.75, so a width of 612 gives 816; the
		// 600x800 starting values are always replaced.
		width = (int)(page.getSize().getWidth() / 0.75f);
		height = (int)(page.getSize().getHeight() / 0.75f);

		BitmapImage image = null;
		try {
			image = new BitmapImage( width, height, 2498570 );

			PdfGraphics pdfGraphics = PdfGraphics.wrapCanvas( image );

			pdfGraphics.setSmoothingMode( 2 );
			pdfGraphics.setInterpolationMode( 4 );

			pdfGraphics.setOrigin( IntPoint.ORIGIN );

			pdfGraphics.setClip(SharedTemplateRegistry.current(), new Rect(0, 0, width, height));

			new PageFlipRenderer( ).visitNode( page );

			// Pass all the renderable objects to the renderer.
			renderer.render( page, pdfGraphics );

			ImageIO.write( image.getImage(), extension, new File( filePath ) );

			pdfGraphics.dispose( );
		}
		catch( Exception ex) {
			// A failure is only printed, so exportPages goes on to the next page.
			ex.printStackTrace();
		}
	}
	
	// Loads all pages, then saves the data of each custom font source back into the font cache.
		private static void loadAllPages(PdfDocumentBase doc, int numberOfPages) throws Exception {
			
			  FontCache fontCache = doc.getFontFamilies();
		        fontCache.initDefaultSources();
		        
			
			// Every page is loaded before any font is saved, and loadAllFamilies runs once, after
			// all families have been added back.
			for( int i = 0, page = 0; i < numberOfPages; i++, page++ ) doc.loadPage( page, false );

			byte[] temp = null;

			ByteBuffer2 fontData = null;

			Iterator<String> iterator = fontCache.getFamilyNames().getValues().iterator();

			while( iterator.hasNext( ) ) {
				String item = iterator.next( );

				if (fontCache.getFamilyData(item) != null) 
				{

	                CustomFontSource source = (CustomFontSource) fontCache.getFamilyData(item);

	                fontData = new ByteBuffer2();

	                try
	                {
	                    FontSaver saver = FontSaver.create(source, fontData);

	                    saver.save();

	                    temp = fontData.toByteArray();

	                    fontCache.addFontData(item, temp, true);
	                }
					finally {
						if( fontData != null ) {
							fontData.close( );

							fontData = null;
						}
					}

				}
			
				
			}
			fontCache.loadAllFamilies();
			
			
		}
}
