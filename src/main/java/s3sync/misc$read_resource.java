/*
 * Looks up a classpath resource by name, reads its text with slurp and parses it as EDN data. A
 * missing resource yields nil from resource, and slurp then throws because it cannot open nil.
 */
package s3sync;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class misc$read_resource extends AFunction {
    public static final Var readStringVar = RT.var("clojure.edn", "read-string");
    public static final Var slurpVar = RT.var("clojure.core", "slurp");
    public static final Var resourceVar = RT.var("clojure.java.io", "resource");

    public Object invoke(Object r) {
        return ((IFn) readStringVar.getRawRoot()).invoke(((IFn) slurpVar.getRawRoot()).invoke(((IFn) resourceVar.getRawRoot()).invoke(r)));
    }
}
