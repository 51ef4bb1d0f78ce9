/*
 * Behaves like map called with all the given arguments but forces the whole result with doall, so
 * every side effect runs immediately. For example, (runmap f xs ys) applies f pairwise and returns
 * the realised list.
 */
package s3sync;

import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

public final class misc$runmap extends RestFn {
    public static final Var doallVar = RT.var("clojure.core", "doall");
    public static final Var mapVar = RT.var("clojure.core", "map");

    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        return ((IFn) doallVar.getRawRoot()).invoke(((IFn) mapVar.getRawRoot()).applyTo((ISeq) args));
    }
}
