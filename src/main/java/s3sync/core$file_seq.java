/*
 * Builds the tree for a file or directory and flattens it into leaf maps whose :key is prefixed
 * with path. The one-argument form uses an empty prefix.
 */
package s3sync;

import clojure.lang.AFunction;
import clojure.lang.IFn;

public final class core$file_seq extends AFunction {
    public Object invoke(Object f) {
        return invoke(f, "");
    }

    public Object invoke(Object f, Object path) {
        return ((IFn) core__init.flattenFileTreeVar.getRawRoot()).invoke(((IFn) core__init.fileTreeVar.getRawRoot()).invoke(f), path);
    }
}
