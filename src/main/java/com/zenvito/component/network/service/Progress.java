/*
 * Progress view contract: show, hide, progress and error reports, an empty-data state, plus cancel
 * and retry listeners and their flags.
 */
package com.zenvito.component.network.service;

public interface Progress {



	public void hideProgress();



	boolean isSetCancel();

	boolean isSetRetry();

	void onError(String result, TaskResult taskResult);

	void onProgress(int curProgress, boolean isDone, boolean isUpload);

	public void setCancelListener(CancelListener iCancelListener);

	public void setRetryListener(RetryListener iRetryListener);

	void noData();

	void showProgress();
}
