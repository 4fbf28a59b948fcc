/*
 * Runs signature verification as a task. createVerifyTask starts a body that calls verifySignature
 * and stores its result on this task through setResultValue; runSynchronously ends that invocation
 * through TaskRunner and returns the stored result as a boolean.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

public abstract class SignatureTask extends BaseTask
{
	public final boolean runSynchronously(AsyncResult object)
	{
		TaskRunner.endInvoke(this, object);
		return VariantConverter.castNonNull(this.getResult(), boolean.class).booleanValue();
	}
	public static void setResultValue(SignatureTask task, Object result)
	{
		task.setResult(result);
	}
	public abstract boolean verifySignature(Object toBeVertified, X509Certificate certificate, CertificateOperationBaseChain hashAlgorithm, int value);
	public final AsyncResult createVerifyTask(Object toBeVertified, X509Certificate certificate, CertificateOperationBaseChain hashAlgorithm, int value, AsyncCallback2 callback, Object asyncState)
	{
		return TaskRunner.beginInvoke(new TaskBody(this, callback, asyncState)
		{
			@Override
			public void run()
			{
				setResultValue(SignatureTask.this, verifySignature(toBeVertified, certificate, hashAlgorithm, value));
			}
		});
	}
}
