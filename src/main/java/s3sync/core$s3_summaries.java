/*
 * Lists a bucket's objects, keeps those whose key starts with path, and attaches each object's
 * metadata from get-object-metadata under :metadata. The shorter arities default the start key to
 * nil and path to "". The result is lazy, so the listing and the metadata requests happen only as
 * elements are consumed.
 */
package s3sync;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class core$s3_summaries extends AFunction {
    public static final Var getObjectMetadataVar = RT.var("aws.sdk.s3", "get-object-metadata");
    public static final Var mapVar = RT.var("clojure.core", "map");
    public static final Var filterVar = RT.var("clojure.core", "filter");
    public static final Keyword keyKw = RT.keyword(null, "key");
    public static final Keyword metadataKw = RT.keyword(null, "metadata");

    public Object invoke(Object cred, Object bucket, Object opts) {
        return invoke(cred, bucket, null, opts);
    }

    public Object invoke(Object cred, Object bucket, Object key, Object opts) {
        return invoke(cred, bucket, key, "", opts);
    }

    public Object invoke(Object cred, Object bucket, Object key, Object path, Object opts) {
        // key is handed to the listing helper as its starting marker. S3 then lists only keys
        // after that marker.
        Object summaries = ((IFn) core__init.s3SummariesHelperVar.getRawRoot()).invoke(cred, bucket, key);
        Object inPath = ((IFn) filterVar.getRawRoot()).invoke(new AFn() {
            public Object invoke(Object summary) {
                // An empty path prefix matches every key, so the default arities keep all objects.
                return ((String) RT.get(summary, keyKw)).startsWith((String) path);
            }
        }, summaries);
        // This makes one get-object-metadata request per kept object, issued when that element is
        // realised.
        return ((IFn) mapVar.getRawRoot()).invoke(new AFn() {
            public Object invoke(Object summary) {
                Object metadata = ((IFn) getObjectMetadataVar.getRawRoot()).invoke(cred, bucket, RT.get(summary, keyKw));
                return RT.assoc(summary, metadataKw, metadata);
            }
        }, inPath);
    }
}
