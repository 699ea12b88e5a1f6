/*
 * Declares a logging interface with level checks for trace, debug, info and warn, plain and
 * formatted message methods, tagged variants that take one or two objects, and error variants
 * carrying a Throwable, an SSLException or an Exception.
 */
package app.logging;

import javax.net.ssl.SSLException;

public interface Logger
{
    String getName();

    void trace(Object... args);

    void logWithTag(Object o, String tag);

    boolean isWarnEnabled();

    void logPairWarn(Object o, Object o2, String tag);

    void warn(String msg);

    boolean isDebugEnabled();

    void logPairDebug(Object o, Object o2, String tag);

    void debug(String msg, Object... args);

    boolean isTraceEnabled();

    boolean isInfoEnabled();

    void logPairInfo(Object o, Object o2, String tag);

    void info(String msg, Object... args);

    void fatal(String msg);

    void error(String message, Throwable th);

    void logSslError(String msg, SSLException ex);

    void logException(String msg, Exception ex);
}
