package com.spire.pdf.packages;

import com.spire.pdf.annotations.PdfFileAnnotation;

import java.awt.geom.Rectangle2D;

/**
 * Represents the sound annotation.
 */
public class PdfSoundAnnotation extends PdfFileAnnotation {
	
	/**
	 * Sound file.
	 */
	private PdfDocumentWriter soundFile;
	/**
	 * Sound name.
	 */
	private SoundName soundName;

	@Override
	public void initialize() {
		super.initialize();
		getDictionary().put("Subtype", new PdfName2("Sound"));
	}
	
	@Override
	public void populateDictionary() {
		super.populateDictionary();
		getDictionary().put("Sound", new PdfReference2(soundFile));
	}
	
	/**
	 * Initializes a new instance of the {@link PdfSoundAnnotation} class.
	 * @param bounds Annotation is position.
	 * @param fileName Sound file name.
	 */
	private PdfSoundAnnotation(FloatRect bounds, String fileName) throws Exception {
		super(bounds);
		soundFile = null;
		soundName = SoundName.DEFAULT;
		if (fileName == null) {

			throw new NullPointerException(ErrorTextA.xorDecodeText(""));
		}
		soundFile = new PdfDocumentWriter(fileName);
	}
	/**
	 * Initializes a new instance of the {@link PdfSoundAnnotation} class.
	 * @param bounds Annotation is position.
	 * @param fileName Sound file name.
	 */
	public PdfSoundAnnotation(Rectangle2D bounds,String fileName) throws Exception {
		this(FloatRect.fromRectangle2D(bounds),fileName);
	}
	/**
	 * Gets the sound file name.
	 */
	@Override
	public String getFileName() {
		return soundFile.getFilePath();
	}
	
	/**
	 * Sets the sound file name.
	 */
	@Override
	public void setFileName(String value) {
	if (value == null) {
		throw new NullPointerException(MessageText2.getText(""));
	}
	if (value.length() == 0) {
		throw new IllegalArgumentException(ErrorTextA.xorDecodeText(""));
	}
	if (!(StringHelper.sameOrEqual(soundFile.getFilePath(), value))) {
		try
		{
			soundFile.setFilePath(value);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
	
	/** 
	 * Sound file.
	 */
	public PdfDocumentWriter getSoundFile(){
		return soundFile;
	}

	/**
	 * Gets the sound name.
	 */
	public SoundName getSoundName() {
		return this.soundName;
	}
	 
	/**
	 * Sets the sound name.
	 */
	public void setSoundName(SoundName value) {
		if (soundName != value) {
			soundName = value;
			getDictionary().setName("Name", soundName.getValue());
		}
	}
	
	/** 
	 * Sound file.
	 */
	public void setSoundFile(PdfDocumentWriter value) {
	    if (value == null) {

	        throw new NullPointerException("Sound");
	    }

	    if (value != soundFile) {

	        soundFile = value;
	    }
	}
}
