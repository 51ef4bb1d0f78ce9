/*
 * Reads a summary's :etag and strips every double quote, so the quoted string "\"abc\"" becomes
 * "abc". A missing :etag throws a NullPointerException on the cast value.
 */
package s3sync;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

public final class core$md5_from_summary extends AFunction {
    public static final Keyword etagKw = RT.keyword(null, "etag");

    public Object invoke(Object summary) {
        return ((String) RT.get(summary, etagKw)).replace("\"", "");
    }
}
