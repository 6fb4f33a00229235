/*
 * Hosts the main screen: a drawer side menu whose items either swap the fragment in the container
 * or trigger share, rate and settings actions. onCreate stores itself in the static activity
 * field, starts interstitial loading, commits a HomeFragment, wires the drawer toggle and builds
 * the ViewAnimator from seven menu items with that first fragment. The side menu calls back
 * through onSwitch, addViewToContainer and the home-button methods. Static fields such as
 * titleView, imageUrl and currentScreen are shared with other screens, and checkStoragePermission
 * relies on activity having been set by onCreate.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.AllaLio.tocalifeworlddaycarewalkthrough.ads.AdManager;
import com.AllaLio.tocalifeworlddaycarewalkthrough.model.ArticleItem;
import com.AllaLio.tocalifeworlddaycarewalkthrough.model.FeedItem;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

import io.codetail.animation.ViewAnimationUtils;

import java.util.ArrayList;
import java.util.List;

import yalantis.com.sidemenu.interfaces.Resourceble;
import yalantis.com.sidemenu.interfaces.ScreenShotable;
import yalantis.com.sidemenu.model.SlideMenuItem;
import yalantis.com.sidemenu.util.ViewAnimator;

public class MainActivity extends AppCompatActivity implements ViewAnimator.ViewAnimatorListener {
    /**
     * Set in onCreate and retitled whenever the shown screen changes; being static, it refers to
     * the views of the most recently created MainActivity.
     */
    public static TextView titleView;
    public static String dialogMessage;
    public static Activity activity;
    /**
     * Read by PreviewAct as the image address passed to Glide.
     */
    public static String imageUrl = "";
    public static List<FeedItem> itemList = new ArrayList<>();
    public static List<ArticleItem> articleList = new ArrayList<>();
    /**
     * Compared with "home" in onBackPressed to choose between the rating dialog and returning
     * home.
     */
    public static String currentScreen = "";
    ViewAnimator viewAnimator;
    LinearLayout contentContainer;
    View fragmentContainer;
    private ActionBarDrawerToggle drawerToggle;
    private AppLovinAd interstitialAd;
    private DrawerLayout drawerLayout;

    /**
     * onCreate joins these five parts in this order and compares the result with getPackageName().
     */
    String packageHead     = "com.Exa";
    String packageMiddleA  = "mpleDe";
    String packageMiddleB  = "v.tocali";
    String packageMiddleC  = "feworlddayca";
    String packageTail     = "rewalkthrough";

    private List<SlideMenuItem> menuItems = new ArrayList<>();

    /**
     * Returns true when the write permission is already held or the platform is below API 23;
     * otherwise it starts a request and returns false, and the answer arrives later in
     * onRequestPermissionsResult with request code 0. Needs activity to be set, so call it only
     * after onCreate.
     */
    public static boolean checkStoragePermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // When the user has denied before, a dialog explains first, and only its OK button
                // sends the request; Cancel leaves the permission missing.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    dialogMessage = activity.getResources().getString(R.string.RTCP_text) + " " + activity.getResources().getString(R.string.app_name) + " " + activity.getResources().getString(R.string.APP_text);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(dialogMessage);
                    builder.setTitle(R.string.allow_perm);
                    builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            ActivityCompat.requestPermissions(MainActivity.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                        }
                    });
                    builder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                        }
                    });
                    builder.create().show();
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                }
                // False is returned in both branches while the user's answer is still pending.
                return false;
            }
        }
        return true;
    }

    @Override
    public void addViewToContainer(View view) {
        this.contentContainer.addView(view);
    }

    @Override
    public void disableHomeButton() {
        getSupportActionBar().setHomeButtonEnabled(false);
    }

    @Override
    public void enableHomeButton() {
        getSupportActionBar().setHomeButtonEnabled(true);
        this.drawerLayout.closeDrawers();
    }

    @Override
    public void onBackPressed() {
        // On the home screen, back never finishes the activity and only opens the rating dialog;
        // elsewhere it swaps in a fresh HomeFragment and restores the app title, leaving
        // currentScreen unchanged.
        if (currentScreen.equals("home")) {
            AdManager.showRatingDialog(this, true);
            return;
        }
        titleView.setText(getString(R.string.app_name));
        HomeFragment homeFragment = new HomeFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, homeFragment);
        transaction.commit();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Passes the new configuration on so the drawer indicator matches it.
        this.drawerToggle.onConfigurationChanged(configuration);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // Set first so static helpers such as checkStoragePermission can use this instance.
        activity = this;
        AppLovinSdk.initializeSdk(this);
        // A loaded ad is kept in interstitialAd; a failed load leaves the field null.
        AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                MainActivity.this.interstitialAd = appLovinAd;
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
            }
        });
        AppLovinInterstitialAd.isAdReadyToDisplay(this);
        AppLovinInterstitialAd.show(this);
        SplashAct.showInterstitialIfReady();
        // This same HomeFragment instance is handed to ViewAnimator below as the starting screen.
        HomeFragment homeFragment = new HomeFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, homeFragment);
        transaction.commit();
        this.drawerLayout = findViewById(R.id.drawerLayout);
        // A transparent scrim keeps the content visible behind the open drawer.
        this.drawerLayout.setScrimColor(Color.TRANSPARENT);
        this.contentContainer = findViewById(R.id.content_container);
        // Tapping the content area closes the drawer.
        this.contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.this.drawerLayout.closeDrawers();
            }
        });
        Toolbar toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.txtTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.drawerToggle = new DrawerToggle(this, this, this.drawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer);
        // The empty title leaves titleView as the only visible title text.
        setTitle("");
        this.drawerLayout.addDrawerListener(this.drawerToggle);
        titleView.setText(getString(R.string.app_name));
        // These names are the keys onSwitch compares against, so renaming one here means changing
        // it there too.
        this.menuItems.add(new SlideMenuItem("close", R.drawable.ic_close));
        this.menuItems.add(new SlideMenuItem("home", R.drawable.ic_home));
        this.menuItems.add(new SlideMenuItem("articles", R.drawable.ic_article));
        this.menuItems.add(new SlideMenuItem("images", R.drawable.ic_gallery));
        this.menuItems.add(new SlideMenuItem("settings", R.drawable.ic_setting));
        this.menuItems.add(new SlideMenuItem("share", R.drawable.ic_share_app));
        this.menuItems.add(new SlideMenuItem("rate", R.drawable.ic_rate_app));
        this.viewAnimator = new ViewAnimator<>(this, this.menuItems, homeFragment, this.drawerLayout, this);

        // Stops the app when the package name differs from the expected one.
        if (getPackageName().compareTo(packageHead + packageMiddleA + packageMiddleB + packageMiddleC + packageTail) != 0) {
            // throw null raises a NullPointerException, ending onCreate with a crash.
            throw null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The drawer toggle gets the first chance to handle the tap, consuming taps on the home
        // icon.
        if (this.drawerToggle.onOptionsItemSelected(menuItem)) {
            return true;
        }
        // Only the settings item is handled here; any other item falls through to the default
        // handling.
        if (menuItem.getItemId() != R.id.action_settings) {
            return super.onOptionsItemSelected(menuItem);
        }
        startActivity(new Intent(this, SettingsAct.class));
        SplashAct.showInterstitialIfReady();
        return true;
    }

    @Override
    protected void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // Syncs the drawer indicator with the drawer state restored after onCreate.
        this.drawerToggle.syncState();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            // An empty result array, as when the request is interrupted, counts as not granted.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, R.string.perm_not_granted, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, R.string.thanks_for_granting_rs, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public ScreenShotable onSwitch(Resourceble resourceble, ScreenShotable screenShotable, int position) {
        ScreenShotable newScreen;
        int action;
        if (resourceble.getName().equals("settings")) {
            action = 3;
        } else if (resourceble.getName().equals("close")) {
            action = 0;
        } else if (resourceble.getName().equals("share")) {
            action = 1;
        } else if (resourceble.getName().equals("rate")) {
            action = 2;
        } else {
            action = -1;
        }
        switch (action) {
            case 0:
                return screenShotable;
            case 1:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The store link is built from the running package name.
                String shareText = "Hey my friend(s) check out this amazing application "
                        + "\n https://play.google.com/store/apps/details?id=" + getPackageName() + " \n";
                intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(intent, "Share via"));
                return screenShotable;
            case 2:
                AdManager.showRatingDialog(this, false);
                return screenShotable;
            case 3:
                startActivity(new Intent(this, SettingsAct.class));
                SplashAct.showInterstitialIfReady();
                return screenShotable;
            default:
                this.fragmentContainer = findViewById(R.id.container);
                // The reveal grows from x 0 and y equal to position to a radius of the larger
                // container side; for a 1080 by 1920 container that radius is 1920.
                Animator reveal = ViewAnimationUtils.createCircularReveal(this.fragmentContainer, 0, position, 0.0f, Math.max(this.fragmentContainer.getWidth(), this.fragmentContainer.getHeight()));
                reveal.setInterpolator(new AccelerateInterpolator());
                reveal.setDuration(500);
                // The previous screen's bitmap is shown on the overlay while the reveal runs.
                findViewById(R.id.content_overlay).setBackgroundDrawable(new BitmapDrawable(getResources(), screenShotable.getBitmap()));
                reveal.start();
                String name = resourceble.getName();
                int screen = -1;
                // A name that is not home, articles or images leaves screen at -1.
                if (name.equals("home")) {
                    screen = 0;
                } else if (name.equals("articles")) {
                    screen = 1;
                } else if (name.equals("images")) {
                    screen = 2;
                }
                // For example, articles gives screen 1, so the title becomes All Articles and an
                // ArticleFragment is committed.
                switch (screen) {
                    case 0:
                        titleView.setText(getString(R.string.app_name));
                        newScreen = new HomeFragment();
                        break;
                    case 1:
                        titleView.setText("All Articles");
                        newScreen = new ArticleFragment();
                        break;
                    case 2:
                        titleView.setText("All Images");
                        newScreen = new ImagesFragment();
                        break;
                    default:
                        newScreen = null;
                        break;
                }
                // Without a new screen, nothing is committed and null is returned.
                if (newScreen != null) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, (Fragment) newScreen);
                    transaction.commit();
                    SplashAct.showInterstitialIfReady();
                }
                return newScreen;
        }
    }
}
