/*
 * Shows a full-screen splash ad before moving on to LoadSconedActivity. onCreate sets up the union
 * SDK and the ad manager, then requests the ad, whose listener puts the returned view into the
 * container. The lifecycle callbacks and the ad callbacks share the canJump flag through next(),
 * so the switch to the next screen only happens while this activity is in the foreground. A failed
 * ad load moves on at once.
 */
package com.zennovik.apk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class SplashActivity extends Activity {

    private static final String TAG = "zzz";

    private ViewGroup mContainerView;
    private View adView;
    private UnifiedVivoSplashAd splashAd;

    protected AdParams.Builder builder;
    protected UnifiedVivoSplashAd vivoSplashAd;
    long start;
    /**
     * Two-step handshake: the first next() only sets this to true and the second one navigates.
     * onPause clears it and onResume sets it again.
     */
    public boolean canJump = false;
    private int mStartedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_new);
        mContainerView = findViewById(R.id.container_splash_ad_view);
        // The ad manager init below reports through a callback, but doInit() runs right after it
        // without waiting for success or failure.
        VivoUnionSDK.initSdk(this, "YOUR_APP_ID", false);


        //广告配置
        VAdConfig config = new VAdConfig.Builder()
                .setMediaId("YOUR_MEDIA_ID")
                .setDebug(false)
                .setCustomController(new VCustomController() {
                    // Returning true grants the ad SDK each permission asked about. getImei and
                    // getLocation return null, so no IMEI or location is supplied from here.
                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanPersonalRecommend() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseApplist() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseImsi() {
                        return true;
                    }
                })
                .build();

        //初始化
        VivoAdManager.getInstance().init(getApplication(), config, new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }

            @Override
            public void failed(VivoAdError adError) {
                VOpenLog.e("SDKInit", "failed: " + adError.toString());
            }
        });

        doInit();
    }

    protected void showTip(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing until onAdReady has stored a view. removeAllViews keeps the container holding
     * only one ad view if this runs again.
     */
    protected void showAd() {
        if (adView != null) {
            mContainerView.setVisibility(View.VISIBLE);
            mContainerView.removeAllViews();
            mContainerView.addView(adView);
        }
    }

    protected void doInit() {

        fetchSplashAd(this);
    }

    protected void onStart() {
        super.onStart();
        mStartedCount++;
    }

    protected void fetchSplashAd(Activity activity) {
        builder = new AdParams.Builder("YOUR_SPLASH_POSITION_ID");
        // The timeout is in milliseconds, so the SDK gets 4 seconds to return an ad.
        builder.setFetchTimeout(4000);
        builder.setSplashOrientation(1);
        loadAd(this, mSplashAdListener);
    }

    protected void loadAd(Activity activity, UnifiedVivoSplashAdListener listener) {
        // The request uses the builder set in fetchSplashAd, so that method must run first. The
        // start time is taken after loadAd() is called.
        vivoSplashAd = new UnifiedVivoSplashAd(activity, listener, builder.build());
        vivoSplashAd.loadAd();
        start = System.currentTimeMillis();
    }

    /**
     * Example: the activity resumes and canJump becomes true, then the ad times out and next()
     * navigates. If the ad ends while paused, for example after a click, next() only sets the flag
     * and onResume does the navigation.
     */
    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    private void toNextActivity() {
        // finish() removes the splash from the back stack, so returning from the next screen does
        // not show it again.
        startActivity(new Intent(SplashActivity.this, LoadSconedActivity.class));
        finish();
    }

    /**
     * Clearing the flag here stops an ad callback from navigating while the activity is hidden.
     */
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    /**
     * When an ad ended during the pause, canJump is already true, so resuming navigates at once.
     */
    protected void onResume() {
        super.onResume();
        if(canJump) {
            next();
        }
        canJump = true;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed, so those keys cannot close the splash. Other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME){
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }


    //开屏广告监听器
    private UnifiedVivoSplashAdListener mSplashAdListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");

        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed");
            // Goes on to the next screen at once, without checking canJump.
            toNextActivity();
        }

        @Override
        public void onAdReady(View view) {
            Log.d(TAG, "onAdReady");
            // The view is kept in a field so that showAd() can attach it.
            adView = view;
            showAd();
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
            showTip("onAdClick");
        }




        @Override
        public void onAdSkip() {
            //跳过广告
            Log.d(TAG, "onAdSkip");
            // Skip and time-over both go through next(), so they follow the same foreground rule.
            next();
        }

        @Override
        public void onAdTimeOver() {
            //广告消失
            Log.d(TAG, "onAdTimeOver");
            next();
        }
    };
}
