/*
 * Holds an email verification result: whether it succeeded, and one extra string value.
 */
package com.cylalia.buzzee.wear_data.user.bean;

//账号邮箱验证信息
public class UserEmailVerifyBean {
    private boolean isVerify;//是否验证成功
    private String vvv;

    public String getVvv() {
        return vvv;
    }

    public boolean isVerify() {
        return isVerify;
    }

    public void setVerify(boolean verify) {
        isVerify = verify;
    }

    public void setVvv(String vvv) {
        this.vvv = vvv;
    }
}
