package com.AllaLio.tocalifeworlddaycarewalkthrough;

import c.a.c.a_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Request used by SplashAct. Method, URL and both listeners go straight to the superclass.
 */
class SplashRequest extends c.a.c.u.i {

    final SplashAct activity;
    SplashRequest(SplashAct activity, int method, String url, c.a.c.o.b_2 stringListener, c.a.c.o.a_2 errorListener) {
        super(method, url, stringListener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> l() throws a_2 {
        // A new empty map is returned on each call, and nothing is added to it.
        Map<String, String> headers = new HashMap<>();
        return headers;
    }

}
