package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Gson type of a JSON array whose elements are [itemClass]; of(Menu::class.java).type reads as
 * List<Menu>.
 */
object TypeResolver {
    fun of(itemClass: Class<*>): TypeToken<*> = TypeToken.getParameterized(List::class.java, itemClass)
}
