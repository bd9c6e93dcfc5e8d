/*
 * Base activity that either locks the orientation or follows the device, based on the SDK's screen
 * setting, and styles the status bar to match. Horizontal and auto-landscape get a transparent bar
 * in full screen, while Vertical and auto-portrait get a white bar without full screen. Each
 * instance is registered with ListenerRegistry at the end of onCreate and unregistered in
 * onDestroy.
 */
package app.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.log.Logger;
import app.statusbar.StatusBarKt;
import cn.seldenix.open.count.PtCount;
import cn.seldenix.open.count.model.Screens;

public abstract class OrientationActivity extends AppCompatActivity implements ScreenFinisher {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only Horizontal and Vertical request a fixed orientation; other settings leave rotation
        // free and style the bar from the current configuration.
        if (PtCount.INSTANCE.getScreens$count_sdk_release() == Screens.Horizontal) {
            Logger.log(getClass().getSimpleName() + " page fixed landscape screen");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            StatusBarKt.setStatusBar(this, Color.TRANSPARENT, null);
            StatusBarKt.setFullScreen(this, true);
        } else if (PtCount.INSTANCE.getScreens$count_sdk_release() == Screens.Vertical) {
            Logger.log(getClass().getSimpleName() + " page fixed portrait screen");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            StatusBarKt.setStatusBar(this, Color.WHITE, true);
            StatusBarKt.setFullScreen(this, false);
        } else if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            Logger.log(getClass().getSimpleName() + " page auto portrait screen");
            StatusBarKt.setStatusBar(this, Color.WHITE, true);
            StatusBarKt.setFullScreen(this, false);
        } else {
            Logger.log(getClass().getSimpleName() + " page auto landscape screen");
            StatusBarKt.setStatusBar(this, Color.TRANSPARENT, null);
            StatusBarKt.setFullScreen(this, true);
        }
        ListenerRegistry.register(this);
    }

    /**
     * 是否横屏
     * @return 横屏返回 true 竖屏返回 false
     */
    public final boolean isLandscape() {
        // Only Auto consults the configuration; Vertical and other settings return false.
        return PtCount.INSTANCE.getScreens$count_sdk_release() == Screens.Horizontal
                || (PtCount.INSTANCE.getScreens$count_sdk_release() == Screens.Auto
                && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onDestroy() {
        // Matches the register call in onCreate and runs before the superclass teardown.
        ListenerRegistry.unregister(this);
        super.onDestroy();
    }
}
