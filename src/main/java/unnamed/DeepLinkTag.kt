/*
 * A navigation destination that carries an Intent and a MIME type read from XML attributes.
 * inflateAttributes fills both from the styleable array. equals and hashCode combine the base
 * destination with Intent.filterEquals and filterHashCode, so intents that differ only in extras
 * count as equal. toString adds the target class or, when there is none, the action.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet

class DeepLinkTag(
    parent: DestinationNavigator
) : BaseDestination(parent) {
    var intent: Intent? = null
    var mimeType: String? = null

    override fun equals(any: Any?): Boolean {
        if (this === any) {
            return true
        }
        if (any == null || any !is DeepLinkTag) {
            return false
        }
        return (
                super.equals(any)
                        && (if (this.intent != null) this.intent!!.filterEquals(any.intent)
                else any.intent == null)
                        && this.mimeType == any.mimeType)
    }

    override fun hashCode(): Int {
        return (super.hashCode() * 31 + (this.intent?.filterHashCode() ?: 0)) * 31 + (this.mimeType?.hashCode() ?: 0)
    }


    override fun inflateAttributes(context: Context, attributeSet: AttributeSet) {
        super.inflateAttributes(context, attributeSet)
        val typedArray = context.resources.obtainAttributes(attributeSet, DestinationStyleable.attrs)
        // Index 4 holds the package, 0 the class name, 1 the action, 2 the data URI and 3 the MIME
        // type. A missing package or action is still passed on as null.
        val string: String? = replaceApplicationId(context, typedArray.getString(4))
        if (this.intent == null) {
            this.intent = Intent()
        }
        this.intent!!.setPackage(string)
        val string2 = typedArray.getString(0)
        if (string2 != null) {
            // A leading dot marks a name relative to the app package, so ".Main" in package
            // "com.app" becomes "com.app.Main".
            val c = if (string2[0] == '.') "" + context.packageName + string2 else string2
            val name: ComponentName = ComponentName(context, c)
            if (this.intent == null) {
                this.intent = Intent()
            }
            this.intent!!.setComponent(name)
        }
        val string3: String?  = typedArray.getString(1)
        if (this.intent == null) {
            this.intent = Intent()
        }
        this.intent!!.setAction(string3)
        val replaceApplicationId: String? = replaceApplicationId(context, typedArray.getString(2))
        if (replaceApplicationId != null) {
            val parse: Uri = Uri.parse(replaceApplicationId)
            if (this.intent == null) {
                this.intent = Intent()
            }
            this.intent!!.setData(parse)
        }
        this.mimeType = replaceApplicationId(context, typedArray.getString(3))
        // The array is recycled only after the last read, because a recycled typed array must not
        // be used again.
        typedArray.recycle()
    }

    override fun toString(): String {
        val component: ComponentName? = intent?.component
        val sb: StringBuilder = StringBuilder()
        sb.append(super.toString())
        if (component != null) {
            sb.append(" class=")
            sb.append(component.className)
        } else {
            val str: String? = intent?.action
            if (str != null) {
                sb.append(" action=")
                sb.append(str)
            }
        }
        return sb.toString()
    }

    companion object {
        /**
         * Replaces every literal ${applicationId} with the package name, and a null input returns
         * null.
         */
        fun replaceApplicationId(context: Context, str: String?): String? {
            return str?.replace("\${applicationId}", context.packageName)
        }
    }
}
