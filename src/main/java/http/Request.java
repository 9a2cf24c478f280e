/*
 * Assembles a request from a mutable builder. url(...) and addHeader(...) fill Request.Builder,
 * and build() refuses a missing url. The constructor then reads the builder through its static
 * accessors, keeping the url and a Headers built from the collected header builder.
 */
package http;

import net.Headers;

public final class Request {
    public final Url url;
    public final Headers headers;

    public Request(Request.Builder builder) {
        this.url = Request.Builder.getUrl(builder);
        this.headers = Request.Builder.getHeadersBuilder(builder).build();
    }

    @Override
    public String toString() {
        // Only the url is printed; headers are left out.
        return "Request{url=" + this.url + "}";
    }

    public Headers getHeaders() {
        return this.headers;
    }

    public Url getUrl() {
        return this.url;
    }

    public static class Builder {
        public Url url;
        public Headers.HeadersBuilder headersBuilder = new Headers.HeadersBuilder();

        public static Url getUrl(Request.Builder builder) {
            return builder.url;
        }

        public static Headers.HeadersBuilder getHeadersBuilder(Request.Builder builder) {
            return builder.headersBuilder;
        }

        public Request build() {
            // The url field is public, so it can stay or be set null without going through url();
            // this check stops such a builder from yielding a request.
            if (this.url == null) {
                throw (new IllegalStateException("url == null"));
            } else {
                return new Request(this);
            }
        }

        public Request.Builder addHeader(String name, String value) {
            this.headersBuilder.add(name, value);
            return this;
        }

        public Request.Builder url(Url url) {
            if (url == null) {
                throw new IllegalArgumentException("url == null");
            }
            this.url = url;
            return this;
        }
    }
}
