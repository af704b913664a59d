/*
 * Owns the one platform object for the process, created together with the application, and
 * forwards the app-level callbacks to it; GameActivity reads the same instance from here.
 */
package com.dralato.game;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.dralato.release.platform.ChongChong_Platform;

public class GameApplication extends Application {

	public final ChongChong_Platform platform = new ChongChong_Platform();

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Runs before onCreate, so the platform gets the base context before onAppCreate.
		platform.onAppAttachBaseContext(base, this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		platform.onAppCreate(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		platform.onAppConfigurationChanged(newConfig, this);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		platform.onAppTerminate(this);
	}
}
