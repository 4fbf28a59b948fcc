/*
 * Holds the fields of a license as a JAXB root element named "license", with plain getters and
 * setters for the header, terms, product, author, licensee, expiry, child entries and a validity
 * flag. loadFrom hands a LicenseFile node to LicenseMapper.fromNode to fill this object, and
 * toLicense asks LicenseMapper.toNode to build a node back from it.
 */
package com.spire.pdf.packages;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement(name = "license")
public final class License2 extends LicenseBase {
	/**
	 * Stays "1.1" until setVersion replaces it.
	 */
	private String version = "1.1";
	
	private StringTriple header;
	
	private License terms;
	
	private String product;
	
	private String author;
	
	private String licensee;
	
	private Date expiry;
	
	private ChildEntry[] descendants;
	
	private boolean valid;
	
	/**
	 * Marked transient for JAXB, so the validity flag is left out of XML binding and only changes
	 * through setValid.
	 */
	@XmlTransient
	public boolean isValid() {
		return this.valid;
	}
	
	public StringTriple getHeader() {
		return this.header;
	}
	
	public License getTerms() {
		return this.terms;
	}
	
	/**
	 * The pages accessors store and return the caller's array itself, so later changes to its
	 * elements show here too.
	 */
	public ChildEntry[] getPages() {
		return this.descendants;
	}
	
	public String getLicensee() {
		return this.licensee;
	}
	
	public Date getExpiry() {
		return this.expiry;
	}
	
	public String getProduct() {
		return this.product;
	}
	
	public String getAuthor() {
		return this.author;
	}
	
	@Override
	public String getVersion() {
		return this.version;
	}

	public void setPages(ChildEntry[] paramArrayOfChildEntry) {
		this.descendants = paramArrayOfChildEntry;
	}
	
	public void setHeader(StringTriple paramMetaDataLicense_StringTriple) {
		this.header = paramMetaDataLicense_StringTriple;
	}
	
	public void setTerms(License paramFontMetadata) {
		this.terms = paramFontMetadata;
	}
	
	public void setLicensee(String paramString) {
		this.licensee = paramString;
	}
	
	public void setExpiry(Date paramDate) {
		this.expiry = paramDate;
	}
	
	public void setProduct(String paramString) {
		this.product = paramString;
	}
	
	public void setAuthor(String paramString) {
		this.author = paramString;
	}
	
	@Override
	public void setVersion(String paramString) {
		this.version = paramString;
	}
	
	public void setValid(boolean paramBoolean) {
		this.valid = paramBoolean;
	}
	
	@Override
	public LicenseObject loadFrom(LicenseFile node) {
		LicenseMapper.fromNode(node, this);
		return this;
	}
	
	@Override
	public LicenseFile toLicense() {
		return LicenseMapper.toNode(this);
	}
}
