/*
 * Lazily pages through a bucket's object listing. Each page is requested with the previous page's
 * last key as :marker, and pages are concatenated until one comes back not truncated.
 */
package s3sync;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.LazySeq;
import clojure.lang.RT;
import clojure.lang.Var;

public final class core$s3_summaries_helper extends AFunction {
    public static final Var listObjectsVar = RT.var("aws.sdk.s3", "list-objects");
    public static final Var concatVar = RT.var("clojure.core", "concat");
    public static final Var lastVar = RT.var("clojure.core", "last");
    public static final Keyword markerKw = RT.keyword(null, "marker");
    public static final Keyword objectsKw = RT.keyword(null, "objects");
    public static final Keyword truncatedKw = RT.keyword(null, "truncated?");
    public static final Keyword keyKw = RT.keyword(null, "key");

    public Object invoke(Object cred, Object bucket, Object key) {
        // LazySeq defers the first request until the sequence is walked. Each later page is
        // requested only when the walk reaches it.
        return new LazySeq(new AFn() {
            public Object invoke() {
                Object page = ((IFn) listObjectsVar.getRawRoot()).invoke(cred, bucket, RT.map(markerKw, key));
                Object objects = RT.get(page, objectsKw);
                // An untruncated page is the last one, so its objects end the sequence without
                // another request.
                if (!RT.booleanCast(RT.get(page, truncatedKw))) {
                    return objects;
                }
                // The page's last key becomes the next marker. A truncated page ending in
                // "b/9.txt" makes the next request list keys after "b/9.txt".
                Object lastKey = RT.get(((IFn) lastVar.getRawRoot()).invoke(objects), keyKw);
                return ((IFn) concatVar.getRawRoot()).invoke(objects, ((IFn) core__init.s3SummariesHelperVar.getRawRoot()).invoke(cred, bucket, lastKey));
            }
        });
    }
}
