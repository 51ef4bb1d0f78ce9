/*
 * Declares date-time field accessors, period arithmetic and ordering checks, each taking and
 * returning plain Object values.
 */
package clj_time.core;

public interface DateTimeProtocol {
    public abstract Object minute();

    public abstract Object day_of_week();

    /**
     * Compares against another value, and the result comes back as Object rather than a Java
     * boolean.
     */
    public abstract Object after_QMARK_(Object other);

    public abstract Object year();

    public abstract Object minus_(Object period);

    public abstract Object hour();

    public abstract Object month();

    public abstract Object sec();

    public abstract Object day();

    public abstract Object plus_(Object period);

    public abstract Object milli();

    public abstract Object before_QMARK_(Object other);
}
