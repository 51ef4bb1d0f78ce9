/*
 * Keeps only the entries of a metadata map whose keys are listed in amznMetaKeysVar and drops all
 * others.
 */
package s3sync;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class core$amzn_meta extends AFunction {
    public static final Var selectKeysVar = RT.var("clojure.core", "select-keys");

    public Object invoke(Object m) {
        return ((IFn) selectKeysVar.getRawRoot()).invoke(m, core__init.amznMetaKeysVar.getRawRoot());
    }
}
