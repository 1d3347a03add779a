/*
 * Keeps a shared set of experiment entries and moves each one through start and finish. Entries
 * load from ExperimentStorage when init runs and are replaced by updateExperiments; lifecycle
 * changes go out as package-scoped broadcasts that ExperimentMainProcessReceiver turns back into
 * calls here. Every method copies the set under its lock and then works on the copy. The copy
 * holds the same entry objects, so changes to started, fresh, stamp or tags still reach the shared
 * entries.
 */
package app.experiment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import app.core.SdkFacade
import app.settings.store.SettingsManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

object ExperimentCenter {
    /**
     * Guarded by synchronizing on itself; readers take a copy inside the lock so they never
     * iterate while another thread replaces the contents.
     */
    val experiments = hashSetOf<CacheEntry2>()

    /**
     * Call once before anything else: this registers the receiver that the broadcasts depend on
     * and installs the key supplier. The stored entries arrive asynchronously, so early readers
     * may see an empty set.
     */
    fun init() {
        val ctx = SdkFacade.getContext()
        val filter = IntentFilter().apply {
            addAction("action_experiment_begin")
            addAction("act_exper_data_reload")
            addAction("action_experiment_finish")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ctx.registerReceiver(ExperimentMainProcessReceiver(), filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            ctx.registerReceiver(ExperimentMainProcessReceiver(), filter)
        }
        SettingsManager.setKeyProvider(ExperimentDataSupplier)
        GlobalScope.launch(CloudStore.dispatcher) {
            val stored = ExperimentStorage.getLocalExperiments()
            synchronized(experiments) { experiments.addAll(stored) }
        }
    }

    /**
     * Side effect: any started entry that has expired is finished here, which clears its started
     * flag. That is why the second filter drops it. Returns null rather than an empty array when
     * nothing is running.
     */
    fun getExperimentsJson(): String? {
        val tmps1 = HashSet<CacheEntry2>()
        synchronized(experiments) { tmps1.addAll(experiments) }
        val tmps2 = tmps1.filter { it.started && it.isExpired }
        tmps2.forEach {
            finishExperiment(it)
        }
        val tmps3 = tmps1.filter { it.started && !it.isExpired }
        if (tmps3.isEmpty()) {
            return null
        }
        return JSONArray().apply {
            tmps3.forEach {
                put(JSONObject().apply {
                    put("fid", it.key)
                    put("lid", it.lid)
                    put("vid", it.vid)
                })
            }
        }.toString()
    }

    /**
     * Entries are matched whether or not they were started.
     */
    fun hasExpiredExperiment(tag: String): Boolean {
        val tmps = HashSet<CacheEntry2>()
        synchronized(experiments) { tmps.addAll(experiments) }
        return tmps.find { tag in it.tags && it.isExpired } != null
    }

    /**
     * Replaces the set from storage only while SdkFacade reports that it is not initialized;
     * otherwise the call does nothing.
     */
    fun reloadExperimentDataFromLocal() {
        if (!SdkFacade.isInitialized()) {
            GlobalScope.launch(CloudStore.dispatcher) {
                synchronized(experiments) {
                    experiments.clear()
                    experiments.addAll(ExperimentStorage.getLocalExperiments())
                }
            }
        }
    }

    /**
     * Merges a fresh list into the set, using equals to match entries. Example: old {A,B,C} and
     * new [B,C,D] drop A, copy stamp and tags from the incoming B and C onto the kept objects, and
     * add D. Because A was removed, a reload broadcast goes out, and A is finished if it had
     * started. newData is refilled with the merged result.
     */
    fun updateExperiments(newData: ArrayList<CacheEntry2>) {
        val experimentsOld = HashSet<CacheEntry2>()
        val experimentsNew = HashSet<CacheEntry2>()
        synchronized(experiments) {
            experimentsOld.addAll(experiments)
            experimentsNew.addAll(experiments)
        }
        // A change in count alone is enough to require a reload.
        var reloadKeychainData = experimentsNew.size != newData.size
        val experimentsRemoved = experimentsNew - newData.toSet()
        val removedStartedExperiments = experimentsRemoved.filter { it.started }
        if (experimentsNew.removeAll(experimentsRemoved) || reloadKeychainData) {
            reloadKeychainData = true
        }
        experimentsNew.forEach {
            // Every entry left here equals one in newData after the removal above, so indexOf
            // cannot return -1.
            val newExperiment = newData[newData.indexOf(it)]
            var changed = false
            if (it.stamp != newExperiment.stamp) {
                it.stamp = newExperiment.stamp
                changed = true
            }
            if (it.tags != newExperiment.tags) {
                it.tags = newExperiment.tags
                changed = true
            }
            if (changed) {
                reloadKeychainData = true
            }
        }
        // Removing the matched entries first means only entries not seen before can be
        // auto-started below.
        newData.removeAll(experimentsNew)
        newData.forEach {
            // Newly received entries with flag 1 are started right away
            if (it.flag == 1) {
                it.started = true
                logExperimentEvent(it.key, it.lid, it.vid, "begin")
            }
        }
        if (experimentsNew.addAll(newData) || reloadKeychainData) {
            reloadKeychainData = true
        }
        newData.clear()
        newData.addAll(experimentsNew)
        if (ExperimentStorage.delete(newData)) {
            newData.forEach { it.fresh = true }
        }
        if (reloadKeychainData) {
            val reloadIntent = Intent("act_exper_data_reload").apply {
                setPackage(SdkFacade.getContext().packageName)
            }
            runCatching {
                SdkFacade.getContext().sendBroadcast(reloadIntent)
            }
            // Only entries that have started get finished; those never started are dropped
            // silently.
            val removedAndStartedExperiments = experimentsOld - experimentsNew
            removedAndStartedExperiments.filter { it.started }.forEach { finishExperiment(it) }
        }
        synchronized(experiments) {
            experiments.clear()
            experiments.addAll(experimentsNew)
        }
    }

    /**
     * Does not start entries directly: each matching entry is broadcast, and onExperimentStart
     * marks it started when the receiver gets the message.
     */
    fun startExperimentsByTag(tag: String) {
        val tmps = HashSet<CacheEntry2>()
        synchronized(experiments) { tmps.addAll(experiments) }
        val experiments = tmps.filter { !it.started && tag in it.tags }.filter { !it.isExpired }
        experiments.forEach { it.fresh = false }
        experiments.forEach {
            val beginIntent = Intent("action_experiment_begin").apply {
                setPackage(SdkFacade.getContext().packageName)
                putExtra("ext_fid", it.key)
                putExtra("ext_lid", it.lid)
                putExtra("ext_vid", it.vid)
            }
            runCatching {
                SdkFacade.getContext().sendBroadcast(beginIntent)
            }
        }
    }

    /**
     * A missing id ends the call. Only an entry not yet started is flipped, so a duplicate begin
     * does not mark it twice, but the begin event is still logged. Persisting happens only when
     * SdkFacade is initialized, and fresh is set to true only if storage reports success.
     */
    fun onExperimentStart(fid: String?, lid: String?, vid: String?) {
        if (fid == null || lid == null || vid == null) {
            return
        }
        val tmps = HashSet<CacheEntry2>()
        synchronized(experiments) { tmps.addAll(experiments) }
        tmps.find { !it.started && it.key == fid && it.lid == lid && it.vid == vid }?.apply {
            fresh = false
            started = true
        }
        if (SdkFacade.isInitialized()) {
            val startedEntries = tmps.filter { it.started && !it.fresh }
            GlobalScope.launch(CloudStore.dispatcher) {
                if (ExperimentStorage.updateFlag(startedEntries, true)) {
                    startedEntries.forEach { it.fresh = true }
                }
            }
            logExperimentEvent(fid, lid, vid, "begin")
        }
    }

    /**
     * Bundle keys carry the _s suffix and sit alongside a fixed numeric id under
     * EventReporter.eventName.
     */
    fun logExperimentEvent(fid: String, lid: String, vid: String, action: String) {
        val bundle = Bundle()
        bundle.putString("action_s", action)
        bundle.putString("fid_s", fid)
        bundle.putString("lid_s", lid)
        bundle.putString("vid_s", vid)
        SdkFacade.logEvent(EventReporter.eventName, 84017269, bundle)
    }

    /**
     * Resets the in-memory flags right away; tag clearing and persistence follow only when the
     * receiver handles the finish broadcast.
     */
    fun finishExperiment(experiment: CacheEntry2) {
        experiment.started = false
        experiment.fresh = false
        logExperimentEvent(experiment.key, experiment.lid, experiment.vid, "finish")
        val finishIntent = Intent("action_experiment_finish").apply {
            setPackage(SdkFacade.getContext().packageName)
            putExtra("ext_fid", experiment.key)
            putExtra("ext_lid", experiment.lid)
            putExtra("ext_vid", experiment.vid)
        }
        runCatching {
            SdkFacade.getContext().sendBroadcast(finishIntent)
        }
    }

    class ExperimentMainProcessReceiver : BroadcastReceiver() {
        /**
         * Each action delegates to a method of the enclosing object; unknown actions and a null
         * intent are ignored.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) {
                return
            }
            when (intent.action) {
                "action_experiment_begin" -> {
                    onExperimentStart(
                        intent.getStringExtra("ext_fid"),
                        intent.getStringExtra("ext_lid"),
                        intent.getStringExtra("ext_vid")
                    )
                }

                "act_exper_data_reload" -> {
                    reloadExperimentDataFromLocal()
                }

                "action_experiment_finish" -> {
                    // Extras may be null; a null id then matches only an entry whose field is also
                    // null.
                    val fid = intent.getStringExtra("ext_fid")
                    val lid = intent.getStringExtra("ext_lid")
                    val vid = intent.getStringExtra("ext_vid")
                    val tmps = HashSet<CacheEntry2>()
                    synchronized(experiments) { tmps.addAll(experiments) }
                    tmps.firstOrNull { it.key == fid && it.lid == lid && it.vid == vid }
                        ?.apply {
                            fresh = false
                            started = false
                            // Tags are cleared in every process that receives this, but storage is
                            // updated only where SdkFacade is initialized.
                            ChannelClearer.clear(tags)
                            if (SdkFacade.isInitialized()) {
                                GlobalScope.launch(CloudStore.dispatcher) {
                                    ExperimentStorage.updateFlag(listOf(this@apply), false)
                                    ExperimentStorage.deleteTags(this@apply.tags)
                                }
                            }
                        }
                }
            }
        }
    }
}
