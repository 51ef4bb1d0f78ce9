/*
 * Runs a full sync of local files to a bucket: it fetches the bucket's remote summaries and passes
 * them with the local files to syncSummariesVar. :bucket is added to opts so later steps know the
 * target.
 */
package s3sync;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;

public final class core$sync extends AFunction {
    public static final Keyword bucketKw = RT.keyword(null, "bucket");

    public Object invoke(Object cred, Object bucket, Object localFileSeq, Object opts) {
        Object remoteSummaries = ((IFn) core__init.s3SummariesVar.getRawRoot()).invoke(cred, bucket, opts);
        return ((IFn) core__init.syncSummariesVar.getRawRoot()).invoke(cred, localFileSeq, remoteSummaries, RT.assoc(opts, bucketKw, bucket));
    }
}
