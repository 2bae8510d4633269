/*
 * Builds one shared Retrofit client whose requests carry app, device, location and auth headers.
 * The constructor reads stored preferences and settings, works out the country and carrier codes,
 * and attaches the headers through a logging interceptor. It then sets OkHttp timeouts, pooling
 * and TLS, and points Retrofit at the stored API domain. getInstance creates the client lazily,
 * once. resetInstance rebuilds it so that later preference changes reach new requests.
 */
package com.fast.vpn.data;

import common.util.AppUtil;

import com.fast.vpn.FastVpnApplication;
import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.IpLocalModel;
import com.fast.vpn.util.MacosUtils;
import com.fast.vpn.util.X509Utils;
import com.google.gson.Gson;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;

import app.ads.AppUtils;

import fast.vpn.top.R;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseService {
	static {
		System.loadLibrary("native-lib");
	}

	public native String Ignoringaction();

	public native String service();

	public Retrofit retrofit;
	public OkHttpClient httpClient;
	public MacosUtils macosUtils = new MacosUtils();
	/**
	 * volatile lets the double-checked creation in getInstance publish a fully built object to
	 * other threads.
	 */
	public static volatile BaseService instance = null;

	public BaseService() {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		String ipLocal = AppUtil.getString("PREF_IP_LOCAL", "");
		try {
			// Touching the settings singleton loads it from preferences. Any failure here or in
			// read() is printed, and construction goes on.
			ItemAppSetting.getInstance().getAndroidMsg();
			macosUtils.reader.read();
		} catch (Exception e) {
			e.printStackTrace();
		}
		String apiKey = macosUtils.getKey();
		String countryCode = "";
		// The country code comes from the stored IP lookup JSON first. If nothing is stored or the
		// code is empty, the stored carrier country is used; both pass through removeAccents.
		if (!ipLocal.isEmpty()) {
			countryCode = new Gson().fromJson(ipLocal, IpLocalModel.class).getCountryCode();
			countryCode = AppUtils.removeAccents(countryCode);
		}
		if (countryCode.isEmpty()) {
			countryCode = AppUtil.getString("PREF_CARRIER_COUNTRY_CODE", "");
			countryCode = AppUtils.removeAccents(countryCode);
		}
		String carrierCode = AppUtil.getString("PREF_CARRIER_CODE", "");
		carrierCode = AppUtils.removeAccents(carrierCode);
		LoggingInterceptor.Builder loggingBuilder = new LoggingInterceptor.Builder()
				.setLevel(Level.BASIC)
				.log(4)
				.request("Request")
				.tag("TAG")
				.response("Response");
		// the key is sent followed by a hash of itself and the app's secret parts
		loggingBuilder.addHeader("Authorization", apiKey + X509Utils.hash(apiKey + Ignoringaction() + "SALT_PART_1" + FastVpnApplication.instance.getString(R.string.apps) + AppUtil.getString("dy245", "") + "SALT_PART_2" + "SALT_PART_3"));
		loggingBuilder.addHeader("DeviceType", "1");
		// Only the part of service() before the first '#' is sent; a string with no '#' is sent
		// whole.
		loggingBuilder.addHeader("AppId", service().split("#")[0]);
		loggingBuilder.addHeader("AppPackage", "fast.vpn.top");
		loggingBuilder.addHeader("DeviceToken", "");
		loggingBuilder.addHeader("Token", "");
		// The same 40 that MessagingService compares pushed update versions against.
		loggingBuilder.addHeader("Version", "40");
		loggingBuilder.addHeader("CountryCode", countryCode);
		loggingBuilder.addHeader("DeviceId", AppUtil.getString("4D6561737572656D656E7420576F72", ""));
		loggingBuilder.addHeader("FConnect", macosUtils.reader.read() + AppUtil.getConnectionInfo(FastVpnApplication.instance));
		loggingBuilder.addHeader("Carrier", carrierCode);
		LoggingInterceptor loggingInterceptor = loggingBuilder.build();
		builder.interceptors().add(loggingInterceptor);
		// The connect timeout comes from preferences, 5 seconds when unset; reads and writes each
		// allow 60 seconds.
		builder.connectTimeout(AppUtil.getInt("PREF_CONNECTION_TIMEOUT", 5), TimeUnit.SECONDS);
		builder.readTimeout(60L, TimeUnit.SECONDS);
		builder.writeTimeout(60L, TimeUnit.SECONDS);
		builder.retryOnConnectionFailure(true);
		// A pool that keeps no idle connections, with a one-nanosecond keep-alive, means
		// connections are not kept for reuse between calls.
		builder.connectionPool(new ConnectionPool(0, 1L, TimeUnit.NANOSECONDS));
		// The stored domain becomes the Retrofit base URL. Retrofit rejects a base URL whose path
		// does not end in a slash.
		String domainApi = AppUtil.getString("PREF_DOMAIN_LAST", "https://api.service.example");
		if (domainApi.startsWith("https")) {
			// older servers get OkHttp's compatible TLS, with its approved cipher suites only
			List<ConnectionSpec> connectionSpecs = Arrays.asList(ConnectionSpec.MODERN_TLS,
							ConnectionSpec.COMPATIBLE_TLS
					);
			builder.connectionSpecs(connectionSpecs);
		}
		httpClient = builder.build();
		Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
		retrofitBuilder.baseUrl(domainApi);
		retrofitBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
		retrofitBuilder.client(httpClient);

		retrofit = retrofitBuilder.build();
	}

	/**
	 * Double-checked locking: the lock is taken only while no instance exists, and the second
	 * check stops two threads from both building one.
	 */
	public static BaseService getInstance() {
		if (instance == null) {
			synchronized (BaseService.class) {
				if (instance == null) {
					instance = new BaseService();
				}
			}
		}
		return instance;
	}

	/**
	 * Always builds a new client from the current preferences. Callers that kept the old retrofit
	 * or httpClient go on using it.
	 */
	public static void resetInstance() {
		synchronized (BaseService.class) {
			instance = new BaseService();
		}
	}

}
