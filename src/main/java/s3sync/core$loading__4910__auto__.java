/*
 * Loads the namespace's dependencies: it refers clojure.core, then requires aws.sdk.s3 and
 * s3sync.misc.
 */
package s3sync;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public final class core$loading__4910__auto__ extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final Var requireVar = RT.var("clojure.core", "require");

    public Object invoke() {
        // Binding Compiler.LOADER to this class's loader makes require resolve classes through it.
        // Popping the binding in finally restores the previous one even when loading throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) referVar.getRawRoot()).invoke(core__init.clojureCoreSymbol);
            return ((IFn) requireVar.getRawRoot()).invoke(Symbol.intern(null, "aws.sdk.s3"), Symbol.intern(null, "s3sync.misc"));
        } finally {
            Var.popThreadBindings();
        }
    }
}
