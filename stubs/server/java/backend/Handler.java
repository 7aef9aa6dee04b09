// Part of the backend stand-in (stubs/server): one endpoint; returns the reply's "data" or throws ApiError.
package backend;

public interface Handler {
    Object handle(Req r);
}
