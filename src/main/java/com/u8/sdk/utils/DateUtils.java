package com.u8.sdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    private static DateUtils instance;

    public static SimpleDateFormat sdf;

    public DateUtils(){}

    /**
     * sdf is created only here, on the first call, and now() depends on it being set.
     */
    public static DateUtils instance(){
        if(instance == null){

            instance = new DateUtils();


            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }

        return instance;
    }


    public static String now(){

        return sdf.format(new Date());
    }

}
