package com.chaos.engine.js.bridge;

import com.chaos.engine.js.WebJsEngine;
import com.chaos.library.BridgeMode;
import com.chaos.library.NativeToEngineQueue;
import com.chaos.library.NotifyMessage;
import com.chaos.library.ResultMessage;

import java.util.LinkedList;

/**
 * JS based bridge implementation.
 *
 * A bridge mode class is responsible for the actual binding of native methods
 * to the js calling methods in a webview (or any other web based view that
 * can execute JavaScript).
 *
 */
public class JsBridgeMode extends BridgeMode
{
    /**
     * This is called every time a new message is in the queue.
     * Tells the queue that it's the engine's job to read the buffer,
     * and do something with it. This basically tells the engine to call the
     * javascript function that is mapped to the notification.
     */
    @Override
    public void onNativeNotifyEngineMessageAvailable(NativeToEngineQueue queue,
                                                     LinkedList<NotifyMessage> nativeToEngineNotifications)
    {
        // Assumes the queue was created with a WebJsEngine, otherwise this throws
        // ClassCastException.
        final WebJsEngine engine = (WebJsEngine)queue.getEngine();
        // The script is built on the calling thread, so later changes to the list do not reach the
        // posted Runnable. An empty list gives an empty script.
        final String script = buildNotifyScript(nativeToEngineNotifications);

        // WebView calls have to run on the UI thread, and the queue may notify from any thread.
        engine.getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The javascript: scheme makes the WebView evaluate the text in the current page
                // instead of navigating.
                engine.safeLoadUrl("javascript:" + script);
            }
        });
    }

    /**
     * This is called every time a new message is in the queue.
     * Tells the queue that it's the engine's job to read the buffer,
     * and do something with it. This basically tells the engine to call the
     * javascript function that is mapped to the response.
     */
    @Override
    public void onNativeToEngineMessageAvailable(NativeToEngineQueue queue,
                                                 LinkedList<ResultMessage> responses)
    {
        final String script = buildResultScript(responses);
        final WebJsEngine engine = (WebJsEngine)queue.getEngine();
        engine.getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                engine.safeLoadUrl("javascript:" + script);
            }
        });
    }

    /**
     * Builds one script from the result messages, each wrapped in its own try block.
     */
    public final String buildResultScript (LinkedList<ResultMessage> responses)
    {
        // Both builders lock on this bridge mode, so they never run at the same time for one
        // instance.
        synchronized (this)
        {
            // The script we will be returning.
            final StringBuilder script = new StringBuilder();

            // All js calls will be prepended with this string.
            String tryStr = "try{";
            // Two messages give try{A}catch(e){}try{B}catch(e){}, each message keeping its own
            // block.
            String endTryStr = "}catch(e){}";

            for (ResultMessage message : responses)
            {
                script.append(tryStr);
                message.encodeAsJsMessage(script);
                script.append(endTryStr);
            }
            return script.toString();
        }
    }

    /**
     * Builds one script from the notify messages, each wrapped in its own try block.
     */
    public final String buildNotifyScript(LinkedList<NotifyMessage> responses)
    {
        synchronized (this)
        {
            // The script we will be returning.
            final StringBuilder script = new StringBuilder();

            // All js calls will be prepended with this string.
            String tryStr = "try{";
            String endTryStr = "}catch(e){}";

            for (NotifyMessage message : responses)
            {
                script.append(tryStr);
                message.encodeToJs(script);
                script.append(endTryStr);
            }

            return script.toString();
        }
    }
}
