/*
 * Rewrites one object's metadata without re-uploading, by copying the object onto its own key with
 * new metadata, which keeps the stored content.
 */
package s3sync;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class core$sync_metadata extends AFunction {
    public static final Var copyObjectVar = RT.var("aws.sdk.s3", "copy-object");
    public static final Var mergeVar = RT.var("clojure.core", "merge");
    public static final Keyword bucketKw = RT.keyword(null, "bucket");
    public static final Keyword keyKw = RT.keyword(null, "key");
    public static final Keyword metadataKw = RT.keyword(null, "metadata");

    public Object invoke(Object cred, Object local, Object remote) {
        // The remote's current content type is carried over, because the copy sets the metadata as
        // a whole. The generated metadata is merged after it, so a content type there wins.
        Object contentType = RT.map(core__init.contentTypeKw, RT.get(RT.get(remote, metadataKw), core__init.contentTypeKw));
        Object metadata = ((IFn) mergeVar.getRawRoot()).invoke(contentType, ((IFn) core__init.genAmznMetadataVar.getRawRoot()).invoke(local, remote));
        Object key = RT.get(remote, keyKw);
        // Source and destination key are the same value, so the object is replaced in place.
        return ((IFn) copyObjectVar.getRawRoot()).invoke(cred, RT.get(remote, bucketKw), key, key, metadata);
    }
}
