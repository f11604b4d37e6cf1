/*
 * Result of a password change call; response is an int here, so an unset value reads as 0 rather
 * than null.
 */
package com.tech.nletmulti.model;

public class ChangePasswordModule {

    public int response;
    public String msg;

    public String getMsg() {
        return msg;
    }

    public int getResponse() {
        return response;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResponse(int response) {
        this.response = response;
    }
}
