/*
 * Process-wide registry of BaseActivity instances keyed by getTAG(). It can finish one activity,
 * all of them, all but one, or a queued batch. For a batch, startAdd() turns on queueing, later
 * add() calls also queue the activity, and finishWaitAct() finishes the queue in insertion order.
 */
package com.zenvito.component.base;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppActManager {

    /**
     * A second activity with the same tag replaces the first, so the first can no longer be
     * finished through this map.
     */
    private Map<String,BaseActivity> appActMap = new HashMap<String, BaseActivity>();
    /**
     * Activities to finish as a group; addForWait() queues unconditionally, add() only after
     * startAdd().
     */
    private List<BaseActivity> waitFinish = new ArrayList<>();
    private boolean isStartAdd = false;

    private AppActManager(){

    }

    public void addForWait(BaseActivity baseActivity){
        appActMap.put(baseActivity.getTAG(),baseActivity);
        waitFinish.add(baseActivity);
    }

    public void add(BaseActivity baseActivity){
        appActMap.put(baseActivity.getTAG(),baseActivity);
        if(isStartAdd){
            waitFinish.add(baseActivity);
        }
    }

    public void startAdd(){
        isStartAdd = true;
    }

    /**
     * Resets the flag first, so activities added from here on are no longer queued; the queue is
     * then drained front to back.
     */
    public void finishWaitAct(){
        isStartAdd = false;
        while (waitFinish.size() > 0) {
            BaseActivity baseActivity = waitFinish.remove(0);
            finish(baseActivity);
        }
    }

    /**
     * A null or empty tag finishes nothing. Otherwise the activity with that tag is kept, and
     * every other one is finished and removed.
     */
    public void finishExcept(String actTag){
        if(!TextUtils.isEmpty(actTag)) {
            Set<String> keySet = appActMap.keySet();
            // The keys are copied to an array because finish() removes map entries, which would
            // break iteration over the live key set.
            String[] keys = new String[keySet.size()];
            keySet.toArray(keys);
            for (String key : keys) {
                if(!actTag.equals(key)) {
                    finish(appActMap.get(key));
                }
            }
        }
    }

    public void exit(){
        Set<String> keySet = appActMap.keySet();
        String[] keys = new String[keySet.size()];
        keySet.toArray(keys);
        for (String key:keys) {
            finish(appActMap.get(key));
        }
    }

    public void finish(BaseActivity baseActivity){
        finish(baseActivity.getTAG());
    }

    /**
     * The tag is removed from the map even when no activity was registered under it.
     */
    public void finish(String actTAG){
        Activity baseActivity = appActMap.get(actTAG);
        if(baseActivity != null) {
            baseActivity.finish();
        }
        remove(actTAG);
    }

    public void remove(BaseActivity baseActivity){
        remove(baseActivity.getTAG());
    }

    public void remove(String actTAG){
        appActMap.remove(actTAG);
    }

    public static AppActManager getInstance(){
        return AppActManager.SingletonHolder.instance;
    }

    /**
     * The holder class is loaded on the first getInstance() call, so the single instance is
     * created lazily and JVM class initialization makes that creation thread-safe.
     */
    private static class SingletonHolder{
        private static AppActManager instance = new AppActManager();
    }
}
