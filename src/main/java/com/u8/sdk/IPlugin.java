package com.u8.sdk;

/**
 * Base of the plugins that PluginFactory creates.
 */
public interface IPlugin {

    boolean isSupportMethod(String methodName);
}
