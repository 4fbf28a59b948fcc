/*
 * Builds a certificate result on a background task and hands it back to the caller.
 * scheduleCertificateLoad starts a TaskRunner task that runs the subclass's buildResult and stores
 * its value on this handler through applyResult. executeAndGet completes the task through
 * TaskRunner.endInvoke and then reads that stored value, so it must be given the handle that
 * scheduleCertificateLoad returned.
 */
package com.spire.pdf.packages;

import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

public abstract class CertificateHandler extends BaseTask {
    public final AsyncResult scheduleCertificateLoad(final X509CertificateCollection certificates, AsyncCallback2 callback, Object state) {
        return TaskRunner.beginInvoke(new TaskBody(this, callback, state) {
            @Override
            public void run() {
                applyResult(CertificateHandler.this,CertificateHandler.this.buildResult(certificates));
            }
        });
    }

    public final CertificateResult executeAndGet(AsyncResult task) {
        TaskRunner.endInvoke(this,task);
        return (CertificateResult) this.getResult();
    }

    public abstract CertificateResult buildResult(X509CertificateCollection certificates);
    public static void applyResult(CertificateHandler handler, Object result) {
        handler.setResult(result);
    }
}
