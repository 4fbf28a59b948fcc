/*
 * Holds a license's fields as a JAXB root element named license, with paired getters and setters.
 * Two getters are marked @XmlTransient so they stay out of the XML mapping. reload and
 * applyActivation form a snapshot-and-restore pair over the loaded license and the verified flag,
 * and toLicense and loadFrom both return this object itself.
 */
package com.spire.pdf.packages;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement(name = "license")
public final class LicenseFile extends LicenseBase {
  private boolean valid;
  
  private String key;
  
  private String checksum;
  
  private License activeLicense;
  
  private KeyData2 keyData;
  
  private ChildEntry[] features;
  
  public static final String INVALID_LICENSE_MESSAGE = "A valid license file couldn't be found, you can more help from http://www.pdf-vendor.example/fqa/license.html.";
  
  private Date issueDate;
  
  private License loadedLicense;
  
  private StringTriple terms;
  
  private String owner;
  
  private String version = "1.3";
  
  private Date expiryDate;
  
  /**
   * Boxed so that null can mean no snapshot has been taken yet; in that case applyActivation
   * leaves the verified flag as it is.
   */
  private Boolean activated;
  
  public String getKey() {
    return this.key;
  }
  
  /**
   * Copies the loaded license and the verified flag into activeLicense and activated, so
   * applyActivation can restore them later.
   */
  public void reload() {
    this.activeLicense = getLoadedLicense();
    this.activated = Boolean.valueOf(getVerified());
  }
  
  @XmlTransient
  public boolean getVerified() {
    return this.valid;
  }
  
  public void setChecksum(String checksum) {
    this.checksum = checksum;
  }
  
  @XmlTransient
  public KeyData2 getKeyData() {
    return this.keyData;
  }
  
  @Override
  public String getVersion() {
    return this.version;
  }
  
  public void setOwner(String owner) {
    this.owner = owner;
  }
  
  public void setExpiryDate(Date expiryDate) {
    this.expiryDate = expiryDate;
  }
  
  public void setFeatures(ChildEntry[] features) {
    this.features = features;
  }
  
  public void setActiveLicense(License license) {
    this.activeLicense = license;
  }
  
  public Date getIssueDate() {
    return this.issueDate;
  }
  
  public Date getExpiryDate() {
    return this.expiryDate;
  }
  
  public void setKeyData(KeyData2 keyData) {
    this.keyData = keyData;
  }
  
  @Override
  public LicenseFile toLicense() {
    return this;
  }
  
  public void setKey(String key) {
    this.key = key;
  }
  
  public String getChecksum() {
    return this.checksum;
  }
  
  public void setIssueDate(Date issueDate) {
    this.issueDate = issueDate;
  }
  
  public StringTriple getTerms() {
    return this.terms;
  }
  
  @Override
  public LicenseObject loadFrom(LicenseFile licenseFile) {
    return this;
  }
  
  @Override
  public void setVersion(String version) {
    this.version = version;
    // versionKey is inherited from LicenseBase
    this.versionKey = KeyData2.fromVersion(getVersion());
  }
  
  public void applyActivation() {
    // The active license is restored only when it is present and isValid returns true; otherwise
    // the loaded license keeps its current value.
    if (this.activeLicense != null && this.activeLicense.isValid())
      setLoadedLicense(this.activeLicense); 
    if (this.activated != null)
      setVerified(this.activated.booleanValue()); 
  }
  
  public void setLoadedLicense(License license) {
    this.loadedLicense = license;
  }
  
  public void setTerms(StringTriple terms) {
    this.terms = terms;
  }
  
  public License getActiveLicense() {
    return this.activeLicense;
  }
  
  public ChildEntry[] getFeatures() {
    return this.features;
  }
  
  public String getOwner() {
    return this.owner;
  }
  
  public void setVerified(boolean verified) {
    this.valid = verified;
  }
  
  public License getLoadedLicense() {
    return this.loadedLicense;
  }
}
