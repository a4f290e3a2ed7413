/*
 * Holds the result of a login check with the SDK server: user id, token, app and channel ids and a
 * signature. The five-argument constructor fills every field and marks the token successful. The
 * empty constructor leaves all fields null and success false. Callers therefore test isSuc before
 * reading the rest.
 */
package com.u8.sdk.verify;

/**
 * U8SDK服务器端验证token
 */
public class UToken {

    /**
     * SDK服务器获取的用户唯一标识符
     */
    private String sdkUserID;
    private String token;
    private String appID;
    /**
     * 渠道码
     */
    private String channelID;
    /**
     * 签名(验证usercenter中的消息是否是SDK服务器发送的)
     */
    private String sign;

    /**
     * Becomes true only through the five-argument constructor or setSuc.
     */
    private boolean suc = false;

    /**
     * Arguments are stored in the order given: channel id, app id, user id, token, signature.
     */
    public UToken(String channelId, String appId, String uid, String uToken, String usign) {
        setChannelID(channelId);
        setAppID(appId);
        setSdkUserID(uid);
        setToken(uToken);
        setSign(usign);

        setSuc(true);
    }

    public UToken() {

    }

    /**
     * Builds a one-line dump such as "appid[1]channelID[2]sdkUserID[u]token[t]sign[s]"; fields
     * that were never set print as null.
     */
    public String toString() {
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("appid[");
        sBuffer.append(appID);
        sBuffer.append("]channelID[");
        sBuffer.append(channelID);
        sBuffer.append("]sdkUserID[");
        sBuffer.append(sdkUserID);
        sBuffer.append("]token[");
        sBuffer.append(token);
        sBuffer.append("]sign[");
        sBuffer.append(sign);
        sBuffer.append("]");

        return sBuffer.toString();
    }

    public boolean isSuc() {
        return suc;
    }

    public void setSuc(boolean suc) {
        this.suc = suc;
    }

    public String getChannelID() {
        return channelID;
    }


    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    /**
     * 获取第三方channel的appid
     */
    public String getAppID() {
        return appID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    /**
     * 获取sdk服务器的用户id
     */
    public String getSdkUserID() {
        return sdkUserID;
    }

    public void setSdkUserID(String sdkUserID) {
        this.sdkUserID = sdkUserID;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


}
