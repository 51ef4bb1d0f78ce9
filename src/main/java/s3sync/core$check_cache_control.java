/*
 * Prints "No cache-control:" with the object's :key when a remote object has no cache-control
 * entry in its :metadata. It returns the object unchanged either way, so it can sit inside a
 * pipeline.
 */
package s3sync;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class core$check_cache_control extends AFunction {
    public static final Var printlnVar = RT.var("clojure.core", "println");
    public static final Keyword metadataKw = RT.keyword(null, "metadata");
    public static final Keyword keyKw = RT.keyword(null, "key");

    public Object invoke(Object remote) {
        // A missing :metadata map also counts as missing cache-control, because get on nil yields
        // nil.
        if (RT.get(RT.get(remote, metadataKw), core__init.cacheControlKw) == null) {
            ((IFn) printlnVar.getRawRoot()).invoke("No cache-control:", RT.get(remote, keyKw));
        }
        return remote;
    }
}
