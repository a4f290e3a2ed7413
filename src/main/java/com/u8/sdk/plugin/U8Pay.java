/*
 * Starts a payment in two stages on separate threads. pay stores the params in the shared
 * payParams field and calls runThread, which builds a Handler on the calling thread and starts a
 * worker running orderIdRunnable. The worker asks the server for an order, fills the order id,
 * product id, sign and the optional price, time and role type into payParams, and sends the order
 * id back as a Message. The handler then passes payParams to the AAR proxy when isUserAAR is set,
 * and otherwise to the plugin that init loaded.
 */
package com.u8.sdk.plugin;

import android.os.Handler;
import android.os.Message;

import com.u8.sdk.IPay;
import com.u8.sdk.PayParams;
import com.u8.sdk.PluginFactory;
import com.u8.sdk.U8SDK;
import com.u8.sdk.utils.Logger;
import com.u8.sdk.utils.ToastUtil;
import com.u8.sdk.verify.U8Verify;

import org.json.JSONException;
import org.json.JSONObject;

public class U8Pay {
    Handler mHandler;
    PayParams payParams = null;
    private static U8Pay instance;
    private IPay payPlugin;

    private U8Pay(){

    }

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static U8Pay getInstance(){
        if(instance == null){
            instance = new U8Pay();
        }
        return instance;
    }

    public void init(){


        // May leave payPlugin null; isSupport and the handler check for that, and pay rejects it
        // unless AAR mode sends the payment elsewhere.
        payPlugin = (IPay)PluginFactory.getInstance().initPlugin(IPay.PLUGIN_TYPE);
    }

    public boolean isSupport(String method){
        if(payPlugin == null){
            return false;
        }
        return payPlugin.isSupportMethod(method);
    }

    public void pay(final PayParams payParams){

            this.payParams = payParams;
            if(!U8SDK.getInstance().getSDKParams().isUserAAR() && payPlugin == null){
                ToastUtil.showLongToast("PluginPay invalid");
                return;
            }

            Logger.w("StartPay");
            runThread();

    }


    /**
     * Runs on the worker thread started by runThread, reading and filling the same payParams
     * object that pay stored.
     */
    protected Runnable orderIdRunnable = new Runnable() {

        @Override
        public void run() {
            Logger.w("Start Retrieve Order");
            try{
                // The response's "data" field is itself a JSON string holding orderId, product_id
                // and sign. If the server gives no answer or any of these is missing, the error is
                // logged and no message is sent.
                String orderIdJson = U8Verify.getOrderId(payParams.getMap(payParams));
                JSONObject objectJson = new JSONObject(orderIdJson);
                String jsonOrderId = objectJson.getString("data");
                JSONObject object = new JSONObject(jsonOrderId);
                payParams.setOrderID(object.getString("orderId"));
                payParams.setProductId(object.getString("product_id"));
                payParams.setSign(object.getString("sign"));




                // Price, time and role type are optional: each has its own try, so a missing or
                // non-numeric value such as "price":"abc" keeps whatever that field held before
                // and still lets the message go out.
                try{
                    int price = object.getInt("price");
                    payParams.setPrice(price);

                }catch (Exception ex)
                {
                    Logger.w("setPriceFails: "+ object.optString("price")+ " msg: "+ ex.getLocalizedMessage());

                }


                try{
                    long time = object.getLong("time");
                    payParams.setTimestamp(time);

                }catch (Exception ex)
                {

                }

                try{
                    int roleType = object.getInt("role_type");
                    payParams.setRoleType(roleType);

                }catch (Exception ex)
                {

                }
                Logger.d("orderId:" + payParams.getOrderID() +"product_id：" + payParams.getProductId() + " price:" + payParams.getPrice());
            } catch (JSONException | NullPointerException e) {
                Logger.e("RetrieveOrder.Err: " + e.getLocalizedMessage());
                return;
            }
            // Reached only when orderId, product_id and sign all parsed.
            Message msg = new Message();
            msg.obj = payParams.getOrderID();
            mHandler.sendMessage(msg);
        }

    };

    private void runThread()
    {
        // A Handler built without a Looper argument binds to the calling thread's Looper, so pay
        // must run on a thread that has one, such as the main thread; handleMessage then runs
        // there.
        mHandler =  new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                String orderId = (String) msg.obj;
                Logger.w("Retrieved OrderID: " + orderId);
                payParams.setOrderID(orderId);
                if(U8SDK.getInstance().getSDKParams().isUserAAR()){
                    U8SDK.getInstance().getAARProxy().pay(payParams);
                }else {
                    if(payPlugin != null){
                        payPlugin.pay(payParams);
                    }
                }
            }
        };

        // Each pay call starts its own worker thread.
        Thread retrieveOrderThread = new Thread(orderIdRunnable);
        retrieveOrderThread.start();
    }
}
