/*
 * Payment adapter that logs the order parameters and passes them unchanged to the Sdk661SDK
 * singleton.
 */
package com.norriria.gswz;

import android.app.Activity;

import com.u8.sdk.IPay;
import com.u8.sdk.PayParams;
import com.u8.sdk.utils.Logger;

public class Sdk661Pay  implements IPay {
    private Activity context;

    public Sdk661Pay(Activity context) {
        this.context = context;
    }

    @Override
    public void pay(PayParams payParams) {
        Logger.d("Sdk661SDK.pay=" + payParams.toString());
        Sdk661SDK.getInstance().pay(payParams);
    }

    @Override
    public boolean isSupportMethod(String s) {
        // Every method name is reported as supported.
        return true;
    }
}
