/*
 * Turns each IGSdk head into a call on U8User, U8Pay or the AAR proxy, or answers it at once with
 * a small JSONObject built by json. Incoming messages are read field by field into U8 value
 * objects, and a null message counts as an empty one. Results travel the other way through the
 * listener that init installs on U8SDK, which passes each callback it overrides straight to GSdk.
 * The activity field is set only in onCreate, so share, requestURL and updateInfo need onCreate to
 * have run first. Unzipping is the one step that leaves the calling thread: it runs on a new
 * thread and reports back on the UI thread.
 */
package com.obbetor.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.obbetor.lifecycle.GLifeCycle;
import com.obbetor.lifecycle.IGLifeCycle;
import com.obbetor.platform.GPlatform;
import com.obbetor.sdk.GSdk;
import com.obbetor.sdk.IGSdk;
import com.u8.sdk.AARProxy;
import com.u8.sdk.DefaultU8SDKListener;
import com.u8.sdk.IUser;
import com.u8.sdk.PayParams;
import com.u8.sdk.SDKTools;
import com.u8.sdk.U8SDK;
import com.u8.sdk.U8UserAdapter;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.plugin.U8Pay;
import com.u8.sdk.plugin.U8User;
import com.u8.sdk.utils.Logger;
import com.u8.sdk.utils.SecureSharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Joins the game bridge to the U8 layer: GSdk loads it as the channel named by the manifest
 * meta-data "channel", it passes the game activity and its events to U8SDK, each head to its U8
 * member, and each U8 result back to GSdk. Message fields carry the property names of
 * UserExtraData and PayParams.
 */
public class U8Channel implements IGSdk, IGLifeCycle {

    /**
     * The key under which SaveUserInfo stores its message text.
     */
    public static final String USER_INFO_KEY = "userInfo";

    /**
     * The game activity, set only by onCreate; share, requestURL and updateInfo read it, so they
     * meet null if called before onCreate.
     */
    private Activity activity;

    @Override
    public void init() {
        GLifeCycle.getInstance().add(this);
        // Each callback overridden here is passed unchanged to the GSdk singleton, so U8 results
        // reach the game by this one path; a later setSDKListener call on U8SDK would replace this
        // listener.
        U8SDK.getInstance().setSDKListener(new DefaultU8SDKListener() {
            @Override
            public void onLoginResult(JSONObject data) {
                GSdk.getInstance().onLoginResult(data);
            }

            @Override
            public void onSwitchAccount(JSONObject data) {
                GSdk.getInstance().onSwitchAccount(data);
            }

            @Override
            public void onLogout() {
                // U8's logout carries no data, so GSdk gets null as the message.
                GSdk.getInstance().onLogout(null);
            }

            @Override
            public void onPayResult(JSONObject data) {
                GSdk.getInstance().onPayResult(data);
            }

            @Override
            public void onLogEvent(JSONObject data) {
                GSdk.getInstance().onLogEvent(data);
            }

            @Override
            public void onUpdateUrl(String url) {
                GSdk.getInstance().onUpdateUrl(url);
            }
        });
    }

    @Override
    public void onCreate(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
        // U8SDK.init runs first: it keeps the activity and creates the user and pay plugins, so
        // they exist before onCreate is forwarded to any activity callback.
        U8SDK.getInstance().init(activity);
        U8SDK.getInstance().onCreate();
    }

    @Override
    public void onDestroy(Context context) {
        U8SDK.getInstance().onDestroy();
    }

    @Override
    public void onPause(Context context) {
        U8SDK.getInstance().onPause();
    }

    @Override
    public void onResume(Context context) {
        U8SDK.getInstance().onResume();
    }

    @Override
    public void onStart(Context context) {
        U8SDK.getInstance().onStart();
    }

    @Override
    public void onStop(Context context) {
        U8SDK.getInstance().onStop();
    }

    @Override
    public void onRestart(Context context) {
        U8SDK.getInstance().onRestart();
    }

    @Override
    public void onNewIntent(Context context, Intent intent) {
        U8SDK.getInstance().onNewIntent(intent);
    }

    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        U8SDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(Context context, int requestCode, String[] permissions, int[] grantResults) {
        U8SDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void login(JSONObject message) {
        U8User.getInstance().login();
    }

    @Override
    public void switchLogin(JSONObject message) {
        U8User.getInstance().switchLogin();
    }

    @Override
    public void showAccountCenter(JSONObject message) {
        U8User.getInstance().showAccountCenter();
    }

    @Override
    public void submitExtraData(JSONObject message) {
        // submitExtraData, userData and helpService all build the same UserExtraData from the
        // message and differ only in the U8User call they make.
        U8User.getInstance().submitExtraData(readUserExtraData(message));
    }

    @Override
    public void logout(JSONObject message) {
        U8User.getInstance().logout();
    }

    @Override
    public void pay(JSONObject message) {
        U8Pay.getInstance().pay(readPayParams(message));
    }

    @Override
    public void logEvent(JSONObject message) {
        // String.valueOf turns the whole message into JSON text, and a null message into the text
        // "null".
        U8User.getInstance().logEvent(String.valueOf(message));
    }

    @Override
    public void share(JSONObject message) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // A missing text field gives an empty string, so the share sheet still opens, with no
        // text.
        send.putExtra(Intent.EXTRA_TEXT, fields(message).optString("text"));
        // A null chooser title lets the system use its default title.
        activity.startActivity(Intent.createChooser(send, null));
    }

    @Override
    public void userData(JSONObject message) {
        U8User.getInstance().setUser(readUserExtraData(message));
    }

    @Override
    public void requestURL(JSONObject message) {
        // An absent url field parses as an empty Uri; if no app can view the Uri, startActivity
        // throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fields(message).optString("url"))));
    }

    @Override
    public void onUnZipCallBack(JSONObject message) {
        // Forwards the unzip result unchanged to the platform under the name UnZip;
        // AsyncUnZipFolder calls this on the UI thread.
        GPlatform.getInstance().sendMessage("UnZip", message);
    }

    /**
     * Unzips the message's zipFile into its folder on a worker thread, then calls onUnZipCallBack
     * on the UI thread with the two paths and result true or false.
     */
    @Override
    public void AsyncUnZipFolder(final Activity activity, JSONObject message) {
        // Missing zipFile or folder fields read as empty strings; both are held in finals for the
        // worker thread.
        JSONObject m = fields(message);
        final String zipFile = m.optString("zipFile");
        final String folder = m.optString("folder");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The unzip runs on the new thread, so a large archive does not block the caller.
                final boolean result = unZip(zipFile, folder);
                // The result goes back through the activity passed in, not the field, so
                // onUnZipCallBack runs on that activity's UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The reply echoes both paths, e.g.
                        // {"zipFile":"a.zip","folder":"out","result":true}, so a reply can be
                        // matched to its request even when several unzips run at once.
                        onUnZipCallBack(json("zipFile", zipFile, "folder", folder, "result", result));
                    }
                });
            }
        }).start();
    }

    @Override
    public JSONObject device(JSONObject message) {
        // The message is ignored; the answer is three Build fields under the keys device, model
        // and release.
        return json("device", Build.DEVICE, "model", Build.MODEL, "release", Build.VERSION.RELEASE);
    }

    @Override
    public JSONObject update(JSONObject message) {
        U8User.getInstance().requestUpdateUrl();
        // Nothing is returned here; an update URL, if one comes, arrives through the listener's
        // onUpdateUrl, which passes it to GSdk.
        return null;
    }

    @Override
    public JSONObject updateInfo(JSONObject message) {
        // Both values are text, and each is an empty string when the package info can't be read.
        return json("versionName", SDKTools.getVersionName(activity), "versionCode", SDKTools.getVersionCode(activity));
    }

    /**
     * An AAR host shows its own agreement.
     */
    @Override
    public void showUserAgrement() {
        AARProxy proxy = U8SDK.getInstance().getAARProxy();
        if (proxy != null) {
            proxy.showUserAgreement();
        } else {
            U8User.getInstance().showUserAgreement();
        }
    }

    @Override
    public void showFloatView() {
        // The float-view calls exist only on U8UserAdapter, so a plugin that isn't one, or a null
        // plugin, makes this a no-op.
        IUser plugin = U8User.getInstance().getUserPlugin();
        if (plugin instanceof U8UserAdapter) {
            ((U8UserAdapter) plugin).showFloatView();
        }
    }

    @Override
    public void hideFloatView() {
        IUser plugin = U8User.getInstance().getUserPlugin();
        if (plugin instanceof U8UserAdapter) {
            ((U8UserAdapter) plugin).hideFloatView();
        }
    }

    /**
     * The U8User calls that no head of their own reaches, by the sub-command's name.
     */
    @Override
    public JSONObject custom(String head, JSONObject message) {
        // These heads are sub-commands: login here reaches the typed login, unlike the plain login
        // head, and the message is used as given, without the null-to-empty step of fields().
        switch (head) {
            case "login":
                U8User.getInstance().login(message.optString("loginType"));
                break;
            case "bindEmail":
                U8User.getInstance().bindEmail(message.toString());
                break;
            case "registerCustom":
                // As with the user agreement, an AAR proxy takes the registration first, and
                // U8User takes it only when there is no proxy.
                AARProxy proxy = U8SDK.getInstance().getAARProxy();
                if (proxy != null) {
                    proxy.register(message.toString());
                } else {
                    U8User.getInstance().registerCustom(message.toString());
                }
                break;
            case "questionnaire":
                U8User.getInstance().questionnaire(message.optString("url"), message.optString("orderId"));
                break;
            case "onGameStateChange":
                // Missing ids read as 0.
                U8User.getInstance().onGameStateChange(message.optInt("introId"), message.optInt("chapterId"));
                break;
            default:
                // Unknown heads are only logged; like every other case, they return null.
                Logger.w("U8Channel.custom: unknown " + head);
        }
        return null;
    }

    @Override
    public JSONObject checkShowHelpService() {
        // True only when the setting parses as true, ignoring case; an unset key gives false.
        return json("show", U8SDK.getInstance().getSDKParams().isShowHelpService());
    }

    @Override
    public void helpService(JSONObject object) {
        U8User.getInstance().helpService(readUserExtraData(object));
    }

    /**
     * The channel that the AAR host names, else the configured one.
     */
    @Override
    public JSONObject getSDKChannel() {
        String channel = U8User.getInstance().channelID();
        // If the configured channel is also null, json drops the key, because JSONObject.put with
        // a null value removes it, and an empty object is returned.
        return json("channel", channel != null ? channel : U8SDK.getInstance().getSDKParams().getChannel());
    }

    @Override
    public void saveUserInfo(JSONObject object) {
        // The whole message is stored as one JSON string; a null message is stored as the text
        // "null".
        SecureSharedPreferences.getInstance().put(USER_INFO_KEY, String.valueOf(object));
    }

    @Override
    public JSONObject onCheckUpdateFlag() {
        // The flag lives in a static field of SDKTools and is false until the application sets it.
        return json("flag", SDKTools.getSdkUpdateStatus());
    }

    /**
     * Only an AAR host has an account to cancel.
     */
    @Override
    public void CancelAccount() {
        AARProxy proxy = U8SDK.getInstance().getAARProxy();
        if (proxy != null) {
            proxy.showCancelAccount();
        }
    }

    @Override
    public void exit(JSONObject message) {
        U8User.getInstance().exit();
    }

    /**
     * An empty message reaches the handlers as null: it reads as a message with no fields.
     */
    private static JSONObject fields(JSONObject message) {
        return message == null ? new JSONObject() : message;
    }

    private static UserExtraData readUserExtraData(JSONObject message) {
        // Missing string fields become "" and missing number fields 0 (optString and optInt), so
        // every setter gets a value; the keys here are roleID and serverID, while readPayParams
        // reads roleId and serverId.
        JSONObject m = fields(message);
        UserExtraData data = new UserExtraData();
        data.setId(m.optString("id"));
        data.setDataType(m.optInt("dataType"));
        data.setRoleID(m.optString("roleID"));
        data.setRoleName(m.optString("roleName"));
        // roleLevel is read as text here but as a number in readPayParams.
        data.setRoleLevel(m.optString("roleLevel"));
        data.setRoleType(m.optInt("roleType"));
        data.setServerID(m.optString("serverID"));
        data.setServerName(m.optString("serverName"));
        data.setServernumber(m.optInt("servernumber"));
        data.setMoneyNum(m.optInt("moneyNum"));
        data.setVip(m.optString("vip"));
        data.setUnionId(m.optString("unionId"));
        data.setUnionName(m.optString("unionName"));
        data.setAttackPoint(m.optString("attackPoint"));
        return data;
    }

    private static PayParams readPayParams(JSONObject message) {
        // optInt accepts numeric text and drops fractions, so a price of "6" or 6.99 both become
        // 6.
        JSONObject m = fields(message);
        PayParams params = new PayParams();
        params.setProductId(m.optString("productId"));
        params.setProductName(m.optString("productName"));
        params.setProductDesc(m.optString("productDesc"));
        params.setProduct_num(m.optString("product_num"));
        params.setPrice(m.optInt("price"));
        params.setCoins(m.optInt("coins"));
        params.setOrigin_money(m.optInt("origin_money"));
        params.setUid(m.optString("uid"));
        params.setLoginToken(m.optString("loginToken"));
        params.setRoleId(m.optString("roleId"));
        params.setRoleName(m.optString("roleName"));
        params.setRoleLevel(m.optInt("roleLevel"));
        params.setRoleType(m.optInt("roleType"));
        params.setServerId(m.optString("serverId"));
        params.setServerName(m.optString("serverName"));
        params.setServernumber(m.optInt("servernumber"));
        params.setVip(m.optString("vip"));
        return params;
    }

    private static boolean unZip(String zipFile, String folder) {
        // Each entry is copied in 8192-byte chunks through this one shared buffer.
        byte[] buffer = new byte[8192];
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile))) {
            // getNextEntry moves the stream to the next entry's data, so the inner read loop reads
            // only the current entry.
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                File file = new File(folder, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are made for every file, because an archive need not list a
                // directory entry before the files inside it.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    // read returns -1 at the end of the current entry, which ends the copy.
                    for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            // True only when every entry was written; any IOException, such as a missing zipFile,
            // gives false and leaves the files written so far in place.
            return true;
        } catch (IOException e) {
            Logger.e("U8Channel.unZip: " + e);
            return false;
        }
    }

    /**
     * A JSONObject of the given key/value pairs.
     */
    private static JSONObject json(Object... keyValues) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < keyValues.length; i += 2) {
                // Arguments go key, value, key, value; each key must be a String, and values are
                // stored as given, e.g. json("show", true) gives {"show":true}.
                object.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            // On a failed put, the error is logged and the object is returned with the pairs added
            // before it.
            Logger.e(e.getStackTrace());
        }
        return object;
    }
}
