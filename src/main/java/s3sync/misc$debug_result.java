/*
 * Macro that evaluates forms in a do block, binds the value to a fresh symbol, writes msg and that
 * value to writer via write-safe, and returns the value.
 */
package s3sync;

import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Var;

public final class misc$debug_result extends RestFn {
    public static final Var gensymVar = RT.var("clojure.core", "gensym");
    public static final Symbol letSym = Symbol.intern("clojure.core", "let");
    public static final Symbol doSym = Symbol.intern(null, "do");
    public static final Symbol writeSafeSym = Symbol.intern("s3sync.misc", "write-safe");

    /**
     * The required arity of 4 counts the implicit form and env arguments plus writer and msg.
     */
    public int getRequiredArity() {
        return 4;
    }

    protected Object doInvoke(Object form, Object env, Object writer, Object msg, Object forms) {
        Object result = ((IFn) gensymVar.getRawRoot()).invoke("result__");
        // gensym keeps the binding from clashing with names in forms: (debug-result w "x" (f))
        // expands to (let [result__N (do (f))] (write-safe w "x" result__N) result__N).
        return RT.list(letSym, RT.vector(result, RT.listStar(doSym, (ISeq) forms)), RT.list(writeSafeSym, writer, msg, result), result);
    }
}
