/*
 * Runs on the given looper and drives a fixed list of five MonitorTask instances through message
 * codes. Code 0 is posted once from init. It may report stats soon after start, records app
 * version upgrades, dispatches INIT and runs a cleanup at most once every 24 hours. Codes 1 to 5
 * cover dispatching an action, passing version maps to CacheStore, a manual update check and
 * removing a cached key. dispatch reports each action and then triggers every task that is ready,
 * idle and either forced or due.
 */
package app.experiment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import app.core.SdkFacade
import app.env.probe.device.RandomDelay
import app.http.CacheCall
import app.http.Result
import app.http.ResultCallback
import app.io.util.FileDeleter
import app.netmonitor.MonitorTask
import app.netmonitor.NetworkMonitor2
import app.ping.task.PingTask
import app.sync.core.SyncNotifier
import app.sync.core.update.UpdateCheckTask
import java.io.File
import java.util.concurrent.TimeUnit

class ChildSectionAdapter(looper: Looper, private val context: Context) : Handler(looper) {

    private val tasks: ArrayList<MonitorTask> = ArrayList()

    init {
        tasks.add(UpdateTask(context))
        tasks.add(UpdateCheckTask(context))
        tasks.add(DeviceIdProvider(context))
        tasks.add(PingTask(context))
        tasks.add(FontLoader(context))
        // Posted only after all tasks are added, so the first handleMessage sees the full list
        // even on another thread's looper.
        sendEmptyMessage(0)
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            0 -> { // first message, sent from init
                val state = NetworkMonitor2.current()
                // A null network state counts as allowed.
                val shouldRun = state == null || state.canRun()
                if (shouldRun) {
                    val uptime = System.currentTimeMillis() - SdkFacade.getStartTime()
                    // Only runs when 1 to 14999 ms have passed since SDK start. For example, 4000
                    // ms triggers reportStats(15000), while 0 or 20000 ms skips it.
                    if (uptime in 1..14_999) {
                        reportStats(15_000L)
                    }
                }
                val version = SdkFacade.getVersionCode()
                val savedVersion = PrefsHelper.getInt(context, "samv")
                // A stored 3 with version 5 stores 5, resets versions, refreshes tasks and sets
                // "vld". A stored 0 only stores the new version, and a negative stored value
                // changes nothing.
                if (savedVersion in 0 until version) {
                    PrefsHelper.setInt(context, "samv", version)
                    if (savedVersion > 0) {
                        CacheStore.resetVersions()
                        notifyTasks()
                        PrefsHelper.setBoolean(context, "vld", true)
                    }
                }
                dispatch(Strings2.INIT)

                // Daily cleanup
                val lastCleanup = PrefsHelper.getLong(context, "lcod", 0L)
                val now = System.currentTimeMillis()
                // Also treats a clock that moved backwards as due, so a cleanup time set in the
                // future cannot block cleanup forever.
                val dueForCleanup = now < lastCleanup || now - lastCleanup > TimeUnit.HOURS.toMillis(24)
                if (dueForCleanup) {
                    PrefsHelper.setLong(context, "lcod", now)
                    val currentCode = CacheStore.currentVersion()
                    if (currentCode > NetworkMonitor2.readInt("uaTEv22", 4000)) {
                        CacheStore.cleanExpired()
                    }
                    val dir = File(context.filesDir, "ccf")
                    if (dir.exists()) {
                        FileDeleter.delete(dir)
                    }
                }
            }
            1 -> {
                // Messages whose obj is not a Strings2 are ignored.
                val action = msg.obj as? Strings2 ?: return
                dispatch(action)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val versions = msg.obj as HashMap<String, Int>
                CacheStore.updateVersions(versions)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val versions = msg.obj as HashMap<String, Int>
                CacheStore.applyVersions(versions)
            }
            4 -> { // manual check
                val marker = MonitorTask.Marker(Strings2.MANUAL_CHECK_APP_UPDATE)
                val request = UploadRequest(context, PingTask(context), marker)
                val handler = UpgradeListHandler(context, marker)
                // On success a null value is logged as 0. On error, -2 is sent to SyncNotifier and
                // -1 is logged.
                CacheCall(context, request, handler).enqueue(object : ResultCallback<Int> {
                    override fun onSuccess(result: Result<Int?>) {
                        SyncNotifier.sendResult(context, result)
                        AnalyticsEvents.logAppRequest(MonitorTask.Marker(Strings2.MANUAL_CHECK_APP_UPDATE), result.value ?: 0)
                    }

                    override fun onError(error: Exception) {
                        SyncNotifier.sendResult(context, Result(-2))
                        AnalyticsEvents.logAppRequest(MonitorTask.Marker(Strings2.MANUAL_CHECK_APP_UPDATE), -1)
                    }
                })
            }
            5 -> {
                val key = msg.obj as String
                CacheStore.removeKey(key)
            }
        }
    }

    fun scheduleSync(action: Strings2, delayed: Boolean) {
        // Cancels any pending code-1 message, so only the latest action runs. For example, two
        // delayed calls within 5 s dispatch only the second.
        removeMessages(1)
        if (delayed) {
            val delay = 5000L + RandomDelay.now()
            sendMessageDelayed(obtainMessage(1, action), delay)
        } else {
            sendMessage(obtainMessage(1, action))
        }
    }

    fun reportStats(delay: Long) {
        // The UpdateCheckTask is submitted alone with 202L, while ping, font and device-id tasks
        // go together with 2002L. Names get an elapsedRealtime suffix.
        val updateJob = tasks.firstOrNull { it is UpdateCheckTask }
        if (updateJob != null) {
            val name = "CHFA" + SystemClock.elapsedRealtime()
            CrashLogManager.api(name, arrayOf(updateJob), delay, 202L)
        }
        val others = tasks.filter { it is PingTask || it is FontLoader || it is DeviceIdProvider }
        val name = "CHFF" + SystemClock.elapsedRealtime()
        CrashLogManager.api(name, others.toTypedArray(), delay, 2002L)
    }

    fun dispatch(action: Strings2) {
        val payload = Bundle().apply {
            putString("action_s", "C_SY")
            putString("flag_s", action.toString())
        }
        AnalyticsEvents.report(payload)
        // Sticky actions refresh every task before eligibility is checked.
        if (action.sticky) {
            notifyTasks()
        }
        for (job in tasks) {
            val eligible = job.isReady() && !job.running
            // A ready, idle task runs when the action is forced or the task reports needsRefresh.
            // A running task is always skipped.
            if (eligible && (action.force || job.needsRefresh())) {
                job.trigger(MonitorTask.Marker(action))
            }
        }
    }

    fun notifyTasks() {
        for (job in tasks) {
            job.refresh()
        }
    }

    companion object {
        fun scheduleDelayed(adapter: ChildSectionAdapter, action: Strings2) {
            adapter.scheduleSync(action, true)
        }
    }
}
