/*
 * Acts as the application object: onCreate stores this instance in a static field for getInstance
 * and starts interstitial ad loading. It lazily builds one Volley request queue, shared by an
 * image loader and by the addToRequestQueue methods, and cancels requests by tag. Static helpers
 * open store pages only after a connectivity check, showing a toast otherwise. showFullpage relies
 * on loadAds() having created the interstitial first, which onCreate does.
 */
package com.rendanix.studio.cricket.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.rendanix.studio.cricket.R;

public class AppController extends Application {

	private static boolean DEBUG;


	public static final String TAG = AppController.class.getSimpleName();

	private RequestQueue mRequestQueue;

	private ImageLoader mImageLoader;
	private InterstitialAd fullpage;

	/**
	 * Null until onCreate runs, so getInstance must not be relied on before the application has
	 * been created.
	 */
	private static AppController mInstance;

	public static synchronized AppController getInstance() {
		return mInstance;
	}
	public static void rate(Context context) {
		// When connected, the store page opens with FLAG_ACTIVITY_NEW_TASK, which lets it start
		// from a non-Activity context such as the application itself.
		if (isNetConnected(context))
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		else {
			Toast.makeText(context, "Please enable wifi or data from settings", Toast.LENGTH_LONG).show();
		}
	}
	public static boolean isNetConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active; the null check comes first
		// so the later calls never run on null.
		return (connectivityManager.getActiveNetworkInfo() != null
				&& connectivityManager.getActiveNetworkInfo().isAvailable()
				&& connectivityManager.getActiveNetworkInfo().isConnected());
	}
	public static void moreapps(Context context)
	{
		if(isNetConnected(context)){
			Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pub:Sample+Publisher"));
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);}
		else{
			Toast.makeText(context, "Please enable wifi or data from settings", Toast.LENGTH_LONG).show();
		}
	}


	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
		loadAds();

		VolleyLog.DEBUG = false;
	}

	public void loadAds() {
		if (DEBUG)return;
		MobileAds.initialize(this ,getString(R.string.App_ID));
		fullpage = new InterstitialAd(this);
		fullpage.setAdUnitId(getString(R.string.Interstitial_ID));
		showFullpage();
	}

	/**
	 * A banner is added only when bannerId is non-null. It goes into the R.id.adView container of
	 * the given view, or of the activity when view is null.
	 */
	public void loadAds(Activity activity, View view,String bannerId) {
		AdView mAdView = new AdView(activity);
		if (bannerId!=null) {
			mAdView.setAdSize(AdSize.SMART_BANNER);
			// The ad unit always comes from the Banner_ID resource; bannerId only decides whether
			// a banner is added.
			mAdView.setAdUnitId(getString(R.string.Banner_ID));
			// The chosen container must hold a view with id adView, otherwise findViewById returns
			// null and addView throws.
			ViewGroup adContainer = (view !=null)?(ViewGroup) view.findViewById(R.id.adView):(ViewGroup) activity.findViewById(R.id.adView);
			adContainer.addView(mAdView);
			mAdView.loadAd(new AdRequest.Builder().build());
		}
	}

	/**
	 * If no ad is loaded or loading, this starts a load. If one is loaded, it shows it and queues
	 * the next, so a later call has one ready; while one is loading it does nothing.
	 */
	public void showFullpage() {
		if (DEBUG)return;
		if (!fullpage.isLoaded() && !fullpage.isLoading())
			fullpage.loadAd(getRequest());
		else if (fullpage.isLoaded()) {
			fullpage.show();
			fullpage.loadAd(getRequest());
		}
	}

	public AdRequest getRequest() {
		return new AdRequest.Builder().build();
	}

	public RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(getApplicationContext());
		}
		return mRequestQueue;
	}

	public ImageLoader getImageLoader() {
		// Called for its side effect: it makes sure mRequestQueue exists before the loader reads
		// the field directly.
		getRequestQueue();
		if (mImageLoader == null) {
			mImageLoader = new ImageLoader(this.mRequestQueue,new LruBitmapCache());
		}
		return this.mImageLoader;
	}

	public <T> void addToRequestQueue(Request<T> req, String tag) {
		// A null or empty tag falls back to TAG, the same tag the one-argument overload uses, so
		// cancelPendingRequests(TAG) cancels both kinds.
		req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
		getRequestQueue().add(req);
	}

	public <T> void addToRequestQueue(Request<T> req) {
		req.setTag(TAG);
		getRequestQueue().add(req);
	}

	public void cancelPendingRequests(Object tag) {
		// Does nothing when no request has ever been queued, since the queue is only created on
		// first use.
		if (mRequestQueue != null) {
			mRequestQueue.cancelAll(tag);
		}
	}

}
