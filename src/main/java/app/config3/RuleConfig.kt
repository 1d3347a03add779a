/*
 * Holds one rule's settings in public fields and turns their raw string forms into structured
 * collections when a caller asks. Each parse method reads one raw field and writes one derived
 * field: rawData goes to entryMap (as pipe-separated text in parseEntryMap or as a JSON array in
 * parseJsonMap), paths goes to pathList, tagsRaw goes to tags, and entriesRaw goes to entries.
 * Nothing in the class calls the parsers itself, so callers must set a raw field and then call its
 * parser before reading the derived field. getLocalizedValue reads entryMap and can only return
 * text once parseJsonMap has filled the path values. The companion getter hands out a fixed list
 * of opaque strings.
 */
package app.config3

import android.text.TextUtils
import app.storage2.LanguageUtils
import app.storage2.splitCommaList
import org.json.JSONArray
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeSet

class RuleConfig {
    @JvmField
    var key: String? = null
    @JvmField
    var title: String? = null
    @JvmField
    var description: String? = null
    /**
     * Starts at 1 unless a caller sets it. No method in this class reads it.
     */
    @JvmField
    var version = 1

    /**
     * Comma-separated list of items, each item being colon-separated fields such as "name:1:5". It
     * is only read by parseEntryList, which hands it to Entry.parse.
     */
    @JvmField
    var entriesRaw: String? = null
    /**
     * Stays null until parseEntryList runs with non-empty entriesRaw. Elements can be null because
     * Entry.parse adds a null for each empty item.
     */
    @JvmField
    var entries: MutableList<Entry?>? = null
    @JvmField
    var keys: List<String>? = null

    /**
     * Comma-separated tags. Items are not trimmed, so "a, b" yields the tags "a" and " b".
     */
    @JvmField
    var tagsRaw: String? = null
    /**
     * Filled by parseTags. A TreeSet keeps the tags sorted in natural String order and drops
     * duplicates.
     */
    @JvmField
    var tags: TreeSet<String>? = null

    /**
     * Derived from paths by parsePaths. Each call replaces the list and never appends to the old
     * one.
     */
    @JvmField
    var pathList: MutableList<String>? = null
    /**
     * Raw source for pathList. Its items are split by the splitCommaList extension.
     */
    @JvmField
    var paths: String? = null

    /**
     * Shared input of both map parsers, in two different formats. parseEntryMap expects
     * "keys:id,...|keys:id" text, and parseJsonMap expects a JSON array of objects. Calling the
     * wrong parser yields an empty or partial map instead of an error.
     */
    @JvmField
    var rawData: String? = null
    /**
     * Keyed by path strings (parseEntryMap) or by the JSON "p" values (parseJsonMap).
     * getLocalizedValue treats the keys as locale tags and falls back to "en".
     */
    @JvmField
    var entryMap: HashMap<String, PathEntry>? = null

    @JvmField
    var flags = 0

    @JvmField
    var source: String? = null

    @JvmField
    var label: String? = null
    /**
     * Defaults to 2. Only callers give it meaning.
     */
    @JvmField
    var level = 2

    /**
     * Back-reference set by callers. It is not cleared or checked here, so a rule can end up
     * listed in children whose parent points elsewhere.
     */
    @JvmField
    var parent: RuleConfig? = null

    @JvmField
    var children: List<RuleConfig>? = null

    @JvmField
    var count = 0

    @JvmField
    var order = 0

    @JvmField
    var size = 0

    @JvmField
    var priority = 0

    @JvmField
    var depth = 0

    /**
     * Delegates to Object.toString. The result is the class name plus an identity hash code, not
     * any field contents, so it can't tell two rules apart in logs.
     */
    override fun toString(): String {
        return super.toString()
    }

    /**
     * Parses rawData as pipe-separated groups of "keys:data", where keys is comma-separated and
     * data's first comma field must be a whole number. For example, "a,b:12,7|c:x" maps "a" and
     * "b" to one PathEntry with id 12. The group "c:x" is dropped because "x" doesn't parse as a
     * Long. Groups without exactly one colon are skipped silently. Entries get only an id and no
     * path, so getLocalizedValue finds no text in a map built this way.
     */
    fun parseEntryMap() {
        if (TextUtils.isEmpty(rawData)) {
            return
        }
        // Splitting on "|" keeps empty groups, for example from a trailing pipe. Each such group
        // fails the two-part check below and is ignored.
        val list = rawData!!.split("|").toTypedArray()
        if (list.isEmpty()) {
            return
        }
        val len = list.size
        // An existing map is kept and merged into rather than replaced. Repeated calls accumulate
        // keys, and a later group overwrites an earlier value for the same key.
        if (entryMap == null) {
            entryMap = HashMap(len)
        }
        if (len > 0) {
            var i = 0
            do {
                val entryStr = list[i]
                // For "a,b:12,7" this gives ["a,b", "12,7"]. A key or data value that itself
                // contains ':' makes more than two parts, and the group is dropped.
                val entryKV = entryStr.split(":").toTypedArray()
                // Exactly one colon is required. "k:1:2" and "k" are both skipped.
                if (entryKV.size == 2) {
                    val path = entryKV[0]
                    val data = entryKV[1]
                    if (!TextUtils.isEmpty(data)) {
                        val idVal = data.split(",").toTypedArray()
                        if (idVal.isNotEmpty()) {
                            val idStr = idVal[0]
                            val pathEntry = PathEntry()
                            try {
                                // toLong throws NumberFormatException for values such as "", "1.5"
                                // or anything above Long.MAX_VALUE. The catch below swallows it,
                                // and because the map is written only after this line, a bad id
                                // leaves no key behind.
                                val idVal2 = idStr.toLong()
                                pathEntry.id= idVal2
                                // This local shadows the paths field. It splits the key part of
                                // the group, not the rule's own paths string.
                                val paths = path.split(",").toTypedArray()
                                for (p2 in paths) {
                                    // Every key from one group shares the same PathEntry instance.
                                    // Changing the entry through one key changes it for all of
                                    // them, for example for both "a" and "b" above.
                                    entryMap!![p2] = pathEntry
                                }
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                }
            } while (++i < len)
        }
    }

    /**
     * Looks up entryMap under the current locale tag and falls back to the "en" entry. Returns
     * null if the map is null, the tag is empty, neither key is present, or the chosen entry's
     * path is empty. For example, with tag "fr" and a map holding only "en" with path "Hello", it
     * returns "Hello". If "fr" has an empty path and "en" is absent, it returns null.
     */
    fun getLocalizedValue(): String? {
        if (entryMap == null) {
            return null
        }
        // The exact tag format comes from LanguageUtils. Lookups only hit when the map's keys use
        // that same format.
        val tag: String = LanguageUtils.getLocaleTag()
        if (TextUtils.isEmpty(tag)) {
            return null
        }
        var pathEntry = entryMap!![tag]
        // A present entry with an empty path is treated like a missing one, so a blank translation
        // still falls back to "en".
        if (pathEntry == null || TextUtils.isEmpty(pathEntry.path)) {
            pathEntry = entryMap!!["en"]
        }
        if (pathEntry == null) {
            return null
        }
        val localizedValue: String? = pathEntry.path
        // An empty "en" path also gives null rather than "". Callers never receive an empty string
        // from this method.
        return if (!TextUtils.isEmpty(localizedValue)) {
            localizedValue
        } else null
    }

    /**
     * Rebuilds pathList from paths and keeps only non-empty items. When paths is null or empty,
     * the method returns early and any earlier pathList stays as it was instead of being cleared.
     */
    fun parsePaths() {
        if (TextUtils.isEmpty(paths)) return
        // Splitting rules such as trimming or delimiters come from the splitCommaList extension.
        // Empty results are still filtered out below.
        val arr: Array<String> = paths!!.splitCommaList()
        // Sized to the raw item count, which may exceed the final size once empty items are
        // skipped.
        pathList = ArrayList(arr.size)
        for (s in arr) {
            if (!TextUtils.isEmpty(s)) {
                pathList?.add(s)
            }
        }
    }

    /**
     * Builds tags from tagsRaw. For example, "b,a,,a" gives the sorted set {"", "a", "b"}, because
     * the empty middle item is kept as an empty tag and the duplicate "a" is dropped. An empty
     * tagsRaw leaves tags unchanged rather than clearing it.
     */
    fun parseTags() {
        if (!TextUtils.isEmpty(tagsRaw)) {
            val arr = tagsRaw!!.split(",").toTypedArray()
            // A new set replaces the old one on each call, so tags from earlier calls don't carry
            // over.
            tags = TreeSet(listOf(*arr))
        }
    }

    /**
     * Appends the parsed items to entries, creating the list on first use. Calling it twice with
     * the same entriesRaw duplicates every item. Errors from Entry.parseText, such as too few
     * fields or non-numeric fields, are not caught here and reach the caller, and items parsed
     * before the failure are not added.
     */
    fun parseEntryList() {
        if (!TextUtils.isEmpty(entriesRaw)) {
            if (entries == null) {
                entries = ArrayList()
            }
            // Entry.parse returns null only for empty text, which the guard above rules out, so
            // the non-null assertion holds on this path.
            entries!!.addAll(Entry.parse(entriesRaw)!!)
        }
    }

    /**
     * Parses rawData as a JSON array of objects and maps each "p" string to a PathEntry whose path
     * is the "r" string. For example, [{"p":"en","r":"Hi"},{"p":"de","r":"Hallo"}] gives "en"
     * mapped to "Hi" and "de" mapped to "Hallo". Any JSON error is swallowed. Entries added before
     * a failing element remain, and later ones are lost.
     */
    fun parseJsonMap() {
        if (TextUtils.isEmpty(rawData)) return
        try {
            // Text that is not a JSON array, such as the pipe format used by parseEntryMap, throws
            // JSONException here. The method then returns with entryMap untouched.
            val jsonArray = JSONArray(rawData)
            if (jsonArray.length() == 0) return
            // Unlike parseEntryMap, this replaces any existing map. It does so only once the array
            // is known to be non-empty, so "[]" keeps the old map.
            entryMap = HashMap(jsonArray.length())
            val len2: Int = jsonArray.length()
            if (len2 > 0) {
                var i = 0
                do {
                    val obj = jsonArray.getJSONObject(i)
                    // optString returns "" for a missing key, so objects without "p" all collapse
                    // onto the single key "", and the last one wins.
                    val pathStr: String = obj.optString("p")
                    val labelStr: String = obj.optString("r")
                    obj.optString("s")
                    val pathEntry = PathEntry()
                    // A missing "r" stores "", which getLocalizedValue treats as absent and
                    // answers by falling back to "en".
                    pathEntry.path = labelStr
                    entryMap!![pathStr] = pathEntry
                } while (++i < len2)
            }
        } catch (ignored: Exception) {
        }
    }


    /**
     * One item of entriesRaw. The parser sets only name and rank, and srcLang, path and label stay
     * null unless a caller fills them.
     */
    class Entry {
        @JvmField
        var name: String? = null

        @JvmField
        var srcLang: String? = null

        @JvmField
        var path: String? = null

        @JvmField
        var label: String? = null

        @JvmField
        var rank = 0

        /**
         * Parsing helpers reachable as Entry.parse and Entry.parseText from Kotlin.
         */
        companion object EntryParser {

            /**
             * Parses one "name:number:rank" item. For example, "foo:3:7" gives name "foo" and rank
             * 7. Fewer than three fields throw ArrayIndexOutOfBoundsException, and non-integer
             * second or third fields throw NumberFormatException. Fields after the third are
             * ignored. Empty input returns null instead of throwing.
             */
            fun parseText(sub: String): Entry? {
                if (TextUtils.isEmpty(sub)) return null
                val dataItem = Entry()
                val tags = sub.split(":").toTypedArray()
                // The name cannot contain ':' or ','. The colon would shift the following fields,
                // and the comma would already have split the item in parse.
                dataItem.name = tags[0]
                // the second field must be numeric, but its value is not kept
                tags[1].toInt()
                // Must fit in an Int. A value such as "3000000000" overflows toInt's range and
                // throws.
                val rankVal = tags[2].toInt()
                dataItem.rank = rankVal
                return dataItem
            }

            /**
             * Splits text on commas and parses each piece in order, keeping nulls. For example,
             * "a:1:2,,b:1:3" gives [Entry a, null, Entry b]. Returns null, not an empty list, for
             * empty input, and it stops with the first item that throws.
             */
            fun parse(text: String?): MutableList<Entry?>? {
                if (TextUtils.isEmpty(text)) return null
                val dataList: MutableList<Entry?> = ArrayList()
                // Empty pieces from ",," or a trailing comma become null elements through
                // parseText.
                val entries = text!!.split(",").toTypedArray()
                for (part in entries) {
                    dataList.add(parseText(part))
                }

                return dataList
            }
        }
    }

    companion object {
        @JvmStatic
        val encodedPaths: MutableList<String?>
            get() {
                // Nullable element type, though every element added below is a non-null literal.
                val paths: MutableList<String?> = ArrayList()
                paths.add("ZGF0YS9jb20ua2VyYW1pZGFzLnRpdGFuaXVtYmFja3Vw")
                paths.add("dGVuY2VudC93ZWl5dW4=")
                paths.add("ZGF0YS9va2N1cGlk")
                paths.add("ZGF0YS9jb20ubWFydGludmlsbGFyLmFuZHJvaWQucXVyYW5pbmRvbmVzaWE=")
                paths.add("ZGF0YS9ma2E=")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5kcndlYg==")
                paths.add("cGljdHVyZXMvLnRlbXBsdQ==")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5nb29nbGUuYW5kcm9pZC5hcHBzLmdlbmllLmdlbmlld2lkZ2V0Lm5ld3MtY29udGVudC1jYWNoZQ==")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5jYXRzdHVkaW8ucHJvbW8=")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5tb2Jpc3lzdGVtcy5vZmZpY2U=")
                paths.add("YW5kcm9pZC9kYXRhLy5jb20ubW9iaXN5c3RlbXMub2ZmaWNl")
                paths.add("ZGF0YS9jb20ubWRjLmxpdmVtZWRpYQ==")
                paths.add("YW5kcm9pZC9kYXRhLy5jb20ubW9iaXN5c3RlbXMuZmlsZW1hbg==")
                paths.add("YW5kcm9pZC9kYXRhLy5jb20ubW9iaXN5c3RlbXMubXNkaWN0LmVtYmVkZGVkLndpcmVsZXNzLm94Zm9yZC5kaWN0aW9uYXJ5b2ZlbmdsaXNo")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5nZWF4Z2FtZQ==")
                paths.add("YW5kcm9pZC9kYXRhL21lLnBvdS5hcHA=")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS50ZW5jZW50Lm5ld3M=")
                paths.add("ZGF0YS9pZ3NnYW1lcw==")
                paths.add("Z2FtZWxvZnQvZ2FtZXMvc3BpZGVybWFu")
                paths.add("Z2FtZWxvZnQvZ2FtZXMvZ2xvZnRhOGht")
                paths.add("Z2FtZWxvZnQvZ2FtZXMvZ2xvZnRyM2hw")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5pbnN0YWdyYW0uYW5kcm9pZC9jYWNoZQ==")
                paths.add("cGljdHVyZXMvdnNjb2NhbS9leHBvcnQ=")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5mYWNlYm9vay5rYXRhbmE=")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5kcm9wYm94LmFuZHJvaWQvY2FjaGU=")
                paths.add("YW5kcm9pZC9kYXRhL3Rlc3Rmb2xkZXI=")
                paths.add("ZGF0YS9sYw==")
                paths.add("YW5kcm9pZC9kYXRhL19jb20ubWF4bXB6LmF1ZGlvcGxheWVy")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5nb29nbGUuYW5kcm9pZC55b3V0dWJl")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5nbHUuYW5kcm9pZC5nd2FsbGV0")
                paths.add("YW5kcm9pZC9kYXRhL2dhbWUuc3BlZWRjYXI=")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5hbGVuc3cucGljZm9sZGVy")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5uZW1vLnZpZG1hdGU=")
                paths.add("dGVuY2VudC9vcGVuc2RrL2xvZ3MvY24uYW5kb3V5YQ==")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5vcmFjbGUuaGFzaA==")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5nb29nbGUuZXh0ZW5zaW9ucw==")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5hbmRyb2lkLm5hdGl2ZS5ncmFmaWNz")
                paths.add("YW5kcm9pZC9kdGdzeW5j")
                paths.add("YmFpZHUvZmZpbnRlci9za2lu")
                paths.add("YmFpZHUvZmZpbnRlci9pbWdfY2FjaGU=")
                paths.add("YmFpZHUvZmZpbnRlci9zbw==")
                paths.add("cGljdHVyZXMvaW5zdGFncmFtL2NhY2hl")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5nb29nbGUuYW5kcm9pZC5nbXM=")
                paths.add("YW5kcm9pZC9mYXJtZXJ5")
                paths.add("dGVuY2VudC9tb2JpbGVxcQ==")
                paths.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdG00aG0=")
                paths.add("ZGF0YS9kYWZlaW1vYmlsZQ==")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5nYW1lbG9mdC5hbmRyb2lkLmFubXAuZ2xvZnRkbWht")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5lYS5nYW1lcy5uZnMxM19yb3c=")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5zZHMuYW5kcm9pZC50dHBvZA==")
                paths.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdGdnaG0=")
                paths.add("dGVuY2VudC90bWFzc2lzdGFudHNkay9kb3dubG9hZC9jb20udGVuY2VudC5tb2JpbGVxcQ==")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5tdC5tdHh4Lm10eHg=")
                paths.add("YW5kcm9pZC9kYXRhL3ZzdHVkaW8uYW5kcm9pZC5jYW1lcmEzNjA=")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5lc3Ryb25ncy5hbmRyb2lkLnBvcA==")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5odGMuYWxidW0=")
                paths.add("Z2FtZWxvZnQvZ2FtZXMvbGV0c2dvbGY=")
                paths.add("dGVuY2VudC9tb2JpbGVxcWk=")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5tdXpoaXdhbi5nYW1laGVscGVyLmJhY2t1cA==")
                paths.add("YW5kcm9pZC9kYXRhL2lmZW5n")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5zb2h1LmlucHV0bWV0aG9kLnNvZ291")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5nb29nbGUuYW5kcm9pZC5hcHBzLm1hcHM=")
                paths.add("YmFpZHUvZmZpbnRlci9iYWlkdWRvd25sb2Fkcy8udGh1bWJz")
                paths.add("cGljdHVyZXMvc2NyZWVuc2hvdHMvdGVtcA==")
                paths.add("cGljdHVyZXMvdGVtcA==")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5pbWFuZ2kudGVtcGxlcnVuMg==")
                paths.add("YW5kcm9pZC9kYXRhL29yZy52aWRlb2xhbi52bGM=")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5raWxvby5zdWJ3YXlzdXJm")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5kcmFnb25wbGF5")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5zbnNzZGsuYXBp")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5xem9uZQ==")
                paths.add("dGVuY2VudC9xcXNlY3VyZQ==")
                paths.add("YW5kcm9pZC9kYXRhL3R2LmRhbm1ha3UuYmlsaQ==")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5haW0ucmFjaW5n")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5hcHVzYXBwcy5sYXVuY2hlcg==")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5nb29nbGUuYW5kcm9pZC5hcHBzLmRvY3MuZWRpdG9ycy5kb2Nz")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5nb29nbGUuYW5kcm9pZC5hcHBzLmRvY3MuZWRpdG9ycy5zaGVldHM=")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5odWF3ZWkuZ2FtZWJveA==")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS50cmVuZG1pY3JvLmZyZWV0bW1zLmdtb2Jp")
                paths.add("YW5kcm9pZC9kYXRhL2VzLnNvY2lhbHBvaW50Lm1vbnN0ZXJsZWdlbmRz")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5hbmRyb2lkLmdhbGxlcnkzZA==")
                paths.add("dGVuY2VudC9hdWRpbw==")
                paths.add("YmFpZHUvaW1l")
                paths.add("ZGF0YS9jb2xvcm5vdGUvdGVtcA==")
                paths.add("YmFpZHUvemV1cw==")
                paths.add("ZGF0YS9jb20uY2hpbmFtb2JpbGUuY29udGFjdHMuaW0=")
                paths.add("YmFpZHUvLmltYWdlY2FjaGU=")
                paths.add("dGVuY2VudC9hc3Npc3RhbnQ=")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS50ZW5jZW50LnFxbGl2ZQ==")
                paths.add("dGVuY2VudC9rYXJhb2tl")
                paths.add("cGljdHVyZXMvcGhvdG9ibGVuZGVy")
                paths.add("cGljdHVyZXMvdHJpcGFkdmlzb3I=")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5jb29saXJpcy5tZWRpYQ==")
                paths.add("dGVuY2VudC90ZW5jZW50bmV3cw==")
                paths.add("YW5kcm9pZC9kYXRhL2NuLndwcy5tb2ZmaWNlX2VuZw==")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5rYWthby50YWxr")
                paths.add("YmFpZHUvZmx5Zmxvdy9kb3dubG9hZHM=")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5hbmRyb2lkLm94b3RodWsuc2NhbndvcmRz")
                paths.add("ZGF0YS9jb20uaWNvbm5lY3QuYXBwLnB0cy5h")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5nb29nbGUuYW5kcm9pZC5tdXNpYw==")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5kNDFkOGNkOThmMDBiMjA0ZTk4MDA5OThlY2Y4NDI3ZQ==")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5zYW1zdW5nLmFjY2Vzc29yeS5jb250YWN0cw==")
                paths.add("YW5kcm9pZC9vYmIvY29tLmRpc25leS5mcm96ZW5zYWdhX2dvbw==")
                paths.add("YW5kcm9pZC9vYmIvY29tLmVhLmdhbWUuZmlmYTE0X3Jvdw==")
                paths.add("YW5kcm9pZC9vYmIvY29tLmVhLmdhbWUuZmlmYTE1X3Jvdw==")
                paths.add("YW5kcm9pZC9vYmIvY29tLmVhLmdhbWUubmZzMTRfcm93")
                paths.add("YW5kcm9pZC9vYmIvY29tLmVhLmdhbWUucHZ6Ml9uYQ==")
                paths.add("YW5kcm9pZC9vYmIvY29tLmVhLmdhbWUucHZ6Ml9yb3c=")
                paths.add("YW5kcm9pZC9vYmIvY29tLmZnb2wuaHVuZ3J5c2hhcmtldm9sdXRpb24=")
                paths.add("YW5kcm9pZC9vYmIvY29tLmZyb2dtaW5kLmJhZGxhbmQ=")
                paths.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdGE4aG0=")
                paths.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdGQ0aG0=")
                paths.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdG1taG0=")
                paths.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdHJhaG0=")
                paths.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdHN4aG0=")
                paths.add("YW5kcm9pZC9vYmIvY29tLmdhdS5nby5sYXVuY2hlcmV4")
                paths.add("YW5kcm9pZC9vYmIvY29tLmdsdS5mbGNuX25ldw==")
                paths.add("YW5kcm9pZC9vYmIvY29tLmlnZy5jYXN0bGVjbGFzaA==")
                paths.add("YW5kcm9pZC9vYmIvY29tLmltYW5naS50ZW1wbGVydW4=")
                paths.add("YW5kcm9pZC9vYmIvY29tLmltYW5naS50ZW1wbGVydW4y")
                paths.add("YW5kcm9pZC9vYmIvY29tLmp1bXBnYW1lcy5yc3dyYg==")
                paths.add("YW5kcm9pZC9vYmIvY29tLmtpbG9vLnN1YndheXN1cmY=")
                paths.add("YW5kcm9pZC9vYmIvY29tLm1hZGZpbmdlcmdhbWVzLmRlYWR0cmlnZ2Vy")
                paths.add("YW5kcm9pZC9vYmIvY29tLm1hZGZpbmdlcmdhbWVzLmRlYWR0cmlnZ2VyMg==")
                paths.add("YW5kcm9pZC9vYmIvY29tLm1hZGZpbmdlcmdhbWVzLmRlYWR6b25l")
                paths.add("YW5kcm9pZC9vYmIvY29tLm1vamFuZy5taW5lY3JhZnRwZQ==")
                paths.add("YW5kcm9pZC9vYmIvY29tLm5hdHVyYWxtb3Rpb24uY3NycmFjaW5n")
                paths.add("YW5kcm9pZC9vYmIvY29tLm91dGZpdDcubXl0YWxraW5nYW5nZWxhZnJlZQ==")
                paths.add("YW5kcm9pZC9vYmIvY29tLm91dGZpdDcubXl0YWxraW5ndG9tZnJlZQ==")
                paths.add("YW5kcm9pZC9vYmIvY29tLnJheWFyay5jeXR1cy5mdWxs")
                paths.add("YW5kcm9pZC9vYmIvY29tLnJlYWxkcmlmdHBvcnRuZXcuc2lwb24=")
                paths.add("YW5kcm9pZC9vYmIvY29tLnJvY2tzdGFyLmd0YTM=")
                paths.add("YW5kcm9pZC9vYmIvY29tLnJvY2tzdGFyZ2FtZXMuZ3Rhc2E=")
                paths.add("YW5kcm9pZC9vYmIvY29tLnJvY2tzdGFyZ2FtZXMuZ3RhdmM=")
                paths.add("YW5kcm9pZC9vYmIvY29tLnJvdmlvLmFuZ3J5YmlyZHNnbw==")
                paths.add("YW5kcm9pZC9vYmIvY29tLnJvdmlvLmdvbGQ=")
                paths.add("YW5kcm9pZC9vYmIvY29tLnNlZ2Euc29uaWNkYXNo")
                paths.add("YW5kcm9pZC9vYmIvY29tLnNrZ2FtZXMudHJhZmZpY3JhY2Vy")
                paths.add("YW5kcm9pZC9vYmIvY29tLnNxdWFyZWVuaXgucmVsaWNydW4=")
                paths.add("YW5kcm9pZC9vYmIvY29tLnQya3Nwb3J0cy5uYmEyazEzYW5kcm9pZA==")
                paths.add("YW5kcm9pZC9vYmIvY29tLnViaXNvZnQuYXNzYXNzaW4ucGlyYXRlcw==")
                paths.add("YW5kcm9pZC9vYmIvY29tLnZpdmlkZ2FtZXMucmVhbGJveGluZw==")
                paths.add("YW5kcm9pZC9vYmIvY29tLndiLmdvb2cuaW5qdXN0aWNl")
                paths.add("YW5kcm9pZC9vYmIvb3JnLmNvY29zMmR4Lm5hdXRpbHVzY3JpY2tldDIwMTQ=")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS51Y21vYmlsZS5pbnRs")
                paths.add("YW5kcm9pZC9kYXRhL2F0Lm5lci5sZXBzd29ybGQy")
                paths.add("dGVuY2VudC9xem9uZS8uYXBwY2VudGVyaW1nY2FjaGU=")
                paths.add("dGVuY2VudC9tb2J3aW4=")
                paths.add("dGVuY2VudC9tb2J3aW5fZGF0YQ==")
                paths.add("YmFpZHUvdGVtcGRhdGE=")
                paths.add("YmFpZHUvcHVzaHNlcnZpY2U=")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5jaGFydGJvb3N0LnNkaw==")
                paths.add("YW5kcm9pZC9qem1vYg==")
                paths.add("dGVuY2VudC9sb2c=")
                paths.add("YW5kcm9pZC9kYXRhLy55b3VtaWNhY2hl")
                paths.add("YW5kcm9pZC9kYXRhL3ZwYWRuMDA2")
                paths.add("dGVuY2VudC9vcGVuc2Rr")
                paths.add("dGVuY2VudC90cHVzaA==")
                paths.add("dGVuY2VudC93dGxvZ2lu")
                paths.add("dGVuY2VudC9tdGE=")
                paths.add("bXV6aGl3YW4vbG9ncw==")
                paths.add("bXV6aGl3YW4vc2Rr")
                paths.add("YW5kcm9pZC9kYXRhL2NvZGU=")
                paths.add("YW5kcm9pZC9kYXRhL2NhY2hlL3BvcGNhY2hl")
                paths.add("ZGF0YS93bGRo")
                paths.add("YmFpZHUvY29tbW9u")
                paths.add("YW5kcm9pZC9kYXRhL2NhY2hlL2ljb25jYWNoZQ==")
                paths.add("YW5kcm9pZC9kYXRhL2NhY2hlL2Z1bmNjYWNoZQ==")
                paths.add("YW5kcm9pZC9kYXRhL2NhY2hlL2Rvd25sb2FkY2FjaGU=")
                paths.add("Y2FjaGUvaW1hZ2U=")
                paths.add("YW5kcm9pZC9kYXRhL3Vu")
                paths.add("YW5kcm9pZC9kYXRhL21vYmFyaW8uY29t")
                paths.add("YW5kcm9pZC9kYXRhL2Fr")
                paths.add("YW5kcm9pZC9kYXRhLy5kYXRheWNhY2hl")
                paths.add("YW5kcm9pZC9kYXRhLy5jb20ucHVuY2hib3g=")
                paths.add("YW5kcm9pZC9kYXRhLy5sZi51c2VydmFsdWU=")
                paths.add("YW5kcm9pZC9kYXRhLy5jbGFzcw==")
                paths.add("dGVuY2VudC9jb20=")
                paths.add("YW5kcm9pZC9kYXRhLy5teWNhY2hl")
                paths.add("YW5kcm9pZC9kYXRhL21paWRpY2FjaGU=")
                paths.add("ZGF0YS9pc3c=")
                paths.add("YW5kcm9pZC9kYXRhL3lw")
                paths.add("YW5kcm9pZC8ubWlqaQ==")
                paths.add("LmFwcGNhY2hl")
                paths.add("YmFpZHUvaHlicmlkL2xpZ2h0YXBwZGI=")
                paths.add("YW5kcm9pZC9kYXRhL2lhZF94dA==")
                paths.add("YW5kcm9pZC9kYXRhLy51bWlwYXljYWNoZQ==")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5za3ltb2JpLnBheS5hcHA=")
                paths.add("ZGF0YS9jb20vcWlob28vc3RhdA==")
                paths.add("ZGF0YS9jb20vcWhwdXNo")
                paths.add("ZGF0YS9jb20vcWhleGFk")
                paths.add("YW5kcm9pZC9kYXRhLy5kb3VqaW5jYWNoZQ==")
                paths.add("YW5kcm9pZC9kYXRhL3h4aA==")
                paths.add("YW5kcm9pZC9kYXRhL19jYWNoZQ==")
                paths.add("YW5kcm9pZC9kYXRhL2NhY2hlL2JpemNhY2hl")
                paths.add("YW5kcm9pZC9kYXRhL2Fk")
                paths.add("YW5kcm9pZC9kYXRhLy50b29sc2NhY2hl")
                paths.add("YW5kcm9pZC9kYXRhL2NhY2hlL3Y1Y2FjaGU=")
                paths.add("YW5kcm9pZC9kYXRhLy50cHBxY2FjaGU=")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5wZXJzLndhbGw=")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS51bmljb20ucHVzaA==")
                paths.add("YW5kcm9pZC9kYXRhL2lh")
                paths.add("YW5kcm9pZC9kYXRhL3VjbHM=")
                paths.add("YW5kcm9pZC9kYXRhLy5jb20uY2hhbmNl")
                paths.add("YW5kcm9pZC9kYXRhLy5kcm9wY2FjaGU=")
                paths.add("YW5kcm9pZC9kYXRhL3VtZW5nc3RhdHM=")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5jb2Nvc3BheQ==")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5za3ltb2JpLnB1c2g=")
                paths.add("YW5kcm9pZC9kYXRhLy5jYWNoZQ==")
                paths.add("dGVuY2VudC9tc2Rr")
                paths.add("Y2FjaGUvc2FsbHk=")
                paths.add("YW5kcm9pZC9vYmIvY29tLnJheWFyay5pbXBsb3Npb24=")
                paths.add("ZGF0YS9sb2c=")
                paths.add("dGVuY2VudC90bWFzc2lzdGFudHNkay9sb2dz")
                paths.add("YW5kcm9pZC90ZW1w")
                paths.add("Y2FjaGUvaW1nL2Fkcw==")
                paths.add("YW5kcm9pZC9kYXRhL2NhY2hlL2xvZw==")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5za3ltb2JpLnBheS5uZXdzZGsvY3Jhc2g=")
                paths.add("dGVuY2VudC9nYW1lc2NlbnRlcl9zZGs=")
                paths.add("YmFpZHUvdmlkZW8vYWRz")
                paths.add("YmFpZHUvdmlkZW8vbG9n")
                paths.add("dGVuY2VudC9jbG91ZHNkaw==")
                paths.add("YW5kcm9pZC9kYXRhL2NhY2hlLy5jYWNoZQ==")
                paths.add("YmFpZHUvYXBwc2VhcmNo")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5zZWMuYW5kcm9pZC5hbGxzaGFyZQ==")
                paths.add("Lm1tMQ==")
                paths.add("YW5kcm9pZC8uZGF0YQ==")
                paths.add("YW5kcm9pZC9kYXRhL2NhY2hlLy5faW1n")
                paths.add("YW5kcm9pZC9kYXRhL2NhY2hlLy5zcGltZw==")
                paths.add("YW5kcm9pZC9kYXRhL2NhY2hlLy52aW1n")
                paths.add("YW5kcm9pZC9kYXRhL2NhY2hlL19jYWNoZQ==")
                paths.add("YW5kcm9pZC9kYXRhL2NhY2hlL3ZpbWc=")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS50ZW5jZW50LnFxbXVzaWMtZXh0")
                paths.add("dGVuY2VudC90YXNzaXN0YW50")
                paths.add("cGljdHVyZXMvLmplZWplbg==")
                paths.add("dGVuY2VudC9xcW1haWw=")
                paths.add("YW5kcm9pZC9vYmIvY29tLm5hdHVyYWxtb3Rpb24uY2x1bXN5bmluamE=")
                paths.add("YW5kcm9pZC9vYmIvY29tLmRvZHJlYW1zLmRyaXZlYWhlYWQ=")
                paths.add("YW5kcm9pZC9vYmIvY29tLmJhZGZseWludGVyYWN0aXZlLmRlYWRlZmZlY3Qy")
                paths.add("cGljdHVyZXMvcmV0cmljYQ==")
                paths.add("cGljdHVyZXMvZmFjZWJvb2s=")
                paths.add("dGVuY2VudC9tc2Zsb2dz")
                paths.add("YW5kcm9pZC9vYmIvY29tLnBpeGVsLmd1bjNk")
                paths.add("YW5kcm9pZC9vYmIvY29tLmthYmFtLm1hcnZlbGJhdHRsZQ==")
                paths.add("YW5kcm9pZC9vYmIvY29tLm1hcHN3aXRobWUubWFwcy5wcm8=")
                paths.add("YW5kcm9pZC9vYmIvY29tLmRuZGRyZWFtLmhlYWRzb2NjZXIuYW5kcm9pZA==")
                paths.add("YW5kcm9pZC9vYmIvY29tLm1hZGZpbmdlcmdhbWVzLnVua2lsbGVk")
                paths.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdHVvaG0=")
                paths.add("YW5kcm9pZC9vYmIvY29tLnJvdmlvLmFuZ3J5YmlyZHN0cmFuc2Zvcm1lcnM=")
                paths.add("YW5kcm9pZC9vYmIvY29tLnNua3BsYXltb3JlLmFuZHJvaWQwMTA=")
                paths.add("YW5kcm9pZC9vYmIvY29tLm1pbmljbGlwLmJlcnJ5cnVzaA==")
                paths.add("YW5kcm9pZC9vYmIvY29tLm91dGZpdDcudG9tc2pldHNraQ==")
                paths.add("YW5kcm9pZC9vYmIvY29tLm5leHR3YXZlLndjYzI=")
                paths.add("YW5kcm9pZC9vYmIvY29tLmJ1ZGdlc3R1ZGlvcy5zdHJhd2JlcnJ5c2hvcnRjYWtlc3dlZXRzaG9w")
                paths.add("YW5kcm9pZC9vYmIvY29tLnJvdmlvLmJhYmE=")
                paths.add("YW5kcm9pZC9vYmIvY29tLmJ1ZGdlc3R1ZGlvcy50aG9tYXNhbmRmcmllbmRzZ29nb3Rob21hcw==")
                paths.add("YW5kcm9pZC9vYmIvY29tLm5leHRnYW1lcy5hbmRyb2lkLnR3ZA==")
                paths.add("YW5kcm9pZC9vYmIvY29tLndiLmdvb2cubWt4")
                paths.add("YW5kcm9pZC9vYmIvY29tLmVhLmdhbWVzLm5mczEzX3Jvdw==")
                paths.add("YW5kcm9pZC9vYmIvY29tLnNjb3BlbHkuaGVhZHNob3Q=")
                paths.add("YW5kcm9pZC9vYmIvY29tLnZlY3RvcnVuaXQucHVycGxlLmdvb2dsZXBsYXk=")
                paths.add("YW5kcm9pZC9vYmIvY29tLngzbS50eDQ=")
                paths.add("YW5kcm9pZC9vYmIvY29tLmVhLmdhbWUucHZ6ZnJlZV9yb3c=")
                paths.add("YW5kcm9pZC9vYmIvY29tLmVhLmdwLmZpZmF3b3JsZA==")
                paths.add("YW5kcm9pZC9vYmIvY29tLmhhbGZicmljay5mcnVpdG5pbmphZnJlZQ==")
                paths.add("YW5kcm9pZC9vYmIvY29tLndiLnd3ZS5icmF3bGVyMjAxNA==")
                paths.add("YW5kcm9pZC9vYmIvY29tLnBsYXlhcHBraW5nLmJ1c3J1c2g=")
                paths.add("YW5kcm9pZC9vYmIvY29tLmNhdGRhZGR5LmNhdDIy")
                paths.add("YW5kcm9pZC9vYmIvY29tLnN1cGVyZXZpbG1lZ2Fjb3JwLmdhbWU=")
                paths.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdG5haG0=")
                paths.add("YW5kcm9pZC9vYmIvY29tLmdyb3VuZGhvZy5tY3BlbWFzdGVy")
                paths.add("YW5kcm9pZC9vYmIvY29tLm5hdHVyYWxtb3Rpb24uY3NyY2xhc3NpY3M=")
                paths.add("YW5kcm9pZC9vYmIvY29tLm1lZGlvY3JlLnNtYXNoaGl0")
                paths.add("YW5kcm9pZC9vYmIvY29tLmhhc2Jyby5tbHBlZ3dvcmxkZW50ZXJwcmlzZQ==")
                paths.add("YW5kcm9pZC9vYmIvY29tLmJ1ZGdlc3R1ZGlvcy5zdHJhd2JlcnJ5c2hvcnRjYWtlYmFrZXNoYXJl")
                paths.add("YW5kcm9pZC9vYmIvY29tLm15LmV2b2x1dGlvbi5hbmRyb2lk")
                paths.add("YW5kcm9pZC9vYmIvY29tLmZpZmEuc3RpY2tlcmFsYnVtLmFuZHJvaWQ=")
                paths.add("YW5kcm9pZC9vYmIvY29tLnJvY2tzdGFyZ2FtZXMuZ3RhY3R3")
                paths.add("YW5kcm9pZC9vYmIvY29tLmNvZmZlZXN0YWluc3R1ZGlvcy5nb2F0c2ltdWxhdG9y")
                paths.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdGFzaG0=")
                paths.add("YW5kcm9pZC9vYmIvY29tLnNxdWFyZWVuaXhtb250cmVhbC5oaXRtYW5zbmlwZXJhbmRyb2lk")
                paths.add("YW5kcm9pZC9vYmIvY29tLmFuZC5nYW1lczUwNS50ZXJyYXJpYQ==")
                paths.add("YW5kcm9pZC9vYmIvY29tLndiLmxlZ28ubWFydmVs")
                paths.add("YW5kcm9pZC9vYmIvY29tLnRlbGx0YWxlZ2FtZXMud2Fsa2luZ2RlYWQyMDA=")
                paths.add("YW5kcm9pZC9vYmIvY29tLmRsZS5yZXNwYXduYWJsZXM=")
                paths.add("YW5kcm9pZC9vYmIvY29tLnRoZW9uZWdhbWVzLmd1bnNoaXBiYXR0bGU=")
                paths.add("YW5kcm9pZC9vYmIvY29tLmNhcnh0ZWNoLmNhcnhkcmlmdHJhY2luZ2Z1bGw=")
                paths.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdHNpaG0=")
                paths.add("YW5kcm9pZC9vYmIvY29tLmFudGl2aXJ1cw==")
                paths.add("YW5kcm9pZC9vYmIvY29tLnQya3Nwb3J0cy53d2UyazE1bW9iaWxl")
                paths.add("YW5kcm9pZC9vYmIvY29tLmFpbS5yYWNpbmc=")
                paths.add("YW5kcm9pZC9vYmIvY29tLmdlbmVyYW1vYmlsZS5kZWF0aHJhY2U=")
                paths.add("YW5kcm9pZC9vYmIvZ2dnLnRvb2xzLmFudGkwMQ==")
                paths.add("YW5kcm9pZC9vYmIvY29tLmtvbmFtaS55Z29kZ3Rlc3Q=")
                paths.add("YW5kcm9pZC9vYmIvY29tLmhhc2Jyby50ZjM2MGFwcHN0b3Jl")
                paths.add("YW5kcm9pZC9vYmIvY29tLmNyZWF0aXZlbW9iaWxlLm5ubw==")
                paths.add("YW5kcm9pZC9vYmIvY29tLnRvY2Fib2NhLnRvY2FraXRjaGVuMg==")
                paths.add("YW5kcm9pZC9vYmIvYnViYmxlc2hvb3Rlci5vcmln")
                paths.add("YW5kcm9pZC9vYmIvY29tLmJ1ZGdlc3R1ZGlvcy5jaHVnZ2luZ3RvbnJlYWR5dG9idWlsZA==")
                paths.add("dGVuY2VudC9xcWZpbGVfcmVjdi8udG1w")
                paths.add("dGVuY2VudC9xcWZpbGVfcmVjdi8udGh1bWJuYWlscw==")
                paths.add("YW5kcm9pZC9kYXRhLy4rXC4uKy9maWxlcy91bml0eWNhY2hl")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS50ZW5jZW50Lm1vYmlsZXFx")
                paths.add("cGljdHVyZXMvc3F1YXJlIGluc3RhcGlj")
                paths.add("cGljdHVyZXMvb2Rub2tsYXNzbmlraQ==")
                paths.add("cGljdHVyZXMvcGhvdG9sYWI=")
                paths.add("cGljdHVyZXMvdGVsZWdyYW0=")
                paths.add("cGljdHVyZXMvbWVzc2VuZ2Vy")
                paths.add("cGljdHVyZXMvcGljc2F5cHJv")
                paths.add("cGljdHVyZXMvaW5zdGFzYXZl")
                paths.add("cGljdHVyZXMvc211bGU=")
                paths.add("cGljdHVyZXMvYmJt")
                paths.add("cGljdHVyZXMvZXJhc2Vy")
                paths.add("cGljdHVyZXMvcGhvdG9zdGlja2Vy")
                paths.add("cGljdHVyZXMvZmFjZXR1bmU=")
                paths.add("dGVuY2VudC9taWNyb21zZy93ZWl4aW4=")
                paths.add("dGVuY2VudC9taWNyb21zZy93ZWNoYXQ=")
                paths.add("cGljdHVyZXMvbGluZQ==")
                paths.add("cGljdHVyZXMvaW5zdGFzcXVhcmU=")
                paths.add("cGljdHVyZXMvZmFjZWJvb2tfZWRpdGVk")
                paths.add("cGljdHVyZXMvY20gbG9ja2Vy")
                paths.add("cGljdHVyZXMvcGljc2FydA==")
                paths.add("YmFpZHUvZmx5Zmxvdy9vZmZsaW5ldmlkZW8=")
                paths.add("cGljdHVyZXMvbGluZV9tb3ZpZQ==")
                paths.add("YmFpZHUva2xvZy9pa25vdw==")
                paths.add("cGljdHVyZXMvYjYxMg==")
                paths.add("cGljdHVyZXMvdHdpdHRlcg==")
                paths.add("dGVuY2VudC9iZWFjb24=")
                paths.add("YXBwYnVpbGRlci90bXA=")
                paths.add("ZGF0YS8uYWRz")
                paths.add("ZGF0YS9kYXRhL2NvbS50dXlvby5nYW1l")
                paths.add("YmFpZHUvbG9jYXRpb24=")
                paths.add("YW5kcm9pZC9kYXRhL2FwcHJpZ2h0L2xvZ3M=")
                paths.add("dGVuY2VudC90YnMvdGJzbG9n")
                paths.add("dGVuY2VudC9xYWxzZGs=")
                paths.add("dGVuY2VudC9xYWxzZGtsb2dz")
                paths.add("dGVuY2VudC9zeGJsb2c=")
                paths.add("dGVuY2VudC9pbXNka2xvZ3M=")
                paths.add("YW5kcm9pZC8uZW52")
                paths.add("YmFpZHUvYW5kcm9pZHN0b3JlL2h0dHBfY2FjaGU=")
                paths.add("dGVuY2VudC9jYXRmaXNo")
                paths.add("YW5kcm9pZC9kYXRhL2xvY2F0L2xvY2NhY2hl")
                paths.add("ZGF0YS8uZ2FsbGVyeWxvY2s=")
                paths.add("YW5kcm9pZC9kYXRhL2NoaW1n")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5jaGFyYm9vc3Quc2Rr")
                paths.add("YW5kcm9pZC9kYXRhL2tjX3N5c19tZWRpYQ==")
                paths.add("YW5kcm9pZC9kYXRhLy50b29sc2NhY2FjaGU=")
                paths.add("YW5kcm9pZC9kYXRhL2NvbS5lYmF5LmxpZA==")
                paths.add("ZGF0YS9jb2xvcm5vdGUvYmFja3Vw")
                paths.add("dGVuY2VudC9pbXNka2ZpbGVjYWNoZQ==")
                paths.add("YW5kcm9pZC9vYmovLnVt")
                paths.add("YW5kcm9pZC9kYXRhLy51bQ==")
                // Order follows the add calls above. Nothing is sorted or deduplicated.
                return paths
            }
    }
}
