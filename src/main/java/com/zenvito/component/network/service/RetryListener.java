package com.zenvito.component.network.service;

/**
 * Registered through Progress.setRetryListener to receive retry requests.
 */
public interface RetryListener {

	/**
	 * Retry call back
	 */
	public void retry();
}
