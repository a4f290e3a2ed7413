/*
 * Declares push operations for a plugin: alias and varargs tag management, notification
 * scheduling, and start and stop, typed as plugin code 3.
 */
package com.u8.sdk;

public interface IPush extends IPlugin {

    int PLUGIN_TYPE = Constants.PLUGIN_TYPE_PUSH;

    void addAlias(String alias);
    void removeAlias(String alias);

    void addTAGs(String ... tags);
    void removeTAGs(String ... tags);

    void scheduleNotification(String notify);

    void startPush();
    void stopPush();

}
