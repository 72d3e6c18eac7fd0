// Stand-in for the licence library's callback.
package com.nemosofts.lic.Listener;

public interface InterClickListener {
    void onClick(String flag);

    void onEnd(Boolean status, String verifyStatus, String message, String packageName);
}
