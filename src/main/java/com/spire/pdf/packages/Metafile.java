/*
 * Keeps a metafile as a placeable header, a file header and an ordered array of decoded records,
 * and can play those records onto a Graphics2D, measure them, or write them back out as bytes.
 * Loading runs WmfReader, stores its headers and records, and collects pages. When the first
 * collected page exists it becomes the delegate, and most overridden drawing and measuring methods
 * forward to it. updateLayout derives the logical-unit frame (bounds2) and the device-unit frame
 * (bounds) from the placeable header, the mapping header, or painted content, and it must run
 * again after the dpi, the page size or the records change. Painting scales the graphics by dpi
 * over resolution and passes each record in order to an EncoderStream. Saving first sums record
 * sizes and patches the file header, then emits the headers and every record.
 */
package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderContext;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class Metafile extends EncodingContext {
	/**
	 * When set, this header supplies bounds2 and the resolution, and setResolution, setPageSize
	 * and setDpi leave the state unchanged.
	 */
	private PlaceableHeader placeableHeader = null;
	/**
	 * Vertical device resolution. resetDefaults starts it at 96, and only setDpi changes it on its
	 * own.
	 */
	private float dpiY;
	/**
	 * Splice point for updateLayout. Load and the constructors set it equal to endIndex, so
	 * substitute records are spliced in only when it falls below endIndex.
	 */
	private int cursor;
	private static int emptyIntArray[] = new int[] {};
	private Rectangle pageBounds;
	private Rectangle contentBounds = null;
	private int flags = 0;
	private static int weightTable[] = { 0, 1, 1, 1, 1, 1, 2, 3 };
	private float dpiX;
	private static HashSet<Integer> recordTypes;
	/**
	 * First page found by PageCollector at load. While it is non-null, the overrides below forward
	 * to it instead of using this object's records.
	 */
	private EncodingContext delegate;
	/**
	 * Its sign picks which splice range is raised: a positive value feeds bodyRange, anything else
	 * feeds headerRange. With 0, both ranges end up as 1.
	 */
	private int offset;
	/**
	 * Mapping record taken from the reader. Its tagNumber chooses the resolution, and its two
	 * lengths give the frame size when no placeable header exists.
	 */
	private BlockHeader mapHeader = null;
	/**
	 * Index of the first RecordEof after load, or records.length when there is none. After a
	 * splice it points just past the inserted block.
	 */
	private int endIndex;
	/**
	 * Built by paintOverlay and then used by paintPage and paintContent, so paintOverlay has to
	 * run first in that sequence.
	 */
	private EncoderStream renderer;
	/**
	 * Cache filled by loadTemplateBytes on the first successful read.
	 */
	private static byte[] templateBytes = null;
	/**
	 * Graphics transform captured by paintOverlay and restored by paintContent.
	 */
	private AffineTransform savedTransform;
	static {
		recordTypes = new HashSet<Integer>();
		recordTypes.add(1078);
		recordTypes.add(764);
		recordTypes.add(763);
		recordTypes.add(247);
		recordTypes.add(505);
		recordTypes.add(762);
		recordTypes.add(1791);
		recordTypes.add(496);
		recordTypes.add(322);
		recordTypes.add(0);
		recordTypes.add(1574);
		recordTypes.add(529);
		recordTypes.add(527);
		recordTypes.add(53);
		recordTypes.add(313);
		recordTypes.add(295);
		recordTypes.add(30);
		recordTypes.add(1042);
		recordTypes.add(1040);
		recordTypes.add(301);
		recordTypes.add(564);
		recordTypes.add(513);
		recordTypes.add(258);
		recordTypes.add(329);
		recordTypes.add(259);
		recordTypes.add(561);
		recordTypes.add(262);
		recordTypes.add(261);
		recordTypes.add(260);
		recordTypes.add(263);
		recordTypes.add(302);
		recordTypes.add(264);
		recordTypes.add(521);
		recordTypes.add(522);
		recordTypes.add(526);
		recordTypes.add(525);
		recordTypes.add(524);
		recordTypes.add(523);
	}

	/**
	 * Starts at 96 dpi on both axes, with page bounds equal to the screen size, before any header
	 * or record is set.
	 */
	private Metafile() {
		this.resetDefaults();
	}

	/**
	 * Builds a metafile whose placeable bounds are width by height at 96 units per inch, followed
	 * by four records ending in RecordEof. The header constructor then sets cursor and endIndex to
	 * 3, so no splice happens.
	 */
	public static Metafile createFromSize(int width, int height) {
		PlaceableHeader header = new PlaceableHeader();
		header.bounds = new Rectangle(0, 0, width, height);
		header.unitsPerInch = 96;
		RecordHeader2 fileHeader = new RecordHeader2();
		fileHeader.version = 1;
		fileHeader.signature = 768;
		HeaderCommand header2 = new HeaderCommand((short) 8);
		RecordSetWindowExt ext = new RecordSetWindowExt(0, 0);
		MoveCommand move = new MoveCommand(width, height);
		RecordEof e = new RecordEof();
		return new Metafile(header, fileHeader, new AbstractDecoder[] { header2, ext, move, e });
	}

	public static PageTextLayout createWithSize(Rectangle bounds, int units) {
		return Metafile.createWithCharset(bounds, units, null, null);
	}

	/**
	 * Units from 1 through 65535 are accepted; any other value throws IllegalArgumentException
	 * before a PageTextLayout is built.
	 */
	public static PageTextLayout createWithCharset(Rectangle bounds,
			int units, Charset charset, GraphicsConverter converter) {
		if ((units > 0) && (units < 65536)) {
			return new PageTextLayout(bounds, (short) units, charset,
					converter);
		}
		throw new IllegalArgumentException(TextDecoder.decode(""));
	}

	/**
	 * Pages collected at load. It stays null for metafiles built from headers and a record array.
	 */
	public List<PdfPage> getTextItems() {
		return this.textItems;
	}

	private List<PdfPage> textItems;
	private float resolution;
	private Rectangle bounds2;
	private RecordHeader2 fileHeader = null;
	public AbstractDecoder[] records;

	/**
	 * Parses the whole stream during construction; the stream is left open for the caller to
	 * close.
	 */
	public Metafile(InputStream in) throws ParseException4 {
		this();
		load(in);
	}

	/**
	 * The file is closed whether or not parsing succeeds. FileNotFoundException is rethrown
	 * unchanged, while any other IOException, including one from close, is wrapped in
	 * ParseException4.
	 */
	public Metafile(String path) throws ParseException4, FileNotFoundException {
		this();
		FileInputStream in = null;
		try {
			try {
				in = new FileInputStream(path);
				load(in);
			} finally {
				if (in != null) {
					in.close();
				}
			}
		} catch (IOException e) {
			if (e instanceof FileNotFoundException) {
				throw (FileNotFoundException) e;
			}
			throw new ParseException4(WrappedException3.unscrambleText(""), e);
		}
	}

	/**
	 * Reads the headers, then records until the reader returns null or yields a record whose
	 * getLength is 0. getLength is the value writeRecords writes as the record type, and that
	 * record is kept before the loop stops. A missing file header aborts with ParseException4.
	 */
	private void load(InputStream in) throws ParseException4 {
		WmfReader reader2 = new WmfReader();
		reader2.open(in);
		this.fileHeader = reader2.metaHeader;
		if (this.fileHeader == null) {
			throw new ParseException4(WrappedException3.unscrambleText(""));
		}
		this.placeableHeader = reader2.placeableHeader;
		this.mapHeader = reader2.currentRecord;
		List<AbstractDecoder> records = new ArrayList<AbstractDecoder>();
		Dimension region = null;
		
		AbstractDecoder currentRecord;
		do{
			currentRecord=reader2.readRecord();
			if(currentRecord!=null){
				records.add(currentRecord);
				// Only the first MoveCommand's size is captured; the size is cloned so later edits
				// to the record do not change it.
				if (currentRecord instanceof MoveCommand && region == null) {
					region=(Dimension)((MoveCommand) currentRecord).size.clone();
				}
			}
		} while(currentRecord != null && currentRecord.getLength() != 0);

		this.records = new AbstractDecoder[records.size()];
		records.toArray(this.records);
		// Finds the first RecordEof. If none is found, i ends at records.length, so cursor and
		// endIndex both point past the array.
		int i = 0;
		while ((i < this.records.length)
				&& !(this.records[i] instanceof RecordEof)) {
			i++;
		}
		this.cursor = this.endIndex = i;
		// Pages are collected from the full record array. If any pages are found, the first one
		// takes over drawing through delegate.
		this.textItems = PageCollector.collectPages(this.records);
		if (!this.textItems.isEmpty()) {
			this.delegate = this.textItems.get(0);
		}
		updateLayout();
	}

	public ByteStream2[] getRecords() {
		return this.records;
	}

	public RecordHeader2 getFileHeader() {
		return this.fileHeader;
	}

	/**
	 * The first argument is stored as the placeable header and the second as the file header.
	 * cursor and endIndex become the last index, so the last record is treated as the end record.
	 * Both dpi values are taken from unitsPerInch.
	 */
	public Metafile(PlaceableHeader wmfHeader, RecordHeader2 placeableHeader,
			AbstractDecoder[] records) {
		this.placeableHeader = wmfHeader;
		this.fileHeader = placeableHeader;
		this.records = records;
		this.cursor = this.endIndex = records.length - 1;
		this.dpiX = this.dpiY = this.placeableHeader.unitsPerInch;
		updateLayout();
	}

	/**
	 * Resolution is in logical units per inch. It comes from the placeable header if one is set;
	 * otherwise mapHeader.tagNumber picks a fixed value, for example 6 gives 1440 and 2 gives 254.
	 * Without either, it falls back to dpiX.
	 */
	private void updateLayout() {
		this.resolution = this.dpiX;
		this.bounds2 = null;
		this.bounds = null;

		if (this.placeableHeader != null) {
			this.bounds2 = this.placeableHeader.bounds;
			this.resolution = this.placeableHeader.unitsPerInch;

			this.pageBounds = this.bounds2;
		} else if (this.mapHeader != null) {
			switch (this.mapHeader.tagNumber) {
			case 2:
				this.resolution = 254f;
				break;
			case 6:
				this.resolution = 1440f;
				break;
			case 5:
				this.resolution = 1000f;
				break;
			case 4:
				this.resolution = 100f;
				break;
			case 8:
			case 7:
			case 3:
				this.resolution = 2540f;
				break;
			default:
				this.resolution = this.dpiX;
			}

			// Absolute values are used so that negative extents in the mapping record still give a
			// positive frame size.
			this.bounds2 = new Rectangle(0, 0,
					Math.abs(this.mapHeader.contentLength),
					Math.abs(this.mapHeader.headerLength));
		}

		// If neither header gave a frame, the content is measured by painting it (getColorModel).
		// A zero width or height counts as no frame.
		if (this.bounds2 == null) {
			this.bounds2 = new Rectangle(getColorModel().getX(),
					getColorModel().getY(), getColorModel().getWidth(),
					getColorModel().getHeight());
			// The cached measurement is cleared here, so the next getColorModel call paints and
			// measures again.
			this.contentBounds = null;
			if ((this.bounds2.width == 0) || (this.bounds2.height == 0)) {
				this.bounds2 = null;
			}
		}

		if (this.bounds2 == null) {

			// The measured content is in device units, because painting scales by dpiX over
			// resolution. Dividing by dpiX and multiplying by resolution converts it back: for
			// example, 96 px at 96 dpi with resolution 1440 becomes 1440 logical units.
			Rectangle contentRect = new Rectangle(getColorModel().getX(),
					getColorModel().getY(), getColorModel().getWidth(),
					getColorModel().getHeight());
			this.bounds = new Rectangle2D.Float(contentRect.x, contentRect.y,
					contentRect.width, contentRect.height);

			this.bounds2 = new Rectangle(
					Math.round(this.bounds.x / this.dpiX * this.resolution),
					Math.round(this.bounds.y / this.dpiX * this.resolution),
					Math.round(this.bounds.width / this.dpiX * this.resolution),
					Math.round(this.bounds.height / this.dpiX * this.resolution));
		} else {
			// Converts the logical frame to device units: a bounds2 width of 1440 at resolution
			// 1440 and dpiX 96 gives a bounds width of 96.
			this.bounds = new Rectangle2D.Float(this.bounds2.x / this.resolution
					* this.dpiX, this.bounds2.y / this.resolution * this.dpiX,
					this.bounds2.width / this.resolution * this.dpiX,
					this.bounds2.height / this.resolution * this.dpiX);
		}

		// Splices substitute records in front of the records from endIndex on
		if (this.cursor < this.endIndex) {
			int headerRange = 0;
			int bodyRange = 0;
			if (this.offset > 0) {
				bodyRange = this.offset;
			} else {
				headerRange = this.offset;
			}

			// Both ranges count at least one; with offset 0, bodyRange becomes 1 and the
			// ShortValue below holds -1.
			headerRange++;
			bodyRange++;
			// The capacity leaves room for the inserted records on top of the kept prefix and
			// tail.
			List<AbstractDecoder> recordList = new ArrayList<AbstractDecoder>(
					this.records.length + 30 - this.endIndex + this.cursor);
			if (this.cursor == this.endIndex) {
				this.cursor += headerRange;
				this.endIndex += headerRange;
				int t = headerRange;
				while (t-- > 0) {
					recordList.add(new ResetStateOperator());
				}
			}

			// Records before cursor are copied unchanged; the substitute records go directly after
			// them.
			for (int j = 0; j < this.cursor; j++) {
				recordList.add(this.records[j]);
			}

			int offset = this.cursor;
			ShortValue valueField = new ShortValue();
			valueField.value = (short) -bodyRange;
			recordList.add(offset++, valueField);
			// The low two bits of flags choose the page mode (0 to 3). flags starts at 0, so mode
			// 0 applies unless it is changed.
			int pageMode = flags & 0x3;
			boolean bitmapPage = (flags & 0x4) != 0;

			Rectangle dstBounds = null;
			// The frame is converted back to logical units, rounding half up. Each candidate code
			// is then tried until the scaled rectangle's position and size all fit in the signed
			// 16-bit range -32768 to 32767.
			if (pageMode == 1) {
				Rectangle dstPageBounds = new Rectangle(
						(int) (bounds.getMinX() * this.resolution / this.dpiX + 0.5D),
						(int) (bounds.getMinY() * this.resolution / this.dpiY + 0.5D),
						(int) (bounds.getWidth() * this.resolution / this.dpiX + 0.5D),
						(int) (bounds.getHeight() * this.resolution / this.dpiY + 0.5D));
				// Device pixels per 1/25 inch; at 96 dpi this is 3.84.
				double unitX = this.dpiX / 25;
				double unitY = this.dpiY / 25;
				int bestFit = emptyIntArray[0];
				for (int item = 0; item < emptyIntArray.length; item++) {
					bestFit = emptyIntArray[item];
					Rectangle2D.Float scaledBounds = EncoderStream
							.convertRectangle(dstPageBounds, bestFit, unitX, unitY);
					if (!(scaledBounds.getX() < -32768.0D)
							&& !(scaledBounds.getX() > 32767.0D)
							&& !(scaledBounds.getY() < -32768.0D)
							&& !(scaledBounds.getY() > 32767.0D)
							&& !(scaledBounds.getWidth() < -32768.0D)
							&& !(scaledBounds.getWidth() > 32767.0D)
							&& !(scaledBounds.getHeight() < -32768.0D)
							&& !(scaledBounds.getHeight() > 32767.0D)) {
						dstBounds = new Rectangle((int) (scaledBounds.getX() + 0.5D),
								(int) (scaledBounds.getY() + 0.5D),
								(int) (scaledBounds.getWidth() + 0.5D),
								(int) (scaledBounds.getHeight() + 0.5D));
						break;
					}
				}
				HeaderCommand fitRecord = new HeaderCommand();
				fitRecord.code = (short) bestFit;
				recordList.add(offset++, fitRecord);
			} else if (pageMode == 0) {
				HeaderCommand metaRecord = new HeaderCommand();
				metaRecord.code = 1;
				recordList.add(offset++, metaRecord);
				dstBounds = this.bounds2;
			} else {
				// Mode 2 writes code 7 and mode 3 writes code 8. Both are followed by a
				// MoveCommand holding the page size and a RecordSetWindowExt holding the page
				// origin, the same layout createFromSize uses.
				HeaderCommand metaRecord = new HeaderCommand();
				metaRecord.code = pageMode == 2 ? (short) 7 : (short) 8;

				recordList.add(offset, metaRecord);

				dstBounds = this.bounds2;
				offset++;
				MoveCommand pRecord = new MoveCommand();
				pRecord.size = this.pageBounds.getSize();
				recordList.add(offset++, pRecord);

				RecordSetWindowExt oRecord = new RecordSetWindowExt();
				oRecord.point = this.pageBounds.getLocation();
				recordList.add(offset++, oRecord);
			}

			IndexedOperand placeholder = new IndexedOperand();
			placeholder.index = 0;
			recordList.add(offset++, placeholder);
			RawStreamObject fontRaw = new RawStreamObject();
			fontRaw.stream = new ByteStream();
			fontRaw.stream.pitchAndFamily = 2;
			fontRaw.stream.name = "";
			// Font height is the smaller of height/22 and width/30; a 600 by 440 frame gives
			// min(20, 20) = 20. Integer division makes small frames yield 0, hence the clamp to 1.
			fontRaw.stream.height = Math.min(Math.abs(dstBounds.height / 22),
					Math.abs(dstBounds.width / 30));
			if (fontRaw.stream.height == 0) {
				fontRaw.stream.height = 1;
			}
			fontRaw.stream.charSet = 1;
			fontRaw.stream.outPrecision = 2;
			fontRaw.stream.weight = 400;
			recordList.add(offset++, fontRaw);

			IntOperandCommand intOperand = new IntOperandCommand();
			intOperand.code = 0;
			recordList.add(offset++, intOperand);

			AccessFlags4 flagsRecord = new AccessFlags4();
			flagsRecord.encodedValue = 30;
			recordList.add(offset++, flagsRecord);

			EncodedShort padding = new EncodedShort();
			padding.encodedValue = 0;
			recordList.add(offset++, padding);

			RecordSetWindowOrg colorRecord = new RecordSetWindowOrg();
			colorRecord.color = new Color(255, 160, 200, 255);
			recordList.add(offset++, colorRecord);

			RecordSetBkMode bkMode = new RecordSetBkMode();
			bkMode.code = 1;
			recordList.add(offset++, bkMode);

			Record260 codeRecord = new Record260();
			codeRecord.encodedValue = 13;
			recordList.add(offset++, codeRecord);

			String message[] = new String[3];
			// Line height is the smaller of height/10 and width/13, clamped to at least 1.
			int charHeight = Math.min(Math.abs(dstBounds.height / 10),
					Math.abs(dstBounds.width / 13));
			if (charHeight == 0) {
				charHeight = 1;
			}
			int l = 0;
			int p = 0;
			for (p = l; p < message.length; p++) {
				RecordSetTextCharExtraAlt textout = new RecordSetTextCharExtraAlt();

				textout.data = new TextRun();
				textout.data.data = message[l].getBytes();
				// Each line is centred horizontally, and the lines are stacked as a block centred
				// vertically. With y 0, height 300 and charHeight 30, the three lines start at
				// 105, 135 and 165.
				textout.data.origin = new Point(
						(int) Math.round(dstBounds.getCenterX()), dstBounds.y
								+ (dstBounds.height - message.length * charHeight)
								/ 2 + l * charHeight);

				recordList.add(offset++, textout);
				l++;
			}

			// Appends every record from the old endIndex to the end of the array; prev advances
			// once per pass and becomes the next p.
			for (int prev = p = this.endIndex; p < this.records.length; p = prev) {
				recordList.add(this.records[prev++]);
			}
			// endIndex now points just past the inserted block, so it marks where the original
			// tail resumes.
			this.endIndex = offset;
			this.records = new AbstractDecoder[recordList.size()];
			this.records = recordList.toArray(this.records);
		}
	}

	/**
	 * Reads the classpath resource through PdfPage's class loader and caches the bytes. An
	 * IOException is swallowed and null is returned, so a later call tries again.
	 */
	private static byte[] loadTemplateBytes() {
		byte[] result = templateBytes;
		if (templateBytes == null) {
			try {
				String resourceName = TextDecoder.decode("");

				InputStream in = PdfPage.class
						.getResourceAsStream(resourceName);
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer, 0, buffer.length)) >= 0) {
					out.write(buffer, 0, n);
				}
				result = templateBytes = out.toByteArray();
			} catch (IOException e) {
			}
		}
		return result;
	}

	/**
	 * Reports true only when a placeable header is set.
	 */
	public boolean ensureLoaded() {
		if (this.placeableHeader == null) {
			return false;
		}
		return true;
	}

	@Override
	public Rectangle2D.Float getBounds3() {
		if (this.delegate != null) {
			return this.delegate.getBounds3();
		}
		return super.getBounds3();
	}

	/**
	 * Prepares a renderer for record-by-record painting through paintPage; paintContent ends the
	 * sequence. Both axes scale by dpiX over resolution. The page is a fixed 1024 by 768 logical
	 * units, with a base size of width/resolution*25.4 rounded; at resolution 1440 this gives 18
	 * by 14.
	 */
	@Override
	public void paintOverlay(Graphics2D g) {
		if (this.delegate != null) {
			this.delegate.paintOverlay(g);
			return;
		}
		this.savedTransform = g.getTransform();
		float index = this.dpiX / this.resolution;
		AffineTransform transform = AffineTransform.getScaleInstance(index,
				this.dpiX / this.resolution);
		if (this.savedTransform != null) {
			transform.preConcatenate(this.savedTransform);
		}
		g.setTransform(transform);
		this.renderer = new EncoderStream(g);

		this.renderer.state.depth = 8;
		this.renderer.state.clipBounds = ((Rectangle) this.bounds2.clone());
		this.renderer.state.bounds = ((Rectangle) this.renderer.state.clipBounds
				.clone());

		// Reserves one slot per object-table entry that the file header declares.
		this.renderer.pendingShapes.ensureCapacity(this.fileHeader.tableCount);
		this.renderer.isTextMode = true;
		this.renderer.pageDimension = new Dimension(1024, 768);

		this.renderer.baseDimension = new Dimension(
				(int) (this.renderer.pageDimension.width / this.resolution * 25.4D + 0.5D),
				(int) (this.renderer.pageDimension.height / this.resolution * 25.4D + 0.5D));

		this.renderer.scaleFactor = (this.resolution / this.dpiX);
	}

	/**
	 * Each record that is a RecordPolyPolygon with escapeFunction 15 becomes one LayerHandle,
	 * which holds this metafile and that record's index.
	 */
	@Override
	public LayerHandle[] getLayers() {
		if (this.delegate != null) {
			return this.delegate.getLayers();
		}
		List<LayerHandle> sections = new ArrayList<LayerHandle>();
		int i = 0;
		for (int size = i; i < this.records.length; size = i++) {
			if (((this.records[i] instanceof RecordPolyPolygon))
					&& (((RecordPolyPolygon) this.records[i]).escapeFunction == 15)) {
				sections.add(new LayerHandle(this, i));
			}
		}

		LayerHandle layers[] = new LayerHandle[sections.size()];
		sections.toArray(layers);

		return layers;
	}

	/**
	 * Plays one record into the renderer that paintOverlay prepared, always passing index 0. page
	 * only appears in the failure message. On failure the renderer is reset, and the error is
	 * rethrown unchecked, because this method declares no checked exception.
	 */
	@Override
	public void paintPage(int page, ByteStream2 contextRecord,
			Graphics2D targetGraphics) {
		if (this.delegate != null) {
			this.delegate.paintPage(page, contextRecord, targetGraphics);
			return;
		}
		AbstractDecoder record = (AbstractDecoder) contextRecord;
		try {
			record.transferTo(this.renderer, this, 0);
			return;
		} catch (ParseException4 e) {
			this.renderer.resetGraphics();
			throw new EncodingFailure(TextDecoder.decode(""),
					new ParseException4(
							WrappedException3.unscrambleText("")
									+ page, e));
		}
	}

	/**
	 * Ends a paintOverlay sequence by resetting the renderer's graphics and restoring the
	 * transform saved before painting started.
	 */
	@Override
	public void paintContent(Graphics2D g) {
		if (this.delegate != null) {
			this.delegate.paintContent(g);
			return;
		}
		this.renderer.resetGraphics();
		if (this.savedTransform != null)
			g.setTransform(this.savedTransform);
	}

	/**
	 * Counts records, with 0 when there is no record array.
	 */
	@Override
	public int getFrameCount() {
		if (this.delegate != null) {
			return this.delegate.getFrameCount();
		}
		if (this.records == null) {
			return 0;
		}
		return this.records.length;
	}

	@Override
	public ByteStream2 getPageContent(int index) {
		if (this.delegate != null) {
			return this.delegate.getPageContent(index);
		}

		if (index >= getFrameCount()) {
			throw new ArgumentException2(WrappedException3.unscrambleText(""));
		}
		return this.records[index];
	}

	/**
	 * The extra transform is concatenated after the current one, so it is applied to the drawing
	 * coordinates first. The original transform is restored after painting. A null transform
	 * paints directly.
	 */
	@Override
	public void paintWithTransform(Graphics2D g, AffineTransform transform)
			throws ParseException4 {
		if (this.delegate != null) {
			this.delegate.paintWithTransform(g, transform);
			return;
		}
		if (transform == null) {
			paintOn(g);
			return;
		}
		AffineTransform saved = g.getTransform();
		AffineTransform updated;
		if (saved == null) {
			updated = new AffineTransform();
		} else {
			updated = (AffineTransform) saved.clone();
		}
		updated.concatenate(transform);
		g.setTransform(updated);
		paintOn(g);
		g.setTransform(saved);
	}

	/**
	 * Maps logical units to device units per axis; with resolution 1440 and 96 dpi, both scales
	 * are 1/15. The caller's transform is restored afterwards.
	 */
	@Override
	public void paintOn(Graphics2D g) throws ParseException4 {
		if (this.delegate != null) {
			this.delegate.paintOn(g);
			return;
		}
		AffineTransform savedTransform = g.getTransform();
		float index = this.dpiX / this.resolution;
		AffineTransform transform = AffineTransform.getScaleInstance(index,
				this.dpiY / this.resolution);
		if (savedTransform != null) {
			transform.preConcatenate(savedTransform);
		}
		g.setTransform(transform);
		playRecords(g);
		g.setTransform(savedTransform);
	}

	/**
	 * Whether text keeps the page's own scale: so when the metafile's horizontal and vertical
	 * resolutions agree; otherwise the renderer draws text at one uniform scale.
	 */
	public boolean preservesTextScale() {
		return this.dpiX == this.dpiY;
	}

	/**
	 * Uses a fresh EncoderStream each call, sized to pageBounds. The base size is pixels*25/dpi;
	 * 1920 px at 96 dpi gives 500, so scaleX is 3.84. Records are played strictly in array order,
	 * and each is given its own index.
	 */
	private void playRecords(Graphics2D g) throws ParseException4 {
		final EncoderStream r = new EncoderStream(g);

		r.state.depth = 8;
		r.state.clipBounds = ((Rectangle) this.pageBounds.clone());
		r.state.bounds = ((Rectangle) this.pageBounds.clone());
		r.pendingShapes.ensureCapacity(this.fileHeader.tableCount);
		r.isTextMode = true;

		r.pageDimension = this.pageBounds.getSize();

		r.baseDimension = new Dimension(
				(int) Math
						.round(this.pageBounds.getWidth() * 25.0D / this.dpiX),
				(int) Math.round(this.pageBounds.getHeight() * 25.0D / this.dpiY));

		r.scaleX = (r.pageDimension.getWidth() / r.baseDimension.getWidth());
		r.scaleY = (r.pageDimension.getHeight() / r.baseDimension.getHeight());
		r.scaleFactor = (this.resolution / this.dpiX);
		
		int recordCount = this.records.length;
		
		int i = 0;
		try {
			while (i < recordCount) {
				// i advances when the arguments are evaluated, so when a record throws, the number
				// added to the message is one past that record's index.
				this.records[i].transferTo(r, this, i++);
			}

		} catch (ParseException4 e) {
			r.resetGraphics();
			throw new ParseException4(
					TextDecoder.decode(""),
					new ParseException4(
							WrappedException3.unscrambleText("")
									+ i, e));
		}

		r.resetGraphics();
	}

	/**
	 * Writes the whole metafile to the file and always closes the stream, even if writing fails.
	 */
	public void save(File file) throws IOException {
		OutputStream out = null;
		try {
			out = new FileOutputStream(file);
			writeRecords(out);
		} finally {
			if (out != null) {
				out.close();
			}
		}
	}

	// Writes the placeable header, the metafile header and every record
	private void writeRecords(OutputStream out) throws IOException {
		// The first pass only measures. It sums the header sizes and the even-padded record sizes,
		// and tracks the largest buffer needed.
		int recordSizeHint = 0;
		int placeableSize = 0;
		int totalSize = 0;
		int maxMetaRecordSize = 0;

		if (this.placeableHeader != null) {
			int hdrSize = this.placeableHeader.getLength();
			totalSize += hdrSize;
			recordSizeHint = hdrSize > recordSizeHint ? hdrSize : recordSizeHint;

			placeableSize = hdrSize;
		}

		if (this.fileHeader != null) {
			int metaHeaderSize = this.fileHeader.getRecordSize();
			totalSize += metaHeaderSize;
			recordSizeHint = metaHeaderSize > recordSizeHint ? metaHeaderSize
					: recordSizeHint;
		}

		int maxObjectID = 0;
		int i=0;
		while (i < this.records.length) {
			// Records whose type is 301 or 496 name an object-table index. The largest index plus
			// one becomes the header's tableCount.
			if ((this.records[i].getLength() == 301)
					|| (this.records[i].getLength() == 496)) {
				maxObjectID = Math.max(objectIndexOf(this.records[i]) + 1,
						maxObjectID);
			}
			// getPosition is the record's body size in bytes, and it is padded to an even count,
			// as record lengths are counted in 16-bit words.
			int recordSize = this.records[i].getPosition();

			int even = BinaryCodec.padToEven(recordSize);
			totalSize += even;
			maxMetaRecordSize = even > maxMetaRecordSize ? even
					: maxMetaRecordSize;
			i++;
		}

		this.fileHeader.tableCount = (short) maxObjectID;
		// The length is in words and excludes the placeable header: with 118 bytes in total and a
		// 22-byte placeable header, it is (96+1)/2 = 48. offset stores the largest padded record
		// in words.
		this.fileHeader.length = ((totalSize - placeableSize + 1) / 2);
		this.fileHeader.offset = (maxMetaRecordSize / 2);
		// Other stream types are wrapped in a buffer. The wrapper is flushed in finally but never
		// closed, so the caller's stream stays open.
		if (!((out instanceof FileOutputStream))
				&& !((out instanceof ByteArrayOutputStream))
				&& !((out instanceof BufferedOutputStream))) {
			out = new BufferedOutputStream(out);
		}
		try {
			byte[] recordBuffer = new byte[Math.max(recordSizeHint,
					maxMetaRecordSize)];
			if (this.placeableHeader != null) {
				int hdrSize = this.placeableHeader.getLength();
				int head = this.placeableHeader.writeHeader(recordBuffer, 0);
				if (hdrSize != head)
					throw new AssertionError(TextDecoder.decode(""));
				out.write(recordBuffer, 0, head);
			}
			if (this.fileHeader != null) {
				int hdrSize = this.fileHeader.getRecordSize();
				int head = this.fileHeader.write(recordBuffer, 0);
				if (hdrSize != head)
					throw new AssertionError(
							WrappedException3.unscrambleText(""));
				out.write(recordBuffer, 0, head);
			}
			int i1 = 0;
			while (i1 < this.records.length) {
				int recordSize = this.records[i1].getPosition();
				short recordType = (short) this.records[i1].getLength();

				// Each record starts with its size in words at byte 0 (10 bytes give 5) and its
				// type at byte 4; readBytes then fills the body from byte 6.
				BinaryCodec.writeInt(recordBuffer, 0, (recordSize + 1) / 2);
				BinaryCodec.writeShort(recordBuffer, 4, recordType);

				int headSize = this.records[i1].readBytes(recordBuffer, 6);
				// The bytes the record reports writing must match the size measured in the first
				// pass; otherwise an AssertionError stops the output.
				if (recordSize != headSize)
					throw new AssertionError(
							TextDecoder.decode("")
									+ this.records[i1].getLength()
									+ WrappedException3.unscrambleText(""));

				BinaryCodec.padToEven(headSize);
				i1++;
				out.write(recordBuffer, 0, headSize);
			}
		} finally {
			out.flush();
		}
	}

	/**
	 * Same as save, but takes a path and closes the stream when done.
	 */
	public void saveToPath(String file) throws IOException {
		OutputStream out = null;
		try {
			out = new FileOutputStream(file);
			writeRecords(out);
		} finally {
			if (out != null) {
				out.close();
			}
		}
	}

	/**
	 * Rejects values that are not positive, NaN or infinite. Both dpi values change, and the
	 * layout is rebuilt, only when no placeable header is set.
	 */
	public void setResolution(float dpi) {
		if ((dpi <= 0.0F) || (Float.isNaN(dpi)) || (Float.isInfinite(dpi))) {
			throw new IllegalArgumentException(TextDecoder.decode(""));
		}
		if (this.placeableHeader == null) {
			this.dpiX = (this.dpiY = dpi);
			updateLayout();
		}
	}

	/**
	 * Replaces the page with a rectangle at the origin of the given size. The size must be
	 * non-null and positive, and it applies only without a placeable header.
	 */
	public void setPageSize(Dimension pageSize) {
		if (pageSize == null) {
			throw new IllegalArgumentException(TextDecoder.decode(""));
		}
		if ((pageSize.width <= 0) || (pageSize.height <= 0)) {
			throw new IllegalArgumentException(
					WrappedException3.unscrambleText(""));
		}
		if (this.placeableHeader == null) {
			this.pageBounds = new Rectangle(0, 0, pageSize.width,
					pageSize.height);
			updateLayout();
		}
	}

	/**
	 * Changes only the vertical dpi, under the same checks and the same placeable-header condition
	 * as setResolution.
	 */
	public void setDpi(float dpi) {
		if ((dpi <= 0.0F) || (Float.isNaN(dpi)) || (Float.isInfinite(dpi))) {
			throw new IllegalArgumentException(
					WrappedException3.unscrambleText(""));
		}
		if (this.placeableHeader == null) {
			this.dpiY = dpi;
			updateLayout();
		}
	}

	public float getDpiX() {
		return this.dpiX;
	}

	public float getDpiY() {
		return this.dpiY;
	}

	public float getResolution2() {
		return this.resolution;
	}

	/**
	 * Returns a copy, so callers cannot change the stored frame, or null when no frame could be
	 * derived.
	 */
	public Rectangle getFrameBounds() {
		if (this.bounds2 == null) {
			return null;
		}
		return (Rectangle) this.bounds2.clone();
	}

	/**
	 * Wraps a decoded image as a metafile with a single image record; both the source and the
	 * destination rectangles are the image's own bounds.
	 */
	public static Metafile fromBytes(byte[] imageData) throws ParseException4 {
		int[] alignment = new int[1];
		DibImage image = new DibImage(imageData, alignment);
		Rectangle imgBounds = new Rectangle(image.image.getMinX(),
				image.image.getMinY(), image.image.getWidth(), image.image.getHeight());
		return Metafile.build(image, imgBounds,
				imgBounds, 3907);
	}

	public static Metafile withProperties(BufferedImage image)
			throws ParseException4 {
		int[] alignment = new int[1];
		DibImage dib = new DibImage(image, false, alignment);
		
		Rectangle imgBounds = new Rectangle(image.getMinX(), image.getMinY(), image.getWidth(), image.getHeight());
		return 	Metafile.build(dib, imgBounds, imgBounds, 3907);
	}

	/**
	 * Starts from the template metafile, parsed through the normal stream constructor. It then
	 * installs a placeable header of the image size at 96 units per inch and replaces the records
	 * with an image record and RecordEof. cursor and endIndex become 1, so updateLayout splices
	 * nothing. A parse failure becomes an AssertionError.
	 */
	private static Metafile build(DibImage imageData, Rectangle bounds,
			Rectangle dstBounds, int mode) {
		Metafile img;
		try {
			img = new Metafile(new ByteArrayInputStream(
					loadTemplateBytes()));

			List<AbstractDecoder> records = new ArrayList<AbstractDecoder>();
			img.placeableHeader = new PlaceableHeader();
			img.placeableHeader.bounds = new Rectangle(0, 0,
					imageData.image.getWidth(),
					imageData.image.getHeight());

			img.placeableHeader.unitsPerInch = 96;
			img.bounds = new Rectangle2D.Float(img.placeableHeader.bounds.x,
					img.placeableHeader.bounds.y,
					img.placeableHeader.bounds.width,
					img.placeableHeader.bounds.height);

			switch (mode) {
			case 3907:
				records.add(new RecordCreatePalette(imageData, bounds,
						dstBounds));
				records.add(new RecordEof());

				img.endIndex = img.cursor = records.size() - 1;
				img.records = new AbstractDecoder[records.size()];

				records.toArray(img.records);

				img.updateLayout();
				break;
			default:
				throw new AssertionError(TextDecoder.decode(""));
			}
		} catch (ParseException4 e) {
			throw new AssertionError(WrappedException3.unscrambleText(""));
		}
		return img;
	}

	/**
	 * Resets dpi and page bounds, then installs the header. updateLayout is not called, so the
	 * frames keep their old values until the next relayout.
	 */
	public void setPlaceable(Rectangle bounds, short unitsPerInch) {
		resetDefaults();
		this.placeableHeader = new PlaceableHeader();
		this.placeableHeader.bounds = bounds;
		this.placeableHeader.unitsPerInch = unitsPerInch;
	}

	private void resetDefaults() {
		this.dpiX = (this.dpiY = 96.0F);
		Dimension screenSize = ScreenInfo.getScreenSize();
		this.pageBounds = new Rectangle(screenSize);
	}

	/**
	 * Drops the placeable header and restores the default dpi and page size, again without
	 * rebuilding the layout.
	 */
	public void clearPlaceable() {
		this.placeableHeader = null;
		resetDefaults();
	}

	/**
	 * Writes to the caller's stream, flushing it but not closing it.
	 */
	public void writeTo(OutputStream out) throws IOException {
		writeRecords(out);
	}

	@Override
	public float getOriginX() {
		if (delegate != null)
			return delegate.getOriginX();
		// The origin and size come from bounds2, which is in logical units and not in device
		// pixels.
		return (float) bounds2.getMinX();
	}

	@Override
	public float getOriginY() {
		if (delegate != null)
			return delegate.getOriginY();
		return (float) bounds2.getMinY();
	}

	@Override
	public int getWidth3() {
		if (delegate != null)
			return delegate.getWidth3();
		return (int) bounds2.getWidth();
	}

	@Override
	public int getHeight2() {
		if (delegate != null)
			return delegate.getHeight2();
		return (int) bounds2.getHeight();
	}

	/**
	 * Gathers the image data held by each kind of image-carrying record, in record order, into the
	 * links array through collectLink.
	 */
	@Override
	public void ensureParsed() {
		if (delegate != null) {
			delegate.ensureParsed();
			return;
		}
		ArrayList<ImageData3> imgs = new ArrayList<ImageData3>();
		int i = 0;
		for (int size = i; i < records.length; size = i++) {
			if(records[i] instanceof DibStretchBltRecord){
				collectLink( imgs,((DibStretchBltRecord)records[i]).content);
			}else if(records[i] instanceof ImageRefCommand){
				collectLink( imgs,((ImageRefCommand)records[i]).dib);
			}else if(records[i] instanceof BoundingBoxRecord){
				collectLink( imgs,((BoundingBoxRecord)records[i]).payload);
			}else if(records[i] instanceof RecordDibStretchBltAlt){
				collectLink( imgs,((RecordDibStretchBltAlt)records[i]).data);
			}else if(records[i] instanceof AnnotationRecord){
				collectLink( imgs,((AnnotationRecord)records[i]).contents);
			}else if(records[i] instanceof ImageCommand){
				collectLink( imgs,((ImageCommand)records[i]).tag);
			}else if(records[i] instanceof RecordCreatePalette){
				collectLink( imgs,((RecordCreatePalette)records[i]).palette);
			}
		}
		links = new ImageData3[imgs.size()];
		imgs.toArray(links);
	}

	/**
	 * Measures the drawn area by playing the records into a BoundsTrackingGraphics and caches the
	 * result in contentBounds. If nothing is drawn, a 1 by 1 rectangle at the origin is used. A
	 * parse failure returns null. Coordinates are rounded half up by adding 0.5 and truncating.
	 */
	@Override
	public Rect getColorModel() {
		if (delegate != null)
			return delegate.getColorModel();
		try {
			if (contentBounds == null) {
				BoundsTrackingGraphics c = new BoundsTrackingGraphics();

				this.paintOn(c);
				Rectangle2D bounds = c.getBounds2();
				if (bounds == null)
					bounds = new Rectangle2D.Float(0.0F, 0.0F, 1.0F, 1.0F);
				contentBounds = new Rectangle((int) (bounds.getX() + 0.5),
						(int) (bounds.getY() + 0.5),
						(int) (bounds.getWidth() + 0.5),
						(int) (bounds.getHeight() + 0.5));
			}
			return new Rect(contentBounds.x, contentBounds.y,
					contentBounds.width, contentBounds.height);
		} catch (ParseException4 e) {
			return null;
		}
	}

	@Override
	public float getResolution() {
		if (delegate != null)
			return delegate.getResolution();
		return getResolution2();
	}

	@Override
	public float getGamma() {
		if (delegate != null)
			return delegate.getGamma();
		return getResolution2();
	}

	/**
	 * Sizes an ARGB buffer to the device frame after the context transform. Rendering hints are
	 * merged with this object's hints first and the context's hints added over them. A visible
	 * background colour is filled over the frame before painting. A parse failure returns null.
	 */
	public RenderedImage renderImage(RenderContext context) {
		Rectangle bounds = null;
		AffineTransform transform = context.getTransform();
		Shape clip = null;
		if (transform == null) {
			if (clip != null) {
				bounds = clip.getBounds();
			} else {
				bounds = this.bounds.getBounds();
			}
		} else {
			if (clip == null) {
				bounds = transform.createTransformedShape(this.bounds)
						.getBounds();
			} else {
				bounds = transform.createTransformedShape(clip).getBounds();
			}
		}
		BufferedImage buffer = new BufferedImage(bounds.width, bounds.height,
				BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = buffer.createGraphics();
		RenderingHints hints = new RenderingHints(new HashMap());
		if (renderingHints != null) {
			hints.add(renderingHints);
		}
		RenderingHints inHints = context.getRenderingHints();
		if (inHints != null) {
			hints.add(inHints);
		}
		g.addRenderingHints(hints);
		// The negative origin is stored so that the returned image reports the buffer's position
		// in the caller's coordinate space.
		OffsetRenderedImage result = new OffsetRenderedImage(buffer, -bounds.x, -bounds.y, inHints);
		try {
			if (transform == null) {
				 transform = AffineTransform.getTranslateInstance(bounds.x, bounds.y);
		    } else {
		      transform.preConcatenate(AffineTransform.getTranslateInstance(bounds.x, bounds.y));
		    }
			Color backgroundColor = this.backgroundColor;
			if ((backgroundColor != null) && (backgroundColor.getAlpha() > 0)) {
				g.setPaint(backgroundColor);
				g.fill(this.bounds);
			}
			paintWithTransform(g, transform);
		} catch (ParseException4 e) {
			return null;
		}
		return result;
	}

	@Override
	public boolean hasContent() {
		return true;
	}

	/**
	 * Serializes like writeRecords but sends the bytes to a visitor. The header's tableCount is
	 * left as it is, and the buffer is sized from the largest header or padded record.
	 */
	@Override
	public void accept(StreamBase visitor) {
		int recordSizeHint = 0;
		int placeableSize = 0;
		int totalSize = 0;

		if (this.placeableHeader != null) {
			int hdrSize = this.placeableHeader.getLength();
			totalSize += hdrSize;
			recordSizeHint = hdrSize > recordSizeHint ? hdrSize : recordSizeHint;

			placeableSize = hdrSize;
		}

		if (this.fileHeader != null) {
			int metaHeaderSize = this.fileHeader.getRecordSize();
			totalSize += metaHeaderSize;
			recordSizeHint = metaHeaderSize > recordSizeHint ? metaHeaderSize
					: recordSizeHint;
		}

		int i=0;
		while (i < this.records.length) {

			int recordSize = this.records[i].getPosition();

			int even = BinaryCodec.padToEven(recordSize);
			totalSize += even;
			recordSizeHint = even > recordSizeHint ? even
					: recordSizeHint;
			i++;
		}

		this.fileHeader.length = ((totalSize - placeableSize + 1) / 2);
		this.fileHeader.offset = (recordSizeHint / 2);

		try {
			byte[] recordBuffer = new byte[recordSizeHint];
			if (this.placeableHeader != null) {
				int hdrSize = this.placeableHeader.getLength();
				int head = this.placeableHeader.writeHeader(recordBuffer, 0);
				if (hdrSize != head)
					throw new AssertionError(
							WrappedException3.unscrambleText(""));
				visitor.write(recordBuffer, 0, head);
			}
			if (this.fileHeader != null) {
				int hdrSize = this.fileHeader.getRecordSize();
				int head = this.fileHeader.write(recordBuffer, 0);
				if (hdrSize != head)
					throw new AssertionError(TextDecoder.decode(""));
				visitor.write(recordBuffer, 0, head);
			}
			int i1 = 0;
			while (i1 < this.records.length) {
				int recordSize = this.records[i1].getPosition();
				short recordType = (short) this.records[i1].getLength();

				BinaryCodec.writeInt(recordBuffer, 0, (recordSize + 1) / 2);
				BinaryCodec.writeShort(recordBuffer, 4, recordType);

				int headSize = this.records[i1].readBytes(recordBuffer, 6);
				if (recordSize != headSize)
					throw new AssertionError(
							WrappedException3.unscrambleText("")
									+ this.records[i1].getLength()
									+ TextDecoder.decode(""));

				BinaryCodec.padToEven(headSize);
				i1++;
				visitor.write(recordBuffer, 0, headSize);
			}
		} finally {
			visitor.flush();
		}

	}

	// the object-table index a SelectObject (IntOperandCommand) or DeleteObject record names
	private static int objectIndexOf(AbstractDecoder record) {
		// Any record that is not an IntOperandCommand is cast to RecordBase3, so other record
		// types cannot be passed here.
		return record instanceof IntOperandCommand ? ((IntOperandCommand) record).code
				: ((RecordBase3) record).index;
	}

	/**
	 * Grows the array by one and inserts the record just before the last entry, so [a, b, eof]
	 * becomes [a, b, x, eof]. Neither layout nor endIndex is updated.
	 */
	@Override
	public void addRecord(ByteStream2 record) {
		AbstractDecoder[] newRecords=new AbstractDecoder[this.records.length+1];
		int i=0;
		for(;i<this.records.length-1;i++){
			newRecords[i]=this.records[i];
		}
		newRecords[this.records.length-1]=(AbstractDecoder)record;
		newRecords[this.records.length]=this.records[this.records.length-1];
		this.records=newRecords;
	}
	

}
