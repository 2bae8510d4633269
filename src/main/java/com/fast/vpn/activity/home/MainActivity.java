/*
 * Hosts the main screen: a toolbar and navigation drawer around a HomeFragment placed in the
 * container, with drawer items for feedback, web pages, sharing, rating and contact by email.
 * onCreate wires the drawer, installs the fragment, requests ad-consent info and runs
 * launch-counted prompts for rating and updates. The fragment is the shared state: each onResume
 * and each result for activityRequestCode is forwarded to it, so onCreate must have run first.
 * Back presses close an open drawer before asking to exit.
 */
package com.fast.vpn.activity.home;

import common.util.AppUtil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fast.vpn.activity.premium.util.ItemBillingStatus;
import com.fast.vpn.activity.update.UpdateActivity;
import com.fast.vpn.activity.web.WebActivity;
import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.SessionModel;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.android.material.navigation.NavigationView;

import app.home.ui.DrawerOpenClickListener;
import app.home.ui.MainConsentInfoListener;
import app.home.ui.MainNavCallback;
import app.home.ui.PremiumUnlockLongClickListener;
import app.vpn.ui.activity.home.ShareClickListener;
import app.ui.DialogCloseListener;
import app.ui.DismissNoOpListener;
import app.ui.FeedbackController;
import app.ui.ReasonRadioListener;
import app.ui.ReasonTextWatcher;
import app.ui.UpdateCheckActivity;

import fast.vpn.top.R;

public class MainActivity extends UpdateCheckActivity implements NavigationView.OnNavigationItemSelectedListener
{
    /**
     * Only results carrying this request code reach homeFragment in onActivityResult; other codes
     * are passed to super and otherwise ignored.
     */
    public static int activityRequestCode = 2111;
    public static int resultRequestCode = 2112;

    /**
     * Assigned in onCreate and dereferenced without a null check in onActivityResult and onResume.
     */
    public HomeFragment homeFragment;
    public ConsentForm consentForm;

    // Runs the default back handling, bypassing this activity's drawer / exit dialog override.
    public static void performBackPressed(MainActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == activityRequestCode) {
            if (resultCode == RESULT_OK) {
                // Any result code other than RESULT_OK, including RESULT_CANCELED, is treated as a
                // server error.
                homeFragment.onServerReady();
            } else {
                homeFragment.onServerError();
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer takes the back press first, so one press closes it and a second one
        // reaches the exit prompt.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // No dialog is shown while the activity is finishing, since a dialog cannot be
            // attached to a window that is being torn down.
            if (!activity.isFinishing()) {
                AppUtil.showConfirmDialog(activity, "Exit App", "Do you want to exit Net Master?", new MainNavCallback(this));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Syncs the toolbar icon with the drawer's current open or closed state, which matters
        // when the drawer was restored open.
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        homeFragment = new HomeFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace rather than add, so the container holds only this new fragment.
        fragmentTransaction.replace(R.id.container, homeFragment);
        fragmentTransaction.commit();

        findViewById(R.id.btnShare).setOnClickListener(new ShareClickListener(this));
        // The same share button has two actions: a tap runs ShareClickListener, a long press runs
        // PremiumUnlockLongClickListener.
        findViewById(R.id.btnShare).setOnLongClickListener(new PremiumUnlockLongClickListener(this));

        final ConsentInformation consentInformation = ConsentInformation.getInstance(this.activity);
        // Consent info is requested only when the user's location is in the EEA or cannot be
        // determined; elsewhere no request is made.
        if (consentInformation.isRequestLocationInEeaOrUnknown()) {
            String[] proPublisherIds = new String[] {"pub-0000000000000000"};
            consentInformation.requestConsentInfoUpdate(proPublisherIds, new MainConsentInfoListener(this));
        }

        // Once PREF_RATEME is true, neither the prompt nor the counter update runs again.
        boolean rated = AppUtil.preferences.getBoolean("PREF_RATEME", false);
        if (!rated) {
            // The count is read before it is raised, so stored counts of 2, 6, 12 or 18 show the
            // dialog while 5 or 7 do not.
            if (AppUtil.getInt("PREF_RATINGBAR_COUNT", 1) == 2 || (AppUtil.getInt("PREF_RATINGBAR_COUNT", 1) % 6 == 0)) {
                AppUtil.showRateDialog(activity);
            }

            // Raised by one on every launch while unrated, whether or not the dialog was shown.
            AppUtil.putInt("PREF_RATINGBAR_COUNT", AppUtil.getInt("PREF_RATINGBAR_COUNT", 0) + 1);
        }

        // The returned instance is not kept; only the effect of the call itself matters here.
        ItemBillingStatus.getInstance(activity);

        // Update handling runs only when the setting's value is greater than 40; otherwise its
        // counter is left untouched.
        if (40 < ItemAppSetting.getInstance().getAndroidVersion()) {

            // Shows the update screen on every fifth counted launch: with a stored value of 5 or
            // 10 it opens, with 6 it does not, and the value is raised afterwards.
            if (AppUtil.getInt("PREF_NUMBER_SHOW_UPDATE", 1) % 5 == 0
            ) {
                Intent intentShowUpdate = new Intent(activity, UpdateActivity.class);
                startActivity(intentShowUpdate);
            }

            AppUtil.putInt("PREF_NUMBER_SHOW_UPDATE", AppUtil.getInt("PREF_NUMBER_SHOW_UPDATE", 1) + 1);

        }
        findViewById(R.id.imgMenu).setOnClickListener(new DrawerOpenClickListener(this));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        // Each branch tests one menu id; an id not listed falls through to return true without
        // doing anything.
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
        } else if (id == R.id.nav_feedback) {
            FeedbackController feedbackController = new FeedbackController();
            Context context = this.activity;
            // An empty string means no session was saved; otherwise the stored JSON is parsed back
            // into a SessionModel.
            String lastSession = AppUtil.getString("PREF_LAST_SESSION", "");
            if (!lastSession.isEmpty()) {
                feedbackController.session = feedbackController.gson.fromJson(lastSession, SessionModel.class);
            } else {
                feedbackController.session = new SessionModel();
            }
            // The type is set after either branch, so a restored session and a fresh one both
            // carry it.
            feedbackController.session.setType(-2);

            AlertDialog dialog = new AlertDialog.Builder(context, R.style.DialogAnimCommon).create();
            dialog.setCancelable(true);
            // The window is configured after show() so the custom layout set below replaces the
            // content the dialog installs when first shown.
            dialog.show();

            Window window = dialog.getWindow();
            // allow the soft keyboard for the comment field
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setContentView(R.layout.dialog_feedback);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Full width and pinned to the bottom, so the dialog appears as a bottom panel over a
            // transparent background.
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);

            Button btnOk = window.findViewById(R.id.btnOK);
            Button btnCancel = window.findViewById(R.id.btnCancel);
            AppCompatRatingBar ratingBar = window.findViewById(R.id.ratingBar);
            EditText edtComment = window.findViewById(R.id.edtComment);
            TextView tvTitle = window.findViewById(R.id.tvTitle);
            window.findViewById(R.id.checkboxDoNotShow).setVisibility(View.GONE);
            btnCancel.setText(context.getString(R.string.cancel));
            tvTitle.setText("Are you satisfied with the connection?");
            LinearLayout lnlReport = window.findViewById(R.id.lnlReport);
            ((RadioGroup) window.findViewById(R.id.radioGroup))
                    .setOnCheckedChangeListener(new ReasonRadioListener(feedbackController, edtComment, btnOk, btnCancel));
            // The comment box and both buttons start hidden; the radio, rating and text listeners
            // receive these views and control them from here.
            edtComment.setVisibility(View.GONE);
            btnOk.setText(context.getString(R.string.send));
            lnlReport.setVisibility(View.GONE);
            btnOk.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            // Net result of the two lnlReport calls is that the report section is visible.
            lnlReport.setVisibility(View.VISIBLE);
            // The lambda passes the captured buttons along with the rating bar's callback
            // arguments to the controller.
            ratingBar.setOnRatingBarChangeListener((changedBar, rating, fromUser) -> feedbackController.applyRating(btnOk, btnCancel, changedBar, rating, fromUser));
            try {
                // Layers 1 to 3 of the rating bar's progress drawable are tinted with the star
                // color; a drawable that is not a LayerDrawable or has fewer layers throws, and
                // the catch leaves the default look in place.
                LayerDrawable progressDrawable = (LayerDrawable) ratingBar.getProgressDrawable();
                progressDrawable.getDrawable(1)
                        .setColorFilter(context.getResources().getColor(R.color.star), PorterDuff.Mode.SRC_ATOP);
                progressDrawable.getDrawable(2)
                        .setColorFilter(context.getResources().getColor(R.color.star), PorterDuff.Mode.SRC_ATOP);
                progressDrawable.getDrawable(3)
                        .setColorFilter(context.getResources().getColor(R.color.star), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
            }
            edtComment.addTextChangedListener(new ReasonTextWatcher(feedbackController, edtComment, btnCancel, context));
            // Sending reads the comment and rating at click time and gets the dialog so the
            // controller can close it.
            btnOk.setOnClickListener(v -> feedbackController.submitFeedback(edtComment, ratingBar, context, dialog, v));
            btnCancel.setOnClickListener(new DialogCloseListener(dialog));
            dialog.setOnDismissListener(DismissNoOpListener.instance);

            // Only the home and feedback items close the drawer; other items leave it as it was.
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
        } else if (id == R.id.nav_privacy) {
            // Each web item opens WebActivity titled with the menu item's own text and a fixed
            // page address.
            WebActivity.launch(this.activity, item.getTitle().toString(), "https://provider.example/vpn_privacy.html");
        } else if (id == R.id.nav_termofuse) {
            WebActivity.launch(this.activity, item.getTitle().toString(), "https://provider.example/vpn_term.html");
        } else if (id == R.id.nav_license) {
            WebActivity.launch(this.activity, item.getTitle().toString(), "https://provider.example/vpn_license.html");
        } else if (id == R.id.nav_FAQ) {
            WebActivity.launch(this.activity, item.getTitle().toString(), "https://provider.example/vpn_faq.html");
        } else if (id == R.id.nav_share) {
            try {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                String shareMessage= "\nLet me recommend you this application\n\n";
                // The store link is built from the running package name, so it follows the
                // installed app id.
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + this.activity.getApplicationContext().getPackageName() + " \n\n";
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                // startActivity throws when no app handles ACTION_SEND; the catch then skips the
                // event log below, which only records a share that was launched.
                startActivity(sendIntent);
                AppUtil.logEvent(this.activity, "NAV_SHARE");
            } catch (Exception e) {
            }
        } else if (id == R.id.nav_rate) {
            AppUtil.showRateDialog(this.activity);
        } else if (id == R.id.nav_contact) {
            // build the email intent
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            // one address
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email_contact)});
            // the subject
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Request [" + (System.currentTimeMillis()) + "]" + getString(R.string.app_name) + " 40.1608");
            // the body
            emailIntent.putExtra(Intent.EXTRA_TEXT, "...");
            // set the type to 'email'

            emailIntent.setType("message/rfc822");

            // The chooser lets the user pick a mail app; the current time in milliseconds in the
            // subject makes each request's subject distinct.
            startActivity(Intent.createChooser(emailIntent, "Email App"));
        }

        // Returning true for every id marks the tapped item as selected in the navigation view.
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the screen, after onCreate has created homeFragment; the order of
        // these four calls is kept as written.
        this.homeFragment.showServiceUnavailable();
        this.homeFragment.onRefresh();
        this.homeFragment.loadAppSetting();
        this.homeFragment.loadIpLocal();
    }
}
