/*
 * Mutable holder pairing an OkHttp Call with its request URL, Response and any NetError, filled in
 * through setters. clear() cancels a still-running call, logs it, closes the response and drops
 * call, response and error, but keeps requestUrl.
 */
package com.zenvito.component.network.net;

import com.zenvito.component.network.KLog;
import com.zenvito.component.network.exception.NetError;

import okhttp3.Call;
import okhttp3.Response;

public class NetResult {

	private Call call;
	private String requestUrl;
	private Response response;
	private NetError netError;

	/**
	 * @return the call
	 */
	public Call getCall() {
		return call;
	}

	/**
	 * @param call
	 *            the call to set
	 */
	public void setCall(Call call) {
		this.call = call;
	}

	public String getRequestUrl() {
		return requestUrl;
	}

	public void setRequestUrl(String requestUrl) {
		this.requestUrl = requestUrl;
	}

	/**
	 * @return the response
	 */
	public Response getResponse() {
		return response;
	}

	/**
	 * @param response
	 *            the response to set
	 */
	public void setResponse(Response response) {
		this.response = response;
	}

	/**
	 * @return the netError
	 */
	public NetError getNetError() {
		return netError;
	}

	/**
	 * @param netError
	 *            the netError to set
	 */
	public void setNetError(NetError netError) {
		this.netError = netError;
	}

	/**
	 * Does nothing when no call is set, so a response or error stored without a call stays in
	 * place. A second call is harmless because call is already null.
	 */
	public void clear() {
		if (null != call) {
			if (!call.isCanceled()) {
				call.cancel();
				KLog.d("请求已取消：<%s>[%s]", call.request().method(), requestUrl);
			}
			if (null != response) {
				// Runs even when the call had already finished or been cancelled, releasing the
				// response body.
				response.close();
			}
			this.call = null;
			this.response = null;
			this.netError = null;
		}
	}

	@Override
	public String toString() {
		return "NetResult{" + "call=" + call + ", requestUrl='" + requestUrl + '\'' + ", response=" + response + ", netError=" + netError + '}';
	}
}
