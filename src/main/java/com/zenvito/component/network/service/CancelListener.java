package com.zenvito.component.network.service;

/**
 * Registered through Progress.setCancelListener to receive cancel requests.
 */
public interface CancelListener {

	/**
	 * Cancel call back
	 */
	public  void cancel();
}
