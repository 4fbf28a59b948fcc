package com.spire.pdf.packages;

/**
 * 添加归档条目的异步任务.
 * 
 *
 */
public abstract class AsyncZipEntryTask extends BaseTask {

	/**
	 * Add entry boolean.
	 * 
	 * 
	 * @param localFileName
	 * @param fileNameInArchive
	 * @return boolean boolean
	 */
	public abstract boolean addEntry(String localFileName,
			String fileNameInArchive);

	/**
	 * 异步添加条目任务.
	 * 
	 * 
	 * @param localFileName 本地文件名称
	 * @param fileNameInArchive 归档文件名称
	 * @param callback 异步回调
	 * @param asyncState 异步状态句柄
	 * @return 异步结果信息
	 * @see #addEntry(String, String)
	 */
	public final AsyncResult addEntryAsync(
			final String localFileName, final String fileNameInArchive,
			final AsyncCallback2 callback, final Object asyncState) {
		return TaskRunner.beginInvoke(new TaskBody(
				this, callback, asyncState) {

			// 异步添加条目
			@Override
			public void run() {
				addEntry(localFileName, fileNameInArchive);
			}
		});
	}

	/**
	 * 汇报任务结果.
	 * 
	 * 
	 * @param result 异步结果信息
	 */
	public final void reportResult(AsyncResult result) {
		TaskRunner.endInvoke(this, result);
	}
}
