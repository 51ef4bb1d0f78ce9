/*
 * Lazily applies f to files whose :key contains a match for regex, and passes all other files
 * through unchanged.
 */
package s3sync;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.regex.Pattern;

public final class core$re_map_files extends AFunction {
    public static final Var mapVar = RT.var("clojure.core", "map");
    public static final Keyword keyKw = RT.keyword(null, "key");

    public Object invoke(Object f, Object regex, Object coll) {
        return ((IFn) mapVar.getRawRoot()).invoke(new AFn() {
            public Object invoke(Object file) {
                // find() matches anywhere in the key, so only an anchor in the pattern makes this
                // a suffix test. A file without a :key fails here because matcher rejects null.
                return ((Pattern) regex).matcher((String) RT.get(file, keyKw)).find() ? ((IFn) f).invoke(file) : file;
            }
        }, coll);
    }
}
