/*
 * Stand-in for RxCache 2.x (io.rx_cache2), not served by Maven Central. Only the type that
 * mvp/model/api/cache/CommonCache names; nothing obtains that cache, so it has no members.
 */
package io.rx_cache2;

public class EvictProvider {
}
