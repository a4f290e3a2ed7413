package com.norriria.usrcck.model;

import java.util.LinkedHashMap;

/**
 * Stand-in for the NorriRia channel SDK's role data: it keeps what the game sets and shows it in
 * toString, in the order set.
 */
public class GameRoleData extends LinkedHashMap<String, String> {

    public void setServerId(String value) {
        put("serverId", value);
    }

    public void setServerName(String value) {
        put("serverName", value);
    }

    public void setRoleId(String value) {
        put("roleId", value);
    }

    public void setRoleName(String value) {
        put("roleName", value);
    }

    public void setRoleLevel(String value) {
        put("roleLevel", value);
    }

    public void setRoleBalance(String value) {
        put("roleBalance", value);
    }

    public void setPartyRoleId(String value) {
        put("partyRoleId", value);
    }

    public void setRolePower(String value) {
        put("rolePower", value);
    }

    public void setVipLevel(String value) {
        put("vipLevel", value);
    }

    public void setRoleGender(String value) {
        put("roleGender", value);
    }

    public void setPartyName(String value) {
        put("partyName", value);
    }

    public void setProfessionId(String value) {
        put("professionId", value);
    }

    public void setProfession(String value) {
        put("profession", value);
    }

    public void setFriendList(String value) {
        put("friendList", value);
    }

    public void setEventName(String value) {
        put("eventName", value);
    }
}
