/*
 * Reads the response's Content-Type header and parses it into an OkHttp MediaType, returning null
 * when the header is absent.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import okhttp3.MediaType;

public final class ContentTypeProvider extends ComposeLambdaBase implements Function0 {
	public final HttpResponse response;

	public ContentTypeProvider(final HttpResponse response) {
		super(0);
		this.response = response;
	}

	@Override
	public final Object invoke() {
		final String contentType = this.response.headers.get("Content-Type");
		return contentType != null ? MediaType.Companion.parse(contentType) : null;
	}
}
