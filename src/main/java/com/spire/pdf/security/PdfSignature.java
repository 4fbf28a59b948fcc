package com.spire.pdf.security;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.DateTime;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2Collection;
import com.spire.ms.lang.Event;
import com.spire.pdf.PdfDocument;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.annotations.appearance.PdfAppearance;
import com.spire.pdf.fields.PdfField;
import com.spire.pdf.fields.PdfForm;
import com.spire.pdf.fields.PdfSignatureField;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfGraphicsState;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfSolidBrush;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfVerticalAlignment;
import com.spire.pdf.packages.SigFlags;
import com.spire.pdf.packages.SignFontType;
import com.spire.pdf.packages.SignedContentParser;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.SignInfoItem;
import com.spire.pdf.packages.ParsedContent;
import com.spire.pdf.packages.OperandStack2;
import com.spire.pdf.packages.Uri;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.FieldEventHandler;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.EventHandler2;
import com.spire.pdf.packages.PdfSignatureHelper;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfValue4;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.SignatureHandler;
import com.spire.pdf.packages.FormatHelper;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.ColorHelper;
import com.spire.pdf.packages.SaveEventArgs;
import com.spire.pdf.packages.AppearanceEventArgs;
import com.spire.pdf.widget.PdfDocumentWidget;
import com.spire.pdf.widget.PdfFormWidget;
import com.spire.pdf.widget.PdfSignatureFieldWidget;
import lombok.Getter;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.net.URI;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;

/**
 * The signature used in a PdfDocument or PdfForm.
 */
public class PdfSignature {
    private String displayName;
    private PdfDocumentBase document;
    private PdfSignatureField signatureField;
    private PdfSignatureFieldWidget signatureFieldWidget;
    private PdfCertificate certificate = null;
    private String signatureName;
    private Uri uriWrapper;
    private PdfCertificationFlags documentPermissions;
    private String distinguishedName;
    private String reason;
    private String locationInfo;
    private String contactInfo;
    /**
     * Gets the name label.
     * Отримує назву мітки.
     */
    @Getter
    private String nameLabel;
    /**
     * Gets the label of distinguished name.
     * Отримує мітку для відмінної назви.
     */
    @Getter
    private String distinguishedNameLabel;
    /**
     * Gets the label of the reason for the signing.
     * Отримує мітку причини підпису.
     */
    @Getter
    private String reasonLabel;
    /**
     * Gets the label of the location info.
     * Отримує мітку інформації про місце.
     */
    @Getter
    private String locationInfoLabel;
    /**
     * Gets the label of the contact information.
     * Отримує мітку контактної інформації.
     */
    @Getter
    private String contactInfoLabel;
    /**
     * Gets the label of the date information.
     * Отримує мітку інформації про дату.
     */
    @Getter
    private String dateLabel;
    private DateTime signDate;
    public PdfSignatureHelper signatureHandler;
    private EnumSet<SignInfoItem> signInfoItems;
    private GraphicMode graphicMode;
    private X509Certificate2Collection certificates;
    private boolean hasImage;
    private PdfImage signImage;
    private Dictionary<Integer, Object> fontDictionary;
    private boolean certificated;
    private boolean visible;
    private PdfPageBase page;
    private boolean tagged;
    private SignatureHandler handler;

    public PdfSignature() {
        documentPermissions = PdfCertificationFlags.Forbid_Changes;
        fontDictionary = null;
        signDate = DateTime.MinValue;
        tagged = true;
        signInfoItems = SignInfoItem.toEnumSet(SignInfoItem.Name.getValue()
                | SignInfoItem.LocationInfo.getValue()
                | SignInfoItem.DistinguishedName.getValue()
                | SignInfoItem.SignDate.getValue()
                | SignInfoItem.Reason.getValue()
                | SignInfoItem.ContactInfo.getValue());
        graphicMode = GraphicMode.Sign_Name_And_Sign_Detail;
        certificates = null;
        hasImage = false;
        visible = true;
    }

    /**
     * Initializes a new instance of the  class.
     * Ініціалізує новий екземпляр класу.
     *
     * @param page          The page which will contain the signature.
     *                      Сторінка, на якій міститиметься підпис.
     * @param cert          The certificate.
     *                      Сертифікат.
     * @param signatureName The signature name.
     *                      Підпис.
     */
    public PdfSignature(PdfNewPage page, PdfCertificate cert, String signatureName) throws com.spire.ms.System.Exception {
        documentPermissions = PdfCertificationFlags.Forbid_Changes;
        fontDictionary = null;
        signDate = DateTime.MinValue;
        tagged = true;
        signInfoItems = SignInfoItem.toEnumSet(SignInfoItem.Name.getValue()
                | SignInfoItem.LocationInfo.getValue()
                | SignInfoItem.DistinguishedName.getValue()
                | SignInfoItem.SignDate.getValue()
                | SignInfoItem.Reason.getValue()
                | SignInfoItem.ContactInfo.getValue());
        graphicMode = GraphicMode.Sign_Name_And_Sign_Detail;

        certificates = null;
        hasImage = false;
        if (page == null) {
            throw new NullPointerException("page");
        }
        if (cert == null) {
            throw new NullPointerException(OperandStack2.unscrambleString(""));
        }

        this.page = page;
        this.certificate = cert;

        signatureField = new PdfSignatureField(page, signatureName);
        document = page.getDocument();
        document._getForm().getFields().add(signatureField);
        document._getForm().setSigFlags(EnumSet.of(SigFlags.FlagOne, SigFlags.FlagTwo));
        document.getCatalog().beginSaveEvent.add(new EventHandler2() {
            @Override
            public void invoke(Object sender, SaveEventArgs ars) {
                PdfSignature.forwardSigning(PdfSignature.this, sender, ars);
            }
        });
        //updates the field before it is saved
        signatureField.getDictionary().beginSaveEvent.add(new EventHandler2() {
            @Override
            public void invoke(Object sender, SaveEventArgs ars) {
                PdfSignature.forwardRefreshEvent(PdfSignature.this, sender, ars);

            }
        });
        signatureField.getWidget().appearanceEvent = new Event<FieldEventHandler>() {
            public void handleEvent(Object sender, AppearanceEventArgs e) {
                PdfSignature.forwardFieldEvent(PdfSignature.this, sender, e);

            }
        };

        signatureHandler = new PdfSignatureHelper(this.document, this, cert);
        document.getObjectUtil().collectReferences(signatureHandler.getDictionary());
        signatureField.getDictionary().setItem("", new PdfReference2(signatureHandler));
        signatureField.getDictionary().setItem("", new PdfNumber(0));
        signatureHandler.setCertified(false);
    }


    /**
     * Initializes a new instance of the  class.
     * Ініціалізує новий екземпляр класу.
     *
     * @param document      The document.
     *                      Документ.
     * @param page          The page which will contain the signature.
     *                      Сторінка, на якій міститиметься підпис.
     * @param certificate   The certificate.
     *                      Сертифікат.
     * @param signatureName The signature name.
     *                      Підпис.
     */
    public PdfSignature(PdfDocument document, PdfPageBase page, PdfCertificate certificate, String signatureName) throws com.spire.ms.System.Exception {
        this(document.getDocumentOrCreate(), page, certificate, signatureName);
    }


    public PdfSignature(PdfDocumentBase document, PdfPageBase page, PdfCertificate certificate, String signatureName) throws com.spire.ms.System.Exception {
        this(document, page, certificate, signatureName, new Rectangle2D.Float(0, 0, -1, -1));
    }


    /**
     * Initializes a new instance of the  class.
     * Ініціалізує новий екземпляр класу.
     *
     * @param document      The document.
     *                      Документ.
     * @param page          The page which will contain the signature.
     *                      Сторінка, на якій міститиметься підпис.
     * @param certificate   The certificate.
     *                      Сертифікат.
     * @param signatureName The signature name.
     *                      Підпис.
     * @param bounds        The bounds of the signature field.
     *                      Межі поля підпису.
     */
    public PdfSignature(PdfDocument document, PdfPageBase page, PdfCertificate certificate, String signatureName,
                        Rectangle2D bounds) throws com.spire.ms.System.Exception {
        this(document.getDocumentOrCreate(), page, certificate, signatureName, bounds);
    }

    /**
     * Initializes a new instance of the  class.
     * Ініціалізує новий екземпляр класу.
     *
     * @param document      The document.
     *                      Документ.
     * @param page          The page which will contain the signature.
     *                      Сторінка, на якій міститиметься підпис.
     * @param certificate   The certificate.
     *                      Сертифікат.
     * @param signatureName The signature name.
     *                      Підпис.
     * @param bounds        The bounds of the signature field; a width and height of -1 leave them unset.
     *                      Межі поля підпису.
     */
    public PdfSignature(
            PdfDocumentBase document,
            PdfPageBase page,
            PdfCertificate certificate,
            String signatureName,
            Rectangle2D bounds) throws com.spire.ms.System.Exception {
        documentPermissions = PdfCertificationFlags.Forbid_Changes;
        fontDictionary = null;
        signDate = DateTime.MinValue;
        tagged = true;
        signInfoItems = SignInfoItem.toEnumSet(SignInfoItem.Name.getValue()
                | SignInfoItem.LocationInfo.getValue()
                | SignInfoItem.DistinguishedName.getValue()
                | SignInfoItem.SignDate.getValue()
                | SignInfoItem.Reason.getValue()
                | SignInfoItem.ContactInfo.getValue());
        graphicMode = GraphicMode.Sign_Name_And_Sign_Detail;

        certificates = null;
        hasImage = false;
        if (document == null) {
            throw new NullPointerException("document");
        }
        if (page == null) {
            throw new NullPointerException("page");
        }
        if (certificate == null) {
            throw new NullPointerException(OperandStack2.unscrambleString(""));
        }

        this.page = page;
        this.certificate = certificate;
        this.document = document;
        signInfoItems.add(SignInfoItem.Labels);
        try {
            signatureField = new PdfSignatureField(page, signatureName, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PdfForm form = document._getForm();
        PdfFormWidget formWidget = VariantConverter.castTo(form, PdfFormWidget.class);
        if (formWidget != null) {
            try {
                formWidget.getFieldsWidget().add(signatureField);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            form.getFields().add(signatureField);
        }
        form.setSigFlags(EnumSet.of(SigFlags.FlagOne,
                SigFlags.FlagTwo));
        document.getCatalog().beginSaveEvent.add(new EventHandler2() {
            @Override
            public void invoke(Object sender, SaveEventArgs ars) {
                PdfSignature.forwardSigning(PdfSignature.this, sender, ars);
            }
        });
        //updates the field before it is saved
        signatureField.getDictionary().beginSaveEvent.add(new EventHandler2() {
            @Override
            public void invoke(Object sender, SaveEventArgs ars) {
                PdfSignature.forwardRefreshEvent(PdfSignature.this, sender, ars);

            }
        });
        signatureField.getWidget().appearanceEvent.add(new FieldEventHandler() {
            @Override
            public void invoke(Object sender, AppearanceEventArgs e) {
                PdfSignature.forwardFieldEvent(PdfSignature.this, sender, e);

            }
        });
        signatureHandler = new PdfSignatureHelper(document, this, certificate);
        document.getObjectUtil().collectReferences(signatureHandler.getDictionary());
        signatureField.getDictionary().setItem("", new PdfReference2(signatureHandler));
        signatureField.getDictionary().setItem("", new PdfNumber(0));
        signatureHandler.setCertified(false);
        if (bounds.getWidth() != -1 && bounds.getHeight() != -1) {
            setBounds(bounds);
        }
        setDistinguishedName(getCertificate().get_IssuerName().getName());
        setName(getCertificate().getNameInfo(0, true));

    }

    /**
     * Initializes a new instance of the  class.
     * Інціалізує новий екземпляр класу PdfSignature.
     *
     * @param document      The document.
     *                      Документ.
     * @param page          The page which will contain the signature.
     *                      Сторінка, на якій міститиметься підпис.
     * @param certificate   The certificate.
     *                      Сертифікат.
     * @param signatureName The signature name.
     *                      Підпис.
     * @param fieldWidget   The widget which will contain the signature .
     *                      Віджет, який міститиме підпис.
     */
    public PdfSignature(PdfDocument document, PdfPageBase page,
                        PdfCertificate certificate, String signatureName, PdfSignatureFieldWidget fieldWidget) throws com.spire.ms.System.Exception {
        this(document.getDocumentOrCreate(), page, certificate, signatureName, fieldWidget);

    }

    public PdfSignature(
            PdfDocumentBase document,
            PdfPageBase page,
            PdfCertificate certificate,
            String signatureName,
            PdfSignatureFieldWidget fieldWidget) throws com.spire.ms.System.Exception {

        documentPermissions = PdfCertificationFlags.Forbid_Changes;
        fontDictionary = null;
        signDate = DateTime.MinValue;
        tagged = true;
        signInfoItems = SignInfoItem.toEnumSet(SignInfoItem.Name.getValue()
                | SignInfoItem.LocationInfo.getValue()
                | SignInfoItem.DistinguishedName.getValue()
                | SignInfoItem.SignDate.getValue()
                | SignInfoItem.Reason.getValue()
                | SignInfoItem.ContactInfo.getValue());
        graphicMode = GraphicMode.Sign_Name_And_Sign_Detail;

        certificates = null;
        hasImage = false;
        if (document == null) {
            throw new NullPointerException("document");
        }
        if (page == null) {
            throw new NullPointerException("page");
        }
        if (certificate == null) {
            throw new NullPointerException(OperandStack2.unscrambleString(""));
        }

        this.page = page;
        this.certificate = certificate;
        this.document = document;
        signatureFieldWidget = fieldWidget;
        this.signatureName = signatureName;

        PdfForm form = document._getForm();
        PdfFormWidget formWidget = VariantConverter.castTo(form, PdfFormWidget.class);
        if (formWidget != null) {
            try {
                formWidget.getFieldsWidget().add(signatureFieldWidget);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            form.getFields().add(signatureFieldWidget);
        }

        form.setSigFlags(EnumSet.of(SigFlags.FlagOne,
                SigFlags.FlagTwo));
        document.getCatalog().beginSaveEvent.add(new EventHandler2() {
            @Override
            public void invoke(Object sender, SaveEventArgs ars) {
                PdfSignature.forwardSigning(PdfSignature.this, sender, ars);
            }
        });
        //updates the field before it is saved
        signatureFieldWidget.getFieldDictionary().beginSaveEvent.add(new EventHandler2() {
            @Override
            public void invoke(Object sender, SaveEventArgs ars) {
                PdfSignature.forwardRefreshEvent(PdfSignature.this, sender, ars);

            }
        });
        signatureHandler = new PdfSignatureHelper(document, this, certificate);
        document.getObjectUtil().collectReferences(signatureHandler.getDictionary());
        signatureFieldWidget.getFieldDictionary().setItem("", new PdfReference2(signatureHandler));
        signatureFieldWidget.getFieldDictionary().setItem("", new PdfNumber(0));
        signatureHandler.setCertified(false);
    }


    private void onFieldEvent(Object sender, AppearanceEventArgs e) throws com.spire.ms.System.Exception {
        if (signatureField != null) {
            applyNormalAppearance(signatureField);
        }

    }

    private void refreshAppearance(Object sender, SaveEventArgs ars) {
        if (this.signatureField != null) {
            this.signatureField.getDictionary().setPlainMode(
                    this.document.getSecurity().isEncryptionEnabled());
        } else {
            this.signatureFieldWidget.getFieldDictionary().setPlainMode(
                    this.document.getSecurity().isEncryptionEnabled());

        }
        if (signatureFieldWidget != null) {
            applyWidgetAppearance(signatureFieldWidget);
        }

    }

    private void applyWidgetAppearance(PdfSignatureFieldWidget field) {
        final PdfTemplate n = field.getNormalAppearance();
        drawAppearance(n);
        field.setNormalAppearance(field.getNormalAppearance());
    }

    /**
     * For internal use only.
     * Для внутрішнього використання.
     */
    public static void forwardSigning(PdfSignature signature, Object sender, SaveEventArgs ars) throws com.spire.ms.System.Exception {
        signature.onSigning(sender, ars);
    }

    public static void forwardRefreshEvent(PdfSignature signature, Object sender, SaveEventArgs ars) {
        signature.refreshAppearance(sender, ars);
    }

    public static void forwardFieldEvent(PdfSignature signature, Object sender, AppearanceEventArgs e) throws com.spire.ms.System.Exception {
        signature.onFieldEvent(sender, e);

    }

    private void onSigning(Object sender, SaveEventArgs ars) throws com.spire.ms.System.Exception {
        if (!certificated) {
            return;
        }
        PdfDictionary perms = null;
        try {
            perms = VariantConverter.castTo(
                    PdfObjectUtil.dereference(document.getCatalog().get("Perms")), PdfDictionary.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (perms == null) {
            perms = new PdfDictionary();
            perms.setPrimitive("", new PdfReference2(signatureHandler));
            document.getCatalog().setPrimitive("Perms", perms);
        } else {
            if (!perms.hasKey("")) {
                perms.setItem("", new PdfReference2(signatureHandler));
            }
        }

    }

    /**
     * Verifies a signature.
     * Перевіряє підпис.
     */
    public boolean verifySignature() {
        if (document != null) {
            return document.verifySignature(this.signatureName);
        } else {
            throw new NullPointerException(PdfValue4.unscramble(""));
        }
    }

    /**
     * Verifies whether a document has been modified after signing.
     * Перевіряє, чи змінено документ після підписання.
     */
    public boolean verifyDocModified() {
        if (document != null) {
            if (document instanceof PdfDocumentWidget) {
                boolean result = VariantConverter.castTo(document, PdfDocumentWidget.class).
                        isSignatureInvalid(this.signatureName);
                return result;
            } else {
                return true;
            }
        } else {
            throw new NullPointerException(PdfValue4.unscramble(""));
        }
    }

    /**
     * Gets whether the signature field has a non-zero size.
     * Отримує, чи має поле підпису ненульовий розмір.
     */
    public boolean hasNonEmptyBounds() {
        FloatSize size = FloatSize.fromDimension(signatureField.getSize());
        if (size.getHeight() == 0 && size.getWidth() == 0) {
            return false;
        }

        return true;
    }

    /**
     * Gets whether the signature certifies the document.
     * Отримує, чи засвідчує підпис документ.
     */
    public boolean isCertificated() {
        return certificated;
    }

    /**
     * Sets whether the signature certifies the document.
     * Встановлює, чи засвідчує підпис документ.
     */
    public void setCertificated(boolean value) throws com.spire.ms.System.Exception {
        PdfDictionary perms = VariantConverter.castTo(
                PdfObjectUtil.dereference(document.getCatalog().get("Perms")), PdfDictionary.class);

        if (perms != null && perms.hasKey("")) {
            throw new IllegalArgumentException(PdfValue4.unscramble(""));
        }

        certificated = value;
    }

    /**
     * Gets the signer name shown on the signature.
     * Отримує ім'я підписувача, що відображається на підписі.
     */
    public String getName() {
        return this.displayName;
    }


    /**
     * Sets the signer name shown on the signature.
     * Встановлює ім'я підписувача, що відображається на підписі.
     */
    public void setName(String value) {
        this.displayName = value;
    }

    /**
     * Gets the certificate used in this signature.
     * Отримує сертифікат, який використовується у цьому підписі.
     */
    public PdfCertificate getCertificate() throws com.spire.ms.System.Exception {
        byte[] bCert;
        if (certificate == null) {
            bCert = VariantConverter.castTo(document, PdfDocumentWidget.class).getCertificateBytes(signatureName);
            if (bCert == null || bCert.length == 0) {
                return null;
            }
            certificate = new PdfCertificate(bCert);
        }
        return certificate;
    }

    public void setCertificate(PdfCertificate value) {
        certificate = value;
    }

    /**
     * Gets or sets the flags specifying whether the document may be modified.
     * Отримує або встановлює параметри, що визначають, чи може документ бути змінений.
     */
    public PdfCertificationFlags getDocumentPermissions() {
        return documentPermissions;
    }

    public void setDocumentPermissions(PdfCertificationFlags value) {
        documentPermissions = value;
    }

    /**
     * Gets or sets the distinguished name of the X500 standard.
     * Отримує або встановлює виразну назву стандарта X500.
     */
    public String getDistinguishedName() {
        return distinguishedName;
    }


    public void setDistinguishedName(String value) {
        distinguishedName = value;
    }

    /**
     * Gets or sets the reason for the signing.
     * Отримує або встановлює причину підписання.
     */
    public String getReason() {
        return reason;
    }


    public void setReason(String value) {
        reason = value;
    }

    /**
     * Gets or sets the info of locaion .
     * Отримує або встановлює інформацію про місце.
     */
    public String getLocationInfo() {
        return locationInfo;
    }


    public void setLocationInfo(String value) {
        locationInfo = value;
    }

    /**
     * Gets or sets the contact information of signing.
     * Отримує або встановлює контактну інформацію підписання.
     */
    public String getContactInfo() {
        return contactInfo;
    }


    public void setContactInfo(String value) {
        contactInfo = value;
    }

    /**
     * Gets or sets the URI to validate signature.
     * Отримує або встановлює URI для перевірки підпису.
     */
    public Uri getUriWrapper() {
        return uriWrapper;
    }


    public void setUriWrapper(Uri value) {
        uriWrapper = value;
    }


    public String getSignatureName() {
        return signatureName;
    }


    public void setSignatureName(String value) {
        signatureName = value;
    }

    public Rectangle2D getBounds() {
        return FloatRect.toRectangle2D(getFieldBounds());
    }

    public void setBounds(Rectangle2D value) {
        applyBounds(FloatRect.fromRectangle2D(value));
    }

    /**
     * Gets or sets the location of the signature.
     * Отримує або встановлює розташування підпису.
     */
    public Point2D getLocation() {
        return FloatPoint.toPoint2D(getFieldLocation());
    }


    public void setLocation(Point2D value) {
        applyLocation(FloatPoint.fromPoint2D(value));
    }

    /**
     * Gets uri .
     * Отримує uri .
     */
    public URI getUri() {
        return Uri.toURI(this.getUriWrapper());
    }

    /**
     * Sets uri .
     * Встановлює uri .
     */
    public void setUri(URI value) {
        this.setUriWrapper(Uri.fromURI(value));
    }

    private FloatPoint getFieldLocation() {
        return FloatPoint.fromPoint2D(signatureField.getLocation());
    }

    private void applyLocation(FloatPoint value) {
        signatureField.setLocation(FloatPoint.toPoint2D(value));
    }

    private FloatRect getFieldBounds() {
        return FloatRect.fromRectangle2D(this.signatureField.getBounds());
    }

    private void applyBounds(FloatRect value) {
        this.signatureField.setBounds(FloatRect.toRectangle2D(value));
    }


    public PdfField getField() {
        if (signatureField == null)
            return this.signatureFieldWidget;
        return signatureField;
    }

    /**
     * Gets or sets whether the signature graphic of the signature field contains image.
     * Отримує або встановлює, чи містить графічний підпис поля підпису зображення.
     */
    public boolean hasImage() {
        return hasImage;
    }

    /**
     * Gets or sets whether the signature graphic of the signature field contains image.
     * Отримує або встановлює, чи містить графічний підпис поля підпису зображення.
     */
    public void setHasImage(boolean value) {
        hasImage = value;
    }

    /**
     * Sets the signature location info label.
     * Встановлює мітку інформації про місцезнаходження підпису.
     */
    public void setLocationInfoLabel(String value) {
        locationInfoLabel = value;
    }

    /**
     * Gets the signature location info label.
     */
    public String getLocationInfoLabel() {
        return locationInfoLabel;
    }

    /**
     * Sets the signature name label.
     * Встановлює мітку імені підпису.
     */
    public void setNameLabel(String value) {
        nameLabel = value;
    }

    /**
     * Gets the signature name label.
     */
    public String getNameLabel() {
        return nameLabel;
    }

    /**
     * Sets the signature reason label.
     * Встановлює мітку причини підпису.
     */
    public void setReasonLabel(String value) {
        reasonLabel = value;
    }

    /**
     * Gets the signature reason label.
     */
    public String getReasonLabel() {
        return reasonLabel;
    }

    /**
     * Sets the signature date label.
     * Встановлює мітку дати підпису.
     */
    public void setDateLabel(String value) {
        dateLabel = value;
    }

    /**
     * Gets the signature date label.
     */
    public String getDateLabel() {
        return dateLabel;
    }

    private DateTime getSignDate() {
        return signDate;
    }

    private void setSignDate(DateTime value) {
        signDate = value;
    }


    /**
     * Sets the signature contact info label.
     * Встановлює мітку контактної інформації підпису.
     */
    public void setContactInfoLabel(String value) {
        contactInfoLabel = value;
    }

    /**
     * Gets the signature contact info label.
     */
    public String getContactInfoLabel() {
        return contactInfoLabel;
    }

    /**
     * Gets the certificates collection.
     * Отримує колекцію сертифікатів.
     */
    public X509Certificate2Collection getCertificates() throws com.spire.ms.System.Exception {
        if (certificates == null && document instanceof PdfDocumentWidget) {

            ParsedContent retrieveResult = SignedContentParser.parse(VariantConverter.castTo(document, PdfDocumentWidget.class).getSignatureContents(this.signatureName));
            if (retrieveResult instanceof FormatHelper.SignedData) {
                certificates = VariantConverter.castTo(retrieveResult, FormatHelper.SignedData.class).getCertificates();
            }
        }
        return certificates;
    }

    /**
     * Gets or sets the signature graphic mode.
     * Отримує або встановлює графічний режим підпису.
     */
    public GraphicMode getGraphicMode() {
        return graphicMode;
    }

    /**
     * Gets or sets the signature graphic mode.
     * Отримує або встановлює графічний режим підпису.
     */
    public void setGraphicMode(GraphicMode value) {
        this.graphicMode = value;
    }

    public EnumSet<SignInfoItem> getSignInfoItems() {
        return signInfoItems;
    }

    public void setSignInfoItems(EnumSet<SignInfoItem> value) {
        this.signInfoItems = value;
    }

    /**
     * Sets the signature distinguished name label.
     * Встановлює мітку виразної назви підпису.
     */
    public void setDistinguishedNameLabel(String value) {
        this.distinguishedNameLabel = value;
    }

    /**
     * Gets the signature distinguished name label.
     */
    public String getDistinguishedNameLabel() {
        return distinguishedNameLabel;
    }

    /**
     * Gets or sets the signature image source which shows on graphic of signature.
     * Gets or sets the signature image source which shows on graphic of signature.
     */
    public PdfImage getSignImage() {
        return signImage;
    }

    public void setSignImageSource(PdfImage value) {
        signImage = value;
    }


    /**
     * Gets the font dictionary.
     * Гетс словник шрифтів.
     */
    public Dictionary<Integer, Object> getFontDictionary() {
        if (fontDictionary == null) {
            fontDictionary = new Dictionary<Integer, Object>();
        }
        return fontDictionary;
    }

    /**
     * Gets the font dictionary.
     * Гетс словник шрифтів.
     */
    public HashMap<Integer, Object> getSignInfoFont() {
        return Dictionary.toJava(this.getFontDictionary());
    }

    public void setFontDictionary(Dictionary<Integer, Object> value) {
        fontDictionary = value;
    }

    /**
     * Sets a font map for the signature information.
     * Встановлює карту шрифтів для підпису інформації.
     */
    public void setFontMap(HashMap<Integer, Object> value) {
        setFontDictionary(Dictionary.fromJava(value));
    }

    /**
     * Whether the signature is tagged.
     * Чи є підпис тегом.
     */
    public boolean isTag() {
        return this.tagged;
    }

    /**
     * Whether the signature is tagged; a tagged signature shows the labels.
     * Чи є підпис тегом.
     */
    public void isTag(boolean value) {
        this.tagged = value;
        if (value == true) {
            this.signInfoItems.add(SignInfoItem.Labels);
        } else {
            this.signInfoItems.remove(SignInfoItem.Labels);
        }
    }


    /**
     * Gets signing date .
     * Отримує дату підписання .
     */
    public Date getDate() {
        return DateTime.toJava(this.getSignDate());
    }

    /**
     * Sets signing date .
     * Встановлює дату підписання .
     */
    public void setDate(Date value) {
        this.setSignDate(DateTime.fromJava(value));
    }


    /**
     * Gets whether it is visible.
     * Отримує, чи воно є видимим.
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * Sets the signature document.
     * Встановлює документ підпису.
     */
    public void setDocument(PdfDocumentBase value) {
        document = value;
    }

    public PdfAppearance getAppearance() throws com.spire.ms.System.Exception {
        return this.signatureField.getAppearance();
    }

    private void applyNormalAppearance(PdfSignatureField field) throws com.spire.ms.System.Exception {
        drawAppearance(field.getWidget().getAppearance().getNormal());
    }

    private void drawAppearance(PdfTemplate template) throws com.spire.ms.System.Exception {
        PdfGraphicsState state = template.getGraphics().save();

        PdfCanvas g = template.getGraphics();

        PdfSolidBrush brush = new PdfSolidBrush(PdfRGBColor.fromColor(ColorHelper.getDefaultColor()));
        PdfStringFormat stringFormat = null;
        float i = 5;
        float HalfWidth = (float) g.getClientSize().getWidth() / 2 - 5;
        switch (this.getGraphicMode()) {
            case Sign_Detail:
                drawSignDetail(g, brush, stringFormat, HalfWidth, i, i);
                break;

            case Sign_Image_Only:
                if (this.hasImage() == true) {
                    g.drawImage(getSignImage(), 0.0f, 0.0f, getFieldBounds().getWidth(), getFieldBounds().getHeight());
                } else {
                    drawSignImage(g, this.getSignImage(), i, i);
                }
                break;
            case Sign_Name_Only:
                drawNameOnly(g, brush, stringFormat, HalfWidth, i, i);
                break;
            case Sign_Image_And_Sign_Detail:
                if (this.hasImage() == true) {
                    g.drawImage(getSignImage(), 0.0f, 0.0f, getFieldBounds().getWidth(), getFieldBounds().getHeight());
                } else {
                    drawSignImage(g, this.getSignImage(), i, i);
                }
                drawSignDetail(g, brush, stringFormat, HalfWidth, i, i);
                break;
            case Sign_Name_And_Sign_Detail:
                drawNameOnly(g, brush, stringFormat, HalfWidth, i, i);
                drawSignDetail(g, brush, stringFormat, HalfWidth, i, i);
                break;
        }

        template.getGraphics().restore(state);
    }

    private void drawNameOnly(PdfCanvas g, PdfSolidBrush solidBrush, PdfStringFormat PdfStrFormat, float HalfWidth, float x, float y) throws com.spire.ms.System.Exception {

        PdfStrFormat = new PdfStringFormat(PdfTextAlignment.Left, PdfVerticalAlignment.Top);
        PdfFont font = null;
        if (this.getFontDictionary() != null && this.getFontDictionary().size() > 0 && this.getFontDictionary().containsKey(SignFontType.Name.getKey())) {
            font = VariantConverter.castTo(this.getFontDictionary().get_Item(SignFontType.Name.getKey()), PdfFont.class);
        } else {
            font = new PdfFont(PdfFontFamily.Helvetica, 16.0f);
        }
        x = y = 5;
        float[] yHolder;
        float[] yValues;

        //displays the signature's name

        if (!StringHelper.isEmptyOrNull(this.getName())) {
            float lineHeight;

            lineHeight = (float) (font.measureString(this.getName()).getHeight() * 0.33000001311302185);

            yHolder = yValues = new float[]{y};
            drawWrappedText(g, font, solidBrush, PdfStrFormat, this.getName(), x, yHolder, HalfWidth - 25);
            y = yValues[0];
        }

        y = 5;
    }

    private void drawWrappedText(PdfCanvas g, PdfFontBase font, PdfSolidBrush solidBrush,
                                 PdfStringFormat PdfStrFormat, String DrawText, float x, float[] y, float HalfWidth) throws com.spire.ms.System.Exception {

        String line = "";
        int lineStart = 0;
        int lineEnd = 0;
        int index = 0;
        // each pass draws the longest prefix of the remaining text that fits in HalfWidth
        while (lineEnd < DrawText.length()) {
            do {
                lineEnd++;
                index++;
                line = DrawText.substring(lineStart, lineStart + index);
            } while (font.measureString(line).getWidth() < HalfWidth && lineEnd < DrawText.length());

            g.drawString(StringHelper.trimWhitespace(line), font, solidBrush, x, y[0], PdfStrFormat);
            y[0] = (float) (y[0] + font.measureString(line).getHeight() / 2.0
                    + font.measureString(line).getHeight() * 0.33000001311302185);
            lineStart += line.length();
            line = "";
            index = 0;
        }

    }

    private void drawSignDetail(PdfCanvas g, PdfSolidBrush solidBrush, PdfStringFormat PdfStrFormat, float HalfWidth,
                                float x, float y) throws com.spire.ms.System.Exception {
        PdfFontBase font = null;

        if (this.getFontDictionary() != null && this.getFontDictionary().size() > 0 && this.getFontDictionary().containsKey(SignFontType.Detail.getKey())) {
            font = VariantConverter.castTo(this.getFontDictionary().get_Item(SignFontType.Detail.getKey()), PdfFontBase.class);
        } else {
            font = new PdfFont(PdfFontFamily.Helvetica, 8.0f);
        }
        PdfStrFormat = new PdfStringFormat(PdfTextAlignment.Left, PdfVerticalAlignment.Top);

        if (getGraphicMode() == GraphicMode.Sign_Detail) {
            x = 5;
        } else {
            x = (float) g.getClientSize().getWidth() / 2.0f;
        }
        y = 5;
        String text = "";
        float[] yHolder;
        float[] yValues;

        //displays the name
        if (this.getSignInfoItems().contains(SignInfoItem.Name)) {

            if (this.getSignInfoItems().contains(SignInfoItem.Labels)) {
                if (!StringHelper.isEmptyOrNull(this.getNameLabel())) {
                    text += this.getNameLabel();
                }
                if (!StringHelper.isEmptyOrNull(this.getName())) {
                    text = (text + this.getName());
                    yHolder = yValues = new float[]{y};
                    drawWrappedText(g, font, solidBrush, PdfStrFormat, text, x, yHolder, HalfWidth);
                    y = yValues[0];
                }
            } else {
                if (!StringHelper.isEmptyOrNull(this.getName())) {
                    yHolder = yValues = new float[]{y};
                    drawWrappedText(g, font, solidBrush, PdfStrFormat, this.getName(), x, yHolder, HalfWidth);
                    y = yValues[0];
                }
            }
        }

        text = "";//displays the distinguished name
        if (this.getSignInfoItems().contains(SignInfoItem.DistinguishedName)) {
            if (this.getSignInfoItems().contains(SignInfoItem.Labels)) {
                if (!StringHelper.isEmptyOrNull(this.getDistinguishedNameLabel())) {
                    text += this.getDistinguishedNameLabel();
                }
                if (!StringHelper.isEmptyOrNull(this.getDistinguishedName())) {
                    text = (text + this.getDistinguishedName());
                }

                if (!StringHelper.isEmptyOrNull(this.getDistinguishedName())) {
                    yHolder = yValues = new float[]{y};
                    drawWrappedText(g, font, solidBrush, PdfStrFormat, text, x, yHolder, HalfWidth);
                    y = yValues[0];
                }
            } else {
                if (!StringHelper.isEmptyOrNull(this.getCertificate().get_IssuerName().getName())) {
                    yHolder = yValues = new float[]{y};
                    drawWrappedText(g, font, solidBrush, PdfStrFormat, this.getCertificate().get_IssuerName().getName(),
                            x, yHolder, HalfWidth);
                    y = yValues[0];
                }
            }
        }
        text = "";
        //displays the reason
        if (this.getSignInfoItems().contains(SignInfoItem.Reason)) {
            if (this.getSignInfoItems().contains(SignInfoItem.Labels)) {
                if (!StringHelper.isEmptyOrNull(this.getReasonLabel())) {
                    text += this.getReasonLabel();
                }
                if (!StringHelper.isEmptyOrNull(this.getReason())) {
                    text += this.getReason();
                    yHolder = yValues = new float[]{y};
                    drawWrappedText(g, font, solidBrush, PdfStrFormat, text, x, yHolder, HalfWidth);
                    y = yValues[0];
                }
            } else {
                if (!StringHelper.isEmptyOrNull(this.getReason())) {
                    yHolder = yValues = new float[]{y};
                    drawWrappedText(g, font, solidBrush, PdfStrFormat, this.getReason(), x, yHolder, HalfWidth);
                    y = yValues[0];
                }
            }
        }

        //displays the location info
        text = "";
        if (this.getSignInfoItems().contains(SignInfoItem.LocationInfo)) {
            if (this.getSignInfoItems().contains(SignInfoItem.Labels)) {
                if (!StringHelper.isEmptyOrNull(this.getLocationInfoLabel())) {
                    text += this.getLocationInfoLabel();
                }
                if (!StringHelper.isEmptyOrNull(this.getLocationInfo())) {
                    text += this.getLocationInfo();

                    yHolder = yValues = new float[]{y};
                    drawWrappedText(g, font, solidBrush, PdfStrFormat, text, x, yHolder, HalfWidth);
                    y = yValues[0];
                }
            } else {
                if (!StringHelper.isEmptyOrNull(this.getLocationInfo())) {
                    yHolder = yValues = new float[]{y};
                    drawWrappedText(g, font, solidBrush, PdfStrFormat, this.getLocationInfo(), x, yHolder, HalfWidth);
                    y = yValues[0];
                }
            }
        }

        //displays the contact info
        text = "";
        if (this.getSignInfoItems().contains(SignInfoItem.ContactInfo)) {
            if (this.getSignInfoItems().contains(SignInfoItem.Labels)) {
                if (!StringHelper.isEmptyOrNull(this.getContactInfoLabel())) {
                    text += this.getContactInfoLabel();
                }
                if (!StringHelper.isEmptyOrNull(this.getContactInfo())) {
                    text += this.getContactInfo();
                    yHolder = yValues = new float[]{y};
                    drawWrappedText(g, font, solidBrush, PdfStrFormat, text, x, yHolder, HalfWidth);
                    y = yValues[0];
                }
            } else {
                if (!StringHelper.isEmptyOrNull(this.getContactInfo())) {
                    yHolder = yValues = new float[]{y};
                    drawWrappedText(g, font, solidBrush, PdfStrFormat, this.getContactInfo(), x, yHolder, HalfWidth);
                    y = yValues[0];
                }
            }
        }

        //displays the date, using the current time when none was set
        text = "";
        if (this.getSignInfoItems().contains(SignInfoItem.SignDate)) {
            if (this.getSignInfoItems().contains(SignInfoItem.Labels)) {
                if (!StringHelper.isEmptyOrNull(this.getDateLabel())) {
                    text += this.getDateLabel();
                }
                if (DateTime.equals(this.getSignDate(), DateTime.MinValue)) {
                    this.setSignDate(DateTime.getNow());
                }
                text = (text + this.getSignDate());
                yHolder = yValues = new float[]{y};
                drawWrappedText(g, font, solidBrush, PdfStrFormat, text, x, yHolder, HalfWidth);
                y = yValues[0];
            } else {
                if (DateTime.equals(this.getSignDate(), DateTime.MinValue)) {
                    this.setSignDate(DateTime.getNow());
                }
                yHolder = yValues = new float[]{y};
                drawWrappedText(g, font, solidBrush, PdfStrFormat, this.getSignDate().toString(), x, yHolder, HalfWidth);
                y = yValues[0];
            }
        }
    }

    private void drawSignImage(PdfCanvas g, PdfImage image, float x, float y) throws com.spire.ms.System.Exception {
        g.drawImage(image, x, y, image.getWidth() - x * 2, image.getHeight() - y * 2);
    }
}
