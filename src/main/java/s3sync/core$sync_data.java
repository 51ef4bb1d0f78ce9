/*
 * Uploads one local file with put-object, using the remote's :bucket, the local :key, the File
 * under fileKw and metadata built from both sides.
 */
package s3sync;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class core$sync_data extends AFunction {
    public static final Var putObjectVar = RT.var("aws.sdk.s3", "put-object");
    public static final Keyword bucketKw = RT.keyword(null, "bucket");
    public static final Keyword keyKw = RT.keyword(null, "key");

    public Object invoke(Object cred, Object local, Object remote) {
        Object metadata = ((IFn) core__init.genAmznMetadataVar.getRawRoot()).invoke(local, remote);
        // remote must carry :bucket, otherwise put-object receives a nil bucket.
        return ((IFn) putObjectVar.getRawRoot()).invoke(cred, RT.get(remote, bucketKw), RT.get(local, keyKw), RT.get(local, core__init.fileKw), metadata);
    }
}
