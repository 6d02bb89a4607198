/*
 * Captures the List<String> type so Gson can deserialize a JSON array of strings.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class StringListToken: TypeToken<List<String>>()
