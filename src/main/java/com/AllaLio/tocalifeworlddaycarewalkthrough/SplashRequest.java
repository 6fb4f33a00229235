/*
 * Volley string request that also keeps the activity that built it; responses and errors reach
 * only the listeners passed in.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Request used by SplashAct and SelectionsAcivity. Method, URL and both listeners go straight to
 * the superclass.
 */
class SplashRequest extends StringRequest {

    final AppCompatActivity activity;
    SplashRequest(AppCompatActivity activity, int method, String url, Response.Listener<String> stringListener, Response.ErrorListener errorListener) {
        super(method, url, stringListener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // A fresh empty map on every call, so Volley sends no body for POST or PUT requests made
        // with this class.
        Map<String, String> params = new HashMap<>();
        return params;
    }

}
