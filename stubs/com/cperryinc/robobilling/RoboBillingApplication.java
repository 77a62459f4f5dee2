// Stand-in for RoboBilling's RoboBillingApplication (billing service, not rebuilt): makes the controller.
package com.cperryinc.robobilling;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.inject.Module;

import net.robotmedia.billing.utils.IConfiguration;

import java.util.UUID;

public abstract class RoboBillingApplication extends Application {

	private RoboBillingController billingController;
	private User user;

	@Override
	public void onCreate() {
		super.onCreate();
		billingController = new RoboBillingController(getConfiguration());
	}

	public RoboBillingController getBillingController() {
		return billingController;
	}

	public User getUser() {
		if (user == null) {
			SharedPreferences prefs = getSharedPreferences("robobilling", MODE_PRIVATE);
			String userId = prefs.getString("userId", null);
			if (userId == null) {
				userId = UUID.randomUUID().toString();
				prefs.edit().putString("userId", userId).commit();
			}
			user = new User(userId);
		}
		return user;
	}

	public abstract IConfiguration getConfiguration();

	public abstract Module getModule();
}
