package com.u8.sdk;

public interface IPay extends IPlugin {

    int PLUGIN_TYPE = Constants.PLUGIN_TYPE_PAY;

    /**
     * Called with the order that the U8 server made.
     */
    void pay(PayParams data);
}
