/*
 * Carries a license record as a bean bound to the XML element license: type, trial flag, user
 * name, email, licensed and expiry dates, subscription, product name and child product entries.
 * LicenseMapper does the conversion in both directions, filling this object from a LicenseFile in
 * loadFrom and building a LicenseFile from it in toLicense.
 */
package com.spire.pdf.packages;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement(name = "license")
public final class LicenseInfo extends LicenseBase {
	/**
	 * Starts at "1.2" and is exposed through the overridden getVersion and setVersion, so the
	 * version is kept per instance.
	 */
	private String version = "1.2";
	private License type;
	private boolean trial;
	private String username;
	private String email;
	private Date licensedDate;
	private Date expiredDate;
	private StringTriple subscription;
	private String productName;
	private ChildEntry[] products;

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public ChildEntry[] getProducts() {
		return products;
	}

	public void setProducts(ChildEntry[] products) {
		this.products = products;
	}

	public String getProductName() {
		return productName;
	}

	public Date getLicensedDate() {
		return licensedDate;
	}

	public void setLicensedDate(Date licensedDate) {
		this.licensedDate = licensedDate;
	}

	public Date getExpiredDate() {
		return expiredDate;
	}

	public void setExpiredDate(Date expiredDate) {
		this.expiredDate = expiredDate;
	}

	/**
	 * Marking the getter transient keeps the trial property out of JAXB binding, so it is neither
	 * read from nor written to the XML and can only be set in code.
	 */
	@XmlTransient
	public boolean isTrial() {
		return trial;
	}

	public void setTrial(boolean trial) {
		this.trial = trial;
	}

	public License getType() {
		return type;
	}

	public void setType(License type) {
		this.type = type;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	@Override
	public void setVersion(String version) {
		this.version = version;
	}

	public StringTriple getSubscription() {
		return subscription;
	}

	public void setSubscription(StringTriple subscription) {
		this.subscription = subscription;
	}

	/**
	 * JAXB needs this public no-argument constructor to create the object before filling its
	 * properties through the setters.
	 */
	public LicenseInfo() {

	}

	@Override
	public String getVersion() {
		return version;
	}

	@Override
	public LicenseObject loadFrom(LicenseFile license) {
		LicenseMapper.mapInto(license, this);
		return this;
	}

	@Override
	public LicenseFile toLicense() {
		// Builds a new LicenseFile from the current field values, so later changes to this object
		// do not reach a LicenseFile already returned.
		return LicenseMapper.toLicenseHolder(this);
	}

}
