/*
 * Keeps page orientation, margins, font size, sample rate and a file path, and writes each changed
 * value into an owned PdfStream as it is set. Each constructor subscribes to the stream's
 * begin-save event. The handler runs through forwardEvent and handleEvent into save(), which
 * reloads the stream's buffer from the decoded bytes of the file at the current path.
 */
package com.spire.pdf.packages;

import com.spire.pdf.interfacess.IPdfWrapper;

public class PdfDocumentWriter implements IPdfWrapper {

	private PageOrientation2 pageOrientation;
	private MarginSetting margins;
	private int fontSize;
	private String filePath;
	private int sampleRate = 22050;
	/**
	 * The stream that getElement hands out as is. Setters write into it, and save() replaces its
	 * content.
	 */
	private PdfStream document;

	/**
	 * The comparison is by reference, so only a different instance reaches the stream; setMargins
	 * behaves the same way.
	 */
	public void setPageOrientation(PageOrientation2 value) {

		if (pageOrientation != value) {
			pageOrientation = value;
			document.setNameValue("", pageOrientation.getName());
		}
	}

	/**
	 * The sender and event arguments are ignored, so every begin-save event triggers a full reload
	 * through save().
	 */
	private void handleEvent(Object sender, SaveEventArgs args) {

		save();
	}

	public PageOrientation2 getPageOrientation() {
		return pageOrientation;
	}

	public static void forwardEvent(PdfDocumentWriter writer, Object sender, SaveEventArgs args) {
		writer.handleEvent(sender, args);
	}

	public void setSampleRate(int value) {

		if (sampleRate != value) {
			sampleRate = value;
			document.setInt("", sampleRate);
		}
	}

	/**
	 * Unlike the single-argument constructor, this one does not pass fileName to FileValidator,
	 * although setFilePath still rejects null and empty values.
	 */
	public PdfDocumentWriter(String fileName, boolean flag) {
		pageOrientation = PageOrientation2.DEFAULT;
		margins = MarginSetting.DEFAULT;
		fontSize = 8;
		filePath = "";
		document = new PdfStream();
		if (fileName == null) {
			throw new NullPointerException(
					MessageText.decrypt(""));
		}
		setFilePath(fileName);
		document.setString("", fileName);
		// The initial sample rate is stored as a PdfNumber item, while later changes go through
		// setSampleRate.
		document.setItem("", new PdfNumber(sampleRate));
		// Exceptions from the save handler are printed and swallowed, so a failed reload does not
		// reach whoever raised the event.
		document.beginSaveEvent.add(new EventHandler2() {
			@Override
			public void invoke(Object sender, SaveEventArgs args) {
				try {
					PdfDocumentWriter.forwardEvent(PdfDocumentWriter.this, sender, args);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	@InternalApi
	@Deprecated
	public PdfObject2 getElement() {
		return document;
	}

	public PdfDocumentWriter(String fileName) {
		pageOrientation = PageOrientation2.DEFAULT;
		margins = MarginSetting.DEFAULT;
		fontSize = 8;
		filePath = "";
		document = new PdfStream();
		if (fileName == null) {
			throw new NullPointerException(
					ErrorMessages.getMessage(""));
		}
		FileValidator.validate(fileName);
		setFilePath(fileName);
		document.setString("", fileName);
		document.setItem("", new PdfNumber(sampleRate));
		document.beginSaveEvent.add(new EventHandler2() {
			@Override
			public void invoke(Object sender, SaveEventArgs args) {
				try {
					PdfDocumentWriter.forwardEvent(PdfDocumentWriter.this, sender, args);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void setFontSize(int value) {

		if (fontSize != value) {
			fontSize = value;
			document.setInt("", fontSize);
		}
	}

	public void save() {
		// The file is opened at the normalized path stored by setFilePath, and the finally block
		// closes it even when decoding or writing fails.
		FileStream2 stream = new FileStream2(getFilePath(), 3, 1);
		try {
			byte[] data = PdfStream.readDecodedBytes(stream);
			// Existing content is cleared first, so the buffer ends up holding only the freshly
			// read bytes instead of appending to old ones.
			document.clearAll();
			document.getBuffer().writeBytes(data, 0, data.length);
		} finally {
			if (stream != null) {
				stream.close();
			}
		}
	}

	public int getFontSize() {
		return fontSize;
	}

	public void setMargins(MarginSetting value) {

		if (margins != value) {
			margins = value;
			document.setInt("", margins.getValue());
		}

	}

	public MarginSetting getMargins() {
		return margins;
	}

	public void setFilePath(String value) {

		if (value == null) {
			throw new NullPointerException(
					MessageText.decrypt(""));
		}
		// Null and empty values are rejected before normalizing, so any path stored here is in
		// normalized form.
		if (value.length() == 0) {
			throw new ArithmeticException(
					ErrorMessages.getMessage(""));
		}
		filePath = FileNameUtils.normalize(value);
	}

	public int getSampleRate() {
		return sampleRate;
	}

	/**
	 * This constructor sets no path and writes no file-name entry. Because save() reads from
	 * getFilePath(), call setFilePath before a save event fires.
	 */
	public PdfDocumentWriter() {
		pageOrientation = PageOrientation2.DEFAULT;
		margins = MarginSetting.DEFAULT;
		fontSize = 8;
		filePath = "";
		document = new PdfStream();
		document.setItem("", new PdfNumber(sampleRate));
		document.beginSaveEvent.add(new EventHandler2() {
			@Override
			public void invoke(Object sender, SaveEventArgs args) {
				try {
					PdfDocumentWriter.forwardEvent(PdfDocumentWriter.this, sender, args);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public String getFilePath() {
		return filePath;
	}

}
