/*
 * Holds the file-level settings of a PDF document: its version, cross-reference form, document
 * state, incremental-update flag and tagged flag. Setting the version also chooses the
 * cross-reference form from the version's numeric value. Unless the object is locked, setting the
 * version also writes the version name into the catalog of the attached document when that
 * document is a PdfDocumentWidget. setDocumentBase must be called before setVersion for the
 * catalog to be updated, because the catalog is reached through that field.
 */
package com.spire.pdf;

import com.spire.pdf.packages.DocumentState;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.SharedFlag;
import com.spire.pdf.packages.StringDecoder;
import com.spire.pdf.packages.TextCodec;
import com.spire.pdf.packages.TextCodec2;
import com.spire.pdf.widget.PdfDocumentWidget;

public class PdfFileInfo {
	private PdfVersion version;
	private DocumentState state;
	private boolean incrementalUpdate;
	private boolean locked = false;
	private PdfCrossReferenceType crossReferenceType;
	private PdfDocumentBase documentBase;
	private boolean taggedPdf;

	
	
	public boolean getIncrementalUpdate() {
		return this.incrementalUpdate;
	}
	
	public void setDocumentBase(PdfDocumentBase value) {
		this.documentBase = value;
	}
	
	public void setIncrementalUpdate(boolean value) {
		this.incrementalUpdate = value;
	}
	
	public void setCrossReferenceType(PdfCrossReferenceType value) {
		this.crossReferenceType = value;
	}

	/**
	 * Turns the version into its catalog name and stores it as a name object. It acts only for a
	 * PdfDocumentWidget whose catalog already has a Version key, so it replaces an existing entry
	 * but never adds one.
	 */
	private void updateCatalogVersion(PdfVersion version) {
		String versionName = "";
		if(this.documentBase != null && this.documentBase instanceof PdfDocumentWidget ) {
			switch(version) {
			case Version_1_0 :
				versionName = "1.0";
				break;
			case Version_1_1 :
				versionName = "1.1";
				break;
			case Version_1_2 :
				versionName = "1.2";
				break;
			case Version_1_3 :
				versionName = "1.3";
				break;
			case Version_1_4 :
				versionName = TextCodec2.decode("");
				break;
			case Version_1_5 :
				versionName = StringDecoder.decode("");
				break;
			case Version_1_6 :
				versionName = TextCodec2.decode("");
				break;
			case Version_1_7 :
				versionName = StringDecoder.decode("");
				break;
			default :
				break;
			}
			if(this.documentBase.getCatalog() != null && this.documentBase.getCatalog().hasKey("Version")) {
				this.documentBase.getCatalog().setPrimitive("Version", new PdfName2(versionName));
			} 
		}
	}
	
	/**
	 * A version whose getValue() is below 5 selects a cross-reference table, and any other value
	 * selects a stream. This overwrites any type set earlier through setCrossReferenceType, so a
	 * caller that wants a different type must set it after the version.
	 */
	public void setVersion(PdfVersion value) {
		this.version = value;
		if(this.version.getValue() < 5) {
		this.crossReferenceType = PdfCrossReferenceType.Cross_Reference_Table;
		} else {
			this.crossReferenceType = PdfCrossReferenceType.Cross_Reference_Stream;
		}
		if(!isLocked()) {
			updateCatalogVersion(value);
		}
	}
	
	public void setState(DocumentState value) {
		this.state = value;
	}

	public PdfCrossReferenceType getCrossReferenceType() {
		return crossReferenceType;
	}

	private boolean isLocked() {
		return locked;
	}

	public DocumentState getState() {
		return state;
	}
	
	/**
	 * The shared flag decides the defaults: when it is set, version 1.4 with a table is used,
	 * otherwise version 1.5 with a stream. The constructor assigns these fields directly, so the
	 * catalog is not touched here.
	 */
	public PdfFileInfo(){
        if (SharedFlag.getInstance().set)
        {
            this.version = PdfVersion.Version_1_4;
            this.crossReferenceType = PdfCrossReferenceType.Cross_Reference_Table;
        }
        else
        {
            this.version = PdfVersion.Version_1_5;
            this.crossReferenceType = PdfCrossReferenceType.Cross_Reference_Stream;

        }
        this.state = DocumentState.DEFAULT;
        this.incrementalUpdate = true;
        this.taggedPdf = false;
    }


	public PdfVersion getVersion() {
		return version;
	}

	/**
	 * The comparison only skips an assignment of the same value, so the effect equals a plain set.
	 */
	public void setTaggedPdf(boolean value) {
		if (this.taggedPdf != value)
        {
            this.taggedPdf = value;
        }
		
	}

	public boolean getTaggedPdf() {
		return taggedPdf;
	}
    
    
    /**
     * While locked is true, setVersion still changes the version and cross-reference type but
     * leaves the catalog's Version entry as it is.
     */
    public void setLocked(boolean value)
    {
        this.locked = value;
    }
	

}
