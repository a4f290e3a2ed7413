/*
 * A plain holder for a logged-in account, with a getter and setter for each field and a toString.
 * In AarModeTest, the host passes one to AARProxyXY.onLoginSuccess with only uid and token set.
 * The login message to the engine is built from it.
 */
package com.u8.sdk;

/**
 * The account that a login reported, as the AAR proxy passes it to the game.
 */
public class UserInfo {

    /**
     * hostLoginReachesTheEngine expects this value as both uid and roleid in the Login message,
     * and as the uid in later role reports.
     */
    private String uid;
    /**
     * Reaches the engine's Login message under the key autoToken.
     */
    private String token;
    private String nickname;
    private String gender;
    private String headImgURL;
    private String loginTime;
    private String from;
    private String gold;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeadImgURL() {
        return headImgURL;
    }

    public void setHeadImgURL(String headImgURL) {
        this.headImgURL = headImgURL;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    @Override
    public String toString() {
        // Fields that were never set print as 'null' within quotes.
        return "UserInfo{" +
                "uid='" + uid + '\'' +
                ", token='" + token + '\'' +
                ", nickname='" + nickname + '\'' +
                ", gender='" + gender + '\'' +
                ", headImgURL='" + headImgURL + '\'' +
                ", loginTime='" + loginTime + '\'' +
                ", from='" + from + '\'' +
                ", gold='" + gold + '\'' +
                '}';
    }
}
