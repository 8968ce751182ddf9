/*
 * Plain holder for the result of a third-party login: provider type, e-mail, user id and token.
 */
package com.cylalia.buzzee.mine.thirdloginsdk;

public class TLoginBean {
    public TLoginMgr.LoginType loginType;
    public String email;
    public String userId;
    public String token;
}
