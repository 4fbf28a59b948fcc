/*
 * Runs a certificate operation asynchronously in a begin/end pattern. beginOperation hands
 * TaskRunner a task body whose run calls the subclass's doOperation with the captured arguments
 * and stores its return value through completeOperation. runOperation takes the AsyncResult that
 * beginOperation returned and passes it to TaskRunner.endInvoke before it reads the result kept by
 * BaseTask, so it must be given that same handle. The result is kept on the instance, so one
 * object holds one result at a time.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

public abstract class CertificateOperationBase extends BaseTask
{
    public final AsyncResult beginOperation(
        final X509CertificateCollection inSerialContentCertificates,
        final X509Certificate outBasicEncryptedPdf128BitRc4Certificate,
        final String basicEncryptedPdf128BitRc4SharedContentUserPasswordInfo,
        final X509CertificateCollection basicEncryptedPdf128BitRc4Permissions,
        final AsyncCallback2 callback,
        final Object asyncState) {
        return TaskRunner.beginInvoke(new TaskBody(this, callback, asyncState) {
            @Override
            public void run() {
                CertificateOperationBase.completeOperation(CertificateOperationBase.this,
                        CertificateOperationBase.this.doOperation(
                                inSerialContentCertificates,
                                outBasicEncryptedPdf128BitRc4Certificate,
                                basicEncryptedPdf128BitRc4SharedContentUserPasswordInfo,
                                basicEncryptedPdf128BitRc4Permissions));
            }
        });
    }
    
    /**
     * Returns the stored result cast to X509Certificate, which is whatever doOperation returned,
     * null included.
     */
    public final X509Certificate runOperation(AsyncResult task) {
        TaskRunner.endInvoke(this, task);
        return (X509Certificate)getResult();
    }
    
    public abstract X509Certificate doOperation(X509CertificateCollection certificates, X509Certificate certificate, String password, X509CertificateCollection extraCertificates);
    
    public static void completeOperation(final CertificateOperationBase target, final Object result) {
        target.setResult(result);
    }
}
