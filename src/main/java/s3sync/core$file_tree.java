/*
 * Picks directoryVar for directories and fileVar for anything else, giving one tree node.
 */
package s3sync;

import clojure.lang.AFunction;
import clojure.lang.IFn;

import java.io.File;

public final class core$file_tree extends AFunction {
    public Object invoke(Object f) {
        return ((IFn) (((File) f).isDirectory() ? core__init.directoryVar : core__init.fileVar).getRawRoot()).invoke(f);
    }
}
