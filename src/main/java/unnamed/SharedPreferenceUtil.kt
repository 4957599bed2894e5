/*
 * Reads and writes strings in a private SharedPreferences file named at construction; a missing
 * key reads as null.
 */
package unnamed

import android.content.Context

class SharedPreferenceUtil(context: Context?, name: String) {
    private val preferences = context!!.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()
}
