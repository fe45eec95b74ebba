/*
 * Checks for installed screen-recording apps against a fixed set of package names. init must run
 * first: it stores the context, fills the set and registers a receiver for package installs, and
 * release unregisters it. detect() walks the set and reports the first package that PackageManager
 * resolves with a non-empty label, keeping its name and package for the getters. While
 * ScreenRecorderDetector reports recording checks as on, a newly added listed package makes the
 * receiver call a(1005, message) on the local web server object and clear its playback URLs.
 */
package com.privofen.ncg2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import java.util.HashSet;
import java.util.Iterator;

public class ScreenRecorderDetectorByBlackList implements ScreenRecorderDetectInterface {

    private static String TAG = "ScreenRecorderDetectorIcsOrLower";

    private Context mContext;
    private HashSet<String> mBlackList = null;
    private String mAppPackageName = "";
    private String mAppName = "";

    @Override
    public void init(Context ctx) {
        Log.d(TAG, "ScreenRecorderDetectorByBlackList Enabled!");
        mContext = ctx;

        mBlackList = new HashSet<String>();

        String[] blackListAppPackages = {
                "com.nll.screenrecorder",
                "com.iwobanas.screenrecorder.noroot.free",
                "com.iwobanas.screenrecorder.free2",
                "com.iwobanas.screenrecorder.pro",
                "com.rivulus.screenrecording",
                "com.spectrl.rec",
                "us.capturevideo.screenrecorder",
                "org.mistygames.screenrecord",
                "uk.org.invisibility.recordablefree",
                "com.hecorat.screenrecorder.free",
                "com.iscreenrecorder",
                "com.rsupport.mvagent",
                "com.oxa7.shou",
                "com.alicunadev.screen.recorder.hdplus.free",
                "com.record.screen",
                "com.fikonsoft.screen.recorder.capture.free",
                "com.kunyasoft.screen.recorder.hd.pro",
                "com.ms.screencastfree",
                "com.ms.screencast",
                "com.screenrecnoroot",
                "com.zeronoiseapps.secretvideorecorder",
                "com.sylkat.Ascrecorder",
                "com.suzyapp.screen.rec.hd.pro",
                "com.zeronoiseapps.onetouchvideorecorder",
                "com.appdoodle.tools.capturescreenplus",
                "com.brianco.screenrecord",
                "com.secret.video",
                "uk.org.invisibility.recordable",
                "com.icos.ilos.uploader",
                "com.slimdroid.screenrecoder",
                "com.bugunsoft.disrecpreview",
                "com.nll.screenrecorder.license",
                "com.ggames.hiddenrecorder",
                "com.rsupport.mobizen.sec",
                "com.rsupport.mobizen.bignote",
                "com.rsupport.mobizen.lg",
                "screen.umttt.com.screenshot",
                "com.duapps.recorder"
        };
        // Duplicates would collapse in the set, so each package is checked at most once per
        // detect() call.
        for( String app:blackListAppPackages )
        {
            mBlackList.add(app);
        }

        registerActionReceiver();
    }

    @Override
    public void release() {
        unregisterActionReceiver();
    }

    @Override
    public boolean detect() {
        return isBlackListAppInstalled();
    }

    @Override
    public String getDetectedAppPackageName() {
        return getDetectedScreenRecorderPackageName();
    }

    @Override
    public String getDetectedAppName() {
        return mAppName;
    }

    public String getDetectedScreenRecorderPackageName() {
        return mAppPackageName;
    }

    private BroadcastReceiver mPackageManagerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Install events are ignored entirely while detection is switched off.
            if( !ScreenRecorderDetector.IsScreenRecorderOn() ) {
                return;
            }
            String action = intent.getAction();
            Uri mData = intent.getData();
            // Package broadcasts carry a package: URI, so the scheme-specific part is the package
            // name, for example com.duapps.recorder.
            String pkg = mData.getSchemeSpecificPart();

            String app = "";
            try
            {
                // The label is only used in the message, so a lookup failure falls back to an
                // empty string instead of aborting.
                app = getApplicationName(mContext, pkg, PackageManager.GET_META_DATA);
            }
            catch (PackageManager.NameNotFoundException e) {
                app = "";
            }
            // 설치 되었을때 로그
            Log.d(TAG,"onReceive() : " + pkg);

            // ACTION_PACKAGE_INSTALL is also registered but only PACKAGE_ADDED leads to any
            // action.
            if (action.equals("android.intent.action.PACKAGE_ADDED")) {
                if( mBlackList.contains(pkg) ) {
                    l webServer = (l) i.a().getLocalWebServer();
                    webServer.a(1005, "Screen Recorder app is instaled : " + pkg + " " + app);
                    webServer.clearPlaybackUrls();
                }
            }
        }
    };

    //Get Application Lable
    private String getApplicationName(Context context, String packageName, int permissionCheck) throws PackageManager.NameNotFoundException
    {
        PackageManager inner_pkgMgr = context.getPackageManager();
        ApplicationInfo inner_pkgInfo = inner_pkgMgr.getApplicationInfo(packageName, permissionCheck);
        // Throws NameNotFoundException when the package is absent, which callers treat as not
        // installed.
        String inner_appName = (inner_pkgInfo!=null) ? (String)inner_pkgMgr.getApplicationLabel(inner_pkgInfo): "";

        return inner_appName;
    }

    /**
     * HashSet order is unspecified, so when several listed apps are installed, which one is
     * reported can vary. When nothing matches, mAppPackageName keeps whatever an earlier
     * successful call set.
     */
    public boolean isBlackListAppInstalled() {
        Iterator<String> iter = mBlackList.iterator();

        while( iter.hasNext() ) {
            final String appPackageName = iter.next();
            try {
                mAppName = getApplicationName(mContext, appPackageName, PackageManager.GET_META_DATA);
                // A package that resolves with an empty label is skipped, and the loop goes on to
                // the next one.
                if( mAppName == null || mAppName.length() <= 0 ) {
                    continue;
                }

                mAppPackageName = appPackageName;

                String errorMessage = String.format("Detected a screen recorder app, AppName : [%s] AppPackageName : [%s]",
                        mAppName,
                        appPackageName);
                i agent = i.a();
                // The exception is passed to logException only when the agent's b member is set;
                // detection returns true either way.
                if (agent.b != null) {
                    agent.b.logException(new Ncg2DetectedScreenRecorder(errorMessage));
                }

                return true;
            }
            catch (PackageManager.NameNotFoundException ignored) { }
        }

        return false;
    }

    private void registerActionReceiver() {
        // Before init the context is null and registration is skipped, so no receiver exists to
        // unregister later.
        if( mContext != null ) {
            IntentFilter iFilter = new IntentFilter();
            iFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            iFilter.addAction(Intent.ACTION_PACKAGE_INSTALL);
            // Without the package data scheme the filter would not match package broadcasts, since
            // they carry a package URI.
            iFilter.addDataScheme("package");
            mContext.registerReceiver(mPackageManagerReceiver, iFilter);
        }
    }

    private void unregisterActionReceiver() {
        if( mContext != null ) {
            try {
                // Unregistering a receiver that is not registered throws IllegalArgumentException
                // with a not-registered message, which the check below ignores.
                mContext.unregisterReceiver(mPackageManagerReceiver);
            }
            catch( Exception e )
            {
                // Receiver may already be unregistered
                if( e.getMessage().toLowerCase().contains("receiver not registered") ) {
                    // Ignored
                }else
                {
                    // Any other failure is printed and logged but not rethrown.
                    e.printStackTrace();
                    Log.d(TAG, e.getMessage());
                }
            }
        }
    }

}
