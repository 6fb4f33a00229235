/*
 * Routes process lifecycle events to AdOpenManager, and acts only on ON_START, by calling onStart.
 * Calls flagged onAny return at once. When a logger is present, onStart runs only if the logger
 * approves it, which keeps one event from calling the method twice.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough.admobopenad;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AdOpenManager_LifecycleAdapter implements GeneratedAdapter {

    final AdOpenManager mReceiver;

    AdOpenManager_LifecycleAdapter(AdOpenManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }

        }
    }
}
