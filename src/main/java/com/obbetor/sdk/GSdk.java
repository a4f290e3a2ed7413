/*
 * Loads one channel implementation of IGSdk by reflection and wires it into GPlatform, so native
 * message heads reach it. GLifeCycle.onCreate calls init after storing its context. init reads the
 * channel name from manifest meta-data, creates the class, empties the GPlatform map, then
 * registers one handler per head. Most action heads post work to the UI thread and reply with
 * nothing at once. Query heads call the SDK on the caller's thread and return its JSON. The on...
 * methods send results back under fixed heads through GPlatform.sendMessage.
 */
package com.obbetor.sdk;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.obbetor.lifecycle.GLifeCycle;
import com.obbetor.platform.GPlatform;
import com.obbetor.platform.IGPlatform;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GSdk extends HashMap<String, IGSdk> {
    private static final String TAG = "GSdk";
    protected static GSdk instance;

    public static GSdk getInstance() {
        if (instance == null) {
            instance = new GSdk();
        }

        return instance;
    }

    /**
     * Channel implementation in use; handlers read this field when they run, not when they are
     * registered, so a later init that replaces it redirects every handler.
     */
    protected IGSdk sdk;

    private GSdk() {
    }

    /**
     * Precondition: GLifeCycle already holds an Activity context. If getApplicationInfo throws
     * NameNotFoundException, the exception is logged before the map is cleared, so previously
     * registered handlers stay in place.
     */
    public void init() {
        final Activity context = (Activity) GLifeCycle.getInstance().getContext();

        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            // The manifest meta-data "channel" picks the implementation class. For example, the
            // value "abc" loads com.obbetor.channel.abc.
            String channel = bundle.getString("channel");
            // Any failure to load the class, whether it is missing, cannot be constructed or is
            // the wrong type, yields null here rather than an exception.
            IGSdk newSdk = createInstance(IGSdk.class, "com.obbetor.channel." + channel);
            // Cleared before the null check, so a failed load leaves no handlers, and every head
            // then gets an empty reply from GPlatform.
            GPlatform.getInstance().clear();
            if (newSdk == null) {
                return;
            }
            sdk = newSdk;
            // init runs before any handler is registered, so no message can reach the new SDK
            // before it has initialized.
            sdk.init();

            // This and the following action handlers hop onto the UI thread and return null right
            // away. The native caller therefore receives "" before the SDK call has even run.
            GPlatform.getInstance().put("Login", new IGPlatform() {
                @Override
                public JSONObject receiveMessage(final JSONObject message) {
                    // The Runnable captures the final Activity from init and the message, which
                    // must be final for the inner class to use.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sdk.login(message);
                        }
                    });
                    return null;
                }
            });
            GPlatform.getInstance().put("SwitchLogin", new IGPlatform() {
                @Override
                public JSONObject receiveMessage(final JSONObject message) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sdk.switchLogin(message);
                        }
                    });
                    return null;
                }
            });
            GPlatform.getInstance().put("ShowAccountCenter", new IGPlatform() {
                @Override
                public JSONObject receiveMessage(final JSONObject message) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sdk.showAccountCenter(message);
                        }
                    });
                    return null;
                }
            });
            GPlatform.getInstance().put("SubmitExtraData", new IGPlatform() {
                @Override
                public JSONObject receiveMessage(final JSONObject message) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sdk.submitExtraData(message);
                        }
                    });
                    return null;
                }
            });
            GPlatform.getInstance().put("Logout", new IGPlatform() {
                @Override
                public JSONObject receiveMessage(final JSONObject message) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sdk.logout(message);
                        }
                    });
                    return null;
                }
            });

            GPlatform.getInstance().put("Exit", new IGPlatform() {
                @Override
                public JSONObject receiveMessage(final JSONObject message) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sdk.exit(message);
                        }
                    });
                    return null;
                }
            });

            GPlatform.getInstance().put("Pay", new IGPlatform() {
                @Override
                public JSONObject receiveMessage(final JSONObject message) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sdk.pay(message);
                        }
                    });
                    return null;
                }
            });

            GPlatform.getInstance().put("Share", new IGPlatform() {
                @Override
                public JSONObject receiveMessage(final JSONObject message) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sdk.share(message);
                        }
                    });
                    return null;
                }
            });

            GPlatform.getInstance().put("LogEvent", new IGPlatform() {
                @Override
                public JSONObject receiveMessage(final JSONObject message) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sdk.logEvent(message);
                        }
                    });
                    return null;
                }
            });

            GPlatform.getInstance().put("UserData", new IGPlatform() {
                @Override
                public JSONObject receiveMessage(final JSONObject message) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sdk.userData(message);
                        }
                    });
                    return null;
                }
            });

            GPlatform.getInstance().put("RequestURL", new IGPlatform() {
                @Override
                public JSONObject receiveMessage(final JSONObject message) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sdk.requestURL(message);
                        }
                    });

                    return null;
                }
            });

            // Unlike the action heads, this and the next two query heads call the SDK on the
            // calling thread, so its returned JSON becomes the reply text.
            GPlatform.getInstance().put("Device", new IGPlatform() {
                @Override
                public JSONObject receiveMessage(final JSONObject message) {
                    return sdk.device(message);
                }
            });

            GPlatform.getInstance().put("Update", new IGPlatform() {
                @Override
                public JSONObject receiveMessage(final JSONObject message) {
                    return sdk.update(message);
                }
            });

            GPlatform.getInstance().put("UpdateInfo", new IGPlatform() {
                @Override
                public JSONObject receiveMessage(final JSONObject message) {
                    return sdk.updateInfo(message);
                }
            });

            // Agreement and the float view heads ignore the message and run synchronously on the
            // caller's thread.
            GPlatform.getInstance().put("Agreement", new IGPlatform() {
                @Override
                public JSONObject receiveMessage(final JSONObject message) {
                    sdk.showUserAgrement();
                    return null;
                }
            });

            GPlatform.getInstance().put("ShowFloatView", new IGPlatform() {
                @Override
                public JSONObject receiveMessage(final JSONObject message) {
                    sdk.showFloatView();
                    return null;
                }
            });
            GPlatform.getInstance().put("HideFloatView", new IGPlatform() {
                @Override
                public JSONObject receiveMessage(final JSONObject message) {
                    sdk.hideFloatView();
                    return null;
                }
            });
            // Reads the sub-head from the message's "Head" key and passes the whole message along,
            // so {"Head":"X","a":1} calls custom("X", {"Head":"X","a":1}). If the key is missing,
            // the JSONException is logged and the reply is empty.
            GPlatform.getInstance().put("Custom", new IGPlatform() {
                @Override
                public JSONObject receiveMessage(final JSONObject message) {
                    try {
                        String head = message.getString("Head");
                        return sdk.custom(head, message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            });

            // Runs on the caller's thread and hands the Activity to the SDK, which receives it
            // together with the message.
            GPlatform.getInstance().put("UnZip", new IGPlatform() {
                @Override
                public JSONObject receiveMessage(final JSONObject message) {
                    sdk.AsyncUnZipFolder(context,message);
                    return null;
                }
            });

            // The remaining query heads return the SDK's JSON directly as the reply.
            GPlatform.getInstance().put("CheckUpdateFlag", new IGPlatform() {
                @Override
                public JSONObject receiveMessage(final JSONObject message) {
                    return sdk.onCheckUpdateFlag();
                }
            });

            GPlatform.getInstance().put("CheckHelpService", new IGPlatform() {
                @Override
                public JSONObject receiveMessage(final JSONObject message) {
                    return sdk.checkShowHelpService();
                }

            });

            GPlatform.getInstance().put("HelpService", new IGPlatform() {
                @Override
                public JSONObject receiveMessage(final JSONObject message) {
                    sdk.helpService(message);
                    return null;
                }
            });

            GPlatform.getInstance().put("GetSDKChannel", new IGPlatform() {
                @Override
                public JSONObject receiveMessage(final JSONObject message) {
                    return sdk.getSDKChannel();
                }
            });

            GPlatform.getInstance().put("SaveUserInfo", new IGPlatform() {
                @Override
                public JSONObject receiveMessage(final JSONObject message) {
                    sdk.saveUserInfo(message);
                    return null;
                }
            });
            GPlatform.getInstance().put("CancelAccount", new IGPlatform() {
                @Override
                public JSONObject receiveMessage(final JSONObject message) {
                    sdk.CancelAccount();
                    return null;
                }
            });

        } catch (PackageManager.NameNotFoundException e) {
            // Only a package lookup failure is caught here; any exception from a handler
            // registration or from sdk.init propagates out of init.
            e.printStackTrace();
        }

    }

    /**
     * Builds an object through the public no-argument constructor of the named class and checks
     * that it is assignable to the requested type. Every failure is printed and turned into a null
     * return, so callers must check for null.
     */
    protected <T> T createInstance(Class<T> type, String reflectName) {
        Class<?> iclass;
        try {
            iclass = Class.forName(reflectName);
            Object object = iclass.newInstance();

            // A class that loads but does not implement the type is routed into the same catch, so
            // it also returns null.
            if (type.isInstance(object)) {
                return (T) object;
            } else {
                throw new Exception("对象跟字节码不兼容");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * These callbacks are for the channel implementation to report results back to native code,
     * each under a fixed head.
     */
    public void onLoginResult(JSONObject message) {
        GPlatform.getInstance().sendMessage("Login", message);
    }

    /**
     * Sent under "SwitchAccount", while the incoming handler is registered as "SwitchLogin"; the
     * two names are not shared.
     */
    public void onSwitchAccount(JSONObject message) {
        GPlatform.getInstance().sendMessage("SwitchAccount", message);
    }

    public void onLogout(JSONObject object) {
        GPlatform.getInstance().sendMessage("Logout", object);
    }

    public void onPayResult(JSONObject object) {
        GPlatform.getInstance().sendMessage("Pay", object);
    }

    public void onLogEvent(JSONObject object) {
        GPlatform.getInstance().sendMessage("LogEvent", object);
    }

    /**
     * Wraps the text in a one-key object: url "a" is sent as {"Url":"a"} under head "Update".
     */
    public void onUpdateUrl(String url) {
        JSONObject object = new JSONObject();
        try {
            object.put("Url", url);
            GPlatform.getInstance().sendMessage("Update", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
