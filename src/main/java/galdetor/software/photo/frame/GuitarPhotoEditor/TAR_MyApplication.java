/*
 * Initializes the BlurKit library and the Audience Network ads SDK once when the app process
 * starts.
 */
package galdetor.software.photo.frame.GuitarPhotoEditor;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

import io.alterac.blurkit.BlurKit;

public class TAR_MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        BlurKit.init(this);
        AudienceNetworkAds.initialize(this);
    }
}
