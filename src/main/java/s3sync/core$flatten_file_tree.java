/*
 * Flattens a tree of name/children maps into a sequence of leaf maps. Each leaf gets a :key made
 * from the accumulated path plus its own name. The root's own name is never added: a root "site"
 * holding directory "img" with "x.png" yields :key "img/x.png".
 */
package s3sync;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class core$flatten_file_tree extends AFunction {
    public static final Var mapcatVar = RT.var("clojure.core", "mapcat");
    public static final Keyword nameKw = RT.keyword(null, "name");
    public static final Keyword childrenKw = RT.keyword(null, "children");
    public static final Keyword keyKw = RT.keyword(null, "key");

    public Object invoke(Object t) {
        return invoke(t, "");
    }

    public Object invoke(Object t, Object path) {
        Object children = RT.get(t, childrenKw);
        // A node without :children is a leaf. It becomes a one-element vector so mapcat can
        // concatenate it, and path "docs/" with name "a.txt" gives :key "docs/a.txt".
        if (children == null) {
            return RT.vector(RT.assoc(t, keyKw, (String) path + RT.get(t, nameKw)));
        }
        // An empty directory has an empty, non-nil children sequence, so it contributes no entries
        // at all.
        return ((IFn) mapcatVar.getRawRoot()).invoke(new AFn() {
            public Object invoke(Object child) {
                // Only directory children extend the path with their name and "/". File children
                // keep the current path because the leaf step appends their name.
                Object childPath = RT.get(child, childrenKw) == null ? path : (String) path + RT.get(child, nameKw) + "/";
                return ((IFn) core__init.flattenFileTreeVar.getRawRoot()).invoke(child, childPath);
            }
        }, children);
    }
}
