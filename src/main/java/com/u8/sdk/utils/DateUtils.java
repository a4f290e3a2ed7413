package com.u8.sdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    private static DateUtils instance;

    public static SimpleDateFormat sdf;

    public DateUtils(){}

    /**
     * sdf is created only here, on the first call; now() calls this first.
     */
    public static DateUtils instance(){
        if(instance == null){

            instance = new DateUtils();


            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }

        return instance;
    }


    public static String now(){
        instance();
        return sdf.format(new Date());
    }

}
