package com.norriria.usrcck.model;

import java.util.LinkedHashMap;

/**
 * Stand-in for the NorriRia channel SDK's order: it keeps what the game sets and shows it in
 * toString, in the order set.
 */
public class OrderInfo extends LinkedHashMap<String, Object> {

    public void setCpOrderID(String value) {
        put("cpOrderID", value);
    }

    public void setAmount(double value) {
        put("amount", value);
    }

    public void setCount(int value) {
        put("count", value);
    }

    public void setGoodsID(String value) {
        put("goodsID", value);
    }

    public void setGoodsName(String value) {
        put("goodsName", value);
    }

    public void setGoodsDesc(String value) {
        put("goodsDesc", value);
    }

    public void setExtrasParams(String value) {
        put("extrasParams", value);
    }
}
