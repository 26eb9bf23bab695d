package seldavan.originsinfinitum.utility;

/**
 * Tracks whether origin layer assignment is being called from trusted mod code.
 * Trusted callers wrap their call in beginTrustedWrite / endTrustedWrite
 * (or use LayerOriginManager directly).
 *
 * Uses a ThreadLocal so only the specific thread running trusted code is
 * marked as trusted.
 */
public class LayerWriteGuard {

    /**
     * Every thread starts untrusted, and a flag set on one thread is never seen by another.
     */
    private static final ThreadLocal<Boolean> trusted = ThreadLocal.withInitial(() -> false);

    public static void beginTrustedWrite() {
        trusted.set(true);
    }

    public static void endTrustedWrite() {
        trusted.set(false);
    }

    public static boolean isTrusted() {
        return trusted.get();
    }
}
