/*
 * Value holder for one ad custom-UI session that pairs a UI config, a message sender and a session
 * id, and exposes them through the three accessors its base type zzbt declares. equals, hashCode
 * and toString all use exactly these three fields, so instances built from equal parts behave as
 * equal map keys.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.api.customui.UiConfig;
import com.google.ads.interactivemedia.v3.impl.data.customui.UiConfigImpl;
import com.google.ads.interactivemedia.v3.impl.zzbt;
import com.google.ads.interactivemedia.v3.impl.zzcd;

public final class CustomUi extends zzbt {
    public final zzcd messageSender;
    public final String sessionId;
    public final UiConfig uiConfig;

    public CustomUi(UiConfigImpl uiConfig, zzcd messageSender, String sessionId) {
        this.uiConfig = uiConfig;
        this.messageSender = messageSender;
        // Only the session id is checked for null; a null id throws NullPointerException("Null
        // sessionId").
        if (sessionId != null) {
            this.sessionId = sessionId;
            return;
        }
        throw new NullPointerException("Null sessionId");
    }

    @Override // com.google.ads.interactivemedia.v3.impl.zzbt
    public final zzcd a() {
        return this.messageSender;
    }

    @Override // com.google.ads.interactivemedia.v3.impl.zzbt
    public final String b() {
        return this.sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            // Comparison goes through the zzbt accessors, so any zzbt with equal uiConfig, sender
            // and session id compares equal, not only a CustomUi.
            if (obj instanceof zzbt) {
                zzbt other = (zzbt) obj;
                if (!this.uiConfig.equals(other.zza()) || !this.messageSender.equals(other.a()) || !this.sessionId.equals(other.b())) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field hash is XORed in and then multiplied by 1000003, so field order changes the
        // result, and equal CustomUi instances always hash alike.
        return ((((this.uiConfig.hashCode() ^ 1000003) * 1000003) ^ this.messageSender.hashCode()) * 1000003) ^ this.sessionId.hashCode();
    }

    @Override
    public final String toString() {
        String obj = this.uiConfig.toString();
        int length = obj.length();
        String obj2 = this.messageSender.toString();
        int length2 = obj2.length();
        String str = this.sessionId;
        // The computed capacity is only a sizing hint for the builder; the text comes from the
        // appends, e.g. CustomUiImpl{uiConfig=…, messageSender=…, sessionId=s1}.
        StringBuilder sb = new StringBuilder(StringBuilders.capacity(length + 38 + length2 + 12, 1, str));
        sb.append("CustomUiImpl{uiConfig=");
        sb.append(obj);
        sb.append(", messageSender=");
        sb.append(obj2);
        sb.append(", sessionId=");
        sb.append(str);
        sb.append("}");
        return sb.toString();
    }

    @Override // com.google.ads.interactivemedia.v3.impl.zzbt
    public final UiConfig zza() {
        return this.uiConfig;
    }
}
