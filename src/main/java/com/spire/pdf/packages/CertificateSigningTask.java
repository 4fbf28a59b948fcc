/*
 * Runs a subclass's certificate signing in the background in begin/end style. signAsync hands
 * TaskRunner a TaskBody whose run calls signCertificate and stores its return through
 * completeSigning; getCertificate passes the AsyncResult from signAsync to TaskRunner.endInvoke,
 * then reads that stored result.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

public abstract class CertificateSigningTask extends BaseTask {
	public abstract X509Certificate signCertificate(Object updater,String name, X509CertificateCollection certList, X509Certificate info,
			 String[] txt);

	public final X509Certificate getCertificate(final AsyncResult result) {
		TaskRunner.endInvoke(this, result);

		// signAsync stores signCertificate's return here, so the cast matches its type.
		return (X509Certificate) getResult();
	}

	public final AsyncResult signAsync(final Object updater,final String name, final X509CertificateCollection certList, final X509Certificate info,
			final String[] txt, AsyncCallback2 callback, Object state) {
		return TaskRunner.beginInvoke(new TaskBody(this, callback, state) {

			@Override
			public void run() {
				CertificateSigningTask.completeSigning(CertificateSigningTask.this,
						CertificateSigningTask.this.signCertificate(updater, name, certList, info,txt));
			}
		});
	}

	public static void completeSigning(CertificateSigningTask task, Object result) {
		task.setResult(result);
	}

}
