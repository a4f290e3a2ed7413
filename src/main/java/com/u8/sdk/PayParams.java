/*
 * Plain holder of one purchase, with a getter and setter for each field; U8Channel.readPayParams
 * fills the game's fields from a message, and getMap turns nine of them into a string map. No
 * value is checked here, and nothing here calls any other class.
 */
package com.u8.sdk;

import java.util.HashMap;

/**
 * One purchase: what the game sends, plus the order id, sign and time that the U8 server adds.
 * Prices and coins are whole units; the AAR proxy passes them on ×100.
 */
public class PayParams {

    /**
     * readPayParams does not set these three, so orderID and sign stay null and timestamp stays 0
     * until something sets them.
     */
    private String orderID;
    private String productId;
    private String productName;
    private String productDesc;
    /**
     * A count kept as text, unlike price and coins.
     */
    private String product_num;
    /**
     * The int fields are 0 when the message lacks them, because readPayParams reads them with
     * optInt.
     */
    private int price;
    private int coins;
    private int origin_money;
    /**
     * uid and loginToken come from the message like the rest; getMap sends uid but not loginToken.
     */
    private String uid;
    private String loginToken;
    private String roleId;
    private String roleName;
    /**
     * A number here, while UserExtraData takes roleLevel as text.
     */
    private int roleLevel;
    private int roleType;
    private String serverId;
    private String serverName;
    /**
     * An int, while serverId is text; the message supplies them under the keys servernumber and
     * serverId.
     */
    private int servernumber;
    private String vip;
    private String sign;
    private long timestamp;

    /**
     * The fields that the U8 server takes to make an order.
     */
    public HashMap<String, String> getMap(PayParams params) {
        // Reads the params argument rather than this object, so it can build the map for any
        // instance. Keys are snake_case, ints pass through String.valueOf (price 6 gives "6", an
        // unset roleType gives "0"), a null string field goes in as a null value, and each call
        // makes a new map.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uid", params.getUid());
        map.put("product_id", params.getProductId());
        map.put("product_name", params.getProductName());
        map.put("price", String.valueOf(params.getPrice()));
        map.put("role_id", params.getRoleId());
        map.put("role_name", params.getRoleName());
        map.put("role_type", String.valueOf(params.getRoleType()));
        map.put("server_id", params.getServerId());
        map.put("server_name", params.getServerName());
        return map;
    }

    /**
     * The accessors do no checks or conversion; a setter stores exactly what it gets, null
     * included.
     */
    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getProduct_num() {
        return product_num;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getOrigin_money() {
        return origin_money;
    }

    public void setOrigin_money(int origin_money) {
        this.origin_money = origin_money;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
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

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Prints fourteen fields; productDesc, product_num, loginToken, roleType, servernumber and
        // vip are left out.
        return "PayParams{" +
                "orderID='" + orderID + '\'' +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", price=" + price +
                ", coins=" + coins +
                ", origin_money=" + origin_money +
                ", uid='" + uid + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleLevel=" + roleLevel +
                ", serverId='" + serverId + '\'' +
                ", serverName='" + serverName + '\'' +
                ", sign='" + sign + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
