/*
 * Turns a directory into a tree node: a map with its :name and :children. Each child from
 * listFiles is converted by the function held by fileTreeVar, which makes the tree recursive.
 */
package s3sync;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

public final class core$directory extends AFunction {
    public static final Var mapVar = RT.var("clojure.core", "map");
    public static final Keyword nameKw = RT.keyword(null, "name");
    public static final Keyword childrenKw = RT.keyword(null, "children");

    public Object invoke(Object f) {
        // map is lazy, so children are converted only when walked. A null from listFiles becomes
        // an empty sequence.
        Object children = ((IFn) mapVar.getRawRoot()).invoke(core__init.fileTreeVar.getRawRoot(), ((File) f).listFiles());
        return RT.map(nameKw, ((File) f).getName(), childrenKw, children);
    }
}
