/*
 * Holds one player's account, server and role details as strings, with setters that each return
 * the same instance so calls can be chained. Every field starts as an empty string. The
 * server-name, role-name and balance getters substitute a fallback when the stored value is null
 * or empty. The other getters return whatever was last set, null included.
 */
package com.u8.sdk;

import android.text.TextUtils;

public class UserParams {

    /**
     * Empty-string defaults mean each plain getter returns non-null unless a setter was handed
     * null.
     */
    private String userId = "";
    private String serverId = "";
    private String serverName = "";
    private String roleId = "";
    private String roleName = "";
    private String roleLevel = "";
    private String roleVip = "";
    private String balance = "";
    private String sociaty = ""; // 帮派
    private String roleCreateTime = "";
    private String roleUpdateTime = "";

    public String getUserId() {
        return userId;
    }

    /**
     * Returning this lets calls chain, e.g. new UserParams().setUserId("1").setRoleId("2") yields
     * one object with both fields set.
     */
    public UserParams setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getServerId() {
        return serverId;
    }

    public UserParams setServerId(String serverId) {
        this.serverId = serverId;
        return this;
    }

    public String getServerName() {
    	// TextUtils.isEmpty is true for null or zero length, so a serverName of "" with serverId
    	// "7" returns "7".
    	return TextUtils.isEmpty(serverName)?serverId:serverName;
    }

    public UserParams setServerName(String serverName) {
        this.serverName = serverName;
        return this;
    }

    public String getRoleId() {
        return roleId;
    }

    public UserParams setRoleId(String roleId) {
        this.roleId = roleId;
        return this;
    }

    public String getRoleName() {
    	// Same fallback as the server name: an unset or null roleName yields roleId instead.
    	return TextUtils.isEmpty(roleName)?roleId:roleName;
    }

    public UserParams setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public UserParams setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
        return this;
    }

    public String getRoleVip() {
        return roleVip;
    }

    public UserParams setRoleVip(String roleVip) {
        this.roleVip = roleVip;
        return this;
    }

    public String getBalance() {
    	// An unset, empty or null balance reads as "0", so callers always get a numeric-looking
    	// string.
    	return TextUtils.isEmpty(balance)?"0":balance;
    }

    public UserParams setBalance(String balance) {
        this.balance = balance;
        return this;
    }

    public String getSociaty() {
        return sociaty;
    }

    public UserParams setSociaty(String sociaty) {
        this.sociaty = sociaty;
        return this;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public UserParams setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
        return this;
    }

    public String getRoleUpdateTime() {
        return roleUpdateTime;
    }

    public UserParams setRoleUpdateTime(String roleUpdateTime) {
        this.roleUpdateTime = roleUpdateTime;
        return this;
    }

    @Override
    public String toString() {
        // Prints the stored fields rather than the getter fallbacks, so an empty serverName
        // appears as '' here even when getServerName returns the id.
        return "UserParams{" +
                "userId='" + userId + '\'' +
                ", serverId='" + serverId + '\'' +
                ", serverName='" + serverName + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleLevel='" + roleLevel + '\'' +
                ", roleVip='" + roleVip + '\'' +
                ", balance='" + balance + '\'' +
                ", sociaty='" + sociaty + '\'' +
                ", roleCreateTime='" + roleCreateTime + '\'' +
                ", roleUpdateTime='" + roleUpdateTime + '\'' +
                '}';
    }
}
