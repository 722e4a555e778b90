// Stand-in for the Baidu TTS SDK's SpeechSynthesizer (a speech device): speak() plays nothing; it
// reports start and finish to the listener on the main thread and keeps the last text spoken.
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    private static final SpeechSynthesizer sInstance = new SpeechSynthesizer();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> mParams = new HashMap<>();
    private Context mContext;
    private SpeechSynthesizerListener mListener;
    private boolean mInited;
    private int mUtterances;
    private String mLastText;

    public static SpeechSynthesizer getInstance() {
        return sInstance;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        mListener = listener;
    }

    public int setParam(String key, String value) {
        mParams.put(key, value);
        return 0;
    }

    /** 0 when set up; -1 without a context. */
    public int initTts() {
        mInited = mContext != null;
        return mInited ? 0 : -1;
    }

    /** 0 when the text is spoken; -1 before initTts or for an empty text. */
    public int speak(String text) {
        if (!mInited || text == null || text.length() == 0) {
            return -1;
        }
        mLastText = text;
        final String utteranceId = String.valueOf(mUtterances++);
        final SpeechSynthesizerListener listener = mListener;
        if (listener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSpeechStart(utteranceId);
                    listener.onSpeechFinish(utteranceId);
                }
            });
        }
        return 0;
    }

    public String getLastText() {
        return mLastText;
    }

    public void release() {
        mInited = false;
        mListener = null;
        mContext = null;
        mParams.clear();
    }
}
