/*
 * Runs a subclass's createAlgorithm through TaskRunner. startAsync queues a task whose run stores
 * the created algorithm via completeWith. generateAlgorithm waits with endInvoke on the returned
 * AsyncResult, then casts the stored result. Callers must pass generateAlgorithm the AsyncResult
 * that startAsync gave them.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

public abstract class AbstractKeyProvider extends BaseTask {
    public final AsymmetricAlgorithm generateAlgorithm(AsyncResult job) {
        TaskRunner.endInvoke(this, job);
        return (AsymmetricAlgorithm) this.getResult();
    }

    public static void completeWith(AbstractKeyProvider p, Object result) {
        p.setResult(result);
    }

    public final AsyncResult startAsync(X509Certificate certificate, String fileName, AsyncCallback2 cb, Object asyncState) {
        return TaskRunner.beginInvoke(new TaskBody(this, cb, asyncState) {
            @Override
            public void run() {
                AbstractKeyProvider.completeWith(AbstractKeyProvider.this, AbstractKeyProvider.this.createAlgorithm(certificate, fileName));
            }
        });
    }

    public abstract AsymmetricAlgorithm createAlgorithm(X509Certificate certificate, String str);
}
