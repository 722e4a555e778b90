// Stand-in for the Umeng push SDK's registration callback (com.umeng.message), which no registry serves.
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
