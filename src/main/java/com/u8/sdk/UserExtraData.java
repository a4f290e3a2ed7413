/*
 * A plain holder for one role report from the game, with a getter and setter for each field and a
 * toString for logs. The tests build it from the JSON message of the SubmitExtraData head, whose
 * keys match these field names. The report path reads dataType to decide which report, if any, to
 * make for each record.
 */
package com.u8.sdk;

/**
 * The game's role data. dataType tells what happened to the role: 0 create stage, 1 create role,
 * 2 game login, 3 role update (the channel also uploads 5).
 */
public class UserExtraData {

    /**
     * The account id. The HelpService head in AarModeTest passes it as the first helpService
     * argument, "u7" there.
     */
    private String id;
    private int dataType;
    private String roleID;
    private String roleName;
    /**
     * Kept as text, so a level such as "30" reaches the report strings unchanged.
     */
    private String roleLevel;
    /**
     * GameBridgeTest sends 1 and U8ServerTest sends 2, and each expects a different profession
     * text in the logged upload or recharge.
     */
    private int roleType;
    private String serverID;
    private String serverName;
    /**
     * A number apart from serverID: in GameBridgeTest the upload's serverId is 7, taken from this
     * field, while serverID "s1" is not used there.
     */
    private int servernumber;
    /**
     * Whole units; AarModeTest sends 120 and expects 120 in the role report arguments.
     */
    private int moneyNum;
    /**
     * Text, like roleLevel, so "3" passes through as sent.
     */
    private String vip;
    private String unionId;
    private String unionName;
    private String attackPoint;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public int getServernumber() {
        return servernumber;
    }

    public void setServernumber(int servernumber) {
        this.servernumber = servernumber;
    }

    public int getMoneyNum() {
        return moneyNum;
    }

    public void setMoneyNum(int moneyNum) {
        this.moneyNum = moneyNum;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getUnionName() {
        return unionName;
    }

    public void setUnionName(String unionName) {
        this.unionName = unionName;
    }

    public String getAttackPoint() {
        return attackPoint;
    }

    public void setAttackPoint(String attackPoint) {
        this.attackPoint = attackPoint;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as null inside the quotes, for example
        // id='null', and unset int fields as 0.
        return "UserExtraData{" +
                "id='" + id + '\'' +
                ", dataType=" + dataType +
                ", roleID='" + roleID + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleLevel='" + roleLevel + '\'' +
                ", roleType=" + roleType +
                ", serverID='" + serverID + '\'' +
                ", serverName='" + serverName + '\'' +
                ", servernumber=" + servernumber +
                ", moneyNum=" + moneyNum +
                ", vip='" + vip + '\'' +
                ", unionId='" + unionId + '\'' +
                ", unionName='" + unionName + '\'' +
                ", attackPoint='" + attackPoint + '\'' +
                '}';
    }
}
