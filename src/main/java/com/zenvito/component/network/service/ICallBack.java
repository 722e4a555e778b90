package com.zenvito.component.network.service;

import java.util.Map;

/**
 * Receives lifecycle events for a task batch. NetTools forwards every INetService callback to it
 * unchanged.
 */
public interface ICallBack {

	/**
	 * 启动任务
	 */
	void onStart();

	/**
	 * @param curProgress
	 *            进度
	 * @param isDone
	 *            是否完成
	 */
	void onProgress(float curProgress, boolean isDone, boolean isUpload);



	/**
	 * 所有任务完成
	 * 
	 * @param result
	 *            最后的结果
	 */
	void onComplete(Map<String, TaskResult> result);

	/**
	 * 单个任务完成 开发者处理返回结果
	 * 
	 * @param result
	 *            Exception obj or other obj
	 */
	void onComplete(TaskResult result);
	/**
	 * 单个任务完成  在非主线调用，可以处理耗时操作
	 * @param result
	 */
	void doBackground(TaskResult result);
}
