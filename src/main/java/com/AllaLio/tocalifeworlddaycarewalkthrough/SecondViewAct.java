/*
 * Shows the page named by the link extra in a WebView under a toolbar titled Today Suggestions.
 * setupWebView installs a client that shows a loading dialog and keeps link navigation inside the
 * view. It then sets cache and JavaScript options and, depending on current connectivity, either
 * loads the page or shows the offline panel. The reload menu item reruns setupWebView with the
 * same extra, and back steps through the WebView history before leaving.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class SecondViewAct extends AppCompatActivity {

    public static Activity activity;

    LinearLayout offlineContainer ;
    WebView webView;


    @SuppressLint("JavascriptInterface")
    private void setupWebView(final String url) {


        webView.setWebViewClient(new WebViewClient() {

            // One dialog per client: created on the first resource load and cleared when the page
            // finishes, so the next load creates a new one.
            ProgressDialog progressDialog = null;

            @Override
            public void onLoadResource(WebView view, String url) {
                if (this.progressDialog == null) {
                    this.progressDialog = new ProgressDialog(SecondViewAct.this);
                    progressDialog.setMessage("Loading...");
                    this.progressDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    // If no resource was loaded, the dialog is still null and the resulting
                    // NullPointerException is caught below.
                    if (this.progressDialog.isShowing()) {
                        this.progressDialog.dismiss();
                        this.progressDialog = null;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads in this same WebView instead of being handed to another app.
                view.loadUrl(url);
                return true;
            }
        });
        // The app cache is limited to 5 MB (5 * 1024 * 1024 bytes) and stored in the app's cache
        // directory.
        webView.getSettings().setAppCacheMaxSize(5 * 1024 * 1024);
        webView.getSettings().setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, including null info, counts as offline.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        // Offline, LOAD_CACHE_ELSE_NETWORK is set but no URL is loaded, so only the offline panel
        // shows. Online, LOAD_DEFAULT is set back.
        if (!isConnected) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            offlineContainer.setVisibility(View.VISIBLE);
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            offlineContainer.setVisibility(View.GONE);
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activity = this;

        setContentView(R.layout.activity_second_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView textView = findViewById(R.id.txtTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");
        textView.setText("Today Suggestions");
        this.webView = findViewById(R.id.webView);
        offlineContainer = findViewById(R.id.offline_container);
        // webView and offlineContainer must be bound before this call, since setupWebView uses
        // both.
        setupWebView(getIntent().getStringExtra("link"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_second_view, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Reload reruns the whole setup, reinstalling the client and rechecking connectivity.
        if (itemId == R.id.action_reload) {
            setupWebView(getIntent().getStringExtra("link"));
            return true;
        } else if (itemId != android.R.id.home) {
            Toast.makeText(this, "Sorry some Error block app", Toast.LENGTH_LONG).show();
            return super.onOptionsItemSelected(menuItem);
        } else {
            finish();
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the screen only when there is no history
        // left.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
