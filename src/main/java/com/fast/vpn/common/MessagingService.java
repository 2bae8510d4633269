/*
 * Turns incoming Firebase data messages into local notifications and stores refreshed push tokens.
 * onMessageReceived reads title, messenger, image, type, package, link and version from the data
 * map, builds a target Intent for the type, and hands it with the texts to a lazily created
 * Notifier. Types that match no branch show nothing. Every failure inside the handler is caught
 * and logged, so a bad message never throws out of the service.
 */
package com.fast.vpn.common;

import common.util.AppUtil;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.ads.Logger;
import app.ads.Notifier;

import com.fast.vpn.SplashActivity;
import com.fast.vpn.model.PushType;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import fast.vpn.top.R;

public class MessagingService extends FirebaseMessagingService {
	/**
	 * Created on the first message and reused for later messages on the same service instance.
	 */
	public Notifier notificationHelper;

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		try {
			// AppUtil is set up only while its preferences are still null, so later messages do
			// not repeat the setup.
			if (AppUtil.preferences == null) {
				AppUtil.init(this);
			}
			if (notificationHelper == null) {
				notificationHelper = new Notifier(this);
			}

			// A missing title or messenger falls back to a string resource; the other fields stay
			// null when absent.
			String title = remoteMessage.getData().get("title");
			if (title == null){
				title = getResources().getString(R.string.app_name);
			}
			String messenger = remoteMessage.getData().get("messenger");
			if (messenger == null){
				messenger = getString(R.string.you_have_new_msg);
			}
			String image = remoteMessage.getData().get("image");
			String type = remoteMessage.getData().get("type");
			String packageName = remoteMessage.getData().get("package");
			String link = remoteMessage.getData().get("link");
			String version = remoteMessage.getData().get("version");

			Intent intentOpenApp = new Intent(this, SplashActivity.class);

			// A message without a type ends here, after the fallbacks are computed but before any
			// notification is built.
			if (type == null) return;
			// Each PushType value is turned into its string form and compared with the type field,
			// ignoring case.
			if (type.equalsIgnoreCase(PushType.INSTALL_APP.getValues() + "")) {
				Intent intent;
				try {
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
					// The market: link is kept only if some activity can handle it. Otherwise the
					// thrown ActivityNotFoundException is caught at once, and the web store link
					// for the same package id is used instead.
					if (intent.resolveActivity(getPackageManager()) == null) throw new android.content.ActivityNotFoundException();
				} catch (android.content.ActivityNotFoundException anfe) {
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
				}
				PackageManager pm = getPackageManager();
				boolean appInstalled;
				try {
					// getPackageInfo throws NameNotFoundException for a package that is not on the
					// device, which marks the app as not installed.
					pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
					appInstalled = true;
				} catch (PackageManager.NameNotFoundException e) {
					appInstalled = false;
				}
				// The install prompt is shown only for apps missing from the device.
				if (!appInstalled) {
					notificationHelper.showNotification(title, messenger, "", intent, image);
				}
			} else if (type.equalsIgnoreCase(PushType.OPEN_APP.getValues() + "")) {
				notificationHelper.showNotification(title, messenger, "", intentOpenApp, image);
			} else if (type.equalsIgnoreCase(PushType.OPEN_WEB.getValues() + "")) {
				// A web push without a link shows nothing. With a link, the notification opens it
				// through ACTION_VIEW instead of the splash screen.
				if (link != null) {
					try {
						intentOpenApp = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
					} catch (android.content.ActivityNotFoundException anfe) {
					}
					notificationHelper.showNotification(title, messenger, "", intentOpenApp, image);
				}
			} else if (type.equalsIgnoreCase(PushType.UPDATE.getValues() + "")) {
				Intent intent;
				try {
					// Same market-or-web fallback as in the install case.
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
					if (intent.resolveActivity(getPackageManager()) == null) throw new android.content.ActivityNotFoundException();
				} catch (android.content.ActivityNotFoundException anfe) {
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
				}
				// A version that is not a number makes parseInt throw, and the catch below
				// swallows it, so no notice is shown. For example, "41" notifies, while "40" or
				// "abc" does not.
				try {
					// only notify when the pushed version is newer than this build
					if (version != null && Integer.parseInt(version) > 40) {
						notificationHelper.showNotification(title, messenger, "", intent, image);
					}
				} catch (Exception e) {
				}
			} else if (type.equalsIgnoreCase(PushType.NEW_POST.getValues() + "")) {
			} else if (type.equalsIgnoreCase(PushType.NEW_COMMENT.getValues() + "")) {
			}
		} catch (Exception e) {
			// Logs under the shared tag instead of rethrowing, so one failing message does not
			// affect the next.
			Logger.log("TAG", e.toString());
		}
	}

	@Override
	public void onNewToken(String token) {
		Logger.log("TAG", "Refreshed token");
		// The new token is only saved under PREF_DEVICE_TOKEN; nothing is sent from here.
		AppUtil.putString("PREF_DEVICE_TOKEN", token);
	}
}
