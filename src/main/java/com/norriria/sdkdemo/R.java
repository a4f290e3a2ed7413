package com.norriria.sdkdemo;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int black = 0x7f05001f;

    public static final int purple_200 = 0x7f050078;

    public static final int purple_500 = 0x7f050079;

    public static final int purple_700 = 0x7f05007a;

    public static final int teal_200 = 0x7f050088;

    public static final int teal_700 = 0x7f050089;

    public static final int white = 0x7f050099;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_launcher_background = 0x7f0700c5;

    public static final int ic_launcher_foreground = 0x7f0700c6;

    public static final int icon_661 = 0x7f070159;
  }

  public static final class id {
    private id() {}

    public static final int changeaccount_Btn = 0x7f080052;

    public static final int content_wrap = 0x7f08005e;

    public static final int floatBox_Btn = 0x7f080079;

    public static final int float_liearLayout = 0x7f08007a;

    public static final int float_webview_new = 0x7f08007b;

    public static final int floating_menu_div = 0x7f08007c;

    public static final int login_btn = 0x7f0800a5;

    public static final int loginout_Btn = 0x7f0800a6;

    public static final int mWebview = 0x7f0800a8;

    public static final int recharge_btn = 0x7f080100;

    public static final int screensnap = 0x7f080109;

    public static final int upload_btn = 0x7f08014b;

    public static final int webview = 0x7f08014f;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_main = 0x7f0b001c;

    public static final int activity_web_login = 0x7f0b001d;

    public static final int float_webview = 0x7f0b0025;

    public static final int float_webview_new = 0x7f0b0026;

    public static final int floating_menu = 0x7f0b0027;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0c0000;

    public static final int ic_launcher_round = 0x7f0c0001;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f0d0028;

    public static final int floatBox_Btn = 0x7f0d0065;

    public static final int login_btn = 0x7f0d0068;

    public static final int recharge_btn = 0x7f0d0085;

    public static final int upload_btn = 0x7f0d00b1;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f100000;

    public static final int data_extraction_rules = 0x7f100001;

    public static final int network_security_config = 0x7f100002;
  }
}
