/*
 * Keeps one process-wide wrapper around the speech synthesizer used to read messages aloud.
 * setInitialTts configures and starts the engine and records whether that worked. speakText does
 * nothing until it has worked, and endSpeechSynthesizer releases the engine and resets the flag,
 * so speaking stays off until the next setInitialTts.
 */
package com.zenvito.anypay.merchant.util;

import android.content.Context;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.zenvito.component.utils.LogUtils;

/**
 * 百度语音合成: 播报收款消息
 */
public class BaiDuSpeechUtil {
    private static BaiDuSpeechUtil instance;

    private Context context;
    private SpeechSynthesizer mSpeechSynthesizer;
    private boolean isInitialTts = false;

    private BaiDuSpeechUtil() {
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized BaiDuSpeechUtil getInstance() {
        if (instance == null) {
            instance = new BaiDuSpeechUtil();
        }
        return instance;
    }

    /**
     * 初始化环境 (使用应用的 Context)
     */
    public void setInitialEnv(Context context) {
        // Only the application context is stored, not the context passed in.
        this.context = context.getApplicationContext();
    }

    /**
     * 初始化语音合成, 回调给 listener
     */
    public void setInitialTts(Context context, SpeechSynthesizerListener listener) {
        // A context set earlier through setInitialEnv is kept; the one passed here is used only
        // when none is set yet.
        if (this.context == null) {
            setInitialEnv(context);
        }
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        mSpeechSynthesizer.setContext(this.context);
        mSpeechSynthesizer.setSpeechSynthesizerListener(listener);
        // 发音人 0 普通女声, 音量 音速 音调 5 为中
        mSpeechSynthesizer.setParam("PARAM_SPEAKER", "0");
        // Volume is set to 9, above the middle value of 5 noted for the other parameters.
        mSpeechSynthesizer.setParam("PARAM_VOLUME", "9");
        mSpeechSynthesizer.setParam("PARAM_SPEED", "5");
        mSpeechSynthesizer.setParam("PARAM_PITCH", "5");
        // initTts returning 0 counts as success; any other value leaves speaking disabled.
        isInitialTts = mSpeechSynthesizer.initTts() == 0;
        if (!isInitialTts) {
            LogUtils.e("语音合成初始化失败");
        }
    }

    /**
     * 播报文字; 没有初始化时不播报
     */
    public void speakText(String content) {
        if (!isInitialTts || mSpeechSynthesizer == null) {
            return;
        }
        // A negative return from speak is only logged and the text is not retried.
        if (mSpeechSynthesizer.speak(content) < 0) {
            LogUtils.e("语音播报失败 " + content);
        }
    }

    /**
     * 释放语音合成
     */
    public void endSpeechSynthesizer() {
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.release();
            mSpeechSynthesizer = null;
        }
        isInitialTts = false;
    }
}
