/*
 * Delivers main-thread messages to IHandler.handleMsg. Because the receiver is held weakly,
 * handleMessage drops each message without error once the receiver has been collected.
 */
package org.cocos2dx.javascript;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-looper Handler that holds its receiver weakly, so a pending message does not keep a
 * finished activity alive.
 */
class WeakHandler extends Handler {

    interface IHandler {
        void handleMsg(Message msg);
    }

    private final WeakReference<IHandler> mRef;

    WeakHandler(IHandler handler) {
        // Tied to the main looper whatever thread builds it, so handleMsg always runs on the main
        // thread.
        super(Looper.getMainLooper());
        mRef = new WeakReference<IHandler>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler handler = mRef.get();
        if (handler != null) {
            handler.handleMsg(msg);
        }
    }
}
