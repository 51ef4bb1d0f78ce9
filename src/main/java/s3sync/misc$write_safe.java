/*
 * Macro that expands to (locking writer (binding [*out* writer] (println msgs...))). The messages
 * print to writer as one line, and callers locking the same writer cannot interleave their output.
 */
package s3sync;

import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;

public final class misc$write_safe extends RestFn {
    public static final Symbol lockingSym = Symbol.intern("clojure.core", "locking");
    public static final Symbol bindingSym = Symbol.intern("clojure.core", "binding");
    public static final Symbol outSym = Symbol.intern("clojure.core", "*out*");
    public static final Symbol printlnSym = Symbol.intern("clojure.core", "println");

    public int getRequiredArity() {
        // Three required arguments: the implicit form and env, then writer. The messages are the
        // rest arguments.
        return 3;
    }

    protected Object doInvoke(Object form, Object env, Object writer, Object msgs) {
        return RT.list(lockingSym, writer, RT.list(bindingSym, RT.vector(outSym, writer), RT.listStar(printlnSym, (ISeq) msgs)));
    }
}
