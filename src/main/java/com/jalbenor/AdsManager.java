/*
 * Routes numbered ad requests through a message handler to one method per ad kind, and opens this
 * app's store page for the rating kind. sendAds turns the int into an ADS_TYPE, records it in
 * AdsType and posts it; JniAdsHandler later maps the number back to the enum and calls the
 * matching method. adsInit must run first, because it sets the shared context and handler. Banner
 * and full-video requests are throttled by boolean flags that a delayed main-looper task sets back
 * to true.
 */
package com.jalbenor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.ky.wzjddzz.UnityPlayerActivity;

import java.lang.ref.WeakReference;

//广告处理
public class AdsManager {

    public static final int MSG_TYPE_ADS = 0;
    /**
     * Ordinals are the message numbers: sendAds and handleMessage both index values() with the
     * int, so reordering or inserting constants changes which method a number reaches. For
     * example, 2 is ADS_PLAQUE and 7 is ADS_FullVidio.
     */
    public enum ADS_TYPE
    {
        ADS_OPEN_BANNER,
        ADS_CLOSE_BANNER,
        ADS_PLAQUE, //插屏
        ADS_VIDEO,  //视频
        ADS_FIVESTAR,
        ADS_NATIVE,
        ADS_CLOSE_NATIVE,
        ADS_FullVidio
    }


    /**
     * Set by adsInit to the UnityPlayerActivity instance and used to start the store and deep-link
     * intents, so it is null until adsInit has run.
     */
    public static Context context;

    /**
     * Created by adsInit; sendAds throws NullPointerException if it is called before then.
     */
    public static Handler handler;
    public static  AdsManager.ADS_TYPE AdsType = ADS_TYPE.ADS_OPEN_BANNER;
    public  static int AdsIndex = -1;
    /**
     * Delay in milliseconds before isShowFull becomes true again; at 0 the re-enable task runs on
     * the next pass of the main loop.
     */
    public static  int showFullVideo=0;
    /**
     * Delay in milliseconds that oppenBanner uses before setting isShowBanner back to true.
     */
    public static  int showBannerVideo=0;
    public static  int showInsertVideo=0;
    public static  int isShowChap = 0;
    public static  int showFullVieo = 0;
    public static  int showbanner = 0;
    /**
     * Gate flags: true means the next request of that kind is accepted.
     */
    public static boolean isShowBanner = true;
    public static boolean isShowFull = true;
    public static boolean isShowInsert = true;
    public static boolean isShowVideo = false;
    public static  boolean IsShowVideo = false;

    /**
     * Holds the activity only through a WeakReference, so a queued message does not keep the
     * activity alive.
     */
    public static class JniAdsHandler extends Handler
    {
        WeakReference<UnityPlayerActivity> mActivity;
        JniAdsHandler(UnityPlayerActivity activity)
        {
            mActivity = new WeakReference<UnityPlayerActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg)
        {
            // msg.what must be an ordinal from 0 to 7, or values()[msg.what] throws
            // ArrayIndexOutOfBoundsException; ADS_FullVidio reaches default and does nothing.
            switch(ADS_TYPE.values()[msg.what]) {
                case ADS_OPEN_BANNER:
                    oppenBanner();
                    break;
                case ADS_CLOSE_BANNER:
                    oppenCLOSE_BANNER();
                    break;
                case ADS_PLAQUE:
                    oppenADS_PLAQUE();
                    break;
                case ADS_VIDEO:
                    oppenADS_VIDEO();
                    break;
                case ADS_NATIVE:
                    oppenADS_NATIVE();
                    break;
                case ADS_CLOSE_NATIVE:
                    oppenADS_CLOSE_NATIVE();
                    break;
                case ADS_FIVESTAR:
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // Builds a market URI from this app's own package name, so the store opens
                    // this app's page.
                    Uri u = Uri.parse("market://details?id=" + context.getPackageName());

                    intent.setData(u);
                    // With no app that handles market links, startActivity throws
                    // ActivityNotFoundException; it is caught and logged, and the request is
                    // dropped.
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The int is converted to ADS_TYPE before posting, so an out-of-range value throws here and
     * nothing is sent; valid requests run later on the handler's looper.
     */
    public static void sendAds(int what) {

        Message msg = new Message();
        msg.what = what;
        AdsType = AdsManager.ADS_TYPE.values()[what];
        handler.sendMessage(msg);
    }

    /**
     * UnityPlayerActivity.activity must already be set, because it is cast and wrapped by the
     * handler; UnityPlayerActivity.onCreate assigns that field just before calling this.
     */
    public static void adsInit() {
        context = UnityPlayerActivity.activity;
        handler = new JniAdsHandler((UnityPlayerActivity)context);
    }


    public static void playAds() {

    }

    /**
     * Only logs and increments showFullVieo.
     */
    public static void oppenADS_PLAQUE() {

        Log.e("oppenADS_PLAQUE","1");
        showFullVieo++;
    }

    public static void oppenADS_JSfullVideo() {

    }

    public static void oppenADS_NATIVEBig() {

    }
   public static void oppenADS_NATIVEsmall(){

        }

    public static void oppenADS_VIDEO() {

        Log.e("oppenADS_VIDEO", "1");
    }

    public static void oppenADS_NATIVE() {
    }

    public static void oppenBanner() {

        Log.e("oppenBanner", "1");

        // Throttle: the first call clears the flag and schedules it back to true after
        // showBannerVideo ms, and later calls only log until then. With a delay of 30000, a second
        // call 10 s later is ignored.
        if (isShowBanner) {
            isShowBanner = false;
            // 延时后重新允许展示banner
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                @Override
                public void run() {
                    isShowBanner = true;
                }

            },showBannerVideo);
        }
    }

    public static void oppenCLOSE_BANNER() {
        Log.e("oppenCLOSE_BANNER", "1");
    }

    public static void oppenADS_Full_VIDEO() {
        Log.e("oppenADS_VIDEO", "1");
        // Same throttle as oppenBanner, timed by showFullVideo; it logs under the video tag.
        if (isShowFull){
            isShowFull = false;
            // 延时后重新允许展示全屏视频
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                @Override
                public void run() {
                    isShowFull = true;
                }

            }, showFullVideo);
        }
    }

    /**
     * Native methods bound through JNI; calling one before its library is loaded throws
     * UnsatisfiedLinkError.
     */
    public static native void setAdsSwitch(int i,int switchType,boolean local);

    public static native void doAdsCallback(int code, int adType, boolean success);

    public static native void setCPSwitchValue(String switchValue);

    public static native void  setNativeAdsPos(int adId, int pos);


    /**
     * True only when the package manager returns info for pkgName; a missing package throws
     * NameNotFoundException, which is caught, so packageInfo stays null and the result is false.
     */
    public static boolean isPkgInstalled(Context context,String pkgName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    //原生关闭
    public static void oppenADS_CLOSE_NATIVE(){

        // Opens a fixed deep-link URI with ACTION_VIEW; if no installed app handles its scheme,
        // the exception is caught and nothing opens.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri u = Uri.parse( "tbopen://m.taobao.com/tbopen/index.html?source=auto&action=ali.open.nav&module=h5&bootImage=0&spm=2014.ugdhh.2200606446343.219402-10614-32768&bc_fl_src=growth_dhh_2200606446343_219402-10614-32768&materialid=219402&h5Url=https%3A%2F%2Fh5.m.taobao.com%2Fbcec%2Fdahanghai-jump.html%3Fspm%3D2014.ugdhh.2200606446343.219402-10614-32768%26bc_fl_src%3Dgrowth_dhh_2200606446343_219402-10614-32768");
        intent.setData(u);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

}
