/*
 * Macro that expands to a do block: it first writes msg to writer via write-safe, then evaluates
 * forms, so the block's value is that of the last form.
 */
package s3sync;

import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;

public final class misc$debug_wrap extends RestFn {
    public static final Symbol doSym = Symbol.intern(null, "do");
    public static final Symbol writeSafeSym = Symbol.intern("s3sync.misc", "write-safe");

    public int getRequiredArity() {
        // Four required arguments: the implicit form and env, then writer and msg.
        return 4;
    }

    protected Object doInvoke(Object form, Object env, Object writer, Object msg, Object forms) {
        return RT.listStar(doSym, RT.list(writeSafeSym, writer, msg), (ISeq) forms);
    }
}
