/*
 * Turns a plain file into a leaf node holding its :name and the File itself under fileKw. Leaves
 * carry no :children.
 */
package s3sync;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.io.File;

public final class core$file extends AFunction {
    public static final Keyword nameKw = RT.keyword(null, "name");

    public Object invoke(Object f) {
        return RT.map(nameKw, ((File) f).getName(), core__init.fileKw, f);
    }
}
