/*
 * Holds the register reply's status; both fields are private with getters and no setters, so code
 * here never changes them.
 */
package com.dorvovex.shishiqiushi.bean;

/**
 * Reply of the Volley register request (RegisterController): only its errcode and errmsg are read.
 */
public class RegistResponseBean {

    private String errcode;
    private String errmsg;

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
