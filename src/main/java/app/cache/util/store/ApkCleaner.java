/*
 * Hands an event report to the shared SDK executor. There it is filtered by
 * PromptUtils.shouldReport and then forwarded to EventTracker as either a tagged or a plain event,
 * depending on the tag. Arguments pass through unchanged, reordered to the tracker's parameter
 * order.
 */
package app.cache.util.store;

import android.os.Bundle;

import app.common.StringDecoder;
import app.startup4.EventTracker;
import tracking.core.SdkExecutors;
import app.bundle.PromptUtils;

public class ApkCleaner {

    public static void send(final String optionalTag, final int mode, final int specialCode,
                            final String sideGroup, final String extraMode, final Bundle optionalExtraData,
                            final long durationMs, final boolean newMessage, final boolean useLatest,
                            final int shardIndex) {
        // When 1023 or more tasks are already queued, the report is dropped silently, with no
        // retry or error.
        if (SdkExecutors.executor.getQueue().size() < 1023){
            SdkExecutors.executor.execute(new Runnable() {
                @Override
                public void run() {
                    // The filter runs on the worker thread, so it sees the mode and extras as they
                    // are when the task runs.
                    if (!PromptUtils.shouldReport(mode,optionalExtraData)){
                        return;
                    }
                    // A tag equal to the decoded value takes the tagged path; any other tag,
                    // including null, goes to sendEvent.
                    if (StringDecoder.decode("").equals(optionalTag)||
                            StringDecoder.decode("").equals(optionalTag)) {
                        EventTracker.getInstance().sendTaggedEvent(optionalTag,mode,optionalExtraData,specialCode,shardIndex,durationMs,newMessage,useLatest,sideGroup,extraMode);
                    } else {
                        EventTracker.getInstance().sendEvent(optionalTag,mode,optionalExtraData,specialCode,shardIndex,durationMs,newMessage,useLatest,sideGroup,extraMode);
                    }

                }
            });
        }

    }
}
