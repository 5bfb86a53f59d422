/*
 * Keeps one process-wide instance, created by the first getInstance call, which holds the session
 * id passed to setSessionId; getInstance is synchronized so that only one is created.
 */
package com.cyrenix.axc.user;

/**
 * 当前登录用户的信息 (in memory, one per process)
 */
public class BC_UserInfo {

    private static BC_UserInfo instance;

    private String sessionId;

    private BC_UserInfo() {
    }

    public static synchronized BC_UserInfo getInstance() {
        if (instance == null) {
            instance = new BC_UserInfo();
        }
        return instance;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
