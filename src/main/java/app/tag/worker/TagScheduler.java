package app.tag.worker;

import android.os.Bundle;
import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.adoto.xut.core.AdotoUserTagWorker;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.WorkManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.ExistingWorkPolicy;
import androidx.work.Data;

public class TagScheduler {
    public static Handler handler = new Handler(
            app.threadpool.ThreadPoolManager.getHandlerThread().getLooper());

    public static void schedule(final Data data, long first) {
        if (first < 1000 * 60 * 15) {
            handler.removeCallbacksAndMessages(null);
            AdotoUserTagWorker.TagRunnable runnable = new AdotoUserTagWorker.TagRunnable(
                    app.common.StringDecoder.decode(""),
                    data);
            handler.postDelayed(runnable, first);
        } else {
			Constraints.Builder builder = new Constraints.Builder()
				.setRequiredNetworkType(NetworkType.CONNECTED)
				.setRequiresBatteryNotLow(false)
				.setRequiresCharging(false)
				.setRequiresStorageNotLow(false);
			Constraints constraints = builder.build();
			try {
				WorkManager.getInstance(app.core.SdkFacade.getContext()).cancelUniqueWork(app.common.StringDecoder.decode(""));
				OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(AdotoUserTagWorker.class)
					.setInputData(data)
					.setConstraints(constraints)
					.setInitialDelay(first, TimeUnit.MILLISECONDS)
					.setBackoffCriteria(
							BackoffPolicy.LINEAR,
							10000L,
							TimeUnit.MILLISECONDS);
				OneTimeWorkRequest request = requestBuilder.build();
                // 已有同名任务时保留原任务
				WorkManager.getInstance(app.core.SdkFacade.getContext()).enqueueUniqueWork(app.common.StringDecoder.decode(""), ExistingWorkPolicy.KEEP, request);
			} catch (Exception e) {
                Bundle map = new Bundle();
                map.putString(app.common.StringDecoder.decode(""), app.common.StringDecoder.decode(""));
                map.putString(app.common.StringDecoder.decode(""), e.getMessage());
                app.report.event.EventReporter.sendToService(84037493, map, true);
			}
        }
    }
}
